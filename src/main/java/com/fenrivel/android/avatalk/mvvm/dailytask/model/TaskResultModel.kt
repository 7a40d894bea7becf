/*
 * Pairs an optional reward with an optional task-list config and parcels each one behind its own
 * 0/1 presence marker, reward first. The Parcel constructor consumes the markers and payloads in
 * that same order.
 */
package com.fenrivel.android.avatalk.mvvm.dailytask.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class TaskResultModel(
    var reward:AwardModel?=null,
    var config:DailyTaskListInfo?=null):Parcelable{

    companion object{
        @JvmField val CREATOR: Parcelable.Creator<TaskResultModel> = object : Parcelable.Creator<TaskResultModel> {
            override fun createFromParcel(source: Parcel?): TaskResultModel {
                return TaskResultModel(source!!)
            }

            override fun newArray(size: Int): Array<TaskResultModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each argument reads its marker and, only on 1, the nested object. So two nulls take exactly
     * two Ints, while a reward alone is written as 1, the reward's fields, then 0.
     */
    constructor(source:Parcel) : this(
        if (source.readInt() == 0) null else parcelableCreator<AwardModel>().createFromParcel(source),
        if (source.readInt() == 0) null else parcelableCreator<DailyTaskListInfo>().createFromParcel(source)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        if(reward == null){
            dest!!.writeInt(0)
        }else{
            dest!!.writeInt(1)
            reward!!.writeToParcel(dest,flags)
        }

        if(config == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            config!!.writeToParcel(dest,flags)
        }
    }
}
