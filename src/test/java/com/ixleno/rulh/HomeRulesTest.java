/*
 * Robolectric tests that drive MainActivity down its less common branches, using the helpers
 * statically imported from HomeTest. Tests start logged out, as a freshly registered non-bole user
 * from HomeServer, as the seeded account, or with a session in preferences that the server
 * rejects. Pushes and scans are delivered through the tap and scan helpers here. Each expected
 * screen is read off the activity's started-intent queue, and every read removes that intent, so
 * assertions must follow the order of the clicks.
 */
package com.ixleno.rulh;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleno.rulh.bolebecome.ui.BoleBecomeAvtivity;
import com.ixleno.rulh.bolebecome.ui.BoleJ_JobDetailsActivity;
import com.ixleno.rulh.bolebecome.ui.BoleL_JobDetailsActivity;
import com.ixleno.rulh.bolebecome.ui.BolePJobDetailsActivity;
import com.ixleno.rulh.bolebecome.ui.BoleRankDetilsActivity;
import com.ixleno.rulh.bolemy.ui.BoleHelpMeActivity;
import com.ixleno.rulh.bolemy.ui.BoleSpeedDetilsActivity;
import com.ixleno.rulh.bolemy.ui.PersonnelActivity;
import com.ixleno.rulh.bolemy.ui.fragment.BoleRecomActivity;
import com.ixleno.rulh.login.LogIn;
import com.ixleno.rulh.login.ui.LoginPasswordActivity;
import com.ixleno.rulh.news.ui.BoleBangDetilsActivity;
import com.ixleno.rulh.news.ui.BoleMessageActivity;
import com.ixleno.rulh.news.ui.BoleMessageDetilsActivity;
import com.ixleno.rulh.news.ui.DetailsRecruitmentInformationActivity;
import com.ixleno.rulh.news.ui.MessageCenterActivity;
import com.ixleno.rulh.other.SysActivity;
import com.ixleno.rulh.wodeqianbao.ui.MyWalletTActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static com.ixleno.rulh.HomeTest.app;
import static com.ixleno.rulh.HomeTest.bannerPages;
import static com.ixleno.rulh.HomeTest.click;
import static com.ixleno.rulh.HomeTest.loggedOut;
import static com.ixleno.rulh.HomeTest.prefs;
import static com.ixleno.rulh.HomeTest.push;
import static com.ixleno.rulh.HomeTest.started;
import static com.ixleno.rulh.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's rules: log-in gates, bole or not, push states, scan results, a failed profile, deep links. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @Test
    public void loggedOutTheGatedEntriesAskForLogIn() {
        // Each Robolectric test starts with fresh preferences, so no log-in flag is set here.
        MainActivity main = loggedOut();
        assertEquals("登录", text(main, R.id.grzxzhanghao));
        // The avatar must be the default drawable, and getCreatedFromResId reports which resource
        // id the drawable was loaded from.
        assertEquals(R.mipmap.touxiang1, shadowOf(((ImageView) main.findViewById(R.id.touxiang)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, main.findViewById(R.id.yaoqing).getVisibility());
        // Every entry in this list must refuse a logged-out user in the same way: a toast, then
        // the password log-in screen.
        int[] gated = {R.id.shouyeqzxiaoxi, R.id.wodejianli, R.id.wodeqianbao, R.id.tobeBole, R.id.bole, R.id.jizhao,
                R.id.puzhao, R.id.renzhengzhongxin};
        for (int id : gated) {
            // The toast is cleared on each pass, so the toast read below can only come from this
            // click.
            ShadowToast.reset();
            click(main, id);
            // The resource entry name is the failure message, so a failing assertion names the
            // entry that did not ask for log-in.
            assertEquals(main.getResources().getResourceEntryName(id), "请登录", ShadowToast.getTextOfLatestToast());
            // started takes this intent off the queue, so the next pass sees only the screen its
            // own click started.
            started(main, LoginPasswordActivity.class);
        }
        ShadowToast.reset();
        // The first banner page is gated too; bannerPages waits until all three pages exist before
        // this click.
        bannerPages(main).get(0).performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        started(main, LoginPasswordActivity.class);
        // Tapping the account label, which shows the log-in text, also opens the log-in screen.
        click(main, R.id.grzxzhanghao);
        started(main, LoginPasswordActivity.class);
    }

    @Test
    public void aUserWhoIsNoBoleIsSentToBecomeOne() throws Exception {
        // newUser registers a user with a name but no bole status, and that user logs in with the
        // returned phone and the shared password.
        MainActivity main = LogIn.as(HomeServer.newUser(), HomeServer.PASSWORD);
        // The drawer shows the name that newUser gave once the profile call has answered.
        AppRun.waitUntil("the profile", () -> text(main, R.id.grzxzhanghao).equals("王五"));
        assertEquals("成为伯乐", text(main, R.id.tobeBole));
        // With a default of true, this passes only if the profile call actually stored false.
        assertFalse(prefs().getBoolean("isBole", true));
        for (int id : new int[]{R.id.tobeBole, R.id.jizhao, R.id.puzhao, R.id.bole}) {
            // The flag is set before each click, so the assertion after the click proves that this
            // click cleared it.
            prefs().edit().putBoolean("BoleBecome", true).commit();
            click(main, id);
            started(main, BoleBecomeAvtivity.class);
            assertFalse(prefs().getBoolean("BoleBecome", true));
        }
        // After the loop, this is the toast from the last click, the bole entry.
        assertEquals("请先成为伯乐", ShadowToast.getTextOfLatestToast());
        bannerPages(main).get(2).performClick();
        started(main, BoleBecomeAvtivity.class);
    }

    /** Pushes a message and taps the dialog's button; returns the screen the tap started (or null). */
    static Intent tap(MainActivity main, String state, String stateType, String content, int button, String title) {
        // The JSON is built by concatenation, so arguments must not contain quotes or backslashes.
        // typeId is always 77, which is why callers expect 77 in the extras.
        push("{\"state\":\"" + state + "\",\"content\":\"" + content + "\",\"stateType\":\"" + stateType + "\",\"typeId\":\"77\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Failure messages carry state/stateType so the failing case can be identified.
        assertTrue(state + "/" + stateType, dialog.isShowing());
        // A null title skips the title check.
        if (title != null) {
            assertEquals(state + "/" + stateType, title, ((TextView) dialog.findViewById(R.id.message_txt_title)).getText().toString());
        }
        dialog.findViewById(button).performClick();
        // The result is null when the tap started no screen. Callers can still read
        // ShadowDialog.getLatestDialog afterwards, as the card and bounty checks do.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Asserts that the intent names the expected class, with a null intent compared as a null name
     * so the failure message shows the expected class. When key is given, the extra must equal
     * value including its type, so the Integer 0 differs from the String "0".
     */
    static void opens(Intent started, Class<?> expected, String key, Object value) {
        assertEquals(expected.getName(), started == null ? null : started.getComponent().getClassName());
        if (key != null) {
            assertEquals(value, started.getExtras().get(key));
        }
    }

    @Test
    public void eachPushStateOpensItsScreen() {
        MainActivity main = loggedOut();
        // Empties the queue filled during start-up, so the first read in tap returns the push's
        // screen.
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue; // the permission requests of the start
        }
        // Most dialogs are dismissed through this layout; the card and upgrade dialogs use their
        // own buttons.
        int lin = R.id.message_lin;
        opens(tap(main, "0", "", "新消息", lin, "消息通知"), MessageCenterActivity.class, null, null);
        opens(tap(main, "1", "", "到账", lin, "消息通知"), MyWalletTActivity.class, null, null);
        // State 2 with stateType 1 shows a card dialog whose text, checked next, comes from
        // content 5; it opens no screen.
        assertNull(tap(main, "2", "1", "5", R.id.lv_btn_ok, null));
        assertEquals("3天无限畅推卡", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_txt_msg)).getText().toString());
        // State 2 with stateType 0 uses the upgrade dialog's positive button and opens the
        // become-bole screen.
        opens(tap(main, "2", "0", "升级了", R.id.up_btn_pos, null), BoleBecomeAvtivity.class, null, null);
        // State 3 opens the personnel screen with typeId as boleHelpId, then queues a second
        // screen and stores a value under Bole_Jianli.
        opens(tap(main, "3", "1", "帮我找", lin, "消息通知"), PersonnelActivity.class, "boleHelpId", "77");
        opens(AppRun.nextIntent(main), BoleHelpMeActivity.class, null, null);
        assertEquals("帮我请求", prefs().getString("Bole_Jianli", ""));
        // For state 4, stateType picks the extra key: 1 passes typeId as pushId and 3 passes it as
        // centreId.
        opens(tap(main, "4", "1", "速推", lin, null), BoleSpeedDetilsActivity.class, "pushId", "77");
        opens(tap(main, "4", "3", "速推", lin, null), BoleSpeedDetilsActivity.class, "centreId", "77");
        // For state 5, stateType 1 opens the message list on page 0, 2 and 3 open details keyed by
        // typeId, and 4 opens nothing.
        opens(tap(main, "5", "1", "伯乐消息", lin, null), BoleMessageActivity.class, "page", 0);
        opens(tap(main, "5", "2", "伯乐消息", lin, null), BoleMessageDetilsActivity.class, "pushId", "77");
        opens(tap(main, "5", "3", "伯乐消息", lin, null), BoleBangDetilsActivity.class, "boleHelpId", "77");
        assertNull(tap(main, "5", "4", "伯乐消息", lin, null));
        opens(tap(main, "6", "2", "招聘", lin, null), DetailsRecruitmentInformationActivity.class, "centreId", "77");
        // State 7 shows its own title but starts nothing.
        assertNull(tap(main, "7", "", "等级", lin, "等级通知"));
        // For state 8, stateType is split at the dash: 501 becomes jobWanfedId, and the digit
        // after the dash (0, 1 or 2) picks the P, J or L detail screen.
        opens(tap(main, "8", "501-0", "职位", lin, null), BolePJobDetailsActivity.class, "jobWanfedId", "501");
        opens(tap(main, "8", "501-1", "职位", lin, null), BoleJ_JobDetailsActivity.class, "jobWanfedId", "501");
        opens(tap(main, "8", "501-2", "职位", lin, null), BoleL_JobDetailsActivity.class, "jobWanfedId", "501");
        // State 9 gives each stateType its own title; types 1 and 5 open page 0 of the
        // recommendation screen, and 4 and 8 open page 1.
        opens(tap(main, "9", "1", "50", lin, "推荐进展"), BoleRecomActivity.class, "page", 0);
        // Content 50 is shown as a bounty amount in the message text.
        assertEquals("赏金: 50元", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message_txt_msg)).getText().toString());
        opens(tap(main, "9", "4", "50", lin, "面试未完成"), BoleRecomActivity.class, "page", 1);
        opens(tap(main, "9", "5", "50", lin, "面试未到场"), BoleRecomActivity.class, "page", 0);
        opens(tap(main, "9", "8", "50", lin, "推荐成功"), BoleRecomActivity.class, "page", 1);
        // An unknown state still shows the generic dialog but opens nothing.
        assertNull(tap(main, "x", "", "其他", lin, "消息通知"));
    }

    /** Delivers a scan as the scanner screen does. */
    static void scan(MainActivity main, String code) {
        // Granting the camera first lets the click start the scanner instead of asking for
        // permission.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        click(main, R.id.saoyisao1);
        // The scanner is started for a result, and its intent is needed to route the result back.
        Intent scanner = shadowOf(main).getNextStartedActivityForResult().intent;
        // Hands back the scanned text under the extra key result, with RESULT_OK, as a successful
        // scan would.
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("result", code));
    }

    @Test
    public void aBoleCodeOpensTheBoleAndOtherCodesTheScanScreen() {
        MainActivity main = HomeTest.seeded();
        // A code such as BoLe1 is read as a bole id, here 1, and opens that bole's rank details.
        scan(main, "BoLe1");
        assertEquals("1", started(main, BoleRankDetilsActivity.class).getStringExtra("boleId"));
        scan(main, "no-such-job");
        // Any other code opens SysActivity, which looks the code up and shows the no-data toast
        // and title when nothing matches.
        SysActivity sys = AppRun.next(main, SysActivity.class);
        AppRun.waitUntil("the scan's answer", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暂无数据", text(sys, R.id.title_biaoti));

        prefs().edit().clear().commit(); // logged out
        MainActivity out = loggedOut();
        scan(out, "501");
        // When logged out, the scan screen refuses the lookup, sends the user to log in and
        // finishes itself.
        SysActivity refused = AppRun.next(out, SysActivity.class);
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        started(refused, LoginPasswordActivity.class);
        assertTrue(refused.isFinishing());
    }

    @Test
    public void aFailedProfileCallLogsOutLocally() {
        SharedPreferences p = prefs();
        // A stored session whose token the server rejects makes the profile call fail when the
        // screen starts.
        p.edit().putBoolean("Login", true).putString("humanId", "2").putString("baseTokenInfo", "{\"token\":\"expired\"}").commit();
        MainActivity main = loggedOut();
        // The default of true keeps this wait from ending before the flag is really written as
        // false.
        AppRun.waitUntil("the profile's answer", () -> !p.getBoolean("Login", true));
        assertTrue(p.getBoolean("OUT", false));
        // humanId is set to an empty string rather than removed, since removal would return the
        // null default.
        assertEquals("", p.getString("humanId", null));
        assertEquals(View.GONE, main.findViewById(R.id.copy_num).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.yaoqing).getVisibility());
        // The local log-out also marks the push library as stopped in its own preferences file.
        assertTrue(app().getSharedPreferences("JPush", Context.MODE_PRIVATE).getBoolean("stopped", false));
        // With the session gone, a gated entry asks for log-in again.
        click(main, R.id.wodeqianbao);
        started(main, LoginPasswordActivity.class);
    }

    static Intent link(String query) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("rulh://main?" + query));
        // Setting the class directly skips manifest resolution, unlike aDeepLinkOpensTheJobDetails
        // in HomeTest.
        intent.setClassName(app(), MainActivity.class.getName());
        MainActivity main = AppRun.start(intent);
        Intent next = shadowOf(main).getNextStartedActivity();
        // Intents without a component are skipped; the loop stops at the first explicit intent or
        // when the queue is empty.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(main).getNextStartedActivity(); // the permission requests of the start
        }
        return next;
    }

    @Test
    public void theDeepLinksTypeAndJobAttributeChooseTheScreen() {
        // With type 2, jobAttribute 0, 1 and 2 pick the P, J and L detail screens, each given name
        // as jobWanfedId.
        opens(link("name=502&type=2&jobAttribute=0"), BolePJobDetailsActivity.class, "jobWanfedId", "502");
        opens(link("name=502&type=2&jobAttribute=1"), BoleJ_JobDetailsActivity.class, "jobWanfedId", "502");
        opens(link("name=502&type=2&jobAttribute=2"), BoleL_JobDetailsActivity.class, "jobWanfedId", "502");
        // A type of 0, or no type at all, opens nothing.
        assertNull(link("name=502&type=0"));
        assertNull(link("name=502"));
        // Type 2 without a jobAttribute falls through to the L screen.
        opens(link("name=502&type=2"), BoleL_JobDetailsActivity.class, "jobWanfedId", "502");
    }
}
