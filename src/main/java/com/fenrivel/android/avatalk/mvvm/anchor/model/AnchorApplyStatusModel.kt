/*
 * Carries the server's anchor application status; status defaults to UN_APPLY. The Parcelable code
 * is written by hand, so writeToParcel and CREATOR must handle status, hid, result and errMsg in
 * the same order.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.model

import android.os.Parcel
import android.os.Parcelable

data class AnchorApplyStatusModel(
    /**
     * 1：通过
     * 2：失败
     * 3：审核中
     * 4：未申请
     * 5：特殊处理（通过时 弹窗）
     */
    var status: Int = UN_APPLY,
    var hid: String = "",  // 星系
    var result: Int = 0 ,   //标志位
    var errMsg: String = ""
):Parcelable{

    companion object {
        const val APPLY_PASS = 1
        const val APPLY_FAILURE = 2
        const val APPLY_WAITING = 3
        const val UN_APPLY = 4
        /**
         * A pass that also asks for a dialog to be shown.
         */
        const val APPLY_PASS_SHOW_DIALOG = 5

        @JvmField
        val CREATOR = object : Parcelable.Creator<AnchorApplyStatusModel> {
            // The !! throws if a string reads back as null; writeToParcel only writes non-null
            // strings, so a round trip always succeeds.
            override fun createFromParcel(parcel: Parcel) = AnchorApplyStatusModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<AnchorApplyStatusModel>(size)
        }
    }



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeString(hid)
        parcel.writeInt(result)
        parcel.writeString(errMsg)
    }
}
