package com.fenrivel.android.launchstarter;

import android.content.Context;
import android.os.Process;

import com.fenrivel.android.launchstarter.utils.DispatcherExecutor;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

/**
 * A start-up task run by TaskDispatcher. By default it runs on the IO pool of DispatcherExecutor,
 * in the main process only, without dependencies and without holding up the dispatcher.
 */
public abstract class InitTask implements ITask {
    protected Context mContext = TaskDispatcher.getContext();
    protected boolean mIsMainProcess = TaskDispatcher.isMainProcess();
    private volatile boolean mIsWaiting;
    private volatile boolean mIsRunning;
    private volatile boolean mIsFinished;
    private volatile boolean mIsSend;
    private TaskCallBack mTaskCallBack;
    // counted down once for each task in dependsOn() that has finished or was never added
    private CountDownLatch mDepends = new CountDownLatch(dependsOn() == null ? 0 : dependsOn().size());

    /** Blocks until every task this one depends on has finished. */
    public void waitToSatisfy() {
        try {
            mDepends.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Called when one of the tasks this one depends on has finished. */
    public void satisfy() {
        mDepends.countDown();
    }

    /** Tasks marked so are started before the others of the same kind. */
    public boolean needRunAsSoon() {
        return false;
    }

    @Override
    public int priority() {
        return Process.THREAD_PRIORITY_BACKGROUND;
    }

    @Override
    public Executor runOn() {
        return DispatcherExecutor.getIOExecutor();
    }

    @Override
    public boolean needWait() {
        return false;
    }

    @Override
    public List<Class<? extends InitTask>> dependsOn() {
        return null;
    }

    @Override
    public boolean runOnMainThread() {
        return false;
    }

    @Override
    public Runnable getTailRunnable() {
        return null;
    }

    @Override
    public void setTaskCallBack(TaskCallBack callBack) {
        mTaskCallBack = callBack;
    }

    @Override
    public boolean needCall() {
        return false;
    }

    @Override
    public boolean onlyInMainProcess() {
        return true;
    }

    TaskCallBack getTaskCallBack() {
        return mTaskCallBack;
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    public void setRunning(boolean running) {
        mIsRunning = running;
    }

    public boolean isFinished() {
        return mIsFinished;
    }

    public void setFinished(boolean finished) {
        mIsFinished = finished;
    }

    public boolean isSend() {
        return mIsSend;
    }

    public void setSend(boolean send) {
        mIsSend = send;
    }

    public boolean isWaiting() {
        return mIsWaiting;
    }

    public void setWaiting(boolean waiting) {
        mIsWaiting = waiting;
    }
}
