/*
 * Holds one background entry's display data (resource id, index, image, SVGA and thumbnail
 * strings, font color, a blank flag and an observable selection state) and flattens it into a
 * Parcel so it can be passed between Android components. writeToParcel writes the fields in
 * constructor order, and Creator.createFromParcel reads them back in that same order into the
 * positional constructor, so the two must change together. CREATOR exposes the Creator as the
 * static field that Android's Parcelable lookup expects.
 */
package com.fenrivel.android.avatalk.mvvm.album.data

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean

data class PublishWordsBgModel constructor(
    val background_code: String? = "",
    var name: String = "",
    var imageResId: Int = -1,
    var index: Int = -1,
    var svgaResId: String? = "",
    var imageUrl: String? = "",
    var svgaUrl: String? = "",
    var font_color: String? = "",
    var background_thumb: String? = "",
    var isBlank: Boolean = false,
    var selected: ObservableBoolean = ObservableBoolean(false)
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(background_code)
        parcel.writeString(name)
        parcel.writeInt(imageResId)
        parcel.writeInt(index)
        parcel.writeString(svgaResId)
        parcel.writeString(imageUrl)
        parcel.writeString(svgaUrl)
        parcel.writeString(font_color)
        parcel.writeString(background_thumb)
        // Stored as 1 or 0; on reading, any nonzero int becomes true.
        parcel.writeInt(if (isBlank) 1 else 0) // 将布尔值转换为整数
        // The ObservableBoolean is itself parcelled, so the current selected state travels with
        // the model.
        parcel.writeParcelable(selected, flags)
    }

    class Creator : Parcelable.Creator<PublishWordsBgModel> {
        override fun createFromParcel(parcel: Parcel): PublishWordsBgModel {
            // Arguments are positional and must follow the exact order writeToParcel used; name
            // and selected are asserted non-null because their properties are non-null types.
            return PublishWordsBgModel(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0, // 将整数转换为布尔值
                parcel.readParcelable<ObservableBoolean>(PublishWordsBgModel::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<PublishWordsBgModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublishWordsBgModel> = Creator()
    }
}
