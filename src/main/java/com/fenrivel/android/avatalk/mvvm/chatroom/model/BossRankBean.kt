/*
 * One boss-ranking entry that also has display strings for its rank and score.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.model

import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class BossRankBean(
    val user_info: BaseUserModel,
    val ranking: Int,
    val score: Int,
    val img_url: String?,
) : Parcelable {
    val rankingNum: String
        get() {
            // Rankings below 10 get a leading zero, so 7 gives "07" and 12 stays "12".
            if (ranking < 10) {
                return "0$ranking"
            }
            return "$ranking"
        }

    val scoreNum: String
        get() {
            // A score of 25 becomes "x25".
            return "x$score"
        }

}
