/*
 * Describes one reward tier with its quota, value, display strings, scene data and rewards, and
 * sorts its nullable get_status code using the companion constants; Parcelize generates the Parcel
 * code.
 */
package com.fenrivel.android.model_library.model.login

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Tier(
    val pid: Int?,
    var get_status: Int?,
    val quota: Double?,
    val value: Double?,
    val quota_str: String?,
    val value_str: String?,
    val desc: String?,
    val scene_id: String?,
    val scene_meta: String?,
    val rewards: List<Reward?>?
) : Parcelable {

    /**
     * Treats four codes (1, 2, 3, 5) as received; for example, status 3 gives true, while 4, 0 or
     * null give false.
     */
    fun isReceived(): Boolean {
        return get_status == STATUS_RECEIVED  || get_status == STATUS_FAILED_RECEIVE
                || get_status == STATUS_FAILED_RECEIVE2 || get_status == STATUS_COMPLETED
    }

    fun isCollected(): Boolean {
        return get_status == STATUS_COLLECTED
    }

    fun isNotStandard(): Boolean {
        return get_status == STATUS_NOT_STANDARD
    }

    companion object {

        /**
         * A null status matches none of these codes, so every check returns false for it.
         */
        const val STATUS_NOT_STANDARD = 0
        const val STATUS_RECEIVED = 1
        const val STATUS_FAILED_RECEIVE = 2
        const val STATUS_FAILED_RECEIVE2 = 3
        const val STATUS_COLLECTED = 4
        const val STATUS_COMPLETED = 5
    }
}
