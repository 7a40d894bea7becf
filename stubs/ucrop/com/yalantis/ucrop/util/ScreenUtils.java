// Replaces com.yalantis.ucrop.util.ScreenUtils of the app's uCrop fork (not in the uCrop bundled
// with the served io.github.lucksiege:pictureselector). Own implementation from the display
// metrics.
package com.yalantis.ucrop.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * metrics(context).density + 0.5f);
    }

    private static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }
}
