package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.DialogHallMemberListItemBinding
import com.fenrivel.android.avatalk.databinding.DialogHallNobleSeatLayoutBinding
import com.fenrivel.android.avatalk.mvvm.hall.model.MemberModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 贵族坐席列表: the hall's noble members, a page of 20 at a time, above the subscription entry.
 * Tapping a member's avatar hands its uid to onUidClick.
 */
class NobleSeatsDialog(
    val mActivity: FragmentActivity,
    val hallId: String,
    val hallName: String?,
    val onUidClick: (String) -> Unit
) : AvatalkBaseDialog<Nothing>() {

    private val hallViewModel: HallViewModel by lazy(NobleHallViewModelProvider(this, null, null))

    private val binding by FragmentViewBinding(DialogHallNobleSeatLayoutBinding::class.java, this)

    /** The rows the adapter shows; swapped for the new list when a diff is applied. */
    var listData = ArrayList<MemberModel>()

    val mAdapter = NobleMemberAdapter()

    /** One-based; the next page to request. */
    private var mCurrentPageIndex = 1

    override fun resourceId(): Int = R.layout.dialog_hall_noble_seat_layout

    override fun viewModelClass(): Nothing? = null

    override fun initView() {
        dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
        }
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
        dialog?.setCanceledOnTouchOutside(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        binding.layoutRefresh.setEnableRefresh(false)
        binding.layoutRefresh.setEnableLoadMore(true)
        binding.layoutRefresh.setOnLoadMoreListener {
            hallViewModel.getHallNobleMemberList(hallId, mCurrentPageIndex)
        }
        binding.nobleSeatEntryView.noble(
            mActivity, UserInfoManager.getInstance().userInfo?.noble_info, "坐席列表"
        )
    }

    override fun initEvent() {
    }

    override fun initData() {
        mCurrentPageIndex = 1
        hallViewModel.getHallNobleMemberList(hallId, mCurrentPageIndex)
    }

    override fun initObserve() {
        super.initObserve()
        hallViewModel.hallMemberListLiveDataModel.observe(this) {
            binding.layoutRefresh.finishLoadMore()
            if (it.isSuccess) {
                it.response?.let { page ->
                    binding.tvTitle.text = ResourcesUtils.getStr(R.string.nobility, page.total)
                    // Page 1 replaces the list, later pages are appended.
                    val newList = ArrayList<MemberModel>()
                    if (mCurrentPageIndex > 1) newList.addAll(listData)
                    newList.addAll(page.list.orEmpty())
                    if (!page.list.isNullOrEmpty()) mCurrentPageIndex++
                    showEmpty(newList.isEmpty())
                    val oldList = ArrayList(listData)
                    lifecycleScope.launch(Dispatchers.Default) {
                        refreshNobleList(this@NobleSeatsDialog, oldList, newList)
                    }
                }
            } else {
                showEmpty(listData.isEmpty())
            }
        }
    }

    private fun showEmpty(empty: Boolean) {
        binding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
        binding.layoutRefresh.visibility = if (empty) View.GONE else View.VISIBLE
    }

    suspend fun calculateDiffList(
        oldList: List<MemberModel>,
        newList: List<MemberModel>
    ): DiffUtil.DiffResult = calculateDiffResult(oldList, newList)

    fun itemClick(uid: String) {
        onUidClick(uid)
    }

    inner class NobleMemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = listData.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemBinding = DialogHallMemberListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return object : RecyclerView.ViewHolder(itemBinding.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = listData[position]
            val itemBinding = DialogHallMemberListItemBinding.bind(holder.itemView)
            val userInfo = item.user_info
            userInfo.role = item.role
            userInfo.fansNameplate = hallName
            itemBinding.userIdentifyFlagsItemView.bindDataToView(userInfo, source = "坐席列表")
            itemBinding.userIdentifyFlagsItemView.avatarClick(NobleMemberClick(this@NobleSeatsDialog, item))
            itemBinding.itemBtn.visibility = View.GONE
        }
    }
}
