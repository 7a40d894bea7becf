/*
 * Holds a table's rule values, all nullable, and writes them into a Parcel. Every field is written
 * as a presence int, followed by its value only when it is non-null. The Parcel constructor reads
 * the fields back in the same order.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable

data class GameMode(
    var round: Int?,//几轮
    var darkCard: Int?,//暗标
    var potLimit: Int?,//底池上限
    var ante: Int?,//底池
    var singleLimit: Int?,//每轮加注上限
    var isAutoStart: Int?,//自动开始
    var tableDuration: Float?,//出牌时间
    var thinkTime: Int?,//加注时间
) : Parcelable {

    /**
     * Each pair reads the presence flag first and the value only if the flag is non-zero, so round
     * = 3 is read from [1, 3] while a null round consumes just [0].
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
    ) {
    }

    /**
     * The field order here must match the constructor, because reordering either side breaks
     * decoding of all later fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (round == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(round!!)
        }
        if (darkCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(darkCard!!)
        }
        if (potLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(potLimit!!)
        }
        if (ante == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ante!!)
        }
        if (singleLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(singleLimit!!)
        }
        if (isAutoStart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isAutoStart!!)
        }
        // tableDuration is the only Float, so its value uses writeFloat and must be read back with
        // readFloat.
        if (tableDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(tableDuration!!)
        }
        if (thinkTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(thinkTime!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameMode> {
        override fun createFromParcel(parcel: Parcel): GameMode {
            return GameMode(parcel)
        }

        override fun newArray(size: Int): Array<GameMode?> {
            return arrayOfNulls(size)
        }
    }
}
