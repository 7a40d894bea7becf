/*
 * Carries usersig together with its uid and expiry time, and Gson maps the JSON key expire_time to
 * expireTime. It travels between Android components as a Parcel: writeToParcel writes usersig, uid
 * and expireTime in that order, and Creator.createFromParcel reads them back in the same order.
 * Each field comes back unchanged, whether it was null or text.
 */
package com.fenrivel.android.model_library.model.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UserSigBean(
    var usersig: String? = null,
    var uid: String? = null,
    @SerializedName(value = "expire_time")
    var expireTime: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.usersig)
        dest.writeString(this.uid)
        dest.writeString(this.expireTime)
    }

    class Creator : Parcelable.Creator<UserSigBean> {
        override fun createFromParcel(source: Parcel): UserSigBean {
            val usersig: String? = source.readString()
            val uid: String? = source.readString()
            val expireTime: String? = source.readString()
            return UserSigBean(usersig, uid, expireTime)
        }

        override fun newArray(size: Int): Array<UserSigBean?> {
            return arrayOfNulls<UserSigBean>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSigBean> = Creator()
    }
}
