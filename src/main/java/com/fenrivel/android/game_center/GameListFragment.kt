/*
 * Shows the games of one category, given by the arguments from create. lazyLoadData asks
 * H5GameViewModel for the list. Both its network and cache LiveData replace the adapter's items.
 * An update event for this category reloads the list, and so does a game-load-complete event once
 * a minute has passed since the last successful network load.
 */
package com.fenrivel.android.game_center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.avatalk.base.widget.SpaceItemDecoration
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.game_center.adapter.GameListAdapter
import com.fenrivel.android.game_center.databinding.FragmentGameListBinding
import com.fenrivel.android.game_center.viewmodel.H5GameViewModel
import com.fenrivel.android.game_common.base.GameBaseFragment
import com.fenrivel.android.model_library.model.home.Game
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 游戏中心
 */
class GameListFragment : GameBaseFragment() {

    private val binding: FragmentGameListBinding by FragmentViewBinding(FragmentGameListBinding::class.java, this)
    private val gameViewModel by lazy { getViewModel<H5GameViewModel>() }
    /**
     * Is -1 when the key is missing and null when there are no arguments. loadGameList skips both
     * cases.
     */
    private val pid by lazy { arguments?.getInt(KEY_CATEGORY_ID, -1) }
    private val isLastGameType by lazy { arguments?.getBoolean(KEY_IS_LAST, false) ?: false }
    override fun setStateViewModel(): AvatalkBaseViewModel? {
        return gameViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Created lazily with gamePkViewModel, so it only exists once it is first used.
     */
    private val gameListAdapter by lazy {GameListAdapter(gamePkViewModel)}

    override fun resourceId(): Int =-1

    override fun initView() {
        binding.apply {
            gameRecyclerView.apply {
                adapter = gameListAdapter
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(SpaceItemDecoration(false, true, DisplayUtils.dp2px(20f)))
            }
            // Only the last category allows pull-to-load-more.
            refreshLayout.setEnableLoadMore(isLastGameType)
        }

    }

    override fun initData() {}
    override fun initEvent() {
        // A load-more pull is closed at once as having no more data, so no further page is ever
        // fetched.
        binding.refreshLayout.setOnLoadMoreListener {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Reloads only when the event carries this fragment's own category id.
        EventViewModel.getInstance().updateGameList.observe(this){
            if(pid == it){
                loadGameList()
            }
        }
        gameViewModel.gameListByCategoryLiveData.observe(this){
            LogUtils.i("getGameListByCategory", "observe: ${it.isSuccess}")
            if (it.isSuccess) {
                // Stamped only on successful network results. The reload check below reads this
                // value.
                EventViewModel.getInstance().lastClickTime = System.currentTimeMillis()
                    setGameListView(it.response?.list)
            }}
        // Cached results fill the list without updating lastClickTime.
        gameViewModel.cacheGameListByCategoryLiveData.observe(this){
            LogUtils.i("getGameListByCategory", "cache observe: ${it.isSuccess}")
            if (it.isSuccess) {
                    setGameListView(it.response?.list)
            }}

        EventViewModel.getInstance().gameLoadCompleteEvent.observe(this){
            val lastClickTime = EventViewModel.getInstance().lastClickTime
            val currentTimeMillis = System.currentTimeMillis()
            // Zero means no network load has succeeded yet, so nothing happens. For example, a
            // load stamped at 1,000,000 ms and an event at 1,059,999 ms gives 59,999, which is
            // under 60,000, so it is skipped. An event at 1,060,000 ms or later reloads after a
            // 500 ms delay.
            if(lastClickTime!=0L && (currentTimeMillis - lastClickTime) >= 1000 * 60){
                binding.root.postDelayed(Runnable {
                    loadGameList()
                }, 500)

            }
        }
    }

    private fun loadGameList() {
        // 加载分类游戏
        if (pid != null && pid!! >= 0) {
            gameViewModel.run {
                getGameListByCategory(pid, gameListAdapter.itemCount == 0)
            }
        }
    }

    override fun lazyLoadData() {
        loadGameList()

    }

    /**
     * 设置游戏列表
     */
    private fun setGameListView(gameList: List<Game>?) {
        // A null or empty list leaves the current items in place, so an empty response never
        // clears what is shown.
        if (!gameList.isNullOrEmpty()) {
            gameListAdapter.data.clear()
            gameListAdapter.addData(gameList)
            // Set again on every non-empty update. The handler does nothing.
            gameListAdapter.setOnItemClickListener({ adapter, view, position ->
            })
        }

    }

    companion object {
        private const val KEY_CATEGORY_ID = "categoryId"
        private const val KEY_IS_LAST = "islastGameType"
        /**
         * Null arguments are stored as -1 and false, which keeps loading and load-more off.
         */
        fun create(categoryId: Int?, isLastGameType: Boolean?) = GameListFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_CATEGORY_ID, categoryId ?: -1)
                putBoolean(KEY_IS_LAST, isLastGameType ?: false)
            }
        }
    }

}
