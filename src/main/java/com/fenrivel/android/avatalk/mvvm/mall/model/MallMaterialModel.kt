/*
 * Describes a mall material made of two image strings, optional animation and emoji models, and an
 * optional Mp4Info, all sent through a Parcel. The string fields are written and read first, the
 * nested models follow as a presence int plus payload, and mp4_info comes last.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.Mp4Info

class MallMaterialModel(
    var thumb_img : String = "",
    var detail_img : String = "",
    var animation : MallAnimationModel? = MallAnimationModel(),
    var emojis : EmojiModel? = EmojiModel(),
    var mp4_info: Mp4Info? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumb_img)
        parcel.writeString(detail_img)
        if (animation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            animation!!.writeToParcel(parcel, flags)
        }

        if (emojis == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            emojis!!.writeToParcel(parcel, flags)
        }
        // writeParcelable stores either a null marker or the class name with the contents, so
        // readParcelable needs a class loader that can find Mp4Info; unlike the fields above, no
        // separate 0/1 flag is written here.
        parcel.writeParcelable(mp4_info,flags)
    }

    companion object CREATOR : Parcelable.Creator<MallMaterialModel> {
        override fun createFromParcel(parcel: Parcel): MallMaterialModel {
            return MallMaterialModel(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else MallAnimationModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else EmojiModel.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(MallMaterialModel::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<MallMaterialModel?> {
            return arrayOfNulls(size)
        }
    }
}
