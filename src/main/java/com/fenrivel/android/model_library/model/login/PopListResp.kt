/*
 * Bundles a sign details response, a recharge bonus reward and a list of dialog configs for
 * transfer through a Parcel. Each nested object is preceded by a presence int and then delegates
 * to its own writeToParcel or CREATOR. The nested types must therefore read exactly what they
 * write, or the fields after them will not line up.
 */
package com.fenrivel.android.model_library.model.login

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.model_library.model.activity.DialogConfigModel
import com.fenrivel.android.model_library.model.reward.RewardModel

import java.util.ArrayList

data class PopListResp(
    val sign:SignDetailsResp?=null,
    val recharge_bonus: RewardModel?=null,
    var popup: MutableList<DialogConfigModel>?=null
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.run {
            if (readInt()==0) null else SignDetailsResp.CREATOR.createFromParcel(this)
        },
        parcel.run {
            if (readInt()==0) null else RewardModel.CREATOR.createFromParcel(this)
        },
        parcel.run {
            // List items carry no per-item flag, so the reader relies on the count. For example,
            // flag 1 and size 2 are followed by two DialogConfigModel payloads read back to back.
            if (readInt()==0)
                null
            else
                ArrayList<DialogConfigModel>().apply {
                    repeat(readInt()) {
                        add(DialogConfigModel.CREATOR.createFromParcel(this@run))
                    }
                }
        },
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (sign==null)
                writeInt(0)
            else{
                writeInt(1)
                sign.writeToParcel(parcel,flags)
            }
        }
        parcel.run {
            if (recharge_bonus==null)
                writeInt(0)
            else{
                writeInt(1)
                recharge_bonus.writeToParcel(parcel,flags)
            }
        }
        parcel.run {
            if (popup==null)
                writeInt(0)
            else{
                writeInt(1)
                // popup is a var, so !! takes the place of the smart cast that Kotlin refuses on
                // mutable properties.
                writeInt(popup!!.size)
                popup!!.forEach {
                    it.writeToParcel(parcel,flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PopListResp> {
        override fun createFromParcel(parcel: Parcel): PopListResp {
            return PopListResp(parcel)
        }

        override fun newArray(size: Int): Array<PopListResp?> {
            return arrayOfNulls(size)
        }
    }

}
