// Stand-in for RadarView by rorbin (q.rorbin:RadarView, not served by any registry): draws a radar chart, a web of
// concentric polygons (one per layer) with spokes, and each data set as a filled polygon scaled to the largest value.
package rorbin.q.radarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RadarView extends View {
    private final List<RadarData> data = new ArrayList<>();
    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int layer = 5;
    private boolean rotationEnable = true;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setColor(0xFFCCCCCC);
        dataPaint.setColor(0x8833B5E5);
    }

    public void setRotationEnable(boolean enable) {
        // The chart never turns here; the setting is only kept.
        this.rotationEnable = enable;
    }

    public void setLayer(int layer) {
        this.layer = layer;
        invalidate();
    }

    public void addData(RadarData radarData) {
        data.add(radarData);
        invalidate();
    }

    /**
     * This stub draws only the web, the spokes and the filled data polygons, with no text at the
     * vertices, unlike the RadarView library, which labels each vertex with the texts given to its
     * setVertexText method.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int count = 0;
        float max = 0;
        for (RadarData d : data) {
            count = Math.max(count, d.values.size());
            for (Float v : d.values) {
                max = Math.max(max, v);
            }
        }
        if (count < 3) {
            return;
        }
        if (max <= 0) {
            max = 1;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        for (int l = 1; l <= layer; l++) {
            canvas.drawPath(polygon(cx, cy, radius * l / layer, count, null, 0), webPaint);
        }
        for (int i = 0; i < count; i++) {
            double a = angle(i, count);
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(a)), cy + (float) (radius * Math.sin(a)), webPaint);
        }
        for (RadarData d : data) {
            canvas.drawPath(polygon(cx, cy, radius, count, d.values, max), dataPaint);
        }
    }

    private Path polygon(float cx, float cy, float radius, int count, List<Float> values, float max) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            float r = values == null ? radius : radius * (i < values.size() ? values.get(i) : 0) / max;
            double a = angle(i, count);
            float x = cx + (float) (r * Math.cos(a));
            float y = cy + (float) (r * Math.sin(a));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }

    private static double angle(int i, int count) {
        return -Math.PI / 2 + 2 * Math.PI * i / count;
    }
}
