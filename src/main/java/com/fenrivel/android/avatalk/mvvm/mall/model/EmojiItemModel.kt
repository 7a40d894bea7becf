/*
 * Makes a pair of file name and sign strings Parcelable, written and read back in the same order.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

data class EmojiItemModel(
    var file_name:String = "",
    var file_sign:String = ""
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(file_name)
        parcel.writeString(file_sign)
    }

    class Creator : Parcelable.Creator<EmojiItemModel> {
        override fun createFromParcel(parcel: Parcel): EmojiItemModel {
            // The !! throws if either string comes back null; writeToParcel never writes null here
            // because both properties are non-null, so only a mismatched parcel layout trips it.
            return EmojiItemModel(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EmojiItemModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmojiItemModel> = Creator()
    }
}
