/*
 * Shows a VIP privilege detail page: a horizontal strip of privilege items from the shared
 * VipSubscribeViewModel, plus a panel with the title, text and image of the selected one. initData
 * reads the requested index from the arguments, copies the view model's privilege list into
 * vipPrivilegeDataList, sets each item's selection flag and fills the panel. The adapter built in
 * initAdapter holds that same ArrayList, so both work on one set of items. A tap on an item
 * updates the panel, moves the highlight through selectedItem and logs a tracking event. The back
 * gesture and the header button both navigate up.
 */
package com.fenrivel.android.avatalk.mvvm.vip.ui

import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.FragmentVipSubscribeDetailBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.vip.model.VipPrivilegeItem
import com.fenrivel.android.avatalk.mvvm.vip.ui.adapter.VipTypeAdapter
import com.fenrivel.android.avatalk.mvvm.vip.viewmodel.VipSubscribeViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class VipSubscribeDetailFragment : AvatalkBaseFragment() {

    companion object {
        const val SELECTED_SUB_INDEX = "selected_sub_index"
    }

    /**
     * Koin's sharedViewModel gives the instance owned by the host activity, so this fragment sees
     * the privilege list loaded by other screens of that activity.
     */
    private val vipSubscribeViewModel by sharedViewModel<VipSubscribeViewModel>()

    private val binding: FragmentVipSubscribeDetailBinding by FragmentViewBinding(
        FragmentVipSubscribeDetailBinding::class.java, this
    )

    override fun setStateViewModel(): AvatalkBaseViewModel? = vipSubscribeViewModel

    override fun resourceId(): Int = R.layout.fragment_vip_subscribe_detail

    private var centerLayoutManager: CenterLayoutManager? = null
    private var listAdapter: VipTypeAdapter? = null

    private val vipPrivilegeDataList = ArrayList<VipPrivilegeItem>()

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .titleBarMarginTop(binding.titleLayout)
            .init()

        // Tied to this fragment's lifecycle, so back is intercepted only while the fragment is
        // active; it navigates up instead of finishing the activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    nav()?.runCatchingNavigateUp()
                }
            }
        )
    }

    override fun lazyLoadData() {

    }

    override fun initEvent() {
        binding.headerLeft.clickWithTrigger {
            nav()?.runCatchingNavigateUp()
        }
        initAdapter()
    }

    override fun initData() {
        // Without arguments, or without the key, selectedSubIndex stays 0.
        arguments?.let { bundle ->
            selectedSubIndex = bundle.getInt(SELECTED_SUB_INDEX, 0)
        }
        // If the live data has no value yet, the list stays empty and nothing is selected or
        // scrolled.
        vipSubscribeViewModel.vipPrivilegeListData.value?.let {
            vipPrivilegeDataList.addAll(it)
            for (i in 0 until vipPrivilegeDataList.size) {
                val item = vipPrivilegeDataList[i]
                val selected = item.index == selectedSubIndex
                item.isSelected = selected
            }
            // A requested index that matches no item leaves the panel blank.
            vipPrivilegeDataList.firstOrNull { it.index == selectedSubIndex }
                ?.let {
                    updateSelectedBean(it)
                }

            // selectedSubIndex is passed here as a list position; the scroll and highlight run 500
            // ms later on the title layout's message queue.
            binding.titleLayout.postDelayed({
                selectedItem(selectedSubIndex)
            }, 500)
        }

    }

    private fun initAdapter() {
        centerLayoutManager = CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recycler.layoutManager = centerLayoutManager
        listAdapter = VipTypeAdapter(context, vipPrivilegeDataList)
        binding.recycler.adapter = listAdapter
        // The tapped item's flag is set here, before selectedItem clears the previously
        // highlighted one.
        listAdapter?.setOnLabelClickListener { item, position ->
            item?.isSelected = true
            updateSelectedBean(item!!)
            selectedItem(position)
            // Positions 0 to 5 map to the tab labels sent with the event; any other position sends
            // a null type.
            val vipTab = when (position) {
                0-> "自定义头像"
                1-> "专属身份标识"
                2-> "彩色昵称"
                3-> "专属进场气氛条"
                4-> "成长加速"
                5-> "解锁特权礼物"
                else -> null
            }
            ThinkDataManager.getInstance().onEvent("vip_privilege_cut_event", mapOf("type" to vipTab))
            LogUtils.i("vip_event_tag", "vip_privilege_cut_event--->$vipTab")
        }
    }

    /**
     * Position of the row currently highlighted; rows are only refreshed when a tap or the delayed
     * call moves it away from this index.
     */
    private var lastLabelIndex = 0
    private var selectedSubIndex = 0
    /**
     * Example: with lastLabelIndex 0 and position 3, item 0 is cleared, rows 0 and 3 are redrawn
     * and the strip scrolls to 3, then lastLabelIndex becomes 3. Calling again with 3 changes
     * nothing.
     */
    private fun selectedItem(position: Int) {
        if (position != lastLabelIndex) {
            vipPrivilegeDataList[lastLabelIndex].isSelected = false
            // 101 is the payload for a partial item refresh
            listAdapter?.notifyItemChanged(lastLabelIndex, 101)
            centerLayoutManager?.smoothScrollToPosition(
                binding.recycler,
                RecyclerView.State(),
                position
            )
            listAdapter?.notifyItemChanged(position, 101)
        }
        lastLabelIndex = position
    }

    /**
     * Fills the detail panel from one item; the four null arguments are passed to
     * GlideUtil.loadBigImage unchanged.
     */
    private fun updateSelectedBean(bean: VipPrivilegeItem) {
        binding.selectedItemTitle.text = bean.title
        binding.selectedItemDesc.text = bean.text
        GlideUtil.loadBigImage(
            context,
            bean.img,
            null,
            null,
            null,
            null,
            binding.selectedItemImage
        )
    }

}
