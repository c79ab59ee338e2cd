// Stand-in for NewbieGuide (com.app.hubert.guide, not served by any registry): a view a guide page leaves
// uncovered, and the shape of the hole.
package com.app.hubert.guide.model;

import android.view.View;

public class HighLight {
    public enum Shape {
        CIRCLE, ROUND_RECTANGLE
    }

    final View view;
    final Shape shape;

    HighLight(View view, Shape shape) {
        this.view = view;
        this.shape = shape;
    }
}
