/*
 * Syncs a world feed response into the local cache, then publishes it: optional purge, user and
 * feed inserts, joining each feed to its cached user, tagging the show type, and posting with the
 * action.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.mvvm.world.model.WorldListData
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.WorldViewModel

internal fun updateWorldFeeds(
  action: String,
  showType: String,
  mRepo: WorldRepository,
  worldListData: WorldListData?,
  listModel: UnPeekLiveData<ListModel<WorldViewModel.WorldListDataWithAction>>?,
) {
  // Only a refresh clears this show type's cached feeds, and it runs before the insert so the new
  // page survives; for other actions old rows stay.
  if (action == "refresh") {
    logd("$action $showType 清理数据库的全部缓存数据", "WorldRepository")
    mRepo.feedDataDao?.deleteFeedByShowType(showType)
  }
  worldListData?.userlist?.let { userlist ->
    logd("$action $showType 更新插入用户数据", "WorldRepository")
    // Insert failures are swallowed so one bad batch does not stop the rest; the delete above is
    // not wrapped and can still throw.
    runCatching {
      mRepo.userDataDao?.insert(userlist)
    }
  }

  worldListData?.feedlist?.let { feedlist ->
    logd("$action $showType 更新插入新的Feed数据", "WorldRepository")
    runCatching {
      mRepo.feedDataDao?.insert(feedlist)
    }
  }

  logd("$action $showType 关联用户信息", "WorldRepository")
  // Users are inserted first so this lookup finds users just returned; a feed with a null uid is
  // left as is, and an uncached user sets userinfo to null and skips the in-hall step.
  worldListData?.feedlist?.forEach { feed ->
    val uid = feed.uid
    if (uid != null) {
      feed.userinfo = mRepo.userDataDao?.getUser(uid)
      // take the in-hall state from the user list returned by the server
      worldListData?.userlist?.firstOrNull { userData -> userData.uid == uid }
        ?.let { userData -> feed.userinfo?.set_in_hall(userData.is_in_hall()) }
    }
  }

  worldListData?.show_type = showType

  logd("返回接口数据: $worldListData", "WorldRepository")

  // Unlike the topic success callbacks, the posted wrapper carries this call's action.
  listModel?.postValue(
    ListModel(
      isRefresh = true,
      isSuccess = true,
      response = WorldViewModel.WorldListDataWithAction(action, worldListData)
    )
  )
}
