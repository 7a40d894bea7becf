/*
 * Turns a friend-selection screen into a share sender. share reads the share kind and content from
 * the fragment arguments and takes the pending snapshot bitmap from the shared EventViewModel. It
 * then sends one message to each selected friend: through HallSettingViewModel for halls and QR
 * codes, or as an invite built by ShareGlobalManager for every other kind. After sending,
 * performSuccess shows a toast, fires the static success callback and closes the activity after a
 * delay. An argument value matching no branch sends nothing and reports nothing.
 */
package com.fenrivel.android.avatalk.mvvm.share.ui

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.model.BannerDataModel
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.avatalk.model.FriendModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallSettingViewModel
import com.fenrivel.android.avatalk.mvvm.message.ui.JoinGroupFragment
import com.fenrivel.android.avatalk.mvvm.share.manager.ShareGlobalManager
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShareContactSelectedFragment : JoinGroupFragment() {

    companion object {

        /**
         * Lives on the companion, so it is shared by every instance and outlives this fragment. It
         * is invoked on each reported success and is never cleared here.
         */
        var onShareSuccessCallback: (() ->Unit)? = null

    }

    private val settingViewModel: HallSettingViewModel by viewModel()
    /**
     * Every argument may be null; each branch decides how it handles missing values.
     */
    override fun share(selected: List<FriendModel>) {
        super.share(selected)
        val shareType = arguments?.getString("shareType")
        val id = arguments?.getString("id")
        val title = arguments?.getString("title")
        val avatar = arguments?.getString("avatar")
        val desc = arguments?.getString("desc")
        val link = arguments?.getString("link")
        // The bitmap is read and then cleared for every share kind. Any share consumes it, so a
        // later QR share cannot reuse an old snapshot.
        val snapshotBitmap = EventViewModel.getInstance().snapshotBitmap
        EventViewModel.getInstance().snapshotBitmap = null
        when (shareType) {

            "hall" -> {
                showProgressDialog()
                // The let block ends with performSuccess, which returns Unit and is non-null. So
                // the elvis branch below runs only when id is null.
                id?.let { roomId ->
                    dismissProgressDialog()
                    selected.forEach {
                        // Each invite reports back asynchronously, but only failures show a
                        // message. Success is reported below without waiting for these callbacks.
                        settingViewModel.chatRoomShareSendInvite(roomId, it.uid, null){
                            if (!it.isSuccess) {
                                it.showError?.let { err -> ToastUtil.showSnackShortMessage(view, err) }
                            }
                        }
                    }
                    performSuccess()
                } ?: dismissProgressDialog()
            }

            "qrcode" -> {
                // Without a snapshot, a QR share sends nothing and shows no toast.
                if (snapshotBitmap != null) {
                    showProgressDialog()
                    id?.let {
                        dismissProgressDialog()
                        selected.forEach {
                            settingViewModel.chatRoomShareSendQrCode(
                                requireContext(), snapshotBitmap,title ?: "", desc?: "", link?: "", it.uid, null) {
                                if (!it.isSuccess) {
                                    it.showError?.let { ToastUtil.showSnackShortMessage(view, it) }
                                }
                            }
                        }
                        performSuccess()
                    }
                }
            }


            "link" -> {
                // The link, game and audiobook kinds all send the same link message built from
                // title, desc, avatar and link.
                selected.forEach {
                    ShareGlobalManager.sendInviteMessage(
                        it.uid,
                        false,
                        ShareGlobalManager.buildLinkMessage(title, desc, avatar, link),
                        null
                    )
                }
                performSuccess()
            }

            "activity" -> {
                selected.forEach {
                    ShareGlobalManager.sendInviteMessage(
                        it.uid,
                        false,
                        ShareGlobalManager.buildActivityInviteMessage(title, desc, avatar, link),
                        null
                    )
                }
                performSuccess()
            }

            "ACTIVITY_IM_NOTICE" -> {
                // This kind adds a banner of type APP, action HALL that carries the id as hall_id,
                // so the invite points to that hall.
                selected.forEach {
                    ShareGlobalManager.sendInviteMessage(
                        it.uid,
                        false,
                        ShareGlobalManager.buildNewHallInviteMessage(
                            title,
                            avatar,
                            link,
                            BannerModel(
                                type = "APP",
                                action = "HALL",
                                data = BannerDataModel(hall_id = id)
                            )
                        ),
                        null
                    )
                }
                performSuccess()
            }

            "feed" -> {
                selected.forEach {
                    // Feed invites are built from id, title, desc and avatar; link is not used.
                    ShareGlobalManager.sendInviteMessage(
                        it.uid,
                        false,
                        ShareGlobalManager.buildFeedInviteMessage(
                            id, title, desc, avatar),
                        null
                    )
                }
                performSuccess()

            }

            "game" -> {
                selected.forEach {
                    ShareGlobalManager.sendInviteMessage(
                        it.uid,
                        false,
                        ShareGlobalManager.buildLinkMessage(title, desc, avatar, link),
                        null
                    )
                }
                performSuccess()

            }

            "audiobook" -> {
                selected.forEach {
                    ShareGlobalManager.sendInviteMessage(
                        it.uid,
                        false,
                        ShareGlobalManager.buildLinkMessage(title, desc, avatar, link),
                        null
                    )
                }
                performSuccess()
            }
        }
    }


    /**
     * Shared by every branch, and called once per share call no matter how many friends were
     * selected.
     */
    private fun performSuccess () {
        ToastUtil.showSnackShortMessage(view, ResourcesUtils.getString(R.string.share_success))
        onShareSuccessCallback?.invoke()
        // Finishing is delayed by 1000 ms, posted on a header view so the toast stays visible.
        // activity is null-checked because the fragment may have been detached by then.
        binding.header.btnSave.postDelayed({
            activity?.finish()
        }, 1000)
    }


    /**
     * Overrides the parent's flag, so the inherited screen reports that it was opened from this
     * share flow.
     */
    override fun fromShareContactSelected(): Boolean {
     return true
    }

}
