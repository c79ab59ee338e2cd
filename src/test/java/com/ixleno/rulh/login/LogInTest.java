package com.ixleno.rulh.login;

import android.content.Context;

import com.ixleno.rulh.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LogInTest {

    @Test
    public void aKnownAccountReachesTheHomeScreenLoggedIn() {
        MainActivity main = LogIn.asSeeded();
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("Login", false));
        assertEquals("2", prefs.getString("humanId", ""));
    }
}
