/*
 * Shows a list of games for a collection id and title passed in the fragment arguments, and lets
 * the user start one. initData asks the view model for the games, and initObserve pushes each
 * result into the adapter. A click on a game is forwarded to the inherited gamePkViewModel
 * together with a tracking event. The adapter is lateinit and created in initView, so initEvent
 * and initObserve only work after initView has run.
 */
package com.fenrivel.android.home.hot.ui

import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.home.R
import com.fenrivel.android.home.databinding.FragmentMoreGameBinding
import com.fenrivel.android.home.hot.vm.MoreGameViewModel
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.model_library.model.thinkdata.GameEnterEventTd
import com.fenrivel.android.widget_library.adapter.GameListAdapter
import com.fenrivel.android.widget_library.adapter.decoration.GamePaddingDecoration
import com.fenrivel.android.game_common.base.GameBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreGameFragment : GameBaseFragment() {
    private val viewModel: MoreGameViewModel by viewModel()

    private val binding: FragmentMoreGameBinding by FragmentViewBinding(
        FragmentMoreGameBinding::class.java,
        this
    )

    override fun resourceId(): Int {
        return R.layout.fragment_more_game
    }

    private lateinit var adapter: GameListAdapter

    override fun initView() {
        adapter = GameListAdapter(requireContext())
        binding.rvGame.adapter = adapter
        binding.rvGame.addItemDecoration(GamePaddingDecoration())
        binding.refreshLayout.setEnableLoadMore(true)
    }

    override fun initEvent() {
        adapter.setOnClickItem {
            // Only Game items start play; any other item type in the adapter is ignored.
            if (it is Game)
               gamePkViewModel.playGame(it, GameEnterEventTd("合集", "首页",it.id,"畅玩游戏" ))
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Ends loading straight away and marks the list as complete, so the list is never
            // extended past the first result.
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun initData() {
        // A missing "pid" argument falls back to 0 and is still requested.
        viewModel.gameSetByPid(arguments?.getInt("pid") ?: 0)
        binding.actionBar.setTitle(arguments?.getString("title") ?: "")
    }

    override fun setStateViewModel(): AvatalkBaseViewModel {
        return viewModel
    }

    override fun initObserve() {
        super.initObserve()
        viewModel.gameLiveData.observe(this) {
            // A null response or list clears the adapter instead of leaving stale games.
            adapter.setData(it?.response?.list ?: emptyList())
        }
    }

    /**
     * Left empty because loading happens in initData.
     */
    override fun lazyLoadData() {}
}
