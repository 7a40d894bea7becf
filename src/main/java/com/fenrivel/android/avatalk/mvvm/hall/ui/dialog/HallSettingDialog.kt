/*
 * Shows a full-width menu dialog at the top of the screen for a hall, and passes each tapped entry
 * to the host as a string id. initView sets up the window, picks the kick-list or report entry
 * from the viewer's role, shows the notice red dot from a preference keyed by hall id, and styles
 * the report entry by noble status. initEvent wires every entry to dismiss the dialog and call
 * onMenuClickListener with its id. The host must set the listener before taps happen; while it is
 * null, a tap only closes the dialog.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.databinding.DialogHallSettingBinding
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallGlobalManager
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.widget_library.compatColor
import com.fenrivel.android.widget_library.compatDrawable
import org.jetbrains.anko.textColor

class HallSettingDialog(
    var mContext: Context? = null,
    var mySelfRole: String = "",
    val hallId: String? = null
) : AvatalkBaseDialog<Nothing>() {
    /**
     * No view model is built for this dialog; the shared hall view model below is fetched directly
     * instead.
     */
    override fun viewModelClass(): Nothing? = null

    override fun resourceId() = R.layout.dialog_hall_setting

    private val binding: DialogHallSettingBinding by FragmentViewBinding(DialogHallSettingBinding::class.java, this)

    private val mHallBaseViewModel = HallBaseViewModel.getHallBaseViewModel()

    //点击菜单监听
    var onMenuClickListener: ((id: String) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the status bar while the dialog is up, so the top-anchored menu can cover that
        // area.
        ImmersionBar.with(this@HallSettingDialog)
            .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            .init()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        //设置dialog的长宽和位置
        dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT//宽度
            gravity = Gravity.TOP//Gravity位置
            dimAmount = 0.0f//背景透明度【取值范围】0到1  0为全透明，1为完全暗淡
            // The dim flag is OR-ed into the existing flags so they are kept; with dimAmount 0
            // above, nothing behind is darkened.
            flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }
        //设置动画
        dialog?.window?.setWindowAnimations(R.style.top_dialog_admin)
        //设置dialog点击外部关闭
        dialog?.setCanceledOnTouchOutside(true)

        //获取状态栏高度，设置布局高度
        binding.titleLayout.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            DisplayUtils.getStatusBarHeight(
                context
            ) * 2
        )

        // Exactly one of kick list and report is visible: role level 2 gets the kick list, and
        // every other level, whatever mySelfRole maps to, gets report.
        if (HallGlobalManager.instance.getRoleLevel(mySelfRole) == 2) {
            binding.menuComplaint.visibility = View.GONE
            binding.menuKicklist.visibility = View.VISIBLE
        } else {
            binding.menuKicklist.visibility = View.GONE
            binding.menuComplaint.visibility = View.VISIBLE
        }

        // The key is the prefix plus hallId; a null hallId is appended as the text "null", so all
        // such dialogs share one key. The default false hides the dot when the key was never
        // written.
        val isShowNoticeReddot =
            SPUtils.getInstance().getBoolean("SP_ACTIVITY_NOTICE_HAS_RED" + hallId, false)
        binding.menuRedDot.visibility = if (isShowNoticeReddot) View.VISIBLE else View.GONE

        // This one flag chooses the report entry's icon, text and colour together, so they always
        // match.
        val isNobleIdentity = UserInfoManager.getInstance().nobleInfo.isNoble()

        binding.menuComplaint.apply {
            val topDrawable = compatDrawable(
                if (isNobleIdentity) {
                    NobleInfo.nobleQuickReportIconDrawable
                } else {
                    R.drawable.hall_icon_complaint
                }
            )

            // Only the plain icon is tinted grey; the noble icon keeps its own colours.
            if (!isNobleIdentity) {
                topDrawable?.setTint(compatColor(R.color.transparent_black_50))
            }

            // setCompoundDrawables draws a drawable only with bounds, so a fixed 74 by 72 pixel
            // box is set; it is not scaled by screen density.
            topDrawable?.setBounds(0, 0, 74, 72)

            setCompoundDrawables(null, topDrawable, null, null)

            text =
                ResourcesUtils.getString(
                    if (isNobleIdentity) {
                        NobleInfo.nobleQuickReportText
                    } else {
                        R.string.report
                    }
                )

            textColor = ResourcesUtils.getColor(
                if (isNobleIdentity) {
                    R.color.color_ffaf4b
                } else {
                    R.color.transparent_black_50
                }
            )
        }
    }

    /**
     * Nothing is loaded here; all state is read in initView.
     */
    override fun initData() {

    }

    override fun initEvent() {
        // Each handler dismisses first and then reports its id, so the host acts after the menu
        // has closed.
        binding.menuHelp.clickWithTrigger {
            dismiss()
            onMenuClickListener?.invoke("help")
        }

        binding.menuComplaint.clickWithTrigger {
            dismiss()
            onMenuClickListener?.invoke("report")
        }
        binding.menuFollowLayout.clickWithTrigger {
            dismiss()
            onMenuClickListener?.invoke("follow")
        }
        binding.menuLeave.clickWithTrigger {
            dismiss()
            onMenuClickListener?.invoke("leave")
        }
        binding.menuKicklist.clickWithTrigger {
            // Here the order is reversed: the listener runs while the dialog is still showing, and
            // dismissal follows.
            onMenuClickListener?.invoke("kicklist")
            dismiss()
        }
        binding.menuActivity.clickWithTrigger {
            dismiss()
            onMenuClickListener?.invoke("activity")
        }
        binding.menuMin.clickWithTrigger {
            dismiss()
            onMenuClickListener?.invoke("minimize")
        }
    }
}
