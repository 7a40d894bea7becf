/*
 * Holds the app's remote configuration, which Gson fills from JSON using the @SerializedName keys,
 * and lets the whole tree travel between Android components as a Parcelable. AppConfigs owns three
 * optional sections (AppInfo, H5Info, GameConfig) plus an exchange count, and each nested type
 * writes its fields in a fixed order and reads them back in that same order through a Parcel
 * constructor that its CREATOR calls. Nullable values share one scheme: an int flag, 0 for null
 * and 1 before the payload, and lists add a size and a flag for each item. Moving, adding or
 * removing a field means changing the writer and the reader of that type together.
 */
package com.fenrivel.android.model_library.model.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppConfigs(
    @SerializedName("app_config")
    val app_info: AppInfo?,
    @SerializedName("h5_config")
    var h5_info: H5Info?,
    var game_config: GameConfig?,    // 游戏相关配置
    val ticket_gold_coin_exchange: Int
) : Parcelable {

    /**
     * Parcel layout, in order: h5_list (flag, size, then a flag and payload per element),
     * invite_act_info (flag, payload), task_center_info (flag, payload), and finally version as a
     * plain string.
     */
    data class H5Info(
        var h5_list: List<H5?>?,
        val invite_act_info: InviteActInfo?,
        val task_center_info: TaskCenterInfo?,
        val version: String?,

        ) : Parcelable {
        /**
         * Consists of four strings only, so no presence flags are needed: writeString and
         * readString carry null on their own.
         */
        data class TaskCenterInfo(
            val dir_name: String?,
            val link: String?,
            val title: String?,
            val zip_url: String?,
        ) : Parcelable {
            /**
             * Kotlin evaluates these arguments left to right, so each readString lands on the
             * field that writeToParcel wrote in the same position.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(dir_name)
                parcel.writeString(link)
                parcel.writeString(title)
                parcel.writeString(zip_url)
            }

            /**
             * A zero bitmask tells the platform this object holds no file descriptors; every type
             * in this tree returns 0 the same way.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * The companion is named CREATOR so that the platform can find it by that name when it
             * rebuilds this type from a parcel.
             */
            companion object CREATOR : Parcelable.Creator<TaskCenterInfo> {
                override fun createFromParcel(parcel: Parcel): TaskCenterInfo {
                    return TaskCenterInfo(parcel)
                }

                /**
                 * Returns an array of nulls of the requested length, for the platform to fill when
                 * it unparcels arrays of this type.
                 */
                override fun newArray(size: Int): Array<TaskCenterInfo?> {
                    return arrayOfNulls(size)
                }
            }

        }

        /**
         * Worked layout: with h5_list = [a, null], invite_act_info = null and task_center_info
         * present, the ints written are 1, 2, 1, (a's fields), 0, 0, 1, (task fields), followed by
         * the version string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.also { dest ->
                (this.h5_list).also {
                    // A null list writes only the single 0, and the reader then reads no size, so
                    // the two stay aligned.
                    if (it == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        // The size comes before the items so that the reader knows how many
                        // flag/payload pairs follow. An empty list writes 1, 0 and reads back as
                        // an empty list, not as null.
                        dest.writeInt(it.size)
                        it.forEach { item ->
                            if (item == null) {
                                dest.writeInt(0)
                            } else {
                                dest.writeInt(1)
                                item.writeToParcel(dest, flags)
                            }
                        }
                    }
                }
                (this.invite_act_info).also {
                    if (it == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        it.writeToParcel(dest, flags)
                    }
                }
                // Uses the same flag-then-payload pattern as invite_act_info; it is read third,
                // just after the invite section.
                task_center_info.also {
                    if (it == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        it.writeToParcel(dest, flags)
                    }
                }
                // version carries no flag because writeString encodes null itself; it must stay
                // the last value written.
                dest.writeString(this.version)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Mirrors writeToParcel step by step. Every with(parcel) block consumes exactly the ints
         * its counterpart wrote, so the block that follows starts at the right offset.
         */
        constructor(parcel: Parcel) : this(
            with(parcel) {
                // Only 0 means null. Any other value counts as present, although the writer only
                // ever emits 1.
                if (readInt() == 0) null else {
                    val size = readInt()
                    // Sizes the list up front and then reads exactly size flag/payload pairs,
                    // adding null wherever the flag is 0.
                    ArrayList<H5?>(size).also { list ->
                        for (i in 0 until size) {
                            // H5.CREATOR reads the element's six strings and its sort field
                            // directly from the same parcel, which advances the position for the
                            // next element.
                            list.add(if (readInt() == 0) null else H5.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            },
            with(parcel) {
                when (readInt()) {
                    0 -> null
                    else -> InviteActInfo(parcel)
                }
            },
            with(parcel) {
                when (readInt()) {
                    0 -> null
                    else -> TaskCenterInfo(parcel)
                }
            },
            parcel.readString()
        )

        companion object CREATOR : Parcelable.Creator<H5Info> {
            override fun createFromParcel(parcel: Parcel): H5Info {
                return H5Info(parcel)
            }

            override fun newArray(size: Int): Array<H5Info?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Gson fills h5_url, h5_version and h5_zip_url from the JSON keys url, version and
         * zip_url. In the parcel these are six strings followed by sort, encoded as a flag and
         * then the value.
         */
        data class H5(
            val id: String?,
            val dir_name: String?,
            @SerializedName("url")
            val h5_url: String?,
            @SerializedName("version")
            val h5_version: String?,
            @SerializedName("zip_url")
            val h5_zip_url: String?,
            val level: String?,
            val sort: Int?
        ) : Parcelable {
            /**
             * The last argument reads sort as a flag and then the int, matching the sort.also
             * block in writeToParcel.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                with(parcel) { if (readInt() == 0) null else readInt() },
            )

            /**
             * Returns true only when h5_zip_url, h5_url and dir_name are all non-null and
             * non-empty. For example, zip "a.zip", url "" and dir "x" give false, while zip
             * "a.zip", url "u" and dir "x" give true.
             */
            fun check(): Boolean {
                return h5_zip_url?.let {
                    if (it.isNotEmpty()) {
                        h5_url?.let { h5_url ->
                            if (h5_url.isNotEmpty()) {
                                // This return inside let is a non-local return from check itself,
                                // so the result of dir_name's test is final and skips the code
                                // below.
                                dir_name?.let { name ->
                                    return name.isNotEmpty()
                                }
                            }
                        }
                    }
                    // Reached when the zip URL is non-empty but h5_url is null or empty, or
                    // dir_name is null. An empty zip URL also lands here.
                    return@let false
                } ?: false
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                    writeString(id)
                    writeString(dir_name)
                    writeString(h5_url)
                    writeString(h5_version)
                    writeString(h5_zip_url)
                    writeString(level)
                    // For example, sort = null writes just 0, while sort = 5 writes 1 and then 5.
                    sort.also {
                        if (it == null) {
                            writeInt(0)
                        } else {
                            writeInt(1)
                            writeInt(it)
                        }
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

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
         * Parcel layout: is_open as a flag plus 1/0 (two ints when present, one when null), then
         * jump as a flag plus Jump's own fields.
         */
        data class InviteActInfo(
            val is_open: Boolean?,
            val jump: Jump?,
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                with(parcel) { if (readInt() == 0) null else readInt() != 0 },
                with(parcel) {
                    when (readInt()) {
                        0 -> null
                        else -> Jump(parcel)
                    }
                },
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.also { dest ->
                    is_open.also {
                        if (it == null) {
                            dest.writeInt(0)
                        } else {
                            dest.writeInt(1)
                            // Writes 1 for true and 0 for false after the presence flag, so
                            // is_open = false gives 1, 0 and is_open = null gives 0.
                            dest.writeInt(if (it) 1 else 0)
                        }
                    }
                    this.jump.also {
                        if (it == null) {
                            dest.writeInt(0)
                        } else {
                            dest.writeInt(1)
                            it.writeToParcel(dest, flags)
                        }
                    }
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
             * Has thirteen fields in a fixed parcel order. The strings are written as is, while
             * createTime, endTime, sort and startTime each take a flag and then a value, and
             * tip_conf takes a flag and then TipConf's fields.
             */
            data class Jump(
                val action: String?,
                val burying_key: String?,
                val createTime: Int?,
                val data: String?,
                val endTime: Int?,
                val img_url: String?,
                val link: String?,
                val sort: Int?,
                val startTime: Int?,
                val tag: String?,
                val tip_conf: TipConf?,
                val title: String?,
                val type: String?
            ) : Parcelable {
                /**
                 * The argument order must match the write sequence exactly. A missing or extra
                 * flag read here would shift every field that follows, including the nested
                 * TipConf.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString(),
                    with(parcel) { if (readInt() == 0) null else readInt() },
                    parcel.readString(),
                    with(parcel) { if (readInt() == 0) null else readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    with(parcel) { if (readInt() == 0) null else readInt() },
                    with(parcel) { if (readInt() == 0) null else readInt() },
                    parcel.readString(),
                    with(parcel) { if (readInt() == 0) null else TipConf(parcel) },
                    parcel.readString(),
                    parcel.readString(),
                )

                /**
                 * The writes follow declaration order: action, burying_key, createTime, data,
                 * endTime, img_url, link, sort, startTime, tag, tip_conf, title, type.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.also { dest ->
                        dest.writeString(action)
                        dest.writeString(burying_key)
                        // Same scheme as every nullable Int here: 0 alone for null, or 1 followed
                        // by the value. endTime, sort and startTime below repeat it.
                        createTime.also {
                            if (it == null) {
                                dest.writeInt(0)
                            } else {
                                dest.writeInt(1)
                                dest.writeInt(it)
                            }
                        }
                        dest.writeString(data)
                        endTime.also {
                            if (it == null) {
                                dest.writeInt(0)
                            } else {
                                dest.writeInt(1)
                                dest.writeInt(it)
                            }
                        }
                        dest.writeString(img_url)
                        dest.writeString(link)
                        sort.also {
                            if (it == null) {
                                dest.writeInt(0)
                            } else {
                                dest.writeInt(1)
                                dest.writeInt(it)
                            }
                        }
                        startTime.also {
                            if (it == null) {
                                dest.writeInt(0)
                            } else {
                                dest.writeInt(1)
                                dest.writeInt(it)
                            }
                        }
                        dest.writeString(tag)
                        // The nested object writes its own fields right after the 1, and Jump's
                        // constructor reads it back through TipConf(parcel) at the same point.
                        this.tip_conf.also {
                            if (it == null) {
                                dest.writeInt(0)
                            } else {
                                dest.writeInt(1)
                                it.writeToParcel(dest, flags)
                            }
                        }
                        dest.writeString(title)
                        dest.writeString(type)
                    }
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
                 * Parcel layout: type as a string, then value as a flag and the int.
                 */
                data class TipConf(
                    val type: String?,
                    val value: Int?
                ) : Parcelable {
                    constructor(parcel: Parcel) : this(
                        parcel.readString(),
                        with(parcel) { if (readInt() == 0) null else readInt() }
                    )

                    /**
                     * For example, value = 3 gives writeString(type) followed by 1 and 3.
                     */
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.run {
                            writeString(type)
                            value.also {
                                if (it == null) {
                                    writeInt(0)
                                } else {
                                    writeInt(1)
                                    writeInt(it)
                                }
                            }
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
    }


    /**
     * Gson fills update_info and log_info from the JSON keys app_update_config and log_config.
     * Parcel order: facebook_login, app_in_review, clipboard_whitelist, config_version,
     * update_info, log_info.
     */
    data class AppInfo(
        val facebook_login: Boolean?,
        val app_in_review: Boolean?,
        val clipboard_whitelist: List<String>?,
        val config_version: String?,
        @SerializedName("app_update_config")
        val update_info: UpdateInfo?,
        @SerializedName("log_config")
        val log_info: LogConfig?
    ) : Parcelable {

        /**
         * Gson reads app_version and download_url from the keys version and url. Parcel layout:
         * two strings, three flagged booleans, then tips and title.
         */
        data class UpdateInfo(
            @SerializedName("version")
            val app_version: String?,
            @SerializedName("url")
            val download_url: String?,
            val is_force_update: Boolean?,
            val is_from_store: Boolean?,
            val is_popup: Boolean?,
            val tips: String?,
            val title: String?,
        ) : Parcelable {
            /**
             * The three with blocks read is_force_update, is_from_store and is_popup in that
             * order, each as a presence flag and then a 1/0 value.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                with(parcel) { if (readInt() == 0) null else readInt() != 0 },
                with(parcel) { if (readInt() == 0) null else readInt() != 0 },
                with(parcel) { if (readInt() == 0) null else readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.also { dest ->
                    dest.writeString(app_version)
                    dest.writeString(download_url)
                    // Each of the three booleans takes two ints when set and one int when null, so
                    // a null in the middle changes the offsets of everything written after it.
                    is_force_update.also {
                        if (it == null) {
                            dest.writeInt(0)
                        } else {
                            dest.writeInt(1)
                            dest.writeInt(if (it) 1 else 0)
                        }
                    }
                    is_from_store.also {
                        if (it == null) {
                            dest.writeInt(0)
                        } else {
                            dest.writeInt(1)
                            dest.writeInt(if (it) 1 else 0)
                        }
                    }
                    is_popup.also {
                        if (it == null) {
                            dest.writeInt(0)
                        } else {
                            dest.writeInt(1)
                            dest.writeInt(if (it) 1 else 0)
                        }
                    }
                    dest.writeString(tips)
                    dest.writeString(title)
                }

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
         * Parcel layout: enable as a flagged boolean, then type as a string.
         */
        data class LogConfig(
            val enable: Boolean?,
            val type: String?
        ) : Parcelable {
            /**
             * Reads enable first because writeToParcel writes it before type.
             */
            constructor(parcel: Parcel) : this(
                with(parcel) { if (readInt() == 0) null else readInt() != 0 },
                parcel.readString(),
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                    enable.also {
                        if (it == null) {
                            writeInt(0)
                        } else {
                            writeInt(1)
                            writeInt(if (it) 1 else 0)
                        }
                    }
                    writeString(type)
                }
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
         * clipboard_whitelist is read with createStringArrayList and has no separate flag,
         * matching writeStringList in writeToParcel. UpdateInfo and LogConfig are each read after
         * a presence flag.
         */
        constructor(parcel: Parcel) : this(
            with(parcel) { if (readInt() == 0) null else readInt() != 0 },
            with(parcel) { if (readInt() == 0) null else readInt() != 0 },
            parcel.createStringArrayList(),
            parcel.readString(),
            with(parcel) { if (readInt() == 0) null else UpdateInfo.CREATOR.createFromParcel(parcel) },
            with(parcel) { if (readInt() == 0) null else LogConfig.CREATOR.createFromParcel(parcel) }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.also { dest ->
                facebook_login.also {
                    if (it == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeInt(if (it) 1 else 0)
                    }
                }
                app_in_review.also {
                    if (it == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeInt(if (it) 1 else 0)
                    }
                }
                // Unlike the other collections here, no 0/1 flag is written: writeStringList
                // encodes null and the size itself, and createStringArrayList decodes them.
                dest.writeStringList(clipboard_whitelist)
                dest.writeString(config_version)
                // Nested sections use flag-then-payload, and the reader sends a nonzero flag to
                // UpdateInfo.CREATOR.
                update_info.also {
                    if (it == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        it.writeToParcel(dest, flags)
                    }
                }
                log_info.also {
                    if (it == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        it.writeToParcel(dest, flags)
                    }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AppInfo> {
            override fun createFromParcel(parcel: Parcel): AppInfo {
                return AppInfo(parcel)
            }

            override fun newArray(size: Int): Array<AppInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Wraps one nullable list, encoded like H5Info.h5_list: a flag, a size, then a flag and
     * payload per element. h5_config is a var, so the list can be replaced after the object is
     * built.
     */
    data class GameConfig(
        var h5_config: List<GameH5Config?>?
    ) : Parcelable {

        /**
         * Reads the list flag, then size and size entries, keeping null elements as null.
         */
        constructor(parcel: Parcel) : this(
            with(parcel) {
                if (readInt() == 0) null else {
                    val size = readInt()
                    ArrayList<GameH5Config?>(size).also { list ->
                        for (i in 0 until size) {
                            list.add(if (readInt() == 0) null else GameH5Config.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            }
        )

        /**
         * For example, h5_config = [] writes 1, 0, while h5_config = null writes only 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.also { dest ->
                h5_config.also {
                    if (it == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeInt(it.size)
                        it.forEach { item ->
                            if (item == null) {
                                dest.writeInt(0)
                            } else {
                                dest.writeInt(1)
                                item.writeToParcel(dest, flags)
                            }
                        }
                    }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GameConfig> {
            override fun createFromParcel(parcel: Parcel): GameConfig {
                return GameConfig(parcel)
            }

            override fun newArray(size: Int): Array<GameConfig?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Holds four strings written and read in declaration order: id, version, zip_url, zip_md5.
     */
    data class GameH5Config(
        val id: String?,
        val version: String?,
        val zip_url: String?,
        val zip_md5: String?,
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        /**
         * A reordering here must be matched in the Parcel constructor, because the strings carry
         * no names or tags to tell them apart.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(id)
                writeString(version)
                writeString(zip_url)
                writeString(zip_md5)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GameH5Config> {
            override fun createFromParcel(parcel: Parcel): GameH5Config {
                return GameH5Config(parcel)
            }

            override fun newArray(size: Int): Array<GameH5Config?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the three sections, each behind a presence flag, then the bare exchange int, in the
     * same order writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
        with(parcel) { if (readInt() == 0) null else AppInfo.CREATOR.createFromParcel(parcel) },
        with(parcel) { if (readInt() == 0) null else H5Info.CREATOR.createFromParcel(parcel) },
        with(parcel) { if (readInt() == 0) null else GameConfig.CREATOR.createFromParcel(parcel) },
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes app_info, h5_info and game_config, each as 0 for null or 1 and then its own nested
     * layout, followed by ticket_gold_coin_exchange.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.also { dest ->
            app_info.also {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
            h5_info.also {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
            game_config.also {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
            // Written with no flag because the field cannot be null; it is the last value the
            // constructor reads.
            dest.writeInt(ticket_gold_coin_exchange)
        }
    }

    /**
     * The platform uses this entry point to rebuild the whole configuration tree; it delegates to
     * the Parcel constructor, which in turn calls each nested CREATOR or constructor.
     */
    companion object CREATOR : Parcelable.Creator<AppConfigs> {
        override fun createFromParcel(parcel: Parcel): AppConfigs {
            return AppConfigs(parcel)
        }

        override fun newArray(size: Int): Array<AppConfigs?> {
            return arrayOfNulls(size)
        }
    }
}
