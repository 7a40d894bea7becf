/*
 * Carries two optional share strings and parcels them in declaration order. Conf embeds it inline
 * after a presence flag.
 */
package com.fenrivel.android.avatalk.mvvm.activityevent.model

import android.os.Parcel
import android.os.Parcelable

data class ShareKey(
    var share_action: String? = null,
    var share_type: String? = null
): Parcelable {
    companion object{
        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both fields may be null, and Parcel.writeString accepts null while readString returns it, so
     * no presence flag is needed, unlike the nested objects in Conf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(share_action)
        dest.writeString(share_type)
    }

    class Creator: Parcelable.Creator<ShareKey>{
        override fun createFromParcel(parcel: Parcel): ShareKey {
            return ShareKey(
                share_action = parcel.readString(),
                share_type = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShareKey?> {
            return arrayOfNulls(size)
        }

    }
}
