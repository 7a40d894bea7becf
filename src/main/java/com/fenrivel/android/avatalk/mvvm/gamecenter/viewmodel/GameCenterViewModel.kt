/*
 * Holds the game center screen state: it requests paged H5 game lists, game lists and match
 * actions from the repository, and each result arrives on its own UnPeekLiveData. phraseGameData
 * copies fetched games into the observable gamesData list that the views bind to. A click on a
 * list item first passes a double-click guard and a network check. If the game already exists, it
 * is started. Otherwise its progress is reset and a download is posted, or a wifi prompt is raised
 * first on mobile data. When the ViewModel is cleared, every download is paused.
 */
package com.fenrivel.android.avatalk.mvvm.gamecenter.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ButtonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.DownloadStateModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.exists
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.H5GameModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.domain.GameCenterRepository
import com.fenrivel.android.avatalk.mvvm.gamecenter.download.DownLoadManager
import com.fenrivel.android.avatalk.mvvm.gamecenter.download.DownloadResultState
import com.fenrivel.android.avatalk.mvvm.gamecenter.model.GameAcceptModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.model.GameListModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.model.GameMatchModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.NetWorkUtils
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class GameCenterViewModel(
    private val repository: GameCenterRepository
) : AvatalkBaseViewModel() {

    var inGame = false
    /**
     * Set only in the click listener's download branch, before the wifi check, so it still holds
     * the chosen game while the non-wifi prompt is shown.
     */
    var mCurrentGameData: GameData? = null
    private val _isWifiStatus = UnPeekLiveData<Boolean>()
    val isWifiStatus: UnPeekLiveData<Boolean>
        get() = _isWifiStatus

    private val _netWorkEnable = UnPeekLiveData<Boolean>()
    val netWorkEnable: UnPeekLiveData<Boolean>
        get() = _netWorkEnable

    /**
     * With needClean true the list is replaced, as for a first page; with false the games are
     * appended. Each incoming game gets a fresh default DownloadStateModel, so any earlier
     * progress on that object is dropped. A null list with needClean true just empties gamesData.
     */
    fun phraseGameData(games: List<GameData>?, needClean: Boolean) {
        if (needClean) gamesData.clear()
        games?.forEach {
            it.downloadStateModel = ObservableField(DownloadStateModel())
            gamesData.add(it)
        }

    }


    /**
     * Backing field for getGames at the end of the class; both paging methods deliver into it.
     */
    private val _getGamesData = UnPeekLiveData<ListModel<H5GameModel>>()
    val downLoadLiveData = UnPeekLiveData<GameData>()
    val gameListLiveData = UnPeekLiveData<ListModel<GameListModel>>()
    val gameRandomMatchLiveData = UnPeekLiveData<ListModel<GameMatchModel>>()
    val gameRandomMatchByIdLiveData = UnPeekLiveData<ListModel<GameMatchModel>>()
    val canelGameRandomMatchLiveData = UnPeekLiveData<ListModel<Any>>()
    val gameMatchAcceptLiveData = UnPeekLiveData<ListModel<GameAcceptModel>>()
    val gameMatchDeclineLiveData = UnPeekLiveData<ListModel<GameAcceptModel>>()
    /**
     * getGameListData resets this to 1, and each getMoreGameListData raises it before requesting.
     * A refresh followed by two load-mores requests pages 1, 2 and 3.
     */
    var page = 1
    var gamesData = ObservableArrayList<GameData>()

    fun getGameListData() {
        page = 1
        repository.getGames(this, 1, _getGamesData)
    }


    fun getMoreGameListData() {
        page++
        repository.getGames(this, page, _getGamesData)
    }

    /**
     * Only posts the game to downLoadLiveData; the observer of that LiveData does the actual
     * download. A null bean is ignored.
     */
    fun downloadFile(bean: GameData?) {
        if (bean != null) {
            downLoadLiveData?.postValue(bean);
        }
    }

    fun downloadCancel(tag: String) {
        DownLoadManager.cancel(tag)
    }

    fun downloadPause(tag: String) {
        DownLoadManager.pause(tag)
    }

    private val _startGame = UnPeekLiveData<GameData>()


    val startGame: UnPeekLiveData<GameData>
        get() = _startGame

    val gameListItemClickListener = GameListItemClickListener()

    inner class GameListItemClickListener : AvatalkBaseAdapter.OnItemClickListener<GameData> {
        override fun onItemClick(bean: GameData) {
            // Ignores rapid repeated taps so that one game isn't started or downloaded twice.
            if (ButtonUtils.isFastDoubleClick()) return

            // Without a network, false is posted to netWorkEnable and nothing else happens.
            if (!NetWorkUtils.netWorkEnable()){
                netWorkEnable.postValue(false)
                return
            }
            // exists() decides whether the game is already available locally; if so, it is started
            // through _startGame with no download.
            if (bean.exists()) {
                _startGame?.value = bean
            } else {
                bean.downloadStateModel = ObservableField(
                    DownloadStateModel(
                        ObservableField(bean.gameid),
                        ObservableField(0),
                        ObservableField(ResourcesUtils.getString(R.string.game_center_loading))
                    )
                )
                // Every list entry with the same gameid is set to progress 0 with the loading
                // text. Because set() is called on the observable fields, any views bound to those
                // entries are updated.
                gamesData.forEach {
                    if (bean.gameid == it.gameid) {
                        it.downloadStateModel?.let { it1 ->
                            it1.get()?.progress?.set(0)
                        }
                        it.downloadStateModel?.let { it1 ->
                            it1.get()?.name?.set(ResourcesUtils.getString(R.string.game_center_loading))
                        }
                    }
                }

                mCurrentGameData = bean
                    //网络环境非wifi时先提示
                if (NetWorkUtils.isWifi())
                    downloadFile(bean)
                else isWifiStatus.value = true

            }
        }
    }


    private val _downloadData: UnPeekLiveData<DownloadResultState> = UnPeekLiveData()


    val downloadData: UnPeekLiveData<DownloadResultState>
        get() = _downloadData

    override fun onCleared() {
        // Pauses all downloads before the ViewModel goes away, so none keep running without an
        // owner.
        DownLoadManager.doDownLoadPauseAll()
        super.onCleared()
    }

    /**
     * 点击事件
     */
    fun onItemClickEvent(name: String?) {
        name?.let {
            // Spaces become underscores and the name is lowercased, so "Fruit Ninja" gives the
            // event "home_game_fruit_ninja_enter_event". A null name logs no events.
            val edName = it.replace(" ", "_").lowercase()
            onEvent(String.format("home_game_%1s_enter_event", edName))
            ThinkDataManager.getInstance().onEvent("third_game_start", mapOf(Pair("game_type", edName)))
        }

    }
    /**
     * 获取game列表
     */
    fun getGameList() {
        repository.getGameList(this, gameListLiveData)
    }

    /**
     * 获取game匹配(随机)
     */
    fun startGameMatch() {
        LogUtils.i("GameMatchManager", "游戏匹配(随机)~")
        ThinkDataManager.getInstance().onEvent("game_click_random_matching_event")
        // A random match passes a null gameId with the flag true, and its result arrives on
        // gameRandomMatchLiveData.
        repository.startGameMatch(UserInfoManager.getInstance().uid,null,true, this, gameRandomMatchLiveData)
    }

    /**
     * 获取game匹配(指定游戏ID)
     *  @param  gameId      游戏id
     */
    fun startGameMatch(gameId:String,gameName:String,source:String) {
        LogUtils.i("GameMatchManager", "游戏匹配(指定游戏ID)~ $gameId")
        ThinkDataManager.getInstance()
            .onEvent("game_click_event", mapOf(Pair("source", source), Pair("type", gameName)))
        // A targeted match passes the gameId with the flag false. It uses a separate LiveData, so
        // observers can tell it apart from a random match.
        repository.startGameMatch(UserInfoManager.getInstance().uid,gameId,false, this, gameRandomMatchByIdLiveData)
    }

    /**
     *取消游戏匹配
     */
    fun cancelGameMatch() {
        LogUtils.i("GameMatchManager", "手动取消游戏匹配")
        // Cancels the current user's pending match, identified by uid. The result goes to
        // canelGameRandomMatchLiveData.
        repository.cancelGameMatch(UserInfoManager.getInstance().uid, this, canelGameRandomMatchLiveData)
    }


    /**
     * 被动接受游戏匹配
     *  @param  matchedId   匹配ID
     *  @param  gameId     匹配游戏ID
     */
    fun gameMatchAccept(matchedId:String,gameId:String) {
        LogUtils.i("GameMatchManager", "被动接受游戏挑战~")
        // Accepts a match someone else started, sending matchedId and gameId together with the
        // user's uid.
        repository.gameMatchAccept(UserInfoManager.getInstance().uid,matchedId,gameId, this, gameMatchAcceptLiveData)
    }

    /**
     * 被动拒绝游戏匹配
     *  @param  matchedId   匹配ID
     */
    fun gameMatchDecline(matchedId:String) {
        LogUtils.i("GameMatchManager", "被动拒绝游戏挑战~")
        repository.gameMatchDecline(UserInfoManager.getInstance().uid,matchedId, this, gameMatchDeclineLiveData)
    }

    /**
     * Public read-only view of the paged H5 game results requested by getGameListData and
     * getMoreGameListData.
     */
    val getGames: UnPeekLiveData<ListModel<H5GameModel>>
        get() = _getGamesData
}
