/*
 * Wraps a total_time long in a response model that extends BaseLoginResponseData and is
 * Parcelable. writeToParcel writes only total_time and the Parcel constructor reads one long back,
 * so both must change together if fields are added.
 */
package com.fenrivel.android.model_library.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.model_library.model.login.BaseLoginResponseData

data class RuntimeResponseModel(
    var total_time: Long
) : BaseLoginResponseData(), Parcelable {

    companion object CREATOR : Parcelable.Creator<RuntimeResponseModel> {
        override fun createFromParcel(parcel: Parcel): RuntimeResponseModel {
            return RuntimeResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<RuntimeResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readLong()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(total_time)
    }

}
