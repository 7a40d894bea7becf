/*
 * Shows the current user's noble invitation card (avatar, frame, nickname, level title, a QR code
 * of the share URL) above a row of share targets, and carries out whichever target is tapped. The
 * Builder turns a ShareGetContent into constructor arguments. initView styles the card and fills
 * the view model's shareItemList from the configured show types. The view model reports taps
 * through LiveData, and initObserve routes each one to a platform share, SMS, the clipboard, the
 * system chooser, or save-and-publish. Save-and-publish posts a noble feed through the
 * activity-scoped AlbumViewModel, attaches the level image once feedPost returns a fid, and calls
 * performSuccess when setFeedImgsLiveData succeeds.
 */
package com.fenrivel.android.avatalk.mvvm.share.ui.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.ConfigManager
import com.fenrivel.android.avatalk.base.ext.ImageExt
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.databinding.DialogCommonShareNobleBinding
import com.fenrivel.android.avatalk.model.ShareConfig
import com.fenrivel.android.avatalk.mvvm.album.viewmodel.AlbumViewModel
import com.fenrivel.android.avatalk.mvvm.share.model.ShareGetContent
import com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel
import com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel
import com.fenrivel.android.avatalk.mvvm.world.model.ImageInfoItem
import com.fenrivel.android.avatalk.share.ShareFactory
import com.fenrivel.android.avatalk.share.SharePlatform
import com.fenrivel.android.avatalk.share.ShareType
import com.fenrivel.android.avatalk.share.model.ShareModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.BitmapUtil
import com.fenrivel.android.avatalk.utils.ClipboardHelper
import com.fenrivel.android.avatalk.utils.FileUtils
import com.fenrivel.android.avatalk.utils.ImageHelper
import com.fenrivel.android.avatalk.utils.ShareUtils
import com.fenrivel.android.avatalk.utils.SmsHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * shareUrl feeds the QR code, SMS and Twitter, while shortUrl feeds Snapchat, Facebook, WhatsApp,
 * copy-link and More. config decides which targets appear, and data is read only by upload_event
 * for its action.
 */
class CommonSharedNobleDialog(var isShowWecoShare: Boolean,
                              var isShowWhatsAppShare: Boolean,
                              var shareUrl: String? = "",
                              var shortUrl: String? = "",
                              var shareType: String = "hall",
                              var id: String? = "",
                              var title: String? = "",
                              var desc: String? = "",
                              var image: String? = "",
                              var data: BannerModel ?= null,
                              var config: ShareConfig ?= null,
                              var onShareItemTypeEvent: ((Int) -> Unit)? = null): AvatalkBaseDialog<Nothing>() {

    /**
     * Collects share content with with(), then normalises it in build(). Call with() before
     * build(), otherwise every dialog argument comes out null or false.
     */
    class Builder {
        private var shareType: String? = null
        private var shareGetContent: ShareGetContent? = null
        var isShowWhatsAppShare  = false
        var isShowWecoShare = false
        var onShareItemTypeEvent: ((Int) -> Unit)? = null

        fun with (mShareType: String?,
                  isShowWecoShare: Boolean = false,
                  isShowWhatsAppShare: Boolean = false,
                  mShareGetContent: ShareGetContent? = null,
                  onShareItemTypeEvent: ((Int) -> Unit)?
                  ): Builder{
            // A null or empty share type becomes "activity", so the dialog never receives an empty
            // type from the Builder.
            shareType = if (mShareType.isNullOrEmpty()) {
                "activity"
            } else {
                mShareType
            }
            this.isShowWecoShare = isShowWecoShare
            shareGetContent = mShareGetContent
            this.isShowWhatsAppShare = isShowWhatsAppShare
            this.onShareItemTypeEvent = onShareItemTypeEvent
            return this
        }

        fun build() : CommonSharedNobleDialog{
            // A null or blank short_url is replaced by url, or by "" when url is null. Nothing
            // happens when shareGetContent itself is null.
            if (shareGetContent?.short_url.isNullOrBlank()) {
                shareGetContent?.short_url = shareGetContent?.url ?: ""
            }
            if (shareGetContent != null &&
                !shareGetContent?.share_token.isNullOrEmpty() &&
                shareGetContent?.url?.contains("share_token") == false) {
                shareGetContent?.apply {
                    if (url != null) {
                        url = if (url?.contains("?") == true) {
                            "$url&share_token=$share_token"
                        } else {
                            "$url?share_token=$share_token"
                        }
                    }
                }
            }
            // The content object is mutated in place above, so these reads see the tokenised url.
            // id is always "" and data always null here. show_type is copied into a new mutable
            // list, or stays null when absent, in which case no share items are shown.
            return CommonSharedNobleDialog(
                isShowWecoShare, isShowWhatsAppShare,
                shareGetContent?.url, if (shareGetContent?.short_url.isNullOrEmpty()) { shareGetContent?.url } else { shareGetContent?.short_url }, (shareType?: "activity"), "",shareGetContent?.title, shareGetContent?.desc, shareGetContent?.image, null ,
                ShareConfig(shareGetContent?.show_type?.toMutableList()),
                onShareItemTypeEvent)
        }
    }

    /**
     * Filled at the end of initView by decoding the local image file. It stays null when image is
     * empty or no URI could be built.
     */
    private var bitmap: Bitmap? = null

    private lateinit var binding: DialogCommonShareNobleBinding

    var onShareSuccessCallback: (() -> Unit)? = null

    /**
     * Scoped to this dialog. It supplies shareItemList, the click LiveData and the QR bitmap.
     */
    private val mCommonSharedViewModel: CommonSharedViewModel by viewModel()

    override fun resourceId(): Int = R.layout.dialog_common_share_noble

    override fun viewModelClass(): Nothing? = null

    /**
     * Resolved from the host activity's store rather than the dialog's, so the feed post and image
     * attach calls go through the activity's AlbumViewModel instance.
     */
    private val albumViewModel: AlbumViewModel by sharedViewModel(from = { activity as ViewModelStoreOwner })

    override fun initView() {
        // The gradient runs vertically from y=0 down to the text size in pixels. CLAMP keeps glyph
        // parts below that height in the last colour instead of repeating the gradient.
        binding = DialogCommonShareNobleBinding.bind(requireView()).also { b ->
                val title1hHeight = b.txtLevelName.paint.textSize
                val textShader: Shader = LinearGradient(
                    0f, 0f, 0f, title1hHeight,
                    intArrayOf(
                        Color.parseColor("#FFFFFF"),
                        Color.parseColor("#FFDE79"),
                        Color.parseColor("#DA9665")
                    ), null, Shader.TileMode.CLAMP
                )
                b.txtLevelName.paint.shader = textShader
        }
        // Full-width, content-height, centred window with the bottom slide animation. A touch
        // outside dismisses it.
        dialog?.apply {
            window?.attributes?.run {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
            window?.setWindowAnimations(R.style.bottom_dialog_anim)
            setCanceledOnTouchOutside(true)
        }
        binding.vm = mCommonSharedViewModel
        // Runs after the binding has the view model, so the list it fills is the one the layout is
        // bound to.
        updateVisibleByShowType()

        UserInfoManager.getInstance().userInfo.apply {
            //noble 등급 정보
            noble_info?.let { nobleInfo ->
                val nobleLevel = nobleInfo.noble_level
                // Noble users get the background for their level. Everyone else with noble_info
                // gets the level-0 background. A level missing from the map leaves the layout's
                // default image.
                if (nobleInfo.isNoble()) {
                    NobleInfo.nobleShareLocalBg[nobleLevel]?.let {
                        binding.nobleLogBg.setImageResource(it)
                    }
                } else {
                    NobleInfo.nobleShareLocalBg[0]?.let {
                        binding.nobleLogBg.setImageResource(it)
                    }
                }
                // Negative levels are clamped to 0 for the title lookup. A level absent from the
                // map leaves the title text unchanged.
                NobleInfo.nobleInvitationStr[if (nobleLevel < 0) 0 else nobleLevel]?.let {
                    binding.txtLevelName.setText(getString(it))
                }
                // A missing level passes -1 as the colour resource and 0 as the shine colour. Any
                // exception from these lookups is swallowed, leaving the nickname in its default
                // colour.
                runCatching {
                    val nobleLevelColor = NobleInfo.nobleTextColor[nobleLevel] ?: -1
                    val nobleShineColor = NobleInfo.nobleShineColor[nobleLevel] ?: 0
                    binding.txtUserNickName.setTextColor(ResourcesUtils.getColor(nobleLevelColor))
                    binding.txtUserNickName.bindShineColor(nobleShineColor)
                }
            }

            binding.ivHeadPortrait.setHeadImage(originalHeadUrl, isMan())
            binding.ivHeadPortrait.setHeadFrame(avatar_frame)
            binding.txtUserNickName.text = nickname
            val title1hHeight = binding.txtLevelName.paint.textSize
            val textShader: Shader = LinearGradient(
                0f, 0f, 0f, title1hHeight,
                intArrayOf(
                    Color.parseColor("#FFFFFF"),
                    Color.parseColor("#FFDE79"),
                    Color.parseColor("#DA9665")
                ), null, Shader.TileMode.CLAMP
            )
            binding.txtLevelName.paint.shader = textShader
            // The QR bitmap is built by the view model and arrives later through mQrCodeLiveData.
            // A null shareUrl leaves the QR view empty.
            shareUrl?.let {
                mCommonSharedViewModel.createColorQRCodeBitmap(it)
            }
        }

        // The Builder's desc goes into the limit line and its title into the main invitation text.
        binding.txtInvitationLimit.text = desc
        binding.txtInvitationContent.text = title

        // image is treated as a local file path. On API 24+ the URI comes from FileProvider with
        // authority packageName + ".provider", and it stays null if the fragment has no context.
        // Older versions use a plain file URI.
        if (!image.isNullOrEmpty()) {
            var imageUri: Uri? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context?.let {
                    imageUri = FileProvider.getUriForFile(it, it.packageName.plus(".provider"), File(image!!))
                }
            } else {
                imageUri = Uri.fromFile(File(image!!))
            }
            imageUri?.let {
                bitmap = BitmapUtil.getBitmapFromUri(context, it)
            }
        }
    }

    /**
     * Items appear in this fixed order, not the order in config. Unknown types are ignored, and
     * repeated entries in config produce one item. Example: show_type ["more","sms","foo","sms"]
     * yields sms then more. A type for which buildShareItemModel returns null is skipped.
     */
    private fun updateVisibleByShowType() {
        val showTypes = mutableListOf(
            "saveAndShare",
            "contact",
            "whatsapp",
            "facebook",
            "twitter",
            "sms",
            "copylink",
            "more"
        )
        config?.show_type?.let { types ->
            showTypes.filter { type -> types.contains(type) }.forEach { _type ->
                val item = ShareItemModel.buildShareItemModel(_type, false)
                item?.let {
                    item.iconfontColor = Color.WHITE
                    mCommonSharedViewModel.shareItemList.add(it)
                }
            }
        }
    }

    override fun initData() {
    }

    override fun initEvent() {
        // Closes without sharing, so no callback or event fires.
        binding.cancel.clickWithTrigger {
            dismiss()
        }
    }
    /**
     * Invokes the success callback, shows the snackbar, then dismisses after 500 ms. The dismiss
     * is posted on the given view, so a null view leaves the dialog open.
     */
    fun performSuccess(view: View?) {
        onShareSuccessCallback?.let { it() }
        ToastUtil.showSnackShortMessage(view, ResourcesUtils.getString(R.string.share_success))
        view?.postDelayed({ dismiss() }, 500)
    }

    override fun initObserve() {
        super.initObserve()


        // Hands type 1 to the caller's callback and closes at once. The actual sharing happens
        // elsewhere.
        mCommonSharedViewModel.onRecentClickLiveData.observe(this) {
            onShareItemTypeEvent?.invoke(1)
            ThinkDataManager.getInstance().onEvent("share_event", mapOf("source" to "app好友"))
            dismiss()
        }
        // The completion lambda runs only when the share reports success, logging a second
        // share_event through upload_event and then calling performSuccess. The event after the
        // block logs every tap, whether or not the share completes.
        mCommonSharedViewModel.onSnapchatClickLiveData.observe(this) {
            context?.let {
                ShareFactory.share(it, ShareModel(shareText = title, linkUrl = shortUrl, type = ShareType.LINK, platform =
                        SharePlatform.SNAPCHAT)) {
                    upload_event("Snapchat")
                    performSuccess(view)
                }
            }
            ThinkDataManager.getInstance().onEvent("share_event", mapOf("source" to "Snapchat"))
        }
        mCommonSharedViewModel.onFacebookClickLiveData.observe(this) {
            context?.let {
                ShareFactory.share(it, ShareModel(shareText = title, linkUrl = shortUrl, type = ShareType.LINK, platform =
                    SharePlatform.FACEBOOK)) {
                    upload_event("Facebook")
                    performSuccess(view)
                }
            }
            ThinkDataManager.getInstance().onEvent("share_event", mapOf("source" to "Facebook"))

        }
        // The SMS body is the title, a space and the full shareUrl, with no preset recipient. A
        // null shareUrl sends nothing and does not dismiss, but the event is still logged.
        mCommonSharedViewModel.onSmsClickLiveData.observe(this) {
            shareUrl?.let {
                context?.let { ctx ->
                    SmsHelper.sendMessage(ctx, null, "${title.orEmpty()} $it")
                }
                dismiss()
            }
            ThinkDataManager.getInstance().onEvent("share_event", mapOf("source" to "app通讯录"))
        }
        // A non-null shareUrl gates this branch, but the text sent is the title plus shortUrl
        // packed into linkUrl. Example: title "Join" and shortUrl "s.io/x" send "Join s.io/x". A
        // missing app shows the not-installed snackbar and keeps the dialog open.
        mCommonSharedViewModel.onWhatsAppClickLiveData.observe(this) {
            shareUrl?.let {
                context?.let {
                    if (!appInstalledOrNot("com.whatsapp", it)) {
                        ToastUtil.showSnackShortMessage(
                            view,
                            ResourcesUtils.getString(R.string.un_installed)
                        )
                    } else {
                        val des = "${title.orEmpty()} $shortUrl"
                        ShareFactory.share(it, ShareModel(linkUrl = des, type = ShareType.LINK, platform =
                            SharePlatform.WHATSAPP))
                        dismiss()
                    }
                }
            }
            ThinkDataManager.getInstance().onEvent("share_event", mapOf("source" to "WhatsApp"))
        }
        // Unlike WhatsApp, this path embeds the full shareUrl in linkUrl and also passes the title
        // separately as shareText.
        mCommonSharedViewModel.onTwitterClickLiveData.observe(this) {
            shareUrl?.let {
                context?.let { ctx ->
                    if (!appInstalledOrNot("com.twitter.android", ctx)) {
                        ToastUtil.showSnackShortMessage(
                            view,
                            ResourcesUtils.getString(R.string.un_installed)
                        )
                    } else {
                        val des = "${title.orEmpty()} $it"
                        ShareFactory.share(ctx, ShareModel(shareText = title, linkUrl = des, type = ShareType.LINK, platform =
                            SharePlatform.TWITTER))
                        dismiss()
                    }
                }
            }
            ThinkDataManager.getInstance().onEvent("share_event", mapOf("source" to "Twitter"))
        }
        // Copies the title, two spaces and shortUrl. The one-second delay leaves time for the
        // "copied" snackbar before the dialog closes. A null shortUrl does nothing.
        mCommonSharedViewModel.onCopyLinkClickLiveData.observe(this) {
            shortUrl?.let {
                ClipboardHelper.copyContent("${title.orEmpty()}  $it")
                ToastUtil.showSnackShortMessage(view, ResourcesUtils.getStr(R.string.copy))
                ThinkDataManager.getInstance().onEvent("copy_link_click_event")
                view?.postDelayed({ dismiss() }, 1000)
            }
        }
        // The success callback fires as soon as the system chooser is requested, without waiting
        // for the user to pick a target. The dialog closes 100 ms later.
        mCommonSharedViewModel.onMoreClickLiveData.observe(this) {
            ShareUtils.shareSystemUrl(ConfigManager.newInstance().getShareText(), shortUrl)
            onShareSuccessCallback?.let { it() }
            view?.postDelayed({ dismiss() }, 100)
            ThinkDataManager.getInstance().onEvent("share_event", mapOf("source" to "More"))
        }

        // The snapshot is taken synchronously from the visible card before the dialog can change.
        // The album save runs in the background while the noble feed post starts immediately,
        // without waiting for the save result.
        mCommonSharedViewModel.onSaveAndDownClickLiveData.observe(this) {
            saveToAlbumAndPublish(BitmapUtil.bitmapFromView(binding.clView))
            publishToWorld(0,null)
            ThinkDataManager.getInstance().onEvent("share_event", mapOf("source" to "Save"))
        }

        mCommonSharedViewModel.mQrCodeLiveData.observe(this) {
            binding.ivQrcode.setImageBitmap(it)
        }

        //分享到world
        albumViewModel.feedPost.observe(this) {
            // A successful feed post starts the second step: attaching the noble image to the
            // returned fid. On failure, an empty server message or error code 90012 shows the
            // generic failure text, and any other error shows the server's message.
            if (it.isSuccess) {
                publishToWorld(1,it.response?.fid)
                LogUtils.d("发布feed")
            } else {
                if (it.showError.isNullOrEmpty() || it.errorCode == 90012) {
                    ToastUtil.showSnackShortMessage(
                        view,
                        ResourcesUtils.getString(R.string.share_failed)
                    )
                } else {
                    ToastUtil.showSnackShortMessage(
                        view,
                        it.showError
                    )
                }
            }
        }
        // Only this second step completes the share flow. Success runs performSuccess on the root
        // view, so the callback, snackbar and delayed dismiss all happen here.
        albumViewModel.setFeedImgsLiveData.observe(this) {
            if (it.isSuccess) {
                performSuccess(binding.root)
            } else {
                ToastUtil.showSnackShortMessage(
                    view,
                    ResourcesUtils.getString(R.string.share_failed)
                )
            }
        }
    }


    /**
     * The "type" key is added only when the banner action is non-blank. Builder-made dialogs have
     * null data, so they log source only.
     */
    fun upload_event(source: String) {
        if (data?.action.isNullOrBlank()) {
            ThinkDataManager.getInstance().onEvent("share_event", mapOf("source" to source))
        } else {
            ThinkDataManager.getInstance().onEvent("share_event", mapOf("source" to source, "type" to data?.action))
        }
    }

    /**
     * getPackageInfo throws when the package is absent. Any exception is treated as "not
     * installed".
     */
    private fun appInstalledOrNot(uri: String, context: Context): Boolean {
        val pm = context.packageManager
        var app_installed: Boolean
        try {
            val packageInfo = pm.getPackageInfo(uri, 0)
            app_installed = packageInfo != null
        } catch (e: Exception) {
            app_installed = false
        }
        return app_installed
    }

    /**
     * Runs on a new IO-dispatcher scope and saves the card as a JPEG at quality 100 under the
     * app-name album, with a temp file name. An empty result path counts as failure. On API 29+
     * the saved URI must also resolve to an existing file, otherwise the failure snackbar is
     * shown.
     */
    private fun saveToAlbumAndPublish(bitmap: Bitmap?) {
        CoroutineScope(Dispatchers.IO).launch {
            bitmap?.let { bmp ->
                context?.let {
                    val saveUri = ImageExt.saveToAlbum(
                        bmp,
                        it,
                        ImageHelper.getTempFileName() + ".jpg",
                        getString(R.string.app_name),
                        100
                    )
                    if (saveUri?.path.isNullOrEmpty()) {
                        ToastUtil.showSnackShortMessage(
                            view,
                            ResourcesUtils.getString(R.string.save_failed)
                        )
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (!FileUtils.uriToFile(context, saveUri).exists()) {
                                ToastUtil.showSnackShortMessage(
                                    view,
                                    ResourcesUtils.getString(R.string.save_failed)
                                )
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Women post with show type "all" and everyone else with "square". The image starts as the
     * level-0 entry of the English or Arabic table, where the pair's first value is both url and
     * ossPath and its second is the md5. Noble users get their level's entry instead, and a level
     * missing from the table leaves those fields null.
     */
    private fun publishToWorld(state: Int?, fid: String?) {
        val gender = if (!albumViewModel.isWoman()) "square" else "all"
        val isEnglish = LanguageUtil.getInstance().isEnglish
        val md5Path = if (isEnglish) { NobleInfo.nobleShareImgEn[0]?.second } else { NobleInfo.nobleShareImgAr[0]?.second}
        val imageUrl = if (isEnglish) { NobleInfo.nobleShareImgEn[0]?.first } else { NobleInfo.nobleShareImgAr[0]?.first}
        val ossPath = if (isEnglish) { NobleInfo.nobleShareImgEn[0]?.first } else { NobleInfo.nobleShareImgAr[0]?.first}
        val progressStatus = ImageInfoItem.ProgressStatus(1, 100, 100, "")
        val im = ImageInfoItem(1, md5Path, imageUrl, ossPath, progressStatus,0)
        UserInfoManager.getInstance().userInfo.apply {
            val noble_info = UserInfoManager.getInstance().userInfo.noble_info;
            noble_info?.let {
                if (noble_info.isNoble()) {
                    val nobleLevel = noble_info.noble_level
                    im.url = if (isEnglish) {NobleInfo.nobleShareImgEn[nobleLevel]?.first} else {NobleInfo.nobleShareImgAr[nobleLevel]?.first}
                    im.ossPath = im.url
                    im.md5 = if (isEnglish) {NobleInfo.nobleShareImgEn[nobleLevel]?.second} else {NobleInfo.nobleShareImgAr[nobleLevel]?.second}
                }
            }
        }

        val list = mutableListOf(im)
        // State 0 creates the feed post, and its result comes back through feedPost. State 1
        // attaches the image list to an existing fid and reports through setFeedImgsLiveData. A
        // null fid, or any other state, does nothing.
        when (state) {
            1 -> fid?.let {
                albumViewModel.setFeedNobleImg(
                    fid,
                    list,
                    null
                )
            }
            0 -> albumViewModel.postFeedNoble(
                showType = gender,
                imageList = list,
                tags = null
            )
        }
    }
}
