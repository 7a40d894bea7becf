package com.fenrivel.android.launchstarter;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs the start-up tasks: tasks on the main thread run in start() in dependency order, the
 * others on their executors once the tasks they depend on have finished. await() waits for the
 * tasks that ask to be waited for.
 */
public class TaskDispatcher {
    private static final String TAG = "TaskDispatcher";
    private static final int WAIT_TIME = 10000;
    private static Context sContext;
    private static boolean sIsMainProcess;

    private final List<InitTask> mAllTasks = new ArrayList<>();
    private final Map<Class<? extends InitTask>, List<InitTask>> mDependedBy = new HashMap<>();
    private final List<Class<? extends InitTask>> mFinished = new ArrayList<>();
    private CountDownLatch mCountDownLatch;
    private int mNeedWaitCount;

    private TaskDispatcher() {
    }

    public static void init(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            sIsMainProcess = isMainProcess(sContext);
        }
    }

    public static TaskDispatcher createInstance() {
        if (sContext == null) {
            throw new IllegalStateException("TaskDispatcher.init(context) must be called first");
        }
        return new TaskDispatcher();
    }

    public static Context getContext() {
        return sContext;
    }

    public static boolean isMainProcess() {
        return sIsMainProcess;
    }

    private static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) return true;
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) return context.getPackageName().equals(info.processName);
        }
        return true;
    }

    public TaskDispatcher addTask(InitTask task) {
        if (task == null) return this;
        if (!sIsMainProcess && task.onlyInMainProcess()) return this;
        mAllTasks.add(task);
        if (task.needWait() && !task.runOnMainThread()) mNeedWaitCount++;
        return this;
    }

    public void start() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("TaskDispatcher.start() must be called on the main thread");
        }
        List<InitTask> sorted = sort(mAllTasks);
        for (InitTask task : sorted) {
            List<Class<? extends InitTask>> deps = task.dependsOn();
            if (deps == null) continue;
            for (Class<? extends InitTask> dep : deps) {
                mDependedBy.computeIfAbsent(dep, k -> new ArrayList<>()).add(task);
                // a dependency that was never added (one skipped outside the main process) never finishes
                if (mAllTasks.stream().noneMatch(t -> t.getClass() == dep)) task.satisfy();
            }
        }
        mCountDownLatch = new CountDownLatch(mNeedWaitCount);
        // background tasks are sent first, so that the main-thread tasks run alongside them
        for (InitTask task : sorted) {
            if (!task.runOnMainThread()) {
                task.setSend(true);
                task.runOn().execute(() -> execute(task));
            }
        }
        for (InitTask task : sorted) {
            if (task.runOnMainThread()) {
                task.setSend(true);
                execute(task);
            }
        }
    }

    private void execute(InitTask task) {
        task.setWaiting(true);
        task.waitToSatisfy();
        task.setWaiting(false);
        task.setRunning(true);
        if (!task.runOnMainThread()) Process.setThreadPriority(task.priority());
        try {
            task.run();
            Runnable tail = task.getTailRunnable();
            if (tail != null) tail.run();
            if (task.needCall() && task.getTaskCallBack() != null) task.getTaskCallBack().call();
        } catch (Throwable e) {
            Log.e(TAG, task.getClass().getSimpleName() + " failed", e);
        } finally {
            task.setRunning(false);
            task.setFinished(true);
            markFinished(task);
        }
    }

    private void markFinished(InitTask task) {
        List<InitTask> waiting;
        synchronized (this) {
            mFinished.add(task.getClass());
            waiting = mDependedBy.get(task.getClass());
        }
        if (waiting != null) {
            for (InitTask t : waiting) t.satisfy();
        }
        if (task.needWait() && !task.runOnMainThread()) mCountDownLatch.countDown();
    }

    /** Waits, at most 10 s, for the background tasks whose needWait() is true. */
    public void await() {
        try {
            if (mCountDownLatch != null) mCountDownLatch.await(WAIT_TIME, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // dependencies first; among tasks free to run, those that need to run soon come first
    private static List<InitTask> sort(List<InitTask> tasks) {
        List<InitTask> result = new ArrayList<>();
        List<InitTask> rest = new ArrayList<>(tasks);
        rest.sort((a, b) -> Boolean.compare(b.needRunAsSoon(), a.needRunAsSoon()));
        while (!rest.isEmpty()) {
            InitTask next = null;
            for (InitTask t : rest) {
                if (dependenciesPlaced(t, result, tasks)) {
                    next = t;
                    break;
                }
            }
            if (next == null) throw new IllegalStateException("start-up tasks depend on each other in a circle");
            result.add(next);
            rest.remove(next);
        }
        return result;
    }

    private static boolean dependenciesPlaced(InitTask task, List<InitTask> placed, List<InitTask> all) {
        List<Class<? extends InitTask>> deps = task.dependsOn();
        if (deps == null) return true;
        for (Class<? extends InitTask> dep : deps) {
            boolean present = false, done = false;
            for (InitTask t : all) if (t.getClass() == dep) present = true;
            for (InitTask t : placed) if (t.getClass() == dep) done = true;
            if (present && !done) return false;
        }
        return true;
    }
}
