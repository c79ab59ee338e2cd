package com.ixleno.rulh.login;

import android.content.Intent;
import android.widget.EditText;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.login.ui.LoginPasswordActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Scanner;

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

    /** The last SMS code that the stand-in's gateway log shows for this phone. */
    public static String smsCode(String phone) {
        try {
            String code = null;
            java.nio.file.Path log = Paths.get(System.getProperty("standin.sms"));
            if (!Files.exists(log)) {
                return null;
            }
            for (String line : Files.readAllLines(log)) {
                if (line.startsWith(phone + " ")) {
                    code = line.substring(phone.length() + 1).trim();
                }
            }
            return code;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A phone number no user has yet. */
    public static String newPhone() {
        return "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
    }

    /** A 1x1 PNG, as an avatar upload. */
    public static final String AVATAR = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    public static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /** The token info that logging in with this account gives, as the app keeps it and sends it back. */
    public static String token(String phone, String password) {
        String login = post("/loginuser/login", "{}", "userName=" + phone + "&password=" + password + "&userType=0");
        int at = login.indexOf("\"data\":") + 7;
        return login.substring(at, login.indexOf('}', at) + 1);
    }

    public static String token(String phone) {
        return token(phone, PASSWORD);
    }

    /**
     * Registers a new user straight through the server (code, register with this invite code, name), as the
     * register screen does; returns its phone. Its password is PASSWORD.
     */
    public static String newUser(String name, String inviteCode) {
        String phone = newPhone();
        post("/loginuser/code/get", "{}", "userName=" + phone);
        post("/loginuser/human/register/user", "{}", "userName=" + phone + "&password=" + PASSWORD
                + "&verifyCode=" + smsCode(phone) + "&pUserCode=" + inviteCode + "&userType=0");
        post("/loginuser/first/human", token(phone), "humanName=" + enc(name) + "&humanSex=0");
        return phone;
    }

    /** A new user invited by 李伯乐 (invite code 100001). */
    public static String newUser(String name) {
        return newUser(name, "100001");
    }

    /** A user registered with this invite code who has become a bole (the bole card's first add); returns the phone. */
    public static String newBole(String name, String inviteCode) {
        String phone = newUser(name, inviteCode);
        String reply = post("/person/bole/fistadd", token(phone), "imageStr=" + enc(AVATAR)
                + "&imageName=a.png&boleName=" + enc(name));
        if (!reply.contains("\"state\":\"0\"")) {
            throw new AssertionError(reply);
        }
        return phone;
    }

    public static String newBole(String name) {
        return newBole(name, "100001");
    }

    /** Posts a form to the stand-in server (through the JVM's proxy settings) and returns the reply. */
    public static String post(String path, String token, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://api.example" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("baseTokenInfo", token);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return s.hasNext() ? s.next() : "";
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** What the server answers to a GET of this address (a page that the web screen loads), through the proxy. */
    public static String page(String url) {
        try (Scanner s = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in with the seeded account. */
    public static MainActivity asSeeded() {
        return as(PHONE, PASSWORD);
    }
}
