/*
 * Holds one interest tag as an id with English and Arabic names, and can be passed either through
 * Serializable or through an Android Parcel. writeToParcel writes the three strings in order, and
 * Creator.createFromParcel reads them back in that same order into a new instance, so the two
 * methods must change together.
 */
package com.fenrivel.android.model_library.model.login

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class UserInterest(
        var tag_id: String? = null,
        var en_name: String? = null,
        var ar_name: String? = null
) : Serializable, Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.tag_id)
        dest.writeString(this.en_name)
        dest.writeString(this.ar_name)
    }

    class Creator : Parcelable.Creator<UserInterest> {
        override fun createFromParcel(source: Parcel): UserInterest {
            val tag_id: String? = source.readString()
            val en_name: String? = source.readString()
            val ar_name: String? = source.readString()
            return UserInterest(tag_id, en_name, ar_name)
        }

        override fun newArray(size: Int): Array<UserInterest?> {
            return arrayOfNulls<UserInterest>(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInterest> = Creator()
    }
}
