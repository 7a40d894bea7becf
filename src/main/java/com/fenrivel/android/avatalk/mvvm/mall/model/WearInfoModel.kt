/*
 * Pairs an AvatarFrame with a WearHeadInfoModel and parcels them in that order, the frame first.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.AvatarFrame

data class WearInfoModel(
    var avatar_frame: AvatarFrame?=AvatarFrame(),
    var virtual: WearHeadInfoModel?=WearHeadInfoModel()
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable stores the class name along with the object, which is why the reader
        // passes a class loader to readParcelable. A null frame is handled by the Parcel itself.
        parcel.writeParcelable(avatar_frame, flags)
        if (virtual == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            virtual!!.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<WearInfoModel> {
        override fun createFromParcel(parcel: Parcel): WearInfoModel {
            // The frame must be read before the virtual flag, mirroring the write order. A 0 flag
            // yields null and skips WearHeadInfoModel's fields.
            return WearInfoModel(
                avatar_frame = parcel.readParcelable(WearInfoModel::class.java.classLoader),
                virtual = if (parcel.readInt() == 0) null else {
                    WearHeadInfoModel.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<WearInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
