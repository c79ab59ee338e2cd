package com.ixleno.rulh.bolemy;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.bolemy.ui.BoleMyActivity;
import com.ixleno.rulh.login.LogIn;

import org.robolectric.RuntimeEnvironment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Users and boles for the talent-pool and team tests, made through the stand-in server; the way into the bole home. */
final class TeamPeople {
    /** The seeded partner 李伯乐 (bole "1", invite code 100001), who invited the seeded account. */
    static final String PARTNER = "13900000000";
    static final String PARTNER_PASSWORD = "inviter2024";

    private TeamPeople() {
    }

    /** A field of the user's profile (/human/basic/personal/get), e.g. inviteCode, humanId, boleId. */
    static String profile(String phone, String field) {
        String reply = LogIn.post("/human/basic/personal/get", LogIn.token(phone), "");
        int at = reply.indexOf("\"" + field + "\":\"") + field.length() + 4;
        return reply.substring(at, reply.indexOf('"', at));
    }

    /** Logs in, opens 我是伯乐 from the home screen and waits until the bole home has its profile. */
    static BoleMyActivity boleHome(String phone) {
        return boleHome(phone, LogIn.PASSWORD);
    }

    static BoleMyActivity boleHome(String phone, String password) {
        MainActivity main = LogIn.as(phone, password);
        TextView tobe = main.findViewById(R.id.tobeBole);
        AppRun.waitUntil("the profile", () -> tobe.getText().toString().equals("我是伯乐"));
        AppRun.pause();
        tobe.performClick();
        BoleMyActivity home = AppRun.next(main, BoleMyActivity.class);
        AppRun.waitUntil("the bole's profile", () -> !home.getSharedPreferences("setting", Context.MODE_PRIVATE)
                .getString("userRole", "").isEmpty());
        return home;
    }

    /** Taps an entry of the bole home (guarded click). */
    static void open(BoleMyActivity home, int id) {
        AppRun.pause();
        home.findViewById(id).performClick();
    }

    /** Waits until the list shows exactly n rows. */
    static void rows(ListView list, int n) {
        AppRun.waitUntil(n + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == n);
    }

    /** The row view at position (made by the list's adapter). */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Puts candidates into the bole's talent pool the way it happens: each asks the bole for help, the bole
     * accepts each request.
     */
    static void pool(String bolePhone, String... candidates) {
        String boleId = profile(bolePhone, "boleId");
        for (String c : candidates) {
            ok(LogIn.post("/person/job/bole/help", LogIn.token(c), "boleId=" + boleId));
        }
        String requests = LogIn.post("/person/bole/helpnum", LogIn.token(bolePhone), "boleId=" + boleId + "&pageNumber=1");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"boleHelpId\":\"([^\"]+)\"").matcher(requests);
        while (m.find()) {
            ok(LogIn.post("/person/bole/isnothelp", LogIn.token(bolePhone), "boleHelpId=" + m.group(1) + "&boleAccept=1"));
        }
    }

    static void ok(String reply) {
        if (!reply.contains("\"state\":\"0\"")) {
            throw new AssertionError(reply);
        }
    }

    /** Pulls the refresh layout down (refresh) or up (load more) with a finger. */
    static void pull(View layout, boolean down) {
        long t = android.os.SystemClock.uptimeMillis();
        float from = down ? 100 : 500;
        float to = down ? 500 : 100;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], 50, i == 0 ? from : to, 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** The shown fragment of this class, looked for among the screen's fragments and theirs. */
    static <T extends android.support.v4.app.Fragment> T fragment(android.support.v4.app.FragmentManager fm, Class<T> cls) {
        for (android.support.v4.app.Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Waits until the newest dialog shows a text that is exactly this. */
    static void waitDialog(String text) {
        AppRun.waitUntil("a dialog reading " + text, () -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && has(d.getWindow().getDecorView(), text);
        });
    }

    static boolean has(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (has(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
