/*
 * Describes an album tag by id and name, plus a data-binding selected flag, and parcels all three
 * so the selection state travels with the tag.
 */
package com.fenrivel.android.avatalk.model.album

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField
import java.io.Serializable

data class AlbumTagModel(
    val tag_id: Int,
    val tag_name: String,
    var isSelected: ObservableField<Boolean> = ObservableField(false)
) : Parcelable



{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tag_id)
        parcel.writeString(tag_name)
        // The flag is written as a whole serialized ObservableField, not as a plain boolean, so
        // the reading side gets a new ObservableField holding the same value.
        parcel.writeSerializable(isSelected as Serializable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlbumTagModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): AlbumTagModel {
            // Values are read in write order: id, then name, then the serialized flag.
            return AlbumTagModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readSerializable() as ObservableField<Boolean>
            )
        }

        override fun newArray(size: Int): Array<AlbumTagModel?> {
            return arrayOfNulls(size)
        }
    }

}
