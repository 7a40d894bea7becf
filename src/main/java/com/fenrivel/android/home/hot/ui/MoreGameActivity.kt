/*
 * Shows MoreGameFragment in fragment_container and hands it this activity's intent extras as its
 * arguments.
 */
package com.fenrivel.android.home.hot.ui

import android.os.Bundle
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.common.base.AvatalkBaseActivity
import com.fenrivel.android.home.R
import com.fenrivel.android.home.databinding.ActivityMoreGameBinding

class MoreGameActivity : AvatalkBaseActivity<Nothing>() {
    private val viewBinding: ActivityMoreGameBinding by ActivityViewBinding(
        ActivityMoreGameBinding::class.java, this
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
    }

    override fun initView() {
        // The tag check skips the add when the fragment manager has already restored the fragment,
        // for example after a configuration change, so only one copy is shown.
        if (supportFragmentManager.findFragmentByTag("MoreGameFragment") == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, MoreGameFragment().apply {
                    arguments = intent.extras
                }, "MoreGameFragment")
                .commit()
        }
    }

    override fun initData() {

    }

    override fun initEvent() {

    }


}
