/*
 * Checks three settings behaviours. The sound switch is saved in the "setting" preferences,
 * applied to JPush's default notification builder and shown again when settings reopen. Logging
 * out clears the session, stops JPush and hides the rows that need an account. The about screen
 * shows the version. The builder is read from JPushInterface's private field by reflection, and
 * the stop flag from the "JPush" preferences it writes.
 */
package com.ixleno.rulh.setUp;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.login.LogIn;
import com.ixleno.rulh.login.ui.LoginPasswordActivity;
import com.ixleno.rulh.setUp.ui.AboutUsActivity;
import com.ixleno.rulh.setUp.ui.SetUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SetUpTest {

    @Test
    public void thePushSoundSwitchIsSavedSetOnJPushAndShownAgain() throws Exception {
        MainActivity main = Steps.home(LogIn.PHONE, LogIn.PASSWORD);
        SetUpActivity setUp = Steps.open(main, R.id.shzhi, SetUpActivity.class);
        // The masked phone shows that the settings screen has loaded the logged-in account.
        assertEquals("138****0001", Steps.text(setUp, R.id.genhuanshoujihao));
        Switch sound = (Switch) setUp.findViewById(R.id.txszdakai_fangshi);
        assertTrue(sound.isChecked());

        sound.performClick();
        Steps.waitToast("已关闭");
        assertFalse(Steps.prefs().getBoolean("setSoundAndVibrate", true));
        // JPushInterface has no getter for defaultBuilder, so reflection reads the builder the app
        // last set; get(null) works because the field is static.
        java.lang.reflect.Field f = JPushInterface.class.getDeclaredField("defaultBuilder");
        f.setAccessible(true);
        // With sound off, only DEFAULT_LIGHTS may remain in the defaults, so sound and vibration
        // are both cleared.
        assertEquals(Notification.DEFAULT_LIGHTS, ((BasicPushNotificationBuilder) f.get(null)).notificationDefaults);

        // A new SetUpActivity must read the switch state back from what was saved, here unchecked.
        SetUpActivity again = Steps.open(main, R.id.shzhi, SetUpActivity.class);
        assertFalse(((Switch) again.findViewById(R.id.txszdakai_fangshi)).isChecked());
    }

    @Test
    public void logOutClearsTheSessionAndTheHomeAndSettingsShowTheLoggedOutState() {
        MainActivity main = Steps.home(LogIn.PHONE, LogIn.PASSWORD);
        // threeName is seeded so the test can show that log-out clears it too.
        Steps.prefs().edit().putString("threeName", "Java").commit();
        SetUpActivity setUp = Steps.open(main, R.id.shzhi, SetUpActivity.class);
        Steps.tap(setUp, R.id.sxyxbg2_tuichu);
        AppRun.waitUntil("the log-out answer", setUp::isFinishing);
        // Log-out must lead to the password log-in screen.
        AppRun.next(setUp, LoginPasswordActivity.class);
        assertFalse(Steps.prefs().getBoolean("Login", true));
        assertTrue(Steps.prefs().getBoolean("OUT", false));
        // An empty JSON object is expected, so a removed key, read back as the default "", would
        // fail this check.
        assertEquals("{}", Steps.prefs().getString("baseTokenInfo", ""));
        assertEquals("", Steps.prefs().getString("threeName", ""));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("JPush", Context.MODE_PRIVATE).getBoolean("stopped", false));

        // A home screen and settings screen created after log-out must hide the invite view and
        // the phone, feedback and log-out rows.
        MainActivity home = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertEquals(View.GONE, home.findViewById(R.id.yaoqing).getVisibility());
        SetUpActivity loggedOut = Steps.open(home, R.id.shzhi, SetUpActivity.class);
        assertEquals(View.GONE, loggedOut.findViewById(R.id.genghuanshoujihao_11).getVisibility());
        assertEquals(View.GONE, loggedOut.findViewById(R.id.sxyxxzyq).getVisibility());
        assertEquals(View.GONE, loggedOut.findViewById(R.id.sxyxbg2_tuichu).getVisibility());
    }

    @Test
    public void aboutUsShowsTheAppVersion() {
        // Started without logging in, because the version needs no account.
        MainActivity main = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        SetUpActivity setUp = Steps.open(main, R.id.shzhi, SetUpActivity.class);
        AboutUsActivity about = Steps.open(setUp, R.id.sxyxxzyq_guanyuwomen, AboutUsActivity.class);
        assertEquals("1.0", Steps.text(about, R.id.version_tv));
    }
}
