/*
 * Packs four mic seat lists and four matching uid string lists into a Parcel and rebuilds them.
 * writeToParcel writes each seat list as a null marker, a size and the seats' own fields inline,
 * then writes the four string lists. createFromParcel reads in exactly that order, so both methods
 * must change together.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

class HallMicListAction(var super_mic: List<HallMicModel>?, var boss_mic: List<HallMicModel>?,
                        var mic: List<HallMicModel>?, var pk_mic: List<HallMicModel>?, var super_mic_uid: List<String>?,
                        var boss_mic_uid: List<String>?, var mic_uid: List<String>?, var pk_mic_uid: List<String>?)
    : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 means the list was null. 1 is followed by the size and then each HallMicModel written
        // in place, with no class name, so reading must use HallMicModel.CREATOR directly.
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
        // writeStringList handles null itself, so these lists need no marker;
        // createStringArrayList later returns null for a list written as null.
        dest.writeStringList(super_mic_uid)
        dest.writeStringList(boss_mic_uid)
        dest.writeStringList(mic_uid)
        dest.writeStringList(pk_mic_uid)
    }

    companion object CREATOR : Parcelable.Creator<HallMicListAction> {
        override fun createFromParcel(parcel: Parcel): HallMicListAction {
            return HallMicListAction(
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<HallMicModel>(size)
                        for (i in 0 until size) {
                            // Each call consumes one seat's fields from the current parcel
                            // position.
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
                    },  if (parcel.readInt() == 0) null else {
                // The fourth seat list is pk_mic; after it come the four uid lists, read in the
                // order they were written.
                val size = parcel.readInt()
                val list = ArrayList<HallMicModel>(size)
                for (i in 0 until size) {
                    list.add(HallMicModel.CREATOR.createFromParcel(parcel))
                }
                list
            }, parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<HallMicListAction?> {
            return arrayOfNulls(size)
        }
    }
}
