/*
 * Builds a horizontal row of badge views for the sender of a group message, rebuilt from scratch
 * on each bindDataToView call. The row holds a VIP tag followed by one level badge. The badge is a
 * user level tag for private games or when the message has no gameLevel, and a game level tag
 * otherwise. Each tag gets a 4dp right padding that acts as the gap between tags.
 */
package com.fenrivel.android.chat_ui_library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.im.uikit.util.ScreenUtil
import com.fenrivel.android.model_library.model.im.GameChatStyleManager
import com.fenrivel.android.model_library.model.im.WeMessageModel
import com.fenrivel.android.widget_library.GameLevelTagView
import com.fenrivel.android.widget_library.user.UserLevelTagView
import com.fenrivel.android.widget_library.user.UserVipTagView

class GameUserTagsView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attr, defStyleAttr) {

    init {
        this.orientation = HORIZONTAL
        this.gravity = Gravity.CENTER_VERTICAL
    }

    private fun getGap() = DisplayUtils.dp2px(4f)

    fun bindDataToView(currentDataModel: WeMessageModel) {
        // Views are cleared before the checks, so a disabled style or a non-group message leaves
        // the row empty.
        removeAllViews()
        if (!GameChatStyleManager.forGamePage.otherStyle.showUserTags || currentDataModel.isGroup != true) {
            return
        }
        // Tags are collected first and added at the end in order: VIP, then the level badge.
        val useTags = arrayListOf<View>()
        currentDataModel.cloudCustomDataModel?.let {
            // VIP标识
            it.sender?.let { user ->
                val vipView = UserVipTagView(context)
                vipView.setPadding(0, 0, getGap(), 0)
                vipView.userInfo = user
                useTags.add(vipView)
            }

            // Private games always use the user level tag, even when gameLevel is set. This branch
            // keeps the tag's default size, while the fallback branch below fixes it at 62x28 dp.
            if (it.isPrivateGame == true) {
                // 房间标识
                it.sender?.let { user ->
                    val levelView = UserLevelTagView(context)
                    levelView.setPadding(0, 0, getGap(), 0)
                    levelView.userInfo = user
                    useTags.add(levelView)
                }
            } else {
                val gameLevel = it.gameLevel
                if (gameLevel != null) {
                    // 游戏标识
                    val gameLevelView = GameLevelTagView(context)
                    gameLevelView.setPadding(0, 0, getGap(), 0)
                    // The game level tag gets a fixed 62x28 dp size.
                    gameLevelView.layoutParams =
                        ViewGroup.LayoutParams(ScreenUtil.dip2px(62f), ScreenUtil.dip2px(28f))
                    gameLevelView.level = gameLevel
                    useTags.add(gameLevelView)
                } else {
                    // 房间标识
                    it.sender?.let { user ->
                        val levelView = UserLevelTagView(context)
                        levelView.setPadding(0, 0, getGap(), 0)
                        levelView.layoutParams =
                            ViewGroup.LayoutParams(ScreenUtil.dip2px(62f), ScreenUtil.dip2px(28f))
                        levelView.userInfo = user
                        useTags.add(levelView)
                    }
                }
            }

            // 添加标签
            useTags.forEach { view ->
                addView(view)
            }
        }
    }
}
