/*
 * Drives the basic-profile screen that opens from the resume's edit button. One test changes every
 * field and uploads an avatar, then checks the change on the resume, on a reopened screen and on
 * the server. The other test checks that the screen refuses a name that is not Chinese and a
 * missing start-of-work date. It also checks that the server itself rejects a bad email and keeps
 * the old name. The helpers pause before each click and wait for asynchronous loads before reading
 * a field.
 */
package com.ixleno.rulh.gerenziliao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.R;
import com.ixleno.rulh.gerenziliao.ui.EssentialInformationActivity;
import com.ixleno.rulh.login.LogIn;
import com.ixleno.rulh.publicinterface.ResumeRun;
import com.ixleno.rulh.publicinterface.view.DizhiSelectionActivity;
import com.ixleno.rulh.publicinterface.view.NewResumeActivity;
import com.ixleno.rulh.utils.SharedPrefer;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The basic profile, opened from the resume's edit button. */
@RunWith(RobolectricTestRunner.class)
public class EssentialInformationTest {

    /** Every field changed, the avatar uploaded; all of it comes back on the next open and on the resume. */
    @Test
    public void editMyBasicProfile() throws IOException {
        // The controller is kept so that ResumeRun.back can return to this same resume screen
        // later.
        ActivityController<NewResumeActivity> c = ResumeRun.open(ResumeRun.freshUser("冯基本"));
        NewResumeActivity r = c.get();
        // open returns only when the name field shows the stored name, which means the profile has
        // loaded.
        EssentialInformationActivity e = open(r, "冯基本");
        set(e, R.id.jbxxbjzhang, "冯资料");
        // The pause clears the app's half-second click guard, so the tap is not dropped.
        AppRun.pause();
        e.findViewById(R.id.jbxxbjzhangxingbie).performClick();
        AppRun.tap(AppRun.dialog(), "女");
        pick(e, R.id.jbxxbjshengri, "1996-05-20");
        // This row takes the start-of-work date. The second test shows that the save is refused
        // without it.
        pick(e, R.id.jbxxbjxingming, "2018-07-01");
        // The diploma list in jbxxbjbenkelist fills asynchronously, and the wheel would be empty
        // before it arrives.
        AppRun.waitUntil("the diplomas", () -> !((java.util.List<?>) ReflectionHelpers.getField(e, "jbxxbjbenkelist")).isEmpty());
        e.findViewById(R.id.benke).performClick();
        ResumeRun.pickWheel("大专");
        region(e, R.id.jbxxbjshouji_xianzhuzhi, 0, 5); // 陕西省-西安市-雁塔区
        region(e, R.id.jbxxbjyouxiang2_laojia, 1, 1); // 北京市-北京市-朝阳区
        set(e, R.id.jbxxbjyouxiang2, "feng@example.com");
        set(e, R.id.jbxxbjweixin2, "feng_wx");
        // The avatar is picked before the save, so the save sends it along with the other fields.
        avatar(e);
        AppRun.pause();
        e.findViewById(R.id.jbxxbjanniu).performClick();
        // The screen finishes only after a successful save. The toast then confirms the server's
        // answer.
        AppRun.waitUntil("the save", e::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Goes back to the resume and waits until it shows the new name, which means it has
        // reloaded.
        ResumeRun.back(c, "the resume", () -> ResumeRun.text(r, R.id.grjlcsname).equals("冯资料"));
        assertEquals("feng@example.com", ResumeRun.text(r, R.id.grjlcsyouxiangicon));
        assertEquals("feng_wx", ResumeRun.text(r, R.id.grjlcsweixinicon));
        assertTrue(ResumeRun.text(r, R.id.grjlcsbiaoqian).contains("大专"));

        // The new name now serves as the sign that the reopened screen has loaded.
        EssentialInformationActivity again = open(r, "冯资料");
        assertEquals("女", text(again, R.id.jbxxbjzhangxingbie));
        assertEquals("1996-05-20", text(again, R.id.jbxxbjshengri));
        assertEquals("大专", text(again, R.id.jbxxbjbenke));
        assertEquals("陕西省-西安市-雁塔区", text(again, R.id.jbxxbjshouji_xianzhuzhi));
        assertEquals("北京市-北京市-朝阳区", text(again, R.id.jbxxbjyouxiang2_laojia));
        assertEquals("feng@example.com", text(again, R.id.jbxxbjyouxiang2));
        // HumanImage holds the address of the uploaded avatar. Posting to that path with the host
        // removed must return content, which shows the file was stored.
        String image = ReflectionHelpers.getField(again, "HumanImage");
        assertTrue(image, image.startsWith("http://api.example/files/"));
        assertFalse(LogIn.post(image.substring("http://api.example".length()), SharedPrefer.getBaseTokenInfo(), "").isEmpty());
    }

    /** The screen's checks: a name not in Chinese and a missing start of work are refused; nothing is saved. */
    @Test
    public void nameAndStartOfWorkAreChecked() {
        ActivityController<NewResumeActivity> c = ResumeRun.open(ResumeRun.freshUser("褚检查"));
        EssentialInformationActivity e = open(c.get(), "褚检查");
        set(e, R.id.jbxxbjzhang, "Chu");
        AppRun.pause();
        e.findViewById(R.id.jbxxbjanniu).performClick();
        assertEquals("亲，这里只能输入汉字", ShadowToast.getTextOfLatestToast());
        set(e, R.id.jbxxbjzhang, "褚改名");
        // A birthday is given but no start of work, so the next refusal is about the start of
        // work.
        pick(e, R.id.jbxxbjshengri, "1990-01-02");
        AppRun.pause();
        e.findViewById(R.id.jbxxbjanniu).performClick();
        assertEquals("请选择工作开始时间", ShadowToast.getTextOfLatestToast());
        // The screen is still open, so nothing was saved.
        assertFalse(e.isFinishing());
        // Posts straight to the server, bypassing the screen, to see that the server also checks
        // the email format.
        String reply = LogIn.post("/human/basic/human/basic/put", SharedPrefer.getBaseTokenInfo(),
                "humanName=褚改名&humanSex=0&humanEmail=not-an-email");
        assertTrue(reply, reply.contains("邮箱格式不正确"));
        // The stored name is still the original, so neither refusal changed the profile.
        assertTrue(LogIn.post("/human/basic/human/basic/get", SharedPrefer.getBaseTokenInfo(), "").contains("\"humanName\":\"褚检查\""));
    }

    static EssentialInformationActivity open(NewResumeActivity r, String name) {
        AppRun.pause();
        r.findViewById(R.id.tobianji).performClick();
        EssentialInformationActivity e = AppRun.next(r, EssentialInformationActivity.class);
        AppRun.waitUntil("my basic information", () -> text(e, R.id.jbxxbjzhang).equals(name));
        return e;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void set(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /**
     * Opens the row's date dialog and picks the date in it.
     */
    static void pick(Activity a, int id, String date) {
        AppRun.pause();
        a.findViewById(id).performClick();
        ResumeRun.pickDate(date);
    }

    /** The region picker for this row: province at first, its first city, district at third; its answer back. */
    static void region(EssentialInformationActivity e, int row, int first, int third) {
        // The picker's intent is captured instead of launched, started here, and its result is
        // handed back to the profile screen the way the system would.
        AppRun.pause();
        e.findViewById(row).performClick();
        Intent request = AppRun.nextIntent(e);
        assertEquals(DizhiSelectionActivity.class.getName(), request.getComponent().getClassName());
        DizhiSelectionActivity picker = AppRun.start(request);
        ResumeRun.pickInTree(picker, first, third);
        // A finished picker means it has set its answer.
        assertTrue(picker.isFinishing());
        shadowOf(e).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** A picture from the gallery, through the crop screen, to the avatar. */
    static void avatar(EssentialInformationActivity e) throws IOException {
        // Writes a real 64x48 single-colour PNG to the cache, so the gallery pick returns a file
        // that can be read.
        File picture = new File(e.getCacheDir(), "me.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 140, 200));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppRun.pause();
        e.findViewById(R.id.huantouxiang).performClick();
        AppRun.tap(AppRun.dialog(), "从相册选择");
        Intent gallery = AppRun.nextIntent(e);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Plays the gallery returning the picture's file URI.
        shadowOf(e).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The screen then asks for the crop. The cropper is run and confirmed, and its result is
        // fed back.
        Intent crop = AppRun.nextIntent(e);
        UCropActivity cropper = AppRun.start(crop);
        AppRun.tap(cropper.getWindow().getDecorView(), "确定");
        shadowOf(e).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // A non-empty imageStr means the cropped image is ready to send with the save.
        assertFalse(((String) ReflectionHelpers.getField(e, "imageStr")).isEmpty());
    }
}
