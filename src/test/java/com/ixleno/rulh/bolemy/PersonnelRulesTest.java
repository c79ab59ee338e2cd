package com.ixleno.rulh.bolemy;

import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.R;
import com.ixleno.rulh.bolemy.ui.PersonnelListActivity;
import com.ixleno.rulh.login.LogIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.ixleno.rulh.bolemy.TeamPeople.row;
import static com.ixleno.rulh.bolemy.TeamPeople.rows;
import static com.ixleno.rulh.bolemy.TeamPeople.text;
import static org.junit.Assert.assertEquals;

/** The rules the talent-pool jobs rest on: what the search matches, one recommendation per candidate and job. */
@RunWith(RobolectricTestRunner.class)
public class PersonnelRulesTest {

    /** The search matches a candidate's phone as well as the name; a search that matches nobody empties the list. */
    @Test
    public void searchByPhoneOrNothing() {
        String n = String.valueOf(System.nanoTime() % 100000);
        String bole = LogIn.newBole("搜库" + n, "100001");
        TeamPeople.pool(bole, LogIn.PHONE, LogIn.newUser("搜人" + n, "100001"));
        PersonnelListActivity pool = PersonnelTest.openPool(TeamPeople.boleHome(bole));
        ListView list = pool.findViewById(R.id.p_listView);
        rows(list, 2);
        TextView search = pool.findViewById(R.id.edit_name);
        search.setText(LogIn.PHONE);
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        rows(list, 1);
        assertEquals("张三", text(row(list, 0), R.id.qzlbgongsi));
        ShadowToast.reset();
        search.setText("无此人" + n);
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppRun.waitUntil("no match", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getCount());
    }

    /** A candidate recommended to a job is not recommended to it again. */
    @Test
    public void recommendOncePerJob() {
        String n = String.valueOf(System.nanoTime() % 100000);
        String bole = LogIn.newBole("再推" + n, "100001");
        TeamPeople.pool(bole, LogIn.newUser("再候" + n, "100001"));
        PersonnelTest.recommend(bole, "再候" + n);
        TeamPeople.waitDialog("推荐成功");
        ShadowToast.reset();
        PersonnelTest.recommend(bole, "再候" + n);
        AppRun.waitUntil("the refusal", () -> "该人才已被推荐到此职位".equals(ShadowToast.getTextOfLatestToast()));
    }
}
