/*
 * A message dialog whose title is fixed at construction and applied in builder(), so subclasses
 * reuse the whole layout by passing a different title. The details text and the close view both
 * dismiss by default. setLin swaps the details action for one that runs the caller's listener and
 * then dismisses. builder() must run before setMsg, setLin or show.
 */
package com.ixleno.rulh.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixleno.rulh.R;

/**
 * 推送消息对话框：消息内容，点“查看详情”跳到对应页面。
 */
public class AlertDialogMessage {

    private Context context;
    private Dialog dialog;
    private TextView txt_msg;
    private TextView lin;

    /**
     * Held until builder() runs, because the title view does not exist before the layout is set.
     */
    private final String title;

    public AlertDialogMessage(Context context) {
        this(context, "消息通知");
    }

    /** The same dialog under another title (the other message dialogs). */
    protected AlertDialogMessage(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    public AlertDialogMessage builder() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_alert_dialog_message);
        ((TextView) dialog.findViewById(R.id.message_txt_title)).setText(title);
        txt_msg = (TextView) dialog.findViewById(R.id.message_txt_msg);
        lin = (TextView) dialog.findViewById(R.id.message_lin);
        // The default details action only closes; setLin replaces it.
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

    public AlertDialogMessage setMsg(String msg) {
        txt_msg.setText(msg);
        return this;
    }

    /** 点击“查看详情”时先执行 listener，再关闭对话框 */
    public AlertDialogMessage setLin(final View.OnClickListener listener) {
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
