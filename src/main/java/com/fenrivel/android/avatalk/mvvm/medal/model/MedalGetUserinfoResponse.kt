/*
 * Models the medal user-info reply as three optional WearModel lists: gives, wears and record.
 * getAllWearModel merges wears and gives without duplicate pids. The Parcelable code writes each
 * list as a presence flag, a count and its items, in the fixed order gives, wears, record, which
 * createFromParcel reads back as constructor arguments in that order.
 */
package com.fenrivel.android.avatalk.mvvm.medal.model

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.base.model.WearModel

data class MedalGetUserinfoResponse(
    var gives: List<WearModel>? = null,
    var wears: List<WearModel>? = null,
    var record: List<WearModel>? = null
) : Parcelable {
    //正在使用的
    val wearedList: List<WearModel>?
        get() = wears


    /**
     * Wears are walked before gives and only the first model for each pid is kept, so a worn entry
     * wins over a given one. For example, wears [pid 1, pid 2] with gives [pid 2, pid 3] yields
     * [wear 1, wear 2, give 3]. A null pid counts as a single key, record is left out, and null
     * lists act as empty.
     */
    fun getAllWearModel(): List<WearModel> {
        val list2 = ArrayList<WearModel>()
        val pids = LinkedHashSet<Int?>()
        val gives = gives?: mutableListOf()
        val wears = wears?: mutableListOf()
        for (model in wears+gives) {
            if (!pids.contains(model.pid)) {
                list2.add(model)
                pids.add(model.pid)
            }
        }

        return list2
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each list is written as 0 for null, or as 1, its size, then each element through
     * writeParcelable; reordering these writes breaks createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (gives == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gives!!.size)
            for (act in gives!!) {
                dest.writeParcelable(act, flags)
            }
        }
        if (wears == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(wears!!.size)
            for (act in wears!!) {
                dest.writeParcelable(act, flags)
            }
        }

        if (record == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(record!!.size)
            for (act in record!!) {
                dest.writeParcelable(act, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MedalGetUserinfoResponse> {
        override fun createFromParcel(parcel: Parcel): MedalGetUserinfoResponse? {
            return MedalGetUserinfoResponse(
                if (parcel.readInt() == 0) null else {
                    // The count is read before the items and also sets the list's initial
                    // capacity; each element is loaded with this class's class loader.
                    val count = parcel.readInt()
                    ArrayList<WearModel>(count).apply {
                        for (i in 0..<count) {
                            add(
                                parcel.readParcelable(
                                    MedalGetUserinfoResponse::class.java.classLoader
                                )
                            )
                        }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    ArrayList<WearModel>(count).apply {
                        for (i in 0..<count) {
                            add(
                                parcel.readParcelable(
                                    MedalGetUserinfoResponse::class.java.classLoader
                                )
                            )
                        }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    ArrayList<WearModel>(count).apply {
                        for (i in 0..<count) {
                            add(
                                parcel.readParcelable(
                                    MedalGetUserinfoResponse::class.java.classLoader
                                )
                            )
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<MedalGetUserinfoResponse?> {
            return arrayOfNulls(size)
        }
    }

}
