/*
 * Holds eight nullable numeric settings for a game mode and flattens them into an Android Parcel
 * so they can be passed between components. writeToParcel and the private Parcel constructor walk
 * the fields in the same fixed order, and each value is preceded by a presence int. CREATOR is the
 * entry point the platform uses to rebuild instances. Adding, removing or reordering a field means
 * changing both sides together, or every later value is read from the wrong position.
 */
package com.fenrivel.android.model_library.model.game.sud

import android.os.Parcel
import android.os.Parcelable

data class GameMode(
    var round: Int?,
    var darkCard: Int?,
    var potLimit: Int?,
    var ante: Int?,
    var singleLimit: Int?,
    var isAutoStart: Int?,
    var tableDuration: Float?,
    var thinkTime: Int?
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = value follows)
    private constructor(parcel: Parcel) : this(
        round = if (parcel.readInt() == 0) null else parcel.readInt(),
        darkCard = if (parcel.readInt() == 0) null else parcel.readInt(),
        potLimit = if (parcel.readInt() == 0) null else parcel.readInt(),
        ante = if (parcel.readInt() == 0) null else parcel.readInt(),
        singleLimit = if (parcel.readInt() == 0) null else parcel.readInt(),
        isAutoStart = if (parcel.readInt() == 0) null else parcel.readInt(),
        tableDuration = if (parcel.readInt() == 0) null else parcel.readFloat(),
        thinkTime = if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Fields are written in declaration order. For example, round = 3 with every other field null
     * yields the ints 1 and 3, then seven 0 flags: nine ints in total.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        round?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        darkCard?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        potLimit?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        ante?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        singleLimit?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        isAutoStart?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        // tableDuration is the one Float, so its value goes through writeFloat and must be read
        // back with readFloat, not readInt.
        tableDuration?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: run {
            parcel.writeInt(0)
        }
        thinkTime?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR because that is the static field the Parcelable machinery looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<GameMode> {
        override fun createFromParcel(parcel: Parcel): GameMode {
            return GameMode(parcel)
        }

        override fun newArray(size: Int): Array<GameMode?> {
            return arrayOfNulls(size)
        }
    }
}
