/*
 * Describes one match's rules (type, mode, stakes, currency, entry type) plus three on/off flags,
 * and parcels them by hand. Each nullable number or Boolean is written as a presence int (0 means
 * null, 1 means a value follows), and Booleans are stored as 1 or 0. The Creator reads the same
 * sequence back, so any field added or moved must change in both methods together.
 */
package com.fenrivel.android.model_library.model.home

import android.os.Parcel
import android.os.Parcelable

/**
 * 比赛规则
 */

data class MatchRule(
    val match_type: String?,
    val title: String?,
    val match_mode: String?,
    val bet_piece: Long?,
    val win_piece: Long?,
    val currency: String?,
    val entry_type: Int?,
    val ip_icon: String?,
    /**
     * 动态控制是否结算中
     */
    val show_settle: Boolean? = true,
    /**
     * 是否停止推拉流
     */
    var stop_push_pull_stream: Boolean? = false,
    /**
     * 是否显示操作
     */
    val show_operate: Boolean? = true
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(match_type)
        parcel.writeString(title)
        parcel.writeString(match_mode)
        // Example: bet_piece = 500 writes Int 1 then Long 500; null writes only Int 0, and the
        // reader then skips readLong for it.
        if (bet_piece == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(bet_piece)
        }
        if (win_piece == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(win_piece)
        }
        parcel.writeString(currency)
        if (entry_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(entry_type)
        }
        parcel.writeString(ip_icon)
        if (show_settle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (show_settle) 1 else 0)
        }
        // Copied to a local because the property is a var, and Kotlin smart-casts to Boolean only
        // on a stable local value.
        val stop_push_pull_stream = this.stop_push_pull_stream
        if (stop_push_pull_stream == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (stop_push_pull_stream) 1 else 0)
        }
        if (show_operate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (show_operate) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<MatchRule> {
        override fun createFromParcel(parcel: Parcel): MatchRule {
            // Arguments follow constructor order, and each nullable field reads its presence flag
            // before its value; a flag of 0 passes null explicitly, so the default true or false
            // is not applied when unparceling.
            return MatchRule(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MatchRule?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchRule> = Creator()
    }

    /**
     * Constant strings for comparing with match_mode.
     */
    object MatchModeValue {
        const val One_V_One = "1v1"
        const val THREE_V_THREE = "3v3"
        const val TWO_V_TWO_V_TWO = "2v2v2"
    }

    /**
     * Constant strings for comparing with match_type.
     */
    object MatchRuleType {
        /** 直接匹配比赛 */
        const val FAST_MATCH = "fast_match"
        /** 指定人比赛 */
        const val PRIVATE_TABLE = "private_table"
    }
}
