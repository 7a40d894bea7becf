/*
 * Carries the home screen's chat-room list as two Parcelable parts: part1, a plain room list, and
 * part2, a Part3Model holding an is_more int plus its own room list. Writing and reading walk the
 * same fixed order of ints and rooms, so each Parcel constructor must consume exactly what the
 * matching writeToParcel emitted. Rooms are written with their own writeToParcel and read back
 * through HomeMainChatRoomModel.CREATOR, with no class name stored between them.
 */
package com.fenrivel.android.avatalk.model.home

import android.os.Parcel
import android.os.Parcelable

data class HomeMainListModel(var part1: List<HomeMainChatRoomModel>? = null, var part2: Part3Model? = null) : Parcelable {
    /**
     * list is non-null, so unlike the outer fields it is parcelled with no presence flag: is_more,
     * then the count, then the rooms.
     */
    data class Part3Model(var is_more: Int = 0, var list: List<HomeMainChatRoomModel>) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            mutableListOf<HomeMainChatRoomModel>().apply {
                val count = parcel.readInt()
                for (i in 0 until count) {
                    add(HomeMainChatRoomModel.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(is_more)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Part3Model> {
            override fun createFromParcel(parcel: Parcel): Part3Model {
                return Part3Model(parcel)
            }

            override fun newArray(size: Int): Array<Part3Model?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Each nullable field is preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.run {
            val flag = readInt()
            takeIf { flag != 0 }?.let {
                val count = readInt()
                mutableListOf<HomeMainChatRoomModel>().apply {
                    for (i in 0 until count) {
                        add(HomeMainChatRoomModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.run {
            val flag = readInt()
            // Part3Model is read through its CREATOR rather than readParcelable because
            // writeToParcel stores it without a class name.
            takeIf { flag != 0 }?.let { Part3Model.CREATOR.createFromParcel(parcel) }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: two rooms in part1 and no part2 produce the ints 1 and 2, then both rooms, then
        // 0.
        part1?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { homeMainChatRoomModel ->
                homeMainChatRoomModel.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        part2?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeMainListModel> {
        override fun createFromParcel(parcel: Parcel): HomeMainListModel {
            return HomeMainListModel(parcel)
        }

        override fun newArray(size: Int): Array<HomeMainListModel?> {
            return arrayOfNulls(size)
        }
    }
}
