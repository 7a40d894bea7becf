/*
 * Holds the state behind a game PK and matching flow. Each request method passes its arguments and
 * a LiveData to GamePkRepository, and observers read the result from the public field. playGame
 * picks a match rule and then starts matching, routes into a game or posts a tab event. Confirm
 * and result requests send the match_id from gameStartMatchingData, which callers assign. The team
 * helpers split a matching snapshot into the current user's side and the rest, padding empty seats
 * with blank users.
 */
package com.fenrivel.android.game_common.matching

import androidx.lifecycle.MutableLiveData

import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.game_common.router.RouterCenter
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.model_library.model.home.MatchRule
import com.fenrivel.android.model_library.model.pk.GameMatchHomeResp
import com.fenrivel.android.model_library.model.pk.GameMatchingInfo
import com.fenrivel.android.model_library.model.pk.GameRoomInfoResp
import com.fenrivel.android.model_library.model.pk.GameStartMatching
import com.fenrivel.android.model_library.model.pk.RoomModel
import com.fenrivel.android.model_library.model.thinkdata.GameEnterEventTd

class GamePkViewModel(private val repository: GamePkRepository): AvatalkBaseViewModel() {
    private val _gamePkHome = MutableLiveData<ListModel<GameMatchHomeResp>>()
    val gamePkHome: MutableLiveData<ListModel<GameMatchHomeResp>> = _gamePkHome
    private val _matchRoomCreate = MutableLiveData<ListModel<GameRoomInfoResp>>()
    val matchRoomCreate: MutableLiveData<ListModel<GameRoomInfoResp>> = _matchRoomCreate
    private val _queryRoomResult = MutableLiveData<ListModel<GameRoomInfoResp>>()
    val queryRoomResult: MutableLiveData<ListModel<GameRoomInfoResp>> = _queryRoomResult
    private val _gameStartMatching = MutableLiveData<ListModel<GameStartMatching>>()
    val gameStartMatching: MutableLiveData<ListModel<GameStartMatching>> = _gameStartMatching
    private val _gameCancelMatching = MutableLiveData<ListModel<Any>>()
    val gameCancelMatching: MutableLiveData<ListModel<Any>> = _gameCancelMatching
    private val _gameConfirmMatching = MutableLiveData<ListModel<GameMatchingInfo>>()
    val gameConfirmMatching: MutableLiveData<ListModel<GameMatchingInfo>> = _gameConfirmMatching
    private val _gameMatching = MutableLiveData<ListModel<RoomModel>>()
    val gameMatching: MutableLiveData<ListModel<RoomModel>> = _gameMatching
    private val _quitGameRoom = MutableLiveData<ListModel<Any>>()
    val quitGameRoom: MutableLiveData<ListModel<Any>> = _quitGameRoom
    /**
     * Set by findSelfTeam to the first team listing the current uid, or null when no team does;
     * getTopUser and getBottomUser compare against it.
     */
    private var selfTeam: GameMatchingInfo.Teams? = null
    /**
     * Caps both the length of every returned list and the number of placeholders built, at 6.
     */
    private val maxLength = 6
    /**
     * Written as a side effect of getTopUser (and the next field of getBottomUser) with that
     * team's count, or 0 when the team is missing.
     */
    var topUserMaxTotalCount = 0
    var bottomUserMaxTotalCount = 0
    var gameStartMatchingData: GameStartMatching? = null
    var currentGame: Game? = null
    /**
     * Set true by playGame just before a start-matching request; no method here sets it back.
     */
    val showMatchingLoading = MutableLiveData<Boolean>()
    /**
     * request pk home information
     */
    fun requestPkHomeInfo() {
        // The flag is true only while _gamePkHome holds no value yet, so later calls pass false.
        repository.requestHomeInfo(this, _gamePkHome, _gamePkHome.value == null)
    }
    /**
     * create room
     */
    fun createRoom(
        gameId: String?,
        match_type: String?,
        match_mode: String?,
        currency: String?,
        bet_piece: Long?,
        win_piece: Long?,
        entry_type: Int?
    ) {
        repository.createRoom(gameId, match_type, match_mode, currency, bet_piece, win_piece, entry_type, this, _matchRoomCreate)
    }
    /**
     * query room information
     */
    fun queryRoomInfo(code: String?, entry_type: Int?) {
        repository.queryRoomInfo(code, entry_type, this, _queryRoomResult)
    }
    /**
     * start game matching
     */
    fun gameStartMatching(
        gameId: String?,
        match_type: String?,
        match_mode: String?,
        currency: String?,
        bet_goid_coin: Long?,
        win_gold_coin: Long?
    ) {
        repository.gameStartMatching(gameId, match_type, match_mode, currency, bet_goid_coin, win_gold_coin, this, _gameStartMatching)
    }
    /**
     * cancel matching
     */
    fun gameCancelMatching() {
        // Clearing the shared rule means the next playGame falls back to the game's own fast_match
        // rule.
        EventViewModel.getInstance().currentGameMatchRule = null
        repository.gameCancelMatching(this, _gameCancelMatching)
    }
    /**
     * confirm matching
     */
    fun gameConfirmMatching() {
        // Sends a null id when gameStartMatchingData has not been assigned.
        repository.gameConfirmMatching(getMatchingId, this, _gameConfirmMatching)
    }
    /**
     * get matching result
     */
    fun gameMatching() {
        repository.gameMatching(getMatchingId, this, _gameMatching)
    }
    /**
     * quit game room
     */
    fun quitGameRoom(game_room_id: String?, game_record_id: String?) {
        EventViewModel.getInstance().currentGameMatchRule = null
        // The same rule reset as in cancel; the current user's uid is sent with the room and
        // record ids.
        repository.quitGameRoom(userInfoManager().getUid(), game_room_id, game_record_id, this, _quitGameRoom)
    }
    /**
     * get matching id
     */
    val getMatchingId: String?
        get() = gameStartMatchingData?.match_id
    /**
     * get matching time out
     */
    val getMatchingTime: Long?
        get() = gameStartMatchingData?.expire_time
    /**
     * find some team which contains current user
     */
    fun findSelfTeam() {
        // Reads the room inside the stored start data, so selfTeam becomes null when either is
        // missing.
        findSelfTeam(gameStartMatchingData?.room)
    }
    /**
     * find some team which contains current user
     */
    private fun findSelfTeam(gameStartMatchingData: GameMatchingInfo?) {
        val uid = userInfoManager().getUid()
        // A team matches when any non-null user in it carries the current uid.
        selfTeam = gameStartMatchingData?.teams?.find { teams ->
            teams?.team_users?.find { user ->
                user?.user?.uid == uid
            } != null
        }
    }
    /**
     * get top user list
     */
    fun getTopUser(gameStartMatchingData: GameMatchingInfo?): List<GameMatchingInfo.Teams.TeamUser>? {
        findSelfTeam(gameStartMatchingData)
        // When selfTeam is null this picks the first team whose team field is also null.
        val top = gameStartMatchingData?.teams?.find { teams ->
            teams?.team == selfTeam?.team
        }
        topUserMaxTotalCount = (top?.count ?: 0L).toInt()
        val buildEmptyUser = buildEmptyUser(top)
        if (top?.team_users == null) {
            return buildEmptyUser
        }
        // This appends to the snapshot's own list, so placeholders stay in it; a repeat call adds
        // none, because the size then equals count whenever the gap was 6 or less.
        top.team_users?.addAll(buildEmptyUser)
        // Placeholders come after real users, so take keeps real users first.
        return top.team_users?.filterNotNull()?.take(maxLength)
    }
    /**
     * get bottom user list
     */
    fun getBottomUser(gameStartMatchingData: GameMatchingInfo?): List<GameMatchingInfo.Teams.TeamUser>? {
        findSelfTeam(gameStartMatchingData)
        // Only the first team differing from the user's team is returned, even when there are
        // several.
        val bottom = gameStartMatchingData?.teams?.find { teams ->
            teams?.team != selfTeam?.team
        }
        bottomUserMaxTotalCount = (bottom?.count ?: 0L).toInt()
        val buildEmptyUser = buildEmptyUser(bottom)
        if (bottom?.team_users == null) {
            return buildEmptyUser
        }
        bottom.team_users?.addAll(buildEmptyUser)
        return bottom.team_users?.filterNotNull()?.take(maxLength)
    }
    /**
     * get top team list
     */
    fun getTopTeam(gameStartMatchingData: GameMatchingInfo?): List<GameMatchingInfo.Teams>? {
        val uid = userInfoManager().getUid()
        // Unlike getTopUser, this filters by uid directly and needs no selfTeam, returning at most
        // 6 teams.
        return gameStartMatchingData?.teams?.filterNotNull()?.filter { teams ->
            teams?.team_users?.find { user ->
                user?.user?.uid == uid
            } != null
        }?.take(maxLength)
    }
    /**
     * get bottom team list
     */
    fun getBottomTeam(gameStartMatchingData: GameMatchingInfo?): List<GameMatchingInfo.Teams>? {
        val uid = userInfoManager().getUid()
        // Complement of getTopTeam: teams with no user carrying the current uid.
        return gameStartMatchingData?.teams?.filterNotNull()?.filter { teams ->
            teams?.team_users?.find { user ->
                user?.user?.uid == uid
            } == null
        }?.take(maxLength)
    }
    /**
     * build placeholder users for the team's empty slots, at most maxLength
     */
    private fun buildEmptyUser(team: GameMatchingInfo.Teams?): List<GameMatchingInfo.Teams.TeamUser> {
        val emptyUserList = mutableListOf<GameMatchingInfo.Teams.TeamUser>()
        // With count 4 and 1 user, diff is 3; with count 10 and 1 user, diff is 9 and is capped to
        // 6.
        var diff =
            (team?.count ?: 0L) - (team?.team_users?.size ?: 0)
        if (diff <= 0) {
            return emptyUserList
        }
        if (diff > maxLength) {
            diff = maxLength.toLong()
        }
        // The Long range 1..diff is inclusive, so exactly diff blank users are added.
        for (index in 1..diff) {
            emptyUserList.add(GameMatchingInfo.Teams.TeamUser())
        }
        return emptyUserList
    }
    /**
     * Zero to two teams display as users and three or more as teams, so exactly one of these is
     * true.
     */
    val isDisplayAsUser: Boolean get() = (gameStartMatchingData?.room?.teams?.size ?: 0) <= 2
    val isDisplayAsTeam: Boolean get() = (gameStartMatchingData?.room?.teams?.size ?: 0) > 2

    fun playGame(game: Game?, tdEventData: GameEnterEventTd? = null) {
        currentGame = game
        // A rule already held in EventViewModel takes priority over the game's fast_match rule.
        var match: MatchRule? = EventViewModel.getInstance().currentGameMatchRule
        if (match == null) {
            match = game?.play_info?.match_rules?.find {
                it.match_type == "fast_match"
            }
        }
        // The fallback is stored only when no shared rule exists, so cancel and quit are the only
        // resets here.
        if (EventViewModel.getInstance().currentGameMatchRule == null) {
            EventViewModel.getInstance().currentGameMatchRule = match
        }
        if (game?.type == "match") {
            // entry_type 1 starts matching, 0 routes straight into the game, and any other value
            // or a null rule posts the game id to skipPKPageGameTabEvent.
            if (match?.entry_type == 1) {
                showMatchingLoading.value = true
                gameStartMatching(
                    game.id,
                    match.match_type,
                    match.match_mode,
                    match.currency,
                    match.bet_piece,
                    match.win_piece
                )
            } else if(match?.entry_type == 0)  {
                enterGameRoom(game, match, roomId = null, tdEventData = tdEventData)
            } else {
                EventViewModel.getInstance().skipPKPageGameTabEvent.postValue(game.id)
            }
        } else {
            // Games that are not of type match enter directly with whatever rule was found,
            // possibly null.
            enterGameRoom(game, match, roomId = null, tdEventData = tdEventData)
        }
    }

    /**
     * Login state is read at call time and passed to RouterCenter along with the rule and room id.
     */
    fun enterGameRoom(
        game: Game? = null,
        gameMatchRule: MatchRule? = null,
        roomId: String?,
        tdEventData: GameEnterEventTd? = null
    ) =
        RouterCenter.playGame(
            game = game,
            gameMatchRule = gameMatchRule,
            roomId = roomId,
            isLogin = userInfoManager().isLogin(),
            tdEventData = tdEventData
        )
}
