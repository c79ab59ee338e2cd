/*
 * Draws a radar chart with count axes. It draws a three-ring polygon grid with spokes, a title
 * beyond each axis tip, and a translucent polygon whose corners sit at each value's share of 100
 * along its axis. The setters replace titles, data or count and request a redraw; onDraw reads all
 * three, so they can be set in any order. With fewer than three axes it falls back to a plain list
 * of the titles.
 */
package com.ixleno.rulh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 技能雷达图：count 个角，每角一个标题，数值 0~100 决定点到中心的距离。
 */
public class RadarView extends View {

    private static final double MAX_VALUE = 100;

    /**
     * The default of 0 draws only the title list until setCount gives three or more.
     */
    private int count = 0;
    /**
     * Lists are kept as passed in, so later changes the caller makes to them show at the next
     * redraw.
     */
    private List<String> titles = new ArrayList<>();
    private List<Double> data = new ArrayList<>();

    private final Paint mainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mainPaint.setColor(Color.parseColor("#CCCCCC"));
        mainPaint.setStyle(Paint.Style.STROKE);
        mainPaint.setStrokeWidth(density);
        valuePaint.setColor(Color.parseColor("#4FC1AA"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTitles(List<String> titles) {
        this.titles = titles == null ? new ArrayList<String>() : titles;
        invalidate();
    }

    public void setData(List<Double> data) {
        this.data = data == null ? new ArrayList<Double>() : data;
        invalidate();
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count < 3) {
            // 少于三个角画不成多边形，只把标题按行列出
            for (int i = 0; i < titles.size(); i++) {
                // Each line sits 1.5 text heights below the one before it and is centred
                // horizontally by the CENTER alignment.
                canvas.drawText(titles.get(i), getWidth() / 2f, (i + 1) * textPaint.getTextSize() * 1.5f, textPaint);
            }
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Leaves 2.5 text heights of margin for the titles. For example, a 300 px square with 36
        // px text gives a radius of 150 − 90 = 60.
        float radius = Math.min(getWidth(), getHeight()) / 2f - textPaint.getTextSize() * 2.5f;
        // A view too small for the title margin draws nothing at all.
        if (radius <= 0) return;
        // Axis i points at angle i·2π/count, clockwise from straight up. sin gives x, and cos is
        // subtracted for y because screen y grows downward.
        double angle = 2 * Math.PI / count;

        // 网格：三层多边形加上中心到各角的连线
        for (int layer = 1; layer <= 3; layer++) {
            float r = radius * layer / 3f;
            Path path = new Path();
            for (int i = 0; i < count; i++) {
                float x = (float) (cx + r * Math.sin(angle * i));
                float y = (float) (cy - r * Math.cos(angle * i));
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            path.close();
            canvas.drawPath(path, mainPaint);
        }
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, (float) (cx + radius * Math.sin(angle * i)),
                    (float) (cy - radius * Math.cos(angle * i)), mainPaint);
        }

        // 标题
        for (int i = 0; i < count && i < titles.size(); i++) {
            // Titles sit 1.2 text heights outside the outer ring and are pushed down half a text
            // height so they centre on the axis line.
            float r = radius + textPaint.getTextSize() * 1.2f;
            float x = (float) (cx + r * Math.sin(angle * i));
            float y = (float) (cy - r * Math.cos(angle * i)) + textPaint.getTextSize() / 2f;
            canvas.drawText(titles.get(i), x, y, textPaint);
        }

        // 数值区域
        Path valuePath = new Path();
        for (int i = 0; i < count; i++) {
            // A missing or null value counts as 0, which puts that corner at the centre.
            double v = i < data.size() && data.get(i) != null ? data.get(i) : 0;
            // Values are clamped to 0..100. For example, 50 on a 60 px radius puts the point 30 px
            // out, and 150 still lands on the outer ring.
            float r = (float) (radius * Math.max(0, Math.min(v, MAX_VALUE)) / MAX_VALUE);
            float x = (float) (cx + r * Math.sin(angle * i));
            float y = (float) (cy - r * Math.cos(angle * i));
            if (i == 0) valuePath.moveTo(x, y);
            else valuePath.lineTo(x, y);
            // Dots are drawn opaque and filled. The same Paint is later made translucent for the
            // area, so these settings are reset on each pass.
            valuePaint.setStyle(Paint.Style.FILL);
            valuePaint.setAlpha(255);
            canvas.drawCircle(x, y, 3 * getResources().getDisplayMetrics().density, valuePaint);
        }
        valuePath.close();
        // Alpha 110 of 255 lets the grid lines show through the filled area.
        valuePaint.setAlpha(110);
        canvas.drawPath(valuePath, valuePaint);
    }
}
