/*
 * Load-progress report parcelled as a nullable finish flag and a nullable progress Double, each
 * preceded by an int presence marker.
 */
package com.fenrivel.android.model_library.model.game.js

import android.os.Parcel
import android.os.Parcelable

data class XinjieJSProgressData(
    val finish: Boolean?,
    val progress: Double?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XinjieJSProgressData> = object : Parcelable.Creator<XinjieJSProgressData> {
            //由CREATOR从Parcel中读取数据，初始化实例
            override fun createFromParcel(src: Parcel): XinjieJSProgressData {
                // The reader mirrors the writer: for finish, a 0 marker gives null, otherwise the
                // next int being nonzero means true; for progress, a nonzero marker means a Double
                // follows.
                return XinjieJSProgressData(
                    if (src.readInt() == 0) null
                    else src.readInt() != 0,
                    if (src.readInt() != 0) src.readDouble()
                    else null
                )
            }
            //创建一个类型为T，长度为size的数组，仅一句语句即可（其余是模板代码）
            override fun newArray(size: Int): Array<XinjieJSProgressData?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        val finish = this.finish
        // finish true writes 1 then 1, false writes 1 then 0, and null writes a single 0, because
        // the inner writeInt(1) runs during argument evaluation, before the outer write.
        dest.writeInt(
            if (finish == null) {
                0
            } else {
                dest.writeInt(1)
                if (finish) 1 else 0
            }
        )
        val progress = this.progress
        if (progress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(progress)
        }
    }

    override fun describeContents() = 0

}
