/*
 * Holds a head image, its type and a goods category id, and round-trips them through a Parcel as
 * two strings followed by an int.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BaseHeadImgModel

data class NftSetSuccessModel(
    var head_img: String = "",
    var head_type: String = "",
    var goods_cate_pid: Int = 0
) : BaseHeadImgModel(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both BaseHeadImgModel overrides return a constant rather than any field of this model.
     */
    override fun getDefaultImgUrl(): String {
        return ""
    }

    override fun getUserId(): String {
        return ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(head_img)
        parcel.writeString(head_type)
        parcel.writeInt(goods_cate_pid)
    }

    companion object CREATOR : Parcelable.Creator<NftSetSuccessModel> {
        /**
         * Reads the fields in write order. The !! holds for parcels written by writeToParcel,
         * since these fields are non-null, but a null string in the parcel would throw here.
         */
        override fun createFromParcel(parcel: Parcel): NftSetSuccessModel {
            return NftSetSuccessModel(
                head_img = parcel.readString()!!,
                head_type = parcel.readString()!!,
                goods_cate_pid = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<NftSetSuccessModel?> {
            return arrayOfNulls(size)
        }
    }

}
