/*
 * Shows a centred confirmation dialog for a game invite and starts the game when the user
 * confirms. show() puts the GameInviteInfo into the arguments under "gameInfo", and onCreate reads
 * it back into gameInviteInfo. initView then fills in the texts and images from it, and initEvent
 * decides between entering a room and playing. Requests go through the shared GamePkViewModel.
 * initObserve reacts to its gameStartMatching result by dismissing the dialog, hiding the matching
 * loading and, after an IM login, routing to the play and matching pages.
 */
package com.fenrivel.android.game_common.play

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.compatColor
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.common.base.AvatalkBaseDialog
import com.fenrivel.android.game_common.matching.GamePkViewModel
import com.fenrivel.android.game_common.router.RouterCenter
import com.fenrivel.android.im_library.WeIMManager
import com.fenrivel.android.model_library.arouter.customRouterManager
import com.fenrivel.android.model_library.model.share.GameInviteInfo
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.databinding.DialogGameEnterConfirmBinding
import com.fenrivel.android.widget_library.drawable.ColorClipDrawable
import com.fenrivel.android.widget_library.drawable.GradientClipDrawable
import com.fenrivel.android.widget_library.drawable.GradientClipDrawable2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class GameEnterConfirmDialog : AvatalkBaseDialog<Nothing>() {


    /**
     * Null when show got no invite; then initView leaves the game views unfilled and confirm does
     * nothing.
     */
    private var gameInviteInfo: GameInviteInfo? = null
    private val LOG_TAG = "GameEnterConfirmDialog"

    /**
     * Confirm sends its requests through this view model, and initObserve listens to its
     * gameStartMatching result.
     */
    val gamePkViewModel:GamePkViewModel by viewModel()


    private val viewBinding: DialogGameEnterConfirmBinding by FragmentViewBinding(DialogGameEnterConfirmBinding::class.java,this)

    override fun resourceId(): Int {
        return R.layout.dialog_game_enter_confirm
    }

    // Converts a dp value to pixels, rounded by adding 0.5
    private fun dp(value: Double): Float {
        // With density 2.0, dp(12.0) is 12 * 2.0 + 0.5 = 24.5f; the sum stays a float and is not
        // truncated.
        return (value * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat()
    }

    fun show(manager: FragmentManager, gameInviteInfo: GameInviteInfo?) {
        // The class name is the tag, so a second call returns early while a dialog with that tag
        // is already in the manager.
        val dialog = manager.findFragmentByTag(javaClass.name)
        if (dialog != null) {
            return
        }
        // The bundle is set even when the invite is null, so onCreate always finds arguments; they
        // survive fragment recreation, which a plain field would not.
        val bundle = Bundle()
        if (gameInviteInfo != null) {
            bundle.putParcelable("gameInfo", gameInviteInfo)
        }
        this.arguments = bundle

        logd("dialogFragment show", LOG_TAG)
        super.show(manager, javaClass.name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logd("dialogFragment onCreate", LOG_TAG)
        arguments?.let {
            // The key must match the "gameInfo" key written in show.
            gameInviteInfo = it.getParcelable("gameInfo")
        }
    }

    override fun initView() {
        // The window wraps its content, is centred and dims what lies behind it by 0.8.
        dialog?.window?.run {
            val windowParams = attributes
            windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            windowParams.gravity = Gravity.CENTER
            attributes = windowParams
            setDimAmount(0.8f)
        }
        // Neither the back key nor an outside touch closes the dialog; only the cancel button,
        // confirm or the observer dismiss it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        // The border colour equals the fill colour and the border width is 0, so only the fill
        // shows.
        viewBinding.bgBottom.background = GradientClipDrawable2(
            bgColors = intArrayOf(
                ResourcesCompat.getColor(
                    resources,
                    R.color.page_layer_color_card_bg,
                    null
                )
            ),
            len = dp(12.0),
            round = dp(2.0),
            broderWidth = 0f,
            broderColors = intArrayOf(
                ResourcesCompat.getColor(
                    resources,
                    R.color.page_layer_color_card_bg,
                    null
                )
            )

        )
        // The cancel button gets a 2px border in its own border colour over its fill colour.
        viewBinding.cancelTv.background = ColorClipDrawable(
                requireContext().compatColor(R.color.dialog_confirm_bg),
                dp(5.0),
                dp(2.0),
                broderWidth =2f,
                broderColors = intArrayOf(requireContext().compatColor(R.color.dialog_confirm_broder_bg)),
            )

        // The confirm button gets a two-colour gradient and no border.
        viewBinding.confirmTv.background = GradientClipDrawable(
            bgColors = intArrayOf(
                requireContext().compatColor(R.color.gradient_color_primary_start),
                requireContext().compatColor(R.color.gradient_color_primary_end),
            ),
            len = dp(5.0),
            round = dp(2.0),
            broderWidth = 0f,
            broderColors = intArrayOf()

        )

        gameInviteInfo?.let {
            viewBinding.gameNameTv.text = it.game?.name
            viewBinding.hotTv.text = it.game?.players_online
            // The intro is shown only when it is non-null and non-empty; a null game, a null intro
            // or "" all reach the ?: branch and hide the view.
            it.game?.intro?.takeIf { intro -> intro.isNotEmpty() }?.let { intro ->
                viewBinding.gameContantTv.visibility=View.VISIBLE
                viewBinding.gameContantTv.text = intro
            }?:kotlin.run {
                viewBinding.gameContantTv.visibility=View.GONE
            }
            // The "join" tip appears only for type "match" with match_type "private_table"; every
            // other case, including a null game or matchRule, uses the "play" tip.
            viewBinding.tipTv.text = if(it.game?.type == "match"){
                if(it.matchRule?.match_type == "private_table"){
                    ResourcesUtils.getStr(R.string.game_enter_dialog_tip_join_game)
                }else{
                    ResourcesUtils.getStr(R.string.game_enter_dialog_tip_play_game)
                }
            }else{
                ResourcesUtils.getStr(R.string.game_enter_dialog_tip_play_game)
            }

            GlideUtil.loadSmallImage(
                context = context,
                url = it.game?.icon,
                placeIcon = R.drawable.placehold_game,
                imageView = viewBinding.gameIconIv
            )
            GlideUtil.loadSmallImage(
                context = context,
                url = it.game?.match_info?.battle_tag_url,
                placeIcon = -1,
                imageView = viewBinding.recommendTagIv
            )
        }



    }

    override fun initEvent() {
        viewBinding.cancelTv.clickWithTrigger {
            dismissAllowingStateLoss()
        }
        viewBinding.confirmTv.clickWithTrigger {
            // Nothing happens when no invite was passed in.
            gameInviteInfo?.run {
                // 存储对应的私域群 ID
                timId?.let { EventViewModel.getInstance().gameGroupIdLiveData.value = it }
                // 跳转对局页面
                if(this.matchRule?.match_type != "fast_match") {
                    // For any match_type except "fast_match", including a null matchRule, this
                    // opens the play page first and then dismisses at the end. For "fast_match"
                    // both steps are skipped, and the observer dismisses and routes once the
                    // result arrives.
                    customRouterManager().goPlay(requireContext())
                }
                // This is the same split as the tip text: a private table enters the existing room
                // by roomId, and everything else calls playGame.
                if(this.game?.type == "match"){
                    if(this.matchRule?.match_type == "private_table") {
                        gamePkViewModel.enterGameRoom(this.game,this.matchRule,this.roomId)
                    }else{
                        gamePkViewModel.playGame(this.game)
                    }
                }else{
                    gamePkViewModel.playGame(this.game)
                }
                if(this.matchRule?.match_type != "fast_match") {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Runs for each value posted while this dialog is the lifecycle owner.
        gamePkViewModel.gameStartMatching.observe(this) {
            // The context is taken before dismissal, and this captured ctx is what the coroutine
            // later passes to goPlay.
            val ctx = requireContext()
            dismissAllowingStateLoss()
            // The loading flag is cleared whether the result succeeded or failed.
            gamePkViewModel.showMatchingLoading.value = false
            if (it.isSuccess) {
                val data = it.response
                // On failure, or when the user is not logged in, the dialog is only dismissed.
                if (userInfoManager().checkIsLogin(BaseApp.context)) {
                    // loginIm runs in this main-dispatcher coroutine. On true it logs the event,
                    // opens the play page and then the matching page with the response and
                    // currentGame. On false it shows the not-logged-in toast.
                    CoroutineScope(Dispatchers.Main).launch {
                        if (WeIMManager.LoginManager.loginIm()) {
                            ThinkDataManager.instance.onEvent("game_matching_event")
                            customRouterManager().goPlay(ctx)
                            RouterCenter.matchingPage(data, gamePkViewModel.currentGame)
                        }else{
                            ToastUtil.toastLongMessage(com.fenrivel.android.game_common.R.string.tips_user_not_log_in)
                        }
                    }
                }
            }
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {}
    /**
     * This dialog has no view model class of its own, matching the Nothing type argument.
     */
    override fun viewModelClass(): Nothing? {
        return null
    }
}
