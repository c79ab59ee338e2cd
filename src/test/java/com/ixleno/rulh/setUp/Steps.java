package com.ixleno.rulh.setUp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.login.LogIn;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the settings, credit and wallet tests do as a user: log in, wait for the drawer, tap. */
public final class Steps {
    private Steps() {
    }

    /** Logs in and waits until the home screen's drawer has loaded the account. */
    public static MainActivity home(String phone, String password) {
        MainActivity main = LogIn.as(phone, password);
        AppRun.waitUntil("the drawer's account", () -> prefs().getString("humanPhone", "").length() == 11);
        return main;
    }

    /** Taps a view of this screen, past the app's 500 ms click guard. */
    public static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    public static void tap(View view) {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        view.performClick();
        AppRun.idle(10);
    }

    /** Taps a view and opens the screen that the tap started. */
    public static <T extends Activity> T open(Activity from, int id, Class<T> expected) {
        tap(from, id);
        return AppRun.next(from, expected);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static void waitToast(String text) {
        AppRun.waitUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Makes this user a bole straight through the server (nickname and card picture), as the bole sign-up does. */
    public static void makeBole(String phone, String password, String name) {
        String login = LogIn.post("/loginuser/login", "{}", "userName=" + phone + "&password=" + password + "&userType=0");
        int data = login.indexOf("\"data\":") + 7;
        String token = login.substring(data, login.indexOf('}', data) + 1);
        try {
            LogIn.post("/person/bole/fistadd", token, "boleName=" + java.net.URLEncoder.encode(name, "UTF-8")
                    + "&imageName=bole.png&imageStr=" + java.net.URLEncoder.encode("iVBORw0KGgo=", "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /** How many SMS texts the stand-in's gateway log shows for this phone. */
    public static int texts(String phone) {
        try {
            java.nio.file.Path log = java.nio.file.Paths.get(System.getProperty("standin.sms"));
            int n = 0;
            if (java.nio.file.Files.exists(log)) {
                for (String line : java.nio.file.Files.readAllLines(log)) {
                    n += line.startsWith(phone + " ") ? 1 : 0;
                }
            }
            return n;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for one more text to this phone than before and returns its code. */
    public static String newCode(String phone, int before) {
        AppRun.waitUntil("an SMS code to " + phone, () -> texts(phone) > before);
        return LogIn.smsCode(phone);
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }
}
