/*
 * Serves one activity for both the signed-in user's own profile and other users' profiles, picking
 * the navigation fragment to start from the intent extras. The companion helpers pack uid, edit
 * flag, tab choice and scene into the intent. initData reads them back, closes the activity when
 * the uid is missing, and inflates the navigation graph with a chosen start destination and an
 * argument bundle. initView starts a timed analytics event and onDestroy reports it under the same
 * name. Activity results are relayed to the fragments inside the nav host.
 */
package com.fenrivel.android.avatalk.mvvm.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.user.UserInfoManager

/**
 * 我的和个人页都走了同个Activity
 * 会在Navigation根据不同的页面布局，自适应的显示
 */
class UserInfoPage : AvatalkBaseActivity<Nothing>() {
    /**
     * The same keys serve as intent extras and as fragment argument keys, since initData copies
     * the values into the graph's arguments under identical names.
     */
    companion object {
        /**
         * 用户编辑页tab选中标识 MOMENT: 我的动态
         */
        const val MOMENT_SELECT = "moment"
        /**
         * 用户编辑页tab选中标识 PROFILE: 我的资料
         */
        const val PROFILE_SELECT = "profile"

        /**
         * 用户标识
         */
        const val UID_FLAG = "uid_flag"
        /**
         * 编辑态标识
         */
        const val EDITABLE_FLAG = "edit_able_flag"
        /**
         * 进入此页的tab选中标识
         */
        const val TAB_SELECT_FLAG = "tab_select"
        /**
         * 直接进入编辑资料页标识
         */
        const val TO_EDIT_FLAG = "TO_EDIT_FLAG"
        /**
         * 来源标识 FROM_SCENE
         */
        const val FROM_SCENE = "from_scene"

        /**
         * 跳转到用户资料页
         * @param uid 要展示的用户id
         * @param tabSelect 当需要选中profile页面下的动态tab时，传moment，默认选中资料tab
         * @param from_scene 页面来源
         */
        fun navToUserInfoPage(
            context: Context?,
            uid: String?,
            editAble: Boolean = false,
            tabSelect: String? = PROFILE_SELECT,
            from_scene: String? = "其他",
        ) {
            // A null context starts nothing. The target screen is chosen later, in initData, from
            // these extras.
            context?.run {
                val intent = Intent(this, UserInfoPage::class.java)
                intent.putExtra(UID_FLAG, uid)
                intent.putExtra(EDITABLE_FLAG, editAble)
                intent.putExtra(TAB_SELECT_FLAG, tabSelect)
                intent.putExtra(FROM_SCENE, from_scene)
                startActivity(intent)
            }
        }

        fun navToUserInfoWithMomentSelect(){
        }

        /**
         * 跳转到我的资料编辑页面
         */
        fun navToUserInfoEditPage(context: Context?, from_scene: String? = "其他") {
            context?.run {
                val intent = Intent(this, UserInfoPage::class.java)
                // The uid always comes from UserInfoManager, so this opens the current user's
                // page. TO_EDIT_FLAG then sends initData into its first branch, ahead of the
                // isMySelf check.
                intent.putExtra(UID_FLAG, UserInfoManager.getInstance().uid)
                intent.putExtra(TO_EDIT_FLAG, true)
                intent.putExtra(EDITABLE_FLAG, true)
                intent.putExtra(TAB_SELECT_FLAG, PROFILE_SELECT)
                intent.putExtra(FROM_SCENE, from_scene)
                startActivity(intent)
            }
        }
    }

    override fun initEvent() {
    }

    override fun initView() {
        ImmersionBar.with(this).navigationBarColor(R.color.white)
        // Starts the timer that onDestroy closes by firing the event with the same name.
        ThinkDataManager.getInstance().onTimeEvent("homepage_standing_times_event")
    }

    override fun viewModelClass(): Class<Nothing>? {
        return null
    }

    override fun resourceId(): Int {
        return R.layout.activity_user_info
    }

    override fun initData() {
        val uid = intent.getStringExtra(UID_FLAG)
        intent.getBooleanExtra(EDITABLE_FLAG, false)
        val tabSelectFlag = intent.getStringExtra(TAB_SELECT_FLAG)
        val fromScene = intent.getStringExtra(FROM_SCENE)
        val toEditInfo = intent.getBooleanExtra(TO_EDIT_FLAG, false)

        // A null or empty uid finishes the activity before any nav graph is inflated or set, and
        // the return skips that work.
        if (uid.isNullOrEmpty()) {
            finish()
            return
        }

        val args = Bundle()
        // The tab choice is added in every branch, even when it is null.
        args.putString(TAB_SELECT_FLAG, tabSelectFlag)

        val controller = Navigation.findNavController(this, R.id.container)
        val graph = controller.navInflater.inflate(R.navigation.navigation_mine)
        // Branch order decides the screen. An explicit edit request wins. Otherwise, a uid equal
        // to the current user opens mineInfoFragment as editable but without TO_EDIT_FLAG. Any
        // other uid opens otherInfoFragment. Example: another user's uid with no edit flag puts
        // UID_FLAG and FROM_SCENE into args. Only that branch passes the uid on.
        if (toEditInfo) {
            args.putBoolean(EDITABLE_FLAG, true)
            args.putString(FROM_SCENE, fromScene)
            args.putBoolean(TO_EDIT_FLAG, true)
            // The start destination must be chosen before setGraph, which applies the graph and args
            // once.
            graph.setStartDestination(R.id.mineInfoFragment)
        } else if (UserInfoManager.getInstance().isMySelf(uid)) {
            args.putBoolean(EDITABLE_FLAG, true)
            args.putString(FROM_SCENE, fromScene)
            graph.setStartDestination(R.id.mineInfoFragment)
        } else {
            args.putString(UID_FLAG, uid)
            args.putString(FROM_SCENE, fromScene)
            graph.setStartDestination(R.id.otherInfoFragment)
        }
        controller.setGraph(graph, args)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only fragments one level inside a NavHostFragment receive the result. Fragments outside
        // the nav host, or nested deeper, are not reached by this loop.
        supportFragmentManager?.fragments?.takeIf { it.size > 0 }?.forEach { fragment ->
            (fragment as? NavHostFragment)?.let { navHostFragment ->
                navHostFragment.childFragmentManager.fragments?.forEach {
                    it.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    override fun onDestroy() {
        // Fires the event whose timer initView started, so the reported duration spans the
        // activity's life.
        ThinkDataManager.getInstance().onEvent("homepage_standing_times_event")
        super.onDestroy()
    }
}
