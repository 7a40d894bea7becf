/*
 * Hosts RecentGameRecordFragment and tells it whose records to show. The uid comes from the
 * "KEY_UID" intent extra, or from the signed-in user when there is no extra. It is handed to the
 * fragment under the same key.
 */
package com.fenrivel.android.home.hot.ui

import android.os.Bundle
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.common.base.AvatalkBaseActivity
import com.fenrivel.android.home.R
import com.fenrivel.android.home.databinding.ActivityRecentGameRecordBinding

class RecentGameRecordActivity : AvatalkBaseActivity<Nothing>() {

    // viewBinding
    private val viewBinding: ActivityRecentGameRecordBinding
            by ActivityViewBinding(ActivityRecentGameRecordBinding::class.java, this)

    /**
     * Starts as the signed-in user's uid and is replaced in intentData.
     */
    private var uid: String? = userInfoManager().getUid()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

    }

    override fun intentData() {
        super.intentData()
        // The fragment gets the value uid holds when initView runs, so intentData must run before
        // initView for the extra to take effect.
        uid = intent.getStringExtra("KEY_UID") ?: userInfoManager().getUid()
    }

    override fun initView() {
        // 添加 RecentGameRecordFragment
        if (supportFragmentManager.findFragmentByTag("RecentGameRecordFragment") == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, RecentGameRecordFragment().apply {
                    arguments = Bundle().apply {
                        putString("KEY_UID", uid)
                    }
                }, "RecentGameRecordFragment")
                .commit()
        }
    }

    override fun initData() {

    }

    override fun initEvent() {

    }
}
