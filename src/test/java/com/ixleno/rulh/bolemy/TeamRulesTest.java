/*
 * Tests the rules behind the team screens against a live partner account and freshly registered
 * boles and users. tab taps a tab and waits for the list to answer, either with a new first item
 * or the empty toast. tabsAndSearch builds a small tree under the partner and checks which tab
 * lists which person. invitingOnce and promoteByRole each send the same request twice to check the
 * second is refused; promoteByRole also checks that a plain bole gets no promote button. Clearing
 * ShadowToast before an action is what keeps an earlier toast from ending a later wait.
 */
package com.ixleno.rulh.bolemy;

import com.ixleno.rulh.login.LogIn;
import android.view.View;
import android.widget.ListView;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.R;
import com.ixleno.rulh.bolemy.ui.TeamBoleActivity;
import com.ixleno.rulh.bolemy.ui.TeamBoleDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.ixleno.rulh.bolemy.TeamBoleTest.openTeam;
import static com.ixleno.rulh.bolemy.TeamBoleTest.search;
import static com.ixleno.rulh.bolemy.TeamPeople.row;
import static com.ixleno.rulh.bolemy.TeamPeople.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The rules the team jobs rest on: the tabs and search, inviting, who may ask to promote whom. */
@RunWith(RobolectricTestRunner.class)
public class TeamRulesTest {

    /** Taps a tab and waits until the list has answered (first row's name, or the empty toast). */
    static void tab(TeamBoleActivity team, int id) {
        // Cleared so an empty toast from a previous tab cannot end this wait.
        ShadowToast.reset();
        ListView list = team.findViewById(R.id.list);
        // Requires the adapter to be set already; callers only use tab after the list's first
        // load. With an empty list, before is null and any row counts as an answer.
        Object before = list.getAdapter().getCount() > 0 ? list.getAdapter().getItem(0) : null;
        AppRun.pause();
        team.findViewById(id).performClick();
        // The item comparison is by identity, so a reloaded first item counts as an answer even
        // when its content is equal.
        AppRun.waitUntil("the tab's list", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast())
                || (list.getAdapter().getCount() > 0 && list.getAdapter().getItem(0) != before));
    }

    static String firstName(TeamBoleActivity team) {
        return text(row(team.findViewById(R.id.list), 0), R.id.boleName);
    }

    /** The tabs: today, earlier, the boles my members invited, partners; search within a tab. */
    @Test
    public void tabsAndSearch() {
        // Example: a clock ending in 1234567 gives the suffix "34567".
        String n = String.valueOf(System.nanoTime() % 100000);
        // The member joins under the partner's code and brings its own bole below it. The plain
        // user also joins under the partner's code directly.
        String member = LogIn.newBole("甲队" + n, "100001");
        LogIn.newBole("乙队" + n, TeamPeople.profile(member, "inviteCode"));
        LogIn.newUser("丙队" + n, "100001");

        TeamBoleActivity team = openTeam(TeamPeople.boleHome(TeamPeople.PARTNER, TeamPeople.PARTNER_PASSWORD));
        ListView list = team.findViewById(R.id.list);
        AppRun.waitUntil("the members", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, team.findViewById(R.id.quan2).getVisibility());
        // The user was created last, and it heads the default list.
        assertEquals("丙队" + n, firstName(team));

        tab(team, R.id.kuai1);
        // Today's tab: its first row's time must begin with today's date.
        assertTrue(text(row(list, 0), R.id.createTime).startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        tab(team, R.id.kuai4);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertNotEquals("甲队" + n, text(row(list, i), R.id.boleName));
            // Compares strings; a time from an earlier day sorts below today's date, while one
            // from today begins with that date and, being longer, sorts above it, failing the
            // check.
            assertTrue(text(row(list, i), R.id.createTime).compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0);
        }
        // This tab must list the bole that the test's member invited.
        tab(team, R.id.quan2);
        assertEquals("乙队" + n, firstName(team));
        tab(team, R.id.quan3);
        // This tab comes back empty; tab returns on the empty toast in that case.
        assertEquals(0, list.getAdapter().getCount());

        tab(team, R.id.quan1);
        // Cleared again so the search's own empty toast, not the one just raised, ends the
        // no-match wait.
        ShadowToast.reset();
        search(team.findViewById(R.id.seachName), "甲队" + n);
        AppRun.waitUntil("the search", () -> list.getAdapter().getCount() == 1 && firstName(team).equals("甲队" + n));
        // The no-match string also carries the suffix, so it stays unmatched by any name created
        // in any run.
        search(team.findViewById(R.id.seachName), "无此人" + n);
        AppRun.waitUntil("no match", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getCount());
    }

    /** A registered user is invited once; a second invitation is refused. */
    @Test
    public void invitingOnce() {
        String n = String.valueOf(System.nanoTime() % 100000);
        String bole = LogIn.newBole("邀队" + n, "100001");
        LogIn.newUser("被邀" + n, TeamPeople.profile(bole, "inviteCode"));
        TeamBoleActivity team = openTeam(TeamPeople.boleHome(bole));
        ListView list = team.findViewById(R.id.list);
        TeamPeople.rows(list, 1);
        ShadowToast.reset();
        AppRun.pause();
        // Tapping the invitee's row sends the invitation.
        row(list, 0).findViewById(R.id.team_bole_item).performClick();
        AppRun.waitUntil("the invitation", () -> "邀请已发送,请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.pause();
        // The same tap again must bring a different refusal toast; no reset is needed since the
        // awaited text differs.
        row(list, 0).findViewById(R.id.team_bole_item).performClick();
        AppRun.waitUntil("the refusal", () -> "已邀请过该用户,请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A plain bole sees no promote button on a member's page, and its referrer's page opens from the team
     * screen; a partner's second request for the same member is refused while the first waits.
     */
    @Test
    public void promoteByRole() {
        String n = String.valueOf(System.nanoTime() % 100000);
        String bole = LogIn.newBole("升队" + n, "100001");
        LogIn.newBole("升员" + n, TeamPeople.profile(bole, "inviteCode"));

        // This bole is plain, having joined under the partner's code, so its member's page must
        // hide the promote button.
        TeamBoleActivity team = openTeam(TeamPeople.boleHome(bole));
        ListView list = team.findViewById(R.id.list);
        TeamPeople.rows(list, 1);
        AppRun.pause();
        row(list, 0).findViewById(R.id.team_bole_item).performClick();
        TeamBoleDetailsActivity page = AppRun.next(team, TeamBoleDetailsActivity.class);
        AppRun.waitUntil("the member", () -> text(page, R.id.boleName).equals("升员" + n));
        assertEquals(View.GONE, page.findViewById(R.id.rig_view).getVisibility());

        AppRun.waitUntil("the referrer", () -> text(team, R.id.boleName).equals("李伯乐"));
        AppRun.pause();
        // Taps the first view with this id found in the team screen, after the header has loaded
        // the referrer.
        team.findViewById(R.id.team_bole_item).performClick();
        TeamBoleDetailsActivity referrer = AppRun.next(team, TeamBoleDetailsActivity.class);
        AppRun.waitUntil("the referrer's page", () -> text(referrer, R.id.boleName).equals("李伯乐"));

        // The second half runs as the partner, who does see the promote button on this bole's
        // page.
        TeamBoleActivity partner = openTeam(TeamPeople.boleHome(TeamPeople.PARTNER, TeamPeople.PARTNER_PASSWORD));
        ListView members = partner.findViewById(R.id.list);
        AppRun.waitUntil("the members", () -> members.getAdapter() != null && members.getAdapter().getCount() > 0);
        search(partner.findViewById(R.id.seachName), "升队" + n);
        AppRun.waitUntil("the member", () -> members.getAdapter().getCount() == 1 && firstName(partner).equals("升队" + n));
        // The first pass files the request, and the second repeats it for the same member while
        // the first is still waiting.
        for (int i = 0; i < 2; i++) {
            AppRun.pause();
            row(members, 0).findViewById(R.id.team_bole_item).performClick();
            TeamBoleDetailsActivity details = AppRun.next(partner, TeamBoleDetailsActivity.class);
            AppRun.waitUntil("the member's role", () -> text(details, R.id.boleName).equals("升队" + n));
            ShadowToast.reset();
            AppRun.pause();
            details.findViewById(R.id.rig_view).performClick();
            AppRun.tap(AppRun.dialog(), "确定");
            if (i == 0) {
                // The first request may finish the page or show a dialog with lqtxcganniu, and
                // either ends the wait.
                AppRun.waitUntil("the request", () -> details.isFinishing() || (org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                        && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lqtxcganniu) != null));
            } else {
                AppRun.waitUntil("the refusal", () -> "已提交过申请,请等待审核".equals(ShadowToast.getTextOfLatestToast()));
            }
        }
    }
}
