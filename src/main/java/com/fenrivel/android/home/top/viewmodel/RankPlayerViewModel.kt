/*
 * Loads the player-ranking home data and a per-game top-user list into LiveData for the UI to
 * observe. Both loads go through RankPlayerRepository, which gets the current uid, this ViewModel
 * and the LiveData to fill. getGame reads only from the cached home data, so it returns null until
 * getRankPlayerHome has delivered a result.
 */
package com.fenrivel.android.home.top.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.home.top.repository.RankPlayerRepository
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.model_library.model.rank.RankUserListModel
import com.fenrivel.android.model_library.model.rank.TopPlayModel

/**
 * @Description: 排行榜-玩家主界面VM
 */
class RankPlayerViewModel(private val respository: RankPlayerRepository) : AvatalkBaseViewModel() {

    private val _rankPlaysHomeData = MutableLiveData<ListModel<TopPlayModel>>()
    val rankPlaysHomeData: LiveData<ListModel<TopPlayModel>> = _rankPlaysHomeData

    /**
     * Filled by getTopUserList; the repository writes into it directly.
     */
    val topUserList= UnPeekLiveData<ListModel<RankUserListModel>>()

    fun getGame(postion:Int): Game? {
        // The safe-call chain yields null while no home data is stored or when the response or its
        // games are null.
        return rankPlaysHomeData.value?.response?.games?.get(postion)
    }

    /**
     * function: 获取排行榜首页-玩家数据
     */
    fun getRankPlayerHome() {
        // The last argument is true only before any home data has been stored, which tells the
        // repository whether this is the first load.
        respository.getRankHome(
            userInfoManager().getUid(),
            this@RankPlayerViewModel,
            _rankPlaysHomeData, _rankPlaysHomeData.value == null
        )
    }

    fun getTopUserList(gameId: String){
        respository.getTopUserList(gameId, userInfoManager().getUid(),this@RankPlayerViewModel,topUserList)
    }
}
