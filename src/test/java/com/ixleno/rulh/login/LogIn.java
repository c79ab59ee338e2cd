package com.ixleno.rulh.login;

import android.content.Intent;
import android.widget.EditText;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.login.ui.LoginPasswordActivity;

import org.robolectric.RuntimeEnvironment;

/** Logs in as a user would: the password screen, phone and password, the log-in button, the home screen. */
public final class LogIn {
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "rulh2024";

    private LogIn() {
    }

    /** Logs in with this account and returns the home screen that the log-in opens. */
    public static MainActivity as(String phone, String password) {
        LoginPasswordActivity login = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), LoginPasswordActivity.class));
        ((EditText) login.findViewById(R.id.mmdlshurushouji)).setText(phone);
        ((EditText) login.findViewById(R.id.mmdlyanzhengma)).setText(password);
        login.findViewById(R.id.mmdldenglu).performClick();
        AppRun.waitUntil("the log-in answer", login::isFinishing);
        return AppRun.next(login, MainActivity.class);
    }

    /** Logs in with the seeded account. */
    public static MainActivity asSeeded() {
        return as(PHONE, PASSWORD);
    }
}
