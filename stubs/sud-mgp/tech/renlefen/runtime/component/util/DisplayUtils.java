// Stand-in for tech.renlefen.runtime.component.util.DisplayUtils of the mini-game SDK.
package tech.renlefen.runtime.component.util;

import android.content.Context;

public class DisplayUtils {
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
