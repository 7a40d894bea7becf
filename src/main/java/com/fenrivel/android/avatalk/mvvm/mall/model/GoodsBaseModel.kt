/*
 * Holds the shared fields of a mall goods entry and its Parcel form. Subclasses such as
 * GoodsDetailModel write this form first through super and read it back with this CREATOR. Fields
 * are written in declaration order, and each of the two nested objects gets a 0 or 1 presence int
 * before its own contents.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.base.model.RiskCodeEnum

open class GoodsBaseModel(
    var goods_cate_pid: Int = 0,
    var goods_cate: String = "",
    var goods_pid: Int = 0,
    var goods_name: String = "",
    var goods_id: String = "",
    var goods_desc: String = "",
    var material: MallMaterialModel? = MallMaterialModel(),
    var goods_ext_data: GoodsExtDataModel? = GoodsExtDataModel(),
    var risk_code: Int = RiskCodeEnum.Pass.value,
    var expire_time: Long = 0,
    var currency: String = ""
) : Parcelable {

    /**
     * Returns true when material, its animation or the url is null, or when the url is empty,
     * because the safe-call chain turns any missing step into null.
     */
    fun isPreviewInfoEmpty():Boolean {
        return material?.animation?.url.isNullOrEmpty()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(goods_cate_pid)
        writeString(goods_cate)
        writeInt(goods_pid)
        writeString(goods_name)
        writeString(goods_id)
        writeString(goods_desc)

        // Writes 1 and then the nested contents, or only 0 when material is null. createFromParcel
        // checks this int before it calls MallMaterialModel.CREATOR.
        material?.let {
            writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            writeInt(0)
        }

        goods_ext_data?.let {
            writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            writeInt(0)
        }

        writeInt(risk_code)
        writeLong(expire_time)
        writeString(currency)

        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsBaseModel> = object : Parcelable.Creator<GoodsBaseModel> {
            override fun createFromParcel(source: Parcel): GoodsBaseModel = source.run {
                // Reads in exactly the order writeToParcel writes. The !! on each readString holds
                // for parcels made by writeToParcel, because those String fields are non-null.
                GoodsBaseModel(
                    goods_cate_pid = readInt(),
                    goods_cate = readString()!!,
                    goods_pid = readInt(),
                    goods_name = readString()!!,
                    goods_id = readString()!!,
                    goods_desc = readString()!!,
                    material = if (readInt() == 0) null else MallMaterialModel.CREATOR.createFromParcel(source),
                    goods_ext_data = if (readInt() == 0) null else GoodsExtDataModel.CREATOR.createFromParcel(source),
                    risk_code = readInt(),
                    expire_time = readLong(),
                    currency = readString()!!
                )
            }

            override fun newArray(size: Int): Array<GoodsBaseModel?> = arrayOfNulls(size)
        }
    }

}
