/*
 * Holds one reward entry of the grow system and lets Android move it between components through a
 * Parcel. writeToParcel writes the seven fields in declaration order, and Creator.createFromParcel
 * reads them back in that same order to rebuild the object. The constructor's defaults let an
 * empty instance be built with no arguments.
 */
package com.fenrivel.android.avatalk.mvvm.growsystem.model

import android.os.Parcel
import android.os.Parcelable

data class GrowSystemRewardModel(
        var reward_id : String = "",
        var level : Int = 0,
        var url : String = "",
        var desc : String = "",
        var status : String = "",
        var reward_text : String = "",
        var name : String = ""
) : Parcelable {

    /**
     * These are the possible values for status, but nothing in this class checks that status holds
     * one of them.
     */
    companion object {
        const val STATUS_FINISH = "FINISHED"
        const val STATUS_GOT = "GOT"
        const val STATUS_MISS = "MISS"

        @JvmField
        val CREATOR: Parcelable.Creator<GrowSystemRewardModel> = GrowSystemRewardModel.Creator()
    }

    class Creator : Parcelable.Creator<GrowSystemRewardModel> {
        override fun createFromParcel(parcel: Parcel): GrowSystemRewardModel {
            // The order must match writeToParcel exactly: reward_id, level, url, desc, status,
            // reward_text, name. If one side's order changes, every later value lands in the wrong
            // field, and a null string read hits the !! and throws.
            return GrowSystemRewardModel(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GrowSystemRewardModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reward_id)
        parcel.writeInt(level)
        parcel.writeString(url)
        parcel.writeString(desc)
        parcel.writeString(status)
        parcel.writeString(reward_text)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }


}
