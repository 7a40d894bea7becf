package com.fenrivel.android.avatalk.base.widget.planet.utils;

import android.content.Context;

/**
 * Size conversions of the planet views.
 */
public class SizeUtils {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + (dp >= 0 ? 0.5f : -0.5f));
    }

    public static int px2dp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
