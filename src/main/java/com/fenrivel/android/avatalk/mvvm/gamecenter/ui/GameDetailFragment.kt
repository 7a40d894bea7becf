/*
 * Shows a two-column, pull-to-refresh list of games and opens a game on tap or from the launch
 * arguments. Web-based games (Weco or Baishun) open in an H5GameDialogFragment. SUD games instead
 * start a match request through GameCenterViewModel. Game list and match results come back through
 * LiveData observers. The list observer rebuilds listData, moves the page counter on, and switches
 * between the list and the empty view. The open game dialog is kept in a field, so that the back
 * handler can close the game before leaving the screen.
 */
package com.fenrivel.android.avatalk.mvvm.gamecenter.ui

import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.divider.GridDividerItemDecoration
import com.fenrivel.android.avatalk.databinding.FragmentGameDetailBinding
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData
import com.fenrivel.android.avatalk.mvvm.gamecenter.model.GameInfoModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.ui.adapter.GameDetailListAdapter
import com.fenrivel.android.avatalk.mvvm.gamecenter.viewmodel.GameCenterViewModel
import com.fenrivel.android.avatalk.mvvm.hall.manager.GameMatchManager
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.H5GameDialogFragment
import com.fenrivel.android.avatalk.view.ToastUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 游戏列表及游戏详情Fragment
 */
class GameDetailFragment :
    AvatalkBaseFragment() {

    /**
     * Non-null once a web game has been opened; the back callback checks its visibility.
     */
    private var h5GameDialog: H5GameDialogFragment? = null
    /**
     * Stored before the match request so the result observer can pass it to GameMatchManager.
     */
    private var matchSelGameName: String? = null


    private val gameCenterViewModel: GameCenterViewModel by lazy {
        getViewModel()
    }

    override fun setStateViewModel(): AvatalkBaseViewModel {
        return gameCenterViewModel
    }

    private val binding by FragmentViewBinding(FragmentGameDetailBinding::class.java,this)

    override fun resourceId() = R.layout.fragment_game_detail

    override fun initData() {
        //加载游戏列表数据
        loadGameListData()
        //打开游戏
        openGame(arguments?.getParcelable(GameCenterActivity.GAME_DATA))
    }

    /**
     * 游戏打开
     */
    private fun openGame(gameData:Parcelable?){
        gameData?.let {
            val data = gameData as GameData
            // Web games take priority; a game flagged as none of the three types is ignored.
            if (gameData.isWecoGame || data.isBaishunGame) {
                h5GameDialog = H5GameDialogFragment(data, "", true)
                // showNow adds the dialog synchronously, so isVisible is already accurate for the
                // back handler.
                h5GameDialog!!.showNow(childFragmentManager, "H5Game")
            } else if (data.isSUDGame) {
                gameMatch(data.name, data.gameid)
            }
        }
    }

    override fun lazyLoadData() {

    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f) //状态栏字体是深色 ，不写默认为亮色
            .titleBar(binding.header.titleBar)
            .init() //必须调用方可应用以上所配置的参数
        binding.header.headerTitle.text = ResourcesUtils.getStr(R.string.game_center)

        //emptyView init
        binding.emptyView.setEmptyText(ResourcesUtils.getStr(R.string.world_topic_list_empty))
        ThinkDataManager.getInstance().onEvent(
            "join_game_list_event", mapOf("source" to "首页")
        )
        // OnBackPressedDispatcher calls the most recently added enabled callback first. So if
        // initEvent runs after this, its callback handles Back instead of this one.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        })
        //刷新布局初始化
        initRefreshLayout()
        //初始化Adapter
        initAdapter()
    }

    override fun initEvent() {
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back first closes a visible game dialog, and finishes the activity only when no
                // game is showing.
                if (h5GameDialog?.isVisible == true) {
                    // 游戏弹窗显示时先关闭游戏
                    h5GameDialog?.closeGame(true)
                } else {
                    activity?.finish()
                }
            }
        })
        // 返回
        binding.header.headerLeft.clickWithTrigger {
            activity?.finish()
        }
    }

    /**
     * On the first page this field is replaced by the response's own list, so later addAll calls
     * grow that list.
     */
    private var listData: ArrayList<GameInfoModel> = arrayListOf()

    /**
     * A value of 1 makes the next response replace the list. The counter is incremented after each
     * response that carries a non-null list.
     */
    private var currentPage = 1

    private val adapter by lazy {
        GameDetailListAdapter()
    }

    private fun initAdapter() {
        // Two columns; the divider gives 12dp transparent gaps and a 16dp bottom margin.
        binding.recycler.layoutManager = GridLayoutManager(context, 2)
        val divider = GridDividerItemDecoration(
            DisplayUtils.dp2px(12f), ResourcesUtils.getColor(R.color.transparent)
        )
        divider.setBottomMargin(DisplayUtils.dp2px(16f))
        binding.recycler.addItemDecoration(
            divider
        )
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as GameInfoModel
            // Maps the list item to GameData. A null source, gameid, web URL or app id becomes an
            // empty string.
            val model = GameData(item.source?:"",item.name,item.name_ar,item.gameid?:"",item.weco_game_full_url?:"",item.weco_game_app_id?:"",item.zip_version,item.zip_url,item.zip_md5)
            openGame(model)
        }
        binding.recycler.adapter = adapter
    }

    /**
     * 游戏匹配
     */
    private fun gameMatch(gameName: String, gameId: String) {
        // Dismissed in the gameRandomMatchByIdLiveData observer on both success and failure.
        showProgressDialog()
        matchSelGameName = gameName
        gameCenterViewModel.startGameMatch(gameId, gameName, "游戏列表页")
    }

    /**
     * 初始化刷新控件状态
     */
    private fun initRefreshLayout() {
        binding.refreshLayout.setEnableRefresh(true) //启用刷新
        binding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            loadGameListData()
        } //刷新监听
        binding.refreshLayout.setEnableLoadMore(true) //启用加载
        binding.refreshLayout.setOnLoadMoreListener {
            // Load-more resets the page to 1 just like refresh, and getGameList takes no page
            // argument, so the next response replaces the list.
            currentPage = 1
            loadGameListData()
        } //加载监听
    }

    private fun loadGameListData() {
        gameCenterViewModel.getGameList()
    }

    override fun initObserve() {
        gameCenterViewModel.gameRandomMatchByIdLiveData.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess) {
                GameMatchManager.get().gameMatchHttpRequestSuccess(
                    matchSelGameName, it.response?.info
                )
            } else {
                context?.let { c ->
                    ToastUtils.showTop(
                        c, it.showError ?: ""
                    )
                }
            }
        }
        gameCenterViewModel.gameListLiveData.observe(this) {
            if (it.isSuccess) {
                it.response?.let { gameListModel ->
                    if (gameListModel.is_more > 0) {
                        binding.refreshLayout.resetNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    // Example: with currentPage 1 and a 10-item response, listData becomes that
                    // list and currentPage becomes 2. The next response with currentPage 2 would
                    // then append to it.
                    if (currentPage == 1) {
                        listData.clear()
                    }
                    gameListModel.list?.let { list ->
                        if (currentPage == 1) {
                            listData = list
                        } else {
                            listData.addAll(list)
                        }
                        currentPage++
                    }
                    // Runs even when the response list is null, so the adapter gets the cleared
                    // list on page 1.
                    adapter.setList(listData)
                }
            } else {
                listData.clear()
                // A failure shows a toast only if the result carries a message.
                it.showError?.let { msg ->
                    ToastUtil.showToast(msg)
                }
            }
            // Runs after both success and failure, so the refresh and load-more indicators always
            // stop.
            setEmptyLayout()
        }
    }

    /**
     * 设置刷新空布局显示
     */
    private fun setEmptyLayout() {
        // Both are finished, because either a refresh or a load-more may have triggered the load.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        adapter.run {
            // Decided by what the adapter holds, not by listData.
            if (itemCount > 0) {
                binding.recycler.visibility = View.VISIBLE
                binding.emptyViewLayout.visibility = View.GONE
            } else {
                binding.recycler.visibility = View.GONE
                binding.emptyViewLayout.visibility = View.VISIBLE
            }
        }
    }

}
