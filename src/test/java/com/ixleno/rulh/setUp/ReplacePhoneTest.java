/*
 * Tests changing the account's phone in settings. A fresh phone with its SMS code replaces the
 * stored phone and works for the next log-in. The current phone is refused both when asking for a
 * code and when submitting, and no SMS is sent for it.
 */
package com.ixleno.rulh.setUp;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.login.LogIn;
import com.ixleno.rulh.setUp.ui.ReplaceOfMobilePhonesActivity;
import com.ixleno.rulh.setUp.ui.SetUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ReplacePhoneTest {

    @Test
    public void aNewPhoneWithItsCodeBecomesTheLogInPhone() {
        String phone = LogIn.newUser("换手机");
        MainActivity main = Steps.home(phone, LogIn.PASSWORD);
        SetUpActivity setUp = Steps.open(main, R.id.shzhi, SetUpActivity.class);
        ReplaceOfMobilePhonesActivity replace = Steps.open(setUp, R.id.genghuanshoujihao_11, ReplaceOfMobilePhonesActivity.class);
        // Masks the middle four digits as the screen does; for an 11-digit phone, 13812345678
        // becomes 138****5678, since substring(7) keeps the last four.
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        AppRun.waitUntil("the current phone", () -> masked.equals(Steps.text(replace, R.id.genhuanshou_dangqianPhone)));

        String newPhone = LogIn.newPhone();
        Steps.type(replace, R.id.qingshuruxinhoujihao, newPhone);
        Steps.tap(replace, R.id.yanzhengma_tv);
        // before is 0 because the new phone has had no texts yet; newCode waits until the SMS log
        // has a line for it, then reads the code.
        Steps.type(replace, R.id.yanzhengma, Steps.newCode(newPhone, 0));
        Steps.tap(replace, R.id.xgsjanniu);
        AppRun.waitUntil("the change", replace::isFinishing);
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        // The stored humanPhone must change as soon as the screen finishes.
        assertEquals(newPhone, Steps.prefs().getString("humanPhone", ""));

        // Logging in with the new phone and the unchanged password must succeed and leave the new
        // phone stored.
        Steps.home(newPhone, LogIn.PASSWORD);
        assertEquals(newPhone, Steps.prefs().getString("humanPhone", ""));
    }

    @Test
    public void theSamePhoneAsNowIsRefused() {
        MainActivity main = Steps.home(LogIn.PHONE, LogIn.PASSWORD);
        SetUpActivity setUp = Steps.open(main, R.id.shzhi, SetUpActivity.class);
        ReplaceOfMobilePhonesActivity replace = Steps.open(setUp, R.id.genghuanshoujihao_11, ReplaceOfMobilePhonesActivity.class);
        AppRun.waitUntil("the current phone", () -> "138****0001".equals(Steps.text(replace, R.id.genhuanshou_dangqianPhone)));
        // Counts this phone's lines in the SMS log now, so the final check can show that neither
        // tap sent a text.
        int texts = Steps.texts(LogIn.PHONE);

        Steps.type(replace, R.id.qingshuruxinhoujihao, LogIn.PHONE);
        Steps.tap(replace, R.id.yanzhengma_tv);
        assertEquals("号码相同,请重新输入！", ShadowToast.getTextOfLatestToast());
        // The code is arbitrary; the same-phone toast is still expected on submit, before any code
        // is accepted.
        Steps.type(replace, R.id.yanzhengma, "123456");
        Steps.tap(replace, R.id.xgsjanniu);
        assertEquals("号码相同,请重新输入！", ShadowToast.getTextOfLatestToast());
        // A second of idling lets any pending SMS request complete before the count is compared.
        AppRun.idle(1000);
        assertEquals(texts, Steps.texts(LogIn.PHONE));
        assertFalse(replace.isFinishing());
    }
}
