/*
 * Packs the super, boss, regular and pk mic seat lists into a Parcel and rebuilds them. Each list
 * is written as a null marker, then a size and the seats' fields inline. createFromParcel reads
 * the four lists back in the same order, so both sides must stay aligned.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

class HallMicListModel(
        var super_mic: List<HallMicModel>?,
        var boss_mic: List<HallMicModel>?,
        var mic: List<HallMicModel>?,
        var pk_mic: List<HallMicModel>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Marker 0 records a null list. Marker 1 is followed by the size and each HallMicModel's
        // own fields with no class header, which is why the reader calls HallMicModel.CREATOR
        // directly.
        if (super_mic == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(super_mic!!.size)
            for (model in super_mic!!) model.writeToParcel(dest, flags)
        }
        if (boss_mic == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(boss_mic!!.size)
            for (model in boss_mic!!) model.writeToParcel(dest, flags)
        }
        if (mic == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(mic!!.size)
            for (model in mic!!) model.writeToParcel(dest, flags)
        }
        if (pk_mic == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pk_mic!!.size)
            for (model in pk_mic!!) model.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<HallMicListModel> {
        /**
         * Arguments are evaluated left to right, so each block consumes its list's marker, size
         * and seats before the next block reads.
         */
        override fun createFromParcel(parcel: Parcel): HallMicListModel {
            return HallMicListModel(
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<HallMicModel>(size)
                        for (i in 0 until size) {
                            // Each call reads exactly one seat at the current position; a mismatch
                            // with the writer shifts every later field.
                            list.add(HallMicModel.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<HallMicModel>(size)
                        for (i in 0 until size) {
                            list.add(HallMicModel.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<HallMicModel>(size)
                        for (i in 0 until size) {
                            list.add(HallMicModel.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<HallMicModel>(size)
                        for (i in 0 until size) {
                            list.add(HallMicModel.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
            )
        }

        override fun newArray(size: Int): Array<HallMicListModel?> {
            return arrayOfNulls(size)
        }
    }
}
