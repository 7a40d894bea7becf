/*
 * Response model holding a single total_time value, which is parcelled as one long.
 */
package com.fenrivel.android.avatalk.model.party

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.model_library.model.login.BaseLoginResponseData

data class RuntimeResponseModel (
    var total_time: Long,
): BaseLoginResponseData(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only total_time is written here, so createFromParcel reads back just this one long;
        // inherited BaseLoginResponseData values are not restored from the Parcel.
        parcel.writeLong(total_time)
    }

    companion object CREATOR : Parcelable.Creator<RuntimeResponseModel> {
        override fun createFromParcel(parcel: Parcel): RuntimeResponseModel {
            return RuntimeResponseModel(parcel.readLong())
        }

        override fun newArray(size: Int): Array<RuntimeResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
