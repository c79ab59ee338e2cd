/*
 * A progress ring for a score out of TOTAL. setProgress stores the value and requests a redraw.
 * onDraw derives the circle from the view size and draws a grey full ring, a coloured arc for the
 * score and the value as text in the middle.
 */
package com.ixleno.rulh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * 诚信分的圆环进度：满分 10 分，圆环按分数画弧，中间显示分数。可在任意线程调用 setProgress。
 */
public class CompletedView extends View {

    private static final float TOTAL = 10f;

    private float progress = 0;
    private final Paint ringBg = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CompletedView(Context context) {
        this(context, null);
    }

    public CompletedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompletedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        ringBg.setStyle(Paint.Style.STROKE);
        ringBg.setStrokeWidth(6 * density);
        ringBg.setColor(Color.parseColor("#E5E5E5"));
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(6 * density);
        ring.setStrokeCap(Paint.Cap.ROUND);
        ring.setColor(Color.parseColor("#4FC1AA"));
        text.setColor(Color.parseColor("#333333"));
        text.setTextSize(16 * density);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // postInvalidate rather than invalidate lets this run off the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ring.getStrokeWidth() / 2f;
        // Inset by half the stroke width so the stroke stays inside the view; views too small for
        // that draw nothing.
        float r = Math.min(getWidth(), getHeight()) / 2f - half;
        if (r <= 0) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(oval, 0, 360, false, ringBg);
        // The arc is clamped to 0..10 while the text shows the raw value: 12 draws a full circle
        // labelled "12.0", and 7.5 sweeps 270 degrees starting from the top (-90).
        float p = Math.max(0, Math.min(TOTAL, progress));
        canvas.drawArc(oval, -90, 360 * p / TOTAL, false, ring);
        // Shifting the baseline by half of (descent + ascent) centres the text vertically on cy.
        canvas.drawText(String.format(Locale.CHINA, "%.1f", progress), cx,
                cy - (text.descent() + text.ascent()) / 2f, text);
    }
}
