/*
 * Drives the team screens in Robolectric the way a user reaches them, through openTeam from the
 * bole home. Each test first registers fresh boles and users, giving their names a nanoTime suffix
 * so that names vary from run to run. The screens fill from server replies after they open, so
 * every check of loaded text is preceded by an AppRun.waitUntil rather than an immediate assert.
 * myTeam covers the referrer header, the counters, one invitee row, copying the phone and
 * inviting. memberPage goes from the partner's team list to a member's page and files a promotion
 * request; TeamRulesTest reuses openTeam and search.
 */
package com.ixleno.rulh.bolemy;

import com.ixleno.rulh.login.LogIn;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.R;
import com.ixleno.rulh.bolemy.ui.BoleMyActivity;
import com.ixleno.rulh.bolemy.ui.TeamBoleActivity;
import com.ixleno.rulh.bolemy.ui.TeamBoleDetailsActivity;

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

/** The team jobs, from the bole home as a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class TeamBoleTest {

    /**
     * Taps the team entry and returns the activity AppRun.next reports as started from home;
     * nothing is loaded yet, so callers wait before reading it.
     */
    static TeamBoleActivity openTeam(BoleMyActivity home) {
        TeamPeople.open(home, R.id.team_bole);
        return AppRun.next(home, TeamBoleActivity.class);
    }

    /**
     * Sets the box text and then fires IME_ACTION_SEND, as the keyboard's send key would, so the
     * screen's own editor-action handling runs the search; it does not wait, and callers wait for
     * the list to change.
     */
    static void search(TextView box, String text) {
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /**
     * getLatestDialog is null before any dialog and after ShadowDialog.reset, hence the null check
     * before isShowing.
     */
    static boolean dialogShowing() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** My referrer (copy the phone), the counters, a user who registered with my code, inviting them. */
    @Test
    public void myTeam() {
        // Keeps the last five digits of the clock, e.g. 1234567 gives "34567", appended to every
        // name the test creates.
        String n = String.valueOf(System.nanoTime() % 100000);
        String bole = LogIn.newBole("队长" + n, "100001");
        // The user registers with the new bole's invite code, which is what makes it this bole's
        // single team row and its counters.
        LogIn.newUser("队员" + n, TeamPeople.profile(bole, "inviteCode"));

        TeamBoleActivity team = openTeam(TeamPeople.boleHome(bole));
        AppRun.waitUntil("the referrer", () -> text(team, R.id.boleName).equals("李伯乐"));
        assertEquals("13900000000", text(team, R.id.humanPhone));
        // The header fills before or after the counters, so each gets its own wait.
        AppRun.waitUntil("the counters", () -> text(team, R.id.allChildBole).equals("1"));
        // The invitee registered during this test, so the today counter reads 1 and the earlier
        // counter 0.
        assertEquals("1", text(team, R.id.kuai1_tt));
        assertEquals("0", text(team, R.id.kuai4_tt));
        ListView list = team.findViewById(R.id.list);
        rows(list, 1);
        View member = row(list, 0);
        assertEquals("队员" + n, text(member, R.id.boleName));
        assertTrue(text(member, R.id.createTime).endsWith(" 注册"));

        // A pause precedes every tap here, as TeamPeople.open does for the home's guarded clicks.
        AppRun.pause();
        team.findViewById(R.id.humanPhone).performClick();
        TeamPeople.waitDialog("13900000000 已复制");
        AppRun.tap(AppRun.dialog(), "确定");
        // Reads the system clipboard so the test proves the copy happened, not only that the
        // dialog said so.
        ClipboardManager clip = (ClipboardManager) team.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13900000000", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // Cleared so the wait below can only be satisfied by a toast raised by this tap.
        ShadowToast.reset();
        AppRun.pause();
        row(list, 0).findViewById(R.id.team_bole_item).performClick();
        AppRun.waitUntil("the invitation", () -> "邀请已发送,请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A member's page from the team list: profile, the member's own boles with search, asking to promote. */
    @Test
    public void memberPage() {
        String n = String.valueOf(System.nanoTime() % 100000);
        String member = LogIn.newBole("成员" + n, "100001");
        LogIn.newBole("下级" + n, TeamPeople.profile(member, "inviteCode"));
        LogIn.newUser("路人" + n, TeamPeople.profile(member, "inviteCode"));

        TeamBoleActivity team = openTeam(TeamPeople.boleHome(TeamPeople.PARTNER, TeamPeople.PARTNER_PASSWORD));
        ListView list = team.findViewById(R.id.list);
        // The partner's list holds members from every run, so the test waits for any rows and then
        // narrows them by searching the unique name.
        AppRun.waitUntil("the members", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        search(team.findViewById(R.id.seachName), "成员" + n);
        // Requiring both one row and the name makes the wait end only once the search result has
        // replaced the full list.
        AppRun.waitUntil("the member", () -> list.getAdapter().getCount() == 1
                && text(row(list, 0), R.id.boleName).equals("成员" + n));
        AppRun.pause();
        row(list, 0).findViewById(R.id.team_bole_item).performClick();
        TeamBoleDetailsActivity page = AppRun.next(team, TeamBoleDetailsActivity.class);
        AppRun.pause();
        page.findViewById(R.id.rig_view).performClick(); // before the profile arrives it does nothing

        AppRun.waitUntil("the profile", () -> text(page, R.id.boleName).equals("成员" + n));
        assertEquals(TeamPeople.profile(member, "humanPhone"), text(page, R.id.humanPhone));
        assertEquals("暂无", text(page, R.id.humanWechat));
        assertEquals("1", text(page, R.id.allChildBole)); // the one bole of the two invitees
        ListView lower = page.findViewById(R.id.list);
        rows(lower, 1);
        assertEquals("下级" + n, text(row(lower, 0), R.id.boleName));
        // A name that matches nobody must show the empty view kongtu and leave the adapter with
        // zero rows.
        search(page.findViewById(R.id.seachName), "无此人");
        AppRun.waitUntil("no match", () -> page.findViewById(R.id.kongtu).getVisibility() == View.VISIBLE);
        assertEquals(0, lower.getAdapter().getCount());

        // Seen by the partner, the promote button is visible; promoteByRole checks that a plain
        // bole gets GONE instead.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rig_view).getVisibility());
        AppRun.pause();
        page.findViewById(R.id.rig_view).performClick();
        assertEquals("审核成功后他的身份就会切换成合伙人", text(AppRun.dialog(), R.id.alert_txt_msg));
        AppRun.tap(AppRun.dialog(), "确定");
        // Cleared so dialogShowing cannot match the confirmation dialog just dismissed, only the
        // one the request brings up.
        ShadowDialog.reset();
        AppRun.waitUntil("the request", () -> dialogShowing() && AppRun.dialog().findViewById(R.id.lqtxcganniu) != null);
        AppRun.dialog().findViewById(R.id.lqtxcganniu).performClick();
        // Tapping that dialog's button finishes the member page.
        assertTrue(page.isFinishing());
    }
}
