/*
 * Holds a user signature, user id and expire time, filled from JSON by Gson with expireTime taken
 * from the expire_time key, and passed through a Parcel as three strings.
 */
package com.fenrivel.android.im.uikit.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class UserSigBean( var usersig: String? = null, var uid: String? = null, @SerializedName("expire_time")var expireTime: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Written in constructor order so that createFromParcel can rebuild the bean by reading three
     * strings by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(usersig)
        parcel.writeString(uid)
        parcel.writeString(expireTime)
    }

    class Creator : Parcelable.Creator<UserSigBean> {
        override fun createFromParcel(parcel: Parcel): UserSigBean {
            return UserSigBean(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<UserSigBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSigBean> = Creator()
    }

}
