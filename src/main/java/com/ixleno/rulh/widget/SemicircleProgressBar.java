/*
 * Draws a semicircular gauge: a grey upper half ring with a coloured arc on top covering the
 * progress share of it. setProgress clamps the value to 0..100 and redraws; onDraw fits the
 * largest half circle into the padded area.
 */
package com.ixleno.rulh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 半圆进度条：灰色半圆底，上面按 0~100 的进度画彩色弧。
 */
public class SemicircleProgressBar extends View {

    private double progress = 0;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public SemicircleProgressBar(Context context) {
        this(context, null);
    }

    public SemicircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SemicircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 10 * getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(stroke);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#4FC1AA"));
    }

    /** 进度 0~100 */
    public void setProgress(double progress) {
        // Out-of-range input is clamped, so -5 draws no arc and 150 draws the full half.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = bgPaint.getStrokeWidth() / 2f;
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The radius must fit within half the width and the full height, minus half the stroke so
        // the thick line is not clipped. For example, 200×80 content with a 30 px stroke gives
        // min(100, 80) − 15 = 65.
        float r = Math.min(w / 2f, h) - half;
        if (r <= 0) return;
        float cx = getPaddingLeft() + w / 2f;
        // The centre sits on the flat bottom of the half circle, so the top of the arc's stroke
        // touches the top padding.
        float cy = getPaddingTop() + half + r;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        // The arc starts at 180°, the left end, and sweeps 180° clockwise over the top to the
        // right end.
        canvas.drawArc(oval, 180, 180, false, bgPaint);
        if (progress > 0) {
            // Progress 50 sweeps 90°, ending straight up.
            canvas.drawArc(oval, 180, (float) (180 * progress / 100), false, progressPaint);
        }
    }
}
