/*
 * Carries the status and error pair returned with a result, and can be passed as either
 * Serializable or Parcelable.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 最基本的结果
 * 目前约定返回 status（"0" 表示成功）、error（出错信息）
 */
data class BaseModel(
    var status: String? = null,
    val error: String? = null
) : Serializable, Parcelable {

    override fun toString(): String {
        return "BaseModel{" +
                "status='" + status + '\'' +
                ", error='" + error + '\'' +
                '}'
    }

    override fun describeContents(): Int = 0

    /**
     * Status is written before error; createFromParcel reads them by position in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        out.writeString(error)
    }

    companion object {

        /**
         * A null model gives false, and so do a null status, "1" or " 0", because only exact
         * string equality with "0" counts.
         */
        fun isSuccess(baseModel: BaseModel?): Boolean =
            if (baseModel == null) false else "0" == baseModel.status

        @JvmField
        val CREATOR: Parcelable.Creator<BaseModel> = object : Parcelable.Creator<BaseModel> {
            override fun createFromParcel(parcel: Parcel): BaseModel {
                return BaseModel(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<BaseModel?> = arrayOfNulls(size)
        }
    }
}
