/*
 * Wraps an optional HallBasicInfoModel so it can be parcelled, and Conf writes and reads it inline
 * through writeToParcel and CREATOR.
 */
package com.fenrivel.android.avatalk.mvvm.activityevent.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel

data class HallDetail(
    var basic: HallBasicInfoModel?
): Parcelable {
    companion object{
        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A leading 0 marks a null basic, and 1 means HallBasicInfoModel's own writer output follows.
     * createFromParcel reads that same flag first.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (basic == null) dest.writeInt(0)
        else{
            dest.writeInt(1)
            basic?.writeToParcel(dest, flags)
        }
    }

    class Creator: Parcelable.Creator<HallDetail>{
        override fun createFromParcel(parcel: Parcel): HallDetail {
            return HallDetail(
                basic = if (parcel.readInt() == 0) null else HallBasicInfoModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HallDetail?> {
            return arrayOfNulls(size)
        }
    }
}
