/*
 * Holds one activity's ids, time window, status code with message and an optional banner action,
 * and carries it across Android parcels. writeToParcel and createFromParcel must handle the fields
 * in the same order, ending with action as a serializable value. The status value matches one of
 * the three ACT_STATUS constants.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BannerModel
import java.io.Serializable

data class ActivityInfoModel(

    var pid: Int = 0,

    var unique_id: String = "",

    var star_time: String = "",

    var end_time: String = "",

    var status: Int = 0,

    var status_msg: String = "",

    var action: BannerModel? = null

) : Parcelable {

    companion object {

        /**
         * 活动状态：已结束
         */
        const val ACT_STATUS_END = 0

        /**
         * 活动状态：进行中
         */
        const val ACT_STATUS_START = 1

        /**
         * 活动状态：未开始
         */
        const val ACT_STATUS_UNSTART = 2

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android parcel machinery
         * looks for a class's creator.
         */
        @kotlin.jvm.JvmField
        val CREATOR = object : Parcelable.Creator<ActivityInfoModel> {
            override fun createFromParcel(parcel: Parcel): ActivityInfoModel {
                return ActivityInfoModel(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readSerializable() as BannerModel?
                )
            }

            override fun newArray(size: Int): Array<ActivityInfoModel?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(pid)
            writeString(unique_id)
            writeString(star_time)
            writeString(end_time)
            writeInt(status)
            writeString(status_msg)
            writeSerializable(action as Serializable?)
        }
    }

}
