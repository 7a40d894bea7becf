/*
 * Holds the settings for creating a red box in a hall as mutable fields that all default to null,
 * and makes them Parcelable. writeToParcel and createFromParcel share one field order. Strings and
 * the ID list rely on Parcel's own null handling, while the Int and Long fields carry a 0/1
 * presence flag ahead of the value.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.model

import android.os.Parcel
import android.os.Parcelable

data class RedBoxCreateModel(
    var hid : String? = null,//大厅ID
    var restrict_ids : List<String?>?= null,//限制ID列表
    var restrict_text : String? = null,//创建时文案
    var reward_num : Int? = null,//红包开启人数
    var reward_quantity : Int? = null,//红包数量
    var time_value : Long? = null,//红包有效时间
    var type : String? = null//红包活动类型
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<RedBoxCreateModel> {
        override fun createFromParcel(parcel: Parcel): RedBoxCreateModel {
            // For example, reward_num = 5 is read back as flag 1 followed by 5, and a null
            // reward_num as the flag 0 alone.
            return RedBoxCreateModel(
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()!!,
                if (parcel.readInt() == 0) null else parcel.readInt()!!,
                if (parcel.readInt() == 0) null else parcel.readLong()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RedBoxCreateModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hid)
        // Parcel's string-list methods encode a null list themselves, so no separate flag is
        // written here.
        parcel.writeStringList(restrict_ids)
        parcel.writeString(restrict_text)
        if (reward_num == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The !! is needed because these are var properties, so Kotlin does not smart-cast
            // them after the null check.
            parcel.writeInt(reward_num!!)
        }
        if (reward_quantity == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(reward_quantity!!)
        }
        // time_value uses the same flag but a long payload, which createFromParcel must match with
        // readLong.
        if (time_value == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(time_value!!)
        }
        parcel.writeString(type)
    }
}
