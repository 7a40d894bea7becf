/*
 * Plain data holder for a party game: identifier, prize, coin and status strings, two message
 * strings, and a list of members, all defaulting to empty values.
 */
package com.fenrivel.android.avatalk.model.party

data class PartyH5GameModel(
        var gid: String = "",
        var gameid: String = "",
        var prize: String = "",
        var gold_coin: String = "",
        var game_status: String = "",
        var msg_en: String = "",
        var msg_ar: String = "",
        var member_list: List<MemberModel> = emptyList()
) {
    data class MemberModel(
            var uid: String = "",
            var original_head_url: String = "",
            var nickname: String = ""
    )
}
