/*
 * Holds the app's remote configuration (app settings, emoji groups, H5 pages, SVGA and MP4
 * animation lists) as a tree of nullable data classes that can be passed through an Android
 * Parcel. Each class writes its fields in a fixed order in writeToParcel and reads them back in
 * the same order in its Parcel constructor, so any change to one side must be copied to the other.
 * Nested objects, numbers, booleans and lists of objects are each preceded by an int flag: 0 means
 * null, 1 means the value follows. Strings and the string list rely on Parcel's own null encoding.
 * Parents call their children's writeToParcel and Parcel constructors directly, so child bytes sit
 * inline in the parent's stream; only the emoji group goes through writeParcelable and
 * readParcelable.
 */
package com.fenrivel.android.avatalk.model.config

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.im.uikit.component.face.data.EmojiGroupConfig

/**
 * Root of the configuration tree; any of the five sections may be null, app_info is read-only, and
 * the other four sections are var and can be replaced after construction.
 */
data class AppConfigs(
    /** 应用配置 */
    val app_info: AppInfo?,
    /** 表情配置 */
    var emoji_info: EmojiGroupConfig?,
    /** H5配置 */
    var h5_info: H5Info?,
    /** SVGA配置 */
    var svga_info: SvgaInfo?,
    /** MP4配置 */
    var mp4_info: Mp4Info?,
) : Parcelable {

    /**
     * Reads the sections in the order writeToParcel wrote them: flag and AppInfo, the emoji group
     * through readParcelable, then flagged H5, SVGA and MP4 sections.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else AppInfo(parcel),
        parcel.readParcelable<EmojiGroupConfig>(AppConfigs::class.java.classLoader),
        if (parcel.readInt() == 0) null else H5Info(parcel),
        if (parcel.readInt() == 0) null else SvgaInfo(parcel),
        if (parcel.readInt() == 0) null else Mp4Info(parcel)
    )

    /**
     * Example layout when only h5_info is set: 0 for app_info, the null record writeParcelable
     * makes for emoji_info, then 1 and H5Info's bytes, then 0 and 0 for SVGA and MP4.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (app_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // app_info is a val, so Kotlin smart-casts it after the null check and no !! is
            // needed.
            app_info.writeToParcel(parcel, flags)
        }
        // No flag int here; writeParcelable records a null group itself, and readParcelable at the
        // same position in the constructor restores it.
        parcel.writeParcelable(emoji_info, flags)
        if (h5_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // h5_info is a var, which Kotlin cannot smart-cast after the null check, hence the !!;
            // svga_info and mp4_info below follow the same pattern.
            h5_info!!.writeToParcel(parcel, flags)
        }
        if (svga_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            svga_info!!.writeToParcel(parcel, flags)
        }
        if (mp4_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mp4_info!!.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0, meaning no special content flags are reported for this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable machinery finds it as the class's static CREATOR field; it
     * only forwards to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<AppConfigs> {
        override fun createFromParcel(parcel: Parcel): AppConfigs {
            return AppConfigs(parcel)
        }

        /**
         * Supplies a sized array for Parcel's array reads; every slot starts as null.
         */
        override fun newArray(size: Int): Array<AppConfigs?> {
            return arrayOfNulls(size)
        }
    }

    // 应用配置
    data class AppInfo(
        val agora_conf: AgoraConf?,
        val app_in_review: Boolean?,
        val clipboard_whitelist: List<String>?,
        val config_version: String?,
        val update_info: UpdateInfo?,
        val log_info: LogConfig?,
        val view_toggle_conf: ViewToggleConf?,
    ) : Parcelable {

        /**
         * app_in_review costs two ints when present: the flag, then the value, where any nonzero
         * int reads as true. The whitelist and config_version have no flag because Parcel encodes
         * their nulls itself.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else AgoraConf(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.createStringArrayList(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else UpdateInfo(parcel),
            if (parcel.readInt() == 0) null else LogConfig(parcel),
            if (parcel.readInt() == 0) null else ViewToggleConf(parcel)
        )

        /**
         * Example: app_in_review = false writes 1 then 0, while null writes a single 0; the reader
         * must consume the same number of ints or every later field is read from the wrong
         * position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (agora_conf == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                agora_conf.writeToParcel(parcel, flags)
            }
            if (app_in_review == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (app_in_review) 1 else 0)
            }
            // writeStringList handles a null list itself, which createStringArrayList in the
            // constructor reads back as null.
            parcel.writeStringList(clipboard_whitelist)
            parcel.writeString(config_version)
            if (update_info == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                update_info.writeToParcel(parcel, flags)
            }
            if (log_info == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                log_info.writeToParcel(parcel, flags)
            }
            if (view_toggle_conf == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                view_toggle_conf.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Forwards to the Parcel constructor; AppConfigs calls that constructor directly and does
         * not use this creator.
         */
        companion object CREATOR : Parcelable.Creator<AppInfo> {
            override fun createFromParcel(parcel: Parcel): AppInfo {
                return AppInfo(parcel)
            }

            override fun newArray(size: Int): Array<AppInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Holds a single nullable int, encoded as a presence flag followed by the value only when
         * it is present.
         */
        data class AgoraConf(
            val low_quality: Int?,
        ) : Parcelable {

            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            /**
             * Example: low_quality = 2 writes 1 then 2; null writes just 0.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (low_quality == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(low_quality)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<AgoraConf> {
                override fun createFromParcel(parcel: Parcel): AgoraConf {
                    return AgoraConf(parcel)
                }

                override fun newArray(size: Int): Array<AgoraConf?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Update prompt data. Each of its three booleans takes one int when null and two when set;
         * its four strings are written directly.
         */
        data class UpdateInfo(
            val app_version: String?,
            val download_url: String?,
            val is_force_update: Boolean?,
            val is_from_store: Boolean?,
            val is_popup: Boolean?,
            val tips: String?,
            val title: String?,
        ) : Parcelable {

            /**
             * The order here (two strings, three flagged booleans, then tips and title) must stay
             * identical to writeToParcel.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )

            /**
             * Example: is_force_update = true, is_from_store = null and is_popup = false write 1,1
             * then 0 then 1,0 between download_url and tips.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(app_version)
                parcel.writeString(download_url)
                if (is_force_update == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (is_force_update) 1 else 0)
                }
                if (is_from_store == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (is_from_store) 1 else 0)
                }
                if (is_popup == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (is_popup) 1 else 0)
                }
                parcel.writeString(tips)
                parcel.writeString(title)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<UpdateInfo> {
                override fun createFromParcel(parcel: Parcel): UpdateInfo {
                    return UpdateInfo(parcel)
                }

                override fun newArray(size: Int): Array<UpdateInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * A flagged boolean followed by a nullable string.
         */
        data class LogConfig(
            val enable: Boolean?,
            val type: String?,
        ) : Parcelable {

            /**
             * enable is read as flag then value, so an absent value comes back as null rather than
             * false.
             */
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (enable == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (enable) 1 else 0)
                }
                parcel.writeString(type)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<LogConfig> {
                override fun createFromParcel(parcel: Parcel): LogConfig {
                    return LogConfig(parcel)
                }

                override fun newArray(size: Int): Array<LogConfig?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Holds one flagged boolean; an absent show_game_tab reads back as null, not false, so
         * callers must choose their own default.
         */
        data class ViewToggleConf(
            val show_game_tab: Boolean?,
        ) : Parcelable {

            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Writes 0 alone for null, or 1 followed by 1 or 0 for the value.
                if (show_game_tab == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (show_game_tab) 1 else 0)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ViewToggleConf> {
                override fun createFromParcel(parcel: Parcel): ViewToggleConf {
                    return ViewToggleConf(parcel)
                }

                override fun newArray(size: Int): Array<ViewToggleConf?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // H5配置
    data class H5Info(
        var h5_list: List<H5?>?,
        val invite_act_info: InviteActInfo?,
        val noble_info: NobleInfo?,
        val task_center_info: TaskCenterInfo?,
        val version: String?,
    ) : Parcelable {

        /**
         * The list is read as a marker int, then a count, then count entries, each with its own
         * 0/1 flag before an H5 body. The invite, noble and task-center sections and the version
         * string follow.
         */
        constructor(parcel: Parcel) : this(
            parcel.let {
                // Reads the marker that writeToParcel puts before the list: 0 means h5_list was
                // null and nothing else follows; 1 means a count and entries follow.
                val size = it.readInt()
                if (size == 0) null
                else {
                    // 元素个数只读取一次
                    val count = it.readInt()
                    // Pre-sizes the list to count; the element type is H5? because a null entry is
                    // kept as a null slot. A negative count would make the ArrayList constructor
                    // throw.
                    ArrayList<H5?>(count).also { temp ->
                        var i = 0
                        // Loops exactly count times, so the parcel position ends right after the
                        // last entry, where invite_act_info's flag begins.
                        while (i != count) {
                            // Each entry is built with H5's Parcel constructor directly rather
                            // than through its CREATOR, matching the inline writeToParcel call on
                            // the write side.
                            temp.add(if (it.readInt() == 0) null else H5(it))
                            i++
                        }
                    }
                }
            },
            if (parcel.readInt() == 0) null else InviteActInfo(parcel),
            if (parcel.readInt() == 0) null else NobleInfo(parcel),
            if (parcel.readInt() == 0) null else TaskCenterInfo(parcel),
            parcel.readString()
        )

        /**
         * Example: h5_list = [a, null] writes 1, 2, then 1 and a's fields, then 0. An empty list
         * writes 1 and 0 and reads back as an empty list, so null and empty stay distinct.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (h5_list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The !! is needed because h5_list is a var; the size written here becomes the
                // count the reader loops on.
                parcel.writeInt(h5_list!!.size)
                h5_list!!.forEach {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
            if (invite_act_info == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                invite_act_info.writeToParcel(parcel, flags)
            }
            if (noble_info == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                noble_info.writeToParcel(parcel, flags)
            }
            if (task_center_info == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                task_center_info.writeToParcel(parcel, flags)
            }
            // version is written last, and the constructor reads it last as well.
            parcel.writeString(version)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<H5Info> {
            override fun createFromParcel(parcel: Parcel): H5Info {
                return H5Info(parcel)
            }

            override fun newArray(size: Int): Array<H5Info?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * One H5 package entry: five strings followed by a flagged sort int.
         */
        data class H5(
            val dir_name: String?,
            val h5_url: String?,
            val h5_version: String?,
            val h5_zip_url: String?,
            val level: String?,
            val sort: Int?,
        ) : Parcelable {

            /**
             * Five readString calls in declaration order, then the flagged sort; a null sort costs
             * one int and a set sort costs two.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(dir_name)
                parcel.writeString(h5_url)
                parcel.writeString(h5_version)
                parcel.writeString(h5_zip_url)
                parcel.writeString(level)
                if (sort == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(sort)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * True only when h5_zip_url, h5_url and dir_name are all non-null and non-empty;
             * level, h5_version and sort are not examined. Example: dir_name = "" gives false even
             * when both URLs are set.
             */
            fun check(): Boolean =
                h5_zip_url?.isNotEmpty() == true && h5_url?.isNotEmpty() == true && dir_name?.isNotEmpty() == true

            companion object CREATOR : Parcelable.Creator<H5> {
                override fun createFromParcel(parcel: Parcel): H5 {
                    return H5(parcel)
                }

                override fun newArray(size: Int): Array<H5?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * A flagged boolean followed by an optional Jump nested inline.
         */
        data class InviteActInfo(
            val is_open: Boolean?,
            val jump: Jump?,
        ) : Parcelable {

            /**
             * Reads is_open's flag and value first, then Jump's flag; a 0 flag leaves jump null
             * and reads nothing more for it.
             */
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else Jump(parcel)
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (is_open == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (is_open) 1 else 0)
                }
                if (jump == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    jump.writeToParcel(parcel, flags)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<InviteActInfo> {
                override fun createFromParcel(parcel: Parcel): InviteActInfo {
                    return InviteActInfo(parcel)
                }

                override fun newArray(size: Int): Array<InviteActInfo?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Thirteen fields that mix strings, flagged ints and an optional TipConf nested
             * inline.
             */
            data class Jump(
                val action: String?,
                val burying_key: String?,
                val createTime: Int?,
                val `data`: String?,
                val endTime: Int?,
                val img_url: String?,
                val link: String?,
                val sort: Int?,
                val startTime: Int?,
                val tag: String?,
                val tip_conf: TipConf?,
                val title: String?,
                val type: String?,
            ) : Parcelable {

                /**
                 * The read order is action, burying_key, createTime, data, endTime, img_url, link,
                 * sort, startTime, tag, tip_conf, title, type, exactly as writeToParcel writes
                 * them.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else TipConf(parcel),
                    parcel.readString(),
                    parcel.readString()
                )

                /**
                 * Example: createTime = null and endTime = 100 write 0 after burying_key, then,
                 * after the data string, 1 and 100.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(action)
                    parcel.writeString(burying_key)
                    if (createTime == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(createTime)
                    }
                    parcel.writeString(`data`)
                    if (endTime == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(endTime)
                    }
                    parcel.writeString(img_url)
                    parcel.writeString(link)
                    if (sort == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(sort)
                    }
                    if (startTime == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(startTime)
                    }
                    parcel.writeString(tag)
                    // TipConf's bytes follow its flag directly, so they sit between tag and title
                    // in the stream.
                    if (tip_conf == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        tip_conf.writeToParcel(parcel, flags)
                    }
                    parcel.writeString(title)
                    parcel.writeString(type)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<Jump> {
                    override fun createFromParcel(parcel: Parcel): Jump {
                        return Jump(parcel)
                    }

                    override fun newArray(size: Int): Array<Jump?> {
                        return arrayOfNulls(size)
                    }
                }

                /**
                 * A string followed by a flagged int; type is written even when null because
                 * writeString encodes null itself.
                 */
                data class TipConf(
                    val type: String?,
                    val value: Int?,
                ) : Parcelable {

                    /**
                     * Example: type = null and value = 5 read back from a null string, then 1 and
                     * 5.
                     */
                    constructor(parcel: Parcel) : this(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    )

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(type)
                        if (value == null) {
                            parcel.writeInt(0)
                        } else {
                            parcel.writeInt(1)
                            parcel.writeInt(value)
                        }
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object CREATOR : Parcelable.Creator<TipConf> {
                        override fun createFromParcel(parcel: Parcel): TipConf {
                            return TipConf(parcel)
                        }

                        override fun newArray(size: Int): Array<TipConf?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }
        }

        /**
         * Four plain strings with no flags, since writeString and readString carry null
         * themselves; its layout matches TaskCenterInfo's.
         */
        data class NobleInfo(
            val dir_name: String?,
            val link: String?,
            val title: String?,
            val zip_url: String?,
        ) : Parcelable {

            /**
             * Reads dir_name, link, title and zip_url in the same order writeToParcel writes them.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(dir_name)
                parcel.writeString(link)
                parcel.writeString(title)
                parcel.writeString(zip_url)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<NobleInfo> {
                override fun createFromParcel(parcel: Parcel): NobleInfo {
                    return NobleInfo(parcel)
                }

                override fun newArray(size: Int): Array<NobleInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Uses the same four-string layout as NobleInfo but is serialized separately, so the two
         * can change independently.
         */
        data class TaskCenterInfo(
            val dir_name: String?,
            val link: String?,
            val title: String?,
            val zip_url: String?,
        ) : Parcelable {

            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            /**
             * Writes the strings in declaration order; the constructor relies on that order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(dir_name)
                parcel.writeString(link)
                parcel.writeString(title)
                parcel.writeString(zip_url)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<TaskCenterInfo> {
                override fun createFromParcel(parcel: Parcel): TaskCenterInfo {
                    return TaskCenterInfo(parcel)
                }

                override fun newArray(size: Int): Array<TaskCenterInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


    // SVGA配置
    data class SvgaInfo(
        var svga_list: ArrayList<Svga?>?,
        val version: String?,
    ) : Parcelable {

        /**
         * Uses the same list framing as H5Info: marker, count, then a per-entry flag and Svga
         * body. A 0 marker makes svga_list null rather than empty, and the version string comes
         * after the list.
         */
        constructor(parcel: Parcel) : this(
            parcel.let {
                val size = it.readInt()
                if (size == 0) null
                else {
                    // Read only when the marker is nonzero; this is the size writeToParcel
                    // recorded.
                    val count = it.readInt()
                    ArrayList<Svga?>(count).also { temp ->
                        var i = 0
                        while (i != count) {
                            // A 0 flag adds a null slot, so nulls in the written list keep their
                            // positions.
                            temp.add(if (it.readInt() == 0) null else Svga(it))
                            i++
                        }
                    }
                }
            },
            parcel.readString()
        )

        /**
         * svga_list is a var ArrayList and cannot be smart-cast, hence the !!; entries are written
         * in list order, each behind its own flag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (svga_list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(svga_list!!.size)
                svga_list!!.forEach {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
            parcel.writeString(version)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SvgaInfo> {
            override fun createFromParcel(parcel: Parcel): SvgaInfo {
                return SvgaInfo(parcel)
            }

            override fun newArray(size: Int): Array<SvgaInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * One SVGA entry made of four strings. svga_version is a var, so it can be updated on an
         * entry that has already been built.
         */
        data class Svga(
            val level: String?,
            val svga_id: String?,
            var svga_version: String?,
            val svga_zip_url: String?,
        ) : Parcelable {

            /**
             * Four readString calls in declaration order: level, svga_id, svga_version,
             * svga_zip_url.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(level)
                parcel.writeString(svga_id)
                parcel.writeString(svga_version)
                parcel.writeString(svga_zip_url)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * True only when svga_id and svga_zip_url are both non-null and non-empty; level and
             * svga_version are not checked.
             */
            fun check(): Boolean =
                svga_id?.isNotEmpty() == true && svga_zip_url?.isNotEmpty() == true

            companion object CREATOR : Parcelable.Creator<Svga> {
                override fun createFromParcel(parcel: Parcel): Svga {
                    return Svga(parcel)
                }

                override fun newArray(size: Int): Array<Svga?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // MP4动画配置
    data class Mp4Info(
        var mp4_list: ArrayList<Mp4?>?,
        val version: String?,
    ) : Parcelable {

        /**
         * Same framing as SvgaInfo: marker, count, flagged Mp4 entries, then version. A 0 marker
         * yields a null list, and a 1 with count 0 yields an empty list.
         */
        constructor(parcel: Parcel) : this(
            parcel.let {
                val size = it.readInt()
                if (size == 0) null
                else {
                    val count = it.readInt()
                    ArrayList<Mp4?>(count).also { temp ->
                        var i = 0
                        while (i != count) {
                            // Each non-null entry is read inline with Mp4's Parcel constructor,
                            // consuming exactly the four strings Mp4.writeToParcel wrote.
                            temp.add(if (it.readInt() == 0) null else Mp4(it))
                            i++
                        }
                    }
                }
            },
            parcel.readString()
        )

        /**
         * Example: mp4_list = [null] writes 1, 1, 0 and then the version string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (mp4_list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(mp4_list!!.size)
                mp4_list!!.forEach {
                    if (it == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
            parcel.writeString(version)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Mp4Info> {
            override fun createFromParcel(parcel: Parcel): Mp4Info {
                return Mp4Info(parcel)
            }

            override fun newArray(size: Int): Array<Mp4Info?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * One MP4 entry made of four strings. version is a var, so it can be reassigned on an
         * existing entry.
         */
        data class Mp4(
            val level: String?,
            val id: String?,
            var version: String?,
            val zip_url: String?,
        ) : Parcelable {

            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(level)
                parcel.writeString(id)
                parcel.writeString(version)
                parcel.writeString(zip_url)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * True only when id and zip_url are both non-null and non-empty. Example: id = "x"
             * with zip_url = null gives false, because a null compared with true is not equal.
             */
            fun check(): Boolean =
                id?.isNotEmpty() == true && zip_url?.isNotEmpty() == true

            companion object CREATOR : Parcelable.Creator<Mp4> {
                override fun createFromParcel(parcel: Parcel): Mp4 {
                    return Mp4(parcel)
                }

                override fun newArray(size: Int): Array<Mp4?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
