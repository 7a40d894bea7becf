/*
 * Shows the signed-in user's event list on its own screen, with no view model. initView styles the
 * status bar and sets the header title. initEvent wires the back button and puts one
 * SubActivityEventFragment, built from only the current user's uid, into R.id.fragment_container.
 */
package com.fenrivel.android.avatalk.mvvm.activityevent.ui

import android.content.Context
import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.ActivityActivityEventAllBinding
import com.fenrivel.android.avatalk.user.UserInfoManager

/**
 * 空间活动宣发
 */
class ActivityEventAllActivity : AvatalkBaseActivity<Nothing>() {

    private val binding: ActivityActivityEventAllBinding by ActivityViewBinding(
        ActivityActivityEventAllBinding::class.java,
        this
    )

    override fun viewModelClass(): Nothing? = null

    override fun initData() {}

    override fun resourceId(): Int = R.layout.activity_activity_event_all

    override fun initView() {
        // The status bar gets dark icons on white, and titleBarMarginTop pushes the title bar down
        // so it sits below the status bar rather than under it.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .titleBarMarginTop(binding.header.titleBar)
            .init()
        binding.header.headerTitle.text = ResourcesUtils.getString(R.string.home_tab_event)
    }

    override fun initEvent() {
        binding.header.headerLeft.clickWithTrigger { onBackPressed() }
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved, at the cost of the transaction possibly not being restored.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                SubActivityEventFragment(uid = UserInfoManager.getInstance().uid)
            )
            .commitAllowingStateLoss()
    }

    companion object {
        private const val INTENT_FROM = "from"

        /**
         * Does nothing when context is null; otherwise the source label rides along under the
         * "from" extra.
         */
        fun start(context: Context?, source: String = "其他") {
            context?.startActivity(
                Intent(
                    context, ActivityEventAllActivity::class.java
                ).putExtra(INTENT_FROM, source)
            )
        }
    }
}
