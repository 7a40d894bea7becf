/*
 * Carries the result of using a bag item through a Parcel: a success flag, three ids, an expire
 * time and an optional jump target. These are written and read in one fixed order that both sides
 * must keep.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BannerModel

data class BagUseSuccessModel(
    var is_suc: Boolean = false,
    var goods_pid:Int = 0,
    var sku_pid:Int = 0,
    var goods_cate_pid:Int = 0,
    var expire_time:Long = 0L,
    var jump_info:BannerModel? = null
):Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BagUseSuccessModel> =
            object : Parcelable.Creator<BagUseSuccessModel> {
                override fun createFromParcel(parcel: Parcel): BagUseSuccessModel {
                    return BagUseSuccessModel(
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readLong(),
                        parcel.readSerializable() as BannerModel?
                    )
                }

                override fun newArray(size: Int): Array<BagUseSuccessModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (is_suc)1 else 0)
        parcel.writeInt(goods_pid)
        parcel.writeInt(sku_pid)
        parcel.writeInt(goods_cate_pid)
        parcel.writeLong(expire_time)
        parcel.writeSerializable(jump_info)
    }
}
