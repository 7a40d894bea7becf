/*
 * Single-method listener handed to an ITask through setTaskCallBack.
 */
package com.fenrivel.android.launchstarter;

public interface TaskCallBack {

    //任务完成调用的回调
    void call();

}
