/*
 * Describes an online user by id, nickname, head type and original head image URL. It exposes the
 * id and image URL through BaseHeadImgModel overrides and writes the four strings to a Parcel in
 * declaration order.
 */
package com.fenrivel.android.avatalk.mvvm.home.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BaseHeadImgModel

data class OnlineUser(val uid: String? = "",
                      val nickname: String? = "",
                      val head_type: String? = "",
                      val original_head_url: String? = "") : BaseHeadImgModel(), Parcelable{
    /**
     * Nulls read from the parcel stay null rather than falling back to the constructor defaults.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(nickname)
        parcel.writeString(head_type)
        parcel.writeString(original_head_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A missing uid is reported as an empty string, so getUserId never returns null.
     */
    override fun getUserId(): String {
        return uid ?: ""
    }

    override fun getDefaultImgUrl(): String? {
        return original_head_url
    }

    companion object CREATOR : Parcelable.Creator<OnlineUser> {
        override fun createFromParcel(parcel: Parcel): OnlineUser {
            return OnlineUser(parcel)
        }

        override fun newArray(size: Int): Array<OnlineUser?> {
            return arrayOfNulls(size)
        }
    }
}
