/*
 * Drives the feedback screen from its two entry points and checks what a submit does. Text in the
 * content field finishes the screen with a thank-you toast. Text made only of spaces keeps the
 * screen open and shows a prompt toast.
 */
package com.ixleno.rulh.setUp;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.login.LogIn;
import com.ixleno.rulh.setUp.ui.FeedbackHasBeenSuggestedActivity;
import com.ixleno.rulh.setUp.ui.SetUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void feedbackIsSentFromTheSettings() {
        MainActivity main = Steps.home(LogIn.PHONE, LogIn.PASSWORD);
        SetUpActivity setUp = Steps.open(main, R.id.shzhi, SetUpActivity.class);
        // Here the screen is reached through settings; the second test opens the same activity
        // straight from a home-screen view.
        FeedbackHasBeenSuggestedActivity feedback = Steps.open(setUp, R.id.sxyxxzyq_fankui, FeedbackHasBeenSuggestedActivity.class);
        Steps.type(feedback, R.id.fankui_content, "职位列表希望能按薪资排序");
        Steps.tap(feedback, R.id.tijiao);
        // The toast is read only once the screen is finishing, so the assertion sees the toast
        // shown with the result.
        AppRun.waitUntil("the feedback answer", feedback::isFinishing);
        assertEquals("提交成功,感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackIsRefused() {
        MainActivity main = Steps.home(LogIn.PHONE, LogIn.PASSWORD);
        FeedbackHasBeenSuggestedActivity feedback = Steps.open(main, R.id.shouyeqzbljsicon1, FeedbackHasBeenSuggestedActivity.class);
        // Three spaces, so the test expects input made only of spaces to count as empty, not just
        // the empty string.
        Steps.type(feedback, R.id.fankui_content, "   ");
        Steps.tap(feedback, R.id.tijiao);
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        // Idling half a second gives a late finish time to happen before the test asserts that the
        // screen stayed open.
        AppRun.idle(500);
        assertFalse(feedback.isFinishing());
    }
}
