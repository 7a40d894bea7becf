/*
 * Writes one category entry to a Parcel as an id, a name, a URL and an order value, and reads them
 * back in the same fixed order.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

data class CategoryDetailModel(
    var cate_id:Int = 0,
    var cate_name:String = "",
    var cate_url:String = "",
    var cate_order:Int = 99
):Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryDetailModel> =
            object : Parcelable.Creator<CategoryDetailModel> {
                override fun createFromParcel(parcel: Parcel): CategoryDetailModel {
                    // Reads int, string, string, int in the order they were written; the !! throws
                    // on a null string slot, which writeToParcel never writes.
                    return CategoryDetailModel(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<CategoryDetailModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cate_id)
        parcel.writeString(cate_name)
        parcel.writeString(cate_url)
        // cate_order is written as it stands, so the default of 99 only applies to objects built
        // without that argument.
        parcel.writeInt(cate_order)
    }
}
