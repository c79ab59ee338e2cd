/*
 * Tests the talent pool of a freshly made bole: listing, search, pull-to-refresh and load-more,
 * the candidate's resume, removal, and recommending a pool candidate to a job. Each test creates
 * its bole and candidates through LogIn and fills the pool with TeamPeople.pool before opening any
 * screen. The screens are reached as a user would reach them, waiting for data after each step.
 * recommend drives the whole path from a job to the recommendation click and is shared with
 * PersonnelRulesTest, whose callers wait for the dialog or toast that follows.
 */
package com.ixleno.rulh.bolemy;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.bolebecome.ui.BoleListActivity;
import com.ixleno.rulh.bolebecome.ui.BolePJobDetailsActivity;
import com.ixleno.rulh.bolebecome.ui.fragment.BoleFragmentP;
import com.ixleno.rulh.bolemy.ui.BoleMyActivity;
import com.ixleno.rulh.bolemy.ui.PersonnelActivity;
import com.ixleno.rulh.bolemy.ui.PersonnelListActivity;
import com.ixleno.rulh.bolemy.ui.fragment.BoleRecomActivity;
import com.ixleno.rulh.bolemy.ui.fragment.BoleRecomDaiFragment;
import com.ixleno.rulh.login.LogIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ixleno.rulh.bolemy.TeamPeople.row;
import static com.ixleno.rulh.bolemy.TeamPeople.rows;
import static com.ixleno.rulh.bolemy.TeamPeople.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The talent-pool jobs, from the bole home as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class PersonnelTest {

    /**
     * Used by PersonnelRulesTest as well; it returns the pool screen started from the bole home.
     */
    static PersonnelListActivity openPool(BoleMyActivity home) {
        TeamPeople.open(home, R.id.rencaibaoku);
        return AppRun.next(home, PersonnelListActivity.class);
    }

    /** My talent pool lists the candidates I accepted; search, pull-to-refresh, load-more. */
    @Test
    public void talentPool() {
        // The suffix keeps names of repeated runs apart. For example, a nanoTime of 1234567890
        // gives 1234567890 % 100000 = 67890.
        String n = String.valueOf(System.nanoTime() % 100000);
        String bole = LogIn.newBole("宝库" + n, "100001");
        String seeker = LogIn.newUser("求职者" + n, "100001");
        TeamPeople.pool(bole, LogIn.PHONE, seeker);

        PersonnelListActivity pool = openPool(TeamPeople.boleHome(bole));
        ListView list = pool.findViewById(R.id.p_listView);
        rows(list, 2);
        // both show; they were accepted one after the other, and the list orders them by the second each came in
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("求职者" + n, "张三")), new java.util.HashSet<>(
                java.util.Arrays.asList(text(row(list, 0), R.id.qzlbgongsi), text(row(list, 1), R.id.qzlbgongsi))));

        TextView search = pool.findViewById(R.id.edit_name);
        search.setText("张三");
        // Sending from the keyboard starts the search, which then shows only the one match.
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        rows(list, 1);
        assertEquals("张三", text(row(list, 0), R.id.qzlbgongsi));

        // true pulls down to refresh, bringing both rows back. false then drags up for the next
        // page, which is empty and leaves the two rows.
        TeamPeople.pull(pool.findViewById(R.id.refresh), true);
        rows(list, 2);
        ShadowToast.reset();
        TeamPeople.pull(pool.findViewById(R.id.refresh), false);
        AppRun.waitUntil("the empty next page", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list.getAdapter().getCount());
    }

    /** A candidate's resume from the pool, with education and work history; remove from the pool. */
    @Test
    public void resumeAndRemoval() {
        String bole = LogIn.newBole("简历" + System.nanoTime() % 100000, "100001");
        TeamPeople.pool(bole, LogIn.PHONE);
        BoleMyActivity home = TeamPeople.boleHome(bole);
        PersonnelListActivity pool = openPool(home);
        ListView list = pool.findViewById(R.id.p_listView);
        rows(list, 1);
        AppRun.pause();
        row(list, 0).findViewById(R.id.layout).performClick();
        PersonnelActivity resume = AppRun.next(pool, PersonnelActivity.class);
        AppRun.waitUntil("the resume", () -> text(resume, R.id.grjlcsname).equals("张三"));
        assertEquals("13800000001", text(resume, R.id.grjlcsshoujiicon));
        assertTrue(((ListView) resume.findViewById(R.id.jiaoyujingliList)).getAdapter().getCount() > 0);
        assertTrue(((ListView) resume.findViewById(R.id.handsonback)).getAdapter().getCount() > 0);
        // Opened from the pool, the resume hides the recommend button and shows the removal
        // control.
        assertEquals(View.GONE, resume.findViewById(R.id.tongyi).getVisibility());
        assertEquals(View.VISIBLE, resume.findViewById(R.id.rig_view).getVisibility());

        AppRun.pause();
        resume.findViewById(R.id.rig_view).performClick();
        TeamPeople.waitDialog("已从人才宝库中移除");
        AppRun.tap(AppRun.dialog(), "确定");
        // Confirming the removal dialog finishes the resume screen.
        assertTrue(resume.isFinishing());

        ShadowToast.reset();
        PersonnelListActivity again = openPool(home);
        // Reopening the pool shows it empty, with the "暂无数据" toast.
        AppRun.waitUntil("the emptied pool", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ListView) again.findViewById(R.id.p_listView)).getAdapter().getCount());
    }

    /**
     * As this bole: from the first job of the hall, 快速推荐 → 从人才宝库添加 → the pool's first candidate (named
     * so) → 立即推荐; returns the resume screen after the click.
     */
    static PersonnelActivity recommend(String bole, String name) {
        MainActivity main = LogIn.as(bole, LogIn.PASSWORD);
        AppRun.waitUntil("the profile", () -> text(main, R.id.tobeBole).equals("我是伯乐"));
        AppRun.pause();
        main.findViewById(R.id.puzhao).performClick();
        BoleListActivity hall = AppRun.next(main, BoleListActivity.class);
        // The hall's jobs are in BoleFragmentP's list, and the first job row is used.
        ListView hallList = TeamPeople.fragment(hall.getSupportFragmentManager(), BoleFragmentP.class)
                .getView().findViewById(R.id.quanzhi_listView);
        AppRun.waitUntil("the jobs", () -> hallList.getAdapter() != null && hallList.getAdapter().getCount() > 0);
        AppRun.pause();
        row(hallList, 0).findViewById(R.id.all).performClick();
        BolePJobDetailsActivity job = AppRun.next(hall, BolePJobDetailsActivity.class);
        // The job title filling marks that the job details have loaded.
        AppRun.waitUntil("the job", () -> text(job, R.id.pingmianshejishi).length() > 0);
        AppRun.pause();
        job.findViewById(R.id.kuaisu).performClick();
        // The rules popup is read through the activity's field. It has to be confirmed before the
        // source dialog with "从人才宝库添加" appears.
        AppRun.waitUntil("the rules popup", () -> job.mPopupWindowsss != null && job.mPopupWindowsss.isShowing());
        job.mPopupWindowsss.getContentView().findViewById(R.id.guize_ok).performClick();
        AppRun.tap(AppRun.dialog(), "从人才宝库添加");

        PersonnelListActivity pool = AppRun.next(job, PersonnelListActivity.class);
        ListView list = pool.findViewById(R.id.p_listView);
        rows(list, 1);
        AppRun.pause();
        // The first pool row is taken, and the next wait checks that it is the named candidate.
        row(list, 0).findViewById(R.id.layout).performClick();
        PersonnelActivity resume = AppRun.next(pool, PersonnelActivity.class);
        AppRun.waitUntil("the resume", () -> text(resume, R.id.grjlcsname).equals(name));
        // In this picking path the resume's button reads 立即推荐, unlike the resume opened from the
        // pool screen, where it is hidden.
        assertEquals("立即推荐", text(resume, R.id.tongyi));
        // Dialogs are cleared so that the caller's wait for the latest dialog only sees what the
        // recommendation shows.
        ShadowDialog.reset();
        AppRun.pause();
        resume.findViewById(R.id.tongyi).performClick();
        // Returns right after the click, without waiting for the result.
        return resume;
    }

    /** From a job of the hall, 从人才宝库添加 → a pool candidate → 立即推荐; it shows in my recommendations. */
    @Test
    public void recommendFromPool() {
        String n = String.valueOf(System.nanoTime() % 100000);
        String bole = LogIn.newBole("推荐" + n, "100001");
        TeamPeople.pool(bole, LogIn.newUser("候选" + n, "100001"));
        PersonnelActivity resume = recommend(bole, "候选" + n);
        // The success dialog is recognised by its tonext button, which leads to my
        // recommendations.
        AppRun.waitUntil("the recommendation", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tonext) != null);
        AppRun.dialog().findViewById(R.id.tonext).performClick();
        BoleRecomActivity mine = AppRun.next(resume, BoleRecomActivity.class);
        // The pending tab shows there as a fragment of BoleRecomActivity's own fragment manager.
        AppRun.waitUntil("my recommendations", () -> TeamPeople.fragment(mine.getSupportFragmentManager(), BoleRecomDaiFragment.class) != null);
        ListView pending = TeamPeople.fragment(mine.getSupportFragmentManager(), BoleRecomDaiFragment.class)
                .getView().findViewById(R.id.rank_listview_all);
        rows(pending, 1);
        // The new recommendation is the first pending row, named after the candidate made for this
        // run.
        assertEquals("候选" + n, text(row(pending, 0), R.id.humanName));
    }
}
