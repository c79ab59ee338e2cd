package com.ixleno.rulh.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixleno.rulh.R;

/**
 * 面试未到场的赏金消息对话框。
 */
public class AlertDialogMianShi_weidaochang {

    private Context context;
    private Dialog dialog;
    private TextView txt_msg;
    private TextView lin;

    public AlertDialogMianShi_weidaochang(Context context) {
        this.context = context;
    }

    public AlertDialogMianShi_weidaochang builder() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_alert_dialog_message);
        ((TextView) dialog.findViewById(R.id.message_txt_title)).setText("面试未到场");
        txt_msg = (TextView) dialog.findViewById(R.id.message_txt_msg);
        lin = (TextView) dialog.findViewById(R.id.message_lin);
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.message_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialogMianShi_weidaochang setMsg(String msg) {
        txt_msg.setText(msg);
        return this;
    }

    /** 点击“查看详情”时先执行 listener，再关闭对话框 */
    public AlertDialogMianShi_weidaochang setLin(final View.OnClickListener listener) {
        lin.setOnClickListener(new View.OnClickListener() {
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
