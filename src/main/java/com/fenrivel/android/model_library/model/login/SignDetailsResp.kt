/*
 * Moves a response model through Android Parcels: an activity record, a list of tiers, a
 * background image string, and two string-keyed maps of reward props and scenes. Each type writes
 * its fields in writeToParcel and reads them back in the same order in its Parcel constructor,
 * which its CREATOR companion calls. The writer and the constructor must be changed together, or
 * every later field is misread. Nested values are written by calling their own writeToParcel
 * inline, so each child's bytes sit in place inside the parent's stream. Material also builds an
 * image address for a Props from a Reward's coupon discount.
 */
package com.fenrivel.android.model_library.model.login

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import java.net.URLEncoder

// Nullable values are written with a leading 0/1 presence flag.
data class SignDetailsResp(
    val act: Act?,
    val tiers: List<Tier?>?,
    val bg_img : String?,
    val reward_map: Map<String, Props?>?,
    val scene_map: Map<String, Scene?>?
) : Parcelable {
    /**
     * Reads exactly what writeToParcel writes, in the same order: act, tiers, bg_img, reward_map,
     * scene_map. A list or map carries a flag, then a count, then one group per item: a key for
     * maps, then a flag before each value. For example, tiers [t, null] is read from 1, 2, 1, t's
     * fields, 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Act.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            // The count sizes the list up front, so a negative count from an out-of-step stream
            // makes the ArrayList constructor throw.
            ArrayList<Tier?>(size).apply {
                repeat(size) {
                    // Tier's creator comes from parcelize's parcelableCreator rather than a
                    // CREATOR companion, but the bytes read here must still match what Tier's
                    // writeToParcel writes further down.
                    add(if (parcel.readInt() == 0) null else parcelableCreator<Tier>().createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            // LinkedHashMap keeps entries in the order they were written, so a round trip
            // preserves the source map's iteration order.
            LinkedHashMap<String, Props?>(size).apply {
                repeat(size) {
                    // Keys carry no flag because writeToParcel writes each String key directly, so
                    // the !! fails only if the stream is out of step.
                    put(parcel.readString()!!, if (parcel.readInt() == 0) null else Props.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            LinkedHashMap<String, Scene?>(size).apply {
                repeat(size) {
                    put(parcel.readString()!!, if (parcel.readInt() == 0) null else Scene.CREATOR.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    /**
     * Any change to the field order or the flag layout here must be mirrored in the Parcel
     * constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (act == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            act.writeToParcel(parcel, flags)
        }
        if (tiers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tiers.size)
            tiers.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // bg_img has no presence flag because writeString records null itself, and the constructor
        // reads it back with readString at this same position.
        parcel.writeString(bg_img)
        if (reward_map == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the entries so the reader knows how many key, flag and value
            // groups follow.
            parcel.writeInt(reward_map.size)
            reward_map.forEach {
                parcel.writeString(it.key)
                val value = it.value
                if (value == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    value.writeToParcel(parcel, flags)
                }
            }
        }
        if (scene_map == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scene_map.size)
            scene_map.forEach {
                parcel.writeString(it.key)
                val value = it.value
                if (value == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    value.writeToParcel(parcel, flags)
                }
            }
        }
    }

    /**
     * Zero declares no special contents such as file descriptors; the nested types return the same
     * value.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find the creator field. It only delegates to the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<SignDetailsResp> {
        override fun createFromParcel(parcel: Parcel): SignDetailsResp {
            return SignDetailsResp(parcel)
        }

        override fun newArray(size: Int): Array<SignDetailsResp?> {
            return arrayOfNulls(size)
        }
    }

    data class Props(
        val goods_key: String?,
        val cate_id: String?,
        val goods_name: String?,
        val time_unit: String?,
        val material: Material?
    ) : Parcelable {
        /**
         * Reads four strings and then a flagged Material, mirroring writeToParcel below field for
         * field.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Material.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(goods_key)
            parcel.writeString(cate_id)
            parcel.writeString(goods_name)
            parcel.writeString(time_unit)
            if (material == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                material.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Props> {
            override fun createFromParcel(parcel: Parcel): Props {
                return Props(parcel)
            }

            override fun newArray(size: Int): Array<Props?> {
                return arrayOfNulls(size)
            }
        }

        data class Material(
            val thumb_img: String?
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readString()
            )

            /**
             * Only a cate_id of "cate.83" rewrites the address. Every other category, including a
             * null cate_id, returns thumb_img unchanged, null included. The props argument is read
             * only for its cate_id, so callers must pass the Props whose category applies. Reward
             * is read only for its expand.
             */
            fun getImg(props : Props , reward : Reward) : String? = when(props.cate_id) {
                "cate.83"  -> {
                    // Every "{STRING}" is replaced case-sensitively with coupon_discount, and a
                    // missing expand or discount is inserted as the text "null". Only the inserted
                    // value is form-encoded, so its spaces become "+" while the rest of the address
                    // is kept as is. A null thumb_img gives "" rather than null.
                    thumb_img?.replace("{STRING}", URLEncoder.encode("${reward.expand?.coupon_discount}",
                        "UTF-8"), false) ?: ""
                }
                else -> thumb_img
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(thumb_img)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Material> {
                override fun createFromParcel(parcel: Parcel): Material {
                    return Material(parcel)
                }

                override fun newArray(size: Int): Array<Material?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Act(
        val unique_id: String?,
        val star_time: Long?,
        val end_time: Long?,
        val status: Int?
    ) : Parcelable {
        /**
         * The string comes back through readString alone. The two Longs and the Int each need a
         * flag first, because a bare primitive cannot encode null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        /**
         * The order is unique_id, star_time, end_time, status, matching the constructor; a null
         * Long costs only the 0 flag, with no placeholder value after it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(unique_id)
            if (star_time == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(star_time)
            }
            if (end_time == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(end_time)
            }
            if (status == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(status)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Act> {
            override fun createFromParcel(parcel: Parcel): Act {
                return Act(parcel)
            }

            override fun newArray(size: Int): Array<Act?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Scene(
        val scene_id: String?,
        val scale: Int?,
        val jump: String?,
        val jump_type: String?,
        val icon: String?
    ) : Parcelable {
        /**
         * Only scale is flagged; the four strings rely on readString's own null handling.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * A present scale of 5 is written as 1 then 5, and a missing one as a lone 0, before jump,
         * jump_type and icon.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(scene_id)
            if (scale == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(scale)
            }
            parcel.writeString(jump)
            parcel.writeString(jump_type)
            parcel.writeString(icon)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Scene> {
            override fun createFromParcel(parcel: Parcel): Scene {
                return Scene(parcel)
            }

            override fun newArray(size: Int): Array<Scene?> {
                return arrayOfNulls(size)
            }
        }
    }
}
