/*
 * Hosts a single game fragment in a screen that keeps one game activity alive at a time. On
 * creation it asks AppManager to finish the previous game activity and registers itself. initView
 * then adds GamePlaySudFragment, passing the launching intent's extras as its arguments.
 * Destroying the activity clears the shared current room id.
 */
package com.fenrivel.android.sud

import android.os.Bundle
import com.fenrivel.android.avatalk.base.activity.AppManager
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.common.base.AvatalkBaseActivity
import com.fenrivel.android.game_center.R
import com.fenrivel.android.game_center.databinding.ActivityGamePlayBinding

class GamePlayActivity : AvatalkBaseActivity<Nothing>() {

    private val viewBinding: ActivityGamePlayBinding by ActivityViewBinding(ActivityGamePlayBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppManager.get().finishLastGameActivity()
        AppManager.get().addGameActivity(this)

        setContentView(viewBinding.root)
    }

    override fun initView() {
        val tag = "GamePlaySudFragment"
        // 避免重复添加Fragment
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        // After a configuration change, the fragment manager restores the fragment on its own, so
        // this tag lookup finds it and no second copy is stacked.
        if (fragment == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, GamePlaySudFragment().apply { arguments = intent.extras }, tag).commit()
        }
    }

    override fun initData() {

    }

    override fun initEvent() {

    }

    override fun onDestroy() {
        super.onDestroy()
        EventViewModel.getInstance().currentRoomId = null
    }
}
