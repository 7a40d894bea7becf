/*
 * Carries one lucky-notice entry (name, template, times and a BannerModel target) and makes it
 * Parcelable. The parcel constructor reads the fields in exactly the order that writeToParcel
 * writes them.
 */
package com.fenrivel.android.avatalk.mvvm.topic.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BannerModel
import java.io.Serializable

data class LuckyModel(
    var notify_name: String? = "",
    var notify_template: String? = "",
    var times: Long = 0,
    var target: BannerModel? = null
) : Parcelable {

    /**
     * Order must stay string, string, long, serializable, matching writeToParcel; Parcel fields
     * carry no names.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readSerializable() as BannerModel?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notify_name)
        parcel.writeString(notify_template)
        parcel.writeLong(times)
        // The target goes through Java serialization, so a null target passes the cast, but a
        // non-null BannerModel that is not Serializable throws ClassCastException here.
        parcel.writeSerializable(target as Serializable?)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LuckyModel> {
        override fun createFromParcel(parcel: Parcel): LuckyModel {
            return LuckyModel(parcel)
        }

        override fun newArray(size: Int): Array<LuckyModel?> {
            return arrayOfNulls(size)
        }
    }
}
