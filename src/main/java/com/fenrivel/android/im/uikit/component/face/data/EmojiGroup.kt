/*
 * Describes one emoji group, with its id, name, free flag, zip and icon URLs, version and event,
 * and makes it Parcelable. Only the seven constructor fields are parcelled, so faces and selected
 * reset after a round trip. The companion builds placeholder groups that carry only the default or
 * game id.
 */
package com.fenrivel.android.im.uikit.component.face.data

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.ObservableField

class EmojiGroup(
    var id: String? = null,
    var name: String? = null,
    var is_free: Boolean = false,
    var zip_url: String? = null,
    var icon_url: String? = null,
    var zip_version: String? = null,
    var event: String? = null
) : Parcelable {
    /**
     * Not written to the parcel, so it is null after unparcelling until it is assigned again.
     */
    var faces: ArrayList<Emoji>? = null
    /**
     * Observable for data binding; each instance gets its own field, starting at false.
     */
    var selected = ObservableField(false)

    fun check(): Boolean {
        // True only when zip_url is non-null and non-empty.
        return zip_url != null && zip_url!!.isNotEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // Stored as an int; the reader treats any nonzero value as true.
        parcel.writeInt(if (is_free) 1 else 0)
        parcel.writeString(zip_url)
        parcel.writeString(icon_url)
        parcel.writeString(zip_version)
        parcel.writeString(event)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<EmojiGroup> {
        override fun createFromParcel(parcel: Parcel): EmojiGroup {
            return EmojiGroup(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EmojiGroup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmojiGroup> = Creator()

        const val ID_TYPE_DEFAULT = "default"
        const val ID_TYPE_GAME = "game"

        fun buildDefault(): EmojiGroup {
            return EmojiGroup().apply {
                id = ID_TYPE_DEFAULT
            }
        }

        fun buildGame(): EmojiGroup {
            return EmojiGroup().apply {
                id = ID_TYPE_GAME
            }
        }
    }
}
