/*
 * Carries one page of the diamond shop result (a more-pages flag, a total, an optional diamond
 * balance and an optional goods list) and lets it travel through a Parcel. The parcel constructor
 * reads values in exactly the order writeToParcel writes them. Each nullable field is preceded by
 * its int presence flag, so changing any write step means changing the matching read step too.
 */
package com.fenrivel.android.avatalk.mvvm.goldcoin.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.mvvm.mall.model.MallGoodsItemModel

data class DiamondShopBean(
    val is_more: Boolean,
    val total: String,
    val diamond: Long? = null,
    val goods_list: ArrayList<MallGoodsItemModel>? = null
) : Parcelable {
    // Nullable fields are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else {
            // The element count comes before the elements. For example, a list of 3 goods is
            // written as 1, 3 and then three models.
            val size = parcel.readInt()
            ArrayList<MallGoodsItemModel>(size).apply {
                repeat(size) {
                    add(MallGoodsItemModel.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (is_more) 1 else 0)
        parcel.writeString(total)
        if (diamond == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(diamond)
        }
        if (goods_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goods_list.size)
            for (model in goods_list) {
                // Each element writes itself with no presence flag of its own, so list entries
                // must be non-null. They are read back through MallGoodsItemModel.CREATOR in the
                // same order.
                model.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiamondShopBean> {
        override fun createFromParcel(parcel: Parcel): DiamondShopBean {
            return DiamondShopBean(parcel)
        }

        override fun newArray(size: Int): Array<DiamondShopBean?> {
            return arrayOfNulls(size)
        }
    }
}
