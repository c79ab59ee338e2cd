package com.ixleno.rulh.widget;

import android.content.Context;

/**
 * 等级变动消息对话框：消息内容，点“查看详情”执行传入的操作。
 */
public class AlertDialogUpMessage extends AlertDialogMessage {

    /**
     * Reuses the AlertDialogMessage dialog unchanged, supplying only its own title.
     */
    public AlertDialogUpMessage(Context context) {
        super(context, "等级通知");
    }
}
