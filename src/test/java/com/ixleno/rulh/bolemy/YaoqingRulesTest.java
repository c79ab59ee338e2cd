/*
 * Checks the invitation record screen for the seeded account against its seeded invitees. It reads
 * every group header of the expandable list in order, requiring each group to be expanded. It then
 * checks that two known days sit next to each other, the later one first. Their invite counts and
 * children are checked, and a further day must be absent.
 */
package com.ixleno.rulh.bolemy;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.R;
import com.ixleno.rulh.bolemy.ui.YaoqingListActivity;
import com.ixleno.rulh.login.LogIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.ixleno.rulh.bolemy.TeamPeople.text;
import static com.ixleno.rulh.bolemy.YaoqingTest.child;
import static com.ixleno.rulh.bolemy.YaoqingTest.group;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The invitation records group my own invitees by day, newest day first; my invitees' invitees are not in them. */
@RunWith(RobolectricTestRunner.class)
public class YaoqingRulesTest {

    @Test
    public void groupedByDay() {
        YaoqingListActivity records = YaoqingTest.records(LogIn.PHONE);
        ExpandableListView list = records.findViewById(R.id.help_listView);
        // The adapter is set once the records arrive, so its presence is the signal that groups
        // can be read.
        AppRun.waitUntil("the records", () -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> days = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            days.add(text(group(list, i), R.id.group_textview));
            assertTrue(list.isGroupExpanded(i));
        }
        int nov = days.indexOf("2024-11-02");
        int oct = days.indexOf("2024-10-15");
        // The later day's index plus one must equal the earlier day's, so the earlier day comes
        // directly after it.
        assertTrue(nov >= 0 && oct == nov + 1);
        assertEquals("邀请2人", text(group(list, nov), R.id.group_number));
        assertEquals("陈丽", text(child(list, nov, 0), R.id.child_name));
        // The child line shows the invitee's phone masked in the middle, not in full.
        assertEquals("137****0202", text(child(list, nov, 0), R.id.child_model));
        assertEquals("王小明", text(child(list, nov, 1), R.id.child_name));
        assertEquals("邀请1人", text(group(list, oct), R.id.group_number));
        // A day that appears nowhere among the groups, so no record of it is shown.
        assertFalse(days.contains("2024-10-20"));
    }
}
