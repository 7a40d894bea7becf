/*
 * Stores one search term with its last-use time and passes it through a Parcel. Equality and
 * hashing use searchKey only, so the same term saved at different times counts as one entry in
 * sets and maps.
 */
package com.fenrivel.android.avatalk.model

import android.os.Parcel
import android.os.Parcelable

data class SearchKeyHistoryModel(
    var searchKey: String = "",
    var modifyTime: Long = System.currentTimeMillis()
) : Parcelable {

    // Entries are identified by their search key only.
    override fun equals(other: Any?): Boolean {
        return other is SearchKeyHistoryModel && searchKey == other.searchKey
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * searchKey is written before modifyTime, and the Creator must read them in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchKey)
        parcel.writeLong(modifyTime)
    }

    /**
     * Matches equals by hashing only searchKey.
     */
    override fun hashCode(): Int {
        return searchKey.hashCode()
    }

    override fun toString(): String {
        return "SearchKeyHistoryModel(searchKey=$searchKey, modifyTime=$modifyTime)"
    }

    class Creator : Parcelable.Creator<SearchKeyHistoryModel> {
        override fun createFromParcel(parcel: Parcel): SearchKeyHistoryModel {
            // A null string in the parcel makes !! throw instead of giving an entry with a null
            // key.
            return SearchKeyHistoryModel(parcel.readString()!!, parcel.readLong())
        }

        override fun newArray(size: Int): Array<SearchKeyHistoryModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchKeyHistoryModel> = Creator()
    }
}
