// Stand-in for Android-MaterialRefreshLayout (com.cjj, not served by any registry): a layout around one list
// (or any scrolling view) that refreshes when pulled down at the top and loads more when pulled up at the end.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class MaterialRefreshLayout extends FrameLayout {
    private MaterialRefreshListener listener;
    private boolean loadMore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private final ProgressBar header;
    private final ProgressBar footer;
    private final int touchSlop;
    private final int trigger;
    private float downY;
    private int dragging; // 1 pulling down, -1 pulling up, 0 none

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (56 * getResources().getDisplayMetrics().density);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        header = new ProgressBar(context);
        header.setVisibility(GONE);
        header.setLayoutParams(new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        footer = new ProgressBar(context);
        footer.setVisibility(GONE);
        footer.setLayoutParams(new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean isLoadMore) {
        this.loadMore = isLoadMore;
    }

    public void autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
    }

    public void finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
        settle();
    }

    public void finishRefreshLoadMore() {
        loadingMore = false;
        footer.setVisibility(GONE);
        settle();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private void showOnTop(View indicator) {
        if (indicator.getParent() == null) {
            addView(indicator);
        }
        indicator.setVisibility(VISIBLE);
        indicator.bringToFront();
    }

    private void settle() {
        View content = content();
        if (content != null && !refreshing && !loadingMore) {
            content.animate().translationY(0).setDuration(200).start();
        }
    }

    private void startRefresh() {
        if (refreshing || loadingMore || listener == null) {
            settle();
            return;
        }
        refreshing = true;
        View content = content();
        if (content != null) {
            content.setTranslationY(trigger);
        }
        showOnTop(header);
        listener.onRefresh(this);
    }

    private void startLoadMore() {
        if (refreshing || loadingMore || listener == null) {
            settle();
            return;
        }
        loadingMore = true;
        View content = content();
        if (content != null) {
            content.setTranslationY(-trigger);
        }
        showOnTop(footer);
        listener.onRefreshLoadMore(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && !content.canScrollVertically(-1)) {
                    dragging = 1;
                } else if (dy < -touchSlop && loadMore && !content.canScrollVertically(1)) {
                    dragging = -1;
                }
                break;
        }
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing || loadingMore) {
            return super.onTouchEvent(ev);
        }
        float offset = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) {
                    if (offset * 2 > touchSlop && !content.canScrollVertically(-1)) {
                        dragging = 1;
                    } else if (offset * 2 < -touchSlop && loadMore && !content.canScrollVertically(1)) {
                        dragging = -1;
                    }
                }
                if (dragging == 1) {
                    content.setTranslationY(Math.min(Math.max(0, offset), trigger * 2));
                } else if (dragging == -1) {
                    content.setTranslationY(Math.max(Math.min(0, offset), -trigger * 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pulled = dragging;
                dragging = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled == 1 && offset >= trigger) {
                    startRefresh();
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled == -1 && -offset >= trigger) {
                    startLoadMore();
                } else {
                    settle();
                }
                return true;
        }
        return true;
    }
}
