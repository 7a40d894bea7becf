/*
 * Tracks login and logout for the whole app. getInstance fetches one view model from the
 * application's store. sendLoginInEvent or sendLoginOutEvent then updates the shared hasDoLogined
 * flag and posts true to the matching event stream.
 */
package com.fenrivel.android.avatalk.base.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.app.BaseApp

class AppViewModel : BaseViewModel() {

    private val _LoginInEvent = UnPeekLiveData<Boolean>()
    val loginSucessEvent: UnPeekLiveData<Boolean> = _LoginInEvent

    private val _LoginOutEvent = UnPeekLiveData<Boolean>()
    val loginOutEvent: UnPeekLiveData<Boolean> = _LoginOutEvent

    companion object {
        var hasDoLogined = false
        fun getInstance(): AppViewModel {
            return ViewModelProvider(BaseApp.self as ViewModelStoreOwner).get(AppViewModel::class.java)
        }
    }

    /**
     * 发送登录成功event
     */
    fun sendLoginInEvent() {
        // Set before postValue, which delivers later on the main thread, so observers already read
        // the new flag when the event arrives.
        hasDoLogined = true
        _LoginInEvent.postValue(true)
    }

    /**
     * 发送退出登录event
     */
    fun sendLoginOutEvent() {
        hasDoLogined = false
        _LoginOutEvent.postValue(true)
    }

}
