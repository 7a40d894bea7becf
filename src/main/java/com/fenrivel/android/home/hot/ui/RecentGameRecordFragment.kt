/*
 * Shows a user's recently played games grouped under day headers, and lets that user clear the
 * list. initView creates the adapter and shows the clear action only when the uid argument equals
 * the signed-in user's uid. initData asks the view model for the records, and initObserve turns
 * each response into a mixed list of header strings and Game rows. After a confirmed clear,
 * deleteRecently runs, and on success the list is emptied and a shared event is posted. adapter is
 * lateinit and set in initView, so initEvent and the observers need initView to have run first.
 */
package com.fenrivel.android.home.hot.ui

import android.view.View

import java.text.SimpleDateFormat
import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.getViewModel

import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.avatalk.base.widget.calendar.utils.DateUtils
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.game_common.base.GameBaseFragment
import com.fenrivel.android.home.R
import com.fenrivel.android.home.databinding.FragmentRecentGameRecordBinding
import com.fenrivel.android.home.hot.vm.RecentGameRecordViewModel
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.model_library.model.thinkdata.GameEnterEventTd
import com.fenrivel.android.widget_library.GameConfirmDialog
import com.fenrivel.android.widget_library.adapter.GameListAdapter
import com.fenrivel.android.widget_library.adapter.decoration.GamePaddingDecoration

class RecentGameRecordFragment : GameBaseFragment() {

    private lateinit var adapter: GameListAdapter

    /**
     * Read from the "KEY_UID" argument, null if absent; used for the owner check and passed to
     * both view model requests.
     */
    private val uid: String? by lazy {
        arguments?.getString("KEY_UID")
    }

    private val viewModel: RecentGameRecordViewModel by lazy {
        getViewModel<RecentGameRecordViewModel>()
    }

    private val binding: FragmentRecentGameRecordBinding by FragmentViewBinding(
        FragmentRecentGameRecordBinding::class.java, this
    )

    /**
     * Used only for days that are neither today nor yesterday, formatted in the device's default
     * locale.
     */
    private val simpleDate: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }

    override fun resourceId(): Int {
        return R.layout.fragment_recent_game_record
    }

    override fun lazyLoadData() {
    }

    override fun initView() {
        adapter = GameListAdapter(requireContext())
        binding.rvGame.adapter = adapter
        binding.rvGame.addItemDecoration(GamePaddingDecoration())
        // INVISIBLE hides the action for other users but keeps its layout space.
        binding.actionBar.actionView.visibility = if (uid == userInfoManager().getUid()) View.VISIBLE else View.INVISIBLE
    }

    override fun initEvent() {
        binding.actionBar.onClickAction = {
            if (adapter.itemCount > 0){
                GameConfirmDialog.show(childFragmentManager, getString(R.string.recently_delete_content)).apply {
                    setOnConfirm {
                        // Qualified because inside apply the receiver is the dialog.
                        this@RecentGameRecordFragment.viewModel.deleteRecently(uid)
                    }
                }
            }
        }
        adapter.setOnClickItem { item ->
            val game = item as Game
            gamePkViewModel.playGame(game, GameEnterEventTd("最近在玩-更多", "首页", game.id, "畅玩游戏"))
        }
    }

    override fun initData() {
        viewModel.recentlyMore(uid)
    }

    override fun setStateViewModel(): AvatalkBaseViewModel {
        return viewModel
    }

    override fun initObserve() {
        super.initObserve()
        viewModel.gameLiveData.observe(this) {
            val list = mutableListOf<Any>()
            // A null response or list leaves list empty, so the adapter is cleared and the empty
            // view shown.
            val items = it?.response?.list
            if (items != null) {

                // A date header is inserted whenever the day changes between consecutive records
                var last = 0L
                for (item in items) {
                    if (!DateUtils.isSomeDay(last, item.time ?: 0L)) {
                        list.add(dateToStr(item.time?: 0L))
                        last = item.time?: 0L
                    }
                    // A record with no game adds no row, but any header it triggered stays.
                    item.game?.let { g->
                        list.add(g)
                    }
                }
            }
            adapter.setData(list)
            binding.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.deleteRecentlyLiveData.observe(this) {
            if (it.isSuccess) {
                // Clears locally instead of requesting the records again.
                adapter.clear()
                binding.emptyView.visibility = View.VISIBLE
                // Tells other observers of the shared event that the recent games were cleared.
                EventViewModel.getInstance().deleteAllForRecentlyGameEvent.postValue("top10")
            }
        }
    }

    /**
     * Today and yesterday get string resources, and any other day gets yyyy-MM-dd.
     */
    private fun dateToStr(date: Long): String {
        return when {
            DateUtils.isToday(date) -> {
                getString(R.string.recently_today)
            }
            DateUtils.isYesterday(date) -> {
                getString(R.string.recently_yesterday)
            }
            else -> {
                simpleDate.format(date)
            }
        }
    }
}
