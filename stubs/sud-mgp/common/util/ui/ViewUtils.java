// Stand-in for common.util.ui.ViewUtils of the mini-game SDK: dp to pixel conversion.
package common.util.ui;

import android.content.Context;

public class ViewUtils {
    public static class Density {
        public static int dpToPx(Context context, int dp) {
            return Math.round(dp * context.getResources().getDisplayMetrics().density);
        }
    }
}
