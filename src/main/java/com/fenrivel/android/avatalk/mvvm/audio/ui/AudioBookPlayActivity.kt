/*
 * Opens the same audio navigation graph straight at the play screen and forwards the routed book
 * to it. ARouter fills bookInfo before the graph is built. setGraph then passes bookInfo as the
 * start destination's arguments under KEY_AUDIO_BOOK_INFO.
 */
package com.fenrivel.android.avatalk.mvvm.audio.ui

import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.model.audio.AudioBookInfo
import com.fenrivel.android.avatalk.databinding.LayoutAudioBookPlayActivityBinding

class AudioBookPlayActivity : AvatalkBaseActivity<Nothing>() {

    private val viewBinding by ActivityViewBinding(LayoutAudioBookPlayActivityBinding::class.java, this)

    override fun resourceId(): Int = R.layout.layout_audio_book_play_activity

    @JvmField
    @Autowired(name = "KEY_PAGE_KEY")
    var pageKey: String? = null

    @JvmField
    @Autowired(name = "KEY_AUDIO_BOOK_INFO")
    var bookInfo: AudioBookInfo? = null

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // This must come before setGraph. Otherwise the argument bundle carries a null bookInfo.
        ARouter.getInstance().inject(this)
        val controller = Navigation.findNavController(this, R.id.container)
        val inflate = controller.navInflater
        val graph = inflate.inflate(R.navigation.navigation_audio)
        graph.setStartDestination(R.id.audio_play_fragment)
        // bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold, so
        // AudioBookInfo has to be Parcelable or Serializable.
        controller.setGraph(graph, bundleOf("KEY_AUDIO_BOOK_INFO" to bookInfo))
    }

    override fun initData() {
    }

    override fun initEvent() {
    }

    override fun viewModelClass() = null
}
