/*
 * Pairs a language template with the string parameters that go with it, and parcels both fields in
 * declaration order.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BaseLangModel

data class RecommendInfo(
    var template: BaseLangModel? = null,
    var params: MutableList<String>? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(template, flags)
        parcel.writeStringList(params)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendInfo> {
        override fun createFromParcel(parcel: Parcel): RecommendInfo {
            // The read order mirrors writeToParcel; a params list that was written as null comes
            // back as null from createStringArrayList.
            return RecommendInfo(
                parcel.readParcelable(RecommendInfo::class.java.classLoader),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<RecommendInfo?> {
            return arrayOfNulls(size)
        }
    }

}
