/*
 * Reuses the AlertDialogMessage dialog unchanged, passing only its own title.
 */
package com.ixleno.rulh.widget;

import android.content.Context;

/**
 * 推荐面试的赏金消息对话框。
 */
public class AlertDialogMianShi extends AlertDialogMessage {

    public AlertDialogMianShi(Context context) {
        super(context, "推荐进展");
    }
}
