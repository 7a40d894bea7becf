package com.fenrivel.android.avatalk.mvvm.tribe.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 部落的資訊
 */
@Parcelize
data class TribeDetailModel(
    var gid: String? = "",
    var no: String? = "", //部落no
    var gName: String? = "", //部落名
    var icon: String? = "", //大圖
    var notice: String? = "", //公告
    var creator: String? = "", //部落創建人
    var maxMember: Int = 0, //成員上限
    var nowMember: Int = 0,  //目前成員
    var userStatus: Int = STATUS_VISITOR, //這個人在部落裡面的狀態 0：訪客 1：成員 2：申請者
    var result: Int = 0,  //判斷他是不是封鎖
    var errMsg: String = "", //錯誤訊息,如果有result代表有封鎖
    var isSigned: Int = 0, //是否部落簽約
    var maxHall: Int = 0, //目前可以容納的房間數
    var nowHall: Int = 0, //目前的房間數
    var groupId: String? = "", //groupId
    var clickApplyBtn: Boolean = false //是否按過【申請加入部落】
) : Parcelable {

    /**
     * True only when isSigned is exactly 1; the default 0 or any other value reads as not signed.
     */
    fun getSigned() = isSigned == 1

    companion object {
        /**
         * Values for userStatus; a new TribeDetailModel starts as STATUS_VISITOR.
         */
        const val STATUS_VISITOR = 0
        const val STATUS_MEMBER = 1
        const val STATUS_APPLY = 2
    }
}
