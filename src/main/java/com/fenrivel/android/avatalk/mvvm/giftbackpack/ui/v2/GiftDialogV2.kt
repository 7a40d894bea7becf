/*
 * Shows a bottom-sheet gift picker whose tabs and pages both come from the gift categories in
 * GiftManager, filtered by buildGiftData. initView builds the pager, tabs and headers; initData
 * starts the gift, user and banner requests; initObserve rebuilds the pager and tabs whenever a
 * gift list arrives. Picking an item in a page, or switching pages, refreshes the quantity choices
 * in the bottom bar. Pressing send writes the chosen gift, tab, count and receivers into the
 * shared GiftViewModel and then calls sendGiftListener. onDismiss detaches the page callback,
 * adapter and mediator that setup attached.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.databinding.DialogCommGiftV2LayoutBinding
import com.fenrivel.android.avatalk.ext.setBottomStyle
import com.fenrivel.android.avatalk.model.gift.GiftAllInfo
import com.fenrivel.android.avatalk.mvvm.banner.BannerViewModel
import com.fenrivel.android.avatalk.mvvm.dao.model.MyBagCate
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.IGiftModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.viewmodel.GiftViewModel
import com.fenrivel.android.avatalk.ui.goldcoin.RechargeActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.gift.GiftManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Built through the companion factories, which set the mode, hall id, scene and listener
 * directly on the new instance. One that Android makes again, after a rotation, has the defaults
 * and no listener.
 */
class GiftDialogV2 : AvatalkBaseDialog<Nothing>() {
    /**
     * Receives the chosen gift and the count parsed from the bottom bar, or 1 when the bar gives
     * no count.
     */
    var sendGiftListener: ((IGiftModel, Int) -> Unit)? = null
    private var binding: DialogCommGiftV2LayoutBinding? = null
    /**
     * Kept so that initTabLayout and onDismiss can detach the current mediator before a new one is
     * attached or the dialog closes.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var fromScene = ""
    /**
     * A null or empty hallId makes buildGiftData drop category 11.
     */
    private var hallId: String? = null
    private var dialogType = DialogType.MULTi
    /**
     * Obtained with sharedViewModel, so it belongs to the host activity and the values written on
     * send outlive this dialog.
     */
    private val giftViewModel by sharedViewModel<GiftViewModel>()
    private val bannerViewModel by viewModel<BannerViewModel>()

    enum class DialogType {
        MULTi, SINGLE
    }

    companion object {

        fun showMultiPeople(
            hallId: String?,
            fromScene: String,
            sendGiftListener: ((IGiftModel, Int) -> Unit)?
        ): GiftDialogV2 {
            return GiftDialogV2().apply {
                this.fromScene = fromScene
                this.hallId = hallId
                this.dialogType = DialogType.MULTi
                this.sendGiftListener = sendGiftListener
            }
        }

        fun showSinglePeople(
            hallId: String?,
            fromScene: String,
            sendGiftListener: ((IGiftModel, Int) -> Unit)?
        ): GiftDialogV2 {
            return GiftDialogV2().apply {
                this.fromScene = fromScene
                this.hallId = hallId
                this.dialogType = DialogType.SINGLE
                this.sendGiftListener = sendGiftListener
            }
        }
    }

    override fun resourceId(): Int = R.layout.dialog_comm_gift_v2_layout

    override fun initView() {
        dialog?.setBottomStyle()
        dialog?.setCanceledOnTouchOutside(true)
        // Binds the view that was already inflated from resourceId; if there is no view, binding
        // stays null and every later use is skipped through null checks.
        binding = view?.let { DialogCommGiftV2LayoutBinding.bind(it) }
        initViewPage()
        initTabLayout()

        if (isMulti()) {
            binding?.giftBagMultiHeader?.visibility = View.VISIBLE
            binding?.giftBagSingleHeader?.visibility = View.GONE
        } else {
            binding?.giftBagMultiHeader?.visibility = View.GONE
            binding?.giftBagSingleHeader?.visibility = View.VISIBLE
        }

        // The multi header is filled at once from receiverUserInfo; the single header waits for
        // observerUserInfo in initObserve.
        if (isMulti()) {
            giftViewModel.receiverUserInfo?.let { users ->
                binding?.giftBagMultiHeader?.bindData(users)
            }
        }
    }


    override fun initEvent() {
        binding?.viewPager?.registerOnPageChangeCallback(mPageCallback)

        // The view model fields are set before the listener runs, so they are current when it is
        // called; a null gift still updates them but does not call the listener.
        binding?.giftBottom?.sendClickListener = { giftModel ->
            giftViewModel.checkGiftModel = giftModel
            giftViewModel.currentGiftTabId = getCurrentTabId() ?: 1
            giftViewModel.giftSelectNum =
                binding?.giftBottom?.giftSelectNum?.toInt() ?: 1
            giftViewModel.receiverUid = getReceiverUid()
            giftModel?.let { sendGiftListener?.invoke(it, binding?.giftBottom?.giftSelectNum?.toInt() ?: 1) }
        }
        // Opens the recharge page and then closes this dialog.
        binding?.giftBottom?.onGoRechager = {
            RechargeActivity.navToGoldRechargePage(activity,"GIFT")
            dismiss()
        }
    }

    /**
     * 获取接收方id列表
     */
    fun getReceiverUid(): List<String>? {
        // Multi mode returns the ids checked in the multi header; single mode wraps the header's
        // uid in a one-element list, or returns null when there is no uid.
        if (isMulti()) {
            return binding?.giftBagMultiHeader?.getCheckUserIds()
        } else {
            return binding?.giftBagSingleHeader?.uid?.let {
                listOf(it)
            }
        }
    }


    override fun initObserve() {
        super.initObserve()
        // Each non-null list replaces GiftManager's data, then both the adapter and the tabs are
        // rebuilt, because both read buildGiftData.
        giftViewModel.giftAllLiveData.observe(this) { model ->
            model?.response?.list?.let {
                GiftManager.updateGift(it.toMutableList())
                initViewPage()
                initTabLayout()
            }
        }

        giftViewModel.observerUserInfo.observe(this) { model ->
            binding?.giftBagSingleHeader?.bindData(model.response)
        }

        // A failed banner response hides the banner instead of showing stale content.
        bannerViewModel.bannerListLiveData.observe(this) {
            if (it.isSuccess) {
                binding?.banner?.visibility = View.VISIBLE
                binding?.banner?.setBannerList(it.response?.banners)
            }else{
                binding?.banner?.visibility = View.GONE
            }
        }

        WecoEventViewModel.getInstance().giftBagCateStatusLiveData
            .observe(this) { giftBagCateStatus ->
                giftBagUnread(giftBagCateStatus)
            }

    }


    /**
     * The dot shows only when the stored version for this scene and user differs from the
     * category's version; for example, a stored 3 against version 4 shows it, and a null category
     * hides it.
     */
    private fun giftBagUnread(myBagCate: MyBagCate?) {
        if (myBagCate != null
            && SPUtils.getInstance()
                .getLong(
                    SPUtils.formatGuideKey(
                        myBagCate.scene,
                        UserInfoManager.getInstance().uid
                    )
                ) != myBagCate.version
        ) {
            showTabDot(true)
        } else {
            showTabDot(false)
        }
    }


    private fun showTabDot(isVisible: Boolean) {
        // Nothing happens while there is no gift data, because bagTabPosition then returns null.
        bagTabPosition()?.let {
            updateBagTab(it, isVisible)
        }
    }

    override fun initData() {
        // Single mode only: it loads the profile of the first id already held in the shared view
        // model's receiverUid.
        if (!isMulti()) {
            giftViewModel.receiverUid?.let { uids ->
                giftViewModel.getUserInfo(uids.first())
            }
        }

        giftViewModel.getGiftAll()
        bannerViewModel.getBannerList("HALL_GIFT")
    }

    private fun bagTabPosition(): Int? {
        // Looks for category 13, which getSendLimitByGiftLevel treats as the backpack. If it is
        // missing, indexOf(null) gives -1, getTabAt(-1) returns null, and no badge is touched.
        val firstOrNull = buildGiftData()?.firstOrNull {
            it.gift_type_id == 13
        }
        return buildGiftData()?.indexOf(firstOrNull)
    }

    private fun updateBagTab(position: Int, isVisible: Boolean) {
        val tabAt = binding?.tabLayout?.getTabAt(position)
        // orCreateBadge creates the badge the first time it is used, so hiding it on a fresh tab
        // also creates one.
        tabAt?.orCreateBadge?.isVisible = isVisible
    }

    private fun isMulti(): Boolean {
        return dialogType == DialogType.MULTi
    }

    /**
     * 设置底栏倍数View
     */
    fun setBottomLimitNumView(keyString: String?) {
        // The whole numbers are turned into strings to serve as the bottom bar's quantity tabs.
        val sendLimitList = getSendLimitByGiftLevel(keyString)
        binding?.giftBottom?.setItemTabData(sendLimitList.map {
            it.toString()
        })
    }

    /**
     * 获取当前选中的Tab对应的数据
     */
    private fun getCurrentTabInfo(): GiftAllInfo? {
        // Indexes the filtered list by the selected tab, or by 0 when there is no tab layout, so
        // it matches the pager's page order.
        return buildGiftData()?.get(binding?.tabLayout?.selectedTabPosition ?: 0)
    }

    /**
     * 获取当前选中的Tab的id
     */
    private fun getCurrentTabId(): Int? {
        return getCurrentTabInfo()?.gift_type_id
    }

    /**
     * 获取当前选中的Tab的SendLimitNums
     */
    private fun getSendLimitNumList(): GiftAllInfo.SendLimitNums? {
        return getCurrentTabInfo()?.send_limit_nums
    }

    /**
     * 根据礼物等级获取发送数量列表
     * @param keyString 礼物等级 lower/middle/high/epic
     */
    private fun getSendLimitByGiftLevel(keyString: String?): ArrayList<Int> {
        // The backpack tab ignores the gift level and always offers 1, 7 and 17.
        if (getCurrentTabId() == 13) {
            //背包的缺少单独的数字，默认使用1，7,17
            return arrayListOf(1,7,17)
        }

        // For example, "high" with high = [1, 10, 99] offers those three numbers, while a null
        // key, which page switches pass, or a missing list falls back to [1].
        return when (keyString) {
            "middle" -> getSendLimitNumList()?.middle ?: arrayListOf(1)
            "epic" -> getSendLimitNumList()?.epic ?: arrayListOf(1)
            "high" -> getSendLimitNumList()?.high ?: arrayListOf(1)
            "lower" -> getSendLimitNumList()?.lower ?: arrayListOf(1)
            else -> arrayListOf(1)
        }
    }

    /**
     * The dialog is typed on Nothing, so there is no view model of its own to supply.
     */
    override fun viewModelClass(): Nothing? {
        return null
    }


    private fun buildGiftData(): List<GiftAllInfo>? {
        // Reads GiftManager afresh on every call; for example, categories 11, 12 and 13 with no
        // hall give 12 and 13.
        val filterIsInstance =
            if (this.hallId.isNullOrEmpty()) {
                //没有房间时过滤掉类型11的分类
                GiftManager.giftAll()
                    ?.filterNot { it.gift_type_id == 11 }
                    ?.toMutableList()
            } else {
                GiftManager.giftAll()
            }
        return filterIsInstance
    }

    private fun initTabLayout() {
        val item = buildGiftData()?.size ?: 0
        // More than five categories scroll; five or fewer share the width.
        val mode = if (item > 5) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
        binding?.tabLayout?.tabMode = mode

        if (binding?.tabLayout != null && binding?.viewPager != null) {
            // The old mediator is detached before a new one is attached to the same tabs and
            // pager.
            tabLayoutMediator?.apply {
                if (this.isAttached) {
                    this.detach()
                }
            }
            tabLayoutMediator = TabLayoutMediator(
                binding!!.tabLayout, binding!!.viewPager
            ) { tab: TabLayout.Tab, position: Int ->
                buildGiftData()?.let {
                    tab.text = it[position].gift_type_name?.giftTypeName
                }
            }
            tabLayoutMediator?.attach()
        }

        // Restores the tab position that mPageCallback last saved in GiftManager.
        binding?.tabLayout?.getTabAt(GiftManager.getSelectGiftTabPosition())?.select()
    }

    //pagerAdapter
    private fun initViewPage() {
        // Every page reads buildGiftData at the time it is created, so a new adapter is set
        // whenever the data changes.
        binding?.viewPager?.adapter = object : FragmentStateAdapter(requireActivity()) {
            override fun getItemCount(): Int {
                return buildGiftData()?.size ?: 0
            }

            // Each page gets its category under "KEY_DATA" plus itemSelectListener; with no data,
            // it gets an empty page with no listener.
            override fun createFragment(position: Int): Fragment {
                return buildGiftData()?.let {
                    val giftPageFragment = GiftPageFragment(itemSelectListener)
                    val bundle = Bundle()
                    bundle.putParcelable("KEY_DATA", it[position])
                    giftPageFragment.arguments = bundle
                    giftPageFragment
                } ?: GiftPageFragment(null)


            }
        }
    }

    /**
     * Clears GiftManager's boss-entry flag and undoes what initEvent and initTabLayout attached
     * before the base class handles the dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        GiftManager.setFromBossEntry(false)
        binding?.viewPager?.unregisterOnPageChangeCallback(mPageCallback)
        itemSelectListener = null
        binding?.viewPager?.adapter = null
        tabLayoutMediator?.apply {
            if (this.isAttached) {
                this.detach()
            }
        }
        super.onDismiss(dialog)
    }

    /**
     * Lazy, so the same instance is both registered and unregistered.
     */
    private val mPageCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Saves the position for the next opening, then resets the quantity choices with a
                // null level, which gives [1], or [1, 7, 17] on the backpack tab.
                GiftManager.saveSelectGiftTabPosition(position)
                setBottomLimitNumView(null)
                super.onPageSelected(position)
            }
        }
    }

    /**
     * Pages call this with the tapped item; its level picks the quantity choices, and the item is
     * stored in the bottom bar for the send click.
     */
    private var itemSelectListener: ((IGiftModel?) -> Unit)? = { item ->
        setBottomLimitNumView(item?.getGiftLevel())
        binding?.giftBottom?.mGiftModel = item
    }

}
