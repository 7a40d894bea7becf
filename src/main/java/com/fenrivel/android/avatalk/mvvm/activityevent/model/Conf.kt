/*
 * Carries an activity event's timing, status, focus and role flags, creator and nested hall and
 * share data so it can travel between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel share one fixed field order, so any change to one must be mirrored in
 * the other. Nullable nested objects go through their own writers and creators.
 */
package com.fenrivel.android.avatalk.mvvm.activityevent.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.model.UserInfo

data class Conf(
    var create_time: Long = 0,
    var end_time: Long = 0,
    var hid: String = "",
    var pid: Int = 0,
    var start_time: Long = 0,
    var status: Int = 0,
    var focus_type: Int = 0,
    var role_type: Int = 0,
    var text: String = "",
    var total_count: Int = 0,
    var uid: String = "",
    var creator: UserInfo? = null,
    var hall_detail: HallDetail? = null,
    var share_key: ShareKey? = null
): Parcelable {
    companion object{
        //活动状态
        const val STATUS_ON_CLOSED = 0
        const val STATUS_ON_WAITING = 1
        const val STATUS_ON_GOING = 2
        //是否关注
        const val FOCUS_TYPE_UNSIGNUP = 0
        const val FOCUST_TYPE_SIGNUP = 1
        //活动角色
        const val ROLE_TYPE_NORMAL = 0
        const val ROLE_TYPE_ADMIN = 1

        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the parcel layout, and createFromParcel reads in exactly this
     * sequence, so adding or reordering a field needs the same change on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(create_time)
        dest.writeLong(end_time)
        dest.writeString(hid)
        dest.writeInt(pid)
        dest.writeLong(start_time)
        dest.writeInt(status)
        dest.writeInt(focus_type)
        dest.writeInt(role_type)
        dest.writeString(text)
        dest.writeInt(total_count)
        dest.writeString(uid)
        dest.writeParcelable(creator, flags)
        // hall_detail and share_key are written inline after a presence flag, 0 for null and 1 for
        // present, instead of via writeParcelable, so the reader calls the matching CREATOR
        // directly.
        if (hall_detail == null) dest.writeInt(0)
        else{
            dest.writeInt(1)
            hall_detail?.writeToParcel(dest, flags)
        }
        if (share_key == null) dest.writeInt(0)
        else{
            dest.writeInt(1)
            share_key?.writeToParcel(dest, flags)
        }
    }

    class Creator: Parcelable.Creator<Conf>{
        override fun createFromParcel(parcel: Parcel): Conf {
            // readString()!! throws if a null string comes back; the writer only puts the non-null
            // String fields in those positions.
            return Conf(
                create_time = parcel.readLong(),
                end_time = parcel.readLong(),
                hid = parcel.readString()!!,
                pid = parcel.readInt(),
                start_time = parcel.readLong(),
                status = parcel.readInt(),
                focus_type = parcel.readInt(),
                role_type = parcel.readInt(),
                text = parcel.readString()!!,
                total_count = parcel.readInt(),
                uid = parcel.readString()!!,
                creator = parcel.readParcelable(Conf::class.java.classLoader),
                hall_detail = if (parcel.readInt() == 0) null else HallDetail.CREATOR.createFromParcel(parcel),
                share_key = if (parcel.readInt() == 0) null else ShareKey.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Conf?> {
            return arrayOfNulls(size)
        }

    }
}
