/*
 * A full-width dialog anchored to the bottom of the screen that offers actions on a user: optional
 * unfollow and delete-friend rows, plus report, block and cancel. The two constructor flags are
 * copied into mutable fields in init, and initView reads them to show or hide those rows. Tapping
 * any action row dismisses the dialog and then passes the tapped view's id to onItemClick, while
 * cancel only dismisses. The report label and colour depend on whether the current user is noble.
 */
package com.fenrivel.android.avatalk.mvvm.mine.ui.diaog

import android.view.Gravity
import android.view.View
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.DialogFeedMoreInDetailBinding
import com.fenrivel.android.avatalk.user.UserInfoManager

class UserHandleDialog(
    friendItemShow: Boolean = false,
    followItemShow: Boolean = false
) : AvatalkBaseDialog<Nothing>() {
    val binding: DialogFeedMoreInDetailBinding by FragmentViewBinding(
        DialogFeedMoreInDetailBinding::class.java,
        this
    )
    /**
     * These flags are read only in initView, so changing them after the view has been set up does
     * not change the rows already shown.
     */
    var mAddFriendItemShow: Boolean = false
    var mFollowItemShow: Boolean = false

    /**
     * Receives the id of the tapped view (tvFriend, tvFollow, tvReport or tvBlock), so the caller
     * tells the actions apart by view id; when this is null, taps only dismiss.
     */
    var onItemClick: ((Int) -> Unit)? = null

    init {
        this.mAddFriendItemShow = friendItemShow
        this.mFollowItemShow = followItemShow
    }

    override fun initView() {
        dialog?.window?.setGravity(Gravity.BOTTOM)
        val layoutParams = dialog?.window?.attributes
        // The animation style comes from the location module's resources, not this module's R.
        layoutParams?.windowAnimations = com.fenrivel.android.avatalk.location.R.style.BottomToTopAnim
        layoutParams?.width = DisplayUtils.getWindowWidth()
        dialog?.window?.attributes = layoutParams
        dialog?.setCanceledOnTouchOutside(true)

        if (mFollowItemShow) {
            binding.followContent?.visibility = View.VISIBLE
            // When shown, the follow row is always labelled unfollow.
            binding.tvFollow?.text = ResourcesUtils.getStr(R.string.unfollow)
        } else {
            binding.followContent?.visibility = View.GONE
        }

        if (mAddFriendItemShow) {
            binding.friendContent?.visibility = View.VISIBLE
            binding.tvFriend?.text = ResourcesUtils.getString(R.string.delete_friend)
        } else {
            binding.friendContent?.visibility = View.GONE
        }
        // Inside the block, this is the noble Boolean: true gives the noble report text in the
        // highlight colour, false gives the plain report text and button colour.
        with(UserInfoManager.getInstance().getNobleInfo().isNoble()) {
            binding.tvReport.text =
                ResourcesUtils.getStr(if (this) NobleInfo.nobleQuickReportText else R.string.report)
            binding.tvReport.setTextColor(ResourcesUtils.getColor(if (this) R.color.color_ffaf4b else R.color.textColorBtn))
        }

    }

    override fun initData() {

    }

    override fun initEvent() {
        binding.tvCancel?.clickWithTrigger {
            dismiss()
        }
        binding.tvFriend?.clickWithTrigger {
            // The dialog is dismissed before the callback runs, so the callback can open other UI
            // without this dialog still on top.
            dismiss()
            onItemClick?.invoke(it.id)
        }
        binding.tvFollow?.clickWithTrigger {
            dismiss()
            onItemClick?.invoke(it.id)
        }
        binding.tvReport?.clickWithTrigger {
            dismiss()
            onItemClick?.invoke(it.id)
        }
        binding.tvBlock?.clickWithTrigger {
            dismiss()
            onItemClick?.invoke(it.id)
        }
    }

    /**
     * The type parameter is Nothing, so there is no view model class to supply.
     */
    override fun viewModelClass(): Class<Nothing>? {
        return null
    }

    override fun resourceId(): Int {
        return R.layout.dialog_feed_more_in_detail
    }
}
