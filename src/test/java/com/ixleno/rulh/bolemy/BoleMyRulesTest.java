/*
 * Covers the rules beneath the bole-home screens. One test checks how a grade picks its images,
 * calling the private setBg through reflection. Others check that an empty invite code shows no QR
 * code, that an empty or blank opinion is refused, that a bole card needs an avatar and a name,
 * and that a refused help request is answered once. Some tests use the seeded bole, while the
 * others make fresh users and boles through LogIn and then act through the screens. Refusals are
 * checked through the latest toast, and the tests reopen screens afterwards to show that nothing
 * was stored.
 */
package com.ixleno.rulh.bolemy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.R;
import com.ixleno.rulh.bolemy.ui.BoleAnonymousEvaluationActivity;
import com.ixleno.rulh.bolemy.ui.BoleHelpMeActivity;
import com.ixleno.rulh.bolemy.ui.BoleMyActivity;
import com.ixleno.rulh.bolemy.ui.BoleUpImaActivity;
import com.ixleno.rulh.bolemy.ui.PersonnelActivity;
import com.ixleno.rulh.login.LogIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

import static com.ixleno.rulh.bolemy.BoleSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules under the bole-home jobs: grade plates, the evaluation's opinion, the bole name, help answers. */
@RunWith(RobolectricTestRunner.class)
public class BoleMyRulesTest {

    /**
     * Returns the resource id a drawable was created from, taken from the view's background when
     * background is true. Otherwise the view must be an ImageView, or the cast throws
     * ClassCastException.
     */
    static int res(View v, boolean background) {
        return shadowOf(background ? v.getBackground() : ((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    /** Grades 1-12 pick their plate and medal and one of four themes (cards, star rows); 0 shows the plain card. */
    @Test
    public void gradesPickTheirPlateAndTheme() throws Exception {
        BoleMyActivity home = BoleSteps.seeded();
        // setBg is private and takes a String, so it is fetched by reflection. Renaming it or
        // changing its parameter type fails this test with NoSuchMethodException.
        Method setBg = BoleMyActivity.class.getDeclaredMethod("setBg", String.class);
        setBg.setAccessible(true);
        int[] plates = {R.mipmap.yeyu3mingpai, R.mipmap.yeyu2mingpai, R.mipmap.yeyu1mingpai, R.mipmap.zhiye3mingpai,
            R.mipmap.zhiye2mingpai, R.mipmap.zhiye1mingpai, R.mipmap.dashi3mingpai, R.mipmap.dashi2mingpai,
            R.mipmap.dashi1mingpai, R.mipmap.chuanqi3pingpai, R.mipmap.chuanqi2mingpai, R.mipmap.chuanqi1mingpai};
        int[] medals = {R.mipmap.yeyu3xunzhang, R.mipmap.yeyu2xunzhang, R.mipmap.yeyu1xunzhang, R.mipmap.zhiye3xunzhang,
            R.mipmap.zhiye2xunzhang, R.mipmap.zhiye1xunzhang, R.mipmap.dashi3xunzhang, R.mipmap.dashi2xuanzhang,
            R.mipmap.dashi1xunzhang, R.mipmap.chuanqi3xunzhang, R.mipmap.chuanqi2xunzhang, R.mipmap.chuanqi1xunzhang};
        int[] cards = {R.mipmap.yeyukapian, R.mipmap.zhiyekapian, R.mipmap.dashikapian, R.mipmap.chuanqikapian};
        int[] stars = {R.id.ratingbar_one, R.id.ratingbar_two, R.id.ratingbar_three, R.id.ratingbar_four};
        // The two image tables follow the grade order, so grade g is checked against index g - 1.
        for (int grade = 1; grade <= 12; grade++) {
            setBg.invoke(home, String.valueOf(grade));
            String at = "grade " + grade;
            assertEquals(at, plates[grade - 1], res(home.findViewById(R.id.dengji_iv), false));
            assertEquals(at, medals[grade - 1], res(home.findViewById(R.id.xz_iv), false));
            // Every three grades share a theme. For example, grade 7 gives (7 - 1) / 3 = 2, the
            // third card and the third star row, and grade 12 gives 11 / 3 = 3.
            int theme = (grade - 1) / 3;
            assertEquals(at, cards[theme], res(home.findViewById(R.id.iv), true));
            // Exactly one of the four star rows is visible, the one whose index equals the theme.
            for (int s = 0; s < 4; s++) {
                assertEquals(at, s == theme ? View.VISIBLE : View.GONE, home.findViewById(stars[s]).getVisibility());
            }
            // all_tv is hidden only at grade 12, the highest grade in the table.
            assertEquals(at, grade == 12 ? View.GONE : View.VISIBLE, home.findViewById(R.id.all_tv).getVisibility());
        }
        // Grade "0" swaps the themed card iv for the plain card iv_0.
        setBg.invoke(home, "0");
        assertEquals(View.GONE, home.findViewById(R.id.iv).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_0).getVisibility());
    }

    /** Without an invite code there is no QR code to show. */
    @Test
    public void noInviteCodeNoQrCode() {
        BoleMyActivity home = BoleSteps.seeded();
        // commit writes the empty code synchronously, so the tap that follows already reads it.
        home.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("pUserCode", "").commit();
        BoleSteps.tap(home, R.id.erweima);
        assertEquals("暂无专属二维码", ShadowToast.getTextOfLatestToast());
        // No popup window was shown alongside the toast.
        assertNull(shadowOf(home.getApplication()).getLatestPopupWindow());
    }

    /** An evaluation needs an opinion: empty is refused on the screen, blanks by the server; it stays open. */
    @Test
    public void anEmptyOpinionIsRefused() {
        // Called for its login; the bole home it returns is not used.
        BoleSteps.seeded();
        // The evaluation screen is started directly with a centre id, without going through the
        // lists.
        BoleAnonymousEvaluationActivity rate = AppRun.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                BoleAnonymousEvaluationActivity.class).putExtra("centreId", "7208"));
        AppRun.waitUntil("the candidate", () -> text(rate, R.id.miming_company_name).equals("郑凯"));
        BoleSteps.tap(rate, R.id.mspjanniu);
        // With the opinion empty the refusal comes straight from the click, so no wait is needed.
        assertEquals("请输入意见或建议!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        ((EditText) rate.findViewById(R.id.scoreDesc)).setText("   ");
        BoleSteps.tap(rate, R.id.mspjanniu);
        // Blanks pass the screen's check and are refused by the server's reply, so the toast only
        // comes after a wait.
        AppRun.waitUntil("the refusal", () -> "请输入意见或建议!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!rate.isFinishing());
        // The progress screen still offers the evaluation, showing the refused attempts were not
        // stored.
        Activity progress = AppRun.start(new Intent(rate, com.ixleno.rulh.bolemy.ui.BoleSpeedDetilsActivity.class).putExtra("centreId", "7208"));
        AppRun.waitUntil("the progress", () -> text(progress, R.id.qzlbgongsi32).equals("郑凯"));
        assertEquals(View.VISIBLE, progress.findViewById(R.id.tonext).getVisibility());
    }

    /** A bole card needs a name (and, the first time, an avatar); an empty name leaves the old one. */
    @Test
    public void anEmptyBoleNameIsRefused() throws IOException {
        // A fresh user who is not a bole yet, so the card screen opens without an avatar.
        String user = LogIn.newUser("还不是伯乐");
        LogIn.as(user, LogIn.PASSWORD);
        BoleUpImaActivity first = AppRun.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BoleUpImaActivity.class));
        BoleSteps.tap(first, R.id.tonext);
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        // An 8 x 8 PNG written to a temporary file serves as the picked image.
        File png = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        BoleSteps.tap(first, R.id.ydy2touxiang);
        AppRun.tap(AppRun.dialog(), "从相册选择");
        // Picking from the album starts an activity for result. Its intent is captured so a result
        // can be fed back to it.
        Intent gallery = shadowOf(first).getNextStartedActivityForResult().intent;
        // Feeding the file URI back makes the screen start a cropping activity.
        shadowOf(first).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        Intent cropping = shadowOf(first).getNextStartedActivityForResult().intent;
        // The cropping activity is actually started and confirmed, and its result code and intent
        // are then handed back to the card screen.
        Activity crop = AppRun.start(cropping);
        AppRun.tap(crop.getWindow().getDecorView(), "确定");
        shadowOf(first).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // With the avatar set, the next refusal is the missing name.
        BoleSteps.tap(first, R.id.tonext);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(!first.isFinishing());

        String bole = LogIn.newBole("旧名伯乐");
        BoleMyActivity home = BoleSteps.open(bole, LogIn.PASSWORD);
        BoleSteps.tap(home, R.id.iv_0);
        BoleUpImaActivity card = AppRun.next(home, BoleUpImaActivity.class);
        EditText name = card.findViewById(R.id.edit_name);
        // The card screen prefills the bole's current name after loading.
        AppRun.waitUntil("the card", () -> name.getText().toString().equals("旧名伯乐"));
        name.setText("");
        ShadowToast.reset();
        BoleSteps.tap(card, R.id.tonext);
        AppRun.waitUntil("the refusal", () -> "请输入昵称".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!card.isFinishing());
        // A fresh bole home is started to read the stored name after the refused save.
        BoleMyActivity again = AppRun.start(new Intent(card, BoleMyActivity.class));
        AppRun.waitUntil("the home", () -> text(again, R.id.text4).contains("/"));
        assertEquals("旧名伯乐", text(again, R.id.name_0));
    }

    /** Refusing a help request answers it without adding to the pool; an answered request cannot be answered again. */
    @Test
    public void aRefusedHelpRequestStaysOutOfThePoolAndIsAnsweredOnce() {
        String bole = LogIn.newBole("拒绝伯乐");
        String asker = LogIn.newUser("求职者乙");
        // The help request is made through the server, not through the screens.
        BoleSteps.askHelp(asker, BoleSteps.boleId(bole));
        BoleMyActivity home = BoleSteps.open(bole, LogIn.PASSWORD);
        BoleHelpMeActivity screen = BoleMyHelpTest.helpRequests(home, 1);
        PersonnelActivity person = BoleMyHelpTest.candidate(screen, "求职者乙");
        // Kept so the same request can be opened again after it is answered.
        String helpId = person.getIntent().getStringExtra("boleHelpId");
        BoleSteps.tap(person, R.id.jujue);
        // The wait checks the dialog's texts for the refusal, so other dialogs do not end it.
        AppRun.waitUntil("the answer", () -> ShadowDialog.getLatestDialog() != null
                && BoleSteps.texts(AppRun.dialog()).contains("已拒绝"));
        AppRun.tap(AppRun.dialog(), "确定");
        assertTrue(person.isFinishing());

        // Reopening the answered request and accepting it must be refused, because a request is
        // answered once.
        PersonnelActivity again = AppRun.start(new Intent(person, PersonnelActivity.class).putExtra("boleHelpId", helpId));
        BoleSteps.tap(again, R.id.tongyi);
        AppRun.waitUntil("the refusal", () -> "该帮找请求已处理".equals(ShadowToast.getTextOfLatestToast()));

        BoleMyActivity after = AppRun.start(new Intent(again, BoleMyActivity.class));
        // Both counters stay at zero: the refused request left the requests and was not added to
        // the pool.
        AppRun.waitUntil("the counters", () -> text(after, R.id.text2).equals("帮找请求(0)"));
        assertEquals("人才宝库(0)", text(after, R.id.text3));
        ShadowToast.reset();
        // The list's empty state is reported by the "暂无数据" toast, and the adapter ends up with no
        // rows.
        ListView list = AppRun.start(new Intent(after, BoleHelpMeActivity.class)).findViewById(R.id.help_listView);
        AppRun.waitUntil("the empty list", () -> {
            AppRun.idle(100);
            return "暂无数据".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals(0, list.getAdapter().getCount());
    }
}
