/*
 * Parcelable operation message from the Xinjie web game: a callback function name plus an
 * operation type string, written and read as two strings in the same order. OperationType lists
 * the known operation strings and is itself Parcelable by constant name.
 */
package com.fenrivel.android.model_library.model.game.js

import android.os.Parcel
import android.os.Parcelable

/**
 * 新戒项目使用到的jsData
 * @property jsCallback String? jsCallback回调的function
 * @property type String? 操作类型
 */
data class XinjieJSOperationData(
    val jsCallback: String? = "",
    val type: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XinjieJSOperationData> = object : Parcelable.Creator<XinjieJSOperationData> {
            //由CREATOR从Parcel中读取数据，初始化实例
            override fun createFromParcel(src: Parcel): XinjieJSOperationData {
                // Arguments are read by position: the first string becomes jsCallback and the
                // second becomes type, matching writeToParcel.
                return XinjieJSOperationData(src.readString(), src.readString())
            }
            //创建一个类型为T，长度为size的数组，仅一句语句即可（其余是模板代码）
            override fun newArray(size: Int): Array<XinjieJSOperationData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each constant's value holds the string form, but parcelling uses name, so REWARD travels as
     * "REWARD", not "reward".
     */
    enum class OperationType(val value: String) : Parcelable {
        REWARD("reward"), //领取成就
        RESURRECT("resurrect"), //复活
        XINJIE_ROUND_START("wegameXinjieRoundStart"), //开始游戏
        XINJIE_ROUND_END("wegameXinjieRoundEnd"), //阵亡
        ;

        companion object CREATOR : Parcelable.Creator<OperationType> {
            override fun createFromParcel(parcel: Parcel): OperationType {
                // A null string is replaced with an empty one, which matches no constant, so
                // valueOf throws IllegalArgumentException, as it does for any unknown name.
                return valueOf(parcel.readString() ?: "")
            }

            override fun newArray(size: Int): Array<OperationType?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.name)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(jsCallback)
        dest.writeString(type)
    }

    override fun describeContents(): Int = 0
}
