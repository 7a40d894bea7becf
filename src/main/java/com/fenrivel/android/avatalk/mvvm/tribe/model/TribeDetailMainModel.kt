/*
 * Bundles a tribe's details with the viewer's standing in it (new application count, role, user
 * and anchor status, ongoing ranking) and makes it Parcelable by hand. Each of the four nullable
 * properties goes out as a 0/1 flag, followed by the value only when it is present, while
 * anchorStatus and rankIng are written with no flag; the Parcel constructor must consume the
 * fields in exactly this order.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class TribeDetailMainModel(
    var guild: TribeDetailModel? = TribeDetailModel(),  // 部落信息
    var newApplyCount: Int? = 0,           // 新增申请数量
    var role: Int? = 1,                    // 成员身份
    var userStatus: Int? = 0,              // 用户状态
    var anchorStatus: Int = 0,             // 主播状态
    var rankIng: String = ""               // 进行中的排位
) : Parcelable {
    // Nullable fields are read as a presence flag (0 = null) followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<TribeDetailModel>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The guild's fields are written inline with no class name, so the constructor rebuilds
        // them through TribeDetailModel's creator rather than through readParcelable.
        val guild = this.guild
        if (guild == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            guild.writeToParcel(parcel, flags)
        }
        val newApplyCount = this.newApplyCount
        // For example newApplyCount = 3 writes 1 then 3, while null writes only 0 and the reader
        // then takes no value.
        if (newApplyCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(newApplyCount)
        }
        val role = this.role
        if (role == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(role)
        }
        val userStatus = this.userStatus
        if (userStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userStatus)
        }
        parcel.writeInt(anchorStatus)
        parcel.writeString(rankIng)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TribeDetailMainModel> {
        override fun createFromParcel(parcel: Parcel): TribeDetailMainModel {
            return TribeDetailMainModel(parcel)
        }

        override fun newArray(size: Int): Array<TribeDetailMainModel?> {
            return arrayOfNulls(size)
        }
    }
}
