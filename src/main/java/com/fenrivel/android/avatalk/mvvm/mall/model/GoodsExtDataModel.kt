/*
 * Wraps two optional extras of a goods entry, a smart id and an entry effect, and parcels them for
 * GoodsBaseModel.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.avatalk.base.model.SmartIdInfo
import com.fenrivel.android.avatalk.model.party.EntryEffectModel

data class GoodsExtDataModel(
    var smart_id: SmartIdInfo? = SmartIdInfo(),
    var entry_effect: EntryEffectModel? = EntryEffectModel()
):Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // smart_id is written with writeParcelable, which records the class name and handles null
        // itself. entry_effect below uses an explicit 0 or 1 presence int instead, and the reader
        // mirrors each style.
        dest.writeParcelable(smart_id, flags)
        entry_effect?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsExtDataModel> = object : Parcelable.Creator<GoodsExtDataModel> {
            override fun createFromParcel(source: Parcel): GoodsExtDataModel = GoodsExtDataModel(
                smart_id = source.readParcelable(GoodsExtDataModel::class.java.classLoader),
                entry_effect = if (source.readInt() == 0) null else EntryEffectModel.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int): Array<GoodsExtDataModel?> = arrayOfNulls(size)
        }
    }
}
