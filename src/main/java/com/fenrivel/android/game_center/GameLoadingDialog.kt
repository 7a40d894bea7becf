/*
 * Shows a full-screen loading screen for a game and turns a series of loading events into one
 * progress percentage. The companion `show()` packs the icon URL, name, price type and price value
 * into the arguments, and `initView` renders them. `initEvent` then observes download, webview,
 * page and completion events from the shared `EventViewModel` singleton and writes each into
 * `progress`, using stage weights chosen by the current game's provider. Completion dismisses the
 * dialog, while back or cancel records result 100 through `GameDurationUtil` and finishes the host
 * activity.
 */
package com.fenrivel.android.game_center

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.common.base.AvatalkBaseDialog
import com.fenrivel.android.game_center.databinding.FragmentLoadingGameBinding
import com.fenrivel.android.game_common.trace.GameDurationUtil
import com.fenrivel.android.model_library.model.game.GameProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GameLoadingDialog : AvatalkBaseDialog<Nothing>() {

    private val viewBinding: FragmentLoadingGameBinding by FragmentViewBinding(FragmentLoadingGameBinding::class.java, this)

    override fun resourceId(): Int {
        return R.layout.fragment_loading_game
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created, so the full-screen layout and
        // transparent status bar are applied here rather than in `initView`.
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // And to make it draw behind the system bars
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.statusBarColor = Color.TRANSPARENT
        }
    }


    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun initView() {
        arguments?.apply {
            viewBinding.apply {
                getString(KEY_ICON_URL)?.let {
                    GlideUtil.loadMiddleImage(
                        requireContext(), it, 0, false,
                        placeIcon = R.drawable.placehold_game, imageView = ivGameCover
                    )
                }
                getString(KEY_GAME_NAME)?.let {
                    tvGameName.text = it
                }
                // The price row is only filled when a type value was passed. A VIP user sees the
                // "free" text with no icon, whatever the type.
                getString(KEY_TYPE_VALUE)?.let {
                    tvNum.text = it
                    val vip = userInfoManager().getUserInfo()?.vip_info?.isVip() == true
                    if (vip) {
                        tvNum.text = resources.getString(R.string.free)
                        tvNum.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    } else {
                        // A missing type defaults to "", so any type other than gold_coin or
                        // ticket falls through to hiding the tickets and tip views.
                        val type = getString(KEY_TYPE, "")
                        if (type == "gold_coin") {
                            tvNum.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.ic_gold_coin,
                                0,
                                0,
                                0
                            )
                        } else if (type == "ticket") {
                            tvNum.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.ic_ticket,
                                0,
                                0,
                                0
                            )
                        } else {
                            viewBinding.tickets.visibility = View.GONE
                            viewBinding.tvTip.visibility = View.GONE
                        }
                    }
                }
            }
        }
        // A tip still visible at this point becomes INVISIBLE, which keeps its space, so the tip
        // is never shown once `initView` returns.
        if (viewBinding.tvTip.visibility == View.VISIBLE) {
            viewBinding.tvTip.visibility = View.INVISIBLE
        }
    }

    override fun initEvent() {
        // The action bar's back button records result 100, closes the dialog and finishes the host
        // activity.
        viewBinding.gameActionBar.onClickBack = {
            GameDurationUtil.updateGameLoadResult(100)
            dismiss()
            activity?.finish()
        }

        // A null game, play info or provider selects the default weights.
        val provideId = EventViewModel.getInstance().currentGame?.play_info?.provide
        // Each map's weights sum to 1.0, so stages reporting 0 to 100 fill the bar from 0 to 100
        // in turn. With the default map, webview at 40 gives 100*0.2 + 40*0.5 = 40.
        val percent = if (provideId == GameProvider.BAISHUN.value || provideId == GameProvider.XINJIE.value) {
            mapOf(
                "download" to 0.8,
                "webview" to 0.1,
                "page" to 0.1,
            )
        } else {
            mapOf(
                "download" to 0.2,
                "webview" to 0.5,
                "page" to 0.3,
            )
        }

        // 下载进度
        EventViewModel.getInstance().downLoadProgressEvent.observe(
            this
        ) { message ->
            progress = message.progress.toDouble() * (percent["download"] ?: 0.8)
            // The download stage scales its progress by the download weight alone, so 50 with the
            // 0.8 weight gives 40. The `?:` fallbacks never apply, because both maps define every
            // key.
            logd("加载进度: downloading $progress", "GameLoad")
        }

        // 页面 webview 加载
        EventViewModel.getInstance()
            .webLoadProgressEvent
            .observe(this) { progress ->
                this.progress = 100 * (percent["download"] ?: 0.8) + progress.progress.toDouble() * (percent["webview"] ?: 0.15)
                // This stage treats the download as finished, taking 100 times the download weight
                // as its base.
                logd("加载进度: webview loading ${this.progress}", "GameLoad")
                // Both 1.0 and 100.0 count as the webview finishing, so either scale ends the
                // mWebviewLoadUrl timer.
                if (progress.progress.toDouble() == 1.0 || progress.progress.toDouble() == 100.0) {
                    GameDurationUtil.endDuration("mWebviewLoadUrl")
                }
                // The gamePageLoad timer is started on every webview event, not only the last. It
                // is ended when the completion event arrives.
                GameDurationUtil.startDuration("gamePageLoad")
            }

        // 页面初始化
        EventViewModel.getInstance()
            .pageLoadProgressEvent
            .observe(this) { progress ->
                this.progress = 100 * (percent["download"] ?: 0.8) + 100 * (percent["webview"] ?: 0.15) + progress.progress.toDouble() * (percent["page"] ?: 0.05)
                // The page stage's base is 100 times the sum of the download and webview weights.
                logd("加载进度: page loading ${this.progress}", "GameLoad")
            }

        // complete
        EventViewModel.getInstance()
            .gameLoadCompleteEvent
            .observe(this) {
                logd("加载进度: page complete ${this.progress}", "GameLoad")
                // Completion records result 200, while back and cancel record 100.
                GameDurationUtil.updateGameLoadResult(200)
                GameDurationUtil.endDuration("gamePageLoad")
                dismiss()
            }
    }

    /**
     * Events can arrive after the fragment is detached, so the setter stores the value but only
     * touches the views while attached. The bar truncates and the text rounds: 40.96 shows a bar
     * of 40 and the text "41.0", formatted with the default locale.
     */
    var progress = 0.0
        set(value) {
            field = value
            if (isAdded && context != null) {
                viewBinding.pbGameLoading.progress = value.toInt()
                viewBinding.tvProgress.text = getString(
                    R.string.percentage,
                    String.format("%.1f", value)
                )
            }
        }

    /**
     * Cancelling the dialog is treated like pressing back: it records 100 and finishes the host
     * activity.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        GameDurationUtil.updateGameLoadResult(100)
        activity?.finish()
    }

    override fun initData() {
    }

    companion object {
        private const val KEY_ICON_URL = "icon_url"
        private const val KEY_GAME_NAME = "game_name"
        private const val KEY_TYPE = "type"
        private const val KEY_TYPE_VALUE = "type_value"

        /**
         * Creates the dialog, attaches the arguments read by `initView`, shows it under the tag
         * "GameLoadingDialog" and returns the shown instance.
         */
        fun show(
            fragmentManager: FragmentManager,
            iconUrl: String,
            gameName: String,
            type: String,
            typeValue: String
        ): GameLoadingDialog {
            return GameLoadingDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_ICON_URL, iconUrl)
                    putString(KEY_GAME_NAME, gameName)
                    putString(KEY_TYPE, type)
                    putString(KEY_TYPE_VALUE, typeValue)
                }
                show(fragmentManager, "GameLoadingDialog")
            }
        }
    }

    fun showErrToast (activity: FragmentActivity?, loadDialog: GameLoadingDialog?, errMsg: String?) {
        try {
            // With a null activity nothing is shown or finished.
            activity?.lifecycleScope?.launch{
                // When this dialog is visible the message appears as a snackbar on its view,
                // otherwise as a toast. A null message becomes "".
                if (isVisible) {
                    ToastUtil.showSnackShortMessage(view, errMsg ?: "")
                } else {
                    ToastUtil.showToast(errMsg ?: "", -1)
                }
                // The one-second wait gives the message time to appear before the activity closes.
                delay(1000)
                activity?.finish()
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

}
