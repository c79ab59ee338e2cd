// Stand-in for Banner 1.4 (com.youth:banner, not served by any registry): the indicator style and gravity values.
package com.youth.banner;

public class BannerConfig {
    // indicator styles (setBannerStyle)
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
    // indicator gravity (setIndicatorGravity)
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
