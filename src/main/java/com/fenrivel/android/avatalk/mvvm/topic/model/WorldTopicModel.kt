/*
 * Parcels a paged topic list: an optional TopicInfoModel list followed by page, page_size and
 * is_more ints. writeToParcel writes a null flag, then the size and items when the list is
 * present, then the three ints. The parcel constructor reads them back by position and relies on
 * left-to-right argument evaluation, so the list is consumed before page.
 */
package com.fenrivel.android.avatalk.mvvm.topic.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class WorldTopicModel(var list: ArrayList<TopicInfoModel>?,var page:Int ,var page_size:Int, var is_more:Int) : Parcelable {

    constructor(parcel: Parcel) : this(
            if (parcel.readInt()==0) null
            else parcel.run {
                val list = arrayListOf<TopicInfoModel>()
                var count = readInt()
                // Runs exactly count times: with a count of 3, three TopicInfoModel entries are
                // read before page.
                while (count-->0){
                    list.add(TopicInfoModel.CREATOR.createFromParcel(this))
                }
                list
            },
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (list == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.run {
                writeInt(list!!.size)
                for(item in list!!){
                    item.writeToParcel(this,flags)
                }
            }
        }
        // These three ints must keep this order; swapping page and page_size here without swapping
        // the reads would silently exchange their values.
        parcel.writeInt(page)
        parcel.writeInt(page_size)
        parcel.writeInt(is_more)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorldTopicModel> {
        override fun createFromParcel(parcel: Parcel): WorldTopicModel {
            return WorldTopicModel(parcel)
        }

        override fun newArray(size: Int): Array<WorldTopicModel?> {
            return arrayOfNulls(size)
        }
    }

}
