package com.fenrivel.android.home.hot.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.game_common.base.GameBaseFragment
import com.fenrivel.android.home.R
import com.fenrivel.android.home.databinding.FragmentGameHotBinding
import com.fenrivel.android.home.hot.ui.adapter.HomeHotAdapter
import com.fenrivel.android.home.hot.vm.HomeViewModel
import com.fenrivel.android.model_library.model.home.Content
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The game home's "hot" tab: the sections of the home hot list, each drawn in the style the server
 * names (top3 list, top1 cover, top6 grid, top10 recently played); pulling down reloads it.
 */
class GameHotFragment : GameBaseFragment() {

    private val homeViewModel: HomeViewModel by viewModel()

    private val binding: FragmentGameHotBinding by FragmentViewBinding(FragmentGameHotBinding::class.java, this)

    private val mAdapter by lazy { HomeHotAdapter(gamePkViewModel) }

    companion object {
        /** Section styles and their layouts; the item view type is the style's hash code. */
        private val STYLE_LAYOUTS = linkedMapOf(
            "top3" to R.layout.view_hot_item_style1,
            "top1" to R.layout.view_hot_item_style2,
            "top6" to R.layout.view_hot_item_style3,
            "top10" to R.layout.adapter_item_hot_recently_style
        )
    }

    override fun setStateViewModel(): AvatalkBaseViewModel = homeViewModel

    override fun resourceId(): Int = R.layout.fragment_game_hot

    override fun initView() {
        mAdapter.setMultiTypeDelegate(object : BaseMultiTypeDelegate<Content>() {
            override fun getItemType(data: List<Content>, position: Int): Int = data[position].style.hashCode()
        }.apply {
            STYLE_LAYOUTS.forEach { (style, layout) -> addItemType(style.hashCode(), layout) }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setEnableLoadMore(false)
    }

    override fun initEvent() {
        binding.refreshLayout.setOnRefreshListener {
            homeViewModel.getHomeHotList()
        }
    }

    override fun initObserve() {
        super.initObserve()
        homeViewModel.homeHotLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            if (it.isSuccess) {
                mAdapter.bgUrlForListStyle = it.response?.background
                // Sections of a style this page cannot draw are left out.
                mAdapter.setList(it.response?.content?.filter { content -> content.style in STYLE_LAYOUTS })
            }
        }
    }

    override fun initData() {
    }

    override fun lazyLoadData() {
        binding.refreshLayout.autoRefresh()
    }
}
