/*
 * Opens a screen that shows either the game list or a single game, chosen by a boolean extra on
 * the launching Intent. The companion's launch helpers set that flag and may attach a GameData
 * under GAME_DATA. initView reads the flag, picks the start destination of the navigation graph,
 * and passes GAME_DATA on to it as the start arguments. When the list was the starting screen, a
 * timed analytics event is started in initView and sent in onDestroy.
 */
package com.fenrivel.android.avatalk.mvvm.gamecenter.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.Navigation
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData
import com.fenrivel.android.avatalk.base.utils.ui.StatusBarUtil

class GameCenterActivity : AvatalkBaseActivity<Nothing>() {

    companion object {

        const val GAME_DATA = "GAME_DATA"
        /**
         * Kept private, so a caller can only set it through the launch helpers below.
         */
        private const val IS_GAME_CENTER = "IS_GAME_CENTER"
        /**
         * 跳转游戏中心
         */
        fun navToLoginPage(context: Context?) {
            context?.run {
                val intent = Intent(this, GameCenterActivity::class.java).apply {
                    // true makes GameListFragment the start destination in initView.
                    putExtra(IS_GAME_CENTER, true)
                }
                startActivity(intent)
            }
        }

        /**
         * 跳转游戏
         */
        fun navToGameDetailPage(context: Context?) {
            context?.run {
                val intent = Intent(this, GameCenterActivity::class.java).apply {
                    putExtra(IS_GAME_CENTER, false)
                }
                startActivity(intent)
            }

        }

        /**
         * 跳转游戏
         */
        fun navToGameDetailPage(context: Context?, gameData: GameData?) {
            context?.run {
                val intent = Intent(this, GameCenterActivity::class.java).apply {
                    putExtra(IS_GAME_CENTER, false)
                    // The cast picks the Parcelable overload of putExtra; a null gameData is
                    // stored as a null extra.
                    putExtra(GAME_DATA, gameData as Parcelable?)
                }
                startActivity(intent)
            }
        }
    }

    /**
     * Set from the Intent in initView and read again in onDestroy, so both analytics calls see the
     * same value.
     */
    var isGoGameCenter = true

    override fun resourceId() = R.layout.activity_game_center

    override fun initView() {
        //设置 白底 黑字
        StatusBarUtil.setLightMode(this)
        ImmersionBar.with(this)
            .statusBarDarkFont(true) //状态栏字体是深色 ，不写默认为亮色
            .navigationBarColor(R.color.white)
            .init() //必须调用方可应用以上所配置的参数

        // Defaults to true, so an Intent without the flag opens the list.
        isGoGameCenter = intent.getBooleanExtra(IS_GAME_CENTER, true)
        if(isGoGameCenter){
            // Paired with the onEvent call of the same name in onDestroy; both run only for the
            // list screen.
            ThinkDataManager.getInstance().onTimeEvent("third_game_out_event")
        }
        //使用Navigation方式加载Fragment
        val startDestinationId: Int =
            if (isGoGameCenter) R.id.GameListFragment else R.id.GameDetailFragment

        val args = Bundle()
        // If the Intent has no GAME_DATA, the bundle holds null under that key, and the detail
        // fragment then opens no game.
        args.putParcelable(GAME_DATA, intent.getParcelableExtra(GAME_DATA))


        val navController = Navigation.findNavController(this, R.id.navigate_game_center)
        val navInflater = navController.navInflater
        val inflate = navInflater.inflate(R.navigation.navigation_game_center)
        // The start destination must be set before setGraph, because setGraph navigates to the
        // graph's start destination with args straight away.
        inflate.setStartDestination(startDestinationId)
        navController.setGraph(inflate, args)
    }

    override fun viewModelClass(): Nothing? = null

    override fun initData() {

    }

    override fun initEvent() {

    }

    override fun onDestroy() {
        if(isGoGameCenter){
            ThinkDataManager.getInstance().onEvent("third_game_out_event")
        }
        super.onDestroy()
    }
}
