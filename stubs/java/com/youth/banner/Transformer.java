// Stand-in for Banner 1.4 (com.youth:banner, not served by any registry): the page animations setBannerAnimation takes.
package com.youth.banner;

import android.support.v4.view.ViewPager;

import com.youth.banner.transformer.ForegroundToBackgroundTransformer;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> ForegroundToBackground = ForegroundToBackgroundTransformer.class;
}
