/*
 * Pages through views supplied by a plain Adapter's getView, using a ViewPager. setAdapter wraps
 * the Adapter in a PagerAdapter that creates each page on demand and records it by position in
 * pages. The page-change listener looks up the selected position there and passes the view and
 * position to the indicator and to the switch listener. Only pages the ViewPager currently holds
 * are in pages, so a looked-up view can be null.
 */
package com.ixleno.rulh.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * 左右滑动翻页的视图：页面由普通 Adapter 的 getView 提供，翻页时通知监听者和指示器。
 */
public class ViewFlow extends ViewPager {

    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }

    private Adapter mAdapter;
    private FlowIndicator mIndicator;
    private ViewSwitchListener mViewSwitchListener;
    /**
     * Maps each position to its live page view. Entries are added in instantiateItem and removed
     * in destroyItem.
     */
    private final SparseArray<View> pages = new SparseArray<>();

    public ViewFlow(Context context) {
        super(context);
        init();
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Registered once per instance, so it stays in place across later setAdapter calls.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                View view = pages.get(position);
                if (mIndicator != null) mIndicator.onSwitched(view, position);
                if (mViewSwitchListener != null) mViewSwitchListener.onSwitched(view, position);
            }
        });
    }

    public void setAdapter(Adapter adapter, int initialPosition) {
        mAdapter = adapter;
        // Drops pages from any earlier adapter so stale views are not reported.
        pages.clear();
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Reads mAdapter on every call, so the count follows whichever Adapter is current.
                return mAdapter.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // No convertView is passed, so each page is built fresh and the Adapter reuses no
                // views.
                View view = mAdapter.getView(position, null, container);
                container.addView(view);
                pages.put(position, view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                pages.remove(position);
            }
        });
        // Jumps to the start page without a scroll animation.
        setCurrentItem(initialPosition, false);
    }

    public void setFlowIndicator(FlowIndicator flowIndicator) {
        mIndicator = flowIndicator;
        // Hands this ViewFlow to the indicator; passing null throws at this call.
        mIndicator.setViewFlow(this);
    }

    public void setOnViewSwitchListener(ViewSwitchListener l) {
        mViewSwitchListener = l;
    }

    /** 页数（给指示器用） */
    int getViewsCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }
}
