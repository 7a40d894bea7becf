/*
 * Carries one page of topic search results through an Android Parcel: an optional TopicInfoModel
 * list plus an is_more int. The list goes first as a presence flag, a size and its items, and
 * is_more follows it. The parcel constructor reads these ints in the same order, so the field
 * order is a contract between the two methods.
 */
package com.fenrivel.android.avatalk.mvvm.topic.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class WorldSearchTopicModel(var list: ArrayList<TopicInfoModel>?,var is_more:Int = 0) : Parcelable {

    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.run {
                val list = arrayListOf<TopicInfoModel>()
                var count = readInt()
                while (count-- > 0){
                    list.add(TopicInfoModel.CREATOR.createFromParcel(this))
                }
                list
            },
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
        // Written in both branches, so readers always find is_more right after the list data.
        parcel.writeInt(is_more)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorldSearchTopicModel> {
        override fun createFromParcel(parcel: Parcel): WorldSearchTopicModel {
            return WorldSearchTopicModel(parcel)
        }

        override fun newArray(size: Int): Array<WorldSearchTopicModel?> {
            return arrayOfNulls(size)
        }
    }

}
