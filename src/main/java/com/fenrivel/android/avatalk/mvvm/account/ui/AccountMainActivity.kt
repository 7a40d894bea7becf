/*
 * Hosts the third-party account screens in an activity with no view model, using the
 * activity_account_main layout with dark status-bar text. The companion starter launches it from a
 * nullable context. Activity results go to the ThirdLoginManger singleton before the base
 * handling.
 */
package com.fenrivel.android.avatalk.mvvm.account.ui

import android.content.Context
import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.common.ThirdLoginManger

/**
 * 第三方账号操作相关界面
 */
class AccountMainActivity : AvatalkBaseActivity<Nothing>() {
    companion object {
        fun startToBindAccount(context: Context?) {
            context?.startActivity(Intent(context, AccountMainActivity::class.java))
        }
    }

    override fun viewModelClass() = null

    override fun initEvent() {

    }

    override fun initData() {

    }

    override fun resourceId(): Int = R.layout.activity_account_main

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The login manager is handed each result before the superclass call runs.
        ThirdLoginManger.getInstance().onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
