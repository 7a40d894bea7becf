/*
 * Holds a list of VIP user records and passes it between Android components as a Parcelable. The
 * list is written as a null flag, then a count, then each user in turn. Each user writes uid, vip
 * level, an optional color config behind a 0/1 flag, and then group. Both CREATORs read the same
 * fields in the same order, so a change on one side must be matched on the other. A user can also
 * color a nickname view by handing its vip level and color config to a shared helper.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable
import android.widget.TextView

import com.fenrivel.android.avatalk.base.utils.NickNameColorUtils

data class VipUserListResponse(var user_list: List<VipUser>? = null) : Parcelable {

    data class VipUser(
            var uid: String? = "",
            var vip: Int = 0,
            var color_name_conf: ColorNameConf? = null,
            var group: String?=""
        ): Parcelable {

        /**
         * Wraps vip in VipInfo and passes it, with color_name_conf and the optional fallback
         * color, to NickNameColorUtils, which decides the resulting color.
         */
        fun setNickNameColor(textview: TextView?, no_vip_color: Int?=null) {
            NickNameColorUtils.setNickNameColor(textview,
                VipInfo(vip), color_name_conf
                , no_vip_color
            )
        }
        /**
         * True only for the exact, case-sensitive value "web3"; a null group or any other value
         * gives false.
         */
        fun isWeb3User(): Boolean {
            return group == "web3"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uid)
            parcel.writeInt(vip)
            // Flag 0 means null. Flag 1 means the conf's own fields follow inline, and
            // createFromParcel reads them back with ColorNameConf.CREATOR at the same spot.
            color_name_conf.let {
                if(it == null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
          // group comes last, so the reader takes it after the optional conf; inserting a field
          // anywhere earlier shifts every later read.
          parcel.writeString(group)
        
        }
      
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<VipUser> {
            /**
             * Arguments are evaluated in declaration order, which matches writeToParcel: uid, vip,
             * flag with optional conf, then group.
             */
            override fun createFromParcel(parcel: Parcel) = VipUser(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt().let { if (it == 0) null else ColorNameConf.CREATOR.createFromParcel(parcel) },
                parcel.readString()
           )
            override fun newArray(size: Int) = arrayOfNulls<VipUser>(size)
        }
        
    }

  
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With two users the layout is 1, 2, user0 fields, user1 fields. A null list writes only
        // 0. An empty list writes 1, 0 and reads back as empty, not null.
        user_list.let {
            if(it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                val total = it.size
                parcel.writeInt(total)
                for(i in 0 until total) {
                    it[i].writeToParcel(parcel, flags)
                }
            }
        }
    }
  
    override fun describeContents(): Int {
        return 0
    }

    
    companion object CREATOR : Parcelable.Creator<VipUserListResponse> {
        override fun createFromParcel(parcel: Parcel) = VipUserListResponse(
                parcel.readInt().let {
                    if (it == 0) null
                    else {
                        // The count read here sizes the ArrayList, and exactly that many users are
                        // then read in order.
                        val total = parcel.readInt()
                        val list = ArrayList<VipUser>(total)
                        for(i in 0 until total) list.add(VipUser.createFromParcel(parcel))
                        list
                    }
                }
        )

        override fun newArray(size: Int) = arrayOfNulls<VipUserListResponse>(size)
    }
    
}
