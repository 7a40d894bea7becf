package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.agora.model.PartyRtmModel
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.model.party.PartyAdModel
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayChangeListener
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallGuideActionManager
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.ui.goldcoin.RechargeActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.fenrivel.android.widget_library.setMIsVisible

class HallFragment : AvatalkBaseFragment(), MusicPlayChangeListener {
    private val TAG = "HallFragment"

    private var fromScene: String? = null

    internal lateinit var hallBaseViewModel: HallBaseViewModel
    private var isGuide = false
    private lateinit var playTogetherAnim: ValueAnimator

    /**
     * 展示充值弹窗
     */
    private fun showRechargeDialogForGame() {
        // The negative label comes first. Only the positive callback opens recharge.
        DialogUtil.showCommonDialog(
            this.context,
            ResourcesUtils.getString(R.string.insufficient_coins_tips),
            ResourcesUtils.getString(R.string.no),
            ResourcesUtils.getString(R.string.yes),
            {},
            {
                toRecharge("GAME")
            })
    }

    internal fun toRecharge(source: String) {
        releaseComboView()
        RechargeActivity.navToGoldRechargePage(activity, source)
    }

    private fun sendPrivilegeSubscribeDialog() {
        ThinkDataManager.getInstance().onEvent("vip_gift_popup_event")
        val content: String = ResourcesUtils.getStr(R.string.gift_send_privilege_subvip_tips)
        val positive: String = ResourcesUtils.getStr(R.string.edit_avatar_subscribe_btn)
        val negative: String = ResourcesUtils.getStr(R.string.cancel)
        DialogUtil.showCommonDialog(
            context, content, negative, positive, {}, {
                // The subscribe page opens only once the login check passes.
                if (UserInfoManager.getInstance().checkIsLogin(context)) {
                    AppJumpHelper.subscribeNoble(activity, "送礼弹窗")
                }
            }
        )
    }


    private fun hallAdMsg(message: String) {
        LogUtils.i(TAG, "<--[@@信令] 通用消息")

        val data = JsonUtils.fromResultJson(
            message, PartyRtmModel::class.java, PartyAdModel::class.java
        ) as PartyRtmModel<PartyAdModel>
        StatisticsUtil.onEvent("hall_guide_sayhi_popup_event")
        HallGuideActionManager.getInstance().hallAdWithSelf(data.action, data.data)

    }


    private fun uploadHallEvent() {
        ThinkDataManager.getInstance().onEvent(
            "chatroom_join_event",
            mapOf(
                "chatroom_id" to hallBaseViewModel.hallId,
                "chatroom_name" to hallBaseViewModel.hallName,
                "source" to fromScene,
                "owner_name" to hallBaseViewModel.hallOwnerName,
                "amount" to hallBaseViewModel.hallOnlineNum
            )
        )
    }

    private fun showNewGameGuide() {
        val gameListVersion = mGameViewModel.gameListVersion
        if (gameListVersion.isNullOrEmpty()) {
            return
        }
        // The guide is positioned against bottomAdd, so it is skipped while that button is hidden.
        if (binding.bottomAdd.visibility != View.VISIBLE) {
            return
        }
        // The key combines the game list version and the user id, so each user sees the guide once
        // per game list version.
        val guideKey = gameListVersion + "_" + UserInfoManager.getInstance().uid
        val isGuide = SPUtils.getInstance().getBoolean(guideKey, false)
        if (!isGuide) {
            // Posting defers positioning until bottomAdd has been laid out, and the flag is saved
            // only when the guide actually shows.
            binding.bottomAdd.post {
                SPUtils.getInstance().put(guideKey, true)
                binding.newGameGuideView.visibility = View.VISIBLE
                binding.newGameGuideView.updatePosition(binding.bottomAdd)
            }
        }
    }

    private fun showNewGameEnterGuide() {
        // Only shows while the user is playing in the game view; otherwise this returns.
        val gameId =
            hallBaseViewModel.sudGameView?.gameId.takeIf { hallBaseViewModel.sudGameView?.isPlayIn == true }
                ?: return
        binding.chatInputLayout.post {
            val text = when (gameId) {
                // "数字炸弹"
                1468091457989509190L -> ResourcesUtils.getStr(R.string.play_guide_numberbomb)
                // "你画我猜"
                1461228410184400899L -> ResourcesUtils.getStr(R.string.play_guide_drawguess)
                else -> ""
            }

            // Unknown game ids map to an empty text and hide the guide. Text that is already set
            // also hides it instead of replaying the animation.
            if (!text.isNullOrEmpty() && binding.guideViewSudGameInputEnter.mGuideText != text) {
                binding.guideViewSudGameInputEnter.mGuideText = text
                isGuide = false
                startPlayTogetherGuideAnim()
            } else {
                binding.guideViewSudGameInputEnter.setMIsVisible(false)
            }
        }
    }

    private fun startPlayTogetherGuideAnim() {
        // Guards against starting the bobbing animation again while it is already showing;
        // showNewGameEnterGuide clears this flag when the guide text changes.
        if (isGuide) {
            return
        }

        binding.guideViewSudGameInputEnter.visibility = View.VISIBLE
        binding.guideViewSudGameInputEnter.setGuideArrowColor(0xFFFFFFFF.toInt())
        isGuide = true
        // 10dp
        val offset = (10.0 * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt()
        var animCount = 0
        playTogetherAnim.start()
        playTogetherAnim.addUpdateListener { animator ->
            val fraction = if (animCount % 2 == 0) {
                animator.animatedValue as Float
            } else {
                1 - (animator.animatedValue as Float)
            }
            binding.guideViewSudGameInputEnter.translationY = -(offset * fraction)
        }
        playTogetherAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // The guide hides itself whenever the animation ends or is cancelled.
            override fun onAnimationEnd(animation: Animator) {
                binding.guideViewSudGameInputEnter.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                binding.guideViewSudGameInputEnter.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animator) {
                animCount++
            }
        })
    }
}
