/*
 * Carries a version string and a list of emoji groups, and writes them into an Android Parcel and
 * reads them back. Each level (config, group, emoji) writes its fields in a fixed order, and its
 * CREATOR reads them back in that same order. A nullable list, each list entry and each nullable
 * Int is preceded by a 0/1 presence flag. A group's faces list and an emoji's click listeners are
 * never written, so they come back null after a round trip. The group companion also builds
 * placeholder groups whose only set field is id.
 */
package com.fenrivel.android.model_library.model.im

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * 接口返回实体类
 */
class EmojiGroupConfig(var version: String?, //整个多组 Emoji 的版本号
                       var emoji_list: List<EmojiGroup?>?) : Parcelable {

    /**
     * Layout: version, then 0 if the list is null, otherwise 1, the size, and for each entry a
     * flag plus the group's own fields; for example [g, null] writes 1, 2, 1, g's fields, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        if (emoji_list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(emoji_list!!.size);
            for (item in emoji_list!!) {
                if (item == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1);
                    item.writeToParcel(parcel, flags);
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<EmojiGroupConfig> {
        /**
         * Reads must mirror writeToParcel exactly, because any extra or missing read shifts every
         * later value.
         */
        override fun createFromParcel(parcel: Parcel): EmojiGroupConfig {
            val version = parcel.readString()
            var emojiList: ArrayList<EmojiGroupConfig.EmojiGroup?>? = null;

            // A 0 flag means the list was null, so no size or entries follow.
            if (parcel.readInt() != 0) {
                val length = parcel.readInt();
                emojiList = java.util.ArrayList<EmojiGroupConfig.EmojiGroup?>(length);
                for (i in 0 until length) {
                    // A 0 flag restores a null entry without reading any group fields, keeping
                    // null slots in their positions.
                    emojiList.add( if (parcel.readInt() == 0) {
                        null;
                    } else {
                        EmojiGroupConfig.EmojiGroup.CREATOR.createFromParcel(parcel)
                    })
                }
                return EmojiGroupConfig(version, emojiList);
            } else {
                return EmojiGroupConfig(version, null);
            }
        }

        override fun newArray(size: Int): Array<EmojiGroupConfig?> {
            return arrayOfNulls(size)
        }
    }


    class EmojiGroup(var id: String? = null, // 组 ID
                     var name: String? = null, //分组名称
                     var is_free: Boolean = false,// 是否免费版
                     var zip_url: String? = null, // 资源的下载地址
                     var icon_url: String? = null, // 图标的下载地址
                     var zip_version: String? = null, // 组版本号
                     var event: String? = null // 事件
    ) : Parcelable {

        /**
         * Only the seven constructor fields are written, with is_free stored as 1 or 0; faces is
         * skipped, so a group read back always has faces set to null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeInt(if (is_free) 1 else 0)
            parcel.writeString(zip_url)
            parcel.writeString(icon_url)
            parcel.writeString(zip_version)
            parcel.writeString(event)
        }

        override fun describeContents(): Int {
            return 0
        }


        //  组中表情显示列表
        var faces: ArrayList<Emoji?>? = null;

        companion object CREATOR : Parcelable.Creator<EmojiGroup> {
            override fun createFromParcel(parcel: Parcel): EmojiGroup {
                // Kotlin evaluates these arguments left to right, which matches the write order;
                // readInt() != 0 turns the stored flag back into is_free.
                return EmojiGroup(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<EmojiGroup?> {
                return arrayOfNulls(size)
            }

            const val ID_TYPE_DEFAULT = "default"
            const val ID_TYPE_GAME = "game"
            /**
             * Every other field keeps its constructor default, such as a null zip_url, so check()
             * returns false on the result.
             */
            fun buildDefault(): EmojiGroup {
                val emojiGroup = EmojiGroup()
                emojiGroup!!.id = ID_TYPE_DEFAULT
                return emojiGroup
            }

            fun buildGame(): EmojiGroup {
                val emojiGroup = EmojiGroup()
                emojiGroup!!.id = ID_TYPE_GAME
                return emojiGroup
            }
        }


        //是否下载
        fun check(): Boolean {
            // A null zip_url and an empty zip_url both give false.
            return zip_url != null && zip_url!!.isNotEmpty();
        }


        class Emoji(var id: String? = null,
                    var desc: String? = null,
                    var filter: String? = null,
                    var gif_url: String? = null,
                    var type: String? = null,
                    var icon: Bitmap? = null,
                    var icon_path: String? = null,
                    var duration: Int? = 0,
                    var width: Int? = 0,
                    var height: Int? = 0) : Parcelable {

            /**
             * Writes icon through writeParcelable, then writes a 0/1 flag before each of duration,
             * width and height; for example, width null and height 48 writes 0, then 1, 48. The
             * two click listeners are not written.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(desc)
                parcel.writeString(filter)
                parcel.writeString(gif_url)
                parcel.writeString(type)
                parcel.writeParcelable(icon, flags)
                parcel.writeString(icon_path)
                if (duration == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(duration!!)
                }
                if (width == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(width!!)
                }
                if (height == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(height!!)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Emoji> {
                override fun createFromParcel(parcel: Parcel): Emoji {
                    // Each nullable Int consumes its flag first and reads a value only when the
                    // flag is nonzero, matching the writer.
                    return Emoji(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readParcelable<Bitmap>(Emoji::class.java.classLoader),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            if (parcel.readInt() == 0) null else parcel.readInt())
                }

                override fun newArray(size: Int): Array<Emoji?> {
                    return arrayOfNulls(size)
                }

                const val ID_TYPE_ADD = "add"//添加按钮手动设置
            }

            /**
             * These listeners exist only in memory; an Emoji read from a Parcel has both set to
             * null until they are assigned again.
             */
            var onEmojiClick: View.OnClickListener? = null;
            var onAddClick: View.OnClickListener? = null;
        }
    }
}
