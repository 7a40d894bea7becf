/*
 * An activity that only inflates activity_hall_follow; it has no view model, since viewModelClass
 * returns null, and its init hooks are empty.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.content.Context
import android.content.Intent
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity

class HallFollowPage : AvatalkBaseActivity<Nothing>() {

    companion object {
        fun startTo(context: Context?) {
            // A null context returns early, so nothing is started.
            val intent = Intent(context ?: return, HallFollowPage::class.java)
            context?.startActivity(intent)
        }
    }

    override fun resourceId(): Int {
        return R.layout.activity_hall_follow
    }

    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initEvent() {
    }
}
