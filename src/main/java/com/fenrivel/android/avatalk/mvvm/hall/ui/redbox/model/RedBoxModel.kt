/*
 * Holds one red box's state and copies it to and from an Android Parcel by hand: the box info, a
 * current piece count, restriction entries and the user's claimed entries. writeToParcel and
 * Creator.createFromParcel share one field order and one encoding. An int marker (0 null, 1
 * present) precedes each nullable field, and lists add a size after that marker. Every list
 * element also gets its own marker, because elements may be null. The two methods must change
 * together, since any mismatch shifts every read after it.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.agora.model.HallLuckyBoxModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.RedBoxConf

data class RedBoxModel (
    val `info`: HallLuckyBoxModel?,
    val `now_piece`: Int?,
    val `restirct_list`: List<RedBoxConf.Restirct?>?,
    val `user_claimed_list`: List<RedBoxConf.Restirct?>?
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is info, now_piece, restirct_list, user_claimed_list, and createFromParcel
     * reads in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        info.let {
            if(it == null) out.writeInt(0)
            else{
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        now_piece.let {
            if(it == null) out.writeInt(0)
            else{
                out.writeInt(1)
                // A present now_piece of 7 writes 1 then 7, while null writes only 0. This keeps a
                // count of zero distinct from a missing count.
                out.writeInt(it)
            }
        }
        restirct_list.let {
            if(it == null) out.writeInt(0)
            else{
                out.writeInt(1)
                out.writeInt(it.size)
                it.forEach { model ->
                    if(model == null){
                        out.writeInt(0)
                    }else{
                        out.writeInt(1)
                        model.writeToParcel(out, flags)
                    }
                }
            }
        }
        // This uses the same layout as restirct_list. For example, a list holding one entry and
        // then a null writes 1, 2, 1, the entry's data, 0.
        user_claimed_list.let {
            if(it == null) out.writeInt(0)
            else{
                out.writeInt(1)
                out.writeInt(it.size)
                it.forEach { model ->
                    if(model == null){
                        out.writeInt(0)
                    }else{
                        out.writeInt(1)
                        model.writeToParcel(out, flags)
                    }
                }
            }
        }
    }

    class Creator : Parcelable.Creator<RedBoxModel> {
        override fun createFromParcel(parcel: Parcel): RedBoxModel {
            // The readInt in the condition consumes the marker before any value is read. Reading
            // the value first would take the marker as data.
            val info = if(parcel.readInt() == 0) null else HallLuckyBoxModel.CREATOR.createFromParcel(parcel)
            // Two ints are read when present (marker, then value), but only one when null.
            val nowPiece = if(parcel.readInt() == 0) null else parcel.readInt()
            val restiList = if(parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                // Each null slot written on the other side is restored as a null element, so list
                // positions are preserved.
                val restriList:ArrayList<RedBoxConf.Restirct?> = ArrayList(size)
                repeat(size) {
                    restriList.add(
                        if(parcel.readInt() == 0){
                            null
                        }else{
                            RedBoxConf.Restirct.CREATOR.createFromParcel(parcel)
                        })
                }
                restriList
            }
            // This read must come last, because user_claimed_list was the last field written.
            val userClaimedList =if(parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                val userClaimedList:ArrayList<RedBoxConf.Restirct?> = ArrayList(size)
                repeat(size) {
                    userClaimedList.add(
                        if(parcel.readInt() == 0){
                            null
                        }else{
                            RedBoxConf.Restirct.CREATOR.createFromParcel(parcel)
                        })
                }
                userClaimedList
            }
            return RedBoxModel(info, nowPiece, restiList, userClaimedList)
        }

        override fun newArray(size: Int): Array<RedBoxModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedBoxModel> = Creator()
    }

}
