/*
 * Carries a Baishun game payload across Parcel boundaries: BaishunJSData wraps an optional Params
 * that holds a nullable progress Int. Each nullable value is written after an int presence flag, 0
 * for absent and 1 for present, and both CREATOR readers consume those flags in the same order, so
 * writer and reader must change together. Only the params slot is written, and reading calls the
 * one-argument constructor, so the inherited BaseJSData fields come back as that constructor's
 * defaults.
 */
package com.fenrivel.android.model_library.model.game.js

import android.os.Parcel
import android.os.Parcelable

open class BaishunJSData(
    val params: Params?
) : BaseJSData(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaishunJSData> = object : Parcelable.Creator<BaishunJSData> {
            //由CREATOR从Parcel中读取数据，初始化实例
            override fun createFromParcel(src: Parcel): BaishunJSData {
                // A 0 flag means params was null; any other value means the Params fields follow
                // next in the stream.
                return BaishunJSData(
                    if (src.readInt() == 0) null
                    else Params.CREATOR.createFromParcel(src)
                )
            }
            //创建一个类型为T，长度为size的数组，仅一句语句即可（其余是模板代码）
            override fun newArray(size: Int): Array<BaishunJSData?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        val params = this.params
        if (params == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            params.writeToParcel(dest, flags)
        }
    }

    data class Params(val progress: Int?) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Params> = object : Parcelable.Creator<Params> {
                //由CREATOR从Parcel中读取数据，初始化实例
                override fun createFromParcel(src: Parcel): Params {
                    // The first int is the presence flag, and the progress value is read only when
                    // that flag is nonzero.
                    return Params(
                        if (src.readInt() == 0) null
                        else src.readInt()
                    )
                }
                //创建一个类型为T，长度为size的数组，仅一句语句即可（其余是模板代码）
                override fun newArray(size: Int): Array<Params?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            val progress = this.progress
            // The argument is evaluated before the outer writeInt runs, so progress 5 writes 1 and
            // then 5, while null writes a single 0, matching the reader's flag-then-value order.
            dest.writeInt(
                if (progress == null) {
                    0
                } else {
                    dest.writeInt(1)
                    progress
                }
            )
        }

        override fun describeContents() = 0
    }
}
