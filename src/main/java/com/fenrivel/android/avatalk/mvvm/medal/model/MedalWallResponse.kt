/*
 * Carries a medal wall, a list of ActModel items plus a score, through a Parcel with a presence
 * int before each field. Unlike OwnModel entries in the ranking response, each ActModel goes
 * through writeParcelable, so the reader rebuilds it with readParcelable and this class's class
 * loader.
 */
package com.fenrivel.android.avatalk.mvvm.medal.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.ActModel

data class MedalWallResponse(
    var acts: MutableList<ActModel>? = null,
    var score: Int? = 0
):Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (acts == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size comes before the items so the reader knows how many readParcelable calls to
            // make; an empty list writes 1 then 0 and comes back as an empty list, not null.
            writeInt(acts!!.size)
            acts!!.forEach {
                writeParcelable(it, flags)
            }
        }
        if (score == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(score!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedalWallResponse> = object : Parcelable.Creator<MedalWallResponse> {
            override fun createFromParcel(source: Parcel): MedalWallResponse = with(source) {
                val acts = if (readInt() == 0) {
                    null
                } else {
                    val size = readInt()
                    val list = ArrayList<ActModel?>(size)
                    for (i in 0 until size) {
                        list.add(readParcelable(MedalWallResponse::class.java.classLoader))
                    }
                    // readParcelable yields nullable elements, so the list is built as ActModel?
                    // and then cast; the cast is not checked at runtime.
                    @Suppress("UNCHECKED_CAST")
                    list as MutableList<ActModel>
                }
                MedalWallResponse(
                    acts,
                    if (readInt() != 0) readInt() else null
                )
            }

            override fun newArray(size: Int): Array<MedalWallResponse?> = arrayOfNulls(size)
        }
    }
}
