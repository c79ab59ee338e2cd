// Stand-in for Banner 1.4 (com.youth:banner, not served by any registry): the page leaving to the left
// shrinks into the background while the next one slides in at full size.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ForegroundToBackgroundTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float scale = position < 0 ? Math.max(0.5f, 1f + position * 0.5f) : 1f;
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight() / 2f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
