/*
 * Holds a level, a growth type and three animation or modify flags, and parcels them as an int, a
 * string and three ints. Creator starts from a default instance and overwrites each var in the
 * same order writeToParcel used.
 */
package com.fenrivel.android.model_library.model.agora

import android.os.Parcel
import android.os.Parcelable

data class GrowUpLevelBean(
    var level: Int = -1,
    var grow_type: String? = "",
    var showBigLevelUpAnim: Boolean = false,
    var showSmallLevelUpAnim: Boolean = false,
    var modify: Boolean = false

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(level)
        dest.writeString(grow_type)
        // Booleans are stored as 1 or 0, and reading treats any nonzero int as true.
        dest.writeInt(if (showBigLevelUpAnim) 1 else 0)
        dest.writeInt(if (showSmallLevelUpAnim) 1 else 0)
        dest.writeInt(if (modify) 1 else 0)
    }

    class Creator : Parcelable.Creator<GrowUpLevelBean> {
        override fun createFromParcel(dest: Parcel): GrowUpLevelBean {
            // The defaults (level -1, grow_type "") are fully overwritten by the parcel values, so
            // they matter only for beans built directly in code.
            val bean = GrowUpLevelBean()
            bean.level = dest.readInt()
            bean.grow_type = dest.readString()
            bean.showBigLevelUpAnim = dest.readInt() != 0
            bean.showSmallLevelUpAnim = dest.readInt() != 0
            bean.modify = dest.readInt() != 0
            return bean
        }

        override fun newArray(size: Int): Array<GrowUpLevelBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GrowUpLevelBean> = Creator()
    }


}
