/*
 * Holds a list of rewards and a string-keyed map of props, and flattens both into a Parcel with
 * null markers at every level. Each collection writes a presence int, then its size, then a
 * presence int and the element's own parcel data for each element. The constructor reads the same
 * sequence and rebuilds the map as a LinkedHashMap, so entry order survives the trip.
 */
package com.fenrivel.android.model_library.model.login

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList
import java.util.LinkedHashMap

data class GetRewardResp(
    val rewards: List<Reward?>?,
    val reward_map: Map<String?, SignDetailsResp.Props?>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.run {
            // For example, rewards [r, null] is read back from 1, 2, 1, r's data, 0, giving a
            // two-item list whose second slot is null.
            if (readInt() == 0) null else ArrayList<Reward?>().apply {
                repeat(readInt()) {
                    add(
                        if (readInt() == 0) null else Reward.CREATOR.createFromParcel(
                            this@run
                        )
                    )
                }
            }
        },
        parcel.run {
            if (readInt() == 0) null else LinkedHashMap<String?, SignDetailsResp.Props?>().apply {
                // Each entry reads its key first and then the value flag, matching the write order
                // below. A key written as null comes back as null from readString.
                repeat(readInt()) { put(readString(), if (readInt() == 0) null else SignDetailsResp.Props.CREATOR.createFromParcel(this@run)) }
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (rewards == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(rewards.size)
                rewards.forEach { element ->
                    if (element == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        element.writeToParcel(this, flags)
                    }
                }
            }
        }
        parcel.run {
            if (reward_map == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(reward_map.size)
                reward_map.entries.forEach { element ->
                    writeString(element.key)
                    if (element.value == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        // The !! is needed because element.value is a getter that the compiler
                        // will not smart-cast after the null check.
                        element.value!!.writeToParcel(this, flags)
                    }
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GetRewardResp> {
        override fun createFromParcel(parcel: Parcel): GetRewardResp {
            return GetRewardResp(parcel)
        }

        override fun newArray(size: Int): Array<GetRewardResp?> {
            return arrayOfNulls(size)
        }
    }
}
