// Stand-in for tech.renlefen.mgp.base.ThreadUtils of the mini-game SDK: main-thread check and posting.
package tech.renlefen.mgp.base;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static boolean checkUIThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs task on the main thread, after what is already queued there. */
    public static void postUITask(Runnable task) {
        MAIN.post(task);
    }
}
