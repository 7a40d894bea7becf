/*
 * Shows the game centre list and turns view model output into UI actions. The Koin-provided
 * GameCenterViewModel is bound to the layout, and its LiveData results drive the refresh layout's
 * state, snackbars, a download-confirm dialog and the opening of H5 games in WebViewActivity.
 * App-wide download-progress and unzip events are matched to rows by gameid. An inGame flag, set
 * when a game opens and cleared in onResume, keeps a game from opening twice before the user comes
 * back.
 */
package com.fenrivel.android.avatalk.mvvm.gamecenter.ui

import android.os.Bundle
import android.view.View
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.binding.databind.FragmentDataBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentLayoutGameListBinding
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.viewmodel.GameCenterViewModel
import com.fenrivel.android.avatalk.mvvm.h5.H5Manager
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity
import com.fenrivel.android.avatalk.utils.DialogUtils
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

class GameListFragment : AvatalkBaseFragment() {

    /**
     * Resolved through Koin on first access; the same instance is used by the binding, all
     * observers and setStateViewModel.
     */
    private val gameCenterViewModel by lazy { getViewModel(GameCenterViewModel::class) }

    companion object {
        /**
         * The arguments Bundle stays empty; nothing in this fragment reads it.
         */
        fun newInstance(): GameListFragment {
            val args = Bundle()
            val fragment = GameListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val binding by FragmentDataBinding(FragmentLayoutGameListBinding::class.java, this)

    override fun setStateViewModel(): AvatalkBaseViewModel {
        return gameCenterViewModel
    }


    override fun resourceId(): Int {
        return R.layout.fragment_layout_game_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super so layout expressions can reach the view model.
        binding.vm = gameCenterViewModel
    }

    override fun initData() {
    }

    override fun initView() {
        binding.clContent.run {
            setBackgroundResource(R.drawable.bg_game_center)
        }
    }

    override fun initObserve() {
        // On success, refresh is closed and load-more is set from is_more. On failure, the error
        // is shown and load-more is turned off until a later success with non-zero is_more calls
        // resetNoMoreData.
        gameCenterViewModel.getGames.observe(this, {
            if (it.isSuccess) {
                binding.smartRefreshLayout.run {
                    finishRefresh()
                    // A response whose is_more is non-zero leaves load-more enabled; a value of 0,
                    // or a null response, marks the list as having no more data.
                    if ((it.response?.is_more ?: 0) != 0) {
                        finishLoadMore()
                        resetNoMoreData()
                    } else {
                        finishLoadMoreWithNoMoreData()
                    }
                }
                // A null or empty list skips phraseGameData, so the rows already held in gamesData
                // stay as they were. isRefresh is passed on with the list.
                if (!it.response?.list.isNullOrEmpty()) {
                    gameCenterViewModel.phraseGameData(it.response?.list, it.isRefresh)
                }
            } else {
                ToastUtil.showSnackShortMessage(binding.rvGameList, it.showError)
                binding.smartRefreshLayout.run {
                    finishRefresh()
                    finishLoadMoreWithNoMoreData()
                }
            }
        })

        gameCenterViewModel.startGame.observe(this, {
            it?.run {
                openH5Game(H5Manager.getH5Url(gameid), name)
            }
        })

        gameCenterViewModel.downLoadLiveData.observe(this, {
            it?.run {
                // Uses the application context from BaseApp rather than this fragment's context.
                H5Manager.downLoadH5Page(BaseApp.context, gameid, zip_version, zip_url, name)
            }
        })

        WecoEventViewModel.getInstance().downLoadProgressEvent.observe(this, {
            // Events are matched by tag against gameid. Only a matching row's progress field is
            // set.
            gameCenterViewModel.gamesData.forEachIndexed { index, gameData ->
                if (gameData.gameid == it.tag) {
                    gameData.downloadStateModel?.run {
                        this.get()?.progress?.set(it.progress)
                    }
                }
                // every row is refreshed, not only the one that matched
                binding.rvGameList.adapter?.notifyItemChanged(index)
            }
        })

        WecoEventViewModel.getInstance().unZipEvent.observe(this, {
            it?.let {
                gameCenterViewModel.gamesData.forEach { game ->
                    if (game.gameid == it) {
                        // The name comes from mCurrentGameData, not from the matched row. If
                        // several rows share the gameid, the inGame guard lets only the first open
                        // go through.
                        openH5Game(H5Manager.getH5Url(it), gameCenterViewModel.mCurrentGameData?.name)
                    }
                }
            }
        })
        gameCenterViewModel.isWifiStatus.observe(this, {
            if (it) {
                // Fallback text is the tip formatted with an empty size. It is used when zip_size
                // is null or empty.
                val size = ResourcesUtils.getString(R.string.game_center_wifi_tip, "")
                val message = if (gameCenterViewModel.mCurrentGameData?.zip_size?.isNotEmpty() == true) ResourcesUtils.getString(R.string.game_center_wifi_tip, gameCenterViewModel.mCurrentGameData?.zip_size) else size
                DialogUtils.showCommonDialog(context, message, ResourcesUtils.getString(R.string.confirm), View.OnClickListener {
                    // Confirming starts the download for mCurrentGameData. The dialog is shown
                    // only when isWifiStatus emits true.
                    gameCenterViewModel.downloadFile(gameCenterViewModel.mCurrentGameData)
                })
            }
        })
        gameCenterViewModel.netWorkEnable.observe(this, {
            if (!it) {
                ToastUtil.showSnackLongMessage(binding.root, ResourcesUtils.getString(R.string.game_center_network_disable_tip))
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Returning to this screen, for example after WebViewActivity closes, lets the next
        // openH5Game call go through again.
        gameCenterViewModel.inGame = false
    }

    private fun openH5Game(url: String, gameName: String?) {
        // The check and the set of inGame run on the main thread in order, so a second call before
        // onResume does nothing.
        if (!gameCenterViewModel.inGame) {
            WebViewActivity.startUrl(context, url, true, "游戏")
            gameCenterViewModel.inGame = true
            gameCenterViewModel.onItemClickEvent(gameName)
        }
    }

    override fun initEvent() {
        binding.btnClose.clickWithTrigger {
            // Finishes the host activity, not just this fragment.
            activity?.finish()
        }
        binding.smartRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh requests the list again through getGameListData. Pull-up asks for
            // more rows through getMoreGameListData.
            gameCenterViewModel.getGameListData()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            gameCenterViewModel.getMoreGameListData()
        }
    }

    override fun lazyLoadData() {
        // The first list request is made from here, not from initData, which is empty.
        gameCenterViewModel.getGameListData()
    }
}
