/*
 * Reuses the AlertDialogMessage dialog unchanged, supplying only its own title.
 */
package com.ixleno.rulh.widget;

import android.content.Context;

/**
 * 面试未完成的赏金消息对话框。
 */
public class AlertDialogMianShi_weiwancheng extends AlertDialogMessage {

    public AlertDialogMianShi_weiwancheng(Context context) {
        super(context, "面试未完成");
    }
}
