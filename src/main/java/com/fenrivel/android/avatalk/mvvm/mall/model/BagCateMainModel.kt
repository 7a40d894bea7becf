/*
 * Carries an optional list of bag categories through a Parcel. writeToParcel and CREATOR must
 * follow the same layout: each element is written inline by BagCateModel.writeToParcel and rebuilt
 * by BagCateModel.CREATOR.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

data class BagCateMainModel(
    var list:List<BagCateModel>? = emptyList()
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BagCateMainModel> =
            object : Parcelable.Creator<BagCateMainModel> {
                override fun createFromParcel(parcel: Parcel): BagCateMainModel {
                    // A flag of 0 means null. An empty list is written as 1 then 0, so it reads
                    // back as an empty ArrayList rather than null.
                    val list = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<BagCateModel>(size).also {
                            for (index in 0 until size) {
                                it.add(BagCateModel.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                    return BagCateMainModel(list)
                }

                override fun newArray(size: Int): Array<BagCateMainModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val cateList = list
        if (cateList == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // For example, two categories are written as 1, 2, then each category's int and two
            // strings.
            parcel.writeInt(cateList.size)
            cateList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
