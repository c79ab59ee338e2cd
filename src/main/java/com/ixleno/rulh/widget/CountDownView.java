/*
 * Shows a seconds countdown as "HH:mm:ss", with a day count in front when a day or more remains,
 * redrawing once a second through a main-thread Handler. setStopTime seeds the remaining seconds.
 * The tick Runnable redraws, decrements and reposts itself until the count reaches zero. Attaching
 * to a window starts ticking and detaching removes the pending tick, so the count pauses while
 * detached and later resumes from the stored value, not from real time.
 */
package com.ixleno.rulh.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 截止时间倒计时：setStopTime 给出服务器当前时间和截止时间（秒），每秒刷新剩余的“天 时:分:秒”。
 */
public class CountDownView extends TextView {

    /**
     * -1 means setStopTime has not run yet, and start() then does nothing.
     */
    private long remaining = -1; // 剩余秒数
    private Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Ends the chain without reposting once the given Activity is finishing. A null
            // Activity never stops it here.
            if (activity != null && activity.isFinishing()) {
                return;
            }
            showRemaining();
            // When remaining reaches 0, that zero has just been shown and no further tick is
            // posted.
            if (remaining > 0) {
                remaining--;
                handler.postDelayed(this, 1000);
            }
        }
    };

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param nowSecond  服务器当前时间（秒）
     * @param stopSecond 截止时间（秒）
     */
    public void setStopTime(long nowSecond, long stopSecond, Activity activity) {
        this.activity = activity;
        // A stop time already in the past gives 0, shown as 00:00:00.
        this.remaining = Math.max(0, stopSecond - nowSecond);
        showRemaining();
        // When the view is not yet attached, onAttachedToWindow starts ticking later.
        if (isAttachedToWindow()) {
            start();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
    }

    private void start() {
        if (remaining < 0) return;
        // Removing the tick first keeps a single tick chain, so a repeated setStopTime or a
        // reattach does not make the countdown run faster.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    private void showRemaining() {
        long s = Math.max(0, remaining);
        long day = s / 86400;
        // Example: 90,061 s gives 1 day, 1 h, 1 min and 1 s, shown as "1天 01:01:01".
        long hour = s % 86400 / 3600;
        long min = s % 3600 / 60;
        long sec = s % 60;
        if (day > 0) {
            setText(String.format(Locale.CHINA, "%d天 %02d:%02d:%02d", day, hour, min, sec));
        } else {
            setText(String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, sec));
        }
    }
}
