/*
 * Hosts the login navigation graph and chooses its start destination at runtime. If the
 * select-avatar extra is set, it starts at avatar selection. Otherwise it starts at the
 * cached-user screen when the cache_user preferences hold saved info, or at the new-login screen
 * when they do not. Activity results go to ThirdLoginManger before the base class handles them.
 */
package com.fenrivel.android.avatalk.mvvm.login.ui

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.common.ThirdLoginManger
import com.fenrivel.android.avatalk.model.CacheUserInfo

class NewLoginActivity : AvatalkBaseActivity<Nothing>() {

    companion object {

        const val INTENT_SELECT_AVATAR = "select_avatar"

        fun navToLoginPage(context: Context?) {
            context?.apply {
                val intent = Intent(this, NewLoginActivity::class.java).apply {
                    // CLEAR_TASK together with NEW_TASK clears the existing task so login becomes
                    // its only activity. NEW_TASK also allows starting it from a non-activity
                    // context.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent)
            }
        }
        /**
         * Started from a fragment for a result without task flags, so it stacks on the current
         * task and the result returns to that fragment.
         */
        fun navToSelectAvatar(context: Fragment?,requestCode: Int){
            context?.apply {
                val intent = Intent(activity, NewLoginActivity::class.java).apply {
                    putExtra(INTENT_SELECT_AVATAR,true)
                }
                this.startActivityForResult(intent,requestCode)
            }
        }


    }

    override fun needReLoginIM(): Boolean {
        return false
    }

    override fun resourceId(): Int {
        return R.layout.activity_new_login
    }

    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun initView() {


        ImmersionBar.with(this).transparentStatusBar()
            .autoStatusBarDarkModeEnable(true).init()
    }

    override fun initData() {

    }

    override fun initEvent() {
        // The avatar path passes the intent extras as start arguments and returns early, so the
        // cached-user check is skipped.
        if(intent.getBooleanExtra(INTENT_SELECT_AVATAR,false)){
            val controller = Navigation.findNavController(this, R.id.container)
            val inflater = controller.navInflater
            val graph = inflater.inflate(R.navigation.navigation_new_login)
            graph.setStartDestination(R.id.selectAvatarFragment)
            controller.setGraph(graph, this@NewLoginActivity.intent.extras)
            return
        }
        val cacheUserInfo = SPUtils.getInstance("cache_user")
            .get("user_cache_info", CacheUserInfo::class.java)

        // Without saved cache info, it opens the normal login screen.
        val graphId = if (cacheUserInfo == null) {
            R.id.NewLoginFragment
        } else {
            R.id.cacheUserLoginFragment
        }

        val controller = Navigation.findNavController(this, R.id.container)
        val inflater = controller.navInflater
        val graph = inflater.inflate(R.navigation.navigation_new_login)
        graph.setStartDestination(graphId)
        // Unlike the avatar path, no intent extras are passed as arguments here.
        controller.graph = graph
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The third-party login manager sees every result before the base activity does.
        ThirdLoginManger.getInstance().onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit animation applies: no enter animation and a
        // slide-out to the bottom.
        overridePendingTransition(0, R.anim.anim_bottom_out)
    }
}
