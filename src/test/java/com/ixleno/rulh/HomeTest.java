/*
 * Robolectric tests of MainActivity's main jobs, each started from the launcher, from a deep link
 * or after a log-in. The same file holds the static helpers that HomeRulesTest imports for
 * preferences, text, clicks, started screens, banner pages and pushes. Screens are started through
 * AppRun and LogIn, then checked either against what HomeServer reads from the backend or against
 * what the seeded account holds. Every started-activity read removes that intent from
 * Robolectric's queue, so checks follow the order of the clicks, and click pauses first so that
 * consecutive clicks are not dropped.
 */
package com.ixleno.rulh;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixleno.rulh.base.ScanActivity;
import com.ixleno.rulh.bolebecome.ui.BoleListActivity;
import com.ixleno.rulh.bolebecome.ui.BoleRankActivity;
import com.ixleno.rulh.bolebecome.ui.BoleRankDetilsActivity;
import com.ixleno.rulh.bolemy.ui.BoleMyActivity;
import com.ixleno.rulh.login.LogIn;
import com.ixleno.rulh.news.ui.MessageCenterActivity;
import com.ixleno.rulh.other.BoleHandbookActivity;
import com.ixleno.rulh.other.CreditActivity;
import com.ixleno.rulh.other.SysActivity;
import com.ixleno.rulh.publicinterface.view.NewResumeActivity;
import com.ixleno.rulh.quanzhi.ui.ExpectedWorkActivity;
import com.ixleno.rulh.quanzhi.ui.FullTimeListActivity;
import com.ixleno.rulh.quanzhi.ui.JobDetailsActivity;
import com.ixleno.rulh.quanzhi.ui.WorkAreaActivity;
import com.ixleno.rulh.servicekefu.CustomerServiceActivity;
import com.ixleno.rulh.setUp.ui.FeedbackHasBeenSuggestedActivity;
import com.ixleno.rulh.setUp.ui.RealNameAuthenticationActivity;
import com.ixleno.rulh.setUp.ui.SetUpActivity;
import com.ixleno.rulh.utils.TTSUtils;
import com.ixleno.rulh.wodeqianbao.ui.MyWalletTActivity;
import com.youth.banner.Banner;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's jobs, each from the launcher or the log-in as a user runs it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Every setting the tests read or seed lives in the preferences file named setting.
     */
    static SharedPreferences prefs() {
        return app().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    /**
     * Throws ClassCastException if the view with this id is not a TextView.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Logs in with the seeded account and waits until the drawer shows the profile. */
    static MainActivity seeded() {
        // Waiting for the drawer name means the profile call has finished, so the preferences it
        // writes are set when this returns.
        MainActivity main = LogIn.asSeeded();
        AppRun.waitUntil("the profile", () -> text(main, R.id.grzxzhanghao).equals("张三"));
        return main;
    }

    static MainActivity loggedOut() {
        return AppRun.start(new Intent(app(), MainActivity.class));
    }

    static void click(Activity a, int id) {
        try {
            Thread.sleep(600); // Check.isFastClick drops clicks closer than 500 ms
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        a.findViewById(id).performClick();
    }

    /**
     * Takes the next started intent off the queue and compares class names; a null intent becomes
     * a null name, so the failure names the expected screen. The intent is returned so callers can
     * check its extras.
     */
    static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    static List<ImageView> bannerPages(MainActivity main) {
        // The banner keeps its page views in a private field named pages, which is read by
        // reflection; the wait ends once it holds three pages.
        Banner banner = main.findViewById(R.id.banner);
        AppRun.waitUntil("the banners", () -> ((List<?>) ReflectionHelpers.getField(banner, "pages")).size() == 3);
        return ReflectionHelpers.getField(banner, "pages");
    }

    @Test
    public void bannersPageByThemselvesAndOpenTheBoleListOnTheirTab() {
        MainActivity main = seeded();
        List<ImageView> pages = bannerPages(main);
        // The pager is the banner's first child view.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        List<String> paths = ReflectionHelpers.getField(main, "list_path");
        assertTrue(paths.get(0).contains("banner01") && paths.get(1).contains("banner02") && paths.get(2).contains("banner03"));
        // Waits until the first page has its image before the paging is timed.
        AppRun.waitUntil("the banner images", () -> pages.get(0).getDrawable() != null);
        assertEquals(0, pager.getCurrentItem());
        // After 5100 ms of idle time the banner has moved on by exactly one page, and the
        // indicator dots move with it.
        AppRun.idle(5100);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.id1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.id0).getVisibility());
        // Clicks whichever page is showing, so the page extra of 1 matches the pager's position.
        pages.get(pager.getCurrentItem()).performClick();
        assertEquals(1, started(main, BoleListActivity.class).getIntExtra("page", -1));
    }

    @Test
    public void theTopThreeBolesOfTheRankingAreShownAndOpen() throws Exception {
        // Reads the ranking straight from the server with an empty token, so the screen can be
        // compared against the same data.
        JSONArray top = HomeServer.check(HomeServer.post("/person/job/bole/job/ranking", "{}"))
                .getJSONObject("data").getJSONArray("content");
        assertEquals(3, top.length());
        MainActivity main = loggedOut();
        // The third name being filled in means the whole ranking has been bound.
        AppRun.waitUntil("the ranking", () -> text(main, R.id.three_tv).length() > 0);
        int[] names = {R.id.one_tv, R.id.two_tv, R.id.three_tv};
        int[] badges = {R.id.dj_one, R.id.dj_two, R.id.dj_three};
        for (int i = 0; i < 3; i++) {
            assertEquals(top.getJSONObject(i).getString("boleName"), text(main, names[i]));
            assertEquals(View.VISIBLE, main.findViewById(badges[i]).getVisibility());
        }
        // The middle entry opens the details of the second bole in the list.
        main.findViewById(R.id.re_two).performClick();
        assertEquals(top.getJSONObject(1).getString("boleId"), started(main, BoleRankDetilsActivity.class).getStringExtra("boleId"));
    }

    @Test
    public void theDrawerShowsTheProfileAfterLogIn() {
        MainActivity main = seeded();
        assertEquals("张三", text(main, R.id.grzxzhanghao));
        // The phone 13800000001 is shown with its middle four digits masked, giving 138****0001.
        assertEquals("138****0001", text(main, R.id.shoujihao));
        assertEquals("100002", text(main, R.id.num));
        assertEquals(View.GONE, main.findViewById(R.id.grzxshimingicon).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.yaoqing).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.copy_num).getVisibility());
        // The profile call's answer is also stored in preferences, field by field.
        SharedPreferences p = prefs();
        assertTrue(p.getBoolean("isBole", false));
        assertEquals("2", p.getString("boleId", ""));
        assertEquals("2", p.getString("boleGrade", ""));
        assertEquals("80", p.getString("boleCredit", ""));
        assertEquals("100002", p.getString("pUserCode", ""));
        assertEquals("13800000001", p.getString("humanPhone", ""));
        assertEquals("张三", p.getString("humanName", ""));
        assertEquals("0", p.getString("nameAuthent", ""));
    }

    @Test
    public void theExpectedArrivalDateIsPickedSavedAndShown() throws Exception {
        // Seeds the area, job and salary so the card can be checked without going through the
        // picker screens.
        prefs().edit().putString("WorkAreaActivity", "雁塔区").putString("threeName", "软件工程师").putString("xinzi", "8000").commit();
        MainActivity main = loggedOut();
        // substring(5, 7) is the month and substring(8, 10) the day of a yyyy-MM-dd string,
        // matching the two labels.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today.substring(5, 7) + "月" + today.substring(8, 10) + "日", text(main, R.id.shouyeqzriqi1));
        assertEquals(today.substring(0, 4) + "年", text(main, R.id.shouyeqzriqi12));
        // With no end date saved yet, the day count shows 1.
        assertEquals("1天", text(main, R.id.shouyeqztianshu));
        assertEquals("雁塔区", text(main, R.id.shouyeqzdwqy));
        assertEquals("软件工程师-8000", text(main, R.id.shouyeqzqiwang));

        click(main, R.id.shouyeqzdgsj);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = picker.findViewById(R.id.date_picker_year);
        int next = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // NumberPicker.setValue fires no change listener, so the listener is fetched by reflection
        // and called below.
        year.setValue(next);
        NumberPicker.OnValueChangeListener onChange = ReflectionHelpers.getField(year, "mOnValueChangeListener");
        onChange.onValueChange(year, next - 1, next); // as the wheel reports a turn
        ((NumberPicker) picker.findViewById(R.id.date_picker_month)).setValue(3);
        // The listener is called again after the month is set and before the day is chosen.
        onChange.onValueChange(year, next, next);
        ((NumberPicker) picker.findViewById(R.id.date_picker_day)).setValue(9);
        picker.findViewById(R.id.date_picker_ok).performClick();

        // The saved end is the picked date at midnight, in yyyy-MM-dd HH:mm:ss form.
        String end = next + "-03-09 00:00:00";
        assertEquals(end, prefs().getString("reportEnd", ""));
        assertEquals("03月09日", text(main, R.id.shouyeqzshijian21));
        assertEquals(next + "年", text(main, R.id.shouyeqzshijian212));
        long left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(end).getTime() - System.currentTimeMillis();
        // The count shown is 1 plus the whole days left, using integer division by 86400000 ms;
        // for example, 36 hours left gives 1 + 1 = 2.
        assertEquals((1 + left / 86400000L) + "天", text(main, R.id.shouyeqztianshu));
        // A new activity reads the saved end back, so the label survives a restart.
        MainActivity again = loggedOut();
        assertEquals("03月09日", text(again, R.id.shouyeqzshijian21));
    }

    @Test
    public void theEntriesOpenTheirScreens() {
        MainActivity main = seeded();
        click(main, R.id.shouyeqzgeren);
        // An offscreen 1080 by 1920 canvas that the frames are drawn into.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            AppRun.idle(50);
            main.getWindow().getDecorView().draw(canvas); // the drawer slides in as frames are drawn
        }
        assertTrue(((android.support.v4.widget.DrawerLayout) main.findViewById(R.id.drawerlayout)).isDrawerOpen(android.view.Gravity.START));
        // Each pair is an entry id and the screen it must start; the order matters only because
        // each check removes an intent from the queue.
        Object[][] entries = {
                {R.id.shouyeqzxiaoxi, MessageCenterActivity.class}, {R.id.wodejianli, NewResumeActivity.class},
                {R.id.grzxzhanghao, NewResumeActivity.class}, {R.id.wodeqianbao, MyWalletTActivity.class},
                {R.id.tobeBole, BoleMyActivity.class}, {R.id.bole, CreditActivity.class},
                {R.id.shzhi, SetUpActivity.class},
                {R.id.shouyeqzbljsicon, FullTimeListActivity.class}, {R.id.shouyeqzanniu, FullTimeListActivity.class},
                {R.id.dizhi, WorkAreaActivity.class}, {R.id.qiwanggongzuo, ExpectedWorkActivity.class},
                {R.id.shouyeqzbg3, BoleRankActivity.class}, {R.id.shouyeqzptglicon, BoleHandbookActivity.class},
                {R.id.kefu, CustomerServiceActivity.class}, {R.id.shouyeqzbljsicon1, FeedbackHasBeenSuggestedActivity.class},
                {R.id.shouyeqzkficon, JobSecurityActivity.class}};
        for (Object[] e : entries) {
            click(main, (Integer) e[0]);
            started(main, (Class<?>) e[1]);
        }
        // The real-name entry passes the stored nameAuthent, which is 0 for this account.
        click(main, R.id.renzhengzhongxin);
        assertEquals("0", started(main, RealNameAuthenticationActivity.class).getStringExtra("nameAuthent"));
        // The three list entries open BoleListActivity on pages 1, 0 and 2 respectively.
        click(main, R.id.jizhao);
        assertEquals(1, started(main, BoleListActivity.class).getIntExtra("page", -1));
        click(main, R.id.puzhao);
        assertEquals(0, started(main, BoleListActivity.class).getIntExtra("page", -1));
        click(main, R.id.morezhao);
        assertEquals(2, started(main, BoleListActivity.class).getIntExtra("page", -1));
    }

    @Test
    public void theInviteCodeIsCopiedAndTheInvitationNeedsWeChat() {
        MainActivity main = seeded();
        click(main, R.id.copy_num);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog text embeds the account's invite code 100002, the same value as pUserCode.
        assertEquals("邀请码 100002 已复制", ((TextView) dialog.findViewById(R.id.alert_txt_msg)).getText().toString());
        dialog.findViewById(R.id.alert_btn_pos).performClick();
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The positive button leaves the code on the clipboard as the first item of the primary
        // clip.
        assertEquals("100002", cm.getPrimaryClip().getItemAt(0).getText().toString());
        click(main, R.id.yaoqing);
        // When the required client app is not installed, the invite only shows this toast.
        assertEquals("您还没有安装微信，请先安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    /** Sends a custom message to the app's JPush receiver as JPush does. */
    static void push(String json) {
        // The action, a category equal to the package name and the MESSAGE extra mirror JPush's
        // custom-message broadcast; setPackage keeps the broadcast inside this app.
        Intent intent = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(app().getPackageName())
                .setPackage(app().getPackageName()).putExtra("cn.jpush.android.MESSAGE", json);
        app().sendBroadcast(intent);
        // Lets the receiver run and its dialog appear before callers look for the dialog.
        AppRun.idle(100);
    }

    @Test
    public void aPushMessageIsShownSpokenAndOpensItsScreen() {
        MainActivity main = seeded();
        SharedPreferences jpush = app().getSharedPreferences("JPush", Context.MODE_PRIVATE);
        // After log-in, the alias and a single tag are stored in the JPush preferences.
        assertEquals("ru2", jpush.getString("alias", ""));
        assertEquals(new HashSet<>(java.util.Collections.singletonList("2")), jpush.getStringSet("tags", null));
        click(main, R.id.shzhi); // a fresh install: the settings' switch shows on, and nothing is saved yet
        SetUpActivity settings = AppRun.next(main, SetUpActivity.class);
        assertTrue(((android.widget.Switch) settings.findViewById(R.id.txszdakai_fangshi)).isChecked());
        assertFalse(prefs().contains("setSoundAndVibrate"));
        // With sound on by default, the push is both shown and spoken.
        push("{\"state\":\"1\",\"content\":\"您的钱包到账100元\",\"stateType\":\"1\",\"typeId\":\"9\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的钱包到账100元", ((TextView) dialog.findViewById(R.id.message_txt_msg)).getText().toString());
        // The speech engine is a private field of the TTSUtils singleton, and its shadow records
        // the last text spoken.
        TextToSpeech tts = ReflectionHelpers.getField(TTSUtils.getInstance(), "textToSpeech");
        assertEquals("您的钱包到账100元", shadowOf(tts).getLastSpokenText());
        // State 1 opens the wallet.
        dialog.findViewById(R.id.message_lin).performClick();
        started(main, MyWalletTActivity.class);
    }

    @Test
    public void aScannedJobIsShownAndItsCompanyNotified() {
        MainActivity main = seeded();
        // Granting the camera first lets the click start the scanner for a result straight away.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        click(main, R.id.saoyisao1);
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // 504 is the code of a job; SysActivity looks it up and lists it.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "504"));
        SysActivity sys = AppRun.next(main, SysActivity.class);
        ListView list = sys.findViewById(R.id.be_viewed);
        AppRun.waitUntil("the scanned job", () -> list.getAdapter() != null);
        assertEquals("西安秦川精密制造有限公司", text(sys, R.id.title_biaoti));
        // Builds the first row straight from the adapter, since the list may not be laid out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("数控车床普工", ((TextView) row.findViewById(R.id.jobPosition)).getText().toString());
        assertEquals("王强", ((TextView) row.findViewById(R.id.tete)).getText().toString()); // the company's contact
        assertEquals("人力资源部/招聘主管", ((TextView) row.findViewById(R.id.enterDepartment)).getText().toString());
        assertEquals("8.8", ((TextView) row.findViewById(R.id.enterPerSinc)).getText().toString());
        // The row's button notifies the company, then the screen finishes and shows the toast.
        row.findViewById(R.id.button).performClick();
        AppRun.waitUntil("the company told", sys::isFinishing);
        assertEquals("已通知企业", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNewbieGuideShowsThreePagesOnTheFirstOpenOnly() {
        MainActivity main = loggedOut();
        // While the guide is showing, the content frame holds the screen's layout plus the guide
        // overlay as a second child.
        ViewGroup content = main.findViewById(android.R.id.content);
        int[] dismiss = {R.id.iv1, R.id.iv2, R.id.iv3};
        for (int id : dismiss) {
            // Each guide page is checked after 400 ms of idle time.
            AppRun.idle(400);
            assertEquals(2, content.getChildCount());
            // Each page is dismissed by its own view, iv1 to iv3, in order.
            content.getChildAt(1).findViewById(id).performClick();
        }
        AppRun.idle(400);
        assertEquals(1, content.getChildCount());
        // A second start shows no overlay, so the first open is remembered.
        MainActivity again = loggedOut();
        AppRun.idle(400);
        assertEquals(1, ((ViewGroup) again.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void aDeepLinkOpensTheJobDetails() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("rulh://main?name=501&type=1&boleId=1"));
        link.setClassName(app(), app().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        MainActivity main = AppRun.start(link);
        // Type 1 opens the job details directly, passing name as jobWanfedId and boleId through
        // unchanged.
        Intent details = started(main, JobDetailsActivity.class);
        assertEquals("501", details.getStringExtra("jobWanfedId"));
        assertEquals("1", details.getStringExtra("boleId"));
    }

    @Test
    public void customerServiceDialsAfterTheCallPermission() {
        MainActivity main = loggedOut();
        click(main, R.id.kefu);
        CustomerServiceActivity service = AppRun.next(main, CustomerServiceActivity.class);
        click(service, R.id.call);
        // The call button first requests CALL_PHONE.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(service).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric does not call back after a permission request, so the granted result is
        // delivered by hand with request code 1.
        service.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = AppRun.nextIntent(service);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dial intent calls the service number directly with ACTION_CALL.
        assertEquals("tel:0290000000", call.getData().toString());
    }
}
