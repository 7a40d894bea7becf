/*
 * Groups a named list of task details and parcels it as the name, a presence marker, the list
 * size, then each TaskDetailModel in turn. The Parcel constructor reads these back in the same
 * order, rebuilding each entry with TaskDetailModel.CREATOR.
 */
package com.fenrivel.android.avatalk.mvvm.dailytask.model

import android.os.Parcel
import android.os.Parcelable

data class TaskModel(
    var name:String? = "",
    var list:List<TaskDetailModel>? = listOf()):Parcelable{

    companion object{
        @JvmField val CREATOR: Parcelable.Creator<TaskModel> = object : Parcelable.Creator<TaskModel> {
            override fun createFromParcel(source: Parcel?): TaskModel {
                return TaskModel(source!!)
            }

            override fun newArray(size: Int): Array<TaskModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(source:Parcel) : this(
        source.readString(),
        if (source.readInt() == 0) null else ArrayList<TaskDetailModel>().apply {
            val size = source.readInt()
            for( i in 0 until size){
                val value = TaskDetailModel.CREATOR.createFromParcel(source)
                this.add(value)
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest!!.writeString(name)
        if(list == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(list!!.size)
            list!!.forEach { it.writeToParcel(dest,flags) }
        }
    }
}
