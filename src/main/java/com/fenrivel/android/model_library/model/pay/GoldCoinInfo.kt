package com.fenrivel.android.model_library.model.pay

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

/**
 * Equality and hashing use item_id alone; a Parcel carries the four constructor properties
 * followed by the body fields.
 */
class GoldCoinInfo(
    var product_id: String? = null,
    var googleQueryPrice: String? = null, //支付页面展示的价格
    var currency: String? = null,
    var currencyCode: String? = null
) : Parcelable {
    var item_id // ID, int64
            : Long = 0
    var goldcoin // 金币
            : String? = null
    var price // 价格
            : Double = 0.toDouble()
    var original_price // 原价
            : Double = 0.toDouble()
    var promotion_text // 促销文案
            : String? = null
    var goldcoin_cost // 金币
            : Int = 0
    var gift_cost // 礼物内含价值多少金币
            : Int = 0
    var gifts // 礼物json串
            : String? = null
    var name // 商品名（显示用）
            : String? = null
    var image_url // 图片链接
            : String? = null
    var desc // 商品描述
            : String? = null
    // 高级会员(Premium)
    var match_people // 可匹配理想人选
            : String? = null
    var match_people_cost // 高级会员开启后匹配费用
            : String? = null


    //本地数据
    var isCheck = false
    var isApproachingGoldAmount = false

    /**
     * 显示价格(货币+金额)
     */
    fun getShowPrice(): String {
        // With currency "USD" and price 10.0 this yields "USD 10.0"; a null currency prints as
        // "null 10.0".
        return "$currency $price"
    }

    /**
     * 显示原价（货币+金额）
     */
    fun getShowOriginalPrice(): String {
        return "$currency $original_price"
    }



    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val info = o as GoldCoinInfo
        // Instances with the same item_id are equal even when price, name or any other field
        // differs.
        return if (item_id != info.item_id) false else true
    }

    override fun hashCode(): Int {
        // Hashes item_id only, so it stays consistent with equals.
        return Objects.hash(item_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    // 序列化构造参数及其余字段
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written in the order createFromParcel reads them: constructor properties first, then
        // the body fields.
        out.writeString(product_id)
        out.writeString(googleQueryPrice)
        out.writeString(currency)
        out.writeString(currencyCode)
        out.writeLong(item_id)
        out.writeString(goldcoin)
        out.writeDouble(price)
        out.writeDouble(original_price)
        out.writeString(promotion_text)
        out.writeInt(goldcoin_cost)
        out.writeInt(gift_cost)
        out.writeString(gifts)
        out.writeString(name)
        out.writeString(image_url)
        out.writeString(desc)
        out.writeString(match_people)
        out.writeString(match_people_cost)
        out.writeInt(if (isCheck) 1 else 0)
        out.writeInt(if (isApproachingGoldAmount) 1 else 0)
    }

    class Creator : Parcelable.Creator<GoldCoinInfo> {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * [writeToParcel].
         *
         * @param parcel The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        override fun createFromParcel(parcel: Parcel): GoldCoinInfo {
            // Reads follow the exact order writeToParcel used; reordering one side alone shifts
            // every string into the wrong property.
            return GoldCoinInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            ).apply {
                item_id = parcel.readLong()
                goldcoin = parcel.readString()
                price = parcel.readDouble()
                original_price = parcel.readDouble()
                promotion_text = parcel.readString()
                goldcoin_cost = parcel.readInt()
                gift_cost = parcel.readInt()
                gifts = parcel.readString()
                name = parcel.readString()
                image_url = parcel.readString()
                desc = parcel.readString()
                match_people = parcel.readString()
                match_people_cost = parcel.readString()
                isCheck = parcel.readInt() != 0
                isApproachingGoldAmount = parcel.readInt() != 0
            }
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        override fun newArray(size: Int): Array<GoldCoinInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoldCoinInfo> = Creator()
    }
}
