/*
 * Backs a tribe detail screen. requestTribeDetail and requestTribeMemberList hand their LiveData
 * to TribeRepository, and updateTribeDetailData, updateMemberList and appendMemberList turn loaded
 * models into the observable fields and memberData used by data binding. Row and avatar clicks go
 * through the inner listeners, which store the tapped member in mCurHandleMember before posting
 * it. As a result, kickOutMember, setRoleManager and setRoleMember act on the last member tapped.
 * The group chat id and name are read back from the value held in tribeDetailLiveData.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.mvvm.tribe.domain.TribeRepository
import com.fenrivel.android.avatalk.mvvm.tribe.model.RoleHandleResultModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeDetailMainModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeDetailModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeMemberInfoModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeMemberMainModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils

/**
 *@description: 部落详情VM
 */
class TribeDetailViewModel(private val repository: TribeRepository) : AvatalkBaseViewModel() {
    var tribeNo = ""
    var pageIndex = 1
    var curMemberCount = 0
    var maxMember = 0
    var isAnchor = false // default false
    var isSigned = false // default false 是否已签名
    var mRole: Int? = 0
    /**
     * Set by both click listeners and read by kickOutMember, setRoleManager and setRoleMember; if
     * no member has been tapped yet, those calls pass a null muid.
     */
    var mCurHandleMember: TribeMemberInfoModel? = null
    var memberData = ObservableArrayList<TribeMemberInfoModel>()
    val tribeID = ObservableField<String>("")
    /**
     * Display text such as "(5/50)", built by updateMemberCount.
     */
    val memberCount = ObservableField<String>("")
    /**
     * True only when updateTribeDetailData received a positive newApplyCount.
     */
    val applyTip = ObservableField<Boolean>(false)
     var memberItemClick = MemberClickListener()
     var memberItemAvatarClick = MemberAvatarClickListener()
    var tribeDetailLiveData = UnPeekLiveData<ListModel<TribeDetailMainModel>>()
    var tribeMemberListLiveData = UnPeekLiveData<ListModel<TribeMemberMainModel>>()
    var applyJoinLiveData = UnPeekLiveData<ListModel<String>>()
    var exitTribeLiveData = UnPeekLiveData<ListModel<String>>()
    var memberClickLiveData = UnPeekLiveData<TribeMemberInfoModel>()
    var memberAvatarClickLiveData = UnPeekLiveData<TribeMemberInfoModel>()
    var kickOutLiveData = UnPeekLiveData<ListModel<TribeMemberInfoModel>>()
    var roleChangeLiveData = UnPeekLiveData<ListModel<RoleHandleResultModel>>()
    fun updateTribeDetailData(detailModel: TribeDetailModel?, newApplyCount: Int = 0) {
        detailModel?.also {
            tribeNo = it.no ?: ""
            tribeID.set(ResourcesUtils.getString(R.string.tribe_id, detailModel.no))
            // maxMember is stored before updateMemberCount runs, because that method reads it to
            // build the count text.
            maxMember = it.maxMember

            updateMemberCount(detailModel.nowMember)
        }
        // Runs even for a null model, and the default of 0 turns the tip off.
        applyTip.set(newApplyCount > 0)


    }

    fun updateMemberList(memberModel: TribeMemberMainModel?) {
        memberModel?.also {
            val list = it.list
            // An empty page clears the current members.
            memberData.clear()
            if (!list.isNullOrEmpty()) {
                memberData.addAll(list)
            }
        }

    }

    /**
     * Adds a further page to memberData; a null model or an empty list leaves the current members
     * unchanged.
     */
    fun appendMemberList(memberModel: TribeMemberMainModel?) {
        memberModel?.also {
            val list = it.list
            if (!list.isNullOrEmpty()) {
                memberData.addAll(list)
            }
        }
    }

    fun requestTribeDetail(tribeID: String?) {
        // A null or empty id skips the request, so the LiveData keeps whatever value it already
        // had.
        if (tribeID.isNullOrEmpty().not()) {
            repository.getTribeDetail(this, tribeID, tribeDetailLiveData)
        }
    }

    /**
     * sort and page default to 1; as in requestTribeDetail, nothing is requested for a null or
     * empty id.
     */
    fun requestTribeMemberList(tribeID: String?, sort: Int? = 1, page: Int? = 1) {
        if (tribeID.isNullOrEmpty().not()) {
            repository.getTribeMemberList(this, tribeID, sort, page, tribeMemberListLiveData)
        }
    }

    fun applyJoinTribe(tribeID: String?, msg: String?) {
        if (tribeID.isNullOrEmpty().not()) {
            repository.applyJoinTribe(this, tribeID, msg, applyJoinLiveData)
        }
    }


    fun exitTribe(gid: String?) {
        repository.quitTribe(this, gid, exitTribeLiveData)
    }

    fun kickOutMember(gid: String?) {
        repository.kickOutMember(this, gid, mCurHandleMember?.muid, kickOutLiveData)
    }

    fun setRoleManager(gid: String?) {
        // Same request as setRoleMember; only the role value passed differs.
        repository.setTribeRole(this, gid, mCurHandleMember?.muid, 2, roleChangeLiveData)
    }

    fun setRoleMember(gid: String?) {
        repository.setTribeRole(this, gid, mCurHandleMember?.muid, 1, roleChangeLiveData)
    }

    /**
     * Example: with maxMember 50 and count 5, English gives "(5/50)" and any other language gives
     * "(50/5)". curMemberCount falls back to 0 for a null count.
     */
    fun updateMemberCount(count: Int? = 0) {
        curMemberCount = count ?: 0
        val stringBuilder = StringBuilder()
        stringBuilder.append("(")
        if (LanguageUtil.getInstance().isEnglish) {
            stringBuilder.append(count)
            stringBuilder.append("/")
            stringBuilder.append(maxMember)
        } else {
            stringBuilder.append(maxMember)
            stringBuilder.append("/")
            stringBuilder.append(count)
        }
        stringBuilder.append(")")
        memberCount.set(stringBuilder.toString())
    }

    fun getTribeGroupChatId(): String? {
        // Returns null unless the latest detail result succeeded and carries a guild.
        if (tribeDetailLiveData.value?.isSuccess == true) {
            tribeDetailLiveData.value?.response?.guild?.let {
                return it.groupId
            }
        }
        return null
    }

    fun getTribeGroupName(): String? {
        if (tribeDetailLiveData.value?.isSuccess == true) {
            tribeDetailLiveData.value?.response?.guild?.let {
                return it.gName
            }
        }
        return null
    }


    inner class MemberClickListener : AvatalkBaseAdapter.OnItemClickListener<TribeMemberInfoModel> {
        override fun onItemClick(bean: TribeMemberInfoModel) {
            mCurHandleMember = bean
            // mCurHandleMember is set synchronously before postValue, so it already holds this
            // member when observers receive the posted value.
            memberClickLiveData.postValue(bean)
        }
    }

    inner class MemberAvatarClickListener : AvatalkBaseAdapter.OnItemClickListener<TribeMemberInfoModel> {
        override fun onItemClick(bean: TribeMemberInfoModel) {
            mCurHandleMember = bean
            memberAvatarClickLiveData.postValue(bean)
        }
    }
}
