/*
 * Holds two optional lists of voice entries, man and woman, and lets them cross process or screen
 * boundaries inside an Android Parcel. Each VoiceInfo writes two strings and then an int, and its
 * Parcel constructor reads them back in that same order. VoiceConfig writes the man list first and
 * the woman list second. Each list goes out as a flag, then its size, then each entry written by
 * VoiceInfo, and the Parcel constructor must read back in exactly that sequence.
 */
package com.fenrivel.android.model_library.model.im

import android.os.Parcel
import android.os.Parcelable

data class VoiceConfig(
    var man: MutableList<VoiceInfo>? = null,
    var woman: MutableList<VoiceInfo>? = null
) : Parcelable {

    data class VoiceInfo(
        var en_voice_name: String? = null,
        var ar_voice_name: String? = null,
        var voice_type: Int = 0
    ) : Parcelable {
        /**
         * Reads the fields in the same order writeToParcel writes them; swapping any two would
         * shift every later value.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(en_voice_name)
            parcel.writeString(ar_voice_name)
            parcel.writeInt(voice_type)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR so Android finds it as the static CREATOR field it needs
         * when unparcelling.
         */
        companion object CREATOR : Parcelable.Creator<VoiceInfo> {
            override fun createFromParcel(parcel: Parcel): VoiceInfo {
                return VoiceInfo(parcel)
            }

            override fun newArray(size: Int): Array<VoiceInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Each list is preceded by a presence flag; a flag of 0 means the list was null
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            ArrayList<VoiceConfig.VoiceInfo>().apply {
                // The size comes right after the flag, so an empty list writes 1 then 0 and is
                // read back as an empty list, not as null.
                val size = parcel.readInt()
                for (i in 0 until size){
                    add(VoiceInfo.createFromParcel(parcel))
                }
            }
        } else null, if (parcel.readInt() != 0) {
            ArrayList<VoiceConfig.VoiceInfo>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(VoiceInfo.createFromParcel(parcel))
                }
            }
        } else null
    )

    /**
     * Must write man before woman to match the constructor's read order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        man?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        woman?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoiceConfig> {
        override fun createFromParcel(parcel: Parcel): VoiceConfig {
            return VoiceConfig(parcel)
        }

        override fun newArray(size: Int): Array<VoiceConfig?> {
            return arrayOfNulls(size)
        }
    }


}
