/*
 * Shows a bottom-sheet share dialog with two routes: sending an invite straight to a recent
 * conversation from a horizontal list, or handing off to contacts, the world feed, Snapchat,
 * Facebook or the system share sheet. The entries of config's show_type decide which of these are
 * visible. When the recent list is shown, initData loads conversations, and the observer fills the
 * adapter and then asks for the VIP status of those ids. Share paths fire onShareSuccessCallback
 * and log a share_event tagged with the banner action, and the Builder turns a ShareGetContent
 * into an "activity" share.
 */
package com.fenrivel.android.avatalk.mvvm.share.ui.dialog

import android.content.Context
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
import com.fenrivel.android.avatalk.databinding.DialogCommonShareBinding
import com.fenrivel.android.avatalk.model.ShareConfig
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallSettingViewModel
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatMainActivity
import com.fenrivel.android.avatalk.mvvm.share.manager.ShareGlobalManager
import com.fenrivel.android.avatalk.mvvm.share.model.ShareGetContent
import com.fenrivel.android.avatalk.mvvm.share.model.ShareWorldModel
import com.fenrivel.android.avatalk.mvvm.share.ui.WorldShareActivity
import com.fenrivel.android.avatalk.mvvm.share.ui.adapter.SharedAvatarListAdapter
import com.fenrivel.android.avatalk.mvvm.share.ui.itemdecoration.SharedAvatarItemDecoration
import com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel
import com.fenrivel.android.avatalk.mvvm.vip.viewmodel.VipSubscribeViewModel
import com.fenrivel.android.avatalk.share.ShareFactory
import com.fenrivel.android.avatalk.share.SharePlatform
import com.fenrivel.android.avatalk.share.ShareType
import com.fenrivel.android.avatalk.share.model.ShareModel
import com.fenrivel.android.avatalk.utils.ShareUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * shareType picks which invite message is built when a recent conversation is tapped ("feed",
 * "hall", "activity" or "ACTIVITY_IM_NOTICE"); any other value only logs the event. data is read
 * only by upload_event, for the analytics "type" field.
 */
class CommonSharedDialog(
    var shareUrl: String? = "",
    var shareType: String = "hall",
    var id: String? = "",
    var title: String? = "",
    var desc: String? = "",
    var image: String? = "",
    var data: BannerModel? = null,
    var config: ShareConfig? = null,
) : AvatalkBaseDialog<Nothing>() {
    private var binding: DialogCommonShareBinding? = null
    /**
     * Fired by the success paths below, but not when a hall invite fails and not by the world
     * share.
     */
    var onShareSuccessCallback: (() -> Unit)? = null

    private val mAdapter: SharedAvatarListAdapter by lazy {
        SharedAvatarListAdapter()
    }

    private val mCommonSharedViewModel: CommonSharedViewModel by viewModel()
    private val mVipSubscribeViewModel: VipSubscribeViewModel by viewModel()
    private val settingViewModel by viewModel<HallSettingViewModel>()
    /**
     * The dialog has no base view model, so the Nothing type argument forces null here.
     */
    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun resourceId(): Int {
        return R.layout.dialog_common_share
    }

    override fun initView() {
        // Full screen width, anchored to the bottom, with height following the content.
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
        }
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
        dialog?.setCanceledOnTouchOutside(true)

        // All later view access is null-safe, because binding stays null if the dialog has no view
        // yet.
        binding = view?.let { DialogCommonShareBinding.bind(it) }
        binding?.avatarList?.let { rv ->
            LinearLayoutManager(rv.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }.also { layoutManager ->
                rv.layoutManager = layoutManager
            }
            rv.addItemDecoration(SharedAvatarItemDecoration())
            rv.adapter = mAdapter
        }
        // Hides Snapchat when its package lookup fails; updateVisibleByShowType runs next, so a
        // non-empty show_type replaces this choice with whether it contains "snapchat".
        context?.let { ctx ->
            if (!appInstalledOrNot("com.snapchat.android", ctx)) {
                binding?.share?.itemShareSnapchat?.visibility = View.GONE
            } else {
                binding?.share?.itemShareSnapchat?.visibility = View.VISIBLE
            }
        }
        updateVisibleByShowType()
    }

    private fun updateVisibleByShowType() {
        // A null or empty show_type leaves the layout defaults untouched. Otherwise each entry is
        // matched by name: ["world","more"] shows only World and More and hides the recent list
        // and divider.
        config?.show_type?.let {
            if (it.isNotEmpty()) {
                binding?.avatarList?.visibility = if (showRecent()) View.VISIBLE else View.GONE
                binding?.divider?.visibility = if (showRecent()) View.VISIBLE else View.GONE
                binding?.share?.itemShareFriends?.visibility = if (it.contains("contact")) View.VISIBLE else View.GONE
                binding?.share?.itemShareWorld?.visibility = if (it.contains("world")) View.VISIBLE else View.GONE
                binding?.share?.itemShareSnapchat?.visibility = if (it.contains("snapchat")) View.VISIBLE else View.GONE
                binding?.share?.itemShareFacebook?.visibility = if (it.contains("facebook")) View.VISIBLE else View.GONE
                binding?.share?.itemShareMore?.visibility = if (it.contains("more")) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * True when config or show_type is missing or empty; otherwise true only if "recent" is
     * listed, so ["facebook"] gives false and ["recent","more"] gives true.
     */
    fun showRecent(): Boolean {
        if (config == null) return true
        config?.show_type?.let {
            if (it.isNotEmpty()) {
                return it.contains("recent")
            }
        }
        return true
    }

    override fun initEvent() {
        binding?.apply {
            cancel.clickWithTrigger {
                dismiss()
            }
        }
        // A tap on a recent conversation sends the invite from inside the dialog, without opening
        // another screen.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            upload_event("app好友")
            when (shareType) {
                "feed" -> {
                    ShareGlobalManager.sendInviteMessage(item.id, item.isGroup, ShareGlobalManager.buildFeedInviteMessage(id, title, desc, image), null)
                    performSuccess(view)
                }
                "hall" -> {
                    // With a null id nothing is sent and no progress is shown; a group item goes
                    // out as group_id, a user item as receiver_uid.
                    id?.apply{
                        showProgressDialog()
                        val receiver_uid = if(item.isGroup) null else item.id
                        val group_id = if(item.isGroup) item.id else null
                        // The progress dialog is closed first; on failure the error is shown in a
                        // snackbar and the dialog stays open for another try.
                        settingViewModel.chatRoomShareSendInvite(this, receiver_uid, group_id){
                            dismissProgressDialog()
                            if(it.isSuccess){
                                performSuccess(view)
                            }else{
                                it.showError?.apply { ToastUtil.showSnackShortMessage(view, this) }
                            }
                        }
                    }
                }
                "activity" ->{
                    ShareGlobalManager.sendInviteMessage(item.id, item.isGroup,
                        ShareGlobalManager.buildActivityInviteMessage(title, desc, image, shareUrl), null)
                    performSuccess(view)
                }
                "ACTIVITY_IM_NOTICE" ->{
                    // The hall id is wrapped in a BannerModel with type APP and action HALL, which
                    // travels inside the message.
                    ShareGlobalManager.sendInviteMessage(item.id, item.isGroup,
                        ShareGlobalManager.buildNewHallInviteMessage(title, image, shareUrl, BannerModel(
                            type = "APP",
                            action = "HALL",
                            data = BannerDataModel(
                                hall_id = id
                            )
                        )), null)
                    performSuccess(view)
                }
            }
        }
        binding?.apply {
            // The dialog closes at once, while the event and success callback wait for the contact
            // picker's own callback.
            share.itemShareFriends.clickWithTrigger {
                ChatMainActivity.startShareContactSelected(context, shareType, id, title, image, desc, shareUrl) {
                    upload_event("app通讯录")
                    onShareSuccessCallback?.invoke()
                }
                dismiss()
            }
            share.itemShareWorld.clickWithTrigger {
                // The world share copies the dialog's title, image, description and link, then
                // closes without logging or calling the success callback.
                ShareWorldModel().apply {
                    title = this@CommonSharedDialog.title
                    image = this@CommonSharedDialog.image
                    desc = this@CommonSharedDialog.desc
                    link = shareUrl
                }.also {
                    WorldShareActivity.start(context, it)
                }
                dismiss()
            }
            // Snapchat and Facebook leave the dialog open; logging and the callback run only when
            // ShareFactory reports back.
            share.itemShareSnapchat.clickWithTrigger {
                activity?.apply {
                    ShareFactory.share(
                        this, ShareModel(
                            shareTitle = this@CommonSharedDialog.title,
                            linkUrl = shareUrl,
                            type = ShareType.LINK,
                            platform = SharePlatform.SNAPCHAT
                        )
                    ) {
                        upload_event("Snapchat")
                        onShareSuccessCallback?.invoke()
                    }
                }
            }
            share.itemShareFacebook.clickWithTrigger {
                activity?.apply {
                    ShareFactory.share(
                        this, ShareModel(
                            shareTitle = this@CommonSharedDialog.title,
                            linkUrl = shareUrl,
                            type = ShareType.LINK,
                            platform = SharePlatform.FACEBOOK
                        )
                    ) {
                        upload_event("Facebook")
                        onShareSuccessCallback?.invoke()
                    }
                }
            }
            // The callback fires right after the system share sheet is launched, whatever the user
            // does there, and the dialog stays open.
            share.itemShareMore.clickWithTrigger {
                upload_event("More")
                ShareUtils.shareSystemUrl(ConfigManager.newInstance().getShareText(), shareUrl)
                onShareSuccessCallback?.invoke()
            }
        }
    }

    /**
     * Callback first, then the snackbar, then a dismiss 500 ms later so the snackbar is seen
     * before the dialog goes.
     */
    private fun performSuccess(view: View) {
        onShareSuccessCallback?.invoke()
        ToastUtil.showSnackShortMessage(view, ResourcesUtils.getString(R.string.share_success))
        view.postDelayed({
            dismiss()
        }, 500)
    }

    override fun initData() {
        // The conversation request is skipped whenever the recent list is hidden, so the observer
        // then never fires.
        if (showRecent())
            mCommonSharedViewModel.loadConversationList(0)
    }

    override fun initObserve() {
        super.initObserve()
        // On success, VIP status is requested for the listed ids and the adapter gets the list.
        // updateEmptyView then hides the list and divider if there are no items, even when
        // showRecent is true.
        mCommonSharedViewModel.conversationList.observe(this) {
            if (it.isSuccess) {
                mVipSubscribeViewModel.getVipUserList(it.response?.map { it.id })
                mAdapter.setList(it.response)
            } else {
                ToastUtil.showSnackShortMessage(view, it.showError)
            }
            updateEmptyView()
        }
        // Only a successful VIP response updates the adapter; failures are ignored and items keep
        // their default status.
        mVipSubscribeViewModel.getVipUserListLiveData.observe(this) {
            if (it.isSuccess) {
                mAdapter.updateVipStatus(it.response?.user_list)
            }
        }
    }

    private fun updateEmptyView() {
        val count = mAdapter.getItemCount()
        // Zero conversations hides the row, and any count above zero shows it.
        val updateEmptyVisible = if (count == 0) View.GONE else View.VISIBLE
        binding?.avatarList?.visibility = updateEmptyVisible
        binding?.divider?.visibility = updateEmptyVisible
    }

    private fun appInstalledOrNot(uri: String, context: Context): Boolean {
        val packageManager = context.packageManager
        var app_installed: Boolean
        // getPackageInfo throws when the package is absent, and any exception here counts as not
        // installed.
        app_installed = try {
            packageManager.getPackageInfo(uri, 0)
            true
        } catch (e: Exception) {
            false
        }
        return app_installed
    }

    fun upload_event(source: String) {
        // Every share sends "source"; "type" is added only when the banner action is non-blank.
        if (data?.action.isNullOrBlank()) {
            ThinkDataManager.getInstance().onEvent(
                "share_event",
                mapOf(
                    "source" to source,
                )
            )
        } else {
            ThinkDataManager.getInstance().onEvent(
                "share_event",
                mapOf(
                    "source" to source,
                    "type" to data?.action,
                )
            )
        }
    }


    /**
     * Builder collects a ShareGetContent and creates an activity-type dialog from it.
     */
    class Builder {
        private var shareGetContent: ShareGetContent? = null

        fun with(mShareGetContent: ShareGetContent? = null): Builder {
            shareGetContent = mShareGetContent
            return this
        }

        /**
         * share_token is joined with "?" or "&" depending on the URL: "page" with token t1 becomes
         * "page?share_token=t1", and "page?a=1" becomes "page?a=1&share_token=t1". A null url
         * leaves shareUrl null, and id keeps its empty default.
         */
        fun build() = CommonSharedDialog(shareGetContent?.url?.let { url -> url + (if (url.contains("?")) "&" else "?") + "share_token=" + shareGetContent?.share_token }, "activity",
            title = shareGetContent?.title, image = shareGetContent?.image, desc = shareGetContent?.desc, config = ShareConfig(shareGetContent?.show_type?.toMutableList()))
    }
}
