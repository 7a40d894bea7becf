/*
 * Holds a response made of an optional list of items, an optional coin count and optional checkout
 * data, which in turn carries a list of channel entries and an optional jump record with an
 * optional nested BaseData. Each Parcelable class is written by its own writeToParcel and rebuilt
 * by its CREATOR.createFromParcel, which reads the same fields in exactly the same order. The two
 * sides must be changed together. Nullable numbers and nested objects are preceded by an int flag,
 * and lists are written as a size followed by each element. MyBalance is a plain holder outside
 * this parcel scheme.
 */
package com.fenrivel.android.model_library.model.mine

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel layout is: a list flag, then the count and the items if the list is present, then the
 * gold_coin flag and value, then the checkout_data flag and its nested payload.
 */
data class RechargeResponseModel(
    val list: List<Item>?,
    val gold_coin: Long?,
    val checkout_data: PayChannelData?
) : Parcelable
{
    // Parcel layout is product_id, then four flagged numbers in declaration order, then three
    // plain strings. skuPrice and price_currency_code are var, so they can change after
    // construction and are written with whatever value they hold at that moment.
    data class Item (
        val product_id: String?,
        val base_num: Long?,
        val ext_num: Long?,
        val price: Double?,
        val origin_price: Double?,
        val promotion_text: String?,
        var skuPrice: String?,
        var price_currency_code: String?
    ) : Parcelable
    {
        // Because the companion is named CREATOR, Kotlin emits a static CREATOR field, which is
        // what the Android framework looks up to rebuild a Parcelable.
        companion object CREATOR : Parcelable.Creator<Item>
        {
            override fun createFromParcel(parcel: Parcel): Item
            {
                // Constructor arguments are evaluated left to right, so each readInt flag is
                // consumed just before its value. When a flag is 0, no number is read, because
                // writeToParcel wrote none.
                return Item(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            /**
             * The framework uses this to allocate typed arrays; every slot starts as null.
             */
            override fun newArray(size: Int): Array<Item?>
            {
                return arrayOfNulls(size)
            }
        }

        // Strings carry no presence flag, because Parcel.writeString accepts null and readString
        // returns it.
        override fun writeToParcel(parcel: Parcel, flags: Int)
        {
            parcel.writeString(product_id)
            // Nullable values are preceded by a presence flag (0 = null, 1 = present)
            if (base_num == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(base_num)
            }
            if (ext_num == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(ext_num)
            }
            // For example, price 4.99 with a null origin_price writes 1, 4.99, 0, so the reader
            // takes the flag, the double, and then the single 0 flag.
            if (price == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(price)
            }
            if (origin_price == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(origin_price)
            }
            parcel.writeString(promotion_text)
            parcel.writeString(skuPrice)
            parcel.writeString(price_currency_code)
        }

        // 0 means the parcel carries no file descriptors.
        override fun describeContents(): Int
        {
            return 0
        }
    }

    // Not Parcelable and not referenced by any other class here; it only wraps a mutable balance.
    data class MyBalance(
        var balance: Long
    )

    // ways is non-nullable, so it is written as a bare size plus elements with no presence flag.
    // app_jump is flagged.
    data class PayChannelData(
        val ways: List<Ways>,
        val app_jump: RechargeAppJump?
    ) : Parcelable
    {
        // Three plain strings in a fixed order, all of which may be null.
        data class Ways(
            val unique_id: String?, // 支付渠道唯一标识
            val icon: String?,
            val type: String?
        ) : Parcelable
        {
            companion object CREATOR : Parcelable.Creator<Ways>
            {
                override fun createFromParcel(parcel: Parcel): Ways
                {
                    return Ways(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Ways?>
                {
                    return arrayOfNulls(size)
                }
            }

            override fun writeToParcel(parcel: Parcel, flags: Int)
            {
                parcel.writeString(unique_id)
                parcel.writeString(icon)
                parcel.writeString(type)
            }

            override fun describeContents(): Int
            {
                return 0
            }
        }

        // data is the only nested object, so it is the only field with a presence flag. The five
        // strings rely on writeString's own null handling.
        data class RechargeAppJump(
            val action: String?,
            val data: BaseData?,
            val img_url: String?,
            val link: String?,
            val title: String?,
            val type: String?
        ) : Parcelable
        {
            companion object CREATOR : Parcelable.Creator<RechargeAppJump>
            {
                override fun createFromParcel(parcel: Parcel): RechargeAppJump
                {
                    return RechargeAppJump(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else BaseData.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<RechargeAppJump?>
                {
                    return arrayOfNulls(size)
                }
            }

            data class BaseData(
                val dir_name: String?,
                val zip_url: String?
            ) : Parcelable
            {
                companion object CREATOR : Parcelable.Creator<BaseData>
                {
                    override fun createFromParcel(parcel: Parcel): BaseData
                    {
                        return BaseData(parcel.readString(), parcel.readString())
                    }

                    override fun newArray(size: Int): Array<BaseData?>
                    {
                        return arrayOfNulls(size)
                    }
                }

                override fun writeToParcel(parcel: Parcel, flags: Int)
                {
                    parcel.writeString(dir_name)
                    parcel.writeString(zip_url)
                }

                override fun describeContents(): Int
                {
                    return 0
                }
            }

            // The order here must mirror createFromParcel above: action, the data flag, the
            // BaseData fields, then img_url, link, title and type.
            override fun writeToParcel(parcel: Parcel, flags: Int)
            {
                parcel.writeString(action)
                if (data == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    data.writeToParcel(parcel, flags)
                }
                parcel.writeString(img_url)
                parcel.writeString(link)
                parcel.writeString(title)
                parcel.writeString(type)
            }

            override fun describeContents(): Int
            {
                return 0
            }
        }

        companion object CREATOR : Parcelable.Creator<PayChannelData>
        {
            override fun createFromParcel(parcel: Parcel): PayChannelData
            {
                // The count comes first, and the ArrayList is presized to it. A count of 0 yields
                // an empty list, never null, which keeps ways non-null.
                val count = parcel.readInt()
                val ways = ArrayList<Ways>(count)
                repeat(count) {
                    ways.add(Ways.CREATOR.createFromParcel(parcel))
                }
                // This flag sits after every Ways entry, so all count entries must be fully read
                // before it.
                val appJump = if (parcel.readInt() == 0) null else RechargeAppJump.CREATOR.createFromParcel(parcel)
                return PayChannelData(ways, appJump)
            }

            override fun newArray(size: Int): Array<PayChannelData?>
            {
                return arrayOfNulls(size)
            }
        }

        // Writes the size without a flag because ways can never be null. Each entry then writes
        // itself in place.
        override fun writeToParcel(parcel: Parcel, flags: Int)
        {
            parcel.writeInt(ways.size)
            ways.forEach {
                it.writeToParcel(parcel, flags)
            }
            if (app_jump == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                app_jump.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int
        {
            return 0
        }
    }

    companion object CREATOR : Parcelable.Creator<RechargeResponseModel>
    {
        override fun createFromParcel(parcel: Parcel): RechargeResponseModel
        {
            // The outer flag keeps a null list distinct from an empty one. Null is written as 0,
            // while an empty list is written as 1 followed by a count of 0.
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                val items = ArrayList<Item>(count)
                repeat(count) {
                    items.add(Item.CREATOR.createFromParcel(parcel))
                }
                items
            }
            // gold_coin and checkout_data must be read after the list, in this order, to stay
            // aligned with writeToParcel.
            return RechargeResponseModel(
                list,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else PayChannelData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RechargeResponseModel?>
        {
            return arrayOfNulls(size)
        }
    }

    // For example, two items, gold_coin 500 and no checkout_data write 1, 2, the first item's
    // fields, the second item's fields, 1, 500, 0.
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (gold_coin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(gold_coin)
        }
        if (checkout_data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The same flags value is passed down to every nested writeToParcel call.
            checkout_data.writeToParcel(parcel, flags)
        }
    }

    // No member holds a file descriptor, so every class in this model returns 0.
    override fun describeContents(): Int
    {
        return 0
    }
}
