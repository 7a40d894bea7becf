/*
 * Wraps WeGameCommonRepository for the UI layer, passing itself as the view model that scopes each
 * request. Player info results arrive through playerInfo, while report gives no result back.
 */
package com.fenrivel.android.game_common.common

import androidx.lifecycle.MutableLiveData
import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.model_library.model.UserReportContent
import com.fenrivel.android.model_library.model.userhome.PlayerInfosResp

class WeGameCommonViewModel(private val repository: WeGameCommonRepository) : AvatalkBaseViewModel() {

    private val _playerInfo: MutableLiveData<ListModel<PlayerInfosResp>> = MutableLiveData()

    /**
     * This is the same instance as _playerInfo and is typed as mutable, so observers can also
     * write to it.
     */
    val playerInfo: MutableLiveData<ListModel<PlayerInfosResp>> = _playerInfo

    fun getPlayerInfo(uidList: List<String>?,game_id: String?) {
        repository.getPlayerInfo(uidList,game_id,this,_playerInfo)
    }

    fun report(source:Int?=null,reported_uid:String,type:Int?=0,content:UserReportContent?=null){
        repository.userReport(source, reported_uid, type, content,this)
    }
}
