/*
 * Parcelable holder for a chat counter, its limit and whether sending is allowed, all nullable.
 * writeToParcel and the CREATOR must stay in step: each field is written as a presence flag (0 for
 * null, 1 otherwise), followed by the value only when present.
 */
package com.fenrivel.android.avatalk.mvvm.message.model

import android.os.Parcel
import android.os.Parcelable

data class AIChatCounterResp(val counter: Int? = 0/*聊天条数*/,
                             val limit: Int? = 0/*聊天条数限制*/,
                             val send_enable: Boolean? = false/*是否可以发送*/) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AIChatCounterResp> = object : Parcelable.Creator<AIChatCounterResp> {
            // Fields are read in the order they were written. For example, a counter of 3 arrives
            // as 1 then 3. A null limit arrives as a lone 0, so the next read is already
            // send_enable's flag.
            override fun createFromParcel(source: Parcel): AIChatCounterResp = AIChatCounterResp(
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt() != 0)

            override fun newArray(size: Int): Array<AIChatCounterResp?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (counter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(counter)
        }
        if (limit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(limit)
        }
        if (send_enable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The boolean is stored as int 1 or 0 and read back as true for any nonzero value.
            dest.writeInt(if (send_enable) 1 else 0)
        }
    }
}
