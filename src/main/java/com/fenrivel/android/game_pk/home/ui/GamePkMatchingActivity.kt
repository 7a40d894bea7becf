/*
 * Shows the matching screen by inflating its layout through a view-binding delegate and placing a
 * GamePkMatchingFragment in the nav_host_fragment container, with the launching intent's extras
 * handed over as that fragment's arguments; initView, initData and initEvent do nothing here.
 */
package com.fenrivel.android.game_pk.home.ui

import android.os.Bundle
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.common.base.AvatalkBaseActivity
import com.fenrivel.android.game_pk.R
import com.fenrivel.android.game_pk.databinding.ActivityPkMatchingBinding

/**
 * 匹配页
 */
class GamePkMatchingActivity : AvatalkBaseActivity<Nothing>() {

    private val viewBinding: ActivityPkMatchingBinding by ActivityViewBinding(
        ActivityPkMatchingBinding::class.java,
        this
    )
    private val tag = "SettingsFragment"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // After recreation the fragment manager restores the fragment under this tag, so adding
        // only when the lookup is null keeps a single copy in the container.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            GamePkMatchingFragment().let {
                it.arguments = intent.extras
                supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, it, tag)
                    .commit()
            }
        }

    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun initEvent() {

    }
}
