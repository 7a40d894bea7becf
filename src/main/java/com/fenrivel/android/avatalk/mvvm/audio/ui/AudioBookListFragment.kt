package com.fenrivel.android.avatalk.mvvm.audio.ui

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.databinding.FragmentAudioBookListBinding
import com.fenrivel.android.avatalk.mvvm.audio.adapter.AudioBookAdapter
import com.fenrivel.android.avatalk.mvvm.audio.viewmodel.AudioBookViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One tab of AudioLibraryFragment: the books of one category (activity/audio/books/list), page by
 * page. Each tab has its own view model, so the two tabs' answers don't mix.
 */
class AudioBookListFragment : AvatalkBaseFragment() {

    companion object {
        const val CATEGORY_ALL = "all"
        const val CATEGORY_PURCHASED = "purchased"

        fun newInstance(category: String): AudioBookListFragment =
            AudioBookListFragment().apply { arguments = bundleOf("category" to category) }
    }

    private val viewBinding: FragmentAudioBookListBinding by FragmentViewBinding(FragmentAudioBookListBinding::class.java, this)
    private val audioVm: AudioBookViewModel by viewModel()
    private val mAdapter = AudioBookAdapter()
    private var currentPage = 1

    private val category: String by lazy { arguments?.getString("category") ?: CATEGORY_ALL }

    override fun setStateViewModel(): AvatalkBaseViewModel? = null

    override fun resourceId(): Int = R.layout.fragment_audio_book_list

    override fun initView() {
        viewBinding.audioRv.layoutManager = LinearLayoutManager(context)
        viewBinding.audioRv.adapter = mAdapter
    }

    override fun initEvent() {
        viewBinding.smartRefreshLayout.setOnRefreshListener {
            audioVm.getBookList(1, category)
        }
        viewBinding.smartRefreshLayout.setOnLoadMoreListener {
            audioVm.getBookList(currentPage + 1, category)
        }
    }

    override fun initObserve() {
        super.initObserve()
        audioVm.audioBooksLiveData.observe(this) {
            viewBinding.smartRefreshLayout.finishRefresh()
            viewBinding.smartRefreshLayout.finishLoadMore(0, it.isSuccess, it.isSuccess && !(it.response?.is_more ?: false))
            if (it.isSuccess) {
                val page = it.arg0 ?: 1
                val books = it.response?.list?.filterNotNull()
                // Page 1 replaces the list (first load or refresh); later pages are appended.
                if (page <= 1) mAdapter.setData(books, category) else mAdapter.addData(books, category)
                currentPage = page
            }
        }
    }

    override fun initData() {
        audioVm.getBookList(1, category)
    }

    override fun lazyLoadData() {
    }
}
