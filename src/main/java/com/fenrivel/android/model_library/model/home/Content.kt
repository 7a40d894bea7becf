/*
 * Parcelable holder for a home section: an optional set of games plus an id, style, title and
 * total. Because games, pid and total are nullable, the writer puts a 0 or 1 presence int before
 * each of them. Each Game in the set also gets its own flag before Game's writer runs. The
 * constructor reads the flags in the same sequence, so reads and writes must stay in lockstep.
 */
package com.fenrivel.android.model_library.model.home

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Content(
    val games: Set<Game?>? = null,
    val pid: Int? = null,
    var style: String? = null,
    val title: String? = null,
    val total: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.let {
            // An outer flag of 0 means games was null. Otherwise the next int is the count: for
            // example 1, 2, 0, 1, <game> rebuilds a set holding null and one Game.
            if (it.readInt() != 0) {
                MutableList(it.readInt()) { _ ->
                    if (it.readInt() == 0) {
                        null
                    } else {
                        Game.CREATOR.createFromParcel(it)
                    }
                }.toSet()
            } else {
                null
            }
        },
        parcel.let { if (it.readInt() == 0) null else it.readInt() },
        parcel.let { it.readString() },
        parcel.let { it.readString() },
        parcel.let { if (it.readInt() == 0) null else it.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        games.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The count follows the 1 flag, and the constructor sizes its MutableList from it.
                parcel.writeInt(it!!.size)
                it.forEach {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        it!!.writeToParcel(parcel, flags)
                    }
                }
            }
        }
        // A presence flag comes first, then the value, so an absent pid costs one int and a
        // present one costs two.
        parcel.let {
            if (pid == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(pid)
            }
        }
        // style is a var, so whatever it holds when writing happens is what gets stored.
        parcel.let { it.writeString(style) }
        parcel.let { it.writeString(title) }
        // Same flag-then-value pattern as pid; the constructor's last read mirrors it.
        parcel.let {
            if (total == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(total)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Content> {
        override fun createFromParcel(parcel: Parcel): Content {
            return Content(parcel)
        }

        override fun newArray(size: Int): Array<Content?> {
            return arrayOfNulls(size)
        }
    }
}
