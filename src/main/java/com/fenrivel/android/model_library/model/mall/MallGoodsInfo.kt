/*
 * Models a mall goods item and its SKU variants. It copies them through an Android Parcel by hand
 * and works out a display state from the worn, owned and expiry fields. Every nullable number or
 * boolean goes into the parcel as an int presence flag, then the value only when the flag is 1.
 * Strings go straight through writeString. Each createFromParcel must read in exactly the order
 * its matching writeToParcel writes. Otherwise every later field is misaligned. The state, wearing
 * and owned getters all depend on notExpire, which compares expire_time, after checkTimeMillis,
 * with the current clock.
 */
package com.fenrivel.android.model_library.model.mall

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.model_library.ext.checkTimeMillis
import com.fenrivel.android.model_library.model.BannerModel

// 商城商品信息
data class MallGoodsInfo(
    val category: Int?,     // 功能种类
    val cover_url: String?, // 封面url
    val cover_type: String?,// 封面类型

    var expire_time: Long? = null, // 失效时间
    val gain_patten: Int?,
    val gold_coin: Long?,   // 金币
    val goods_id: String?,  // 商品id
    val name: String?,      // 商品名称
    var own_sku_id: String?,
    val patten_text: String?,
    val sku_list: List<Sku?>?,
    val ticket: Long?,      // 金币票
    var worn: Boolean?,
) : Parcelable {
    /**
     * A variant of a goods item with its own parcel layout. MallGoodsInfo's list encoding embeds
     * that layout once for each non-null element.
     */
    data class Sku(
        val category: Int?,
        val gain_patten: Int?,
        val gold_coin: Long?,
        val goods_id: String?,
        val owned: Boolean?,
        val patten_text: String?,
        val sku_id: String?,
        val ticket: Long?,
        val title: String?,
        val valid_period: Long?,
        val worn: Boolean?,
        val jump: BannerModel?
    ) : Parcelable {
        /**
         * Each `if (parcel.readInt() == 0) null else ...` first uses up the presence flag, and
         * reads the value only when the flag is nonzero.
         */
        companion object CREATOR : Parcelable.Creator<Sku> {
            override fun createFromParcel(parcel: Parcel): Sku {
                return Sku(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readSerializable() as BannerModel?
                )
            }

            override fun newArray(size: Int): Array<Sku?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order here is the contract for createFromParcel above. For example, owned = false
         * writes 1 then 0, while owned = null writes only 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (category == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(category!!)
            }
            if (gain_patten == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(gain_patten!!)
            }
            if (gold_coin == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(gold_coin!!)
            }
            parcel.writeString(goods_id)
            if (owned == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (owned!!) 1 else 0)
            }
            parcel.writeString(patten_text)
            parcel.writeString(sku_id)
            if (ticket == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(ticket!!)
            }
            parcel.writeString(title)
            if (valid_period == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(valid_period!!)
            }
            if (worn == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (worn!!) 1 else 0)
            }
            parcel.writeSerializable(jump)
        }
    }

    /**
     * Reads fields in constructor order, which is the order writeToParcel below writes them,
     * including the nested SKU list.
     */
    companion object CREATOR : Parcelable.Creator<MallGoodsInfo> {
        override fun createFromParcel(parcel: Parcel): MallGoodsInfo {
            return MallGoodsInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                when (parcel.readInt()) {
                    // A list flag of 0 gives a null sku_list. Otherwise a size follows, then a
                    // flag for each element and, when that flag is 1, a nested Sku.
                    0 -> null
                    else -> ArrayList<Sku?>().apply { repeat(parcel.readInt()) { this.add(if (parcel.readInt() == 0) null else Sku.createFromParcel(parcel)) } }
                },
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MallGoodsInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The constants are the possible results of state, which checks wearing first, then owned,
     * then expiry.
     */
    enum class GoodsState {
        Wearing,
        Own,
        NotOwn,
        Expired
    }
    /**
     * True only when goods_id equals one fixed id.
     */
    val isCancelWearingGoods: Boolean get() = this.goods_id == "default-g01"
    /**
     * Null when sku_list is null or empty. It is also null when the first element itself is null.
     */
    val firstSku: Sku? get() = this.sku_list.takeUnless { it.isNullOrEmpty() }?.first()
    /**
     * Precedence is wearing, then owned, then expired. Because wearing and owned both require
     * notExpire, an expired item that is worn or owned falls through to Expired. An unexpired item
     * that is neither worn nor owned is NotOwn.
     */
    val state: GoodsState get() {
        if (this.wearing) {
            return GoodsState.Wearing
        }
        if (this.owned) {
            return GoodsState.Own
        }
        if (!this.notExpire) {
            return GoodsState.Expired
        }
        return GoodsState.NotOwn
    }
    val wearing: Boolean get() = worn == true && notExpire
    /**
     * Needs a non-empty own_sku_id. A blank id counts as not owned even before expiry is checked.
     */
    val owned: Boolean get() = !own_sku_id.isNullOrEmpty() && notExpire
    // An expire_time of 0 never expires; a missing one counts as expired
    val notExpire: Boolean get() = (expire_time ?: -1) == 0L || (expire_time?.checkTimeMillis() ?: -1) > System.currentTimeMillis()
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in the order createFromParcel reads them. Adding a field means adding it
     * in the same spot in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(category!!)
        }
        parcel.writeString(cover_url)
        parcel.writeString(cover_type)
        if (expire_time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expire_time!!)
        }
        if (gain_patten == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gain_patten!!)
        }
        if (gold_coin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(gold_coin!!)
        }
        parcel.writeString(goods_id)
        parcel.writeString(name)
        parcel.writeString(own_sku_id)
        parcel.writeString(patten_text)
        // Encodes the list as flag, size, then the elements. For example, [skuA, null] writes 1,
        // 2, 1, the fields of skuA, then 0.
        if (sku_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sku_list.size)
            // A null element writes only its 0 flag. The nested Sku writes its own fields with the
            // same flags value.
            sku_list.forEach { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) } }
        }
        if (ticket == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(ticket!!)
        }
        // worn is stored as a presence flag plus a 1/0 int, so the reader recovers null, true or
        // false.
        if (worn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (worn!!) 1 else 0)
        }
    }
}
