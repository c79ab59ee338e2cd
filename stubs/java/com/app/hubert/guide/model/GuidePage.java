// Stand-in for NewbieGuide (com.app.hubert.guide, not served by any registry): one page of a guide, a layout
// shown over the screen with holes over the highlighted views.
package com.app.hubert.guide.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private final List<HighLight> highLights = new ArrayList<>();
    private int layoutRes;
    private int[] clickToDismissIds = new int[0];
    private boolean everywhereCancelable = true;
    private Animation enterAnimation;
    private Animation exitAnimation;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape) {
        highLights.add(new HighLight(view, shape));
        return this;
    }

    public GuidePage setLayoutRes(int resId, int... id) {
        this.layoutRes = resId;
        this.clickToDismissIds = id;
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public GuidePage setEnterAnimation(Animation enterAnimation) {
        this.enterAnimation = enterAnimation;
        return this;
    }

    public GuidePage setExitAnimation(Animation exitAnimation) {
        this.exitAnimation = exitAnimation;
        return this;
    }

    /** Builds the overlay of this page; {@code next} runs once the user dismisses it. */
    public View createOverlay(Activity activity, final Runnable next) {
        final FrameLayout overlay = new Overlay(activity);
        if (layoutRes != 0) {
            LayoutInflater.from(activity).inflate(layoutRes, overlay, true);
        }
        View.OnClickListener dismiss = new View.OnClickListener() {
            private boolean dismissed;

            @Override
            public void onClick(View v) {
                if (dismissed) {
                    return;
                }
                dismissed = true;
                if (exitAnimation != null) {
                    overlay.startAnimation(exitAnimation);
                    overlay.postDelayed(next, exitAnimation.getDuration());
                } else {
                    next.run();
                }
            }
        };
        overlay.setClickable(true); // the screen below takes no touches while a page shows
        if (everywhereCancelable) {
            overlay.setOnClickListener(dismiss);
        }
        for (int id : clickToDismissIds) {
            View v = overlay.findViewById(id);
            if (v != null) {
                v.setOnClickListener(dismiss);
            }
        }
        if (enterAnimation != null) {
            overlay.startAnimation(enterAnimation);
        }
        return overlay;
    }

    private class Overlay extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] own = new int[2];
        private final int[] target = new int[2];

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(0xB2000000);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            getLocationInWindow(own);
            for (HighLight h : highLights) {
                h.view.getLocationInWindow(target);
                RectF r = new RectF(target[0] - own[0], target[1] - own[1],
                        target[0] - own[0] + h.view.getWidth(), target[1] - own[1] + h.view.getHeight());
                if (h.shape == HighLight.Shape.CIRCLE) {
                    path.addCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2, Path.Direction.CW);
                } else {
                    float radius = 8 * getResources().getDisplayMetrics().density;
                    path.addRoundRect(r, radius, radius, Path.Direction.CW);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
