/*
 * Serves world feeds from local storage. It reads at most 10 stored feeds of the given show type,
 * then attaches each feed's user record looked up by uid. The result is wrapped with the action in
 * WorldListDataWithAction and posted as a successful ListModel.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.mvvm.world.model.WorldListData
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.WorldViewModel

internal fun WorldRepository.loadWorldFeeds(action: String, showType: String,listModel:UnPeekLiveData<ListModel<WorldViewModel.WorldListDataWithAction>>?) {
    logd("从数据库查询至多10条数据:$action $showType","WorldRepository")
    val worldListData = WorldListData(show_type = showType)
    // If feedDataDao is null, feedlist stays null and that empty result is still posted as
    // success.
    worldListData.feedlist = feedDataDao?.getFeedsByShowType(showType,10)

    // 根据uid补全每条动态的用户信息
    worldListData.feedlist?.forEach { feedData ->
        feedData?.uid?.let {
            // A null userDataDao overwrites userinfo with null. Null feeds and null uids are
            // skipped.
            feedData.userinfo = userDataDao?.getUser(it)
        }

    }
    logd("返回缓存数据: $worldListData","WorldRepository")
    // showEnd is always true, so the stored list is marked as complete.
    listModel?.postValue(
        ListModel(
            isSuccess = true,
            showEnd = true,
            response = WorldViewModel.WorldListDataWithAction(action,
                worldListData
            )
        )
    )
}
