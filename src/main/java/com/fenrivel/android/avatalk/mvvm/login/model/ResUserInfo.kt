/*
 * Holds a user's avatar image and type, gender, nickname and head image URLs, and makes them
 * Parcelable. All six fields are nullable strings, so they are written and read without null
 * checks, in one fixed order.
 */
package com.fenrivel.android.avatalk.mvvm.login.model

import android.os.Parcel
import android.os.Parcelable

data class ResUserInfo(
    val avatar_img: String?,
    val avatar_type: String?,
    val gender: String?,
    val nickname: String?,
    val original_head_url: String?,
    val thumbnail_head_url: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar_img)
        parcel.writeString(avatar_type)
        parcel.writeString(gender)
        parcel.writeString(nickname)
        parcel.writeString(original_head_url)
        parcel.writeString(thumbnail_head_url)
    }

    /**
     * 0 means the parcel contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResUserInfo> {
        override fun createFromParcel(parcel: Parcel): ResUserInfo {
            // The arguments are positional, so the reads must follow writeToParcel's order.
            // Swapping two writes would silently swap values, for example nickname and gender.
            return ResUserInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ResUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
