/*
 * Holds the expiry string and uid of a login response and writes them to a Parcel as two strings
 * in that order. getExpiresTime converts the expiry to a Long when asked. Subclasses of this open
 * class inherit the same Parcel format.
 */
package com.fenrivel.android.model_library.model.login

import android.os.Parcel
import android.os.Parcelable

open class BaseLoginResponseData(
    /**
     * 过期时间戳
     **/
    var expires_time: String? = "",

    /**
     * uid
     * **/
    var uid: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * 过期时间戳，无法解析时为 -1
     * **/
    fun getExpiresTime(): Long {
        // Null, empty or non-numeric text all give -1. For example, the default "" throws during
        // parsing and returns -1, while "3600" returns 3600.
        return try {
            expires_time?.toLong() ?: -1L
        } catch (e: Throwable) {
            -1L
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(expires_time)
        parcel.writeString(uid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseLoginResponseData> {
        override fun createFromParcel(parcel: Parcel): BaseLoginResponseData {
            return BaseLoginResponseData(parcel)
        }

        override fun newArray(size: Int): Array<BaseLoginResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
