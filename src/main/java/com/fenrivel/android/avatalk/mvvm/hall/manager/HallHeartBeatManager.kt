/*
 * Runs a periodic hall heartbeat on a background coroutine. startHeartbeat records the hall and
 * interval and starts the loop once. looper waits one interval and then calls hallHeartbeat, which
 * posts hid and uid to HallService and passes the response to HallBaseViewModel, HallKeepManager
 * or ErrorUtil. hallId, the interval and isRunning are shared between the calling thread and the
 * IO loop, and each loop step reads them again, so a later startHeartbeat call changes the next
 * wait and request. stopRunning clears isRunning and cancels the latest loop job.
 */
package com.fenrivel.android.avatalk.mvvm.hall.manager

import android.text.TextUtils
import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.data.HallService
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ErrorUtil
import com.fenrivel.android.avatalk.utils.LogViewHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

class HallHeartBeatManager {
    private var hallId: String? = null
    private var isRunning = false
    /**
     * Interval in milliseconds; it defaults to 10000 and is replaced only by a positive value
     * passed to startHeartbeat.
     */
    private var heartBeatDuration = 10000
    /**
     * Holds only the most recently launched loop step, because each step launches the next one and
     * overwrites this field.
     */
    @Volatile
    private var job: Job? = null

    @Synchronized
    fun startHeartbeat(hallId: String?, heartBeatDuration: Int?) {
        // An empty or null hall leaves all state unchanged, including a loop that is already
        // running.
        if (TextUtils.isEmpty(hallId)) {
            return
        }
        this.hallId = hallId
        if (heartBeatDuration != null && heartBeatDuration > 0) {
            // Input is in seconds, so 15 becomes 15000 ms; a null or non-positive value keeps the
            // current interval.
            this.heartBeatDuration = heartBeatDuration * 1000
        }
        // Repeated calls while running only update hallId and the interval and do not start a
        // second loop; the loop first reads isRunning after its delay, by which time it has been
        // set.
        if (!isRunning) {
            looper()
            isRunning = true
        }
    }

    // Waits one heartbeat interval, sends a heartbeat and reschedules itself while running.
    private fun looper() {
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        job = coroutineScope.launch(CoroutineExceptionHandler { _, e ->
            "Request failure: $e".loge()
        }) {
            delay(heartBeatDuration.toLong())
            hallHeartbeat()
            // After stopRunning, the pending wait is cancelled and the loop ends without
            // rescheduling.
            if (isRunning && isActive) {
                looper()
            }
        }
    }

    fun hallHeartbeat() {
        if (TextUtils.isEmpty(hallId) || !isRunning) {
            return
        }

        val map = hashMapOf<String, Any>()
        // Non-null here because the empty check above would otherwise have returned.
        map["hid"] = hallId!!
        val uid = UserInfoManager.getInstance().uid
        map["uid"] = uid

        val coroutineScope = CoroutineScope(Dispatchers.IO)
        // This request runs in its own scope, separate from job, so stopRunning does not cancel a
        // request already in flight.
        coroutineScope.launch(CoroutineExceptionHandler { _, e ->
            "Request failure: $e".loge()
        }) {
            val result = runCatching {
                // 获取 HallService 实例
                val baseUrl = BaseApp.baseUrl
                // The instance built with false is tried first; if building it throws, the
                // exception is logged as a warning and the instance built with true is used.
                val apiService: HallService = runCatching {
                    RetrofitClient.getInStance(false, HallService::class.java, baseUrl).service as HallService
                }.getOrElse { e ->
                    LogUtils.w(e)
                    RetrofitClient.getInStance(true, HallService::class.java, baseUrl).service as HallService
                }
                apiService.hallHeartbeat(
                    map
                )
            }
            result.onSuccess {
                if (it.isSucces()) {
                    HallBaseViewModel.getHallBaseViewModel().hallHeartbeatCheck(it.data)
                    // The timeout path runs only for status 40013, and only when the returned hid
                    // matches the hall that HallKeepManager currently holds.
                    if (it.status == 40013 && it.data?.hid == HallKeepManager.get().hall_id) {
                        HallKeepManager.get().heartTimeout(it.data?.msg, HallKeepManager.get().hall_id)
                    }
                } else {
                    ErrorUtil.handleError(
                        WecoModule.context,
                        false,
                        it.getResponseCode().toString(),
                        it.getResponseMsg()
                    )
                }
            }

            // Exceptions from building the service or making the call land here and are only
            // logged, so the loop keeps running.
            result.onFailure { ex ->
                log("hallHeartbeat-->onFailure:error=${ex.message}")
                LogUtils.e("hallHeartbeat-->onFailure:error=${ex.message}")
            }
        }
    }

    fun stopRunning() {
        isRunning = false
        job?.cancel()
    }

    private fun log(msg: String) {
        LogUtils.d(msg)
        LogViewHelper.getInstance().addLog(msg)
    }

    companion object {
        val instance: HallHeartBeatManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HallHeartBeatManager()
        }
    }
}
