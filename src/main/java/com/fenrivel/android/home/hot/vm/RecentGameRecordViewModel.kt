/*
 * Loads recent game records on gameLiveData and deletes them via deleteRecentlyLiveData, both
 * through the repository; recentlyMoreIfEmpty skips loading when the shared EventViewModel already
 * holds recent entries.
 */
package com.fenrivel.android.home.hot.vm

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.home.hot.repository.HomeRepository
import com.fenrivel.android.model_library.model.home.RecentlyModel

class RecentGameRecordViewModel(private val repository: HomeRepository) : AvatalkBaseViewModel() {
    //观察最新列表
    val gameLiveData = UnPeekLiveData<ListModel<RecentlyModel>>()
    val deleteRecentlyLiveData = UnPeekLiveData<ListModel<Any>>()
    fun recentlyMoreIfEmpty(uid: String?) {
        // A null or empty shared list triggers the fetch; any entry there suppresses it.
        if (EventViewModel.getInstance().gameRecentlyLiveData.value.isNullOrEmpty()) {
            recentlyMore(uid)
        }
    }

    fun recentlyMore(uid : String?) {
        // A null uid is sent to the repository as an empty string.
        repository.recentlyMore(uid ?: "", this, gameLiveData)
    }

    /**
     * 删除最新，仅限当前登录用户
     */
    fun deleteRecently(uid: String?) {
        // A uid that differs from the logged-in user's uid returns without any request.
        if (uid != userInfoManager().getUid()) return
        repository.deleteRecently(userInfoManager().getUid() ?: "", this, deleteRecentlyLiveData)
    }
}
