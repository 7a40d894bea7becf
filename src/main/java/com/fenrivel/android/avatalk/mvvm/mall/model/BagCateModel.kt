/*
 * Writes one bag category to a Parcel as an int id followed by two strings, and rebuilds it by
 * reading those three values in the same order.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

data class BagCateModel(
    var goods_cate_pid:Int = 0,
    var goods_cate:String = "",
    var goods_cate_name:String = ""
):Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BagCateModel> =
            object : Parcelable.Creator<BagCateModel> {
                override fun createFromParcel(parcel: Parcel): BagCateModel {
                    return BagCateModel(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<BagCateModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(goods_cate_pid)
        parcel.writeString(goods_cate)
        parcel.writeString(goods_cate_name)
    }
}
