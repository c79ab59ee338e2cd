/*
 * A row of dot indicators bound to a ViewFlow. setViewFlow stores the flow and its current page,
 * onMeasure and onDraw size and draw one dot per view, and onSwitched moves the filled dot. Dot
 * radius and stroke come from screen density.
 */
package com.ixleno.rulh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewFlow 的圆点指示器：每页一个空心圆点，当前页实心。
 */
public class CircleFlowIndicator extends View implements FlowIndicator {

    private ViewFlow viewFlow;
    private int current = 0;
    private final float radius;
    private final Paint inactive = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint active = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The radius is 4dp; dots sit four radii apart, centre to centre.
        radius = 4 * density;
        inactive.setStyle(Paint.Style.STROKE);
        inactive.setStrokeWidth(density);
        inactive.setColor(Color.WHITE);
        active.setStyle(Paint.Style.FILL);
        active.setColor(Color.WHITE);
    }

    @Override
    public void setViewFlow(ViewFlow view) {
        viewFlow = view;
        current = view.getCurrentItem();
        // requestLayout is needed because the dot count, and so the measured width, may change
        // with the new ViewFlow.
        requestLayout();
        invalidate();
    }

    @Override
    public void onSwitched(View view, int position) {
        current = position;
        invalidate();
    }

    private int count() {
        // Without a ViewFlow, three dots are drawn.
        return viewFlow == null ? 3 : viewFlow.getViewsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = count();
        // n diameters plus n - 1 gaps of one diameter, plus one pixel: at density 2 (radius 8)
        // with three dots, 48 + 32 + 1 = 81 pixels plus padding.
        int w = (int) (getPaddingLeft() + getPaddingRight() + n * 2 * radius + (n - 1) * radius * 2 + 1);
        int h = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float total = n * 2 * radius + (n - 1) * radius * 2;
        // Centres the row in the full view width; left is the first dot's centre.
        float left = (getWidth() - total) / 2f + radius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < n; i++) {
            float cx = left + i * 4 * radius;
            canvas.drawCircle(cx, cy, radius, i == current ? active : inactive);
        }
    }
}
