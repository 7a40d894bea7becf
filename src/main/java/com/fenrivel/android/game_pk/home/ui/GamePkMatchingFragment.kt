/*
 * Runs the matching screen of a PK game, from the first matching request to launching the matched
 * game. When the MotionLayout reaches its end state, looping background music, the countdown and
 * the first matching request on the shared gamePkViewModel all start. Results come both from the
 * gameMatching LiveData, polled every 30 seconds while waiting, and from IM messages from the game
 * background notice sender, and both update the top and bottom grids of users or teams. When a
 * match is ready, a one-shot start animation replaces the centre area, and its end opens the game
 * through RouterCenter and finishes the activity. Cancelling tells the view model, clears the room
 * id held on the shared EventViewModel and finishes the activity a second later.
 */
package com.fenrivel.android.game_pk.home.ui

import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.viewModelScope
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.avatalk.base.viewmodel.ImGlobalViewModel
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.game_common.base.GameBaseFragment
import com.fenrivel.android.game_common.router.RouterCenter
import com.fenrivel.android.game_pk.R
import com.fenrivel.android.game_pk.databinding.FragmentPkMatchingBinding
import com.fenrivel.android.game_pk.widget.countdown.MatchingCountdownView
import com.fenrivel.android.game_pk.widget.gridview.as_team.BottomMatchingTeamGridIView
import com.fenrivel.android.game_pk.widget.gridview.as_team.TopMatchingTeamGridIView
import com.fenrivel.android.game_pk.widget.gridview.as_user.BottomMatchingUserGridIView
import com.fenrivel.android.game_pk.widget.gridview.as_user.TopMatchingUserGridIView
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.im.uikit.util.ScreenUtil
import com.fenrivel.android.im_library.WeIMManager
import com.fenrivel.android.model_library.model.pk.GameMatchingInfo
import com.fenrivel.android.model_library.model.thinkdata.GameEnterEventTd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GamePkMatchingFragment : GameBaseFragment() {

    private val binding by FragmentViewBinding(FragmentPkMatchingBinding::class.java, this)
    /**
     * Created in initView and placed in the centre container; it holds the matching time and calls
     * cancelMatching when it runs out.
     */
    private var matchingCountdownView: MatchingCountdownView? = null
    /**
     * Set only once the game has been launched; from then on back presses no longer cancel
     * matching.
     */
    var isPlayGame = false

    /**
     * Set by insertStartView and checked by startMatchingTask both before and after its delay, so
     * polls already waiting are dropped once the match starts.
     */
    private var matchingSuccess = false


    /**
     * Null until initBgmPlayer runs at the end of the transition, so the lifecycle calls before
     * that do nothing through the safe calls.
     */
    private var mMediaPlayer: MediaPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }


    /**
     * Resumes the music after onPause has stopped it; a stopped MediaPlayer has to be prepared
     * again before start can be called.
     */
    override fun onResume() {
        super.onResume()
        //如果正在播放，不需要装载播放，
        if (!(mMediaPlayer?.isPlaying ?: false)) {
            mMediaPlayer?.prepare()
            mMediaPlayer?.start()//开始播放

        }

    }

    override fun onPause() {
        super.onPause()
        // The player is left stopped, which is why onResume prepares it again.
        mMediaPlayer?.stop()
    }

    override fun onDestroyView() {
        //释放MediaPlayer
        if (!(mMediaPlayer?.isPlaying ?: false)) {
            mMediaPlayer?.stop()
            // Detaches any display surface before the player's native resources are released; a
            // released player can't be used again.
            mMediaPlayer?.setDisplay(null)
            mMediaPlayer?.release()
        }

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both arguments are stored on the view model before super.onViewCreated, so they are
        // already there for anything the base class runs from that call.
        super.gamePkViewModel.gameStartMatchingData = arguments?.getParcelable("GameStartMatching")
        super.gamePkViewModel.currentGame = arguments?.getParcelable("currentSelectGame")
        super.gamePkViewModel.findSelfTeam()

        // Only messages from the game background notice sender are handled; their body is a JSON
        // string parsed by handlerTim, and the observer follows this fragment's lifecycle.
        ImGlobalViewModel.getInstance().msgReceiverLivaData.observe(this) {
            if (it.senderType == WeIMManager.InitManager.GAME_BACKGROUND_NOTICE_ID) {
                it.msgBody?.let { msgBody ->
                    handlerTim(msgBody)
                }
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        //添加倒计时控件
        binding.centerMatchingContainer.removeAllViews()

        val imageView = AppCompatImageView(requireContext())
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(44F))
        GlideUtil.loadMiddleImage(requireContext(), R.drawable.ani_matching, null, null, -1, imageView)
        binding.centerMatchingContainer.addView(imageView)

        val spaceView = Space(requireContext())
        spaceView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(12F))
        binding.centerMatchingContainer.addView(spaceView)

        matchingCountdownView = MatchingCountdownView(requireContext())
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        matchingCountdownView?.layoutParams = params
        binding.centerMatchingContainer.addView(matchingCountdownView)

        //设置匹配时间
        matchingCountdownView?.time = gamePkViewModel.getMatchingTime
        // The countdown running out is treated as a timeout and cancels matching the same way the
        // user would.
        matchingCountdownView?.onFinishCallback = {
            //匹配超时
            cancelMatching()
        }
        // A tap on the countdown logs the quit event and stops the timer before cancelling, so the
        // timer keeps running no longer than the screen does.
        matchingCountdownView?.clickWithTrigger {
            ThinkDataManager.instance.onEvent("game_matching_quit_event")
            matchingCountdownView?.cancelDownTimer()
            cancelMatching()
        }
        val gameStartMatching = gamePkViewModel.gameStartMatchingData
        // The first grids are drawn from the room inside the start-matching data; IM messages and
        // polling results later update them.
        initGirdView(gameStartMatching?.room)
    }

    private fun cleanRoomId() {
        // Clears the room id shared through EventViewModel, which playGame would otherwise pick
        // up.
        EventViewModel.getInstance().currentRoomId = null
    }

    override fun initEvent() {
        // Registered with this fragment as its lifecycle owner and enabled from the start, so it
        // takes every back press while the fragment is active; after the game is launched it takes
        // them and does nothing.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!isPlayGame) {
                    cancelMatching()
                }
            }
        })
        // The action bar back button logs its own event and then cancels in the same way.
        binding.gameActionBar.onClickBack = {
            ThinkDataManager.instance.onEvent("game_matching_return_event")
            cancelMatching()
        }
        binding.motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
            ) {

            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float,
            ) {

            }

            // Only the end state starts matching. Example: lazyLoadData calls transitionToEnd, and
            // on completion with R.id.end the music, the countdown and the first gameMatching
            // request start. transitionToStart in cancelMatching finishes on the start state, so
            // nothing restarts.
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                if (currentId == R.id.end) {//匹配状态
                    initBgmPlayer()
                    matchingCountdownView?.startDownTimer()
                    gamePkViewModel.gameMatching()
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float,
            ) {
            }
        })

        // Any confirmation result leads straight to a new matching request, which closes the loop
        // for status 3.
        gamePkViewModel.gameConfirmMatching.observe(this) {
            gamePkViewModel.gameMatching()
        }

        // Failed responses are ignored; the countdown timeout is then what ends the wait.
        gamePkViewModel.gameMatching.observe(this) {
            if (it.isSuccess) {
                when (it.response?.status) {
                    // Status 1 means still waiting: one more request is scheduled 30 seconds
                    // later.
                    1L -> {
                        //等待用户
                        ///  匹配轮询
                        startMatchingTask()
                    }

                    // Status 2 with a room match_status of 2 starts the game. The room id is
                    // stored, and the rule only when none is stored yet, so the first rule
                    // received is kept. Any other room status keeps polling, and both paths
                    // refresh the grids with the joined users.
                    2L -> {
                        //用户已匹配到
                        if (it.response?.room?.match_status == 2L) {
                            //开始屏
                            EventViewModel.getInstance().currentRoomId = it.response?.room?.room_id
                            if (EventViewModel.getInstance().currentGameMatchRule == null) {
                                if (it.response?.rule != null) {
                                    EventViewModel.getInstance().currentGameMatchRule = it.response?.rule
                                }
                            }

                            insertStartView()
                        } else {
                            startMatchingTask()
                        }
                        updateGirdView(it.response?.room)

                    }

                    // An expired response only cancels when its match id is the current one, so a
                    // reply about an older match leaves this match alone.
                    0L -> {
                        //匹配过期
                        if (it.response?.room?.match_id == gamePkViewModel.getMatchingId) {
                            cancelMatching()
                        }
                    }

                    // Status 3 asks for a second confirmation; its result comes back through
                    // gameConfirmMatching.
                    3L -> {
                        //需要进行二次确认
                        gamePkViewModel.gameConfirmMatching()
                    }
                }

            }
        }

    }


    /**
     * Each call starts its own coroutine in the view model's scope on the IO dispatcher. Example:
     * a status 1 reply at t=0 sends the next gameMatching at t=30s unless insertStartView has set
     * matchingSuccess by then.
     */
    private fun startMatchingTask() {
        if (matchingSuccess) {
            return
        }
        gamePkViewModel.viewModelScope.launch(Dispatchers.IO) {
            delay(30 * 1000L)
            if (matchingSuccess) {
                return@launch
            }
            gamePkViewModel.gameMatching()
        }
    }

    private fun handlerTim(data: String) {
        // The body is parsed as a CustomMsgModel whose data is a GameMatchingInfo, and only
        // messages of type "game_match" go any further.
        val imMsg = JsonUtils.fromResultJson(data,
            CustomMsgModel::class.java,
            GameMatchingInfo::class.java) as CustomMsgModel<GameMatchingInfo>
        if (imMsg.type == "game_match") {
            LogUtils.i("Game","游戏匹配信令 matchId:${imMsg.data?.match_id} / currentMatchId:${gamePkViewModel.getMatchingId} msg："+data)
            when (imMsg.action) {
                "room_init"-> {
                    //房间信息有变化
                    if (imMsg.data?.match_id?.equals(gamePkViewModel.getMatchingId) == true) {
                        if (EventViewModel.getInstance().currentRoomId!= imMsg.data?.room_id) {
                            EventViewModel.getInstance().currentRoomId = imMsg.data?.room_id
                        }
                        initGirdView(imMsg.data)
                        gamePkViewModel.gameConfirmMatching()
                    }
                }
                "start" -> {
                    // The IM group id of the game is published before the start view replaces the
                    // centre area.
                    imMsg.data?.tim_id?.let {
                        EventViewModel.getInstance().gameGroupIdLiveData.value = it
                    }
                    insertStartView()
                }

                "user_join" -> {
                    // Joined users are merged into the existing grid slots rather than rebuilding
                    // the grids.
                    updateGirdView(imMsg.data)
                }

                "user_leave" -> {
                    // If the current user's uid is among the leaving uids, this user has left the
                    // room, so the stored room id is cleared. The indexOf result falls back to -1
                    // when uids is null, and the grids are updated either way.
                    if (imMsg.data?.uids?.isNotEmpty() == true) {
                        //uids 如果有用户等于自己的话，说明当前用户取消匹配
                        val currentUserIm = userInfoManager().getUid()
                        if (imMsg.data?.uids?.indexOf(currentUserIm) ?:-1 >= 0) {
                            cleanRoomId()
                        }
                    }
                    removeQuitUser(imMsg.data)

                }
            }
        }
    }

    override fun lazyLoadData() {
        // Starts the transition whose completion on the end state begins matching.
        binding.motionLayout.transitionToEnd()
    }

    private fun insertStartView() {

        //开始屏
        matchingSuccess = true
        matchingCountdownView?.cancelDownTimer()
        binding.centerMatchingContainer.removeAllViews()

        //加载动画
        val imageView = AppCompatImageView(requireContext())
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        GlideUtil.loadMiddleImage(
            requireContext(),
            R.drawable.ani_starting,
            null,
            null,
            -1,
            imageView
        ) {
            // Only a WebP drawable is set to loop once and gets the end callback, so the game
            // launch depends on the animation finishing.
            if (it is WebpDrawable) {
                it.setLoopCount(1)
                it.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationStart(drawable: Drawable) {
                        super.onAnimationStart(drawable)
                    }

                    override fun onAnimationEnd(drawable: Drawable) {
                        super.onAnimationEnd(drawable)
                        // currentGame may carry a game_level copied in by updateGirdView; the rule
                        // and room id are the ones stored on EventViewModel during matching.
                        val gameInfo = gamePkViewModel.currentGame

                        RouterCenter.playGame(
                            this@GamePkMatchingFragment.context,
                            gameInfo,
                            EventViewModel.getInstance().currentGameMatchRule,
                            EventViewModel.getInstance().currentRoomId,
                            true,
                            userInfoManager().isLogin(),
                            GameEnterEventTd("快速匹配",
                                "竞技中心",
                                gameInfo?.id,
                                "竞技中心"))
                        // Set before finishing so that a back press in the meantime no longer
                        // cancels matching.
                        isPlayGame = true
                        this@GamePkMatchingFragment.activity?.finish()
                    }
                })
            }
        }
        binding.centerMatchingContainer.addView(imageView)
    }


    /**
     * 初始化顶部和底部视图数据
     */
    private fun initGirdView(gameStartMatchingData: GameMatchingInfo?) {
        // Picks user grids or team grids by isDisplayAsUser. Each builder clears its container and
        // adds exactly one grid, which removeQuitUser and updateGirdView later read as child 0 and
        // cast to the type for the same mode.
        if (gamePkViewModel.isDisplayAsUser) {
            initTopGameAsUser(gameStartMatchingData)
            initBottomGameAsUser(gameStartMatchingData)
        } else {
            initTopGameAsTeam(gameStartMatchingData)
            initBottomGameAsTeam(gameStartMatchingData)
        }
    }

    //处理退出的用户，并重置
    private fun removeQuitUser(gameStartMatchingData: GameMatchingInfo?) {
        // In user mode the slots of leaving users are emptied in place. In team mode the grids
        // take the teams sent in the message, matched by their team field.
        if (gamePkViewModel.isDisplayAsUser) {
            val topGamePkItem = binding.topMatchingContainer.getChildAt(0) as TopMatchingUserGridIView
            val bottomGamePkItem = binding.bottomMatchingContainer.getChildAt(0) as BottomMatchingUserGridIView
            val topDataList = findQuitUser(topGamePkItem.getGridAdapter().data,gameStartMatchingData)
            val bottomDataList = findQuitUser(bottomGamePkItem.getGridAdapter().data,gameStartMatchingData)
            topGamePkItem.updateDataList = topDataList
            bottomGamePkItem.updateDataList = bottomDataList

        } else {
            val topGamePkItem = binding.topMatchingContainer.getChildAt(0) as TopMatchingTeamGridIView
            val bottomGamePkItem = binding.bottomMatchingContainer.getChildAt(0) as BottomMatchingTeamGridIView
            topGamePkItem.updateDataList = findJoinTeam(topGamePkItem.getGridAdapter().data,
                gamePkViewModel.getTopTeam(gameStartMatchingData)?.toMutableList())
            bottomGamePkItem.updateDataList = findJoinTeam(bottomGamePkItem.getGridAdapter().data,
                gamePkViewModel.getBottomTeam(gameStartMatchingData)?.toMutableList())
        }
    }

    //处理加入的用户，并更新
    private fun updateGirdView(gameStartMatchingData: GameMatchingInfo?) {
        // Both grids are merged with the top and bottom users or teams the view model takes from
        // the new data.
        if (gamePkViewModel.isDisplayAsUser) {
            val topGamePkItem = binding.topMatchingContainer.getChildAt(0) as TopMatchingUserGridIView
            val bottomGamePkItem = binding.bottomMatchingContainer.getChildAt(0) as BottomMatchingUserGridIView
            topGamePkItem.updateDataList = findJoinUser(topGamePkItem.getGridAdapter().data,
                gamePkViewModel.getTopUser(gameStartMatchingData)?.toMutableList())
            bottomGamePkItem.updateDataList = findJoinUser(bottomGamePkItem.getGridAdapter().data,
                gamePkViewModel.getBottomUser(gameStartMatchingData)?.toMutableList())

        } else {
            val topGamePkItem = binding.topMatchingContainer.getChildAt(0) as TopMatchingTeamGridIView
            val bottomGamePkItem = binding.bottomMatchingContainer.getChildAt(0) as BottomMatchingTeamGridIView
            topGamePkItem.updateDataList = findJoinTeam(topGamePkItem.getGridAdapter().data,
                gamePkViewModel.getTopTeam(gameStartMatchingData)?.toMutableList())
            bottomGamePkItem.updateDataList = findJoinTeam(bottomGamePkItem.getGridAdapter().data,
                gamePkViewModel.getBottomTeam(gameStartMatchingData)?.toMutableList())
        }
        // Scans every team member for the current user's uid and copies a non-null game_level onto
        // currentGame, which is later passed to playGame.
        gameStartMatchingData?.teams?.forEach {
            it?.team_users?.forEach { teamUsers->
                val uid = teamUsers?.user?.uid
                if (uid == userInfoManager().getUid()) {
                    val gameLevel = teamUsers?.game_level
                    //更新游戏等级
                    if (gameLevel!=null) {
                        gamePkViewModel.currentGame?.game_level  = gameLevel
                    }
                }
            }

        }
    }


    /**
     * 作为顶部个人数据视图
     */
    private fun initTopGameAsUser(gameStartMatchingData: GameMatchingInfo?) {
        binding.topMatchingContainer.removeAllViews()
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val gamePkItem = TopMatchingUserGridIView(requireContext())
        gamePkItem.layoutParams = params
        binding.topMatchingContainer.addView(gamePkItem)
        val dataList = gamePkViewModel.getTopUser(gameStartMatchingData)
        // The top grid's capacity comes from the view model's top user count and is set before the
        // data list.
        gamePkItem.viewAdapter.maxItemLength = gamePkViewModel.topUserMaxTotalCount
        gamePkItem.dataList = dataList
    }

    /**
     * 作为底部个人数据视图
     */
    private fun initBottomGameAsUser(gameStartMatchingData: GameMatchingInfo?) {
        binding.bottomMatchingContainer.removeAllViews()
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val gamePkItem = BottomMatchingUserGridIView(requireContext())
        gamePkItem.layoutParams = params
        binding.bottomMatchingContainer.addView(gamePkItem)
        val dataList = gamePkViewModel.getBottomUser(gameStartMatchingData)
        // Same as the top grid, using the bottom user count.
        gamePkItem.viewAdapter.maxItemLength = gamePkViewModel.bottomUserMaxTotalCount
        gamePkItem.dataList = dataList

    }


    /**
     * 作为顶部战队数据视图
     */
    private fun initTopGameAsTeam(gameStartMatchingData: GameMatchingInfo?) {
        binding.topMatchingContainer.removeAllViews()
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val gamePkItem = TopMatchingTeamGridIView(requireContext())
        gamePkItem.layoutParams = params
        binding.topMatchingContainer.addView(gamePkItem)
        val dataList = gamePkViewModel.getTopTeam(gameStartMatchingData)
        // Team grids only get the data list; no item limit is set on them.
        gamePkItem.dataList = dataList
    }

    /**
     * 作为底部战队数据视图
     */
    private fun initBottomGameAsTeam(gameStartMatchingData: GameMatchingInfo?) {
        binding.bottomMatchingContainer.removeAllViews()
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val gamePkItem = BottomMatchingTeamGridIView(requireContext())
        gamePkItem.layoutParams = params
        binding.bottomMatchingContainer.addView(gamePkItem)
        val dataList = gamePkViewModel.getBottomTeam(gameStartMatchingData)
        gamePkItem.dataList = dataList
    }

    private fun findJoinTeam(
        originDataList: List<GameMatchingInfo.Teams>?,
        joinData: MutableList<GameMatchingInfo.Teams>?,
    )
            : MutableList<GameMatchingInfo.Teams> {
        // The result keeps the original order and length: each original team is swapped for the
        // first incoming team with the same team value, and incoming teams that match none are
        // dropped. Example: original [A, B], incoming [B2, C] gives [A, B2].
        val resultList = arrayListOf<GameMatchingInfo.Teams>()

        originDataList?.forEachIndexed { _, team ->
            var joinTeam = joinData?.firstOrNull { join->
                team?.team ==join?.team
            }
            if (joinTeam != null) {
                resultList.add(joinTeam)
            } else {
                resultList.add(team)
            }

        }

        return resultList
    }

    private fun findQuitUser(
        originDataList: List<GameMatchingInfo.Teams.TeamUser>?,
        quitData: GameMatchingInfo?,
    )
            : MutableList<GameMatchingInfo.Teams.TeamUser> {
        // The copy keeps every position, and slots whose uid is in quitData.uids become an empty
        // TeamUser so the grid shows a free seat. Example: [u1, u2, u3] with uids [u2] gives [u1,
        // empty, u3]; with null data or uids the copy is unchanged.
        val resultList = arrayListOf<GameMatchingInfo.Teams.TeamUser>()
        originDataList?.toMutableList()?.let { resultList.addAll(it) }
        for (i in 0 until resultList.size) {
            val user = resultList.get(i)
            val uid = user?.user?.uid
            val contains = quitData?.uids?.contains(uid) ?: false
            if (contains == true) {
                resultList[i] = GameMatchingInfo.Teams.TeamUser()
            }
        }

        return resultList
    }

    private fun findJoinUser(
        originDataList: List<GameMatchingInfo.Teams.TeamUser>?,
        joinData: MutableList<GameMatchingInfo.Teams.TeamUser>?,
    )
            : MutableList<GameMatchingInfo.Teams.TeamUser> {
        val resultList = arrayListOf<GameMatchingInfo.Teams.TeamUser>()
        // Removes from the incoming list every entry equal to one already shown, so only new users
        // are left to place; the callers pass a fresh copy, so nothing outside is changed.
        originDataList?.forEachIndexed { _, team ->
            joinData?.remove(team)
        }

        //遍历，找到未匹配到用户的人，然后进行填充
        val orginNullList = originDataList?.filter { (it?.user?.uid.isNullOrEmpty())==true }?.toMutableList()
        val orginAvailabeList = originDataList?.filter { (it?.user?.uid.isNullOrEmpty()) ==false }
        // New users fill the empty slots in order, and any beyond the number of empty slots are
        // dropped.
        joinData?.forEachIndexed { index, teamUser ->
            //按顺序填充空位
            if (index < (orginNullList?.size ?: 0 )) {
                if (orginNullList?.get(index)?.user?.uid.isNullOrEmpty() == true) {
                    orginNullList?.set(index, teamUser)
                }
            }
        }
        // Filled slots come first and then the empty ones, so positions can shift. Example:
        // original [u1, empty, empty] with incoming [u1, u4] gives [u1, u4, empty].
        resultList.addAll(orginAvailabeList?: emptyList())
        resultList.addAll(orginNullList?: emptyList())



        return resultList
    }


    private fun initBgmPlayer() {
        // A new player is made every time the end state is reached. setDataSource reads the asset
        // through its file descriptor and offset, after which the descriptor is closed, and
        // prepare runs synchronously before looping playback starts.
        mMediaPlayer = MediaPlayer()
        val afd = requireContext().assets.openFd("bgm_matching.mp3");
        mMediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length);//指定音频文件路径
        afd.close()
        mMediaPlayer?.prepare()//prepare()和prepareAsyc()提供了同步和异步两种方式设置MediaPlayer进入prepared状态。
        mMediaPlayer?.isLooping = true//设置为循环播放
        mMediaPlayer?.start();
    }

    private fun cancelMatching() {
        // The view model is told first, then the stored room id is cleared and the transition runs
        // back, which does not restart matching.
        gamePkViewModel.gameCancelMatching()
        cleanRoomId()
        binding.motionLayout.transitionToStart()

        //延迟关闭界面，主要是等待动画完成后通知关闭界面
        binding.root.postDelayed({
            gamePkViewModel.gameMatching.removeObservers(this)
            if (this@GamePkMatchingFragment.isAdded) {
                this@GamePkMatchingFragment.requireActivity().finish()
            }
        }, 1000L)

    }

    override fun resourceId(): Int = -1

    override fun initData() {}

    override fun setStateViewModel(): AvatalkBaseViewModel? {
        return null
    }
}
