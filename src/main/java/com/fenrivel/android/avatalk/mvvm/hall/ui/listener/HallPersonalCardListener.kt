/*
 * Callbacks for actions on a user's personal card, each keyed by a uid string; gifting also
 * carries the target user model, and appointing carries a nullable role.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.listener

import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.mvvm.hall.model.RoleGetModel

interface HallPersonalCardListener {
    fun menuOnSendGift(uid:String,targetUser: BaseUserModel)
    fun menuOnAppointment(uid:String,myRole:RoleGetModel?)
    fun menuOnAppointed(uid:String)
    fun menuOnComplaint(uid:String)
}
