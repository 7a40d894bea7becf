/*
 * Holds one task's details and round-trips it through a Parcel, with the nested reward delegated
 * to its own writeToParcel and the jump target carried as a Serializable. The writer and the
 * Parcel constructor share one fixed field order, including an Int presence marker written just
 * before the reward.
 */
package com.fenrivel.android.avatalk.mvvm.dailytask.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BannerModel
import java.io.Serializable

data class TaskDetailModel(
    var id:String="",
    var icon:String? = "",
    var name:String? = "",
    var reward:AwardModel?=AwardModel(),
    var next:String? = "",
    var status:String? = "",
    var jump:BannerModel?=null):Parcelable{

    companion object{
        const val ACTION_NONE = "NONE"
        const val ACTION_GO = "GO"
        const val ACTION_GET = "GET"

        @JvmField val CREATOR: Parcelable.Creator<TaskDetailModel> = object : Parcelable.Creator<TaskDetailModel> {
            override fun createFromParcel(source: Parcel?): TaskDetailModel {
                return TaskDetailModel(source!!)
            }

            override fun newArray(size: Int): Array<TaskDetailModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A 0 marker means the reward was null and nothing else was written for it; a 1 means the
     * AwardModel's own fields follow, read by its creator before next and status are read.
     */
    constructor(source:Parcel) : this(
        source.readString()!!,
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else parcelableCreator<AwardModel>().createFromParcel(source),
        source.readString(),
        source.readString(),
        source.readSerializable() as BannerModel?)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest!!.writeString(id)
        dest.writeString(icon)
        dest.writeString(name)
        // The marker lets the reader know whether AwardModel data follows; since reward defaults
        // to a fresh instance, 1 is written unless it was set to null.
        if(reward == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            reward!!.writeToParcel(dest, flags)
        }

        dest.writeString(next)
        dest.writeString(status)
        dest.writeSerializable(jump as Serializable?)
    }
}
