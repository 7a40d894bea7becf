/*
 * The game center screen: the base fragment with showRecentlyStyleItemView turned off.
 */
package com.fenrivel.android.game_center

/**
 * 游戏中心
 */
class GameCenterFragment: BaseGameCenterFragment() {

    override var showRecentlyStyleItemView: Boolean = false
}
