/*
 * Reuses the AlertDialogMessage dialog unchanged, supplying only its own title.
 */
package com.ixleno.rulh.widget;

import android.content.Context;

/**
 * 面试未到场的赏金消息对话框。
 */
public class AlertDialogMianShi_weidaochang extends AlertDialogMessage {

    public AlertDialogMianShi_weidaochang(Context context) {
        super(context, "面试未到场");
    }
}
