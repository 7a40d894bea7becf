/*
 * Holds one avatar choice as a Parcelable and Serializable value. The parcel carries no field
 * names, so writeToParcel and the nested Creator must keep the same field order and change
 * together.
 */
package com.fenrivel.android.login.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class AvatarItem(
    /**
     * 头像id
     */
    val id: Int = 0,
    val flag: String = "",
    val original_head_url: String = "",
    /**
     * 头像res
     */
    val avatarRes: Int = 0,
    /**
     * 头像背景图res
     */
    val avatarBgRes: Int = 0,
    val gender: String = "man"
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(flag)
        parcel.writeString(original_head_url)
        parcel.writeInt(avatarRes)
        parcel.writeInt(avatarBgRes)
        parcel.writeString(gender)
    }

    class Creator : Parcelable.Creator<AvatarItem> {
        /**
         * Reads values back by position in the order writeToParcel wrote them; a null string in
         * the parcel throws here because of the non-null assertions.
         */
        override fun createFromParcel(parcel: Parcel): AvatarItem {
            return AvatarItem(
                parcel.readInt(),//id
                parcel.readString()!!,//flag
                parcel.readString()!!,//original_head_url
                parcel.readInt(),//avatarRes
                parcel.readInt(),//avatarBgRes
                parcel.readString()!! //gender
            )
        }

        override fun newArray(size: Int): Array<AvatarItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AvatarItem> = Creator()
    }
}
