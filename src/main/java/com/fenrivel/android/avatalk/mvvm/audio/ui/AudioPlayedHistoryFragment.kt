package com.fenrivel.android.avatalk.mvvm.audio.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.FragmentAudioPlayedHistoryBinding
import com.fenrivel.android.avatalk.mvvm.audio.adapter.AudioBookHistoryAdapter
import com.fenrivel.android.avatalk.mvvm.audio.manager.AudioBookPlayManager
import com.fenrivel.android.avatalk.mvvm.audio.viewmodel.AudioBookViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 播放历史: the start page of navigation_audio for PAGE_KEY_AUDIO_HISTORY. The books the user played
 * (activity/audio/books/playedlist), page by page; the row of the book playing now follows the
 * player.
 */
class AudioPlayedHistoryFragment : AvatalkBaseFragment() {

    private val viewBinding: FragmentAudioPlayedHistoryBinding by FragmentViewBinding(FragmentAudioPlayedHistoryBinding::class.java, this)
    private val audioVm: AudioBookViewModel by sharedViewModel()
    private val mAdapter = AudioBookHistoryAdapter()
    private var currentPage = 1

    override fun setStateViewModel(): AvatalkBaseViewModel? = null

    override fun resourceId(): Int = R.layout.fragment_audio_played_history

    override fun initView() {
        viewBinding.tvTitle.text = ResourcesUtils.getStr(R.string.hall_audio_title_last_played)
        viewBinding.audioRv.layoutManager = LinearLayoutManager(context)
        viewBinding.audioRv.adapter = mAdapter
    }

    override fun initEvent() {
        viewBinding.icBack.clickWithTrigger {
            activity?.finish()
        }
        viewBinding.smartRefreshLayout.setOnRefreshListener {
            audioVm.getPlayedHistory(1)
        }
        viewBinding.smartRefreshLayout.setOnLoadMoreListener {
            audioVm.getPlayedHistory(currentPage + 1)
        }
    }

    override fun initObserve() {
        super.initObserve()
        audioVm.playHistoryLiveData.observe(this) {
            viewBinding.smartRefreshLayout.finishRefresh()
            viewBinding.smartRefreshLayout.finishLoadMore(0, it.isSuccess, it.isSuccess && !(it.response?.is_more ?: false))
            if (it.isSuccess) {
                val page = it.arg0 ?: 1
                if (page <= 1) mAdapter.setData(it.response?.list) else mAdapter.addData(it.response?.list)
                currentPage = page
                mAdapter.notifyPlayingItem(true)
            }
        }
        AudioBookPlayManager.AudioPlayEvent.getPlayProcessEvent().observe(this) {
            mAdapter.notifyPlayingItem()
        }
    }

    override fun initData() {
        audioVm.getPlayedHistory(1)
    }

    override fun lazyLoadData() {
    }
}
