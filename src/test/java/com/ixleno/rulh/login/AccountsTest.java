/*
 * Drives the account screens the way a user would: registering with an invite code, the
 * first-login name, avatar, education and birthday steps, and logging in with a password or an SMS
 * code. SMS codes are read from the gateway log through LogIn.smsCode. Stored log-in state is
 * checked in the "setting" preferences. Each click is preceded by AppRun.pause so that the app's
 * click guard does not drop it. Screens that start only after a server reply are awaited with
 * startedFrom before AppRun.next collects them.
 */
package com.ixleno.rulh.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.gerenziliao.ui.OutputEducationalBirthday;
import com.ixleno.rulh.gerenziliao.ui.OutputNameActivity;
import com.ixleno.rulh.login.ui.LoginActivity;
import com.ixleno.rulh.login.ui.LoginPasswordActivity;
import com.ixleno.rulh.login.ui.RegisterActivity;
import com.ixleno.rulh.login.ui.RestActivity;
import com.ixleno.rulh.login.ui.SecurityActivity;
import com.ixleno.rulh.publicinterface.view.NewResumeActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs: register and the first-login steps, log in with a password or an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * Waits until the screen has asked to start another screen, which happens only after the
     * server answers. It returns the same activity so the call can be passed into AppRun.next.
     */
    private static Activity startedFrom(Activity from) {
        AppRun.waitUntil("a screen to start", () -> shadowOf(from).peekNextStartedActivity() != null);
        return from;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void registerWithAnInviteCodeThenNameAvatarEducationAndBirthdayReachesHome() throws IOException {
        LoginPasswordActivity login = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), LoginPasswordActivity.class));
        login.findViewById(R.id.dlzhuce).performClick();
        RegisterActivity register = AppRun.next(login, RegisterActivity.class);
        // A fresh phone, so registering cannot clash with an existing account.
        String phone = LogIn.newPhone();
        type(register, R.id.zcshoujihao, phone);
        register.findViewById(R.id.yanzhengma_tv).performClick();
        // The code arrives asynchronously in the SMS log.
        AppRun.waitUntil("the SMS code", () -> LogIn.smsCode(phone) != null);
        type(register, R.id.zcmima, "abc12345");
        type(register, R.id.verification_yan, LogIn.smsCode(phone));
        // An invite code that does not exist must be refused, and the register screen must stay
        // open.
        type(register, R.id.verification_qing, "777777");
        AppRun.pause();
        register.findViewById(R.id.register).performClick();
        AppRun.waitUntil("the refusal", () -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        // 100001 is the invite code that the other tests use for their new users.
        type(register, R.id.verification_qing, "100001");
        AppRun.pause();
        register.findViewById(R.id.register).performClick();

        // A successful registration goes straight on to the name step.
        OutputNameActivity name = AppRun.next(startedFrom(register), OutputNameActivity.class);
        type(name, R.id.ydy1name, "王小明");
        name.findViewById(R.id.ydy1xiayibu).performClick();
        OutputEducationalBirthday steps = AppRun.next(startedFrom(name), OutputEducationalBirthday.class);

        steps.findViewById(R.id.ydy2touxiang).performClick();
        AppRun.tap(AppRun.dialog(), "从相册选择");
        Intent pick = shadowOf(steps).getNextStartedActivityForResult().intent;
        File photo = new File(steps.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 300x200 PNG is enough for the gallery and crop steps.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(steps).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(steps).getNextStartedActivityForResult().intent;
        UCropActivity cropper = AppRun.start(crop);
        AppRun.tap(cropper.getWindow().getDecorView(), "确定");
        shadowOf(steps).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Clears the recorded gallery and crop requests, so that the later wait for a started
        // screen succeeds only on the home screen.
        shadowOf(steps).clearNextStartedActivities();

        // The education list comes from the server, and a tap before it arrives may show no
        // dialog. So the tap is repeated, with a pause each time, until a dialog is showing.
        AppRun.waitUntil("the education list", () -> {
            AppRun.pause();
            steps.findViewById(R.id.ydy2xueli).performClick();
            return org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing();
        });
        // Accepts the list's default choice; the birthday dialog below is likewise confirmed with
        // its default date.
        AppRun.tap(AppRun.dialog(), "确定");
        AppRun.pause();
        steps.findViewById(R.id.ydy2shengri).performClick();
        AppRun.dialog().findViewById(R.id.date_picker_ok).performClick();
        AppRun.pause();
        steps.findViewById(R.id.ydy2wancheng).performClick();

        MainActivity main = AppRun.next(startedFrom(steps), MainActivity.class);
        AppRun.waitUntil("the drawer's profile", () -> "王小明".equals(((TextView) main.findViewById(R.id.grzxzhanghao)).getText().toString()));
        // phone.substring(7) keeps the last four of the 11 digits, so 13712345678 shows as
        // 137****5678.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), ((TextView) main.findViewById(R.id.shoujihao)).getText().toString());
    }

    @Test
    public void passwordLogInRefusesAWrongPasswordWithTheServersMessage() {
        LoginPasswordActivity login = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), LoginPasswordActivity.class));
        type(login, R.id.mmdlshurushouji, LogIn.PHONE);
        type(login, R.id.mmdlyanzhengma, "wrong1234");
        login.findViewById(R.id.mmdldenglu).performClick();
        AppRun.waitUntil("the refusal", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A refused log-in must leave the stored Login flag unset.
        assertFalse(prefs().getBoolean("Login", false));
    }

    @Test
    public void logInWithAnSmsCode() {
        String phone = LogIn.newUser("赵六");
        LoginActivity login = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.cell_phone_number, phone);
        // The code from any earlier send. Waiting for a different one makes sure the code read
        // next is the one this tap sent.
        String before = LogIn.smsCode(phone);
        login.findViewById(R.id.yanzhengma_tv).performClick();
        AppRun.waitUntil("the SMS code", () -> LogIn.smsCode(phone) != null && !LogIn.smsCode(phone).equals(before));
        // A code that is certain to be wrong: 111111 when the real code is 000000, and 000000
        // otherwise.
        type(login, R.id.verification_code, LogIn.smsCode(phone).equals("000000") ? "111111" : "000000");
        AppRun.pause();
        login.findViewById(R.id.login).performClick();
        AppRun.waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        type(login, R.id.verification_code, LogIn.smsCode(phone));
        AppRun.pause();
        login.findViewById(R.id.login).performClick();
        AppRun.next(startedFrom(login), MainActivity.class);
        // A log-in by SMS code sets the same Login flag as a log-in by password.
        assertTrue(prefs().getBoolean("Login", false));
    }

    @Test
    public void theScreensRefuseMistakesWithoutAsking() {
        RegisterActivity register = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        // Each row gives the phone, password, SMS code and invite code, then the toast expected.
        // One field in each row is wrong, so its message appears. "12345678" has no letter and
        // "abc1234" has only 7 characters.
        String[][] cases = {
                {"", "abc12345", "123456", "100001", "手机号不能为空！"},
                {"1234", "abc12345", "123456", "100001", "请输入正确的手机号！"},
                {"13711112222", "", "123456", "100001", "密码不能为空！"},
                {"13711112222", "12345678", "123456", "100001", "请输入的密码，不能小于8位，或者大于20位，并且必须是字母和数字组合！"},
                {"13711112222", "abc1234", "123456", "100001", "请输入的密码，不能小于8位，或者大于20位，并且必须是字母和数字组合！"},
                {"13711112222", "abc12345", "", "100001", "验证码不能为空！"},
                {"13711112222", "abc12345", "123456", "", "邀请码不能为空！"},
        };
        for (String[] c : cases) {
            type(register, R.id.zcshoujihao, c[0]);
            type(register, R.id.zcmima, c[1]);
            type(register, R.id.verification_yan, c[2]);
            type(register, R.id.verification_qing, c[3]);
            // The pause clears the click guard, so each round's tap is handled.
            AppRun.pause();
            register.findViewById(R.id.register).performClick();
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // No screen was started and no code was sent, so every refusal happened on the screen.
        assertNull(shadowOf(register).peekNextStartedActivity());
        assertNull(LogIn.smsCode("13711112222"));
        EditText password = register.findViewById(R.id.zcmima);
        password.setText("abc123");
        // "abc123" and the 15 pasted characters make 21, so the last character, "5", is dropped.
        password.getText().append("abcdefghij12345"); // a paste past the 20 limit is cut, not a crash
        assertEquals("abc123abcdefghij1234", password.getText().toString());

        // A password log-in with no password must also be refused on the screen, without starting
        // anything.
        LoginPasswordActivity login = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), LoginPasswordActivity.class));
        type(login, R.id.mmdlshurushouji, LogIn.PHONE);
        login.findViewById(R.id.mmdldenglu).performClick();
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void aStaleTokenSendsTheUserBackToLogIn() {
        // Seeds the preferences as if the user had logged in, but with a token the server will not
        // accept.
        prefs().edit().putString("baseTokenInfo", "{\"token\":\"stale\"}").putString("humanId", "2").putBoolean("Login", true).commit();
        OutputNameActivity name = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), OutputNameActivity.class));
        type(name, R.id.ydy1name, "王小明");
        name.findViewById(R.id.ydy1xiayibu).performClick();
        // The server's refusal of the token sends the user to the password log-in.
        AppRun.next(startedFrom(name), LoginPasswordActivity.class);

        ShadowToast.reset(); // the resume, reached with the same stale token, goes to log in as well
        NewResumeActivity resume = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), NewResumeActivity.class));
        AppRun.waitUntil("the refusal", () -> "身份认证过期,请登录".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.next(resume, LoginPasswordActivity.class);
    }

    @Test
    public void thePrivacyPageAndTheServiceAgreementOpen() {
        // Both the register screen and the password screen carry an agreement link, and each opens
        // a different screen.
        RegisterActivity register = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        register.findViewById(R.id.service_agreement_Password).performClick();
        RestActivity rest = AppRun.next(register, RestActivity.class);
        assertFalse(((TextView) rest.findViewById(R.id.iv_xiangqing)).getText().toString().isEmpty());

        LoginPasswordActivity login = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), LoginPasswordActivity.class));
        login.findViewById(R.id.service_agreement_Password).performClick();
        AppRun.next(login, SecurityActivity.class);
    }

    /**
     * The "setting" preferences file, where the app keeps its log-in state.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }
}
