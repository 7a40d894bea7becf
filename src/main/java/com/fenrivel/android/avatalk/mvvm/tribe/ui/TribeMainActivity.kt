/*
 * Hosts the tribe screens in one navigation graph whose start page is chosen at launch from intent
 * extras. The companion launchers write a tribe id, an audit flag and a source label. initView
 * reads them and falls back to the signed-in user's guild id when no id was passed. It logs the
 * source, then sets the graph with the matching start arguments. Activity results and back presses
 * are handed on to the fragments inside the NavHostFragment.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.user.UserInfoManager

/**
 * 部落相关
 * 1。部落搜索页
 * 2。部落详情
 * 3。部落申请
 */
class TribeMainActivity : AvatalkBaseActivity<Nothing>() {
    companion object {
        /**
         * Passes no tribe id, so the page opens on the current user's own tribe, or on search if
         * the user has none.
         */
        fun navToTribePage(context: Context?, from: String = "其他") {
            context?.apply {
                startActivity(Intent(this, TribeMainActivity::class.java).apply {
                    putExtra("From", from)
                })
            }
        }

        fun navToTribePage(context: Context?, tribeId: String, from: String = "其他") {
            context?.apply {
                startActivity(Intent(this, TribeMainActivity::class.java).apply {
                    putExtra(APP_JUMP_TRIBE_ID, tribeId)
                    putExtra("From", from)
                })
            }
        }

        /**
         * Opens the application list for the given tribe instead of its detail page.
         */
        fun navToTribeAuditPage(context: Context?, tribeId: String, from: String = "其他") {
            context?.apply {
                startActivity(Intent(this, TribeMainActivity::class.java).apply {
                    putExtra(IS_JUMP_TRIBE_AUDIT, true)
                    putExtra(APP_JUMP_TRIBE_ID, tribeId)
                    putExtra("From", from)
                })
            }
        }

        const val APP_JUMP_TRIBE_ID = "APP_JUMP_TRIBE_ID"
        const val IS_JUMP_TRIBE_AUDIT = "IS_JUMP_TRIBE_AUDIT"
    }

    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun resourceId(): Int = R.layout.activity_tribe_main

    override fun initView() {
        // An empty or missing extra counts as absent, so a blank tribeId still falls back to the
        // user's guild id.
        var tribeId = intent.getStringExtra(APP_JUMP_TRIBE_ID)
        if (TextUtils.isEmpty(tribeId)) {
            tribeId = UserInfoManager.getInstance().userInfo?.guild_id
        }
        val isAudit = intent.getBooleanExtra(IS_JUMP_TRIBE_AUDIT, false)
        val from = intent.getStringExtra("From")
        ThinkDataManager.getInstance()
            .onEvent("me_click_tribe_event", mapOf("source" to from))
        // This bundle stays empty for the search start, so that destination gets no arguments.
        var bundle: Bundle? = Bundle()

        val navController = Navigation.findNavController(this, R.id.fragmentContainer)
        val navGraph = navController.navInflater.inflate(R.navigation.navigation_tribe)
        // Example: with no extra and a user whose guild id is null, tribeId is null here, so
        // search is the start page.
        if (tribeId.isNullOrEmpty()) {
            navGraph.setStartDestination(R.id.searchTribe)
        } else {
            if (isAudit) {
                bundle?.putBoolean(IS_JUMP_TRIBE_AUDIT, true)
                // The list reads the id under the key TRIBE_ID, not APP_JUMP_TRIBE_ID.
                bundle?.putString("TRIBE_ID", tribeId)
                navGraph.setStartDestination(R.id.tribeApplyList)
            } else {
                // Replaces the prepared empty bundle with the detail page's own arguments.
                bundle = TribeDetailFragment.createBundle(tribeId, needFinish = true, is_select = true)
                navGraph.setStartDestination(R.id.tribeDetail)
            }
        }
        // setGraph navigates to the chosen start destination with bundle as its arguments, so it
        // must come after both are decided.
        navController.setGraph(navGraph, bundle)
    }

    override fun initEvent() {
    }

    override fun initData() {
    }

    /**
     * Fragments shown by NavHostFragment belong to its child manager, so results reach them only
     * by being passed down like this.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach {
            if (it is NavHostFragment) {
                it.childFragmentManager.fragments.forEach { subFragment ->
                    subFragment.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    /**
     * super is not called, so closing or popping is left to each visible fragment's onBackPressed.
     */
    override fun onBackPressed() {
        supportFragmentManager.fragments.forEach {
            if (it is NavHostFragment) {
                it.childFragmentManager.fragments.forEach { subFragment ->
                    if (subFragment is AvatalkBaseFragment) {
                        // Hidden children are skipped, so only the page on screen handles the
                        // press.
                        if (subFragment.isVisible) {
                            subFragment.onBackPressed()
                        }
                    }
                }
            }
        }

    }

    override fun getDialogPageKey(): String {
        return "TRIBE"
    }

}
