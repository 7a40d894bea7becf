/*
 * Shows a hall lucky box in a full-screen popup and lets the current user claim it. In hall mode
 * it shows the unclaimed background and queries the box. Otherwise it hides every widget and
 * clicks the open button at once, which starts the claim. Results from RedBoxViewModel's LiveData
 * drive the view. A query fills in the amount, sender and condition. A claim plays the opening
 * videos and switches to the claimed layout or the missed state. redboxInfo and
 * currentUserGrantStatus are the state that updateContentArea reads, and any `next` box from a
 * claim is opened as a fresh popup when the close button is tapped.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.redbox

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.androidnetworking.retrofit.ListModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.ScaleAlphaAnimator
import com.lxj.xpopup.animator.TranslateAlphaAnimator
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.agora.model.HallLuckyBoxModel
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.AvatarFrame
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SpannableStringUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.avatalk.databinding.DialogRedboxLayoutBinding
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.RedBoxConf
import com.fenrivel.android.avatalk.mvvm.hall.manager.LuckyBoxCountDownManager
import com.fenrivel.android.avatalk.mvvm.hall.model.HallFollowResultModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.model.RedBoxClaimModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.vm.RedBoxViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.common.utils.Mp4PlayManager
import com.yy.yyeva.EvaAnimConfig
import com.yy.yyeva.inter.IEvaAnimListener
import com.yy.yyeva.view.EvaAnimViewV3
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * fromAction equal to "hall" selects hall mode, which sets the opening animation, the initial
 * query and the next-box chaining on close; any other value claims on creation.
 */
class RedBoxPop(
    val activity: FragmentActivity,
    var redboxInfo: HallLuckyBoxModel,
    val hallId: String?,
    val animStyle: PopupAnimation? = PopupAnimation.ScaleAlphaFromCenter
    , val fromAction: String
) : FullScreenPopupView(activity) {

    private val TAG = "RedBoxPop"

    private lateinit var binding: DialogRedboxLayoutBinding

    /**
     * Restriction list from the latest successful query; conditionDesc() searches it for the
     * bottom tip text.
     */
    private var conditionDesc: List<RedBoxConf.Restirct?>? = null
    /**
     * Null until a claim returns user_grant_status 1; only the value 1 makes updateContentArea
     * show the claimed layout, and it is reset to null whenever redboxInfo is replaced.
     */
    private var currentUserGrantStatus: Int? = null

    /**
     * Resolved through Koin against the hosting activity on first access, so nothing is created
     * until an observer or request needs it.
     */
    private val viewModel by lazy {
        (activity as LifecycleOwner).getViewModel<RedBoxViewModel>()
    }

    override fun addInnerContent() {
        // The binding is lateinit, so hall-mode getPopupAnimator, which reads binding.root,
        // depends on this inflation having already run.
        binding = DialogRedboxLayoutBinding.inflate(LayoutInflater.from(context), fullPopupContainer, false)
        fullPopupContainer.addView(binding.root)
    }

    override fun getShadowBgColor(): Int {
        return ResourcesUtils.getColor(R.color.color_black_alpha_80)
    }

    private fun isFromHall(): Boolean {
        return fromAction == "hall"
    }

    override fun getPopupAnimator(): PopupAnimator? {
        // In hall mode the two top-corner styles both use LeftTopAnimator, and
        // TranslateAlphaFromTop uses TranslateAlphaAnimator, each with its style on binding.root
        // for 1000 ms. The default ScaleAlphaFromCenter and any other style fall to the center
        // scale-alpha on popupContentView with the popup's own duration.
        if (isFromHall()) {
            val pa = when (animStyle) {
                PopupAnimation.ScaleAlphaFromLeftTop -> LeftTopAnimator(
                    binding.root,
                    1000,
                    PopupAnimation.ScaleAlphaFromLeftTop
                )

                PopupAnimation.ScaleAlphaFromRightTop -> LeftTopAnimator(
                    binding.root,
                    1000,
                    PopupAnimation.ScaleAlphaFromRightTop
                )

                PopupAnimation.TranslateAlphaFromTop -> TranslateAlphaAnimator(
                    binding.root,
                    1000,
                    PopupAnimation.TranslateAlphaFromTop
                )

                else -> ScaleAlphaAnimator(popupContentView, animationDuration, PopupAnimation.ScaleAlphaFromCenter)
            }
            return pa
        } else {
            return ScaleAlphaAnimator(popupContentView, animationDuration, PopupAnimation.ScaleAlphaFromCenter)
        }
    }

    override fun onCreate() {
        // Observers are registered before loadData or performClick sends a request, so the
        // response is not missed.
        initEvent()
        if (isFromHall()) {
            showOpenRedboxBg()
            loadData()
        } else {
            hideAllWidget()
            // Goes through the same click handler as a user tap, so a non-hall popup calls
            // openRedBox straight away.
            binding.openBoxBtn.performClick()
        }
    }

    private fun loadData() {
        viewModel.luckyboxQueryInfo(redboxInfo.id)
    }

    private fun initEvent() {
        // Backdrop taps dismiss the popup; showOpenAnim clears this listener while the boom video
        // plays and sets it again afterwards.
        binding.root.clickWithTrigger {
            smartDismiss()
        }
        binding.closeBtn.clickWithTrigger {
            // nextRedboxInfo is set only by claim responses. When it exists in hall mode, a new
            // popup for that box opens and this one dismisses 300 ms later rather than at once.
            if (isFromHall() && nextRedboxInfo != null) {
                redboxInfo = nextRedboxInfo!!
                currentUserGrantStatus = null
                XPopup.Builder(context)
                    .isCenterHorizontal(true)
                    .asCustom(
                        RedBoxPop(
                            activity, nextRedboxInfo!!, hallId,
                            PopupAnimation.ScaleAlphaFromCenter
                            , fromAction
                        )
                    ).show()
                binding.root.postDelayed({
                    smartDismiss()
                }, 300)
            } else {
                smartDismiss()
            }
        }

        binding.goRecords.clickWithTrigger {
            showRecordDetailDialog(redboxInfo.id)
        }
        binding.followBtn.clickWithTrigger {
            viewModel.follow(redboxInfo.uid)
        }
        binding.moreBtn.clickWithTrigger {
            showRedboxMoreDialog()
            // The list popup is shown first and this popup is then dismissed.
            smartDismiss()
        }
        binding.openBoxBtn.clickWithTrigger {
            openRedBox()
        }

        viewModel.apply {
            luckyboxClaimLiveData.observe(this@RedBoxPop) {
                // The next box is recorded before the success check, so even a failed or missed
                // claim can chain to another box.
                hasNextRedBox(it)
                if (it.isSuccess) {
                    if (it.response?.user_grant_status != null) {
                        hollowHall(it)
                        // Status 1 is the only granted case. The grant status is stored before the
                        // delayed updateView runs, so updateContentArea picks the claimed layout.
                        if (it.response?.user_grant_status == 1) {
                            EventViewModel.getInstance().userClaimRedBoxStatusEvent.postValue(redboxInfo.id)
                            LuckyBoxCountDownManager.openLuckyBox(redboxInfo)
                            sendRedBoxMsg(redboxInfo)
                            currentUserGrantStatus = it.response?.user_grant_status
                            val record = it.response?.record
                            // The content switches 600 ms after the opening videos start, and only
                            // when the response carries a record; the amount is then animated from
                            // the record's reward_num.
                            if (record != null) binding.root.postDelayed({
                                updateView(record, true)
                                updateSendRedBoxUserInfo(redboxInfo.user)
                                updateClaimedInfo()
                            }, 600)
                            showOpenAnim()
                        } else {
                            // this error code means the box was missed: show the empty state
                            if (it.response?.grant_err_code == 172101) {
                                showMissRedboxBg()
                            } else {
                                // Any other refusal shows grant_err_msg as a toast if present; a
                                // missing message shows nothing.
                                it.response?.grant_err_msg?.toString()?.let { msg -> ToastUtil.showToast(msg) }
                            }
                        }
                    }
                }
            }
            luckyboxQueryInfoLiveData.observe(this@RedBoxPop) {
                if (it.isSuccess) {
                    // The restriction list is kept even when info is null, and the old list is
                    // replaced by null if the response has none.
                    conditionDesc = it.response?.restirct_list
                    if (it.response?.info != null) {
                        // The queried box replaces the one passed in, and the grant status is
                        // cleared so the unclaimed layout is drawn from fresh data.
                        redboxInfo = it.response!!.info!!
                        currentUserGrantStatus = null
                        updateView(it.response!!.info!!)
                        updateSendRedBoxUserInfo(redboxInfo.user)
                    }
                }
            }

            userInfoLiveData.observe(this@RedBoxPop) { model ->
                if (model.isSuccess) {
                    // The follow button is shown or hidden again from each successful user-info
                    // result using the same follow test as the sender info.
                    binding.followBtn.setVisibility(if (hasFollow(model.response?.follow_status)) View.GONE else View.VISIBLE)
                }
            }
        }
    }

    private var nextRedboxInfo: HallLuckyBoxModel? = null
    /**
     * Only a non-null `next` overwrites the field, so an earlier next box survives later responses
     * that lack one.
     */
    private fun hasNextRedBox(it: ListModel<RedBoxClaimModel>) {
        if (it.response?.next != null) {
            nextRedboxInfo = it.response?.next
        }
    }

    private fun sendRedBoxMsg(it: HallLuckyBoxModel) {
        // Null or empty restrict_text posts nothing to the hall message event.
        if (!it.restrict_text.isNullOrEmpty()) {
            EventViewModel.getInstance().sendMsgForHall.postValue(it.restrict_text)
        }
    }

    private fun hollowHall(it: ListModel<RedBoxClaimModel>) {
        // Only follow_hall_rst equal to 1 posts a follow result for this popup's hallId.
        if (it.response?.follow_hall_rst == 1) {
            EventViewModel.getInstance().followHallEvent.postValue(
                HallFollowResultModel(
                    hallId,
                    true
                )
            )
        }
    }

    private fun hasFollow(status: String?): Boolean {
        // "FOLLOW", "ALLFOLLOW" and "SELF" count as followed. Null or any other value counts as
        // not followed, which makes the follow button visible.
        return status == "FOLLOW" || status == "ALLFOLLOW" || status == "SELF"
    }

    private fun showOpenAnim() {
        // Two videos play together. The boom plays once in fullAnimView over the content. The
        // opening video in bgRedbox keeps its last frame and is then covered by a looping lighting
        // video.
        binding.fullAnimView.visibility = View.VISIBLE
        showRedboxAnimBg(
            "redbox/bg_anim_rebox_gold_boom.mp4",
            false,
            false,
            binding.fullAnimView,
            onVideoStart = {
                binding.root.setOnClickListener(null)
            },
            onVideoComplete = {
                binding.root.post {
                    // After the boom, its view is removed and the overlay hidden before
                    // tap-to-dismiss is restored, so the overlay stops covering the content.
                    binding.fullAnimView.removeAllViews()
                    binding.fullAnimView.visibility = View.GONE
                    binding.root.clickWithTrigger {
                        smartDismiss()
                    }
                }
            }
        )
        showRedboxAnimBg(
            "redbox/bg_anim_rebox_openning_2.mp4",
            false,
            true,
            binding.bgRedbox,
            onVideoStart = {
                if (binding.bgRedbox.getChildAt(0) is AppCompatImageView) {
                    binding.root.post {
                        binding.bgRedbox.removeViewAt(0)
                    }
                }
            }, onVideoComplete = {
                binding.root.post {
                    // The looping video is added after the opening view, so in the FrameLayout it
                    // draws on top of the opening video's held last frame.
                    showRedboxAnimBg(
                        "redbox/bg_anim_redbox_ligting_loop_2.mp4",
                        true,
                        false,
                        binding.bgRedbox,
                        onVideoStart = {})
                }
            })
    }

    private fun updateView(it: HallLuckyBoxModel, anim: Boolean = false) {
        updateGoldCoin(it.reward_num, anim)
        updateContentArea(it.restrict_ids)
    }

    /**
     * 金币总数
     */
    private fun updateGoldCoin(num: Number?, anim: Boolean = false) {
        if (anim) {
            // The amount is reset to 0 before the target is handed to textValueWithAnim, so the
            // animated value starts from 0 instead of from the previously shown amount.
            binding.viewGoldAmount.textValue = 0
            binding.viewGoldAmount.textValueWithAnim = num
        } else {
            binding.viewGoldAmount.textValue = num
        }
    }

    private fun updateSendRedBoxUserInfo(user: UserInfo?) {
        // A null user leaves the previous avatar and name in place. A gender equal to "1" is
        // passed as the flag to setHeadImage, and a frame is applied only when avatar_frame is
        // present.
        if (user != null) {
            binding.avatar.setHeadImage(user.originalHeadUrl, user.gender == "1")
            user.avatar_frame?.let {
                binding.avatar.setHeadFrame(AvatarFrame(it.url, it.scale), true)
            }
            binding.tvSenderName.text = user.nickname
        }
    }

    private fun updateClaimedInfo() {
        val userInfoManager = UserInfoManager.getInstance();
        val userInfo = userInfoManager.userInfo
        // The small avatar shows the current user, not the sender, for the claimed layout.
        GlideUtil.loadSmallImage(activity, userInfo.originalHeadUrl, imageView = binding.smallAvatar)
    }


    private fun openRedBox() {
        // The box id, hallId and true are all passed; the result arrives through
        // luckyboxClaimLiveData.
        viewModel.luckyboxClaim(redboxInfo.id, hallId, true)
    }

    private fun showRecordDetailDialog(redBoxId: String?) {
        // A null or empty id opens nothing.
        if (redBoxId.isNullOrEmpty()) return
        // 450 dp is converted to pixels with +0.5 rounding, e.g. density 3.0 gives 1350.5, which
        // truncates to 1350 px, used as both the max and the fixed height.
        XPopup.Builder(context)
            .isCenterHorizontal(true)
            .maxHeight((BaseApp.context.resources.displayMetrics.density * 450.0 + 0.5).toInt())
            .popupHeight((450.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toInt())
            .enableDrag(false)
            .asCustom(RedBoxRecordDetailPop(activity, redBoxId))
            .show()
    }

    private fun showRedboxMoreDialog() {
        XPopup.Builder(context)
            .isCenterHorizontal(true)
            .asCustom(
                RedBoxListPop(
                    activity,
                    hallId,
                )
            )
            .show()
    }

    private fun showOpenRedboxBg() {
        updateRedboxBg(R.drawable.bg_redbox_unclaiming)
    }

    private fun showMissRedboxBg() {
        // The missed state shows only the empty tips, records link, close button, and a title with
        // the missed text over the empty background.
        hideAllWidget()
        binding.emptyTips.visibility = View.VISIBLE
        binding.goRecordsGroup.visibility = View.VISIBLE
        binding.closeBtn.visibility = View.VISIBLE
        binding.redboxtitle.visibility = View.VISIBLE
        binding.redboxtitle.text = ResourcesUtils.getStr(R.string.miss_the_lucky_box)
        updateRedboxBg(R.drawable.bg_redbox_empty)
    }

    private fun updateRedboxBg(img: Int) {
        // Both containers are cleared first, so the new image is the only child of bgRedbox. This
        // makes it index 0, which showOpenAnim checks.
        binding.bgRedbox.removeAllViews()
        binding.fullAnimView.removeAllViews()
        binding.bgRedbox.addView(AppCompatImageView(context).apply {
            // A new view has no layout params, so it gets MATCH_PARENT in both directions.
            layoutParams = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setImageResource(img)
        })
    }

    /**
     * A new EvaAnimViewV3 fills the container on each call and is added on top of any existing
     * children. With loop set, the repeat count is Int.MAX_VALUE; otherwise the video plays once.
     * Only the start and complete callbacks reach the caller, and failures are just logged.
     */
    fun showRedboxAnimBg(
        videoUrl: String,
        loop: Boolean = false,
        showLastFrame: Boolean = false,
        animContainer: FrameLayout = binding.bgRedbox,
        onVideoStart: (() -> Unit)? = null,
        onVideoComplete: (() -> Unit)? = null,
    ) {
        val v = EvaAnimViewV3(context)
        v.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        v.isLastFrame = showLastFrame
        v.loop = if (loop) Int.MAX_VALUE else 1
        animContainer.addView(v)
        Mp4PlayManager.playMp4ByAssets(v, videoUrl, object : IEvaAnimListener {
            override fun onFailed(errorType: Int, errorMsg: String?) {
                LogUtils.i("playMp4", "onFailed: errorType=$errorType, errorMsg=$errorMsg")
            }

            override fun onVideoComplete(lastFrame: Boolean) {
                onVideoComplete?.invoke()
            }

            override fun onVideoDestroy() {
            }

            override fun onVideoRender(frameIndex: Int, config: EvaAnimConfig?) {
            }

            override fun onVideoStart() {
                LogUtils.i("playMp4", "onVideoStart")
                onVideoStart?.invoke()
            }

            override fun onVideoRestart() {

            }

            override fun onVideoConfigReady(config: EvaAnimConfig): Boolean {
                LogUtils.i("playMp4", "onVideoConfigReady: $config")
                // The library's default decision on the config is returned unchanged.
                return super.onVideoConfigReady(config)
            }
        })
    }

    private fun updateContentArea(redBoxCondition: List<String>?) {
        // Every widget is hidden first, so each of the two layouts below shows exactly the views
        // it names.
        hideAllWidget()
        // Everything except grant status 1, including null, draws the unclaimed layout.
        if (currentUserGrantStatus == null || currentUserGrantStatus != 1) {
            binding.avatar.visibility = View.VISIBLE
            binding.label.visibility = View.VISIBLE
            binding.viewGoldAmount.visibility = View.VISIBLE
            binding.bottomTips.visibility = View.VISIBLE
            // The more button appears only when LuckyBoxCountDownManager counts more than one box.
            binding.moreBtn.isVisible = LuckyBoxCountDownManager.getLuckyBoxCount() > 1
            binding.tvSenderName.visibility = View.VISIBLE
            binding.followBtn.setVisibility(if (hasFollow(redboxInfo.user?.follow_status)) View.GONE else View.VISIBLE)
            binding.openBoxBtn.visibility = View.VISIBLE
            binding.openBoxBtn.textUppercase = true
            binding.openBoxBtn.bindData = redboxInfo

            conditionDesc(redBoxCondition)?.desc?.let {
                binding.bottomTips.text = it
            } ?: let { binding.bottomTips.visibility = View.GONE }
            // Only a first restriction id of "Message" adds the message line. The part up to and
            // including the first colon is tinted, e.g. "Message: hi" has the colon at 7, so
            // characters 0 to 8 ("Message:") are coloured.
            when (redBoxCondition?.takeIf { it.isNotEmpty() }?.first()) {
                "Message" -> {
                    binding.message.visibility = View.VISIBLE
                    val text = "${ResourcesUtils.getStr(R.string.message)}: ${redboxInfo.restrict_text}"
                    val labelIndex = text.indexOf(':')
                    val spannableString = SpannableString(text)
                    SpannableStringUtils.setTextColor(
                        spannableString,
                        R.color.transparent_white_70,
                        0,
                        labelIndex + 1
                    )
                    binding.message.text = spannableString
                }
            }
        } else {
            // Granted layout: a congratulation title, "you got" text, the records link and close
            // button, and the current user's small avatar with the default avatar as placeholder.
            binding.avatar.visibility = View.VISIBLE
            binding.userInfoGroup.visibility = View.VISIBLE
            binding.viewGoldAmount.visibility = View.VISIBLE
            binding.goRecordsGroup.visibility = View.VISIBLE
            binding.closeBtn.visibility = View.VISIBLE
            binding.redboxtitle.visibility = View.VISIBLE
            binding.redboxtitle.text = ResourcesUtils.getStr(R.string.congratulation)
            val userInfoManager = UserInfoManager.getInstance();
            val userInfo = userInfoManager.userInfo

            binding.nickname.text = context.getString(R.string.you_got)
            GlideUtil.loadSmallImage(
                context, userInfo.originalHeadUrl,
                imageView = binding.smallAvatar,
                placeIcon = R.mipmap.ic_default_avatar
            )
        }
    }

    private fun conditionDesc(restrictIds: List<String>?): RedBoxConf.Restirct? {
        // Matches on the first restrict id only. With null or empty ids the target is null, so an
        // entry whose restrict_id is null, or a null entry, is what matches.
        return conditionDesc?.firstOrNull { it?.restrict_id == restrictIds?.takeIf { it.isNotEmpty() }?.first() }
    }

    private fun hideAllWidget() {
        // smallAvatar and nickname are not touched here; their visibility follows userInfoGroup in
        // the granted layout.
        binding.avatar.visibility = View.GONE
        binding.label.visibility = View.GONE
        binding.bottomTips.visibility = View.GONE
        binding.goRecordsGroup.visibility = View.GONE
        binding.openBoxBtn.visibility = View.GONE
        binding.closeBtn.visibility = View.GONE
        binding.moreBtn.visibility = View.GONE
        binding.redboxtitle.visibility = View.GONE
        binding.viewGoldAmount.visibility = View.GONE
        binding.tvSenderName.visibility = View.GONE
        binding.followBtn.visibility = View.GONE
        binding.message.visibility = View.GONE
        binding.emptyTips.visibility = View.GONE
        binding.userInfoGroup.visibility = View.GONE
    }
    override fun onDetachedFromWindow() {
        // Both containers are emptied before detaching, which removes any video views that are
        // still playing or looping.
        binding.bgRedbox.removeAllViews()
        binding.fullAnimView.removeAllViews()
        super.onDetachedFromWindow()
    }
}
