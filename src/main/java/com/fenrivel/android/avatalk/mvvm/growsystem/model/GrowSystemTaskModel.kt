/*
 * Holds one grow-system task, with its name, content and status text, and makes it Parcelable.
 * writeToParcel and Creator.createFromParcel handle the three strings in the same fixed order, so
 * the two stay matched.
 */
package com.fenrivel.android.avatalk.mvvm.growsystem.model

import android.os.Parcel
import android.os.Parcelable

data class GrowSystemTaskModel(
        var task_name : String = "",
        var task_content : String = "",
        var task_status : String = ""
) : Parcelable {

    companion object {
        /**
         * These are the possible values for task_status, written in lowercase, unlike the reward
         * status constants.
         */
        const val status_finish = "finish"
        const val status_doing = "doing"

        @JvmField
        val CREATOR: Parcelable.Creator<GrowSystemTaskModel> = GrowSystemTaskModel.Creator()
    }

    class Creator : Parcelable.Creator<GrowSystemTaskModel> {
        override fun createFromParcel(parcel: Parcel): GrowSystemTaskModel {
            // The fields are read in the order they were written: task_name, task_content,
            // task_status.
            return GrowSystemTaskModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GrowSystemTaskModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(task_name)
        parcel.writeString(task_content)
        parcel.writeString(task_status)
    }

    override fun describeContents(): Int {
        return 0
    }

}
