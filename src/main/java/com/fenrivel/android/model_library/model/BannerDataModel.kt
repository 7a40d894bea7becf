/*
 * Carries the target details of a banner (party, user, feed, group, topic, video and game
 * identifiers plus display flags) and moves them through an Android Parcel. writeToParcel emits
 * every field in one fixed order, and Creator.createFromParcel reads them back in that same order
 * as positional constructor arguments, so the two lists must change together. Nullable nested
 * objects and boxed numbers are preceded by an int flag, 0 for null and 1 for present, so the
 * reader knows whether a payload follows.
 */
package com.fenrivel.android.model_library.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.model_library.model.share.GameInviteInfo

/**
 * Constructor parameter order matters: createFromParcel passes its reads positionally, so
 * reordering or inserting a property here shifts every later value.
 */
data class BannerDataModel(
    var party_id: String? = null,
    var user_id: String? = null,
    var period: String? = null,
    var feed_id: String? = null,
    var group_id: String? = null,
    var chat_name: String? = null,
    var cate_pid: Int = 0,
    var cate_type: String? = null,
    var cate_name: String? = null,
    var message: BaseLangModel? = null,
    var isForceUpdate: Boolean = false,
    var zip_url: String? = null,
    var dir_name: String? = null,
    var hall_id: String? = null,
    var `private`: Boolean = false,
    var activity_pid: Long? = 0L,
    var guild_id: String? = null,
    var topic_id: String? = null,
    var from: String? = null,
    var show_type: String? = null,
    var pay_type: String? = null,
    var product_id: String? = null,
    var dao_id: Int = 0,
    var sitcom_id: String? = null,
    var video_id: String? = null,
    var game_name: BaseLangModel? = null,
    var game_id: String? = null,
    var app_id: String? = null,
    var game_source: String? = null,
    var game_link: String? = null,
    var full_screen_mode: Int? = 0,
    var type: Int = 0,
    var invite_code: String? = null,
    var mock: GameInviteInfo? =null
    ) : Parcelable {

    /**
     * Each write here pairs with one read in createFromParcel at the same position; any mismatch
     * misreads the rest of the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(party_id)
        parcel.writeString(user_id)
        parcel.writeString(period)
        parcel.writeString(feed_id)
        parcel.writeString(group_id)
        parcel.writeString(chat_name)
        parcel.writeInt(cate_pid)
        parcel.writeString(cate_type)
        parcel.writeString(cate_name)
        // Inside run, this is message, so the null check writes only the 0 flag, and otherwise
        // writeToParcel resolves to BaseLangModel's own method after the 1 flag; return@run leaves
        // only the lambda, not this method.
        message.run {
            if (this == null) {
                parcel.writeInt(0)
                return@run
            }
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        }
        // Booleans travel as ints, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isForceUpdate) 1 else 0)
        parcel.writeString(zip_url)
        parcel.writeString(dir_name)
        parcel.writeString(hall_id)
        parcel.writeInt(if (`private`) 1 else 0)
        // activity_pid is nullable despite its 0L default, so a flag is written first: null writes
        // just 0, while 5L writes 1 then the long 5.
        parcel.writeInt(activity_pid.run {
            if (this == null) return@run 0
            return@run 1
        })
        activity_pid?.let {
            parcel.writeLong(it)
        }
        parcel.writeString(guild_id)
        parcel.writeString(topic_id)
        parcel.writeString(from)
        parcel.writeString(show_type)
        parcel.writeString(pay_type)
        parcel.writeString(product_id)
        parcel.writeInt(dao_id)
        parcel.writeString(sitcom_id)
        parcel.writeString(video_id)
        game_name.run {
            if (this == null) {
                parcel.writeInt(0)
                return@run
            }
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        }
        parcel.writeString(game_id)
        parcel.writeString(app_id)
        parcel.writeString(game_source)
        parcel.writeString(game_link)
        // Same flag scheme as activity_pid but with an int payload; null writes only 0, and 2
        // writes 1 then 2.
        parcel.writeInt(full_screen_mode.run {
            if (this == null) return@run 0
            return@run 1
        })
        full_screen_mode?.let {
            parcel.writeInt(it)
        }
        parcel.writeInt(type)
        parcel.writeString(invite_code)
        // mock is the last value written and uses the same 0/1 flag ahead of GameInviteInfo's own
        // serialization.
        mock.run {
            if (this == null) {
                parcel.writeInt(0)
                return@run
            }
            parcel.writeInt(1)
            writeToParcel(parcel, flags)
        }
    }

    /**
     * Reports no special contents such as file descriptors in this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds an instance by reading the parcel strictly in the order writeToParcel used.
     */
    class Creator : Parcelable.Creator<BannerDataModel> {
        override fun createFromParcel(parcel: Parcel): BannerDataModel {
            return BannerDataModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().run {
                    // A 0 flag yields null without consuming a payload; any other value hands the
                    // parcel to BaseLangModel.CREATOR to read the nested object.
                    if (this == 0) {
                        return@run null
                    }
                    return@run BaseLangModel.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt().run {
                    // The long is read only when the flag is nonzero, keeping the stream aligned
                    // with the writer, which skipped it for null.
                    if (this == 0) {
                        return@run null
                    }
                    return@run parcel.readLong()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().run {
                    if (this == 0) {
                        return@run null
                    }
                    return@run BaseLangModel.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().run {
                    if (this == 0) {
                        return@run null
                    }
                    // Reads the full_screen_mode int only after a nonzero flag, matching the
                    // writer.
                    return@run parcel.readInt()
                },
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt().run {
                    if (this == 0) {
                        return@run null
                    }
                    return@run GameInviteInfo.CREATOR.createFromParcel(parcel)
                }
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<BannerDataModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerDataModel> = Creator()
    }


}
