/*
 * Carries a user's avatar, gender, nickname and head image URLs, all as nullable strings, in a
 * Parcelable. writeToParcel and Creator pass the six strings by position, so both must change
 * together and keep the same order.
 */
package com.fenrivel.android.login.model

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

    /**
     * Nullable strings go straight to writeString, which records null, so no presence flag is
     * needed here, unlike BgBannerModel's pid.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar_img)
        parcel.writeString(avatar_type)
        parcel.writeString(gender)
        parcel.writeString(nickname)
        parcel.writeString(original_head_url)
        parcel.writeString(thumbnail_head_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ResUserInfo> {
        override fun createFromParcel(parcel: Parcel): ResUserInfo {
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

    companion object {
        /**
         * Parcelable needs a static CREATOR; JvmField exposes this one as that static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ResUserInfo> = Creator()
    }
}
