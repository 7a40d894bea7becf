/*
 * Builds a game center screen in which a vertical category list drives a vertical ViewPager2 of
 * per-category game pages, with an optional recently played strip above them. Category data comes
 * from H5GameViewModel through a cached LiveData and a fresh LiveData, and both feed
 * setRecentlyView and setCategoryView. Tapping a category moves the pager, and each page change
 * moves the check mark back through changeCategoryTab, which keeps the two in step. Shared
 * EventViewModel events rebuild the recently played set when a game finishes loading or is
 * deleted.
 */
package com.fenrivel.android.game_center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.game_center.adapter.GameCategoryAdapter
import com.fenrivel.android.game_center.databinding.FragmentGameCenterBinding
import com.fenrivel.android.game_center.viewmodel.H5GameViewModel
import com.fenrivel.android.game_common.base.GameBaseFragment
import com.fenrivel.android.game_common.router.RouterCenter
import com.fenrivel.android.model_library.model.home.Content
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.model_library.model.home.GameCategoryModel
import com.fenrivel.android.model_library.model.thinkdata.GameEnterEventTd
import org.koin.androidx.viewmodel.ext.android.viewModel

open class BaseGameCenterFragment : GameBaseFragment() {

    /**
     * Only a successful fresh category response sets this, so every onResume before that logs the
     * start event and requests categories again.
     */
    var hasLoaded = false

    val binding: FragmentGameCenterBinding by FragmentViewBinding(FragmentGameCenterBinding::class.java, this)

    private val gameViewModel by viewModel<H5GameViewModel>()

    internal val gameCategoryAdapter by lazy { GameCategoryAdapter() }

    /**
     * Built once lazily, so the same callback instance is registered in initViewPage.
     */
    private val onPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                changeCategoryTab(gameCategoryAdapter,position)
            }
        }
    }

    private val fragmentStateAdapter by lazy {
        ViewpageAdapter(this)
    }

    /**
     * When false, groupBar is hidden in onViewCreated and showRecentlyStyleItemView ignores every
     * show or hide request, which leaves the strip's visibility unchanged.
     */
    open var showRecentlyStyleItemView = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (showRecentlyStyleItemView) {
            // Uses batHeight as the status bar placeholder view. The early return keeps groupBar
            // visible in this mode.
            ImmersionBar.with(this).statusBarView(binding.batHeight).transparentStatusBar().init()
            return
        }
        binding.groupBar.visibility = View.GONE
    }

    override fun setStateViewModel(): AvatalkBaseViewModel {
        return gameViewModel
    }

    override fun initView() {
        initViewPage()
        binding.categoryRecyclerView.apply {
            adapter = gameCategoryAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun lazyLoadData() {

    }

    override fun onResume() {
        super.onResume()
        if (!hasLoaded) {
            ThinkDataManager.getInstance().onEvent("gamepage_start_event")
            gameViewModel.getGameCategory()
        }
    }

    override fun initData() {

    }

    override fun resourceId(): Int {
        return -1
    }

    override fun initEvent() {
        // The position maps straight to a pager page because setCategoryView gives both adapters
        // the same list. Smooth scrolling is off, and the resulting page selection runs
        // changeCategoryTab.
        gameCategoryAdapter.setOnItemClickListener { adapter, view, position ->
            binding.gameListViewPager.setCurrentItem(position,false)
        }

        binding.recentlyStyleItemVIew.setOnClickMoreGame {
            RouterCenter.recentlyGame()
        }
    }

    /**
     * Runs on every page selection. It unchecks the old row, checks the new one and redraws both,
     * and the cast assumes the adapter holds GameCategory items. With lastClickTime 10:00:00.000
     * and a change at 10:01:00.000, the difference of 60000 posts an update, while a lastClickTime
     * of 0 posts nothing.
     */
    internal fun changeCategoryTab(adapter: BaseQuickAdapter<*, *>,position: Int) {
        val list = adapter.data as List<GameCategoryModel.GameCategory?>
        resetCheck(list,adapter)
        list[position]?.check = true
        adapter.notifyItemChanged(position)
        val lastClickTime = EventViewModel.getInstance().lastClickTime
        val curTime = System.currentTimeMillis()
        // Ask the selected category's list to refresh when the last click was at least a minute ago
        if (lastClickTime != 0L && curTime - lastClickTime >= 60000L) {
            // The category id is published to updateGameList after 500 ms on the root view's
            // handler, and it is null when the item is null.
            binding.root.postDelayed({
                EventViewModel.getInstance().updateGameList.value = list[position]?.cate_pid
            },500)
        }
    }

    /**
     * Stops at the first checked item, so it relies on at most one row being checked. The return
     * leaves resetCheck itself from inside the inline forEachIndexed.
     */
    private fun resetCheck(list: List<GameCategoryModel.GameCategory?>,adapter: BaseQuickAdapter<*, *>){
        list.forEachIndexed{ index, gameCategory ->
            if (gameCategory?.check == true) {
                gameCategory.check = false
                adapter.notifyItemChanged(index)
                return
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Renders the cached response the same way as a fresh one, but it does not set hasLoaded,
        // so onResume still fetches.
        gameViewModel.cacheGameCategoryLiveData.observe(this) {
            if (it.isSuccess) {
                val content = it.response?.recently
                setRecentlyView(content)
                val categoryDataList = it.response?.list
                setCategoryView(categoryDataList)
            }
        }
        gameViewModel.gameCategoryLiveData.observe(this) {
            if (it.isSuccess) {
                hasLoaded = true
                val content = it.response?.recently
                setRecentlyView(content)
                val categoryDataList = it.response?.list
                setCategoryView(categoryDataList)
            }
        }
        // Copies the strip's games into a LinkedHashSet made by mutableSetOf, then adds the
        // current game after them.
        EventViewModel.getInstance().gameLoadCompleteEvent.observe(this) {
            val tempSet = mutableSetOf<Game>()
            val playGame = EventViewModel.getInstance().currentGame
            binding.recentlyStyleItemVIew.dataList?.let {
                tempSet.addAll(it)
            }
            // Removing and re-adding moves an already listed current game to the end of the
            // insertion order, and the match uses Game equality.
            if (tempSet.contains(playGame)) {
                tempSet.remove(playGame)
            }
            playGame?.let { tempSet.add(it) }
            // A null current game with an empty or null strip list leads here and hides the strip.
            if (tempSet.isNullOrEmpty()) {
                showRecentlyStyleItemView(false)
                return@observe
            }
            showRecentlyStyleItemView(true)
            binding.recentlyStyleItemVIew.setTitleName(getString(R.string.recently_text))
            binding.recentlyStyleItemVIew.dataList = tempSet
            // Starts the tapped game through gamePkViewModel, passing a GameEnterEventTd built
            // from fixed strings and the game's id.
            binding.recentlyStyleItemVIew.setOnItemClickListener { itemGame ->
                gamePkViewModel.playGame(itemGame,
                    GameEnterEventTd("\u6700\u8fd1\u5728\u73a9",
                        "\u9996\u9875", itemGame?.id,
                        "\u7545\u73a9\u6e38\u620f"))
            }
        }

        // Matches the deleted game by id, removes only the first match and reassigns an edited
        // copy. A null strip list makes recently null, which also hides the strip.
        EventViewModel.getInstance().deleteForRecentlyGameEvent.observe(this) {
            val recently = binding.recentlyStyleItemVIew.dataList?.toMutableSet()
            val game: Game? = recently?.firstOrNull { game ->
                game.id == it.id
            }
            game?.let { recently.remove(it) }
            if (recently.isNullOrEmpty()) {
                showRecentlyStyleItemView(false)
                return@observe
            }
            showRecentlyStyleItemView(true)
            binding.recentlyStyleItemVIew.dataList = recently
        }
        // Clears the list before hiding. When showRecentlyStyleItemView is false, the hide is
        // skipped but the list is still emptied.
        EventViewModel.getInstance().deleteAllForRecentlyGameEvent.observe(this) {
            binding.recentlyStyleItemVIew.dataList = mutableSetOf()
            showRecentlyStyleItemView(false)
        }
    }

    private fun setRecentlyView(recently: Content?) {
        if (recently?.games.isNullOrEmpty()) {
            showRecentlyStyleItemView(false)
            return
        }
        showRecentlyStyleItemView(true)
        binding.recentlyStyleItemVIew.setTitleName(getString(R.string.recently_text))
        // The games are reversed before they become a set, so [A, B, C] shows as C, B, A.
        // Duplicates keep their first place in the reversed order, and total is passed on
        // separately as the more count.
        binding.recentlyStyleItemVIew.setDataList(recently?.games?.reversed()?.toMutableSet())
        binding.recentlyStyleItemVIew.setMoreCount(recently?.total)
        binding.recentlyStyleItemVIew.setOnItemClickListener { itemGame ->
            gamePkViewModel.playGame(itemGame,
                GameEnterEventTd("\u6700\u8fd1\u5728\u73a9",
                    "\u9996\u9875", itemGame?.id,
                    "\u7545\u73a9\u6e38\u620f"))
        }
    }

    private fun setCategoryView(categoryDataList: List<GameCategoryModel.GameCategory?>?) {
        // A null or empty list leaves the current tabs and pages in place.
        if (categoryDataList.isNullOrEmpty()) return
        // Marks the first category in the shared list as checked, so the first tab shows as
        // selected before any page callback runs.
        categoryDataList.first()?.check = true
        gameCategoryAdapter.setList(categoryDataList)
        fragmentStateAdapter.setData(categoryDataList)
    }

    private fun initViewPage(){
        binding.gameListViewPager.apply {
            // Keeps up to five pages on each side of the visible one alive. The callback is
            // registered before the adapter is set.
            offscreenPageLimit = 5
            orientation = ViewPager2.ORIENTATION_VERTICAL
            registerOnPageChangeCallback(onPageChangeCallback)
            adapter = fragmentStateAdapter
        }
    }

    private fun showRecentlyStyleItemView(show: Boolean) {
        // Every visibility change of the strip passes through this guard.
        if (!showRecentlyStyleItemView) return
        binding.recentlyStyleItemVIew.isVisible = show
    }

    /**
     * Page ids are each category's cate_pid, and a null item or null id maps to -1. getItemId and
     * containsItem use the same mapping, so after setData FragmentStateAdapter keeps the fragments
     * whose id is still in the list. createFragment marks only the final position as last, so with
     * four categories only position 3 gets true.
     */
    class ViewpageAdapter(fragment: BaseGameCenterFragment) : FragmentStateAdapter(fragment) {
            private var dataList: List<GameCategoryModel.GameCategory?>? = null
            fun setData(dataList: List<GameCategoryModel.GameCategory?>){
                this.dataList = dataList
                // Pages are keyed by category id, so a page whose category changed is made anew.
                notifyDataSetChanged()
            }
            override fun getItemCount(): Int {
                return dataList?.size ?: 0
            }
            override fun getItemId(position: Int): Long {
                return (dataList?.get(position)?.cate_pid ?: -1).toLong()
            }
            override fun containsItem(itemId: Long): Boolean {
                return dataList?.any { (it?.cate_pid ?: -1).toLong() == itemId } == true
            }
            override fun createFragment(position: Int): Fragment {
                val cateId = dataList?.get(position)?.cate_pid ?: -1
                return GameListFragment.create(cateId, position == (dataList?.size ?: 0) - 1)
            }
    }
}
