/*
 * Changes a logged-in user's password from the settings screen, confirming it with a text code,
 * and then tries to log in with the old and the new password. A second test checks that an empty
 * or weak new password is refused before any code is sent. Texts are counted per phone, so a count
 * taken before a request is used to find the new code, or to show that no code went out.
 */
package com.ixleno.rulh.setUp;

import android.app.Dialog;
import android.content.Intent;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.login.LogIn;
import com.ixleno.rulh.login.ui.LoginPasswordActivity;
import com.ixleno.rulh.setUp.ui.ChangePasswordActivity;
import com.ixleno.rulh.setUp.ui.SetUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    @Test
    public void theNewPasswordLogsInAndTheOldOneNoLonger() {
        String phone = LogIn.newUser("改密码");
        MainActivity main = Steps.home(phone, LogIn.PASSWORD);
        SetUpActivity setUp = Steps.open(main, R.id.shzhi, SetUpActivity.class);
        ChangePasswordActivity change = Steps.open(setUp, R.id.sxyxxzyq, ChangePasswordActivity.class);
        // The screen shows the bound phone masked: the first three digits, four stars, then
        // everything from index 7, so an 11-digit number keeps its first three and last four
        // digits.
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        AppRun.waitUntil("the bound phone", () -> masked.equals(Steps.text(change, R.id.genhuanshou_change_password)));

        Steps.type(change, R.id.shuruxinxidemima, "newPass2025");
        // Counting the texts before the request lets newCode pick out the code sent after it.
        int texts = Steps.texts(phone);
        Steps.tap(change, R.id.huoquyanzhengma_changed);
        Steps.type(change, R.id.xgmmyzmicon, Steps.newCode(phone, texts));
        Steps.tap(change, R.id.qzzwxqtoudi);
        // The success dialog is recognised by its mmxgcganniu button, because another dialog may
        // be the latest one in the meantime.
        AppRun.waitUntil("the success dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.mmxgcganniu) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.mmxgcganniu).performClick();
        AppRun.next(change, LoginPasswordActivity.class);
        // The default of true makes this pass only if Login was written as false.
        assertFalse(Steps.prefs().getBoolean("Login", true));

        LoginPasswordActivity old = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), LoginPasswordActivity.class));
        Steps.type(old, R.id.mmdlshurushouji, phone);
        Steps.type(old, R.id.mmdlyanzhengma, LogIn.PASSWORD);
        Steps.tap(old, R.id.mmdldenglu);
        // The old password is refused and the log-in screen stays open.
        Steps.waitToast("手机号或密码错误");
        assertFalse(old.isFinishing());
        Steps.type(old, R.id.mmdlyanzhengma, "newPass2025");
        Steps.tap(old, R.id.mmdldenglu);
        AppRun.waitUntil("the log-in with the new password", old::isFinishing);
        // The default of false makes this pass only if the new log-in wrote Login as true.
        assertTrue(Steps.prefs().getBoolean("Login", false));
    }

    @Test
    public void anEmptyOrWeakNewPasswordIsRefusedBeforeAnyCodeIsSent() {
        MainActivity main = Steps.home(LogIn.PHONE, LogIn.PASSWORD);
        SetUpActivity setUp = Steps.open(main, R.id.shzhi, SetUpActivity.class);
        ChangePasswordActivity change = Steps.open(setUp, R.id.sxyxxzyq, ChangePasswordActivity.class);
        AppRun.waitUntil("the bound phone", () -> Steps.text(change, R.id.genhuanshou_change_password).length() == 11);
        int texts = Steps.texts(LogIn.PHONE);

        Steps.tap(change, R.id.huoquyanzhengma_changed);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        // Letters only, digits only, and too short: each must be refused both when asking for a
        // code and when submitting with a code typed in.
        for (String weak : new String[]{"abcdefgh", "12345678", "ab12"}) {
            Steps.type(change, R.id.shuruxinxidemima, weak);
            Steps.tap(change, R.id.huoquyanzhengma_changed);
            // The two refusals differ: the submit text ends with 组合 and the code button's text
            // does not.
            assertEquals(weak, "请输入的密码，不能小于8位，或者大于20位，并且必须是字母和数字", ShadowToast.getTextOfLatestToast());
            Steps.type(change, R.id.xgmmyzmicon, "123456");
            Steps.tap(change, R.id.qzzwxqtoudi);
            assertEquals(weak, "请输入的密码，不能小于8位，或者大于20位，并且必须是字母和数字组合", ShadowToast.getTextOfLatestToast());
        }
        // One second gives any code that was sent time to arrive before the counts are compared.
        AppRun.idle(1000);
        // An unchanged count shows that no code was sent for any of the refused passwords.
        assertEquals(texts, Steps.texts(LogIn.PHONE));
        assertFalse(change.isFinishing());
    }
}
