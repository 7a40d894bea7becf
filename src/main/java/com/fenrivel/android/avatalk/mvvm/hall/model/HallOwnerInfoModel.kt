/*
 * Extends the base user with the hall owner's online flag and makes it Parcelable on top of the
 * base layout. Because online is the only primary-constructor property, the generated equals,
 * hashCode and copy consider only online, not the inherited user fields.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.model.BaseUserModel

data class HallOwnerInfoModel(
    var online: Boolean = false//房主在线状态 true 在线 false 不在线
) : BaseUserModel(){
    /**
     * The inherited user fields are written first, in BaseUserModel's layout, then online;
     * createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(if (this.online) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<HallOwnerInfoModel> {
        override fun createFromParcel(parcel: Parcel): HallOwnerInfoModel {
            // Reads the base user fields first, which moves the parcel past them so the following
            // readInt lands on online.
            val user = BaseUserModel.CREATOR.createFromParcel(parcel)
            // Each inherited field is copied by hand from the temporary user, so a BaseUserModel
            // field missing from this list is not restored and keeps its default value.
            return HallOwnerInfoModel(parcel.readInt() != 0).apply {
                uid = user.uid
                nickname = user.nickname
                age = user.age
                gender = user.gender
                headimg_w48_url = user.headimg_w48_url
                original_head_url = user.original_head_url
                avatar_url = user.avatar_url
                role = user.role
                reg_time = user.reg_time
                new_reg = user.new_reg
                mark = user.mark
                smart_id = user.smart_id
                avatar_frame = user.avatar_frame
                vip_info = user.vip_info
                noble_info = user.noble_info
                role_list = user.role_list
                medal = user.medal
                nft_wallet_address = user.nft_wallet_address
                popularity = user.popularity
                boss_rank = user.boss_rank
                fans_board_level = user.fans_board_level
                fansNameplate = user.fansNameplate
                t = user.t
            }
        }
        override fun newArray(size: Int): Array<HallOwnerInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
