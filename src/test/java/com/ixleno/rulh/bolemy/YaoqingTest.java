/*
 * Checks that a bole's invitation records list each invitee under the day they registered. The
 * test creates a fresh bole, then registers two users with that bole's invite code. It opens the
 * records from the bole's team screen and reads the header and child rows straight from the list's
 * adapter.
 */
package com.ixleno.rulh.bolemy;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.R;
import com.ixleno.rulh.bolemy.ui.TeamBoleActivity;
import com.ixleno.rulh.bolemy.ui.YaoqingListActivity;
import com.ixleno.rulh.login.LogIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.ixleno.rulh.bolemy.TeamPeople.text;
import static org.junit.Assert.assertEquals;

/** The invitation records, grouped by the day the invitees registered. */
@RunWith(RobolectricTestRunner.class)
public class YaoqingTest {

    /**
     * Opens the team screen for the bole with this phone, taps the invitation entry and returns
     * the records screen that the tap starts. The pause comes before the tap because the app drops
     * a second tap within half a second.
     */
    static YaoqingListActivity records(String phone) {
        TeamBoleActivity team = TeamBoleTest.openTeam(TeamPeople.boleHome(phone));
        AppRun.pause();
        team.findViewById(R.id.toYaoqing).performClick();
        return AppRun.next(team, YaoqingListActivity.class);
    }

    /**
     * Builds the group view straight from the adapter with no view to reuse, so the check does not
     * depend on the list having been laid out.
     */
    static View group(ExpandableListView list, int i) {
        return list.getExpandableListAdapter().getGroupView(i, true, null, list);
    }

    static View child(ExpandableListView list, int g, int c) {
        return list.getExpandableListAdapter().getChildView(g, c, c == 0, null, list);
    }

    @Test
    public void invitationRecords() {
        // The remainder of nanoTime divided by 100000 gives a suffix of up to five digits, so the
        // names differ between runs.
        String n = String.valueOf(System.nanoTime() % 100000);
        String bole = LogIn.newBole("邀请" + n, "100001");
        // The bole's own invite code, so that both new users count as this bole's invitees.
        String code = TeamPeople.profile(bole, "inviteCode");
        LogIn.newUser("甲" + n, code);
        String second = LogIn.newUser("乙" + n, code);

        YaoqingListActivity records = records(bole);
        ExpandableListView list = records.findViewById(R.id.help_listView);
        // The adapter is set only once the records have loaded, so the test waits for it.
        AppRun.waitUntil("the records", () -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Both users registered today, so there is exactly one group, headed by today's date.
        assertEquals(1, adapter.getGroupCount());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(group(list, 0), R.id.group_textview));
        assertEquals("邀请2人", text(group(list, 0), R.id.group_number));
        // The user registered later comes first.
        assertEquals("乙" + n, text(child(list, 0, 0), R.id.child_name));
        // The phone is masked to its first three and last four digits, so 13712345678 shows as
        // 137****5678.
        assertEquals(second.substring(0, 3) + "****" + second.substring(7, 11), text(child(list, 0, 0), R.id.child_model));
        assertEquals("甲" + n, text(child(list, 0, 1), R.id.child_name));
    }
}
