/*
 * Wraps one page of a list result with page number, page size and total count, and parcels it.
 * writeToParcel writes the three ints, then a marker string, then the list only when present. The
 * parcel constructor reads them back in that order.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable
import java.lang.reflect.ParameterizedType

data class BaseListModel<T : Parcelable>(

    var page: Int = 0,

    var page_size: Int = 0,

    var total: Int = 0,

    var list: ArrayList<T>? = ArrayList()

) : Parcelable {

    val EMPTY = "empty"

    constructor(source: Parcel) : this() {
        page = source.readInt()
        page_size = source.readInt()
        total = source.readInt()
        val className = source.readString()
        // EMPTY means the list was null and no list data follows; any other string is taken as a
        // class name whose loader reads the elements.
        list = if (className == EMPTY) null
        else source.readArrayList(Class.forName(className).classLoader) as ArrayList<T>?
    }

    fun classLoader(): ClassLoader {
        val pt: ParameterizedType = this.javaClass.genericSuperclass as ParameterizedType
        val type = pt.actualTypeArguments[0]
        return (type as Class<*>).classLoader
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(page)
            writeInt(page_size)
            writeInt(total)
            // A non-null list is marked with BaseListModel's own class name, so its loader is the
            // one used on reading.
            writeString(if (list == null) EMPTY else BaseListModel::class.java.name)
            list?.let { writeList(it) }
        }
    }

    companion object CREATOR : Parcelable.Creator<BaseListModel<Parcelable>> {
        override fun createFromParcel(source: Parcel): BaseListModel<Parcelable> {
            return BaseListModel(source)
        }

        override fun newArray(size: Int): Array<BaseListModel<Parcelable>?> {
            return arrayOfNulls(size)
        }

    }

}
