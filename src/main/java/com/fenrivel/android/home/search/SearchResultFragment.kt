/*
 * Shows search results for the keyword held in the activity-scoped SearchViewModel, which it
 * shares with the search screen. initView reads the current keyword, builds the adapter and runs a
 * first search. initEvent re-runs the search whenever the keyword LiveData emits, feeds each
 * result list into the adapter and toggles the empty view. onAttach and onDetach set isResultPage
 * on the shared model while this fragment is attached.
 */
package com.fenrivel.android.home.search

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.game_common.base.GameBaseFragment
import com.fenrivel.android.home.R
import com.fenrivel.android.home.databinding.FragmentSearchResultBinding
import com.fenrivel.android.home.search.adapter.SearchResultAdapter
import com.fenrivel.android.home.search.viewmodel.SearchResultViewModel
import com.fenrivel.android.home.search.viewmodel.SearchViewModel
import com.fenrivel.android.model_library.model.thinkdata.GameEnterEventTd
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelParameters
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.getViewModel

class SearchResultFragment : GameBaseFragment() {

    private val viewBinding by FragmentViewBinding(FragmentSearchResultBinding::class.java, this)

    private lateinit var adapter: SearchResultAdapter

    private val searchViewModel by viewModel<SearchResultViewModel>()

    /**
     * Resolved from Koin with the activity as owner, so both screens get the same instance; it is
     * lazy because requireActivity only works once the fragment is attached.
     */
    private val activityViewModel by lazy {
        getKoin().getViewModel(ViewModelParameters(SearchViewModel::class, requireActivity(), null, null))
    }

    override fun setStateViewModel(): AvatalkBaseViewModel = searchViewModel

    override fun resourceId() = R.layout.fragment_search_result

    override fun initData() {

    }

    override fun initView() {
        // A null keyword becomes "", so a search still runs with an empty keyword.
        val keyword: String = activityViewModel.searchLiveData.value ?: ""
        adapter = SearchResultAdapter(requireContext(), keyword)
        viewBinding.rvResult.adapter = adapter
        search(keyword)
    }

    override fun initEvent() {
        // Results are not paged here, so a load-more pull immediately reports that there is no
        // more data.
        viewBinding.refreshLayout.setOnLoadMoreListener {
            viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        }

        searchViewModel.getSearchResultLiveData().observe(this) { listModel ->
            val list = listModel.response?.list.orEmpty()
            adapter.setRecommend(list)
            viewBinding.emptyView.isVisible = list.isEmpty()

            // This fires on every emission, including empty result lists.
            ThinkDataManager.getInstance().tract("home_click_search_success_event")
        }

        adapter.onRecommend = {
            gamePkViewModel.playGame(
                it, GameEnterEventTd(
                    "\u641c\u7d22\u7ed3\u679c", "\u9996\u9875",
                    it.id, "\u7545\u73a9\u6e38\u620f"
                )
            )
        }

        // Any emission closes this page; if nav() is null, nothing happens.
        activityViewModel.resultBackLiveData.observe(this) {
            nav()?.popBackStack()
        }

        activityViewModel.searchLiveData.observe(this) {
            search(it)
        }
    }

    private fun search(keyword: String) = launch {
        upEmpty(keyword)
        adapter.keyword = keyword
        activityViewModel.saveHistory(keyword)
        searchViewModel.getSearchResult(keyword)
    }

    private fun upEmpty(keyword: String) {
        // The subtitle formatted with "" keeps the text before the placeholder unchanged, so its
        // first quote marks where the keyword begins. For example, 'No results for ""' gives start
        // 16, and "cat" is coloured over 16–19. With no quote, start is 0.
        val emptyString = getString(R.string.search_result_empty_subtitle, "")
        val previewString = getString(R.string.search_result_empty_subtitle, keyword)

        // The keyword is inserted right after the first quote of the subtitle; colour that range
        val start = emptyString.indexOf('"') + 1
        val previewSpannableString = SpannableString(previewString)
        previewSpannableString.setSpan(
            ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.theme_accent, context?.theme)),
            start, start + keyword.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBinding.emptyView.setSubtitle(previewSpannableString)
    }

    override fun lazyLoadData() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs after super.onAttach, so the lazy requireActivity lookup succeeds.
        activityViewModel.isResultPage = true
    }

    override fun onDetach() {
        super.onDetach()
        activityViewModel.isResultPage = false
    }

}
