/*
 * Parcelable page of NFT results: a more flag, default NFT strings, NFTItem list and total. The
 * item list is written as a count followed by each item, so the reader knows how many to rebuild.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable

data class NFTListResponse(
    val is_more: Int = 0,
    val default_nfts: List<String>,
    val nfts: List<NFTItem>,
    val total: Int = 0
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        mutableListOf<NFTItem>().apply {
            // For example, a count of 3 makes three CREATOR calls in order, and a count of 0
            // yields an empty list.
            repeat(parcel.readInt()) {
                add(NFTItem.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(is_more)
        parcel.writeStringList(default_nfts)
        parcel.writeInt(nfts.size)
        nfts.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NFTListResponse> {
        override fun createFromParcel(parcel: Parcel): NFTListResponse {
            return NFTListResponse(parcel)
        }

        override fun newArray(size: Int): Array<NFTListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
