/*
 * Base for selectable list models: select is an ObservableField that UI bindings can watch, while
 * parceling writes just a fixed int and never the flag.
 */
package com.fenrivel.android.albumlibrary.data

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField

open class BaseSelectModel : Parcelable {
    var select = ObservableField(false)
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<BaseSelectModel> {
        override fun createFromParcel(parcel: Parcel): BaseSelectModel {
            // Reads the marker so the parcel stays aligned; select restarts false.
            parcel.readInt()
            return BaseSelectModel()
        }

        override fun newArray(size: Int): Array<BaseSelectModel?> {
            return arrayOfNulls(size)
        }

    }
}
