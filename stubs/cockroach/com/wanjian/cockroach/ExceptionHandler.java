// Replaces Cockroach's ExceptionHandler (com.wanjian:cockroach 1.0.x, a local module, not served):
// the callbacks that Cockroach.install reports to.
package com.wanjian.cockroach;

public abstract class ExceptionHandler {

    /** An exception that ended a thread other than the main one. */
    protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    /** An exception on the main thread that was caught; the main loop goes on. */
    protected abstract void onBandageExceptionHappened(Throwable throwable);

    /** Called once the main loop runs under Cockroach's guard. */
    protected abstract void onEnterSafeMode();

    /** A caught main-thread exception that broke an Activity's lifecycle: its screen may stay black. */
    protected void onMayBeBlackScreen(Throwable e) {
    }
}
