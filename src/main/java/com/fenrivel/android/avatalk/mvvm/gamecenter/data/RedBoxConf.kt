/*
 * Holds a red box configuration made of hall and world settings, restriction entries, a tip and an
 * H5 banner, and lets it travel inside an Android Parcel. Each type writes its fields in a fixed
 * order in writeToParcel and reads them back in the same order in a private Parcel constructor,
 * which its CREATOR calls. Nullable numbers, booleans, nested objects and list elements are
 * preceded by an int flag, 0 for null and 1 for present, so the reader and the writer must stay in
 * step field by field. Nested Conf, LuckyBoxGoldCoinConfig and Restirct objects are written inline
 * through their own writeToParcel and read back through their CREATORs.
 */
package com.fenrivel.android.avatalk.mvvm.gamecenter.data

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BannerModel
import java.io.Serializable

/**
 * The property order here matches both writeToParcel and the private constructor, so adding or
 * reordering a property means changing both in the same way, or every later read picks up the
 * wrong bytes.
 */
data class RedBoxConf(val hall: Conf?,
                      val restirct_list: List<Restirct?>?,
                      val tip: String?,
                      val world: Conf?,
                      val h5: BannerModel?) : Parcelable {
    /**
     * Each nullable nested object is read as a presence flag first; when the flag is 0, nothing
     * else is consumed and the next bytes belong to the next field.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Conf.CREATOR.createFromParcel(parcel),
        parcel.let { p ->
            if (p.readInt() == 0) null else ArrayList<Restirct?>().apply {
                // The list layout is a flag, a count, then one flag per element. For example, [r,
                // null] is written as 1, 2, 1, then r's fields, then 0, so this loop runs twice
                // and adds r and then null.
                repeat(p.readInt()) {
                    add(if (p.readInt() == 0) null else Restirct.CREATOR.createFromParcel(p))
                }
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else Conf.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as BannerModel? //serialize 序列化
    )

    /**
     * Writes in exactly the order the private constructor reads. Nested objects are written in
     * place rather than through writeParcelable, so no class name is stored ahead of them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (hall == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hall.writeToParcel(parcel, flags)
        }

        if (restirct_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(restirct_list.size)
            for (restirct in restirct_list) {
                if (restirct == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    restirct.writeToParcel(parcel, flags)
                }
            }
        }

        parcel.writeString(tip)

        if (world == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            world.writeToParcel(parcel, flags)
        }

        // h5 goes through Java serialization, so the cast only succeeds when the runtime
        // BannerModel object is Serializable. A null h5 is written as a null serializable, which
        // readSerializable returns as null.
        parcel.writeSerializable(h5 as Serializable?);
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The same settings type is used for both hall and world. Booleans are stored as a presence
     * flag followed by 1 or 0, which keeps null, false and true distinct across the parcel.
     */
    data class Conf(val broadcast: Boolean?,
                    val gold_coin_config_list: List<LuckyBoxGoldCoinConfig?>?,
                    val quantity_list: List<Int?>?,
                    val restrict_ids: List<String?>?,
                    val restrict_multiple: Boolean?,
                    val time_delay_list: List<Long?>?) : Parcelable {
        /**
         * A present Boolean? takes two ints, the flag and then the value, and any nonzero value
         * becomes true.
         */
        private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.let { p ->
                if (p.readInt() == 0) null else ArrayList<LuckyBoxGoldCoinConfig?>().apply {
                    repeat(p.readInt()) {
                        add(if (p.readInt() == 0) null else LuckyBoxGoldCoinConfig.CREATOR.createFromParcel(p))
                    }
                }
            },
            parcel.let { p ->
                if (p.readInt() == 0) null else ArrayList<Int?>().apply {
                    repeat(p.readInt()) {
                        // Int elements use the same per-element flag. For example, [5, null] reads
                        // as count 2, then 1 and 5, then 0.
                        add(if (p.readInt() == 0) null else p.readInt())
                    }
                }
            },
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.let { p ->
                if (p.readInt() == 0) null else ArrayList<Long?>().apply {
                    repeat(p.readInt()) {
                        // Elements here are longs, so a present element takes an int flag followed
                        // by a long.
                        add(if (p.readInt() == 0) null else p.readLong())
                    }
                }
            }
        )

        /**
         * Write order must match the constructor: broadcast, gold coin list, quantity list,
         * restrict ids, restrict_multiple, time delay list.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {

            if (broadcast == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (broadcast) 1 else 0)
            }

            if (gold_coin_config_list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(gold_coin_config_list.size)
                for (luckyBoxGoldCoinConfig in gold_coin_config_list) {
                    if (luckyBoxGoldCoinConfig == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        luckyBoxGoldCoinConfig.writeToParcel(parcel, flags)
                    }
                }
            }

            if (quantity_list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(quantity_list.size)
                for (i in quantity_list) {
                    if (i == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeInt(i)
                    }
                }
            }

            // restrict_ids uses the platform string-list encoding instead of the flag scheme.
            // writeStringList writes -1 for a null list, and createStringArrayList turns that back
            // into null.
            parcel.writeStringList(restrict_ids ?: null)

            if (restrict_multiple == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (restrict_multiple) 1 else 0)
            }
            if (time_delay_list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(time_delay_list.size)
                for (l in time_delay_list) {
                    if (l == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        parcel.writeLong(l)
                    }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static field Parcelable expects. newArray
         * supplies typed arrays of nulls for array reads.
         */
        companion object CREATOR : Parcelable.Creator<Conf> {
            override fun createFromParcel(parcel: Parcel): Conf {
                return Conf(parcel)
            }

            override fun newArray(size: Int): Array<Conf?> {
                return arrayOfNulls(size)
            }
        }

        //幸运箱金币配置
        data class LuckyBoxGoldCoinConfig(
            val num: Long? = null, //金币数量
            val image: String? = null //图片
        ) : Parcelable {
            /**
             * num uses a presence flag followed by a long. image is a plain string, and the
             * platform string encoding preserves its null by itself.
             */
            private constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (num == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(num)
                }
                parcel.writeString(image)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<LuckyBoxGoldCoinConfig> {
                override fun createFromParcel(parcel: Parcel): LuckyBoxGoldCoinConfig {
                    return LuckyBoxGoldCoinConfig(parcel)
                }

                override fun newArray(size: Int): Array<LuckyBoxGoldCoinConfig?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The string fields rely on writeString and readString to carry null, so only text_enable
     * needs the extra flag.
     */
    data class Restirct(val name: String?,
                        val desc: String?,
                        val restrict_id: String?,
                        val text: String?,
                        val text_enable: Boolean?) : Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        /**
         * Writes name, desc, restrict_id and text, then the text_enable flag pair, in the same
         * order the constructor reads them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(desc)
            parcel.writeString(restrict_id)
            parcel.writeString(text)
            if (text_enable == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (text_enable) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Restirct> {
            override fun createFromParcel(parcel: Parcel): Restirct {
                return Restirct(parcel)
            }

            override fun newArray(size: Int): Array<Restirct?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This is the entry point the platform uses to rebuild a RedBoxConf from a parcel. It
     * delegates to the private constructor, which reads the nested types through their own
     * CREATORs.
     */
    companion object CREATOR : Parcelable.Creator<RedBoxConf> {
        override fun createFromParcel(parcel: Parcel): RedBoxConf {
            return RedBoxConf(parcel)
        }

        override fun newArray(size: Int): Array<RedBoxConf?> {
            return arrayOfNulls(size)
        }
    }

}
