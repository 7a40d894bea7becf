/*
 * Loads the rank screens' ranking lists. Each public method sends the repository a fixed set of
 * target type, action and currency, plus the caller's period and an optional hall id, and the
 * repository writes the result into one private holder. Views observe the matching public getter.
 * Each holder receives only one kind of ranking, so two requests with the same values still land
 * in separate places.
 */
package com.fenrivel.android.avatalk.mvvm.rank.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.mvvm.rank.domain.RankRepository
import com.fenrivel.android.avatalk.mvvm.rank.model.RankResponseModel
import com.fenrivel.android.avatalk.mvvm.rank.model.RankRoomResponseModel
import com.fenrivel.android.avatalk.user.UserInfoManager

class RankViewModel (private val repository: RankRepository) : AvatalkBaseViewModel() {

    /**
     * Each holder is filled by exactly one method below, and the view model itself is passed to
     * the repository as the first argument of every request.
     */
    private val _httpRankReceiveListLiveData = UnPeekLiveData<ListModel<RankResponseModel>>()
    private val _httpRankSentListLiveData = UnPeekLiveData<ListModel<RankResponseModel>>()
    private val _httpRankPersonalListLiveData = UnPeekLiveData<ListModel<RankResponseModel>>()
    private val _httpHallRankListLiveData = UnPeekLiveData<ListModel<RankRoomResponseModel>>()
    private val _httpHelpConfigListLiveData = UnPeekLiveData<ListModel<String>>()

    val httpRankReceiveListLiveData: UnPeekLiveData<ListModel<RankResponseModel>>
    get() = _httpRankReceiveListLiveData
    val httpRankSentListLiveData: UnPeekLiveData<ListModel<RankResponseModel>>
        get() = _httpRankSentListLiveData
    val httpRankPersonalListLiveData: UnPeekLiveData<ListModel<RankResponseModel>>
        get() = _httpRankPersonalListLiveData
    val httpHallRankListLiveData: UnPeekLiveData<ListModel<RankRoomResponseModel>>
        get() = _httpHallRankListLiveData
    val httpHelpConfigListLiveData: UnPeekLiveData<ListModel<String>>
        get() = _httpHelpConfigListLiveData


    fun httpGetRankReceivedList(period : String){
        // Ranks users by diamonds received and passes no hall id.
        repository.getRankList(this,null, "user",period,"receive","diamond",_httpRankReceiveListLiveData)
    }
    fun httpGetRankSendList(period : String){
        // Ranks users by gold coins spent, with no hall id.
        repository.getRankList(this,null,"user",period,"cost","gold_coin",_httpRankSentListLiveData)
    }
    fun httpGetRankPersonalList(hallId :String?, period : String){
        // Same request values as the sent list except for the hall id; its results go to their own
        // holder, so they never overwrite the sent list.
        repository.getRankList(this,hallId,"user",period,"cost","gold_coin",_httpRankPersonalListLiveData)
    }
    fun httpGetHallRankList(hallId :String?,period : String){
        // The current user's uid is read at call time and sent only with hall rankings, not with
        // the user rankings above.
        val uid = UserInfoManager.getInstance().uid
        repository.getHallRankList(this,uid,hallId,"hall",period,"receive","diamond",_httpHallRankListLiveData)
    }

}
