/*
 * Bottom-sheet dialog that lets the user pick which hall an anchor is assigned to. It edits the
 * hallRole of each entry in the caller's hall list in place. When it opens, only the anchor's
 * current hall keeps a role. Each tap on a hall clears the role on every other hall and records
 * the tapped hall as the selection. On "complete", the dialog passes the anchor and the selected
 * hall to completeClick and then dismisses.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.dialog

import android.view.Gravity
import android.view.WindowManager
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.databinding.DialogAnchorAssignLayoutBinding
import com.fenrivel.android.avatalk.mvvm.tribe.model.AnchorModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeHallModel
import com.fenrivel.android.avatalk.mvvm.tribe.ui.adapter.AssignToHallAdapter

class AnchorAssignDialog(anchorModel: AnchorModel, hallData: ObservableArrayList<TribeHallModel>) : AvatalkBaseDialog<Nothing>() {
    private var mAnchorModel: AnchorModel? = null
    private var mHallData: ObservableArrayList<TribeHallModel>
    /**
     * This stays null until a hall is tapped, so completeClick can receive null for the hall.
     */
    private var currentHallRole: TribeHallModel? = null

    private val binding: DialogAnchorAssignLayoutBinding by FragmentViewBinding(
        DialogAnchorAssignLayoutBinding::class.java, this
    )
    var completeClick: ((AnchorModel?, TribeHallModel?)->Unit)? = null
    /**
     * The adapter is lazy, so it is built on first use in initView. By then itemClick, which is
     * declared below it, and mHallData from init are both assigned.
     */
    private val assignAdapter: AssignToHallAdapter by lazy { AssignToHallAdapter(mHallData, itemClick) }
    private val itemClick  = object: AvatalkBaseAdapter.OnItemClickListener<TribeHallModel> {
        override fun onItemClick(bean: TribeHallModel) {
            notifyHallRoleChange(bean)
            // notifyHallRoleChange runs before currentHallRole is set, so the list is redrawn with
            // the new selection first.
            currentHallRole = bean
        }

    }

    init {
        mAnchorModel = anchorModel
        mHallData = hallData
    }
    override fun resourceId() = R.layout.dialog_anchor_assign_layout

    override fun initView() {
        dialog?.window?.attributes?.let {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            // The height is the window height less 300 pixels, leaving a strip of the screen above
            // the sheet.
            it.height = DisplayUtils.getWindowHeight(activity) - 300
            it.gravity = Gravity.BOTTOM
        }
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
        dialog?.setCanceledOnTouchOutside(true)

        binding.hallList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = assignAdapter
        }

        mAnchorModel?.let {
            binding.anchorIcon.setHeadImage(it.avatarUrl, it.gender == 1)
            binding.anchorIcon.setHeadFrame(it.avatarFrame)
            binding.anchorName.text = it.nickname
        }
    }

    override fun initEvent() {
        binding.iconClose.clickWithTrigger {
            dismiss()
        }

        binding.complete.clickWithTrigger {
            completeClick?.invoke(mAnchorModel, currentHallRole)

            dismiss()
        }
    }

    override fun initData() {
        // The hall whose hid equals the anchor's hid gets the anchor's hallRole, and every other
        // hall is blanked. The adapter therefore starts with just the anchor's current hall
        // marked.
        val hall = mHallData.iterator()
        while (hall.hasNext()) {
            val hallModel = hall.next()
            if (hallModel.hid == mAnchorModel?.hid) {
                hallModel.hallRole = mAnchorModel!!.hallRole
            } else {
                hallModel.hallRole = ""
            }
        }

        assignAdapter.notifyDataSetChanged()
    }

    override fun viewModelClass(): Nothing? {
        return null
    }

    /**
     * Halls are matched by hid. For example, with halls 1, 2 and 3, tapping hall 2 blanks halls 1
     * and 3. Hall 2 keeps its own role, because it is the list element itself and the assignment
     * writes back its own value.
     */
    fun notifyHallRoleChange(bean: TribeHallModel?) {
        val hallIterator = mHallData.iterator()
        while (hallIterator.hasNext()) {
            val hall = hallIterator.next()
            if (hall.hid == bean?.hid) {
                hall.hallRole = bean!!.hallRole
            } else {
                hall.hallRole = ""
            }
        }

        // A full refresh is used because any number of rows may have changed their role.
        assignAdapter.notifyDataSetChanged()

    }
}
