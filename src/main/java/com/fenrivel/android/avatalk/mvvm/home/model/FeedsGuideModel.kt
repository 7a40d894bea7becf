/*
 * Holds an icon string and three optional BaseLangModel texts, with Parcelable written by hand.
 * writeToParcel and createFromParcel must use the same field order: icon, text, vip_text,
 * expire_text.
 */
package com.fenrivel.android.avatalk.mvvm.home.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BaseLangModel

class FeedsGuideModel(var icon: String,var text: BaseLangModel?=null,var vip_text: BaseLangModel?=null,var expire_text: BaseLangModel?=null) :Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(icon)
        out.writeParcelable(text,flags)
        out.writeParcelable(vip_text,flags)
        out.writeParcelable(expire_text,flags)
    }
    class Creator :Parcelable.Creator<FeedsGuideModel>{
        override fun createFromParcel(parcel: Parcel): FeedsGuideModel {
            // The !! throws only when the parcel holds a null icon, which a writer fed from the
            // non-null icon field does not produce.
            val icon = parcel.readString()!!
            val txt = parcel.readParcelable<BaseLangModel>(FeedsGuideModel::class.java.classLoader)
            val vip_txt = parcel.readParcelable<BaseLangModel>(FeedsGuideModel::class.java.classLoader)
            val expire_txt = parcel.readParcelable<BaseLangModel>(FeedsGuideModel::class.java.classLoader)
            return FeedsGuideModel(icon,txt,vip_txt,expire_txt)
        }

        override fun newArray(size: Int): Array<FeedsGuideModel?> {
            return arrayOfNulls(size)
        }

    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedsGuideModel> = Creator()
    }

}
