/*
 * Holds whether invites are open and a jump banner, and parcels both, with the banner sent as a
 * Serializable.
 */
package com.fenrivel.android.avatalk.model.config

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BannerModel

data class InviteConfigModel(val is_open:Boolean?, val jump: BannerModel?): Parcelable {

    companion object CREATOR : Parcelable.Creator<InviteConfigModel> {
        override fun createFromParcel(parcel: Parcel): InviteConfigModel {
            return InviteConfigModel(
                if(parcel.readInt()==0){null} else {parcel.readInt()!=0},
                parcel.readSerializable() as BannerModel?)
        }

        override fun newArray(size: Int): Array<InviteConfigModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The inner writeInt(1) runs first as a presence marker, then the outer call writes the
        // value: true gives 1,1, false gives 1,0, and null gives a single 0, which is the layout
        // createFromParcel reads back.
        parcel.writeInt(is_open?.let {parcel.writeInt(1); if(it)1 else 0} ?: 0)
        parcel.writeSerializable(jump)
    }
}
