/*
 * Holds two lists of HallBasicInfoModel and writes each one as a count followed by its elements,
 * list before recommend. createFromParcel rebuilds both, in the same order, as new mutable lists.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

data class FollowListMainModel(
    var list: List<HallBasicInfoModel> = emptyList(),
    var recommend: List<HallBasicInfoModel> = emptyList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Elements are written inline with no null flag, so the reader must call
        // HallBasicInfoModel's creator exactly size times.
        dest.writeInt(list.size)
        list.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(recommend.size)
        recommend.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FollowListMainModel> {
        override fun createFromParcel(parcel: Parcel): FollowListMainModel {
            // Each count is read once, when its range is built; a count of 0 reads no elements and
            // leaves that list empty.
            val ll: MutableList<HallBasicInfoModel> = mutableListOf()
            (0 until parcel.readInt()).forEach { _ ->
                ll.add(HallBasicInfoModel.CREATOR.createFromParcel(parcel))
            }
            val rl: MutableList<HallBasicInfoModel> = mutableListOf()
            (0 until parcel.readInt()).forEach { _ ->
                rl.add(HallBasicInfoModel.CREATOR.createFromParcel(parcel))
            }

            return FollowListMainModel(ll, rl)
        }

        override fun newArray(size: Int): Array<FollowListMainModel?> {
            return arrayOfNulls(size)
        }
    }
}
