/*
 * Base ViewModel that runs coroutine work on the main or IO dispatcher under one shared supervisor
 * job, and cancels all of it when the ViewModel is cleared. It also forwards dialog show and
 * dismiss requests to optional single-shot events, and passes analytics event names to
 * StatisticsUtil. Subclasses call the protected launch helpers and may override the dialog
 * methods.
 */
package com.fenrivel.android.avatalk.base.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.fenrivel.android.avatalk.base.event.SingleLiveEvent
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

open abstract class KotlinBaseViewModel : ViewModel() {

    private var uc: UIChangeLiveData? = null

    /**
     * Supervisor parent for every launched job: a failing child does not cancel its siblings or
     * this parent, so later launches still run until onCleared.
     */
    private val launchParentJob = SupervisorJob()

    /**
     * Each call builds a fresh main-thread scope; the returned Job can cancel the work, and
     * clearing this ViewModel also stops it. Exceptions thrown by block
     * are logged instead of crashing the app.
     */
    protected fun launchOnUI(block: suspend CoroutineScope.() -> Unit): Job {
        val scope = CoroutineScope(Dispatchers.Main + launchParentJob)
        val job = scope.launch(
                CoroutineExceptionHandler { _, e -> loge("Request failure: $e") }) { block() }

        return job
    }

    /**
     * Same as launchOnUI but runs block on the IO dispatcher, so code inside it should not touch
     * views.
     */
    protected fun launchOnIO(block: suspend CoroutineScope.() -> Unit): Job {
        val scope = CoroutineScope(Dispatchers.IO + launchParentJob)
        val job = scope.launch(
                CoroutineExceptionHandler { _, e -> loge("Request failure: $e") }) { block() }
        return job
    }


    override fun onCleared() {
        // After this cancel, any later launchOnUI or launchOnIO call starts a child of a cancelled
        // job, so its block is cancelled immediately.
        launchParentJob.cancel()
        super.onCleared()
    }

    open fun showDialog(title: String?) {
        // postValue lets this be called from any thread, including work started with launchOnIO.
        uc?.showDialogEvent?.postValue(title)
    }

    open fun dismissDialog() {
        uc?.dismissDialogEvent?.call()
    }

    /**
     * 事件
     */
    class UIChangeLiveData : SingleLiveEvent<Any?>() {
        var showDialogEvent: SingleLiveEvent<String?>? = null
        var dismissDialogEvent: SingleLiveEvent<Void?>? = null
        var startActivityEvent: SingleLiveEvent<Map<String, Any>?>? = null
        var startContainerActivityEvent: SingleLiveEvent<Map<String, Any>?>? = null
        var finishEvent: SingleLiveEvent<Void?>? = null
        var onBackPressedEvent: SingleLiveEvent<Void?>? = null
        override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
            super.observe(owner, observer)
        }

        private fun <T> createLiveData(liveData: SingleLiveEvent<T>?): SingleLiveEvent<T> {
            return if (liveData == null) {
                SingleLiveEvent()
            } else liveData
        }
    }

    //友盟统计 无参数事件
    fun onEvent(event: String) {
        StatisticsUtil.onEvent(event)
    }
    /**
     * Overload that also passes a channel string along with the event name.
     */
    fun onEvent(event: String, channel: String) {
        StatisticsUtil.onEvent(event, channel)
    }
}
