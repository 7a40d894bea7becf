/*
 * Holds one rewards activity and makes it Parcelable, plus two display helpers. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so a field that is
 * added or moved must change in both. getRemainDays turns end_time into a day-count label, and
 * getBigTopBannerByLanguage picks the banner image for the current app language.
 */
package com.fenrivel.android.avatalk.mvvm.recharge.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil

data class RewardsActivityModelItem(
    var activity_pid: Long? = 0L,
    var bg_imgs: List<String>,
    var enable: Int? = 0,
    var end_time: Long? = 0L,
    var start_time: Long? = 0L,
    var status: Int? = 0,
    var type: String? = "",
    var banner: List<BannerModel>? = null,
): Parcelable {
    // Nullable values are prefixed with a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.createStringArrayList()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else arrayListOf<BannerModel>().apply {
            // Banners arrive as a count followed by that many Serializable entries, and each entry
            // is cast back to BannerModel.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcel.readSerializable() as BannerModel)
            }
        }
    ) {
    }

    fun getRemainDays(): String {
        return end_time?.let {
            // end_time is compared with the current time in seconds, so it is read as seconds; a
            // null end_time yields "".
            val diffSecond = it - (System.currentTimeMillis() / 1000)
            // The division truncates. For example, 3 days 5 hours ahead is 277200 seconds, and
            // 277200 / 3600 / 24 = 3. An end time that has already passed gives 0 or a negative
            // count.
            val day = diffSecond / 3600 / 24
            "$day ${ResourcesUtils.getStr(R.string.tribe_day)}"
        } ?: ""
    }

    fun getBigTopBannerByLanguage(): String {
        return banner?.firstOrNull {
            // Matches "en" when the app is in English and "ar" for any other language. Returns ""
            // when there are no banners, when none match, or when the match has no img_url.
            it.language == if (LanguageUtil.getInstance().isEnglish) "en" else "ar"
        }
            ?.img_url ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        activity_pid?.run {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeStringList(bg_imgs)
        enable?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        end_time?.run {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        start_time?.run {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        status?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        // No presence flag is written here, because writeString encodes null itself and readString
        // restores it.
        parcel.writeString(type)
        banner?.run {
            parcel.writeInt(1)
            parcel.writeInt(this.size)
            this.forEach {
                parcel.writeSerializable(it)
            }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    /**
     * Android looks up this CREATOR to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RewardsActivityModelItem> {
        override fun createFromParcel(parcel: Parcel): RewardsActivityModelItem {
            return RewardsActivityModelItem(parcel)
        }

        override fun newArray(size: Int): Array<RewardsActivityModelItem?> {
            return arrayOfNulls(size)
        }
    }
}
