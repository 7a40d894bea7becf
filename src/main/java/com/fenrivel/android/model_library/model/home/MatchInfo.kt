/*
 * Carries one match entry's id, sort value and three strings so it can pass through Android
 * Parcels; writeToParcel and Creator.createFromParcel must handle the five fields in the same
 * order.
 */
package com.fenrivel.android.model_library.model.home

import android.os.Parcel
import android.os.Parcelable

/**
 * 比赛信息
 */

data class MatchInfo(
    val battle_id: String?,
    val battle_sort: Long,
    val battle_background: String?,
    val battle_logo: String?,
    val battle_tag_url: String?
) : Parcelable {

    /**
     * Fields go out in constructor order, and createFromParcel reads them back in exactly this
     * order, so reordering either side alone shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(battle_id)
        parcel.writeLong(battle_sort)
        parcel.writeString(battle_background)
        parcel.writeString(battle_logo)
        parcel.writeString(battle_tag_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MatchInfo> {
        override fun createFromParcel(parcel: Parcel): MatchInfo {
            return MatchInfo(
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MatchInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchInfo> = Creator()
    }
}
