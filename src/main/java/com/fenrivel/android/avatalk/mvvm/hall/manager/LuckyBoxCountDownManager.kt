/*
 * Keeps a hall's pending lucky boxes sorted by grant time and counts down to the earliest one,
 * pushing progress to registered callbacks. register, unRegister, openLuckyBox, resetLuckyBoxList
 * and launch post their work to a main-thread handler, so these list changes, timer swaps and
 * callback dispatches run in posted order. The notify helpers post again, so callbacks run after
 * the step that triggered them. launch takes the head box, reports it through onNext, then either
 * runs a one-second CountDownTimer until its grant time or reports zero at once. When that timer
 * finishes it calls launch again.
 */
package com.fenrivel.android.avatalk.mvvm.hall.manager

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import com.fenrivel.android.avatalk.agora.model.HallLuckyBoxModel
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.model_library.ext.checkTimeMillis

object LuckyBoxCountDownManager {
    const val TAG = "LuckyBoxCountDownManager"
    /**
     * Checked by launch before it starts a countdown; the timer's onFinish sets it back to false
     * before relaunching.
     */
    private var isRunning = false

    private var timer: CountDownTimer? = null

    /**
     * Pending boxes in ascending grant_time order, so the head is always the one counted down;
     * sortReceiveList replaces this list object instead of sorting in place.
     */
    private var receiveList: MutableList<HallLuckyBoxModel> = mutableListOf()

    private val callbacks = mutableSetOf<Callback>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Any change, including to or from null, posts a reset that empties the list, reports count 0
     * and relaunches. Setting the same value keeps the list.
     */
    var hallId: String? = null
        set(value) {
            if (value != field) {
                resetLuckyBoxList(emptyList())
            }
            field = value
        }

    /**
     * Calls launch after adding, so a new subscriber gets the current head box and tick, or the
     * count when there is nothing to count down.
     */
    fun register(callback: Callback) {
        mainHandler.post {
            callbacks.add(callback)
            launch()
        }
    }

    fun unRegister(callback: Callback) {
        mainHandler.post {
            callbacks.remove(callback)
        }
    }

    /**
     * Returns the earliest pending box without removing it, or null when the list is empty.
     */
    fun receiveLuckyBox(): HallLuckyBoxModel? {
        return receiveList.firstOrNull()
    }

    /**
     * Matches by id, not by identity. An unknown id leaves the list as it is but still reports the
     * count and relaunches.
     */
    fun openLuckyBox(box: HallLuckyBoxModel) {
        mainHandler.post {
            receiveList.find { it.id == box.id }?.let {
                receiveList.remove(it)
            }
            notifyUpdateCount(getLuckyBoxCount())
            launch()
        }
    }

    /**
     * Null just empties the list. Non-null data is copied into the list and then sorted.
     */
    fun resetLuckyBoxList(data: List<HallLuckyBoxModel>?) {
        mainHandler.post {
            LogUtils.i(TAG, "addLuckyBoxList: ${data?.size}")
            receiveList.clear()
            data?.let {
                receiveList.addAll(it)
                sortReceiveList()
            }
            notifyUpdateCount(getLuckyBoxCount())
            launch()
        }
    }

    fun getLuckyBoxCount(): Int {
        return receiveList.size
    }

    private fun sortReceiveList() {
        // The stdlib sort is stable and puts null grant_time entries first, so such boxes become
        // the head.
        receiveList = receiveList.sortedBy { it.grant_time }.toMutableList()
    }

    fun launch() {
        mainHandler.post {
            LogUtils.i(TAG, "launch: ${getLuckyBoxCount()}")
            if (!isRunning && receiveList.isNotEmpty()) {
                val box = receiveList.first()
                // Milliseconds until the head box's grant time. A null grant_time gives 0 minus
                // now, which is negative, so the zero-tick branch runs. A grant five seconds ahead
                // gives about 5000.
                val future = (box.grant_time?.checkTimeMillis() ?: 0L) - System.currentTimeMillis()
                LogUtils.i(TAG, "id=${box.id}, grant_time=${box.grant_time?.checkTimeMillis()}, future=${future}")
                notifyOnNext(box)

                // Drops any earlier timer before replacing it, so only one countdown drives
                // onTick.
                timer?.cancel()
                if (future > 0) {
                    notifyOnTick(future)
                    timer = object : CountDownTimer(future, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            notifyOnTick(millisUntilFinished)
                        }

                        override fun onFinish() {
                            isRunning = false
                            notifyOnTick(0)
                            launch()
                        }
                    }.apply {
                        start()
                    }
                } else {
                    // The box is already due: report zero once and start no timer.
                    notifyOnTick(0)
                }
            } else {
                // No countdown is started, so callbacks get only the current count.
                notifyUpdateCount(getLuckyBoxCount())
            }
        }
    }

    /**
     * Runs on the caller's thread, not through the handler. A matching id is removed only for OVER
     * or FINISH, other actions keep it, and the scan stops at the first match. An unmatched id is
     * added only for CREATE. Both paths report the count before sorting and relaunching.
     */
    fun luckyBoxChange(luckyBoxModel: HallLuckyBoxModel?) {
        LogUtils.i(TAG, "luckyBoxChange -> ${luckyBoxModel?.id}")
        luckyBoxModel ?: return

        LogUtils.i(TAG, "luckyBoxChange -> 扫描待领取列表")
        receiveList.forEachIndexed { index, box ->
            if (luckyBoxModel.id == box.id) {
                if (luckyBoxModel.action == HallLuckyBoxModel.OVER || luckyBoxModel.action == HallLuckyBoxModel.FINISH) {
                    receiveList.removeAt(index)
                }
                notifyUpdateCount(getLuckyBoxCount())
                sortReceiveList()
                launch()
                return
            }
        }

        LogUtils.i(TAG, "luckyBoxChange -> 添加新的红包")
        if (luckyBoxModel.action == HallLuckyBoxModel.CREATE) {
            receiveList.add(luckyBoxModel)
        }
        notifyUpdateCount(getLuckyBoxCount())
        sortReceiveList()
        launch()
    }

    /**
     * Iterates the callback set inside a posted task, so listeners added or removed by earlier
     * posts are taken into account.
     */
    private fun notifyOnNext(box: HallLuckyBoxModel) {
        mainHandler.post {
            callbacks.forEach {
                it.onNext(box)
            }
        }
    }

    private fun notifyOnTick(millis: Long) {
        mainHandler.post {
            callbacks.forEach {
                it.onTick(millis)
            }
        }
    }

    private fun notifyUpdateCount(count: Int) {
        mainHandler.post {
            LogUtils.i(TAG, "notifyUpdateCount -> count: $count, callbacks: ${callbacks.size}")
            callbacks.forEach {
                it.updateCount(count)
            }
        }
    }

    /**
     * Public entry that re-sends the current list size to every callback.
     */
    fun notifyUpdateCount() {
        notifyUpdateCount(getLuckyBoxCount())
    }

    /**
     * onNext gets the box being counted down, onTick gets the remaining milliseconds (0 when due),
     * and updateCount gets the pending total.
     */
    interface Callback {
        fun onNext(box: HallLuckyBoxModel)
        fun onTick(millis: Long)
        fun updateCount(count: Int)
    }
}
