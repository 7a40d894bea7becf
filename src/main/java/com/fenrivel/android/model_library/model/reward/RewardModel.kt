/*
 * Holds one reward offer and flattens it into an Android Parcel: texts and ids, amounts, a props
 * map, a reward list, daily flags and display fields. writeToParcel and the Parcel constructor
 * must walk the fields in the same order, because the stream carries no field names. Each nullable
 * field that is not a String is preceded by an int flag, 0 for null and 1 for present. CREATOR is
 * the entry the framework uses to rebuild instances.
 */
package com.fenrivel.android.model_library.model.reward

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.model_library.model.login.Reward
import com.fenrivel.android.model_library.model.login.SignDetailsResp

data class RewardModel(
    val act_id: String?,
    val content: String?,
    val id: String?,
    val product_id: String?,
    val recharge_amount: Double?,
    val reward_map: Map<String, SignDetailsResp.Props>?,
    val reward_multiple: Int?,
    val rewards: List<Reward?>?,
    val title: String?,
    var today_battle: Boolean?,
    var today_home: Boolean?,
    val balance: Double?,
    val once: Int?,
    val index : Int?,
    val bg_img : String?
) : Parcelable {
    /**
     * Reads back the stream from writeToParcel one field at a time. Moving any argument here
     * without moving the matching write shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else {
            // After a present flag the map size comes next, then that many key/Props pairs.
            // LinkedHashMap keeps the pairs in the order they were written.
            val size = parcel.readInt()
            val map = LinkedHashMap<String, SignDetailsResp.Props>(size)
            for (i in 0 until size) {
                // The key is read with !! because writeToParcel writes keys of a Map<String, ...>,
                // whose keys cannot be null.
                map[parcel.readString()!!] = SignDetailsResp.Props.CREATOR.createFromParcel(parcel)
            }
            map
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // Each element has its own flag so null entries survive: for [r, null] the stream is
            // 1, 2, 1, <r>, 0.
            val size = parcel.readInt()
            val list = ArrayList<Reward?>(size)
            for (i in 0 until size) {
                list.add(if (parcel.readInt() == 0) null else Reward.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    /**
     * Strings are written directly, since writeString accepts null. Every other nullable field
     * gets a 0 flag for null, or a 1 flag followed by its value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(act_id)
        parcel.writeString(content)
        parcel.writeString(id)
        parcel.writeString(product_id)
        if(recharge_amount == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(recharge_amount)
        }
        if(reward_map == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The size goes before the entries so the reader knows how many key/Props pairs to
            // consume.
            parcel.writeInt(reward_map.size)
            for ((key,value) in reward_map){
                parcel.writeString(key)
                value.writeToParcel(parcel,flags)
            }
        }
        if(reward_multiple == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(reward_multiple)
        }
        if(rewards == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(rewards.size)
            for (reward in rewards){
                // A per-element flag is needed because the list type allows null entries.
                if(reward == null){
                    parcel.writeInt(0)
                }else{
                    parcel.writeInt(1)
                    reward.writeToParcel(parcel,flags)
                }
            }
        }
        parcel.writeString(title)
        if(today_battle == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // A present Boolean takes two ints, true as 1,1 and false as 1,0, matching the
            // constructor's readInt() != 0.
            parcel.writeInt(if(today_battle!!) 1 else 0)
        }
        if(today_home == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(today_home!!) 1 else 0)
        }
        if(balance == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(balance)
        }
        if(once == null){
            parcel?.writeInt(0)
        }else{
            parcel?.writeInt(1)
            parcel?.writeInt(once)
        }
        if(index == null){
            parcel?.writeInt(0)
        }else{
            parcel?.writeInt(1)
            parcel?.writeInt(index)
        }
        parcel.writeString(bg_img)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardModel> {
        override fun createFromParcel(parcel: Parcel): RewardModel {
            return RewardModel(parcel)
        }

        override fun newArray(size: Int): Array<RewardModel?> {
            return arrayOfNulls(size)
        }
    }
}
