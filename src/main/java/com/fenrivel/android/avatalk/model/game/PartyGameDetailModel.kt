/*
 * Holds a party game's detail (id, prize, coins, status, end time, winner, lost members, member
 * profiles) as parcelable data, with defaults on every field so each type can be built empty.
 */
package com.fenrivel.android.avatalk.model.game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties, so each nested type must itself be
 * Parcelable for this class to be parcelled.
 */
@Parcelize
data class PartyGameDetailModel(
    var gameid: String = "",
    var prize: String = "",
    var gold_coin: String = "",
    var game_status: String = "",
    var gameover_time: Long = 0,
    var winer_userinfo: WinnerInfoModel = WinnerInfoModel(),
    var lost_list: List<LostMemberModel> = emptyList(),
    var member_list: List<MemberListModel> = emptyList()
):Parcelable {

    @Parcelize
    data class WinnerInfoModel(
        var uid:String = ""
    ):Parcelable

    @Parcelize
    data class LostMemberModel(
        var uid:String = "",
        var lost_time: String = ""
    ):Parcelable

    @Parcelize
    data class MemberListModel(
        var uid:String = "",
        var original_head_url: String = "",
        var nickname: String = ""
    ):Parcelable
}
