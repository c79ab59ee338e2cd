/*
 * A chained alert dialog. builder() inflates the layout and finds the title, message and two
 * buttons; setTitle, setMsg and the button setters then change them, and show() displays the
 * dialog. builder() must come first because every other method uses the views it finds.
 */
package com.ixleno.rulh.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ixleno.rulh.R;

/**
 * 提示对话框：标题、内容、确定/取消两个按钮，链式设置。
 */
public class AlertDialog {

    private Context context;
    private Dialog dialog;
    private TextView txt_title;
    private TextView txt_msg;
    private Button btn_neg;
    private Button btn_pos;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_alert_dialog);
        txt_title = (TextView) dialog.findViewById(R.id.alert_txt_title);
        txt_msg = (TextView) dialog.findViewById(R.id.alert_txt_msg);
        btn_neg = (Button) dialog.findViewById(R.id.alert_btn_neg);
        btn_pos = (Button) dialog.findViewById(R.id.alert_btn_pos);
        // Until configured, only the message and the positive button show; the title and the
        // negative button stay hidden.
        txt_title.setVisibility(View.GONE);
        btn_neg.setVisibility(View.GONE);
        // The default positive action just closes, so the dialog can be dismissed even if
        // setPositiveButton is never called.
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialog setTitle(String title) {
        txt_title.setText(title);
        txt_title.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txt_msg.setText(msg);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        btn_pos.setText(text);
        // Replaces the default listener; the caller's listener, which may be null, runs before the
        // dialog closes.
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        btn_neg.setText(text);
        // The negative button appears only once this is called.
        btn_neg.setVisibility(View.VISIBLE);
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
