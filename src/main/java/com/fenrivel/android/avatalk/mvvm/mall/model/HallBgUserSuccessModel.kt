/*
 * Carries the result of a user obtaining a hall background, with the ids that link it to its
 * goods, SKU and category plus an optional jump target, and moves it through a Parcel. The writer
 * and the creator share one fixed field order.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BannerModel

/**
 * 大厅背景获取结果
 */
data class HallBgUserSuccessModel(
    var success: Boolean = false,//用户是否获得此背景成功
    var hid: String? = "",//用户拥有大厅背景id
    var no: String = "",//背景编码

    var goods_pid: Int = 0,//商品编码
    var sku_pid: Int = 0,//sku
    var goods_cate_pid: Int = 0,//商品分类编码

    var jump: BannerModel? = null,//跳转链接

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // success goes in as 1 or 0 and is read back as != 0.
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeString(hid)
        parcel.writeString(no)

        parcel.writeInt(goods_pid)
        parcel.writeInt(sku_pid)
        parcel.writeInt(goods_cate_pid)
        // jump is stored through Java serialization rather than as a Parcelable, and a null jump
        // reads back as null through the nullable cast.
        parcel.writeSerializable(jump)
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HallBgUserSuccessModel> {
        override fun createFromParcel(parcel: Parcel): HallBgUserSuccessModel {
            // hid is read without !! because it may be null, while no is expected to be a string.
            return HallBgUserSuccessModel(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readSerializable() as BannerModel?
            )
        }
        override fun newArray(size: Int): Array<HallBgUserSuccessModel?> {
            return arrayOfNulls(size)
        }
    }
}
