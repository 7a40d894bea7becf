/*
 * A full-width panel anchored to the top of the screen for editing a hall's name, theme, cover
 * image and VIP-cover flag, plus a row of menu actions passed to onMenuClickListener. initData
 * fetches the basic info and the theme list through HallSettingViewModel, and the observers in
 * initObserve fill the form from those replies. A photo picked in AlbumHomeActivity comes back in
 * onActivityResult, is uploaded, and its OSS path arrives through
 * WecoEventViewModel.imageUploadEvent into coverPathOssUrl. The save button sends name, theme key,
 * cover path and VIP flag to editHallInfo, and on success the shared HallBaseViewModel is updated
 * and the dialog closes.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.divider.GridDividerItemDecoration
import com.fenrivel.android.avatalk.databinding.DialogHallManagerSettingBinding
import com.fenrivel.android.avatalk.dialog.SubscribeVipDialog
import com.fenrivel.android.avatalk.dialog.pop.VipCoverExamplePopWindow
import com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallGlobalManager
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallThemeAdapter
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallSettingViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.base.utils.DeviceUtils
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.utils.StringUtils
import com.fenrivel.android.avatalk.utils.upload.UpdateState
import com.fenrivel.android.avatalk.utils.upload.UploadImageManager
import com.fenrivel.android.widget_library.compatColor
import com.fenrivel.android.widget_library.compatDrawable
import org.jetbrains.anko.textColor
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * isPkModel only affects the background menu item, which is greyed out and disabled for the hall
 * owner while it is true.
 */
class HallManagerSettingDialog(var isPkModel: Boolean, var mContext: Context? = null) : AvatalkBaseDialog<Nothing>() {


    /**
     * The type argument is Nothing, so null is the only value this can return; the view models
     * come from the fields below instead.
     */
    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun resourceId(): Int {
        return R.layout.dialog_hall_manager_setting
    }
    private val binding by FragmentViewBinding(DialogHallManagerSettingBinding::class.java, this)

    //相册选择图片
    private val REQUEST_CODE_SELECT_PHOTO = 10018

    /**
     * Hall-wide view model from a static accessor; it supplies the role, hall id, follow status
     * and cached cover, and receives edited hall info.
     */
    private val hallBaseViewModel = HallBaseViewModel.getHallBaseViewModel()
    private val settingViewModel by viewModel<HallSettingViewModel>()

    private var hallId: String? = null
    /**
     * Set only when an upload reports SUCCESS; stays null until then and is passed to editHallInfo
     * as it is.
     */
    private var coverPathOssUrl: String? = null
    private var hallThemeAdapter: HallThemeAdapter? = null
    /**
     * Last hall name loaded from the server or saved successfully.
     */
    private var oldHallNick: String? = null
    /**
     * Starts from the server's subject field, is overwritten by theme clicks, and is sent as an
     * empty string on save when still null.
     */
    private var selectedThemeKey: String? = null

    /**
     * Receives one of "background", "lock", "setup", "help", "minimize", "leave", "unFollow" or
     * "activity_notice" from the menu buttons in initEvent.
     */
    var onMenuClickListener: ((String) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            .init()



    }



    override fun initView() {

        // The dim flag is set but dimAmount is 0, so the content behind is not visibly darkened;
        // the width and top gravity make the dialog a full-width strip at the top.
        dialog?.window?.attributes?.let {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.gravity = Gravity.TOP
            it.dimAmount = 0.0f
            it.flags = it.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }
        dialog?.window?.setWindowAnimations(R.style.top_dialog_admin)
        dialog?.setCanceledOnTouchOutside(true)



        // Sizes the spacer view to the status bar height so the content starts below the area
        // where the status bar would be.
        binding.layoutStatusBarHeight.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DisplayUtils.getStatusBarHeight(context)
        )

        showCoverImage()

        //初始化适配器
        initAdapter()

        // Hidden by default and shown only to the hall owner; in PK mode it stays visible but
        // disabled, with its top drawable (index 1) and text tinted to 30% black.
        binding.menuBackground.isVisible = false


        if(hallBaseViewModel.mySelfIsHallOwner()){
            binding.menuBackground.isVisible = true
            if(this.isPkModel){
                binding.menuBackground.isEnabled = false
                binding.menuBackground.compoundDrawables?.get(1)?.setTint(ResourcesUtils.getColor(R.color.black_transparent_30))
                binding.menuBackground.setTextColor(ResourcesUtils.getColor(R.color.black_transparent_30))
            }
        }

        // Role levels of 4 and above never see the follow menu; lower roles see it only when
        // getHallFollowStatus returns true.
        if(HallGlobalManager.instance.getRoleLevel(hallBaseViewModel.getMySelfRole()) >= 4){
            binding.menuFollow.isVisible = false
        }else{
            binding.menuFollow.isVisible = hallBaseViewModel.getHallFollowStatus()
        }

        // The flag is stored per hall, because the key is the fixed prefix with the hall id
        // appended.
        val hasAddToRedKey = SPUtils.getInstance().getBoolean("SP_ACTIVITY_NOTICE_HAS_RED" + hallBaseViewModel.getHallId(), false)
        binding.menuBellRedDot.isVisible = hasAddToRedKey

        // Noble users get the noble customer-service icon and orange tint; others get the plain
        // help icon in 50% black.
        var noble = UserInfoManager.getInstance().nobleInfo.isNoble()
        // 我的 贵族客服啊
        binding.menuHelp.apply {
            var imageId = if(noble) NobleInfo.nobleCustomerServiceDrawableCommon  else R.drawable.hall_icon_help
            val left = this.compatDrawable(imageId)
            left?.setTint(this.compatColor(if (noble) R.color.color_ffaf4b else R.color.transparent_black_50))
            // Bounds are fixed at 74 by 72 pixels, and the drawable goes in the top slot of the
            // compound drawables.
            left?.setBounds(0, 0, 74, 72)
            setCompoundDrawables(null, left, null, null)
            textColor = ResourcesUtils.getColor(if (noble) R.color.color_ffaf4b else R.color.transparent_black_50)
        }

    }



    /**
     *厅设置点击ThinkData事件
     */
    private fun hallSettingThinkDataEvent(
        typeStr: String,
    ) {
        // hallId is whatever initData or fillHallBasicInfo last set, so it can be null if this
        // fires before either has run.
        ThinkDataManager.getInstance().onEvent(
            "chatroom_click_hall_setting_event", mapOf(
                "type" to typeStr,
                "chatroom_id" to hallId
            )
        )
    }

    /**
     *厅设置成功ThinkData事件
     */
    private fun hallSettingSuccessThinkDataEvent(
        typeStr: String,
    ) {
        ThinkDataManager.getInstance().onEvent(
            "chatroom_success_hall_setting_event", mapOf(
                "type" to typeStr,
                "chatroom_id" to hallId
            )
        )
    }

    //初始化适配器
    private fun initAdapter() {

        // Horizontal, non-reversed list of themes with a transparent 15-unit divider between
        // items.
        val mLayoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val line =
            GridDividerItemDecoration(15, ResourcesUtils.getColor(R.color.transparent))
        binding.content.hallRecyclerview.addItemDecoration(line)
        binding.content.hallRecyclerview.layoutManager = mLayoutManager
        hallThemeAdapter = HallThemeAdapter()
        // A theme click only changes the local selection and sends analytics; nothing is saved
        // until the save button is pressed.
        hallThemeAdapter?.onClickListener = { themeKey ->
            selectedThemeKey = themeKey
            //隐藏软键盘
            hideSoftInput()
            if (hallId != null) {
                // Maps known theme keys to readable labels for the event, e.g. "t.03" gives
                // "Music"; any other key is reported as an empty string.
                val themeKeyStr = when (selectedThemeKey) {
                    "t.01" -> {
                        "Chat"
                    }
                    "t.02" -> {
                        "Emotion"
                    }
                    "t.03" -> {
                        "Music"
                    }
                    "t.04" -> {
                        "The Quran"
                    }
                    "t.05" -> {
                        "Voice"
                    }
                    else -> {
                        ""
                    }
                }
                hallSettingThinkDataEvent(themeKeyStr)
            }
        }

        binding.content.hallRecyclerview.adapter = hallThemeAdapter
    }

    override fun initData() {
        // The fetch is skipped when the hall view model has no id, and the reply is handled by the
        // hallBasicInfoLiveDataModel observer.
        hallId = hallBaseViewModel.getHallId()
        if (hallId != null) {
            settingViewModel.getHallBasicInfo(hallId!!)
        }

        //房间公共封面
        hallBaseViewModel.getHallCover()?.let {
            binding.content.hallCoverImage.updateImg(it)
        }
        // The theme reply may arrive before the basic info, with selectedThemeKey still null;
        // fillHallBasicInfo then sets the selection on the adapter again.
        settingViewModel.getHallTheme()
    }

    /**
     * Replaces hallId with the server's hid, and leaves the name field unchanged when the returned
     * name is empty.
     */
    private fun fillHallBasicInfo(hallBasicInfoModel: HallBasicInfoModel?) {
        hallBasicInfoModel?.let {
            hallId = it.hid
            oldHallNick = it.name
            if (!TextUtils.isEmpty(oldHallNick)) {
                binding.content.etRoomName.setText(oldHallNick)
            }
            // Only a cover_vip value of 1 checks the box; any other value unchecks it.
            binding.content.checkboxVip.isChecked = it.cover_vip == 1

            selectedThemeKey = it.subject
            hallThemeAdapter?.setSelectedThemeKey(selectedThemeKey)
            // Redraws the whole list so the highlight moves to the server's theme.
            hallThemeAdapter?.notifyDataSetChanged()
        }
    }

    fun hideSoftInput() {
        // requireContext throws if the dialog is no longer attached to a context.
        DeviceUtils.hideSoftInput(requireContext(), binding.content.etRoomName)
    }

    override fun initEvent() {

        // Checking the box as a non-VIP user is undone at once and opens the subscription popup;
        // unchecking is always allowed.
        binding.content.checkboxVip.clickWithTrigger {
            if (it.isChecked && !UserInfoManager.getInstance().isVipUser()) {
                it.isChecked = false

                XPopup.Builder(requireActivity())
                    .isCenterHorizontal(true)
                    .asCustom(
                        SubscribeVipDialog(
                            requireActivity()
                        )
                    )
                    .show()
            }
        }

        binding.content.ivUploadBtn.clickWithTrigger {
            hallSettingThinkDataEvent("厅头像")
            // The picked image is handled in onActivityResult under REQUEST_CODE_SELECT_PHOTO.
            AlbumHomeActivity.navToAlbumHomePageForResult(
                this,
                1,
                REQUEST_CODE_SELECT_PHOTO
            )
        }

        // Shows the VIP cover example anchored to the tip icon, with no shadow and no animation.
        binding.content.ivTips.clickWithTrigger {
            XPopup.Builder(requireActivity())
                .atView(binding.content.ivTips)
                .isCenterHorizontal(true)
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(
                    VipCoverExamplePopWindow(
                        requireActivity()
                    )
                )
                .show()
        }

        binding.ivClose.clickWithTrigger { dismiss() }

        binding.content.etRoomName.clickWithTrigger {
            hallSettingThinkDataEvent("厅名称")
        }

        // Nothing is sent when the trimmed name is empty or hallId is null. The cover path is null
        // unless an upload has succeeded in this dialog.
        binding.saveBtn.clickWithTrigger {
            hideSoftInput()
            val hallNick = binding.content.etRoomName.text.toString().trim()
            var hallThemeKey = selectedThemeKey ?: ""
            // The VIP flag is sent as 1 when checked and 0 otherwise.
            var isCoverVip = if (binding.content.checkboxVip.isChecked) 1 else 0
            if (!TextUtils.isEmpty(hallNick)) {
                hallId?.let { id ->
                    settingViewModel.editHallInfo(
                        id, hallNick, hallThemeKey, coverPathOssUrl, isCoverVip
                    )
                }
            }
        }

        binding.content.etRoomName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Updates the counter as "length/24" using StringUtils.getTextLength. Example: length
            // 25 shows "25/24" in the error color and disables save; length 0 disables save in the
            // normal color.
            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                binding.content.roomNameTitleCount.text =
                    StringUtils.getTextLength(content).toString() + "/" + MAX_LENGTH
                binding.content.roomNameTitleCount.setTextColor(ResourcesUtils.getColor(R.color.transparent_black_50))
                if (StringUtils.getTextLength(content) <= 0) {
                    binding.saveBtn.isEnabled = false
                } else if (StringUtils.getTextLength(content) > MAX_LENGTH) {
                    binding.content.roomNameTitleCount.setTextColor(ResourcesUtils.getColor(R.color.illegal_picture_text_color))
                    binding.saveBtn.isEnabled = false
                } else {
                    binding.saveBtn.isEnabled = true
                }
            }
        })

        //菜单按钮
        binding.menuBackground.clickWithTrigger {
            onMenuClickListener?.invoke("background")
            dismiss()
        }

        binding.menuLock.clickWithTrigger {
            onMenuClickListener?.invoke("lock")
            dismiss()
        }

        binding.menuSetup.clickWithTrigger {
            onMenuClickListener?.invoke("setup")
            dismiss()
        }

        binding.menuHelp.clickWithTrigger {
            onMenuClickListener?.invoke("help")
            dismiss()
        }

        // Here the dialog closes before the listener is called, the reverse of the other menu
        // buttons.
        binding.menuMinizime.clickWithTrigger {
            dismiss()
            onMenuClickListener?.invoke("minimize")
        }

        binding.menuLeave.clickWithTrigger {
            onMenuClickListener?.invoke("leave")
            dismiss()
        }

        binding.menuFollow.clickWithTrigger {
            onMenuClickListener?.invoke("unFollow")
            dismiss()
        }

        binding.menuBell.clickWithTrigger {
            onMenuClickListener?.invoke("activity_notice")
            dismiss()
        }
    }

    override fun initObserve() {
        super.initObserve()

        // Upload events from the shared event view model drive the cover view. Progress sets
        // status 2 with current and total sizes as Int. Success stores the OSS path and sets
        // status 1. Error sets status 3 with a failure tip. Other states are ignored.
        WecoEventViewModel.getInstance().imageUploadEvent.observe(this) { uploadModel ->
            uploadModel?.let {
                when (it.state) {
                    UpdateState.UPLOADING -> {
                        LogUtils.i("dev_abc", "上传中：" + it.currentSize)
                        binding.content.hallCoverImage.updateStatus(2)
                        binding.content.hallCoverImage.updateProgress(
                            it.currentSize.toInt(),
                            it.totalSize.toInt()
                        )
                    }
                    UpdateState.SUCCESS -> {
                        val ossPath = it.ossPath
                        LogUtils.i("dev_abc", "上传成功：" + ossPath)
                        coverPathOssUrl = ossPath
                        binding.content.hallCoverImage.updateStatus(1)
                    }
                    UpdateState.ERROR -> {
                        LogUtils.i("dev_abc", "上传失败!")
                        binding.content.hallCoverImage.updateStatus(3)
                        binding.content.hallCoverImage.setErrorImgTip("上传失败")
                    }
                    else -> {
                    }
                }
            }
        }

        settingViewModel.apply {
            // On success the reply is written to the shared hall model before the form is filled;
            // on failure the form falls back to the cached hall model's basic info, if there is
            // one.
            hallBasicInfoLiveDataModel.observe(this@HallManagerSettingDialog) {
                if (it.isSuccess) {
                    it.response?.let {
                        hallBaseViewModel.editHallBasicInfoUpdateHallModel(it)
                        fillHallBasicInfo(it)
                    }
                } else {
                    hallBaseViewModel.getHallModel()?.let {
                        fillHallBasicInfo(it.basic)
                    }
                }
            }
        }

        settingViewModel.apply {
            hallThemeLiveDataModel.observe(this@HallManagerSettingDialog) {
                if (it.isSuccess) {
                    it.response?.let {
                        // A reply with a null theme list leaves the adapter unchanged.
                        val list = it.themes ?: return@let
                        hallThemeAdapter?.setData(list, selectedThemeKey)
                    }
                }
            }
        }

        settingViewModel.apply {
            // On a successful save the dialog closes, the saved name becomes oldHallNick, a
            // success toast shows, and the shared hall model takes the response. A failure shows
            // showError only when it is non-null.
            editHallInfoDataModel.observe(this@HallManagerSettingDialog) {
                if (it.isSuccess) {
                    dismiss()
                    hallSettingSuccessThinkDataEvent("厅名称")
                    oldHallNick = binding.content.etRoomName.text.toString().trim()
                    binding.content.etRoomName.clearFocus()
                    ToastUtil.showToast(ResourcesUtils.getString(R.string.chatroom_hall_nick_set_success))
                    hallBaseViewModel.editHallBasicInfoUpdateHallModel(it.response)
                } else {
                    it.showError?.let { it1 -> ToastUtil.showToast(it1) }
                }
            }
        }

        //活动通知红点
        hallBaseViewModel.getHallActivityNoticeLiveData().observe(this) {
            // Keeps the bell's red dot in step with the hall's activity-notice state while the
            // dialog is open.
            binding.menuBellRedDot.isVisible = it
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for this request code is handled. The first entry of the
        // "album_single_selected_cutpath" list is shown as a local preview, then uploaded; the OSS
        // path arrives later through imageUploadEvent.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT_PHOTO) {
            data?.let {
                var imageList =
                    data.getCharSequenceArrayListExtra("album_single_selected_cutpath")
                if (!imageList.isNullOrEmpty()) {
                    var localPicPath = imageList[0].toString()
                    if (localPicPath.isNotEmpty()) {
                        LogUtils.i("dev_abc", "本地：" + localPicPath)
                        showCoverImage()
                        binding.content.hallCoverImage.updateImg(localPicPath)
                        // 网络传图片
                        UploadImageManager.getInstance().uploadHallCover(localPicPath)
                    }
                }
            }
        }
    }

    private fun showCoverImage() {
        // Hides the no-upload placeholder and shows the cover image group.
        binding.content.layoutForegroundNoUpload.isVisible = false
        binding.content.groupCoverImage.isVisible = true
    }

    /**
     * Sends the uploaded cover path on its own, and needs both hallId and coverPathOssUrl to be
     * set. On success the callback's data is cast to HallBasicInfoModel and pushed to the shared
     * hall model. On failure data is cast to Int: 40021 shows the error on the cover image, and
     * any other code shows a toast.
     */
    private fun editCover() {
        hallId?.let { id ->
            showProgressDialog()
            coverPathOssUrl?.let { url ->
                settingViewModel.hallEditConver(id, url) { succeed, data, showError ->
                    dismissProgressDialog()
                    if (succeed) {
                        val response = data as HallBasicInfoModel
                        LogUtils.i("dev_abc", "<-接口：" + response.cover)
                        hallSettingSuccessThinkDataEvent("厅头像")
                        hideSoftInput()
                        hallBaseViewModel.editHallBasicInfoUpdateHallModel(response)
                    } else {
                        if (data as Int == 40021) {
                            binding.content.hallCoverImage.setErrorImgTip(showError)
                        } else {
                            ToastUtil.showToast(showError)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Name limit as measured by StringUtils.getTextLength, used both for the counter text and
         * for enabling the save button.
         */
        private const val MAX_LENGTH = 24
    }
}
