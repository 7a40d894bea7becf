/*
 * Describes one startup task to a scheduler: which InitTask classes must finish first, where it
 * may run, and whether its completion is awaited or reported.
 */
package com.fenrivel.android.launchstarter;

import java.util.List;
import java.util.concurrent.Executor;

public interface ITask {

    //依赖的所有任务
    List<Class<? extends InitTask>> dependsOn();

    //任务优先级
    int priority();

    //任务运行线程池
    Executor runOn();

    //是否需要等待执行
    boolean needWait();

    //是否需要回调
    boolean needCall();

    //是否仅在主进程执行
    boolean onlyInMainProcess();

    //是否在主线程运行
    boolean runOnMainThread();

    //具体任务
    void run();

    //队尾任务
    Runnable getTailRunnable();

    /**
     * Supplies the listener through which completion of this task is reported.
     */
    void setTaskCallBack(TaskCallBack taskCallBack);

}
