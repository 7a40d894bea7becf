/*
 * Carries the custom extension data attached to an IM message (sender, reply, rank level and
 * private-game flag) and flattens it to and from a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. The sender goes through writeParcelable;
 * each remaining nullable field is written as an int presence flag followed by its value.
 */
package com.fenrivel.android.model_library.model.im

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.model_library.model.level.GameRankLevelModel
import com.fenrivel.android.model_library.model.login.UserInfo

/**
 * @描述 自定义扩展字段
 */
data class ImCloudCustomDataModel(
    var sender: UserInfo? = null,
    var messageReply: ImMessageReply? = null,
    var gameLevel: GameRankLevelModel? = null,
    var isPrivateGame: Boolean? = null
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes; a 0 flag yields null without consuming any
     * further data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ImCloudCustomDataModel::class.java.classLoader),
        if (parcel.readInt() != 0) ImMessageReply.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) GameRankLevelModel.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(sender, flags)
        if (messageReply == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            messageReply!!.writeToParcel(parcel, flags)
        }

        if (gameLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gameLevel!!.writeToParcel(parcel, flags)
        }

        // A nullable Boolean takes two ints, flag 1 and then 1 for true or 0 for false, so null,
        // false and true stay distinct.
        if (isPrivateGame == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPrivateGame == true) 1 else 0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImCloudCustomDataModel> {
        override fun createFromParcel(parcel: Parcel): ImCloudCustomDataModel {
            return ImCloudCustomDataModel(parcel)
        }

        override fun newArray(size: Int): Array<ImCloudCustomDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
