/*
 * A status and error pair for responses that can be passed as a Parcel or as a Java Serializable.
 * isSuccess accepts only the exact status string "0"; a null model, a null status or any other
 * value fails. The Parcel holds status and then error, matching the constructor's read order.
 */
package com.fenrivel.android.model_library.model.login

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class BaseModel(
    /**
     * 错误码
     **/
    var status: String? = null,
    /**
     * 错误
     **/
    val error: String? = null,) : Serializable, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun toString(): String {
        return "BaseModel{" +
                "status='" + status + '\'' +
                ", error='" + error + '\'' +
                '}'
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(error)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        fun isSuccess(data: BaseModel?): Boolean {
            if (data == null) return false
            return "0" == data.status
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BaseModel> = object : Parcelable.Creator<BaseModel> {
            override fun createFromParcel(parcel: Parcel): BaseModel {
                return BaseModel(parcel)
            }

            override fun newArray(size: Int): Array<BaseModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
