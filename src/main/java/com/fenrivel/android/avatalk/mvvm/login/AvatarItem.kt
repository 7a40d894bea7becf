/*
 * Holds one avatar choice and lets it pass between Android components as a Parcelable or through
 * Java serialization. The parcel round trip depends on Creator reading fields in the same order
 * writeToParcel writes them.
 */
package com.fenrivel.android.avatalk.mvvm.login

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class AvatarItem(
    val id: Int = 0,
    val flag: String = "",
    val original_head_url: String = "",
    val avatarRes: Int = 0,
    val avatarBgRes: Int = 0,
    val gender: String = "man",
):Parcelable,Serializable{
    companion object {
        /**
         * Exposing CREATOR as a static field is what the Android framework looks up when it
         * rebuilds the object from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AvatarItem> = Creator()
    }

    class Creator : Parcelable.Creator<AvatarItem> {
        override fun createFromParcel(parcel: Parcel): AvatarItem {
            // The read order Int, String, String, Int, Int, String must match writeToParcel, or
            // values land in the wrong fields.
            return AvatarItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<AvatarItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(flag)
        parcel.writeString(original_head_url)
        parcel.writeInt(avatarRes)
        parcel.writeInt(avatarBgRes)
        parcel.writeString(gender)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
