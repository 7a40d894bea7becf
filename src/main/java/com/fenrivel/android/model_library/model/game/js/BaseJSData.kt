/*
 * Base payload for messages from the web page, parcelled as two nullable strings followed by a
 * flagged nullable Int type. The CREATOR reads the fields in the same order writeToParcel writes
 * them: jsCallback, receive, then the type flag and value.
 */
package com.fenrivel.android.model_library.model.game.js

import android.os.Parcel
import android.os.Parcelable

/**
 * web Data父类
 * @property jsCallback String? jsCallback回调的function
 * @property receive String? 返回数据
 * @property type Int? 数据类型
 */
open class BaseJSData(
    val jsCallback: String? = "",
    val receive: String? = "",
    val type: Int? = 0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseJSData> = object : Parcelable.Creator<BaseJSData> {
            //由CREATOR从Parcel中读取数据，初始化实例
            override fun createFromParcel(src: Parcel): BaseJSData {
                return BaseJSData(
                    src.readString(),
                    src.readString(),
                    if (src.readInt() == 0) null
                    else src.readInt()
                )
            }
            //创建一个类型为T，长度为size的数组，仅一句语句即可（其余是模板代码）
            override fun newArray(size: Int): Array<BaseJSData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(jsCallback)
        dest.writeString(receive)
        val type = this.type
        // The nested writeInt(1) runs while the argument is being evaluated, so type 1 writes 1
        // then 1, and null writes a single 0.
        dest.writeInt(
            if (type == null) {
                0
            } else {
                dest.writeInt(1)
                type
            }
        )
    }

    override fun describeContents(): Int = 0

    /**
     * TYPE maps named payload kinds to the Int stored in type, for example BaishunLoadProgress is
     * 1.
     */
    enum class TYPE(val value: Int) {
        BaishunLoadProgress(1),
    }
}
