/*
 * Reuses the AlertDialogMessage dialog unchanged, passing only its own title.
 */
package com.ixleno.rulh.widget;

import android.content.Context;

/**
 * 推荐成功的赏金消息对话框。
 */
public class AlertDialogMianShi_bingo extends AlertDialogMessage {

    public AlertDialogMianShi_bingo(Context context) {
        super(context, "推荐成功");
    }
}
