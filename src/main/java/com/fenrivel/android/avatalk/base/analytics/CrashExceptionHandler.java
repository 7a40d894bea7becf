/*
 * Supplies the callbacks for the cockroach library's ExceptionHandler. Uncaught exceptions are
 * logged with a note of whether they came from the main thread, and caught "bandage" exceptions
 * are logged as warnings. Entry into safe mode is logged, and a possible black screen kills the
 * process.
 */
package com.fenrivel.android.avatalk.base.analytics;

import android.content.Context;
import android.os.Looper;

import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.wanjian.cockroach.ExceptionHandler;

public class CrashExceptionHandler extends ExceptionHandler {
    private Context context;

    public CrashExceptionHandler(Context context) {
        this.context = context;
    }

    @Override
    protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
        // Thread ids are compared with the main Looper's thread to label where the exception
        // happened.
        if (thread.getId() == Looper.getMainLooper().getThread().getId()) {
            LogUtils.e("AndroidRuntime" ,"--->onUncaughtExceptionHappened: mainThread<---");
        } else {
            LogUtils.e("AndroidRuntime" ,"--->onUncaughtExceptionHappened: otherThread<---");
        }
        LogUtils.e("AndroidRuntime" ,"--->onUncaughtExceptionHappened:" + thread + "<---" + throwable.toString() + ":" + throwable.getMessage(), throwable);
    }

    @Override
    protected void onBandageExceptionHappened(Throwable throwable) {
        LogUtils.w("AndroidRuntime" , "--->onBandageExceptionHappened:<---" , throwable);
        throwable.printStackTrace();
    }

    @Override
    protected void onEnterSafeMode() {
        LogUtils.e("AndroidRuntime" ,"--->onEnterSafeMode");
    }

    @Override
    protected void onMayBeBlackScreen(Throwable e) {
        // Logs the main thread's identity, not the thread that raised e, before killing the
        // process.
        Thread thread = Looper.getMainLooper().getThread();
        LogUtils.e("AndroidRuntime" , "--->onMayBeBlackScreen:" + thread + "<---" , e);
        //黑屏时直接杀死app
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
