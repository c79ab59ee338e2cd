/*
 * A list row that slides left to reveal a delete area inflated from a layout. Layout places the
 * content at full width and the holder just past the right edge, so scrolling this view
 * horizontally between 0 and the holder's width brings the holder into view. Touch handling claims
 * horizontal drags from the parent and follows the finger. On release it snaps fully open or fully
 * closed at the halfway point; shrink closes it at once.
 */
package com.ixleno.rulh.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.ixleno.rulh.R;

/**
 * 可左滑删除的列表行：内容占满整行，右侧藏着删除区（id holder），向左滑动露出，shrink() 收回。
 */
public class ZQView extends ViewGroup {

    private View contentView;
    private View holder;
    private final int touchSlop;
    /**
     * downX and downY mark where the gesture began and decide when it counts as a horizontal drag.
     * lastX is the previous point, used for step-by-step scrolling.
     */
    private float downX, downY, lastX;
    private boolean dragging;

    public ZQView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The holder is added first, and setContentView inserts the content at index 0, so the
        // holder always follows the content in child order.
        holder = LayoutInflater.from(context).inflate(R.layout.view_zqview_holder, this, false);
        addView(holder);
    }

    public void setContentView(View view) {
        // Replacing the content removes the old view, so there is at most one content child.
        if (contentView != null) removeView(contentView);
        contentView = view;
        addView(contentView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** 收起删除区 */
    public void shrink() {
        scrollTo(0, 0);
    }

    private int holderWidth() {
        return holder.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (contentView != null) {
            LayoutParams lp = contentView.getLayoutParams();
            // A fixed positive height is used exactly. WRAP_CONTENT or MATCH_PARENT is measured
            // without a limit, so the row takes its content's natural height.
            int hSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), hSpec);
            height = contentView.getMeasuredHeight();
        }
        // The holder takes its own width and the row's exact height, so it matches the content's
        // height.
        holder.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // The height is 0 when there is no content; the holder never adds height.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        if (contentView != null) {
            contentView.layout(0, 0, width, contentView.getMeasuredHeight());
        }
        // Placed just beyond the right edge, off-screen until the row is scrolled.
        holder.layout(width, 0, width + holder.getMeasuredWidth(), holder.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // A move is taken over only when it passes the touch slop and is more horizontal
                // than vertical; vertical moves stay with the list so it can scroll.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    lastX = ev.getX();
                    // Stops the list from intercepting the rest of this gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                // Returning true on down keeps this view receiving the gesture when no child
                // consumed it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // A finger moving left raises scrollX. For example, scrollX 20, lastX 300 and
                    // a new x of 280 give 40, which is then clamped to 0..holder width.
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(holderWidth(), x)), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Releasing past half opens the row fully: with a 160 px holder, 90 snaps to
                    // 160 and 70 snaps to 0.
                    scrollTo(getScrollX() > holderWidth() / 2 ? holderWidth() : 0, 0);
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
