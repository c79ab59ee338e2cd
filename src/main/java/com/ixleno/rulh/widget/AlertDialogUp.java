/*
 * A dialog with a message, a badge image and two buttons. builder() inflates the layout, finds the
 * views and wires both buttons to a shared listener that only dismisses. setButton and
 * setPositiveButton replace that listener with wrappers that run the caller's listener first, and
 * setboleImage picks the badge from the grade string. builder() must be called before any setter
 * or show().
 */
package com.ixleno.rulh.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleno.rulh.R;

/**
 * 伯乐等级变动对话框：勋章图、消息内容，“关闭”和“去看看”两个按钮。
 */
public class AlertDialogUp {

    private Context context;
    private Dialog dialog;
    private TextView txt_msg;
    private ImageView boleImage;
    private Button btn_neg;
    private Button btn_pos;

    public AlertDialogUp(Context context) {
        this.context = context;
    }

    public AlertDialogUp builder() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_alert_dialog_up);
        txt_msg = (TextView) dialog.findViewById(R.id.up_txt_msg);
        boleImage = (ImageView) dialog.findViewById(R.id.up_bole_image);
        btn_neg = (Button) dialog.findViewById(R.id.up_btn_neg);
        btn_pos = (Button) dialog.findViewById(R.id.up_btn_pos);
        // One listener object serves both buttons until a setter replaces one of them.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        btn_neg.setOnClickListener(close);
        btn_pos.setOnClickListener(close);
        return this;
    }

    public AlertDialogUp setTxt_msg(String msg) {
        txt_msg.setText(msg);
        return this;
    }

    /** “关闭”按钮 */
    public AlertDialogUp setButton(final View.OnClickListener listener) {
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; the dialog closes either way.
                if (listener != null) listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /** “去看看”按钮 */
    public AlertDialogUp setPositiveButton(final View.OnClickListener listener) {
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; the dialog closes either way.
                if (listener != null) listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /** 按伯乐等级（"1".."12"）显示对应的勋章 */
    public AlertDialogUp setboleImage(String boleGrade) {
        // 0 is not a valid resource ID, so it marks a grade with no badge.
        int res = 0;
        // A null grade becomes "" because switching on a null String throws NullPointerException;
        // "" matches no case.
        switch (boleGrade == null ? "" : boleGrade) {
            case "1": res = R.mipmap.yeyu3xunzhang; break;
            case "2": res = R.mipmap.yeyu2xunzhang; break;
            case "3": res = R.mipmap.yeyu1xunzhang; break;
            case "4": res = R.mipmap.zhiye3xunzhang; break;
            case "5": res = R.mipmap.zhiye2xunzhang; break;
            case "6": res = R.mipmap.zhiye1xunzhang; break;
            case "7": res = R.mipmap.dashi3xunzhang; break;
            case "8": res = R.mipmap.dashi2xuanzhang; break;
            case "9": res = R.mipmap.dashi1xunzhang; break;
            case "10": res = R.mipmap.chuanqi3xunzhang; break;
            case "11": res = R.mipmap.chuanqi2xunzhang; break;
            case "12": res = R.mipmap.chuanqi1xunzhang; break;
        }
        // Any grade outside "1".."12", such as "13" or "01", leaves res at 0 and hides the image,
        // including one shown by an earlier call.
        if (res != 0) {
            boleImage.setImageResource(res);
            boleImage.setVisibility(View.VISIBLE);
        } else {
            boleImage.setVisibility(View.GONE);
        }
        return this;
    }

    public void show() {
        dialog.show();
    }
}
