/*
 * Bundles a current_smart_id string with an optional GoodsInstructionModel and parcels both,
 * writing a presence flag before the nested model.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

data class ExtDataModel(
    var current_smart_id:String = "",
    var instruction:GoodsInstructionModel? = GoodsInstructionModel()
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(current_smart_id)
        if (instruction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested model writes into the same parcel right after the flag, so its Creator
            // must read from that position.
            instruction!!.writeToParcel(parcel,flags)
        }
    }

    class Creator : Parcelable.Creator<ExtDataModel> {
        override fun createFromParcel(parcel: Parcel): ExtDataModel {
            // A 0 flag yields null without reading further; otherwise the nested model reads its
            // own fields next.
            return ExtDataModel(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else GoodsInstructionModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ExtDataModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtDataModel> = Creator()
    }
}
