/*
 * Keeps the home screen's per-tab state and asks HomeRepository to load it, passing each request
 * the page number, this view model and the LiveData holders the repository fills in. Page counters
 * and has-more flags are public vars for callers to manage; the fetch methods read newPartyPage
 * and audioBookPage but never change them. From construction until onCleared the instance is
 * subscribed on EventBus, and it turns hall updates, match-time configs and calendar sign-up
 * events into LiveData values on the main thread.
 */
package com.fenrivel.android.avatalk.mvvm.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.model.audio.AudioBooksListResp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.event.CalendarSetEvent
import com.fenrivel.android.avatalk.event.MessageEvent
import com.fenrivel.android.avatalk.model.config.HomeTabConfig
import com.fenrivel.android.avatalk.model.home.HomeRecommendFriendModel
import com.fenrivel.android.avatalk.model.home.HomeUserListModel
import com.fenrivel.android.avatalk.model.message.HomeHallUpdate
import com.fenrivel.android.avatalk.mvvm.gamecenter.model.GameListModel
import com.fenrivel.android.avatalk.mvvm.home.domain.HomeRepository
import com.fenrivel.android.avatalk.mvvm.home.model.HallItemModel
import com.fenrivel.android.avatalk.mvvm.home.model.HomeHallModel
import com.fenrivel.android.avatalk.user.UserInfoManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VHomeViewModel(val repository: HomeRepository) : AvatalkBaseViewModel() {

    companion object {
        const val THEME_NAME_SUD_GAME = "sud_game"

        const val TAB_PARTY = "party"
        const val TAB_EVENT = "event"
        const val TAB_GAME = "game"
        const val TAB_AUDIO = "audio"
        const val TAB_USER = "user"
    }
    /**
     * Receives every page of hall data, and its current value also decides whether page 1 may read
     * the cache.
     */
    val newVhomeHallDataObserve = UnPeekLiveData<ListModel<HomeHallModel>>()
    /**
     * Handed to the repository only for page 1 requests.
     */
    val cacheNewVhomeHallDataObserve = UnPeekLiveData<ListModel<HomeHallModel>>()
    /**
     * Written only by EventBus code 65 carrying a HomeHallUpdate.
     */
    private val _getNewHallListUpdateObserve = MutableLiveData<List<HallItemModel>>()
    val getNewHallListUpdateObserve: LiveData<List<HallItemModel>> get() = _getNewHallListUpdateObserve
    var isStick = false
    val gameListLiveData = UnPeekLiveData<ListModel<GameListModel>>()
    val audioBookRespLiveData = UnPeekLiveData<ListModel<AudioBooksListResp>>()
    val titleLoading = UnPeekLiveData<Boolean>()
    val showDialogLoading = UnPeekLiveData<Boolean>()
    var onEventLoadMoreCallback: (() -> Unit)? = null
    var friendRecommendInfo = UnPeekLiveData<ListModel<HomeRecommendFriendModel>>() //交友

    val mainUserListObserver = UnPeekLiveData<ListModel<HomeUserListModel>>()
    /**
     * Set by EventBus code 9 after the new count has been stored in UserInfoManager.
     */
    private val _getMatchTimesObserve = MutableLiveData<Int>()
    private val _getSignUpSuccessObserve = MutableLiveData<CalendarSetEvent>()

    var readCacheData: Boolean? = false
    var status: String? = ""
    var audioBookHasMore = false
    /**
     * Starts on the party tab.
     */
    var mCurrentTab = TAB_PARTY
    var audioBookPage = 1
    var userPage = 1
    /**
     * While this stays at 1, getHomeIndexData takes the cache-aware branch.
     */
    var newPartyPage = 1
    var eventPage = 1
    var userHasMore = false

    init {
        // Must stay paired with the unregister in onCleared, because EventBus throws if the same
        // subscriber is registered twice.
        EventBus.getDefault().register(this)
    }

    /**
     * 获取主页数据
     * @param theme_name 产品线名称 游戏：sud_game
     */
    fun getHomeIndexData(theme_name: String? = null) {
        // Only page 1 passes the cache observer, and reads the cache only while nothing has been
        // delivered yet; later pages never read the cache.
        if (newPartyPage == 1) {
            // The positional false is showLoading and the last argument is readCacheData. On the
            // first call the value is null, so the cache is read; after a page is delivered, a
            // refresh passes false.
            repository.getHomeIndexData(
                newPartyPage,
                theme_name,
                this@VHomeViewModel,
                newVhomeHallDataObserve,
                cacheNewVhomeHallDataObserve,
                false,
                titleLoading,
                newVhomeHallDataObserve.value == null
            )
        } else {
            // No cache observer is passed here, so later pages only ever reach
            // newVhomeHallDataObserve.
            repository.getHomeIndexData(newPartyPage, theme_name, this, newVhomeHallDataObserve, showLoading = false, titleLoading = titleLoading, readCacheData = false)
        }
    }

    /**
     * 获取个人列表
     */
    fun getMainUserList(showTitleLoading: Boolean = true, page:Int? = 1){
        // Set before the request so the title spinner shows at once; the repository also gets
        // titleLoading.
        titleLoading.value = showTitleLoading
        // A null page is treated as the first page. The second argument is true only for that
        // case, and the page, null included, is passed on as given.
        if (page == null || page == 1) {
            repository.getMainUserList(page, true, this@VHomeViewModel, titleLoading, mainUserListObserver, false)
        } else {
            repository.getMainUserList(page, false, this@VHomeViewModel, titleLoading, mainUserListObserver, false)
        }
    }

    /**
     *交友 推荐用户数据
     * */
    fun getFriendRecommendListData(showLoading: Boolean = true) {
        repository.getFriendRecommendListData(this, titleLoading, friendRecommendInfo, showLoading)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: MessageEvent<Any>) {
        // Only codes 65 and 9 are handled. A payload of the wrong type is dropped without any
        // error.
        when (message.code) {
            65 -> {
                if (message.data is HomeHallUpdate) {
                    val list = (message.data as HomeHallUpdate).list
                    _getNewHallListUpdateObserve.value = list
                }
            }

            9 -> {
                if (message.data is HomeTabConfig) {
                    val matchTimes = (message.data as HomeTabConfig).match_times
                    // The manager is updated first, so observers that read it when the LiveData
                    // changes see the new count.
                    UserInfoManager.getInstance().updateMeetuMatchTimes(matchTimes)
                    _getMatchTimesObserve.value = matchTimes
                }
            }
        }
        // Every event is logged, including codes that are not handled.
        LogUtils.d("VHomeViewModel onMessageEvent code = ${message.code}")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: CalendarSetEvent) {
        // Each new event replaces the last one, and observers that attach later get the most
        // recent event.
        _getSignUpSuccessObserve.value = event
    }

    override fun onCleared() {
        LogUtils.d("VHomeViewModel --> onCleared")
        // Unsubscribing here stops event callbacks from writing LiveData after the view model is
        // cleared.
        EventBus.getDefault().unregister(this) // Unregister EventBus subscription
        super.onCleared()
    }

    fun getHotGameList() {
        LogUtils.i("Home_Game_New", "获取游戏列表接口~~~~更新")
        // Not paged: each call reloads the hot list into gameListLiveData.
        repository.getHotGameList(this, gameListLiveData)
    }

    fun getAudioBookList() {
        // Uses audioBookPage as it stands; the caller advances it before asking for the next page.
        repository.getAudioBookList(
            page = audioBookPage,
            viewModel = this,
            listModel = audioBookRespLiveData,
            titleLoading = titleLoading
        )
    }

}
