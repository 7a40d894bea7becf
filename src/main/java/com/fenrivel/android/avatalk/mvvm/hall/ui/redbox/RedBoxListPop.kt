package com.fenrivel.android.avatalk.mvvm.hall.ui.redbox

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.agora.model.HallLuckyBoxModel
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.AvatarFrame
import com.fenrivel.android.avatalk.databinding.DialogRedboxListLayoutBinding
import com.fenrivel.android.avatalk.databinding.ItemviewRedboxCardBinding
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.vm.RedBoxViewModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bottom sheet listing the hall's lucky boxes (the claim list), page by page: each request passes
 * the last shown box's id as the offset. A box's open button shows it in a RedBoxPop.
 */
class RedBoxListPop(val activity: FragmentActivity, val hallId: String?) : BottomPopupView(activity) {
    private lateinit var binding: DialogRedboxListLayoutBinding
    private val viewModel by (activity as LifecycleOwner).viewModel<RedBoxViewModel>()
    private val mAdapter by lazy { RedBoxCardAdapter() }

    override fun addInnerContent() {
        binding = DialogRedboxListLayoutBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        bottomPopupContainer.addView(binding.root)
    }

    override fun onCreate() {
        binding.title.text = ResourcesUtils.getString(R.string.hall_lucky_box)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.setEnableLoadMore(true)
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            viewModel.luckyboxClaimList(hallId)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            val list = mAdapter.data
            if (list.isNotEmpty()) {
                viewModel.luckyboxClaimList(hallId, offset_id = list.last().id)
            }
        }
        binding.closeBtn.clickWithTrigger {
            smartDismiss()
        }
        viewModel.luckyboxClaimListLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            it.response?.is_more?.let { isMore ->
                binding.refreshLayout.setEnableLoadMore(isMore)
            }
            if (it.isSuccess) {
                it.response?.list?.let { list -> mAdapter.addData(list) }
            }
        }
        binding.refreshLayout.autoRefresh()
    }

    private fun showRedBox(item: HallLuckyBoxModel) {
        XPopup.Builder(context)
            .isCenterHorizontal(true)
            .asCustom(RedBoxPop(activity, item, hallId, PopupAnimation.ScaleAlphaFromCenter, "hall"))
            .show()
        smartDismiss()
    }

    inner class RedBoxCardAdapter :
        BaseQuickAdapter<HallLuckyBoxModel, BaseViewHolder>(R.layout.itemview_redbox_card) {
        override fun convert(holder: BaseViewHolder, item: HallLuckyBoxModel) {
            with(ItemviewRedboxCardBinding.bind(holder.itemView)) {
                item.user?.let { user ->
                    avatarIcon.setHeadImage(user.originalHeadUrl, user.gender == "1")
                    user.avatar_frame?.let { avatarIcon.setHeadFrame(AvatarFrame(it.url, it.scale), true) }
                    tvSenderName.text = user.nickname
                }
                goldAmount.textValue = item.reward_num ?: 0
                redBoxButton.bindData = item
                redBoxButton.clickWithTrigger { showRedBox(item) }
            }
        }
    }
}
