/*
 * Shows a bottom-sheet share dialog that sends a link, image or invite either to a recent in-app
 * conversation or through an external channel. The nested Builder turns a ShareGetContent into
 * constructor values and may append a share_token to its URL first. initView sets up the window
 * and the conversation list, then fills the view model's shareItemList from config.show_type.
 * initData loads recent conversations only when showRecent allows it, and initObserve reacts to
 * that list, to VIP results and to each channel's click LiveData. Conversation clicks in initEvent
 * pick a message by shareType, and most success paths end in performSuccess, which fires the
 * callback, shows a snack and dismisses after a delay.
 */
package com.fenrivel.android.avatalk.mvvm.share.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.ConfigManager
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.BannerDataModel
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.DialogCommonShareWeb2Binding
import com.fenrivel.android.avatalk.model.ShareConfig
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallSettingViewModel
import com.fenrivel.android.avatalk.mvvm.share.manager.ShareGlobalManager
import com.fenrivel.android.avatalk.mvvm.share.model.ShareGetContent
import com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel
import com.fenrivel.android.avatalk.mvvm.share.ui.adapter.SharedAvatarListAdapter
import com.fenrivel.android.avatalk.mvvm.share.ui.itemdecoration.SharedAvatarItemDecoration
import com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel
import com.fenrivel.android.avatalk.mvvm.vip.viewmodel.VipSubscribeViewModel
import com.fenrivel.android.avatalk.share.ShareFactory
import com.fenrivel.android.avatalk.share.SharePlatform
import com.fenrivel.android.avatalk.share.ShareType
import com.fenrivel.android.avatalk.share.model.ShareModel
import com.fenrivel.android.avatalk.utils.ClipboardHelper
import com.fenrivel.android.avatalk.utils.ShareUtils
import com.fenrivel.android.avatalk.utils.SmsHelper
import com.fenrivel.android.avatalk.utils.SnapshotUtils
import com.fenrivel.android.im.uikit.component.message.MessageInfoUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * Every constructor value is a mutable property read at click time. shareType picks the in-app
 * message built in initEvent, bitmap decides between IMAGE and LINK sharing and whether a save
 * item appears, and config.show_type decides which channel items are listed.
 */
class CommonSharedWeb2Dialog(
    var isShowWecoShare: Boolean = false,
    var isShowWhatsAppShare: Boolean = false,
    var shareUrl: String? = "",
    var shareType: String = "hall",
    var id: String? = "",
    var title: String? = "",
    var desc: String? = "",
    var image: String? = "",
    var bitmap: Bitmap? = null,
    var imagePath: String? = "",
    var data: BannerModel? = null,
    var config: ShareConfig? = null,
    var onShareItemTypeEvent: ((type: Int) -> Unit)? = null,
) : AvatalkBaseDialog<Nothing>() {

    /**
     * All three view models come from Koin's viewModel delegate and are resolved on first access.
     */
    private val mCommonSharedViewModel: CommonSharedViewModel by viewModel()

    private val mVipSubscribeViewModel: VipSubscribeViewModel by viewModel()
    // Hall setting
    private val settingViewModel by viewModel<HallSettingViewModel>()
    /**
     * Rows are filled by the conversationList observer and later patched with VIP status from
     * mVipSubscribeViewModel.
     */
    private val mAdapter: SharedAvatarListAdapter by lazy {
        SharedAvatarListAdapter()
    }

    /**
     * This is set only in initView when a view exists, and every later access goes through ?., so
     * calls made before binding silently do nothing.
     */
    private var binding: DialogCommonShareWeb2Binding? = null

    var onShareSuccessCallback: (() -> Unit)? = null
    //插画二维码回调
    var onQrCodeCardFile: (() -> File?)? = null

    /**
     * No base view model type is used, so null is the only possible value of Nothing?.
     */
    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun resourceId(): Int {
        return R.layout.dialog_common_share_web2
    }

    override fun initView() {
        // This makes a full-width, content-height window anchored to the bottom of the screen.
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
        }
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
        dialog?.setCanceledOnTouchOutside(true)

        // View binding
        binding = view?.let { DialogCommonShareWeb2Binding.bind(it) }
        binding?.vm = mCommonSharedViewModel
        // The recent-conversation row scrolls horizontally and is backed by mAdapter.
        binding?.avatarList?.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            addItemDecoration(
                SharedAvatarItemDecoration()
            )
            adapter = mAdapter
        }
        // This runs after binding.vm is set. Each call appends to shareItemList and nothing here
        // clears it, so a second call would list every channel twice.
        updateVisibleByShowType()
    }

    /**
     * Items are added in a fixed order: contact, whatsapp, facebook, twitter, sms, copylink, save,
     * more. contains tests for exact list elements, so show_type ["sms","more"] with a bitmap
     * gives sms, save, more. When config is null nothing is added at all, not even save.
     */
    private fun updateVisibleByShowType() {
        config?.let {
            if (it.show_type?.contains("contact") == true) {
                mCommonSharedViewModel.shareItemList.add(ShareItemModel.buildWeco())
            }
            if (it.show_type?.contains("whatsapp") == true) {
                mCommonSharedViewModel.shareItemList.add(ShareItemModel.buildWhatsApp())
            }
            if (it.show_type?.contains("facebook") == true) {
                mCommonSharedViewModel.shareItemList.add(ShareItemModel.buildFacebook())
            }
            if (it.show_type?.contains("twitter") == true) {
                mCommonSharedViewModel.shareItemList.add(ShareItemModel.buildTwitter(true))
            }
            if (it.show_type?.contains("sms") == true) {
                mCommonSharedViewModel.shareItemList.add(ShareItemModel.buildSms())
            }
            if (it.show_type?.contains("copylink") == true) {
                mCommonSharedViewModel.shareItemList.add(ShareItemModel.buildCopyLink())
            }

            if (bitmap != null) {
                mCommonSharedViewModel.shareItemList.add(ShareItemModel.buildSave())
            }

            if (it.show_type?.contains("more") == true) {
                mCommonSharedViewModel.shareItemList.add(ShareItemModel.buildMore())
            }
        }

    }

    /**
     * A null config, or a null or empty show_type, counts as "show recent". A non-empty list shows
     * recent only when it holds "recent", so ["facebook"] gives false and [] gives true.
     */
    fun showRecent(): Boolean {
        config?.show_type?.let {
            if (it.isNotEmpty()) {
                return it.contains("recent")
            }
        }
        return true
    }

    override fun initEvent() {
        binding?.cancel?.clickWithTrigger {
            dismiss()
        }
        // upload_event runs before the branch, so the analytics event is sent even when shareType
        // matches no case or the hall id is null.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val model = mAdapter.getItem(position)
            upload_event("app好友")
            // There is no else branch, so an unknown shareType sends nothing and leaves the dialog
            // open.
            when (shareType) {
                "activity" -> {
                    ShareGlobalManager.sendInviteMessage(
                        model.id,
                        model.isGroup,
                        ShareGlobalManager.buildActivityInviteMessage(title, desc, image, this.shareUrl),
                        null
                    )
                    performSuccess(view)
                }

                "hall" -> {
                    // Without an id no request is made and no progress dialog is shown.
                    id?.let {
                        showProgressDialog()
                        val uid1: String?
                        val uid2: String?
                        if (model.isGroup) {
                            uid1 = null
                            uid2 = model.id
                        } else {
                            uid1 = model.id
                            uid2 = null
                        }
                        settingViewModel.chatRoomShareSendInvite(
                            it,
                            uid1,
                            uid2
                        ) { result ->
                            dismissProgressDialog()
                            if (result.isSuccess) {
                                performSuccess(view)
                            } else {
                                // When showError is null the labeled return leaves the callback
                                // without a toast; the progress dialog has already been dismissed
                                // above.
                                ToastUtil.showSnackShortMessage(view, result.showError ?: return@chatRoomShareSendInvite)
                            }
                        }
                    }
                }

                "feed" -> {
                    ShareGlobalManager.sendInviteMessage(
                        model.id,
                        model.isGroup,
                        ShareGlobalManager.buildFeedInviteMessage(this.id, title, desc, image),
                        null
                    )
                    performSuccess(view)
                }

                "game" -> {
                    ShareGlobalManager.sendInviteMessage(
                        model.id,
                        model.isGroup,
                        ShareGlobalManager.buildLinkMessage(title, desc, image, this.shareUrl),
                        null
                    )
                    performSuccess(view)
                }
                "audiobook" -> {
                    ShareGlobalManager.sendInviteMessage(
                        model.id,
                        model.isGroup,
                        ShareGlobalManager.buildLinkMessage(title, desc, image, this.shareUrl),
                        null
                    )
                    performSuccess(view)
                }
                "qrcode" -> {
                    // The image message is built from imagePath inside a new MainScope coroutine,
                    // and performSuccess runs after the send call in that same coroutine.
                    MainScope().launch {
                        ShareGlobalManager.sendInviteMessage(
                            model.id,
                            model.isGroup,
                            MessageInfoUtil.buildImageMessageWithPath(requireContext(), this@CommonSharedWeb2Dialog.imagePath, false),
                            null
                        )
                        performSuccess(view)
                    }
                }
                "ACTIVITY_IM_NOTICE" -> {
                    // The dialog's id is wrapped as hall_id inside a BannerModel with type APP and
                    // action HALL and sent along with the title, image and URL.
                    ShareGlobalManager.sendInviteMessage(
                        model.id,
                        model.isGroup,
                        ShareGlobalManager.buildNewHallInviteMessage(
                            title, image, shareUrl,
                            BannerModel(type = "APP", action = "HALL", data = BannerDataModel(hall_id = id))
                        ),
                        null
                    )
                    performSuccess(view)
                }

            }
        }
    }
    //成功回调
    private fun performSuccess(view: View?) {
        // The callback fires first, then the snack. The dismiss is posted on the given view, so a
        // null view skips both the snack target and the delayed dismiss. initEvent passes the
        // clicked row, and the observers pass the dialog's root view.
        onShareSuccessCallback?.invoke()
        ToastUtil.showSnackShortMessage(view, ResourcesUtils.getString(R.string.share_success))
        view?.postDelayed({
            dismiss()
        }, 1000)
    }

    override fun initData() {
        if (showRecent()) {
            // When showRecent is false the list is never loaded, so the observer never fires and
            // updateEmptyView is never called from it.
            mCommonSharedViewModel.loadConversationList(0L)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun initObserve() {
        super.initObserve()

        // On success the VIP lookup is started with the conversation ids before the list is shown.
        // updateEmptyView runs on both outcomes, so an empty or failed load hides the list and its
        // divider.
        mCommonSharedViewModel.conversationList.observe(this) { result ->
            if (result.isSuccess) {
                mVipSubscribeViewModel.getVipUserList(result.response?.map { it.id })
                mAdapter.setList(result.response)
            } else {
                ToastUtil.showSnackShortMessage(view, result.showError)
            }
            updateEmptyView()

        }

        mVipSubscribeViewModel.getVipUserListLiveData.observe(this) { result ->
            if (result.isSuccess) {
                // VIP status arrives after setList and is applied to rows that are already shown.
                mAdapter.updateVipStatus(result.response?.user_list)
            }
        }
        // -------------- Share that -------------------------------------
        mCommonSharedViewModel.onRecentClickLiveData.observe(this) {
            // A recent-row click reports type 1 to the caller and closes without sending anything
            // itself.
            onShareItemTypeEvent?.invoke(1)
            ThinkDataManager.getInstance().run {
                val map = mapOf(
                    "source" to "app好友",
                )
                onEvent("share_event", map)
            }
            dismiss()
        }

        mCommonSharedViewModel.onSnapchatClickLiveData.observe(this){
            context?.let { context ->
                val shareType = if (bitmap == null)  ShareType.LINK else ShareType.IMAGE
                ShareFactory.share(context, ShareModel(
                    shareTitle = title, bitmap = bitmap, linkUrl = shareUrl, type = shareType,
                    platform = SharePlatform.SNAPCHAT
                )) {
                    upload_event("Snapchat")
                    performSuccess(view)
                }
            }
            ThinkDataManager.getInstance().run {
                val map = mapOf(
                    "source" to "Snapchat",
                )
                onEvent("share_event", map)
            }
        }

        mCommonSharedViewModel.onFacebookClickLiveData.observe(this) {
            context?.let { context ->
                if (!appInstalledOrNot("com.facebook.katana", context)) {
                    ToastUtil.showSnackShortMessage(view, ResourcesUtils.getString(R.string.un_installed))
                } else {
                    val shareType = if (bitmap == null)  ShareType.LINK else ShareType.IMAGE
                    ShareFactory.share(context, ShareModel(
                        shareTitle = title, bitmap = bitmap, linkUrl = shareUrl, type = shareType,
                        platform = SharePlatform.FACEBOOK
                    )) {
                        upload_event("Facebook")
                        performSuccess(view)
                    }
                }
            }
            ThinkDataManager.getInstance().run {
                val map = mapOf(
                    "source" to "Facebook",
                )
                onEvent("share_event", map)
            }
        }

        mCommonSharedViewModel.onSmsClickLiveData.observe(this) {
            // SMS needs a non-null shareUrl. The text is title, a space, then the URL, so title
            // "Hi" and URL "u" give "Hi u". A null title leaves a leading space. The dialog closes
            // at once without performSuccess.
            shareUrl?.let {
                context?.let { context->
                    val textMessage = "${title.orEmpty()} $shareUrl"
                    SmsHelper.sendMessage(context, null, textMessage)
                }
                dismiss()
            }
            ThinkDataManager.getInstance().run {
                val map = mapOf(
                    "source" to "app通讯录",
                )
                onEvent("share_event", map)
            }
        }

        // WhatsApp carries the title inside linkUrl instead of shareTitle. No completion lambda is
        // passed, so onShareSuccessCallback is never invoked on this path.
        mCommonSharedViewModel.onWhatsAppClickLiveData.observe(this) {
            shareUrl?.let {
                context?.let { context ->
                    if (!appInstalledOrNot("com.whatsapp", context)) {
                        ToastUtil.showSnackShortMessage(view, ResourcesUtils.getString(R.string.un_installed))
                    } else {
                        val shareType = if (bitmap == null)  ShareType.LINK else ShareType.IMAGE
                        ShareFactory.share(context, ShareModel(
                            bitmap = bitmap, linkUrl = "${title.orEmpty()} $shareUrl", type = shareType,
                            platform = SharePlatform.WHATSAPP
                        ))
                        dismiss()
                    }
                }
            }
            ThinkDataManager.getInstance().run {
                val map = mapOf(
                    "source" to "WhatsApp",
                )
                onEvent("share_event", map)
            }
        }

        mCommonSharedViewModel.onTwitterClickLiveData.observe(this) {
            shareUrl?.let {
                context?.let { context ->
                    if (!appInstalledOrNot("com.twitter.android", context)) {
                        ToastUtil.showSnackShortMessage(view, ResourcesUtils.getString(R.string.un_installed))
                    } else {
                        val shareType = if (bitmap == null)  ShareType.LINK else ShareType.IMAGE
                        // Twitter sends the title both as shareTitle and prefixed to the URL in
                        // linkUrl.
                        ShareFactory.share(context, ShareModel(
                            shareTitle = title, bitmap = bitmap, linkUrl = "${title.orEmpty()} $shareUrl", type = shareType,
                            platform = SharePlatform.TWITTER
                        ))
                        dismiss()
                    }
                }
            }
            ThinkDataManager.getInstance().run {
                val map = mapOf(
                    "source" to "Twitter",
                )
                onEvent("share_event", map)
            }
        }

        mCommonSharedViewModel.onCopyLinkClickLiveData.observe(this) {
            shareUrl?.let {
                // audiobook copies the bare URL. Every other type copies the title, two spaces,
                // then the URL. Inside this let block shareUrl is non-null, so toString yields the
                // URL itself.
                if(shareType == "audiobook"){
                    ClipboardHelper.copyContent(shareUrl.toString())
                }else{
                    ClipboardHelper.copyContent("${title.orEmpty()}  $shareUrl")
                }

                ToastUtil.showSnackShortMessage(view, ResourcesUtils.getStr(R.string.copy))
                view?.postDelayed({
                    dismiss()
                }, 1000)
                // Copying logs copy_link_click_event rather than share_event, and only when a URL
                // was present.
                ThinkDataManager.getInstance().run {
                    onEvent("copy_link_click_event")
                }
            }
        }

        mCommonSharedViewModel.onMoreClickLiveData.observe(this) {
            // With a bitmap the image is shared; otherwise the system share sheet gets the
            // config's share text plus the URL. The success callback fires immediately without
            // waiting for the share result, and the dismiss delay here is 100 ms.
            if (bitmap != null) {
                ShareUtils.shareImage(requireContext(), bitmap)
            } else {
                // show system share dialog
                ShareUtils.shareSystemUrl(ConfigManager.newInstance().getShareText(), shareUrl)
            }
            onShareSuccessCallback?.invoke()
            view?.postDelayed({
                dismiss()
            }, 100)
            ThinkDataManager.getInstance().run {
                val map = mapOf(
                    "source" to "More",
                )
                onEvent("share_event", map)
            }
        }

        mCommonSharedViewModel.onSaveClickLiveData.observe(this) {
            bitmap?.let {
                // The file name is "qrcode" plus the current epoch milliseconds. A null result
                // shows nothing and keeps the dialog open.
                val file = SnapshotUtils.saveBitmap2Gallery("qrcode${System.currentTimeMillis()}", it)
                if (file != null) {
                    ToastUtil.showSnackLongMessage(view, ResourcesUtils.getStr(R.string.snapshot_btn_download_success))

                    view?.postDelayed({
                        dismiss()
                    }, 1000)
                }
            }
        }
    }

    /**
     * The "type" key is added only when data.action is non-blank. Builder never sets data, so
     * dialogs made by it always send only "source".
     */
    private fun upload_event(source: String){
        if (data?.action.isNullOrBlank()) {
            ThinkDataManager.getInstance().run {
                val map = mapOf(
                    "source" to source,
                )
                onEvent("share_event", map)
            }
        } else {
            ThinkDataManager.getInstance().run {
                val map = mapOf(
                    "source" to source,
                    "type" to data?.action,
                )
                onEvent("share_event", map)
            }
        }
    }

    /**
     * The list and divider are hidden together so that no empty row or stray divider remains.
     */
    private fun updateEmptyView() {
        val itemCount = mAdapter.itemCount
        if (itemCount == 0) {
            binding?.avatarList?.visibility = View.GONE
            binding?.divider?.visibility = View.GONE
        } else {
            binding?.avatarList?.visibility = View.VISIBLE
            binding?.divider?.visibility = View.VISIBLE
        }
    }

    // 判断应用是否安装
    private fun appInstalledOrNot(uri: String, context: Context): Boolean {
        // getPackageInfo throws when the package is not found, and that case maps to false.
        val pm: PackageManager = context.packageManager
        return try {
            pm.getPackageInfo(uri, 0) != null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Call with and then build. build mutates the ShareGetContent passed to with, filling in
     * short_url and possibly appending share_token to url.
     */
    class Builder {

        private var shareType: String? = null
        var isShowWecoShare: Boolean = false
        var isShowWhatsAppShare: Boolean = false
        private var shareGetContent : ShareGetContent? = null
        var onShareItemTypeEvent: ((type: Int) -> Unit)? = null


        fun with(
            mShareType: String?,
            isShowWecoShare: Boolean = false,
            isShowWhatsAppShare: Boolean = false,
            mShareGetContent: ShareGetContent? = null,
            onShareItemTypeEvent: ((type: Int) -> Unit)?
        ): Builder {
            // An empty string becomes "activity". A null shareType stays null here and becomes
            // "activity" in build, so both end up the same.
            shareType = if (mShareType?.isEmpty() == true) "activity" else mShareType
            this.isShowWecoShare = isShowWecoShare
            this.shareGetContent = mShareGetContent
            this.isShowWhatsAppShare = isShowWhatsAppShare
            this.onShareItemTypeEvent = onShareItemTypeEvent
            return this
        }

        fun build(): CommonSharedWeb2Dialog {
            //shareUrl
            shareGetContent?.let {
                if (it.short_url.isNullOrBlank()) {
                    it.short_url = it.url ?: ""
                }
            }
            // With a non-empty token, the token is appended unless url already contains
            // "share_token". For example, "x/p?a=1" with token "t" becomes
            // "x/p?a=1&share_token=t", and "x/p" becomes "x/p?share_token=t". Because url is
            // mutated in place, a second build does not append the token again. Without a token,
            // short_url is used.
            val shareUrl = if (shareGetContent?.share_token.isNullOrEmpty() == false) {
                if (shareGetContent?.url != null && !shareGetContent!!.url!!.contains("share_token")
                ) {
                    shareGetContent!!.url.let { s ->
                        shareGetContent!!.url = s + (if (s!!.contains("?")) "&share_token=" else "?share_token=") + shareGetContent!!.share_token
                    }
                }
                shareGetContent!!.url
            } else {
                shareGetContent?.short_url
            }
            //shareTitle
            val shareTitle = shareGetContent?.title
            //shareImageUrl
            val shareImageUrl = shareGetContent?.image
            //shareDesc
            val shareDesc = shareGetContent?.desc
            // A null show_type gives ShareConfig(null), so showRecent returns true and no channel
            // items are listed.
            val shareConfig = ShareConfig(shareGetContent?.show_type?.toMutableList())
            // id, bitmap, imagePath and data keep their defaults, so a dialog made here always
            // shares as LINK and never lists the save item.
            return CommonSharedWeb2Dialog(
                isShowWecoShare,
                isShowWhatsAppShare,
                shareUrl,
                shareType ?: "activity",
                title = shareTitle,
                desc = shareDesc,
                image = shareImageUrl,
                config = shareConfig,
                onShareItemTypeEvent = onShareItemTypeEvent
            )
        }
    }
}
