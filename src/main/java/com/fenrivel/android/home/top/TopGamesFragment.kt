package com.fenrivel.android.home.top

import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.game_common.base.GameBaseFragment
import com.fenrivel.android.home.R
import com.fenrivel.android.home.databinding.FragmentTopGamesBinding
import com.fenrivel.android.home.top.adapter.TopGamesAdapter
import com.fenrivel.android.home.top.viewmodel.TopGamesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The games page of the game home's top tab: the ranked games (cached list first, then the fresh
 * one); tapping a game plays it. Pulling down reloads the ranking.
 */
class TopGamesFragment : GameBaseFragment() {

    private val topGamesViewModel: TopGamesViewModel by viewModel()

    private val binding: FragmentTopGamesBinding by FragmentViewBinding(FragmentTopGamesBinding::class.java, this)

    private val mAdapter by lazy { TopGamesAdapter(gamePkViewModel) }

    override fun setStateViewModel(): AvatalkBaseViewModel = topGamesViewModel

    override fun resourceId(): Int = R.layout.fragment_top_games

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setEnableLoadMore(false)
    }

    override fun initEvent() {
        binding.refreshLayout.setOnRefreshListener {
            topGamesViewModel.getTopGamesList_2()
        }
    }

    override fun initObserve() {
        super.initObserve()
        topGamesViewModel.topGamesList.observe(this) {
            binding.refreshLayout.finishRefresh()
            if (it.isSuccess) {
                mAdapter.setList(it.response?.list)
            }
        }
    }

    override fun initData() {
    }

    override fun lazyLoadData() {
        binding.refreshLayout.autoRefresh()
    }
}
