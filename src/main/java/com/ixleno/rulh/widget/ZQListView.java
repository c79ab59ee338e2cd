/*
 * Adds no behaviour beyond ListView; the three standard constructors let it be inflated from
 * layouts. Swipe handling lives in ZQView.
 */
package com.ixleno.rulh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放 ZQView 行（左滑删除）的列表。
 */
public class ZQListView extends ListView {

    public ZQListView(Context context) {
        super(context);
    }

    public ZQListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZQListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
