/*
 * Describes a user's exit from a hall: the hall id, a reason, the exit time and a message. Gson
 * maps the JSON key exit_time onto exitTime. The class is also Serializable, and the four strings
 * are parcelled in declaration order.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HallExitInfoModel(
    var hid: String,
    var reason: String, 
    @SerializedName(value = "exit_time") var exitTime: String,
    var message: String
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(hid)
        out.writeString(reason)
        out.writeString(exitTime)
        out.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<HallExitInfoModel> {
        override fun createFromParcel(parcel: Parcel): HallExitInfoModel {
            // All four reads use !!, so a field written as null throws on read. The read order
            // must match writeToParcel.
            return HallExitInfoModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HallExitInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
