package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BaseUserModel

data class HallOwnerInfoModel(
    var online: Boolean = false//房主在线状态 true 在线 false 不在线
) : BaseUserModel(){
    /**
     * Only online is written, so createFromParcel restores just that flag on top of the
     * no-argument BaseUserModel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (this.online) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<HallOwnerInfoModel> {
        override fun createFromParcel(parcel: Parcel): HallOwnerInfoModel {
            return HallOwnerInfoModel(parcel.readInt() != 0)
        }
        override fun newArray(size: Int): Array<HallOwnerInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
