package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.view.View
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.activity.AppManager
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.ext.navigateRunCatching
import com.fenrivel.android.avatalk.mvvm.activityevent.ui.ActivityEventFragment
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayChangeListener
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallPkGameListAdapter
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.H5GameDialogFragment
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallManagerSettingDialog
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.HallSettingDialog
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatMainActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.svgaUtils.SvgaUtils
import org.jetbrains.anko.imageResource

class HallFragment : AvatalkBaseFragment(), MusicPlayChangeListener {

    private var h5GameDialog:H5GameDialogFragment? = null

    /**
     * 当前房间id
     */
    private var hallId:String? = null
    private var currentIsPkModel:Boolean = false
    private var currentPkType:Int = 0
    private var pkResultIsPublished:Boolean = false
    private val PK_TAG:String = "hall_pk_tag"
    private lateinit var hallBaseViewModel: HallBaseViewModel
    //红色区本轮点火列表
    private var redPkGameListAdapter: HallPkGameListAdapter? = null
    //蓝色区本轮点火列表
    private var bluePkGameListAdapter: HallPkGameListAdapter? = null



    private fun showPkAlreadyStartData(){

        // INVISIBLE, not GONE, so the ready layout keeps its space in the layout.
        binding.pkLayout.readyStartLayout.visibility = View.INVISIBLE
        binding.pkLayout.pkOngoingLayout.visibility = View.VISIBLE

        // These stay 0 when a team model is missing, so the progress bar falls back to treating
        // that side as having no fire.
        var redFireCount = 0
        var blueFireCount = 0

        // Type 1 shows the sentiment icon and type 2 the diamond icon; any other type leaves the
        // icons as they were.
        when (currentPkType){
            1 -> {
                binding.pkLayout.redCountIcon.imageResource = R.drawable.icon_sentiment
                binding.pkLayout.blueCountIcon.imageResource = R.drawable.icon_sentiment
            }
            2 -> {
                binding.pkLayout.redCountIcon.imageResource = R.mipmap.icon_diamond
                binding.pkLayout.blueCountIcon.imageResource = R.mipmap.icon_diamond
            }
        }

        // Team 1 is red and team 2 is blue, matching the ids passed to pkVoteClick.
        val redPkTeamModel = getTeamModelBy(1)
        if (redPkTeamModel!=null){
            redFireCount = redPkTeamModel.team_fire
            binding.pkLayout.redCountText.text = redFireCount.toString()
            val supportUserList = redPkTeamModel.supporter_user
            if (supportUserList!=null){
                binding.pkLayout.redTopThreeViewLayout.visibility = View.VISIBLE
                binding.pkLayout.redTopThreeView.setMembers(supportUserList)
            }else{
                binding.pkLayout.redTopThreeViewLayout.visibility = View.INVISIBLE
            }
        }else{
            binding.pkLayout.redTopThreeViewLayout.visibility = View.INVISIBLE
        }

        val bluePkTeamModel = getTeamModelBy(2)
        if (bluePkTeamModel!=null){
            blueFireCount = bluePkTeamModel.team_fire
            binding.pkLayout.blueCountText.text = blueFireCount.toString()
            val supportUserList = bluePkTeamModel.supporter_user
            if (supportUserList!=null){
                binding.pkLayout.blueTopThreeViewLayout.visibility = View.VISIBLE
                binding.pkLayout.blueTopThreeView.setMembers(supportUserList)
            }else{
                binding.pkLayout.blueTopThreeViewLayout.visibility = View.INVISIBLE
            }
        }else{
            binding.pkLayout.blueTopThreeViewLayout.visibility = View.INVISIBLE
        }

        calculateVoteProgress(redFireCount,blueFireCount)

    }

    /**
     * Shows the blue team's share of the combined fire as a 0..1 value on the bar. For example,
     * red 30 and blue 10 gives 10 / 40 = 0.25.
     */
    private fun calculateVoteProgress(redPkFire:Int,bluePkFire:Int){

        var process = 0f
        // With no fire on either side the bar sits at the middle (0.5), which also avoids dividing
        // by zero.
        if (redPkFire ==0 && bluePkFire == 0){
            process = 0.5f
        }else{
            // One side at zero pins the bar to that end before clamping: blue 0 gives 0.0 and red
            // 0 gives 1.0.
            if (bluePkFire == 0) {
                process = 0.0f
            }else{
                if (redPkFire==0){
                    process = 1.0f
                }else{
                    // Both counts are added as Int before the conversion to float.
                    process = bluePkFire.toFloat() / (bluePkFire+redPkFire).toFloat()
                }
            }
        }
        LogUtils.i("hallPkProgress_tag","精确进度：$process")
        // Clamped to 0.05..0.95 so neither side's part of the bar fully disappears. For example,
        // red 100 and blue 1 gives about 0.0099, which is shown as 0.05.
        if (process<0.05){
            process = 0.05f
        }
        if (process>0.95){
            process = 0.95f
        }

        binding.pkLayout.hallPkProgress.setProgress(process)
    }

    /**
     * Same vote wiring as showPkStartAnim, but with no animation, so the countdown starts right
     * away.
     */
    private fun showPkStartState(countTime: Int){
        binding.pkLayout.hallPkProgress.visibility = View.VISIBLE
        binding.pkLayout.hallPkProgress.setOnVoteBlueBtnClickListener {
            pkVoteClick(2)
        }
        binding.pkLayout.hallPkProgress.setOnVoteRedBtnClickListener {
            pkVoteClick(1)
        }
        binding.pkLayout.hallPkProgress.showProgress()
        pkStart(countTime)
    }

    private fun showPkStartAnim(countTime: Int){
        // Order of steps: the start animation plays, then the bar appears with its vote listeners,
        // then after 300 ms the blow animation plays. The countdown begins only when that last
        // animation finishes.
        SvgaUtils.showSVGA(binding.pkLayout.pkStartSvga, 0, "hall/pk/honglanPK.svga") {
            binding.pkLayout.pkStartSvga.visibility = View.GONE
            binding.pkLayout.hallPkProgress.visibility = View.VISIBLE
            // Vote listeners are attached before the bar animates in, so taps work as soon as it
            // is shown.
            binding.pkLayout.hallPkProgress.setOnVoteBlueBtnClickListener {
                pkVoteClick(2)
            }
            binding.pkLayout.hallPkProgress.setOnVoteRedBtnClickListener {
                pkVoteClick(1)
            }
            binding.pkLayout.hallPkProgress.startAnimation()
            binding.pkLayout.hallPkProgress.postDelayed({
                SvgaUtils.showSVGA(binding.pkLayout.pkStartBlowSvga, 0, "hall/pk/pk_blow.svga") {
                    pkStart(countTime)
                }
            }, 300L)
        }
    }

    /**
     * The result flag is reset and the game lists are switched to the started state even when
     * countTime is invalid. Only the countdown is skipped in that case.
     */
    internal fun pkStart(countTime: Int){
        pkResultIsPublished = false
        setPkGameFireModel(true)
        if (countTime<=0){
            LogUtils.i(PK_TAG,"########服务器倒计时数据异常########")
            return
        }
        // The running countdown is cancelled first so that only one timer drives the PK at a time.
        canelCountTime()
        setCountTimeStart(countTime)
    }

    private fun setPkGameFireModel(ispkStart:Boolean){
        redPkGameListAdapter?.setPkStartState(ispkStart)
        bluePkGameListAdapter?.setPkStartState(ispkStart)
    }

    private fun commonClickEvent(eventId:String){
        ThinkDataManager.getInstance().onEvent(eventId, mapOf("chatroom_id" to hallBaseViewModel.hallId))
    }

    private fun onMicEvent(mic_type:String){
        ThinkDataManager.getInstance().onEvent("chatroom_invite_on_mic_event", mapOf(
            "chatroom_id" to hallBaseViewModel.hallId,
            "chatroom_name" to hallBaseViewModel.hallName,
            "owner_name" to hallBaseViewModel.hallOwnerName,
            "type" to mic_type
        ))

    }

    /**
     * 下麦
     * @param onStart true 时只开始计时
     */
    private fun offMicEvent(mic_type:String,onStart:Boolean = false){
        // When onStart is true, this only starts timing under the same event name that the later
        // call with onStart false reports.
        if(onStart){
            ThinkDataManager.getInstance().onTimeEvent("chatroom_under_mic_event")
        }else{
            ThinkDataManager.getInstance().onEvent("chatroom_under_mic_event", mapOf(
                "chatroom_id" to hallBaseViewModel.hallId,
                "chatroom_name" to hallBaseViewModel.hallName,
                "owner_name" to hallBaseViewModel.hallOwnerName,
                "type" to mic_type
            ))
        }

    }

    private fun micOperationOtherEvent(eventId:String){
        ThinkDataManager.getInstance().onEvent(eventId, mapOf(
            "chatroom_id" to hallBaseViewModel.hallId,
            "amount" to hallBaseViewModel.hallOnlineNum
        ))
    }

    /**
     * 语音房间管理设置
     */
    private fun showHallManagerSettingDialog(){
        val dialog = HallManagerSettingDialog(currentIsPkModel,AppManager.get().topActivity)
        dialog.setOnMenuClickListener {
            when(it){
                "minimize" ->{
                    hallSettingThinkDataEvent("最小化")
                    //是否游戏中
                    if (h5GameDialog!=null && h5GameDialog!!.isVisible){
                        val messager = activity?.getString(R.string.game_leave_toast)
                        val makeSure = activity?.getString(R.string.confirm)
                        DialogUtil.showCommonDialog(activity,messager,makeSure){
                            hallBackPressed()
                        }
                    }else{
                        hallBackPressed()
                    }
                }
                "background" ->{
                    hallSettingThinkDataEvent("厅背景图")
                    nav()?.navigateRunCatching(R.id.HallFragmentToHallSetBackgroundFragment)
                }
                "unFollow" ->{
                    hallSettingThinkDataEvent("取消关注")
                    // The progress dialog is shown before the unfollow request is sent.
                    showProgressDialog()
                    mHallFollowViewModel.cancelFollowHall(hallBaseViewModel.hallId)
                }
                "help" ->{
                    hallSettingThinkDataEvent("反馈")
                    ChatMainActivity.startFeedback(context,"ChatRoom")
                }
                "lock" ->{
                    hallSettingThinkDataEvent("厅锁")
                    showInputPassDialog()
                }
                "leave" ->{
                    hallSettingThinkDataEvent("离开")
                    userQuitHall()
                }
                "setup" ->{
                    hallSettingThinkDataEvent("厅设置")
                    nav()?.navigateRunCatching(R.id.HallFragmentToHallSetUpFragment)
                }
                "activity_notice" ->{
                    hallSettingThinkDataEvent("活动预告")
                    jumpActivityEvent("语聊房设置")
                }
            }
        }
        dialog.show(childFragmentManager,"hall_setting_dialog")
    }

    private fun jumpActivityEvent(source:String){
        val params = ActivityEventFragment.getParams(hallBaseViewModel.hallId, UserInfoManager.getInstance().uid,
            true, hallBaseViewModel.isAdminOrOwner(),source)
        // The bell red dot is cleared before navigating, whether or not navigation succeeds.
        hideActivityBellRedDot()
        nav()?.navigateRunCatching(R.id.HallFragmentToActivityEventFragment, params)

    }

    /**
     * 语音房间设置
     */
    private fun showHallSettingDialog() {
        val dialog = HallSettingDialog(AppManager.get().topActivity, hallBaseViewModel.mySelfRole,hallBaseViewModel.hallId)
        dialog.setOnMenuClickListener {
            when (it) {
                "activity" -> {
                    hallSettingThinkDataEvent("活动预告")
                    jumpActivityEvent("语聊房设置")
                }
                "minimize" -> {
                    hallSettingThinkDataEvent("最小化")
                    hallBackPressed()
                }
                "follow" -> {
                    showProgressDialog()
                    // The current follow status decides whether the tap follows or unfollows the
                    // hall. Each branch logs its own event type.
                    if (hallBaseViewModel.hallFollowStatus) {
                        hallSettingThinkDataEvent("取消关注")
                        mHallFollowViewModel.cancelFollowHall(hallBaseViewModel.hallId)
                    } else {
                        hallSettingThinkDataEvent("关注")
                        mHallFollowViewModel.followHall(hallBaseViewModel.hallId)
                    }
                }
                "report" -> {
                    hallSettingThinkDataEvent("举报")
                    settingStartReport()
                }
                "kicklist" -> {
                    hallSettingThinkDataEvent("踢人列表")
                    nav()?.navigateRunCatching(R.id.ChatRoomFragmentToHallKickListFragment)
                }
                "help" -> {
                    hallSettingThinkDataEvent("反馈")
                    ChatMainActivity.startFeedback(context, "ChatRoom")
                }
                "leave" -> {
                    hallSettingThinkDataEvent("离开")
                    userQuitHall()
                }
            }
        }
        dialog.show(childFragmentManager, "hall_manager_setting_dialog")
    }

    private fun hallSettingThinkDataEvent(typeStr:String){
        // This uses this fragment's hallId, not hallBaseViewModel.hallId as the other events do.
        ThinkDataManager.getInstance().onEvent("chatroom_click_hall_setting_event", mapOf("type" to typeStr,"chatroom_id" to hallId))
    }


}
