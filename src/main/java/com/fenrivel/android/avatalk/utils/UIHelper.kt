/*
 * Entry points that open app screens from a given context. navToHall returns without acting when
 * the context is null or the hall id is empty. The two-argument uiMeetYouMatch delegates with
 * autoMatch set to false. @JvmStatic lets Java callers reach these as static methods.
 */
package com.fenrivel.android.avatalk.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData
import com.fenrivel.android.avatalk.mvvm.gamecenter.ui.GameCenterActivity
import com.fenrivel.android.avatalk.mvvm.hall.ui.HallActivity
import com.fenrivel.android.avatalk.ui.blacklist.BlackListActivity

object UIHelper {
    @JvmStatic
    fun uiMeetYouMatch(context: Context?, from: String?) {
        uiMeetYouMatch(context, false, from)
    }

    @JvmStatic
    fun navToBlackList(context: Context) {
        // No NEW_TASK flag is added, so a non-Activity context makes startActivity throw.
        val intent = Intent(context, BlackListActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * data defaults to null and is passed on to GameCenterActivity unchanged.
     */
    fun openGameCenter(context: Context?, data: GameData? = null) {
        GameCenterActivity.navToGameDetailPage(context, data)
    }

    /**
     * 跳转语聊房大厅页面
     * @param context Context
     * @param hallId String 大厅ID，为空时不跳转
     * @param showType String 房间类型，默认为空
     * @param fromScene String 页面来源
     */
    fun navToHall(context: Context?, hallId: String?, showType: String? = "", fromScene: String?) {
        if (context == null || TextUtils.isEmpty(hallId)) return
        HallActivity.navToHallPage(context, hallId, showType, fromScene)
    }

    @JvmStatic
    fun uiMeetYouMatch(context: Context?, autoMatch: Boolean, from: String?) {
    }

    fun navToMeetScoreView(context: Context?, channelId: String?, userInfo: UserInfo?) {
    }
}
