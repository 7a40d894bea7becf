/*
 * Holds one backpack gift entry and serves it to gift UI code through IGiftModel. The interface
 * getters map onto its own fields, and the icon and animation come from the optional material. As
 * a Parcelable, writeToParcel and the CREATOR companion must handle fields in exactly the same
 * order, with material preceded by a 0/1 presence flag.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.IGiftModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GiftMallItemModel
import com.fenrivel.android.avatalk.mvvm.mall.model.MallMaterialModel

data class GiftBackPackModel constructor(
    /** 礼物名称 */
    var gift_name: String = "",
    /** 礼物id */
    var gift_id: String = "",
    var goods_pid: Int = 0,
    var goods_id: String = "",
    var sku_pid: Int = 0,
    var sku_id: String = "",
    var key_value: Long = 0,
    var key_type: Int = 0,
    /** 礼物num */
    var num: Int = 0,
    var audio_effect: String = "",
    /** 礼物价格 */
    var price: Long = 0,
    /** 礼物等级 */
    var level: String = "",
    /** 礼物level_num */
    var level_num: Int = 0,
    var zip: String = "",
    var expire_time_text: String = "",
    var is_check: Boolean = false,
    var material: MallMaterialModel? = null,
    var use_time: Long = 0,
    var gift_send_status: Int = 0, // 礼物送达状态 1是不能送 普通的给0
    var gift_send_scene_msg: String = ""
) : IGiftModel, Parcelable {

    /**
     * Backs the interface's isCheck with is_check, so the selection state is also carried through
     * the parcel.
     */
    override var isCheck: Boolean
        get() = is_check
        set(check) {
            this.is_check = check
        }

    /**
     * The interface's gift ID is goods_id, not gift_id.
     */
    override fun getGiftID(): String {
        return goods_id
    }

    override fun getGiftName(): String {
        return gift_name
    }

    override fun getGiftLevel(): String {
        return level
    }

    /**
     * The gift is locked only when gift_send_status is 1; any other value, including the default
     * 0, counts as sendable.
     */
    override fun getIsLock(): Boolean {
        return gift_send_status == 1
    }

    /**
     * Gives the price as a decimal string; for example, 1500 becomes "1500".
     */
    override fun getGiftPrice(): String {
        return price.toString()
    }

    override fun getGiftNum(): Int {
        return num
    }

    /**
     * Falls back to an empty string when material or its thumbnail is null.
     */
    override fun getGiftIcon(): String {
        return material?.thumb_img ?: ""
    }

    override fun getGrowType(): String? = null

    override fun getGiftAnimation(): String {
        return material?.animation?.url ?: ""
    }

    override fun getBaseLangModel(): BaseLangModel? {
        return null
    }

    override fun getGoodsInfo(): GiftMallItemModel? {
        return null
    }

    /**
     * Returns the scene message whether or not the gift is locked; getIsLock decides whether it
     * applies.
     */
    override fun getLockTip(): String? {
        return gift_send_scene_msg
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the parcel layout, so adding or moving a field needs the same change
     * in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gift_name)
        parcel.writeString(gift_id)
        parcel.writeInt(goods_pid)
        parcel.writeString(goods_id)
        parcel.writeInt(sku_pid)
        parcel.writeString(sku_id)
        parcel.writeLong(key_value)
        parcel.writeInt(key_type)
        parcel.writeInt(num)
        parcel.writeString(audio_effect)
        parcel.writeLong(price)
        parcel.writeString(level)
        parcel.writeInt(level_num)
        parcel.writeString(zip)
        parcel.writeString(expire_time_text)
        // Stored as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (is_check) 1 else 0)
        // The flag tells the reader whether a MallMaterialModel body follows; when it is 1,
        // material's own fields are written inline right after it.
        if (null == material) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            material?.writeToParcel(parcel, flags)
        }
        parcel.writeLong(use_time)
        parcel.writeInt(gift_send_status)
        parcel.writeString(gift_send_scene_msg)
    }

    companion object CREATOR : Parcelable.Creator<GiftBackPackModel> {
        override fun createFromParcel(parcel: Parcel): GiftBackPackModel {
            // Each string is read with !!, which relies on writeToParcel having written the
            // non-null String fields in this same order.
            return GiftBackPackModel(
                gift_name = parcel.readString()!!,
                gift_id = parcel.readString()!!,
                goods_pid = parcel.readInt(),
                goods_id = parcel.readString()!!,
                sku_pid = parcel.readInt(),
                sku_id = parcel.readString()!!,
                key_value = parcel.readLong(),
                key_type = parcel.readInt(),
                num = parcel.readInt(),
                audio_effect = parcel.readString()!!,
                price = parcel.readLong(),
                level = parcel.readString()!!,
                level_num = parcel.readInt(),
                zip = parcel.readString()!!,
                expire_time_text = parcel.readString()!!,
                is_check = parcel.readInt() != 0,
                material = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reads the material body from the current parcel position, matching the
                    // nested write in writeToParcel.
                    MallMaterialModel.CREATOR.createFromParcel(parcel)
                },
                use_time = parcel.readLong(),
                gift_send_status = parcel.readInt(),
                gift_send_scene_msg = parcel.readString()!!
            )
        }

        /**
         * Supplies an array of nulls of the requested size, as the Parcelable framework expects.
         */
        override fun newArray(size: Int): Array<GiftBackPackModel?> {
            return arrayOfNulls(size)
        }
    }
}
