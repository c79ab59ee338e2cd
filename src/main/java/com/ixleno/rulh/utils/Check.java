package com.ixleno.rulh.utils;

/**
 * Click guard: callers write {@code if (!Check.isFastClick()) return;}.
 */
public class Check {
    /** Clicks closer together than this are dropped. */
    private static final int MIN_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * @return true when the click may go ahead, false when it follows the last one too closely
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) < MIN_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }
}
