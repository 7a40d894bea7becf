/*
 * Builds the two menus for a user's card: a row of icon entries and a list of text entries, each
 * keyed by an uppercase action string and given a localized label. buildCardMenu runs both
 * builders and passes the results to its two callbacks. Each builder first checks whether the card
 * belongs to the current user via UserInfoManager. It then compares role levels from
 * HallGlobalManager, so management entries need the viewer's level to reach a threshold and to be
 * strictly above the target's level. Mic entries follow the HallMicModel's prohibit and lock
 * flags, and a null model takes the off-mic branches.
 */
package com.fenrivel.android.avatalk.mvvm.hall.utils

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallGlobalManager
import com.fenrivel.android.avatalk.mvvm.hall.model.CardIconMenu
import com.fenrivel.android.avatalk.mvvm.hall.model.CardMenu
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicModel
import com.fenrivel.android.avatalk.user.UserInfoManager

object HallPersonalCardMenuUtils {

    fun buildCardMenu(
        mySelfRole:String,
        userRole:String,
        userInfo:UserInfo,
        onMicModel: HallMicModel?,
        showOccupy: Boolean,
        cardIconMenu:(ArrayList<CardIconMenu>)->Unit,
        cardMenu:(ArrayList<CardMenu>)->Unit
        ){
        // The icon list is built and delivered before the text list, and both callbacks run
        // synchronously inside this call.
        cardIconMenu.invoke(getCardIconMenu(mySelfRole,userRole,userInfo))
        cardMenu.invoke(getCardMenu(mySelfRole,userRole,userInfo,onMicModel, showOccupy))
    }

    fun getCardIconMenu(
        mySelfRole:String,
        userRole:String,
        userInfo:UserInfo): ArrayList<CardIconMenu> {

        val menu = arrayListOf<CardIconMenu>()

        // On the viewer's own card only a gift entry is offered, and roles are never looked up on
        // this path.
        if(UserInfoManager.getInstance().isMySelf(userInfo.uid)){
            menu.add(CardIconMenu("GIFT",
                ResourcesUtils.getStr(R.string.send_gift),R.drawable.ic_hall_gift))
        }else{

            // Exactly one of UNFOLLOW or FOLLOW is added, so the follow toggle is always present
            // on another user's card.
            if(userInfo.isFollow()){
                menu.add(CardIconMenu("UNFOLLOW",ResourcesUtils.getStr(R.string.unfollow),R.drawable.party_card_followed))
            }else{
                menu.add(CardIconMenu("FOLLOW",ResourcesUtils.getStr(R.string.follow),R.drawable.party_card_follow))
            }
            menu.add(CardIconMenu("CHAT",ResourcesUtils.getStr(R.string.hall_menu_chat),R.drawable.party_card_chat))
            menu.add(CardIconMenu("GIFT",ResourcesUtils.getStr(R.string.hall_menu_gift),R.drawable.ic_hall_gift))

            HallGlobalManager.instance.run {
                val mySelfRoleLevel = getRoleLevel(mySelfRole)
                val userRoleLevel = getRoleLevel(userRole)
                // Appointment needs the viewer at level 3 or more and above the target. A level-3
                // viewer sees APPOINTED against a level-2 target, APPOINTMENT against a level-1
                // target, and neither against a level-3 target.
                if(mySelfRoleLevel >= 3 && mySelfRoleLevel>userRoleLevel){
                    if( userRoleLevel >=2){
                        menu.add(CardIconMenu("APPOINTED",ResourcesUtils.getStr(R.string.hall_menu_appointment_canel),R.drawable.party_card_appointed))
                    }else{
                        menu.add(CardIconMenu("APPOINTMENT",ResourcesUtils.getStr(R.string.hall_menu_appointment),R.drawable.party_card_appointment))
                    }
                }
            }
        }

        return  menu;
    }


    fun getCardMenu(
        mySelfRole:String,
        userRole:String,
        userInfo:UserInfo,
        onMicModel: HallMicModel?,
        showOccupy: Boolean): ArrayList<CardMenu> {
        val menu = arrayListOf<CardMenu>()
        // Both levels are computed once here and shared by every branch below.
        val mySelfRoleLevel = HallGlobalManager.instance.getRoleLevel(mySelfRole)
        val userRoleLevel =  HallGlobalManager.instance.getRoleLevel(userRole)
        if (UserInfoManager.getInstance().isMySelf(userInfo.uid)) {

            // On the viewer's own card, a mic model yields OFFMIC, plus mute and lock toggles only
            // from level 2 up. A null model yields only ONMIC.
            if(onMicModel != null){
                menu.add(CardMenu("OFFMIC",ResourcesUtils.getStr(R.string.iconf_mic_down)))

                if(mySelfRoleLevel >= 2){
                    // prohibit false offers MUTE and true offers UNMUTE. lock selects LOCK or
                    // UNLOCK in the same way.
                    if(!onMicModel.prohibit){
                        menu.add(CardMenu("MUTE",ResourcesUtils.getStr(R.string.iconf_off_mic)))
                    }else{
                        menu.add(CardMenu("UNMUTE",ResourcesUtils.getStr(R.string.iconf_on_mic)))
                    }

                    if(!onMicModel.lock){
                        menu.add(CardMenu("LOCK",ResourcesUtils.getStr(R.string.iconf_lock)))
                    }else{
                        menu.add(CardMenu("UNLOCK",ResourcesUtils.getStr(R.string.iconf_unlock)))
                    }
                }
            }else{
                menu.add(CardMenu("ONMIC",ResourcesUtils.getStr(R.string.iconf_mic_up)))
            }
        } else {

            onMicModel?.let {

                // OCCUPY depends only on the caller's flag, with no role check.
                if(showOccupy){
                    menu.add(CardMenu("OCCUPY",ResourcesUtils.getStr(R.string.iconf_mic_occupy)))
                }
                // A viewer at level 2 outranks a level-1 target and gets these entries, but a
                // level-2 target blocks them.
                if( mySelfRoleLevel >= 2 && mySelfRoleLevel >userRoleLevel){
                    menu.add(CardMenu("OFFMIC",ResourcesUtils.getStr(R.string.iconf_mic_down)))

                    if(!onMicModel.prohibit){
                        menu.add(CardMenu("MUTE",ResourcesUtils.getStr(R.string.iconf_off_mic)))
                    }else{
                        menu.add(CardMenu("UNMUTE",ResourcesUtils.getStr(R.string.iconf_on_mic)))
                    }

                    if(!onMicModel.lock){
                        menu.add(CardMenu("LOCK",ResourcesUtils.getStr(R.string.iconf_lock)))
                    }else{
                        menu.add(CardMenu("UNLOCK",ResourcesUtils.getStr(R.string.iconf_unlock)))
                    }

                    menu.add(CardMenu("EXIT",ResourcesUtils.getStr(R.string.iconf_block)))
                }

            }?:kotlin.run {
                // This runs only when onMicModel is null, because the let block ends in an if
                // statement and yields Unit, never null. An outranking viewer gets ONMIC and EXIT
                // here.
                if( mySelfRoleLevel >= 2 && mySelfRoleLevel >userRoleLevel){
                    menu.add(CardMenu("ONMIC",ResourcesUtils.getStr(R.string.iconf_mic_up)))
                    menu.add(CardMenu("EXIT",ResourcesUtils.getStr(R.string.iconf_block)))
                }
            }
        }
        return  menu;
    }



}
