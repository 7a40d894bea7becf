/*
 * Models one backpack card and owns its own expiry display. Each instance registers itself with
 * the MallTimer singleton when it is built. On each onChange tick it takes 60 seconds off its
 * remaining time and writes the text into ObservableFields for data binding. updateExpireTime sets
 * the first display, picking the server text when there is any. Parceling is hand-written, and the
 * write order must match the parcel constructor's read order.
 */
package com.fenrivel.android.avatalk.mvvm.mall.model

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.ObservableField

import com.fenrivel.android.avatalk.mvvm.mall.timer.MallTimer
import com.fenrivel.android.avatalk.mvvm.mall.timer.MallTimerObserver

data class BackpackCardItemModel(
    var expire_time_text: String = "",//过期时间文案，为空则显示计算数值
    var expire_time_since: Long = 0L,
    var key_value: Long = 0L,
    var key_type: Int = 0,
    var sku_pid: Int = 0,
    var sku_id: String= "",
    var backpack_id: Int=0,
    var is_used: Boolean = false,//是否已使用
    var is_free: Boolean = false,
    var expireShowValue: ObservableField<String> = ObservableField(""),
    var warningText: ObservableField<Boolean> = ObservableField(false)
) : GoodsBaseModel(), Parcelable, MallTimerObserver {

    /**
     * This runs for every construction, including copy() and restoring from a parcel, so each
     * resulting object becomes its own timer observer.
     */
    init {
        MallTimer.INSTANCE.addObserver(this)
    }

    override fun onChange(){
        // Counts down only for paid cards with time left and no server text. For example, 3720
        // becomes 3660 and shows "1 : 1". The countdown stops once the value drops to zero or
        // below.
        if (!is_free && expire_time_since > 0 && expire_time_text.isEmpty()){
            expire_time_since -= 60L
            expireShowValue.set(formatTime())
            warningText.set(true)
        }
    }

    /**
     * With server text, it shows the text and warns only when no time is left. Without text, it
     * shows the computed hours and minutes and always warns.
     */
    fun updateExpireTime() {
        if (expire_time_text.isNotEmpty()) {
            expireShowValue.set(expire_time_text)
            warningText.set(expire_time_since<=0)
        } else {
            expireShowValue.set(formatTime())
            warningText.set(true)
        }
    }

    /**
     * Treats expire_time_since as seconds and drops the leftover seconds, without zero padding.
     * For example, 7380 gives h=2 with 180 remaining, so m=3 and the result is "2 : 3".
     */
    private fun formatTime():String{
        var temp = expire_time_since
        val h = temp/3600L
        temp -= h*3600L
        val m = temp/60L
        return "$h : $m"
    }

    //是否是常驻卡
    fun isForever():Boolean{
        // A card counts as permanent only when key_type is at most 1 and key_value is not
        // positive.
        return key_type<=1&&key_value <= 0L
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Both strings are asserted
     * non-null, and the two ObservableFields come back as serialized objects.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readSerializable() as ObservableField<String>,
        parcel.readSerializable() as ObservableField<Boolean>
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0 ints, and the parcel constructor decodes them by testing for
     * != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(expire_time_text)
        parcel.writeLong(expire_time_since)
        parcel.writeLong(key_value)
        parcel.writeInt(key_type)
        parcel.writeInt(sku_pid)
        parcel.writeString(sku_id)
        parcel.writeInt(backpack_id)
        parcel.writeInt(if (is_used)1 else 0)
        parcel.writeInt(if (is_free)1 else 0)
        parcel.writeSerializable(expireShowValue)
        parcel.writeSerializable(warningText)
    }

    companion object CREATOR : Parcelable.Creator<BackpackCardItemModel> {
        override fun createFromParcel(parcel: Parcel): BackpackCardItemModel {
            return BackpackCardItemModel(parcel)
        }

        override fun newArray(size: Int): Array<BackpackCardItemModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Compares only the constructor fields, including the two ObservableFields, so state inherited
     * from GoodsBaseModel plays no part in equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackpackCardItemModel) return false

        if (expire_time_text != other.expire_time_text) return false
        if (expire_time_since != other.expire_time_since) return false
        if (key_value != other.key_value) return false
        if (key_type != other.key_type) return false
        if (sku_pid != other.sku_pid) return false
        if (sku_id != other.sku_id) return false
        if (backpack_id != other.backpack_id) return false
        if (is_used != other.is_used) return false
        if (is_free != other.is_free) return false
        if (expireShowValue != other.expireShowValue) return false
        if (warningText != other.warningText) return false

        return true
    }

    /**
     * Hashes the same fields equals compares, in the same order, which keeps the two consistent.
     */
    override fun hashCode(): Int {
        var result = expire_time_text.hashCode()
        result = 31 * result + expire_time_since.hashCode()
        result = 31 * result + key_value.hashCode()
        result = 31 * result + key_type
        result = 31 * result + sku_pid
        result = 31 * result + sku_id.hashCode()
        result = 31 * result + backpack_id
        result = 31 * result + (if (is_used) 1 else 0)
        result = 31 * result + (if (is_free) 1 else 0)
        result = 31 * result + expireShowValue.hashCode()
        result = 31 * result + warningText.hashCode()
        return result
    }

    override fun toString(): String {
        return "BackpackCardItemModel(expire_time_text=$expire_time_text, expire_time_since=$expire_time_since, key_value=$key_value, key_type=$key_type, sku_pid=$sku_pid, sku_id=$sku_id, backpack_id=$backpack_id, is_used=$is_used, is_free=$is_free, expireShowValue=$expireShowValue, warningText=$warningText)"
    }

}
