/*
 * Top-anchored, full-width dialog that lists players in one horizontal row, each with an avatar, a
 * nickname and a vote button. initView creates the binding and attaches the adapter, and
 * setPlayerCastListData replaces the list shown. Tapping vote closes the dialog and passes that
 * player to onPlayerVoteClick. countSize, fixed at construction, sets how many items share the row
 * width.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.databinding.DialogPkPlayerCastBinding
import com.fenrivel.android.avatalk.view.AvatarFrameView
import com.fenrivel.android.im.uikit.util.ScreenUtil

class PKPlayerCastDialog(var countSize: Int) : AvatalkBaseDialog<Nothing>() {
    var onPlayerVoteClick: ((model: BaseUserModel) -> Unit)? = null
    /**
     * Stays null until initView binds the inflated view; while null, every binding?. call does
     * nothing.
     */
    private var binding: DialogPkPlayerCastBinding? = null

    /**
     * Lazy, so setPlayerCastListData and initView reach the same adapter instance in either order.
     */
    private val mAdapter by lazy {
        PlayerAdapter()
    }

    override fun resourceId(): Int = R.layout.dialog_pk_player_cast

    override fun initView() {
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.TOP
        }
        dialog?.window?.setWindowAnimations(R.style.top_dialog_admin)
        dialog?.setCanceledOnTouchOutside(true)
        binding = view?.let { DialogPkPlayerCastBinding.bind(it) }
        binding?.players?.layoutManager = LinearLayoutManager(binding?.players?.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding?.players?.adapter = mAdapter
    }

    override fun initEvent() {
        binding?.close?.clickWithTrigger {
            dismiss()
        }
    }

    override fun initData() {
    }

    override fun viewModelClass(): Nothing? = null

    fun setPlayerCastListData(userList: List<BaseUserModel>) {
        mAdapter.setList(userList)
    }

    inner class PlayerAdapter : BaseQuickAdapter<BaseUserModel, BaseViewHolder>(
        R.layout.adapter_player_cast
    ) {
        override fun convert(holder: BaseViewHolder, item: BaseUserModel) {
            // Integer width split. Example: a 1080 px screen at density 3 minus 60 dp (180 px)
            // leaves 900 px, so countSize 4 gives each item 225 px.
            holder.itemView.layoutParams.width =
                (ScreenUtil.getScreenWidth(context) - DisplayUtils.dip2px(context, 60f)) / countSize
            val avatar = holder.getView<AvatarFrameView>(R.id.avatar)
            val nameTv = holder.getView<TextView>(R.id.name)
            val voteBtn = holder.getView<AppCompatButton>(R.id.vote)
            avatar.setHeadImage(item.thumbnailHeadUrl, false)
            nameTv.text = item.nickname

            // Each bind sets a new listener capturing this row's item, so a recycled view votes
            // for the player it currently shows.
            voteBtn.clickWithTrigger {
                dismiss()
                onPlayerVoteClick?.invoke(item)
            }

        }
    }

}
