/*
 * Holds two parallel string lists and a map keyed by uid, and can parcel all three. fillMap builds
 * the map from the lists by pairing each uid with the hid at the same index. writeToParcel writes
 * both lists, then the map as a presence flag, an entry count and key/value string pairs; the
 * constructor reads them back in that order. The map is parcelled as it stands, so it matches the
 * lists only if fillMap ran before writing.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

data class GetMembersHallModel(
    var hid: List<String>? = null,
    var uids: List<String>? = null,
    var map: MutableMap<String?, String?>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readInt().let {

            // A flag of 0 restores a null map; otherwise a count follows, and each entry reads its
            // key and then its value, matching the write loop.
            if (it == 0) {
                null
            } else {
                mutableMapOf<String?, String?>().apply {
                    repeat(parcel.readInt()) {
                        put(parcel.readString(), parcel.readString())
                    }
                }
            }
        }
    )

    /**
     * 以 uids 为键、同位置的 hid 为值重建 map，出错时忽略
     */
    fun fillMap() {
        // The map is replaced before the loop, so a failure partway through leaves only the
        // entries added so far and no stale ones.
        map = mutableMapOf()
        runCatching {
            // With uids [a, b, c] and hid [x, y], this puts a=x and b=y, then hid.get(2) throws
            // and runCatching drops c. A null hid maps every uid to null, and a duplicate uid
            // keeps the last hid.
            uids?.forEachIndexed { index, uid ->
                uid?.let {
                    map?.put(it, hid?.get(index))
                }
            }
        }
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(hid)
        parcel.writeStringList(uids)
        map?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { data ->
                parcel.writeString(data.key)
                parcel.writeString(data.value)
            }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetMembersHallModel> {
        override fun createFromParcel(parcel: Parcel): GetMembersHallModel {
            return GetMembersHallModel(parcel)
        }

        override fun newArray(size: Int): Array<GetMembersHallModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetMembersHallModel> = Creator()
    }
}
