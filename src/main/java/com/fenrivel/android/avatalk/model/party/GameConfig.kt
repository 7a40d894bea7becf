/*
 * Pairs a game-list version string with an optional list of games and parcels them as the version,
 * then a presence flag, then the list size and each game written as a Serializable. Reading
 * follows the same order and gathers the deserialized entries into an untyped list that is
 * returned as List<GameModel>.
 */
package com.fenrivel.android.avatalk.model.party

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class GameConfig(var gamelist_version: String = "", var gamelist: List<GameModel>?) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.gamelist_version)
        // For two games the layout is: version, 1, 2, game, game. A null list writes the version
        // and a single 0, which the reader turns back into null.
        if (this.gamelist == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.gamelist!!.size)
            this.gamelist!!.forEach { data ->
                dest.writeSerializable(data)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameConfig) return false

        if (gamelist_version != other.gamelist_version) return false
        if (gamelist != other.gamelist) return false

        return true
    }

    override fun hashCode(): Int {
        var result = gamelist_version.hashCode()
        // A null list contributes 0 here, which matches equals treating two null lists as equal.
        result = 31 * result + (gamelist?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<GameConfig> {
        /**
         * The suppression covers the cast of the untyped list to List<GameModel>, which erasure
         * leaves unchecked at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): GameConfig {
            return GameConfig(
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        // Entries are kept as read, without a type check.
                        val list = ArrayList<Any?>(size)
                        repeat(size) {
                            list.add(parcel.readSerializable())
                        }
                        list as List<GameModel>
                    } else null)
        }

        override fun newArray(size: Int): Array<GameConfig?> {
            return arrayOfNulls(size)
        }
    }
}
