/*
 * Checks two rules that every screen relies on. After a log-in, the stored token info and user id
 * can be read back through SharedPrefer. The app handles only the first of two taps that come
 * within half a second.
 */
package com.ixleno.rulh.login;

import android.content.Intent;
import android.widget.EditText;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.R;
import com.ixleno.rulh.login.ui.RegisterActivity;
import com.ixleno.rulh.utils.SharedPrefer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules under every screen: what log-in stores for the others, and the click guard. */
@RunWith(RobolectricTestRunner.class)
public class LogInTest {

    @Test
    public void theOtherScreensReadTheTokenAndUserThatLogInStored() {
        LogIn.asSeeded();
        assertTrue(SharedPrefer.getBaseTokenInfo().contains("\"token\""));
        // "2" is the user id of the seeded account.
        assertEquals("2", SharedPrefer.getHumanId());
    }

    @Test
    public void aSecondTapWithinHalfASecondIsDropped() {
        // An empty phone makes every handled tap show exactly one toast, so the toast count equals
        // the number of taps the app handled.
        RegisterActivity register = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        ((EditText) register.findViewById(R.id.zcshoujihao)).setText("");
        register.findViewById(R.id.register).performClick();
        // An immediate second tap is dropped.
        register.findViewById(R.id.register).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        // After the pause, a tap is handled again.
        AppRun.pause();
        register.findViewById(R.id.register).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
