/*
 * Animates its own layout height between 0 and the measured height of its content to show or hide
 * it. toggleExpand flips isExpand and calls expand or collapse, which find the target height and
 * pass it to animateTo. Each animation frame writes the height into the layout params. At the end
 * of an expand the height goes back to WRAP_CONTENT, so later content changes resize the layout
 * normally. Starting a new animation cancels the one still running.
 */
package com.ixleno.rulh.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 可展开/收起的布局：高度在 0 和内容高度之间以动画变化。
 */
public class ExpandLayout extends FrameLayout {

    /**
     * Starts as true, matching a layout with no fixed height; call initExpand to start collapsed.
     */
    private boolean isExpand = true;
    private long animationDuration = 300;
    private ValueAnimator animator;

    public ExpandLayout(Context context) {
        super(context);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 设置初始状态，不带动画 */
    public void initExpand(boolean isExpand) {
        this.isExpand = isExpand;
        // Expanded uses WRAP_CONTENT rather than a measured number, so no measuring is needed
        // before the first layout.
        setViewHeight(isExpand ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void expand() {
        isExpand = true;
        animateTo(measureContentHeight(), true);
    }

    private void collapse() {
        isExpand = false;
        animateTo(0, false);
    }

    public void toggleExpand() {
        if (isExpand) {
            collapse();
        } else {
            expand();
        }
    }

    private int measureContentHeight() {
        // Before the first layout getWidth() is 0, so the parent's width is used instead; the cast
        // requires the parent to be a non-null View.
        int width = getWidth() > 0 ? getWidth() : ((View) getParent()).getWidth();
        int widthSpec = width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Takes the tallest visible child, since FrameLayout stacks its children, and adds
        // vertical padding; child margins are not added.
        return height + getPaddingTop() + getPaddingBottom();
    }

    private void animateTo(int target, final boolean wrapAtEnd) {
        // Cancelling mid-run leaves the height where it stopped, and the new animation starts from
        // that height.
        if (animator != null) animator.cancel();
        int from = getHeight();
        // Covers the case where nothing needs to animate, such as expanding a layout that is
        // already fully open; the end state is still applied.
        if (from == target) {
            setViewHeight(wrapAtEnd ? ViewGroup.LayoutParams.WRAP_CONTENT : target);
            return;
        }
        animator = ValueAnimator.ofInt(from, target);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (Integer) animation.getAnimatedValue();
                // On the last frame of an expand, the fixed pixel height is replaced by
                // WRAP_CONTENT.
                if (animation.getAnimatedFraction() >= 1f && wrapAtEnd) {
                    setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    setViewHeight(h);
                }
            }
        });
        animator.start();
    }

    private void setViewHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            // When no params exist yet, the width defaults to MATCH_PARENT.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        setLayoutParams(params);
    }
}
