/*
 * Holds a list of possibly null GamesToken entries, an open id and two expiry values, and packs
 * them into an Android Parcel by hand. writeToParcel writes the list size, then for each element a
 * 0/1 presence marker followed by the token's data when present, then open_id and both expiries,
 * and createFromParcel reads them back in that same order.
 */
package com.fenrivel.android.avatalk.mvvm.gamecenter.data

import android.os.Parcel
import android.os.Parcelable

data class H5GameTokenModel(
    val token_list:List<GamesToken?>,
    val open_id: String? = "",
    val refresh_token_expires:Long,
    val token_expires:Long
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(token_list.size)
        token_list.forEach { token ->
            // 每个元素前写入空值标记
            if (token == null) {
                parcel.writeInt(0) // 写入空标记
            } else {
                parcel.writeInt(1) // 写入非空标记
                token.writeToParcel(parcel, flags) // 写入实际数据
            }
        }

        parcel.writeString(open_id)
        parcel.writeLong(refresh_token_expires)
        parcel.writeLong(token_expires)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR: Parcelable.Creator<H5GameTokenModel>{
        override fun createFromParcel(parcel: Parcel): H5GameTokenModel {
            val tokenList = mutableListOf<GamesToken?>()
            val size = parcel.readInt()
            repeat(size) {
                // 根据空值标记读取元素
                if (parcel.readInt() == 0) {
                    tokenList.add(null) // 添加空对象
                } else {
                    // Any marker other than 0 counts as present, so a size of 2 with markers 0
                    // then 1 yields a list of null followed by a token.
                    tokenList.add(GamesToken.CREATOR.createFromParcel(parcel))
                }
            }
            // Arguments evaluate top to bottom, so open_id, then refresh_token_expires, then
            // token_expires are read in the order they were written; swapping the two longs would
            // silently exchange the expiries.
            return H5GameTokenModel(
                token_list = tokenList,
                open_id = parcel.readString(),
                refresh_token_expires = parcel.readLong(),
                token_expires = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<H5GameTokenModel?> {
            return arrayOfNulls(size)
        }
    }
}
