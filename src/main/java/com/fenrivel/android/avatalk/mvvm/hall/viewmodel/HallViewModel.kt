/*
 * Backs the hall screen by turning UI requests (hall search, member lists, a user's role card,
 * friends, boss ranking and fans lamp info or purchase) into HallRepository calls. Each method
 * hands the repository this view model and one private UnPeekLiveData, and the UI observes the
 * matching public field. Every method except httpGetFriendList also sends the signed-in user's
 * uid, read from UserInfoManager when the call is made. Page sizes are fixed in the methods rather
 * than taken from callers.
 */
package com.fenrivel.android.avatalk.mvvm.hall.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.model.party.ChatRoomModel
import com.fenrivel.android.avatalk.model.response.RankingResponse
import com.fenrivel.android.avatalk.model.rsp.FriendListRsp
import com.fenrivel.android.avatalk.mvvm.chatroom.model.BaseBossRankBean
import com.fenrivel.android.avatalk.mvvm.chatroom.model.FansRulerBean
import com.fenrivel.android.avatalk.mvvm.hall.domain.HallRepository
import com.fenrivel.android.avatalk.mvvm.hall.model.BaseListModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel
import com.fenrivel.android.avatalk.mvvm.hall.model.MemberModel
import com.fenrivel.android.avatalk.mvvm.hall.model.RoleGetModel
import com.fenrivel.android.avatalk.user.UserInfoManager

class HallViewModel(private val repository: HallRepository) : AvatalkBaseViewModel() {

    private val _searchChatRoomLiveData = UnPeekLiveData<ListModel<MutableList<ChatRoomModel>>>()
    /**
     * Each public field, here and below, holds the same mutable instance as its private field and
     * is not a read-only view. Observers can therefore also set its value.
     */
    val searchChatRoomLiveData = _searchChatRoomLiveData
    private val _searchHallLiveData =
            UnPeekLiveData<ListModel<BaseListModel<HallBasicInfoModel>>>()
    val searchHallLiveDataModel = _searchHallLiveData
    private val _hallMemberListLiveDataModel = UnPeekLiveData<ListModel<BaseListModel<MemberModel>>>()
    val hallMemberListLiveDataModel = _hallMemberListLiveDataModel

    private val _hallCardUserInfoLiveData = UnPeekLiveData<ListModel<RoleGetModel>>()
    val hallCardUserInfoLiveData = _hallCardUserInfoLiveData

    private val _hallInfoLiveData = UnPeekLiveData<ListModel<HallModel>>()
    val hallInfoModelLiveData = _hallInfoLiveData

    private val _intoHallLiveData = UnPeekLiveData<ListModel<HallModel>>()
    val intoHallLiveDataModel = _intoHallLiveData

    private val _httpFriendListLiveData = UnPeekLiveData<ListModel<FriendListRsp>>()
    val httpFriendListLiveData = _httpFriendListLiveData

    private val _httpRankListLiveData = UnPeekLiveData<ListModel<Any>>()
    val httpRankListLiveData = _httpRankListLiveData

    private val _httpRankOldListLiveData = UnPeekLiveData<ListModel<RankingResponse>>()
    val httpRankOldListLiveData = _httpRankOldListLiveData

    //房间boss数据
    private val _hallBossListLiveData = UnPeekLiveData<BaseBossRankBean>()
    val hallBossListLiveData = _hallBossListLiveData

    //购买房间粉丝印记的结果数据
    private val _buyFansResultLiveData = UnPeekLiveData<Boolean>()
    val buyFansResultLiveData = _buyFansResultLiveData

    //房间粉丝印记的数据
    private val _fansRulerLiveData = UnPeekLiveData<FansRulerBean>()
    val fansRulerLiveData = _fansRulerLiveData

    /**
     * Always asks for page 1 with 30 results, so this method cannot reach results past the first
     * 30.
     */
    fun httpSearchHall(keyword: String) {
        repository.searchHall(
                keyword,
                UserInfoManager.getInstance().uid,
                1,
                30,
                this,
                _searchHallLiveData
        )
    }

    /**
     * Requests pages of 20 with the flag set to false. getHallNobleMemberList sends true and
     * writes into the same LiveData, so an observer cannot tell from the value alone which list a
     * result came from.
     */
    fun getHallMemberList(hid: String, page: Int) {
        repository.getHallListMember(
                hid,
                UserInfoManager.getInstance().uid,
                page,
                20,
                false,
                this,
                _hallMemberListLiveDataModel
        )
    }
    /**
     * Identical to getHallMemberList except that the boolean flag passed to the repository is
     * true.
     */
    fun getHallNobleMemberList(hid: String, page: Int) {
        repository.getHallListMember(
            hid,
            UserInfoManager.getInstance().uid,
            page,
            20,
            true,
            this,
            _hallMemberListLiveDataModel
        )
    }

    /**
     * Sends both the current user's uid and the userId whose role is being looked up, for example
     * when viewing another member's card.
     */
    fun getUserRole(hid: String, userId: String) {
        repository.hallGetRole(
                hid,
                UserInfoManager.getInstance().uid,
                userId,
                this,
                _hallCardUserInfoLiveData
        )
    }

    /**
     * Unlike the other calls, this one passes no uid, only the page number.
     */
    fun httpGetFriendList(page: Int) {
        repository.getFriendList(this, page, _httpFriendListLiveData)
    }

    //获取当前房间的boss榜数据
    fun getHallBossRanking(hid: String, page: Int) {
        // Uses a page size of 20. The result is published as a BaseBossRankBean directly, not
        // wrapped in ListModel.
        repository.getHallBossRanking(hid, UserInfoManager.getInstance().uid, page, 20, this, _hallBossListLiveData)
    }

    //获取房间中当前用户榜一的印记信息
    fun getFansLampInfo(hid: String){
        // Argument order here is uid then hid, which is the reverse of the hall calls above.
        repository.getFansLampInfo(UserInfoManager.getInstance().uid,hid, this, _fansRulerLiveData)

    }

    //给房间榜一送粉丝灯牌
    fun buyUserFansLamp(hid: String){
        // Publishes a Boolean purchase result to buyFansResultLiveData. It uses the same
        // uid-then-hid argument order as getFansLampInfo.
        repository.buyUserFansLamp(UserInfoManager.getInstance().uid,hid, this, _buyFansResultLiveData)

    }

}
