/*
 * Moves one optional TopicInfoModel through an Android Parcel by prefixing it with an int flag, 1
 * when present and 0 when null. The body is written by TopicInfoModel's own writer and read back
 * by its CREATOR.
 */
package com.fenrivel.android.avatalk.mvvm.topic.model

import android.os.Parcel
import android.os.Parcelable

class WorldTopicDetailModel(var topic_info:TopicInfoModel?) :Parcelable{

    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else TopicInfoModel.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (topic_info!=null){
            parcel.writeInt(1)
            topic_info!!.writeToParcel(parcel,flags)
        }else{
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorldTopicDetailModel> {
        override fun createFromParcel(parcel: Parcel): WorldTopicDetailModel {
            return WorldTopicDetailModel(parcel)
        }

        override fun newArray(size: Int): Array<WorldTopicDetailModel?> {
            return arrayOfNulls(size)
        }
    }

}
