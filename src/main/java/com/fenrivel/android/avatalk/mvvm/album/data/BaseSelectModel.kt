/*
 * Base for selectable models: select is an observable flag for data binding, and the Parcelable
 * side writes only a placeholder int, so a parcelled copy comes back as a new instance with select
 * false.
 */
package com.fenrivel.android.avatalk.mvvm.album.data

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.ObservableField

open class BaseSelectModel : Parcelable {
    var select: ObservableField<Boolean> = ObservableField<Boolean>(false)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<BaseSelectModel> {
        override fun createFromParcel(parcel: Parcel): BaseSelectModel {
            parcel.readInt()
            return BaseSelectModel()
        }

        override fun newArray(size: Int): Array<BaseSelectModel?> {
            return arrayOfNulls(size)
        }
    }
}
