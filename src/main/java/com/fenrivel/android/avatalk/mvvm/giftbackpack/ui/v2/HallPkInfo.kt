/*
 * Carries one PK record's fields across Android process or component boundaries by flattening them
 * into a Parcel and rebuilding them from it. Each nullable Int or nested object is written as a
 * presence flag, 0 for null and 1 otherwise, followed by the value only when the flag is 1.
 * Strings go straight through writeString, which handles null itself. The reading constructor must
 * consume fields in exactly the order writeToParcel emits them, so adding, removing or reordering
 * a field means changing both places together.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2

import android.os.Parcel
import android.os.Parcelable

data class HallPkInfo(
    val countdown_time: Int?,
    val duration: Int?,
    val end_time: Int?,
    val hid: String?,
    val id: Int?,
    val mode: String?,
    val pk_team_info: List<PkTeamInfo?>?,
    val pk_user_number: Int?,
    val rule: Int?,
    val rule_language_text: RuleLanguageText?,
    val start_time: Int?,
    val status: Int?,
    val status_language_text: StatusLanguageText?,
    val tim_id: String?,
    val uid: String?
) : Parcelable {
    /**
     * Rebuilds an instance by reading the flag for each nullable field and taking the value only
     * when the flag is nonzero. For example, a stored countdown_time of 30 is read as 1 and then
     * 30, while a null one is a lone 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                // Element count, then a presence flag before each element
                val size = parcel.readInt()
                // The count read just before this sizes the list, and the loop then makes exactly
                // that many reads, so the count must match what writeToParcel emitted.
                val list = ArrayList<PkTeamInfo?>(size)
                for (i in 0 until size) {
                    // Each element has its own flag, so null entries inside a non-null list
                    // survive the round trip in their original positions.
                    list.add(if (parcel.readInt() == 0) null else PkTeamInfo.CREATOR.createFromParcel(parcel))
                }
                list
            }
        },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else RuleLanguageText.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else StatusLanguageText.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Writes fields in constructor-argument order, which the reading constructor mirrors one for
     * one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (countdown_time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countdown_time)
        }
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
        if (end_time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(end_time)
        }
        parcel.writeString(hid)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(mode)
        if (pk_team_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, a list of a non-null element followed by a null one is written as 1, 2,
            // 1, the element's data, and then 0.
            parcel.writeInt(pk_team_info.size)
            for (info in pk_team_info) {
                if (info == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                // The element writes itself at the current position, and the reading constructor
                // hands that same position to PkTeamInfo.CREATOR.
                info.writeToParcel(parcel, flags)
            }
        }
        if (pk_user_number == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pk_user_number)
        }
        if (rule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rule)
        }
        if (rule_language_text == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested text writes its four strings inline, right after the flag, with no length
            // prefix of its own.
            rule_language_text.writeToParcel(parcel, flags)
        }
        if (start_time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(start_time)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        if (status_language_text == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status_language_text.writeToParcel(parcel, flags)
        }
        parcel.writeString(tim_id)
        parcel.writeString(uid)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable machinery finds this creator by name when it rebuilds an instance or an array
     * of instances.
     */
    companion object CREATOR : Parcelable.Creator<HallPkInfo> {
        override fun createFromParcel(parcel: Parcel): HallPkInfo {
            return HallPkInfo(parcel)
        }

        override fun newArray(size: Int): Array<HallPkInfo?> {
            // The array starts filled with nulls, and the caller fills in its slots.
            return arrayOfNulls(size)
        }
    }

    /**
     * Holds four nullable strings that travel in the fixed order ar, en, generic, zh.
     */
    data class RuleLanguageText(
        val ar: String?,
        val en: String?,
        val generic: String?,
        val zh: String?
    ) : Parcelable {
        /**
         * Reads the four strings in the same order writeToParcel wrote them, and a null string
         * comes back as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(ar)
            parcel.writeString(en)
            parcel.writeString(generic)
            parcel.writeString(zh)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RuleLanguageText> {
            override fun createFromParcel(parcel: Parcel): RuleLanguageText {
                return RuleLanguageText(parcel)
            }

            override fun newArray(size: Int): Array<RuleLanguageText?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has the same shape and parcel layout as RuleLanguageText, and it is parceled separately
     * through its own creator.
     */
    data class StatusLanguageText(
        val ar: String?,
        val en: String?,
        val generic: String?,
        val zh: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        /**
         * Uses the same ar, en, generic, zh order as the secondary constructor above, so the two
         * must change together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(ar)
            parcel.writeString(en)
            parcel.writeString(generic)
            parcel.writeString(zh)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Is used only through the presence-flag branch of the outer constructor, which calls it
         * after reading a nonzero flag.
         */
        companion object CREATOR : Parcelable.Creator<StatusLanguageText> {
            override fun createFromParcel(parcel: Parcel): StatusLanguageText {
                return StatusLanguageText(parcel)
            }

            override fun newArray(size: Int): Array<StatusLanguageText?> {
                return arrayOfNulls(size)
            }
        }
    }
}
