/*
 * Carries a list of reward activities and makes it Parcelable. The outer response writes a
 * presence flag, a count and then each SocketRewardActivity inline through that activity's own
 * writeToParcel. Each activity writes its type and then its tier rewards in the same
 * flag-and-count form. Reading goes through the CREATOR objects in the same order, so both sides
 * must stay in step.
 */
package com.fenrivel.android.avatalk.mvvm.recharge.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

data class SocketChargeRewardResponse(
    var activities: List<SocketRewardActivity>? = null,
) :Parcelable{

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else arrayListOf<SocketRewardActivity>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(SocketRewardActivity.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        activities?.run {
            parcel.writeInt(1)
            parcel.writeInt(this.size)
            // Elements are written with no per-item marker, so the list cannot hold nulls. The
            // reader calls createFromParcel exactly size times.
            this.forEach { it.writeToParcel(parcel,flags) }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    data class SocketRewardActivity(
        var activity_type: String?="",
        var reward: List<RewardsActivityDetailModelTierReward>?=null,
    ):Parcelable{
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else arrayListOf<RewardsActivityDetailModelTierReward>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    // Each tier reward is rebuilt through the creator that parcelableCreator
                    // returns. It consumes what the matching writeToParcel call wrote in the
                    // reward loop below.
                    this.add(parcelableCreator<RewardsActivityDetailModelTierReward>().createFromParcel(parcel))
                }
            }
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(activity_type)
            reward?.run {
                parcel.writeInt(1)
                parcel.writeInt(this.size)
                this.forEach { it.writeToParcel(parcel,flags) }
            } ?: kotlin.run {
                parcel.writeInt(0)
            }
        }

        fun isFirstRecharge():Boolean{
            // Uppercasing with Locale.ROOT makes the match case-insensitive and independent of the
            // device locale, so "first_recharge" also matches. A null activity_type gives false.
            return activity_type?.uppercase(Locale.ROOT) == "FIRST_RECHARGE"
        }

        companion object CREATOR : Parcelable.Creator<SocketRewardActivity> {
            override fun createFromParcel(parcel: Parcel): SocketRewardActivity {
                return SocketRewardActivity(parcel)
            }

            override fun newArray(size: Int): Array<SocketRewardActivity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This outer CREATOR is separate from the nested activity's CREATOR, and each one rebuilds
     * only its own type.
     */
    companion object CREATOR : Parcelable.Creator<SocketChargeRewardResponse> {
        override fun createFromParcel(parcel: Parcel): SocketChargeRewardResponse {
            return SocketChargeRewardResponse(parcel)
        }

        override fun newArray(size: Int): Array<SocketChargeRewardResponse?> {
            return arrayOfNulls(size)
        }
    }
}
