/*
 * A dialog with a message line and a level line, both set through chained setters after builder();
 * its single button only closes it. builder() must be called before setMsg, setLv or show, which
 * rely on the dialog and views it creates.
 */
package com.ixleno.rulh.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixleno.rulh.R;

/**
 * 伯乐升级对话框：新等级和随升级获得的奖励。
 */
public class AlertDialogLV {

    private Context context;
    private Dialog dialog;
    private TextView txt_msg;
    private TextView txt_lv;

    public AlertDialogLV(Context context) {
        this.context = context;
    }

    public AlertDialogLV builder() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_alert_dialog_lv);
        txt_msg = (TextView) dialog.findViewById(R.id.lv_txt_msg);
        txt_lv = (TextView) dialog.findViewById(R.id.lv_txt_lv);
        // The OK button is not kept in a field; its only action is dismissing.
        dialog.findViewById(R.id.lv_btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialogLV setMsg(String msg) {
        txt_msg.setText(msg);
        return this;
    }

    public AlertDialogLV setLv(String lv) {
        txt_lv.setText(lv);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
