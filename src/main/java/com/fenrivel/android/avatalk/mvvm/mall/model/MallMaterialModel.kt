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
    override fun writeToParcel(p0: Parcel, p1: Int) {
        // These fields are non-null Strings, which the reader's !! depends on.
        p0.writeString(thumb_img)
        p0.writeString(detail_img)
        if (animation == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            animation!!.writeToParcel(p0, p1)
        }

        if (emojis == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            emojis!!.writeToParcel(p0, p1)
        }
        // writeParcelable records its own null marker and class name, so no separate presence flag
        // is written here.
        p0.writeParcelable(mp4_info,p1)
    }

    companion object CREATOR : Parcelable.Creator<MallMaterialModel> {
        override fun createFromParcel(p0: Parcel): MallMaterialModel {
            return MallMaterialModel(
                p0.readString()!!,
                p0.readString()!!,
                if (p0.readInt() == 0) null else MallAnimationModel.CREATOR.createFromParcel(p0),
                if (p0.readInt() == 0) null else EmojiModel.CREATOR.createFromParcel(p0),
                p0.readParcelable(MallMaterialModel::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<MallMaterialModel?> {
            return arrayOfNulls(size)
        }
    }
}
