/*
 * Receives JPush broadcasts and relays only custom messages: the message text is copied into a
 * local broadcast with action MESSAGE_RECEIVED_ACTION and extra KEY_MESSAGE. Every other push
 * action is ignored. Sending through the app's LocalBroadcastManager keeps the relayed message
 * inside this process.
 */
package com.ixleno.rulh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ixleno.rulh.board.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送自定义消息的接收者: 把消息内容(JSON)转给 MainActivity 的本地广播
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    //MainActivity 注册的 action 与 extra
    public static final String MESSAGE_RECEIVED_ACTION = "com.ywb.tuyue.ui.web.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // A broadcast without extras carries no message and is dropped.
        if (bundle == null) {
            return;
        }
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            Log.e(TAG, "接收到推送下来的自定义消息: " + message);
            Intent msgIntent = new Intent(MESSAGE_RECEIVED_ACTION);
            msgIntent.putExtra(KEY_MESSAGE, message);
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }
}
