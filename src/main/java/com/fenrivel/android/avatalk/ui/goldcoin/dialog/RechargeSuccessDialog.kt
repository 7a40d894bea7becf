/*
 * Shows the rewards granted by a recharge in a four-column grid, with colours and tip text chosen
 * by DialogType. Creating the dialog sets SocketRechargeRewardsManager's isShowingDialog flag, and
 * onDismiss clears it. setData stores the reward activity that initData later hands to the
 * adapter, so it must be called before initData runs. GridItemDecoration spaces the cells, and its
 * topMargin also feeds the grid height cap used in initData.
 */
package com.fenrivel.android.avatalk.ui.goldcoin.dialog

import android.content.DialogInterface
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.isRtl
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.DialogRechargeSuccessBinding
import com.fenrivel.android.avatalk.ext.setGradientVertical
import com.fenrivel.android.avatalk.manager.SocketRechargeRewardsManager
import com.fenrivel.android.avatalk.mvvm.recharge.model.SocketChargeRewardResponse.SocketRewardActivity
import com.fenrivel.android.avatalk.ui.goldcoin.adapter.RechargeSuccessGridAdapter

/**
 * dialogType is nullable. A null value matches the empty else branch, so the adapter colour, card
 * colour and tip text keep their defaults.
 */
class RechargeSuccessDialog(val dialogType: DialogType? = DialogType.FIRST_RECHARGE) : AvatalkBaseDialog<Nothing>() {

    /**
     * Stays null until initView binds the inflated view. Every use is null-safe, so calls made
     * before then do nothing.
     */
    private var binding: DialogRechargeSuccessBinding? = null
    private var mSocketRewardActivity: SocketRewardActivity? = null

    private val mAdapter by lazy {  RechargeSuccessGridAdapter() }

    var onDismissCallback : (() -> Unit)? = null

    enum class DialogType {
        FIRST_RECHARGE, RECHARGE
    }

    init {
        // The flag goes up when the object is built, not when it is shown. A dialog that is
        // created but never dismissed leaves the flag true.
        SocketRechargeRewardsManager.getInstance().isShowingDialog = true
    }

    override fun resourceId(): Int {
        return R.layout.dialog_recharge_success
    }

    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun initView() {
        // The window's attributes object is changed in place here.
        dialog?.window?.attributes?.let { attributes ->
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.CENTER_VERTICAL
        }

        dialog?.window?.setWindowAnimations(R.style.center_dialog_anim)

        binding = view?.let { DialogRechargeSuccessBinding.bind(it) }

        binding?.gridlist?.let { recyclerView ->
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
            recyclerView.addItemDecoration(GridItemDecoration())
            recyclerView.adapter = mAdapter
        }

        // Colours are ARGB ints running from the top colour to the bottom colour.
        binding?.tvCongratulation?.setGradientVertical(0xFFFFCC1E.toInt(), 0xFFFFA52B.toInt())

        when(dialogType) {
            DialogType.FIRST_RECHARGE -> {
                mAdapter.bgColor = ResourcesUtils.getColor(R.color.recharge_first_reward_dialog_item_bg)
                binding?.cardview?.setCardBackgroundColor(ResourcesUtils.getColor(R.color.recharge_first_reward_dialog_bg))
                binding?.tvTips?.text = ResourcesUtils.getString(R.string.first_recharge_succeeded_tips)
            }
            DialogType.RECHARGE -> {
                mAdapter.bgColor = ResourcesUtils.getColor(R.color.recharge_reward_dialog_item_bg)
                binding?.cardview?.setCardBackgroundColor(ResourcesUtils.getColor(R.color.recharge_reward_dialog_bg))
                binding?.tvTips?.text = ResourcesUtils.getString(R.string.recharge_succeeded_tips)
            }
            else -> {}
        }
    }

    override fun initEvent() {
        binding?.btnFinish?.clickWithTrigger { dismiss() }
    }

    override fun initData() {
        // The reward list is passed as it is, even when the activity or its reward list is null.
        mAdapter.setList(mSocketRewardActivity?.reward)
        // Limit the grid to two visible rows when there are more than eight rewards
        if (mAdapter.itemCount > 8) {
            // Two rows plus two top margins. For example, itemHeight 200px and topMargin 12px give
            // 2*200 + 2*12 = 424px, and the remaining rows scroll inside that height.
            // LinearLayout.LayoutParams means the grid's parent is expected to be a LinearLayout.
            binding?.gridlist?.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RechargeSuccessGridAdapter.itemHeight * 2 + GridItemDecoration.topMargin * 2)
        }
    }

    fun setData(socketRewardActivity: SocketRewardActivity?) {
        mSocketRewardActivity = socketRewardActivity
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The flag is cleared before the callback runs, so the callback already sees it as false.
        // The base onDismiss runs last.
        SocketRechargeRewardsManager.getInstance().isShowingDialog = false
        onDismissCallback?.invoke()

        super.onDismiss(dialog)
    }

    class GridItemDecoration : RecyclerView.ItemDecoration() {
        companion object {
            /**
             * This value sets each cell's top offset and is also used in initData to compute the
             * two-row height.
             */
            val topMargin = DisplayUtils.dp2px(6f)
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // A view without an adapter position gives -1, and -1 % spanCount is -1 in Kotlin, so
            // such a view falls into the else branch.
            val position = parent.getChildAdapterPosition(view)
            // This cast requires the grid's layout manager to be a GridLayoutManager.
            val spanCount = (parent.layoutManager as GridLayoutManager).spanCount

            // For example, position 5 with 4 spans is column 1.
            val column = position % spanCount

            outRect.top = topMargin
            // In LTR the first column gets 9dp on its left, and the other columns get 6dp on their
            // left. The last column also gets 9dp on its right, which gives 9dp outer edges and
            // 6dp gaps. RTL mirrors each case by swapping left and right.
            when (column) {
                0 -> {
                    if (view.isRtl()) {
                        outRect.left = 0
                        outRect.right = DisplayUtils.dp2px(9f)
                    } else {
                        outRect.left = DisplayUtils.dp2px(9f)
                        outRect.right = 0
                    }
                }

                1, 2 -> {
                    if (view.isRtl()) {
                        outRect.left = 0
                        outRect.right = DisplayUtils.dp2px(6f)
                    } else {
                        outRect.left = DisplayUtils.dp2px(6f)
                        outRect.right = 0
                    }
                }

                else -> {
                    if (view.isRtl()) {
                        outRect.left = DisplayUtils.dp2px(9f)
                        outRect.right = DisplayUtils.dp2px(6f)
                    } else {
                        outRect.left = DisplayUtils.dp2px(6f)
                        outRect.right = DisplayUtils.dp2px(9f)
                    }
                }
            }
        }
    }
}
