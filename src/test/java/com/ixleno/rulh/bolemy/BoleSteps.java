package com.ixleno.rulh.bolemy;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.bolemy.ui.BoleMyActivity;
import com.ixleno.rulh.login.LogIn;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Steps of the bole-home tests: the bole home reached from the launcher, users made through the server. */
final class BoleSteps {

    private BoleSteps() {
    }

    /** Logs in, taps "我是伯乐" on the home screen and waits until the bole home shows the counters. */
    static BoleMyActivity open(String phone, String password) {
        MainActivity main = LogIn.as(phone, password);
        TextView tobe = main.findViewById(R.id.tobeBole);
        AppRun.waitUntil("the profile", () -> tobe.getText().toString().equals("我是伯乐"));
        AppRun.pause();
        tobe.performClick();
        BoleMyActivity home = AppRun.next(main, BoleMyActivity.class);
        TextView tasks = home.findViewById(R.id.text4);
        AppRun.waitUntil("the bole home", () -> tasks.getText().toString().contains("/"));
        return home;
    }

    static BoleMyActivity seeded() {
        return open(LogIn.PHONE, LogIn.PASSWORD);
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a view of the screen (after the click guard's interval). */
    static void tap(android.app.Activity a, int id) {
        AppRun.pause();
        a.findViewById(id).performClick();
    }

    /** A finger drag over the view, as the pull-to-refresh and load-more take it. */
    static void drag(View view, float fromY, float toY) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 5, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, x, toY, 0));
    }

    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        return fragment(a.getSupportFragmentManager(), cls);
    }

    /** Waits until the list shows at least n rows (the list screens ask 700 ms after showing). */
    static void rows(ListView list, int n) {
        AppRun.waitUntil(n + " rows", () -> {
            AppRun.idle(100);
            return list.getAdapter() != null && list.getAdapter().getCount() >= n;
        });
    }

    /** The row view at position, made by the list's adapter. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The row whose texts contain this text. */
    static View row(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = row(list, i);
            if (texts(v).contains(text)) {
                return v;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The bole id of this user, as the profile answers it. */
    static String boleId(String phone) {
        String reply = LogIn.post("/human/basic/personal/get", LogIn.token(phone), "");
        int at = reply.indexOf("\"boleId\":\"") + 10;
        return reply.substring(at, reply.indexOf('"', at));
    }

    /** This user asks that bole to find a job (the bole hall's "帮我找工作"). */
    static void askHelp(String phone, String boleId) {
        String reply = LogIn.post("/person/job/bole/help", LogIn.token(phone), "boleId=" + boleId);
        if (!reply.contains("\"state\":\"0\"")) {
            throw new AssertionError(reply);
        }
    }

}
