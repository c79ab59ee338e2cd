/*
 * Wraps the support library's LocalBroadcastManager as a lazily created singleton for the whole
 * process. registerReceiver, unregisterReceiver and sendBroadcast forward straight to it, so a
 * broadcast sent here reaches only receivers registered through the same manager.
 */
package com.ixleno.rulh.board;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Broadcasts inside the app (the push receiver to MainActivity), through the support library's
 * LocalBroadcastManager.
 */
public class LocalBroadcastManager {

    private static final Object mLock = new Object();
    private static LocalBroadcastManager mInstance;
    private final android.support.v4.content.LocalBroadcastManager manager;

    private LocalBroadcastManager(Context context) {
        manager = android.support.v4.content.LocalBroadcastManager.getInstance(context);
    }

    public static LocalBroadcastManager getInstance(Context context) {
        // The lock stops two first callers from each building an instance, and storing the
        // application context means the static field keeps no passed-in activity alive.
        synchronized (mLock) {
            if (mInstance == null) {
                mInstance = new LocalBroadcastManager(context.getApplicationContext());
            }
            return mInstance;
        }
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }

    public boolean sendBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
