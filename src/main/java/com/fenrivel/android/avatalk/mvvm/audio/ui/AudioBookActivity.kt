/*
 * Hosts the audio navigation graph and picks its first screen from a routed page key. ARouter
 * fills pageKey and bookInfo. Then initView inflates navigation_audio through the container's
 * NavController, sets the start destination and installs the graph.
 */
package com.fenrivel.android.avatalk.mvvm.audio.ui

import androidx.navigation.Navigation
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.model.audio.AudioBookInfo
import com.fenrivel.android.avatalk.databinding.LayoutAudioActivityBinding

class AudioBookActivity : AvatalkBaseActivity<Nothing>() {

    companion object {
        /* 资料库 */
        const val PAGE_KEY_AUDIO_LIBRARY = "audio_library"

        /* 播放历史 */
        const val PAGE_KEY_AUDIO_HISTORY = "played_history"
    }

    private val viewBinding by ActivityViewBinding(LayoutAudioActivityBinding::class.java, this)

    override fun resourceId(): Int = R.layout.layout_audio_activity

    @JvmField
    @Autowired(name = "KEY_PAGE_KEY")
    var pageKey: String? = null

    @JvmField
    @Autowired(name = "KEY_AUDIO_BOOK_INFO")
    var bookInfo: AudioBookInfo? = null

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // Injection must run before the when below reads pageKey. Otherwise pageKey is still null
        // and the library page is always chosen.
        ARouter.getInstance().inject(this)
        val controller = Navigation.findNavController(this, R.id.container)
        val inflate = controller.navInflater
        val graph = inflate.inflate(R.navigation.navigation_audio)
        // 根据传递的 pageKey 选择起始页面
        graph.setStartDestination(
            when (pageKey) {
                PAGE_KEY_AUDIO_LIBRARY -> R.id.audio_library_fragment
                PAGE_KEY_AUDIO_HISTORY -> R.id.audio_played_history_fragment
                else -> R.id.audio_library_fragment
            }
        )
        // The start destination has to be set before this assignment, because the controller
        // navigates to the start destination when the graph is set.
        controller.graph = graph
    }

    override fun initData() {
    }

    override fun initEvent() {
    }

    override fun viewModelClass() = null
}
