/*
 * Parcels environment values: optional screen frame info, three strings and an optional time zone.
 * The two optional non-string fields are each preceded by a 1/0 presence int so that nulls
 * round-trip.
 */
package com.fenrivel.android.model_library.model.config

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class EvnModel(
    var screen_frame_info: ScreenFrameInfo? = null,
    var language: String? = null,
    var baseUrl: String? = null,
    var cv: String? = null,
    var timeZone: Int? = null
) : Parcelable {

    /**
     * The nested ScreenFrameInfo is rebuilt with parcelableCreator. It must consume exactly what
     * its own writeToParcel wrote, or the strings after it shift.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<ScreenFrameInfo>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        screen_frame_info?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(language)
        parcel.writeString(baseUrl)
        parcel.writeString(cv)
        // A timeZone of 0 is written as flag 1 followed by 0, so it reads back as 0, not null.
        timeZone?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EvnModel> {
        override fun createFromParcel(parcel: Parcel): EvnModel {
            return EvnModel(parcel)
        }

        override fun newArray(size: Int): Array<EvnModel?> {
            return arrayOfNulls(size)
        }
    }


}
