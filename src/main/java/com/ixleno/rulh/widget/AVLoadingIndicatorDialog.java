/*
 * A dialog without a title bar whose layout is set in the constructor, so setMessage can change
 * the text line at any time after construction.
 */
package com.ixleno.rulh.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.ixleno.rulh.R;

/**
 * 加载中对话框：转圈的进度条加一行提示文字。
 */
public class AVLoadingIndicatorDialog extends Dialog {

    private TextView message;

    public AVLoadingIndicatorDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_avloading_indicator_dialog);
        message = (TextView) findViewById(R.id.avloading_message);
    }

    public void setMessage(String msg) {
        message.setText(msg);
    }
}
