package com.ixleno.rulh.quanzhi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.ixleno.rulh.AppRun;
import com.ixleno.rulh.MainActivity;
import com.ixleno.rulh.R;
import com.ixleno.rulh.base.BaseActivity;
import com.ixleno.rulh.quanzhi.bean.GETJOBLISTINFORMATION;
import com.ixleno.rulh.quanzhi.ui.FullTimeListActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What the full-time job tests do as a user: open the home screen and the job list, tap, pull, read rows. */
final class JobSteps {
    private JobSteps() {
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    /** The home screen as the launcher leaves it for a visitor who has not logged in. */
    static MainActivity home() {
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Taps past the app's 500 ms click guard. */
    static void tap(View view) {
        AppRun.pause();
        view.performClick();
        AppRun.idle(10);
    }

    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    static <T extends Activity> T open(Activity from, int id, Class<T> expected) {
        tap(from, id);
        return AppRun.next(from, expected);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits until the loading dialog that this screen showed last has been dismissed (its call has answered). */
    static void loaded(BaseActivity screen, String what) {
        AppRun.waitUntil(what, () -> screen.dialog == null || !screen.dialog.isShowing());
    }

    /** Waits for a dialog that reads this text and taps the text's button. */
    static void answer(String title, String button) {
        AppRun.waitUntil("the dialog " + title, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && reads(d.getWindow().getDecorView(), title);
        });
        AppRun.tap(AppRun.dialog(), button);
    }

    static boolean reads(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (reads(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The job list from the home screen's full-time entry, with its first page loaded. */
    static FullTimeListActivity list(MainActivity main) {
        FullTimeListActivity list = open(main, R.id.shouyeqzbljsicon, FullTimeListActivity.class);
        loaded(list, "the job list");
        return list;
    }

    /** The rows of the list under this id, as "position@area". */
    static List<String> rows(Activity list, int listId) {
        ListView view = list.findViewById(listId);
        List<String> out = new ArrayList<>();
        for (int i = 0; view.getAdapter() != null && i < view.getAdapter().getCount(); i++) {
            GETJOBLISTINFORMATION.DataEntity.ContentEntity row = (GETJOBLISTINFORMATION.DataEntity.ContentEntity) view.getAdapter().getItem(i);
            out.add(row.getJobPosition());
        }
        return out;
    }

    /** Pulls a refresh layout down (refresh) or up (load more) as a finger would. */
    static void pull(MaterialRefreshLayout layout, boolean down) {
        ListView list = (ListView) layout.getChildAt(0);
        list.setSelection(down ? 0 : list.getCount() - 1);
        AppRun.idle(100);
        long t = SystemClock.uptimeMillis();
        float from = 400;
        float to = down ? 1000 : -200;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 6; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, from + (to - from) * i / 6, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, to, 0));
        AppRun.idle(10);
    }
}
