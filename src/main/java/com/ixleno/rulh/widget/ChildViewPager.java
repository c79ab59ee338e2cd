/*
 * Asks its parent chain not to intercept touches on every event before normal ViewPager dispatch,
 * so horizontal swipes stay with the pager.
 */
package com.ixleno.rulh.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 嵌在可滑动父布局里的 ViewPager：触摸时让父布局不拦截，左右滑动交给自己。
 */
public class ChildViewPager extends ViewPager {

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
