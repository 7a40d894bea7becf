package com.fenrivel.android.home.top

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.common.base.AvatalkBaseFragment
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.home.R
import com.fenrivel.android.home.databinding.FragmentTopPlayBinding
import com.fenrivel.android.home.top.adapter.RecentPlayGamesAdapter
import com.fenrivel.android.home.top.viewmodel.RankPlayerViewModel
import com.fenrivel.android.model_library.model.home.Game
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The players page of the game home's top tab: the games the ranking covers in a row, and under
 * them one player ranking per game. Tapping a game or swiping the rankings keeps both in step.
 */
class TopPlayFragment : AvatalkBaseFragment() {

    private val rankPlayerViewModel: RankPlayerViewModel by viewModel()

    private val binding: FragmentTopPlayBinding by FragmentViewBinding(FragmentTopPlayBinding::class.java, this)

    private val gamesAdapter by lazy { RecentPlayGamesAdapter() }

    private var games: List<Game> = emptyList()

    override fun setStateViewModel(): AvatalkBaseViewModel = rankPlayerViewModel

    override fun resourceId(): Int = R.layout.fragment_top_play

    override fun initView() {
        binding.gameRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.gameRv.adapter = gamesAdapter
        binding.rankPlayerVp.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = games.size

            override fun createFragment(position: Int): Fragment = RankPlayerFragment.create(games[position].id ?: "")

            override fun getItemId(position: Int): Long = games[position].id.hashCode().toLong()

            override fun containsItem(itemId: Long): Boolean = games.any { it.id.hashCode().toLong() == itemId }
        }
    }

    override fun initEvent() {
        gamesAdapter.setOnItemClickListener { _, _, position ->
            binding.rankPlayerVp.currentItem = position
        }
        binding.rankPlayerVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                gamesAdapter.notifySelectedItemChange(position)
                binding.gameRv.smoothScrollToPosition(position)
            }
        })
    }

    override fun initObserve() {
        super.initObserve()
        rankPlayerViewModel.rankPlaysHomeData.observe(this) {
            val list = it.response?.games
            if (!it.isSuccess || list == null) return@observe
            // The cached list and the fresh one usually hold the same games; the pages are only
            // rebuilt when the games change.
            val version = list.map { game -> game.id }.hashCode().toLong()
            if (version != gamesAdapter.mDataVersion) {
                games = list
                gamesAdapter.setListAndCheckVersion(list, version)
                binding.rankPlayerVp.adapter?.notifyDataSetChanged()
                binding.rankPlayerVp.setCurrentItem(0, false)
            }
        }
    }

    override fun initData() {
        rankPlayerViewModel.getRankPlayerHome()
    }

    override fun lazyLoadData() {
    }
}
