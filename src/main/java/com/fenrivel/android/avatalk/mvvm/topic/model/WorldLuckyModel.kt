/*
 * Wraps an optional list of LuckyModel entries so it can travel through an Android Parcel.
 * writeToParcel writes a presence flag, then the size and each item through LuckyModel's own
 * writer. The parcel constructor reads that same sequence back, and the CREATOR companion routes
 * createFromParcel to it. Reading must mirror writing exactly, so a change to one side needs the
 * same change on the other.
 */
package com.fenrivel.android.avatalk.mvvm.topic.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class WorldLuckyModel(var lucky_list: ArrayList<LuckyModel>?) : Parcelable {

    constructor(parcel: Parcel) : this(
            if (parcel.readInt()==0) null
            else parcel.run {
                val list = arrayListOf<LuckyModel>()
                var count = readInt()
                // The post-decrement test runs the body exactly count times: a count of 2 reads
                // two items, and a count of 0 gives an empty list rather than null.
                while (count-->0){
                    list.add(LuckyModel.CREATOR.createFromParcel(this))
                }
                list
            }) {
    }

    // A leading 0 marks a null list; otherwise 1 is followed by the size and the items
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (lucky_list == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.run {
                writeInt(lucky_list!!.size)
                for(item in lucky_list!!){
                    item.writeToParcel(this,flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable readers
     * look up.
     */
    companion object CREATOR : Parcelable.Creator<WorldLuckyModel> {
        override fun createFromParcel(parcel: Parcel): WorldLuckyModel {
            return WorldLuckyModel(parcel)
        }

        override fun newArray(size: Int): Array<WorldLuckyModel?> {
            return arrayOfNulls(size)
        }
    }

}
