/*
 * Shows the anchor center screen and routes its taps to the data screen, the tribe or hall entry,
 * the guide web page and the salary H5 page. Two argument keys drive it: APPLY_HID decides the
 * tribe label and the tribe-room branch, and APPLY_STATUS_FLAG decides which dialog, if any, opens
 * on lazy load. Guide content is read from an AnchorCenterViewModel obtained with Koin's
 * sharedViewModel, so it is shared with the host activity and other fragments using it. Back, from
 * the button or the system, finishes the whole activity rather than popping the fragment.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.ui

import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.ConfigManager
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.setImageResourceByLocal
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.databinding.FragmentAnchorCenterLayoutBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.mvvm.anchor.ui.dialog.AnchorAccessDialog
import com.fenrivel.android.avatalk.mvvm.anchor.viewmodel.AnchorCenterViewModel
import com.fenrivel.android.avatalk.mvvm.h5.H5Manager
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager
import com.fenrivel.android.avatalk.mvvm.tribe.ui.TribeMainActivity
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.fenrivel.android.avatalk.utils.DialogUtils
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AnchorCenterFragment : AvatalkBaseFragment() {

    /**
     * View binding delegate tied to this fragment, used by every click and label setup below.
     */
    private val binding: FragmentAnchorCenterLayoutBinding by FragmentViewBinding(
        FragmentAnchorCenterLayoutBinding::class.java,
        this
    )

    private val mAnchorViewModel by sharedViewModel<AnchorCenterViewModel>()

    override fun resourceId() = R.layout.fragment_anchor_center_layout

    override fun setStateViewModel() = null

    override fun initView() {
        binding.pageBg.setImageResourceByLocal(R.drawable.bg_anchor_center_bg_01)
        // Pushes the back button below the status bar so the background image can draw under it.
        ImmersionBar.with(this)
            .titleBarMarginTop(binding.back)
            .init()

        // With the "" default, a missing key gives "", and null only comes from absent arguments,
        // so both count as "not joined".
        val hid = arguments?.getString(APPLY_HID, "")
        if (hid.isNullOrEmpty()) {
            binding.tribeJoined.text = ResourcesUtils.getString(R.string.anchor_tribe_un_joined)
        } else {
            binding.tribeJoined.text = ResourcesUtils.getString(R.string.anchor_tribe_joined)
        }
    }

    override fun initEvent() {
        binding.back.clickWithTrigger { onBackPressed() }
        binding.liveData.clickWithTrigger {
            nav()?.runCatchingNavigate(R.id.anchorToAnchorLiveDataFragment)
            onEvent("anchor_center_data_click_event")
        }
        binding.tribeRoom.clickWithTrigger {
            onEvent("anchor_center_tribe_room_click_event")
            // Branches in order: no guild goes to the tribe prompt, a guild with an empty hid gets
            // the not-assigned prompt, and a guild with a hid enters that hall. A guild with no
            // arguments at all (hid null) matches none and does nothing.
            val guildId = UserInfoManager.getInstance().userInfo.guild_id
            var hid = arguments?.getString(APPLY_HID, "")
            when {
                guildId.isNullOrEmpty() -> {
                    val content = ResourcesUtils.getString(R.string.anchor_to_tribe_text)
                    showEnterDialog(content)
                }

                guildId.isNotEmpty() && hid != null && hid.isEmpty() -> {
                    val content = ResourcesUtils.getString(R.string.anchor_not_assign_hall_text)
                    showEnterDialog(content)
                }

                guildId.isNotEmpty() && !hid.isNullOrEmpty() -> {
                    activity?.let {
                        // Enters the hall with the host activity and a fixed source label; skipped
                        // if the fragment is detached.
                        HallJoinManager.instance.intoHall(it, hid, "主播中心")
                    }
                }
                else -> {
                    return@clickWithTrigger
                }
            }
        }

        binding.anchorGuide.clickWithTrigger {
            navToGuideActivity()
            onEvent("anchor_center_guide_click_event")
        }

        binding.salaryDetails.clickWithTrigger {
            // Opens the salary page as an "H5" banner action whose URL is the configured base H5
            // URL plus a fixed relative path.
            AppJumpHelper.jumpAction(
                activity,
                BannerModel(
                    "H5",
                    ConfigManager.newInstance().getBaseH5Url() + "weco/activity/anchorCenter/index.html"
                ),
                "主播薪资"
            )
        }
    }

    override fun initData() {

    }

    override fun lazyLoadData() {
        // getInt yields 0 for a missing key and null without arguments; only 2 opens the failure
        // dialog and only 5 the success dialog.
        val applyStatus = arguments?.getInt(APPLY_STATUS_FLAG)
        when (applyStatus) {
            2 -> {
                showFailureDialog()
            }

            5 -> {
                showSuccessDialog()
            }

            else -> {
                return
            }
        }
    }


    private fun showFailureDialog() {
        nav()?.runCatchingNavigate(R.id.showFailureDialog)
    }

    private fun showSuccessDialog() {
        val accessDialog = AnchorAccessDialog()
        // showNow adds the dialog synchronously; the guide callback is attached right after and
        // runs navToGuideActivity when tapped.
        accessDialog.showNow(parentFragmentManager, "success")
        accessDialog.onGuideClick = {
            navToGuideActivity()
        }
    }

    private fun showEnterDialog(content: String) {
        val enterTribe = ResourcesUtils.getString(R.string.anchor_to_tribe)
        // The confirm action always opens the tribe page, whatever message content was passed in.
        DialogUtils.showCommonDialog(context, content, enterTribe) {
            TribeMainActivity.navToTribePage(context)
        }

    }

    override fun onBackPressed() {
        activity?.finish()
    }

    private fun navToGuideActivity() {
        // Uses the current LiveData value only; if the config has not loaded yet, the tap does
        // nothing.
        val content = mAnchorViewModel.configLiveData.value?.response?.h5Guide?.content

        if (content != null) {
            // A local H5 package present under dirName is opened from its local URL; otherwise the
            // remote sourceUrl is opened when non-empty.
            if (H5Manager.h5PageExist(content.dirName, content.url)) {
                WebViewActivity.startUrl(
                    context,
                    ResourcesUtils.getString(R.string.anchor_guild_title),
                    H5Manager.getH5Url(content.dirName),
                    "主播中心"
                )
            } else {
                if (content.sourceUrl.isNotEmpty()) {
                    WebViewActivity.startUrl(
                        context,
                        ResourcesUtils.getString(R.string.anchor_guild_title),
                        content.sourceUrl,
                        "主播中心"
                    )
                }
                // Starts the package download with url and dirName whether or not the remote page
                // was opened.
                H5Manager.downLoadH5Page(context, content.url, content.dirName)

            }
        }
    }

    companion object {
        /**
         * Argument keys read by initView, the tribe-room click and lazyLoadData.
         */
        const val APPLY_STATUS_FLAG = "ApplyStatus"
        const val APPLY_HID = "HID"
    }


}
