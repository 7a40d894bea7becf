/*
 * Pairs an id string with an optional ActNotice and parcels both, using a presence flag so a null
 * notice survives the round trip.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class ActivityNoticeResponseModel(

    var hid: String? = "",

    var act_notice: ActNotice? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hid)
        // Writes 1 before the notice's own fields, or a lone 0 for null; createFromParcel reads
        // this flag first.
        parcel.writeInt(act_notice?.let {
            1
        } ?: 0)
        act_notice?.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ActivityNoticeResponseModel> {
        override fun createFromParcel(parcel: Parcel) = ActivityNoticeResponseModel(
                parcel.readString(),
                parcel.readInt().run {
                    this != 0
                }.takeIf {
                    it
                }?.run {
                    // Looks up ActNotice's parcel creator, which reads the fields written right
                    // after the flag.
                    parcelableCreator<ActNotice>().createFromParcel(parcel)
                })

        override fun newArray(size: Int): Array<ActivityNoticeResponseModel?> = arrayOfNulls(size)
    }
}
