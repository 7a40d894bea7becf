/*
 * Parcelable wrapper for an emoji config: a version string plus a list of groups. A null list and
 * null entries are each encoded with a 0/1 marker, and Creator reads the exact write order back.
 */
package com.fenrivel.android.im.uikit.component.face.data

import android.os.Parcel
import android.os.Parcelable

class EmojiGroupConfig(
    var version: String?,
    var emoji_list: List<EmojiGroup?>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        val list = emoji_list
        // Layout: version, list marker, size, then for each entry a marker followed by the group's
        // own fields; for example, [g, null] writes 1, 2, 1, g's fields, 0.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // The group is written inline without a class name, so the reader must call
                    // EmojiGroup.CREATOR directly.
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<EmojiGroupConfig> {
        override fun createFromParcel(parcel: Parcel): EmojiGroupConfig {
            val version = parcel.readString()
            // A zero list marker gives null rather than an empty list.
            val list = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<EmojiGroup?>(size).apply {
                    for (i in 0 until size) {
                        add(if (parcel.readInt() == 0) null else EmojiGroup.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return EmojiGroupConfig(version, list)
        }

        override fun newArray(size: Int): Array<EmojiGroupConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmojiGroupConfig> = Creator()
    }
}
