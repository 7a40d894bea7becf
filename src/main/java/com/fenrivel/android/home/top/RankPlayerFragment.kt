/*
 * Shows the top players for one game, whose id comes from the fragment arguments. The initial
 * load, pull-to-refresh and user-profile update events all ask the view model for the list, and
 * each does nothing when the id is empty. The observed result ends the refresh spinner after 200
 * ms and, on success, replaces the adapter data. Load-more reports no more data at once, so the
 * list is a single page.
 */
package com.fenrivel.android.home.top

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.common.base.AvatalkBaseFragment
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.home.R
import com.fenrivel.android.home.databinding.FragmentRankPlayerBinding
import com.fenrivel.android.home.top.adapter.TopPlayersAdapter
import com.fenrivel.android.home.top.viewmodel.RankPlayerViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class RankPlayerFragment : AvatalkBaseFragment() {

    /**
     * Set in initView; initEvent and initData would throw if they ran before it.
     */
    lateinit var viewbinding: FragmentRankPlayerBinding

    // Provided through Koin.
    private val rankPlayerViewModel: RankPlayerViewModel by viewModel()

    lateinit var gameId: String

    private val mRankPlayerAdapter: TopPlayersAdapter by lazy { TopPlayersAdapter() }

    override fun resourceId(): Int {
        return R.layout.fragment_rank_player
    }

    override fun initView() {
        viewbinding = FragmentRankPlayerBinding.bind(requireView())

        // A missing argument becomes an empty string, which turns off every request below.
        gameId = arguments?.getString(ARG_KEY_GAME_ID).orEmpty()

        viewbinding.playerRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mRankPlayerAdapter
            // With no item animator, replacing the rank data redraws rows without change
            // animations.
            itemAnimator = null
        }
    }

    override fun initEvent() {
        // SmartRefreshLayout listeners.
        viewbinding.refreshLayout.apply {
            setOnRefreshListener {
                if (gameId.isNotEmpty()) {
                    rankPlayerViewModel.getTopUserList(gameId)
                }
            }
            setOnLoadMoreListener {
                // There is no paging, so any load-more gesture ends at once with the no-more-data
                // state.
                viewbinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        // Results are applied in lifecycleScope after a short delay.
        rankPlayerViewModel.topUserList.observe(this) { model ->
            lifecycleScope.launch {
                delay(200)
                // The spinner stops whether or not the request succeeded; a failure keeps the rows
                // already shown.
                viewbinding.refreshLayout.finishRefresh()
                if (model.isSuccess) {
                    mRankPlayerAdapter.setRankUsersData(model.response)
                }
            }
        }


        // Observe user profile updates
        EventViewModel.getInstance().upDateUserInfo.observe(this) {
            // Refresh data when user profile is updated
            initData()
        }
    }

    override fun initData() {
        if (gameId.isNotEmpty()) {
            rankPlayerViewModel.getTopUserList(gameId)
        }
    }

    override fun lazyLoadData() {}

    override fun setStateViewModel(): AvatalkBaseViewModel? = null

    companion object {
        private const val ARG_KEY_GAME_ID = "gameId"

        // Factory method that passes the game id as an argument.
        fun create(gameId: String): RankPlayerFragment {
            // The id is stored in arguments, so initView can read it back with the same key.
            return RankPlayerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_KEY_GAME_ID, gameId)
                }
            }
        }
    }
}
