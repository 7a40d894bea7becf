/*
 * Holds a tree of optional reward-page sections (lottery, passport, recharge, reward, sign) and
 * copies it into and out of an Android Parcel by hand. Each type's writeToParcel emits its fields
 * in a fixed order, and its parcel constructor reads them back in exactly that order, so the two
 * must always be changed together. Most nullable non-string values are framed by an int flag, 0
 * for null and 1 for a value that follows, while strings go through writeString/readString
 * directly. Nested types are written inline through their own writeToParcel and read back through
 * their CREATOR, so one parcel stream carries the whole tree.
 */
package com.fenrivel.android.model_library.model.activity

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.model_library.model.BannerModel
import com.fenrivel.android.model_library.model.login.Reward
import com.fenrivel.android.model_library.model.login.SignDetailsResp
import com.fenrivel.android.model_library.model.reward.RewardModel

/**
 * Top-level holder in which every section may be absent; a null section costs only its single 0
 * flag in the parcel.
 */
data class WelfareListModel(
    val lottery: Lottery?,
    val passport: Passport?,
    val recharge: Recharge?,
    val reward: RewardObj?,
    val sign: Sign?
    ):Parcelable {
    // Each nullable child is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Lottery.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Passport.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Recharge.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else RewardObj.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Sign.createFromParcel(parcel)
    ) {
    }

    /**
     * Sections are written in the same order the constructor reads them: lottery, passport,
     * recharge, reward, sign. For example, with only sign set, the stream starts 0, 0, 0, 0, 1 and
     * then holds Sign's own fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (lottery == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lottery.writeToParcel(parcel, flags)
        }
        if (passport == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            passport.writeToParcel(parcel, flags)
        }
        if (recharge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recharge.writeToParcel(parcel, flags)
        }
        if (reward == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reward.writeToParcel(parcel, flags)
        }
        if (sign == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sign.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero declares that the parcelled content holds no special objects such as file descriptors;
     * the same holds for every nested type here.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so it matches the field name the Parcelable mechanism looks
     * up when rebuilding the object.
     */
    companion object CREATOR : Parcelable.Creator<WelfareListModel> {
        override fun createFromParcel(parcel: Parcel): WelfareListModel {
            return WelfareListModel(parcel)
        }

        /**
         * Returns an empty, null-filled array of the requested size, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<WelfareListModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Lottery section: three plain strings around an optional RewardModel detail, which is the
     * only field here behind a presence flag.
     */
    data class Lottery(
        val action_msg: String?,
        val background: String?,
        val detail: RewardModel?,
        val title: String?
    ) :Parcelable{
        /**
         * Reads in write order: action_msg, background, then flag and RewardModel, then title.
         * Reordering any one of these would shift every later read.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else RewardModel.CREATOR.createFromParcel(parcel),
            parcel.readString()
        ) {
        }

        /**
         * The title is written after the flagged detail, so the reader must consume the detail
         * block before it reads the title string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(action_msg)
            parcel.writeString(background)
            if (detail == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                detail.writeToParcel(parcel, flags)
            }
            parcel.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }


        companion object CREATOR : Parcelable.Creator<Lottery> {
            override fun createFromParcel(parcel: Parcel): Lottery {
                return Lottery(parcel)
            }

            override fun newArray(size: Int): Array<Lottery?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Passport section: an optional DetailX followed by a title string.
     */
    data class Passport(
        val detail: DetailX?,
        val title: String?
    ):Parcelable {
        /**
         * Reads the DetailX flag and body first, then the title, matching writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else DetailX.createFromParcel(parcel),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (detail == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                detail.writeToParcel(parcel, flags)
            }
            parcel.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Passport> {
            override fun createFromParcel(parcel: Parcel): Passport {
                return Passport(parcel)
            }

            override fun newArray(size: Int): Array<Passport?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Passport detail carrying images, a jump target, user progress, token pieces and a map of
         * rewards keyed by string; it has the most complex parcel layout in this model.
         */
        data class DetailX(
            val act: SignDetailsResp.Act?,
            val bg_img: String?,
            val bubble_img: String?,
            val bg_video: String?,
            val bubble_fb_img: String?,
            val jump: BannerModel?,
            val passport_user: PassportUser?,
            val token_pieces: List<Int>?,
            val token_left_piece: Int?,
            val reward_map: Map<String, SignDetailsResp.Props>?
        ):Parcelable {
            /**
             * Read order: act, four strings (bg_img, bubble_img, bg_video, bubble_fb_img), jump as
             * Serializable, passport_user, token_pieces, token_left_piece, reward_map. The
             * non-string fields other than jump each begin with a presence flag.
             */
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else SignDetailsResp.Act.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BannerModel?,
                if (parcel.readInt() == 0) null else PassportUser.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    // Layout is the flag, then a count, then that many ints. For example, the list
                    // [3, 5] appears as 1, 2, 3, 5, and an empty list appears as 1, 0.
                    val size = parcel.readInt()
                    val list = ArrayList<Int>(size)
                    repeat(size) {
                        list.add(parcel.readInt())
                    }
                    list
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    // Layout is the flag, the entry count, then key string and Props pairs.
                    // LinkedHashMap keeps entries in the order they were written, so map iteration
                    // order survives the round trip.
                    val size = parcel.readInt()
                    val map = LinkedHashMap<String, SignDetailsResp.Props>(size)
                    repeat(size) {
                        // The key is forced non-null because writeToParcel writes a key before
                        // every value and the map type allows no null keys.
                        map.put(parcel.readString()!!, SignDetailsResp.Props.CREATOR.createFromParcel(parcel))
                    }
                    map
                }
            ) {
            }

            /**
             * Mirrors the constructor's read order field by field; adding a field means inserting
             * it at the same position in both places.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (act == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    act.writeToParcel(parcel, flags)
                }
                parcel.writeString(bg_img)
                parcel.writeString(bubble_img)
                parcel.writeString(bg_video)
                parcel.writeString(bubble_fb_img)
                // The jump banner is written with writeSerializable and no separate flag, and the
                // constructor reads it back with readSerializable and a nullable cast.
                parcel.writeSerializable(jump)
                if (passport_user == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    passport_user.writeToParcel(parcel, flags)
                }
                // A null list writes only 0; otherwise it writes 1, then the size, then each int.
                if (token_pieces == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(token_pieces.size)
                    for (piece in token_pieces) {
                        parcel.writeInt(piece)
                    }
                }
                // The flag keeps a missing count distinct from a real 0, which an unframed
                // writeInt could not do.
                if (token_left_piece == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(token_left_piece)
                }
                // Each entry is written as its key followed by the Props body, which is the
                // pairing the constructor loop expects.
                if (reward_map == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(reward_map.size)
                    for (entry in reward_map.entries) {
                        parcel.writeString(entry.key)
                        entry.value.writeToParcel(parcel, flags)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<DetailX> {
                override fun createFromParcel(parcel: Parcel): DetailX {
                    return DetailX(parcel)
                }

                override fun newArray(size: Int): Array<DetailX?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * User progress on the passport. Every field, including the Reward, is framed by its
             * own flag, so absent numbers stay null rather than reading back as 0.
             */
            data class PassportUser(
                val cur_exp: Int?,
                val cur_total_exp: Int?,
                val level: Int?,
                val max_level: Int?,
                val next_reward: Reward?,
                val total_exp: Int?
            ):Parcelable {
                /**
                 * Each argument reads a flag and then, only if the flag is 1, the value. For
                 * example, cur_exp = null and cur_total_exp = 7 give the stream 0, 1, 7.
                 */
                constructor(parcel: Parcel) : this(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else Reward.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                ) {
                }

                /**
                 * Writes the six fields in constructor order, and each field gets its own flag.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    if (cur_exp == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(cur_exp)
                    }
                    if (cur_total_exp == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(cur_total_exp)
                    }
                    if (level == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(level)
                    }
                    if (max_level == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(max_level)
                    }
                    if (next_reward == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        next_reward.writeToParcel(parcel, flags)
                    }
                    if (total_exp == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(total_exp)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<PassportUser> {
                    override fun createFromParcel(parcel: Parcel): PassportUser {
                        return PassportUser(parcel)
                    }

                    override fun newArray(size: Int): Array<PassportUser?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    /**
     * Recharge section: an action message, an optional RewardModel and a title, in that parcel
     * order.
     */
    data class Recharge(
        val action_msg: String?,
        val detail: RewardModel?,
        val title: String?
    ):Parcelable {
        /**
         * Reads action_msg, then the flagged detail, then title, matching writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else RewardModel.CREATOR.createFromParcel(parcel),
            parcel.readString()
        ) {
        }

        /**
         * Field order here must stay in step with the constructor above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(action_msg)
            if (detail == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                detail.writeToParcel(parcel, flags)
            }
            parcel.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Recharge> {
            override fun createFromParcel(parcel: Parcel): Recharge {
                return Recharge(parcel)
            }

            override fun newArray(size: Int): Array<Recharge?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reward section: an optional DetailObj holding banners, followed by a title.
     */
    data class RewardObj(
        val detail: DetailObj?,
        val title: String?
    ):Parcelable {
        /**
         * Reads the DetailObj flag and body before the title string.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else DetailObj.createFromParcel(parcel),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (detail == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                detail.writeToParcel(parcel, flags)
            }
            parcel.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RewardObj> {
            override fun createFromParcel(parcel: Parcel): RewardObj {
                return RewardObj(parcel)
            }

            override fun newArray(size: Int): Array<RewardObj?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Wraps an optional list of banners; here the null flag applies to the list as a whole,
         * not to each item.
         */
        data class DetailObj(
            val list: List<BannerModel>?
        ):Parcelable {
            // Banners are written as Serializable items
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else {
                    // The count read here sizes the ArrayList and drives the loop, so it must
                    // equal the number of items that writeToParcel wrote.
                    val size = parcel.readInt()
                    val items = ArrayList<BannerModel>(size)
                    repeat(size) {
                        // Each item is cast to a non-null BannerModel, matching the writer, which
                        // writes one Serializable per element of a non-null list.
                        items.add(parcel.readSerializable() as BannerModel)
                    }
                    items
                }
            ) {
            }

            /**
             * A null list writes only 0; otherwise it writes 1, the size, then one Serializable
             * per banner. An empty list is therefore 1, 0.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (list == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(list.size)
                    for (item in list) {
                        parcel.writeSerializable(item)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<DetailObj> {
                override fun createFromParcel(parcel: Parcel): DetailObj {
                    return DetailObj(parcel)
                }

                override fun newArray(size: Int): Array<DetailObj?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Sign section: an optional SignDetailsResp followed by a title.
     */
    data class Sign(
        val detail: SignDetailsResp?,
        val title: String?
    ):Parcelable {
        /**
         * Reads the flag and, when it is 1, the SignDetailsResp through its CREATOR, then the
         * title.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else SignDetailsResp.CREATOR.createFromParcel(parcel),
            parcel.readString()
        ) {
        }

        /**
         * The flagged detail comes before the title, which is the order the constructor reads.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (detail == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                detail.writeToParcel(parcel, flags)
            }
            parcel.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Sign> {
            override fun createFromParcel(parcel: Parcel): Sign {
                return Sign(parcel)
            }

            override fun newArray(size: Int): Array<Sign?> {
                return arrayOfNulls(size)
            }
        }
    }
}
