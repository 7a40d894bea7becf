/*
 * Holds the app-wide current-user stream, kept once per WecoModule store, seeded with the stored
 * user and updated through sendUpdateUserInfoEvent.
 */
package com.fenrivel.android.avatalk.mvvm.event

import androidx.lifecycle.ViewModelProvider
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.viewmodel.BaseViewModel
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.user.UserInfoManager

/**
 * 事件Event
 */
class AppViewModel : BaseViewModel() {

    var userInfoChangeLiveData: UnPeekLiveData<UserInfo> =
        UnPeekLiveData.Builder<UserInfo>()
            .setAllowNullValue(true)
            .create()

    /**
     * 初始化App全局唯一viewmodel
     */
    init {
        // LiveData's setValue must run on the main thread, so the first getInstance call has to
        // happen there; a null user is accepted because the builder allows nulls.
        userInfoChangeLiveData.setValue(UserInfoManager.getInstance().userInfo)
    }


    /**
     * 发送User更新事件
     */
    fun sendUpdateUserInfoEvent(userInfo : UserInfo?) {
        // Null updates are dropped, and postValue lets this be called from any thread.
        userInfo?.let {
            userInfoChangeLiveData.postValue(it)
        }
    }

    companion object {
        /**
         * get instance
         */
        fun getInstance(): AppViewModel {
            return ViewModelProvider(WecoModule.instance).get(AppViewModel::class.java)
        }
    }

}
