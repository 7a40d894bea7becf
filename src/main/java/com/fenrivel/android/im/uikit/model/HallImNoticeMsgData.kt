/*
 * Holds a notice message (text, title, link, image, optional ExtData and a BannerModel jump
 * target) and passes it between Android components as a Parcelable. writeToParcel and
 * createFromParcel must keep the same field order: five strings, an int flag followed by ExtData's
 * own fields when present, then the jump object.
 */
package com.fenrivel.android.im.uikit.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BannerModel
import java.io.Serializable

data class HallImNoticeMsgData(
    var message_type: String? = null,
    var text: String? = null,
    var title: String? = null,
    var link: String? = null,
    var image: String? = null,
    var ext_data: ExtData? = null,
    var jump: BannerModel? = null
) : Parcelable {

    /**
     * Falls back to title when text is null, empty or whitespace only; for example, text "  " with
     * title "Sale" returns "Sale", and the result can itself be null.
     */
    fun getTextOrTitle() = if (text.isNullOrBlank()) title else text

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message_type)
        parcel.writeString(text)
        parcel.writeString(title)
        parcel.writeString(link)
        parcel.writeString(image)
        // The 0/1 flag tells createFromParcel whether ExtData fields follow, since a null ExtData
        // writes nothing of its own.
        if (ext_data == null) {
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            ext_data?.writeToParcel(parcel, flags)
        }
        // jump goes through Java serialization, so the BannerModel instance must be Serializable
        // for this cast to succeed.
        parcel.writeSerializable(jump as Serializable?)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HallImNoticeMsgData> {

        override fun createFromParcel(parcel: Parcel): HallImNoticeMsgData {
            return HallImNoticeMsgData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ExtData.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as BannerModel?
            )
        }

        override fun newArray(size: Int): Array<HallImNoticeMsgData?> {
            return arrayOfNulls(size)
        }
    }
}
