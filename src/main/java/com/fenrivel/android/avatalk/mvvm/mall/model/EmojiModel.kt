/*
 * Describes an emoji pack (zip url, version, header image and its item list) and flattens it into
 * a Parcel. The Creator reads the same fields in the same order, and each item uses
 * EmojiItemModel's own write and read.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

data class EmojiModel(//表情
    var zip_url:String = "",
    var zip_version:String = "",
    var head_bg_url:String = "",
    var file_list:List<EmojiItemModel>? = listOf()
):Parcelable{

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zip_url)
        parcel.writeString(zip_version)
        parcel.writeString(head_bg_url)
        // A 0/1 flag precedes the list so that null survives the round trip apart from an empty
        // list, which writes 1 and then a size of 0.
        if (file_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(file_list!!.size)
            for (emoji in file_list!!) {
                emoji.writeToParcel(parcel,flags)
            }
        }
    }

    class Creator : Parcelable.Creator<EmojiModel> {
        override fun createFromParcel(parcel: Parcel): EmojiModel {
            val zip_url = parcel.readString()!!
            val zip_version = parcel.readString()!!
            val head_bg_url = parcel.readString()!!
            val file_list = if (parcel.readInt()==0){
                null
            }else{
                arrayListOf<EmojiItemModel>().apply {
                    // The range end is read once, before the loop, and takes the size written
                    // after the flag; for example, two items read 1, 2, then two name and sign
                    // pairs.
                    for (i in 0..<parcel.readInt()){
                        this.add(EmojiItemModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return EmojiModel(zip_url, zip_version, head_bg_url, file_list)
        }

        override fun newArray(size: Int): Array<EmojiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmojiModel> = Creator()
    }
}
