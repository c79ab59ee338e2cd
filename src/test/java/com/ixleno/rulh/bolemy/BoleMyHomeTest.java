/*
 * Robolectric tests of the seeded bole's home screen. They check profile values, counters and
 * saved preferences, check the three recommended jobs and the details screen each one opens, and
 * check the QR popup's share button with and without the package the share looks for. Each test
 * opens the home through `BoleSteps.seeded()` and reads views or captured intents, toasts and
 * popups.
 */
package com.ixleno.rulh.bolemy;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.R;
import com.ixleno.rulh.bolebecome.ui.BoleL_JobDetailsActivity;
import com.ixleno.rulh.bolebecome.ui.BoleListActivity;
import com.ixleno.rulh.bolebecome.ui.BolePJobDetailsActivity;
import com.ixleno.rulh.bolemy.ui.BoleMyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.ixleno.rulh.bolemy.BoleSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My bole home: profile and counters, three recommended jobs, the invitation QR code. */
@RunWith(RobolectricTestRunner.class)
public class BoleMyHomeTest {

    /** The seeded bole's home: experience, ranking, name, sums, counters, badge and plate; the prefs. */
    @Test
    public void theBoleHomeShowsMyProfileAndCounters() {
        BoleMyActivity home = BoleSteps.seeded();
        assertEquals("当前经验 800", text(home, R.id.boleExperience));
        // Only the format of the ranking is fixed, since the position depends on other boles.
        assertTrue(text(home, R.id.paiming).matches("排名\\d+位"));
        assertEquals(4f, ((RatingBar) home.findViewById(R.id.ratingbar_one)).getRating(), 0); // the score 3.5, in whole stars
        assertEquals("张三", text(home, R.id.name));
        assertEquals("业余二段", text(home, R.id.ban_tv));
        assertEquals("业余一段", text(home, R.id.all_tv));
        assertEquals("(2000)", text(home, R.id.ban_tv_jy));
        // the commissions: 500 not yet paid, 5000 + 800 paid
        assertEquals("500.00", text(home, R.id.noPaySum));
        assertEquals("5800.00", text(home, R.id.paySum));
        // the seeded bole's nine recommendations, and those that other tests add
        assertTrue(text(home, R.id.text1), Integer.parseInt(text(home, R.id.text1).replaceAll("\\D", "")) >= 9);
        assertTrue(text(home, R.id.text2).matches("帮找请求\\(\\d+\\)"));
        assertTrue(text(home, R.id.text3).matches("人才宝库\\(\\d+\\)"));
        // Done tasks may be 2 to 5 of 5, as other tests can complete more.
        assertTrue(text(home, R.id.text4), text(home, R.id.text4).matches("伯乐任务\\([2-5]/5\\)"));
        // `getCreatedFromResId` checks which mipmap each image was built from.
        assertEquals(R.mipmap.boleshenfen, shadowOf(((ImageView) home.findViewById(R.id.userRole)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.yeyu2mingpai, shadowOf(((ImageView) home.findViewById(R.id.dengji_iv)).getDrawable()).getCreatedFromResId());
        // Opening the home writes the bole's grade, id and role into the "setting" preferences.
        SharedPreferences prefs = home.getSharedPreferences("setting", Context.MODE_PRIVATE);
        assertEquals("2", prefs.getString("boleGrade", ""));
        assertEquals("2", prefs.getString("boleId", ""));
        assertEquals("伯乐", prefs.getString("userRole", ""));
        // the row that opens the bole job hall says so
        assertEquals("伯乐职位", ((TextView) ((ViewGroup) home.findViewById(R.id.testAll)).getChildAt(0)).getText().toString());
        BoleSteps.tap(home, R.id.testAll);
        AppRun.next(home, BoleListActivity.class);
    }

    /** Three recommended jobs, each opening the bole job details of its kind. */
    @Test
    public void threeRecommendedJobsOpenTheirKindOfDetails() {
        BoleMyActivity home = BoleSteps.seeded();
        ListView list = home.findViewById(R.id.bolemyList);
        BoleSteps.rows(list, 3);
        // After waiting for 3 rows the count must be exactly 3, not more.
        assertEquals(3, list.getAdapter().getCount());
        // the jobs of my category (服务员) first, then the best paid: 普聘 餐厅服务员, 猎聘 行政总厨 (5000), 猎聘 销售经理 (3000)
        Class<?>[] kinds = {BolePJobDetailsActivity.class, BoleL_JobDetailsActivity.class, BoleL_JobDetailsActivity.class};
        String[] ids = {"507", "508", "506"};
        for (int i = 0; i < 3; i++) {
            View row = BoleSteps.row(list, i);
            AppRun.pause();
            row.findViewById(R.id.layout).performClick();
            // `getNextStartedActivity` removes the intent it returns, so each loop pass sees only
            // its own row's launch.
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(kinds[i].getName(), next.getComponent().getClassName());
            // Each row passes its own `jobWanfedId` to the details screen.
            assertEquals(ids[i], next.getStringExtra("jobWanfedId"));
        }
        assertTrue(BoleSteps.texts(BoleSteps.row(list, 1)).contains("5000元/人"));
    }

    /** My invitation QR code in its popup, shared as a picture to WeChat; without WeChat, the toast. */
    @Test
    public void myInvitationQrCodeShowsAndShares() {
        BoleMyActivity home = BoleSteps.seeded();
        BoleSteps.tap(home, R.id.erweima);
        // The tap shows a popup, and the latest one is taken from the application shadow.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        ImageView qr = pop.getContentView().findViewById(R.id.img_erweima);
        // The QR bitmap is 400 px wide.
        assertEquals(400, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());

        pop.getContentView().findViewById(R.id.share).performClick();
        // With the package not installed, the share only shows a toast and leaves the popup open.
        assertEquals("您还没有安装微信，请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(pop.isShowing());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("0123456789abcdef")};
        // Registering a package named "com.tencent.mm" with one signature makes the share find it
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // Clearing toasts makes the next check see only what this second click shows.
        ShadowToast.reset();
        pop.getContentView().findViewById(R.id.share).performClick();
        // With the package present, the share closes the popup and shows no toast.
        assertFalse(pop.isShowing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
