/*
 * Shows the VIP subscription screen: the user's avatar, nickname and VIP state, a three-column
 * grid of subscription plans, and a tab strip paired with a pager of privilege pages. initData
 * renders the cached user and asks the shared view model for plan details. Both the cached and the
 * live detail results flow through updateVipDetailInfo, which refreshes prices, privileges and
 * help text, then stores the model so later results are compared against it. Plan prices are first
 * set from server fields in querySkuDetails and then overwritten with store prices in
 * updateRechargeListData. A CountDownTimer started in onResume, and restarted on every tab
 * selection, moves the privilege tabs forward every three seconds until the fragment pauses.
 */
package com.fenrivel.android.avatalk.mvvm.vip.ui

import android.os.Build
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.VipInfo
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ButtonUtils
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.base.widget.divider.GridDividerItemDecoration
import com.fenrivel.android.avatalk.databinding.FragmentVipSubscribeV2Binding
import com.fenrivel.android.avatalk.mvvm.vip.model.ViewDetailModel
import com.fenrivel.android.avatalk.mvvm.vip.model.VipPrivilegeItem
import com.fenrivel.android.avatalk.mvvm.vip.model.VipSubscribeItem
import com.fenrivel.android.avatalk.mvvm.vip.ui.adapter.ViewPagerItemModel
import com.fenrivel.android.avatalk.mvvm.vip.viewmodel.VipSubscribeViewModel
import com.fenrivel.android.avatalk.pay.AppVipSubManager
import com.fenrivel.android.avatalk.pay.PayManager
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.view.RoundLinearLayout
import com.fenrivel.android.model_library.model.SubSkuDetails
import com.fenrivel.android.model_library.model.pay.VIPSubInfo
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

/**
 * @Description 订阅VIP页面
 */
class VipSubscribeV2Fragment : AvatalkBaseFragment() {
    /**
     * Only one auto-advance timer is kept; setLocalCallCountTime cancels this one before replacing
     * it.
     */
    private var mTimeoutDown: TimeoutDown? = null
    /**
     * Last detail model applied, or null until the first successful result. updateVipPrice and
     * updateVipPrivilege compare new data against it to skip redundant refreshes, and the help
     * dialog reads its text from it.
     */
    private var vipDetailInfo: ViewDetailModel? = null
    /**
     * Obtained through getSharedViewModel, so the instance is scoped to the host activity rather
     * than owned by this fragment.
     */
    private val vipSubscribeViewModel by lazy {
        getSharedViewModel<VipSubscribeViewModel>()
    }

    override fun setStateViewModel(): AvatalkBaseViewModel {
        return vipSubscribeViewModel
    }

    //view binding
    private val binding: FragmentVipSubscribeV2Binding by FragmentViewBinding(
        FragmentVipSubscribeV2Binding::class.java,
        this
    )

    override fun resourceId(): Int {
        return R.layout.fragment_vip_subscribe_v2
    }

    /**
     * Re-applies the light status bar text and the header margin each time the fragment becomes
     * visible again; nothing is done when it is hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .titleBarMarginTop(binding.headerLeft)
                .init()
        }
    }

    /**
     * statusBarDarkFont is called twice before init, and the later false value is the one in
     * effect when init runs.
     */
    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBarMarginTop(binding.headerLeft)
            .statusBarDarkFont(false)
            .init()
        GlideUtil.loadBigImage(
            context,
            R.drawable.bg_vip_subscribe,
            imageView = binding.headerImg
        )
        // Sets up the plan grid and the tab listener here; the privilege pager itself is only
        // built once privilege data arrives.
        initPriceAdapter()
        initSubscribeAdapter()
    }

    override fun initEvent() {

        // The callback is bound to this fragment's lifecycle, so back presses finish the host
        // activity only while this fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }

        })

        binding.headerLeft.clickWithTrigger {
            activity?.finish()
        }

        binding.vipSubscribeHelp.clickWithTrigger {
            showVipSubscribeHelpDialog()
        }
    }

    override fun initData() {
        // Renders the user already cached so the header is filled before any network result; with
        // no cached user the header keeps its layout defaults.
        val userInfo = UserInfoManager.getInstance().userInfo
        userInfo?.let {
            binding.userNicknameTv.text = it.nickname
            updateVipInfo(it.vip_info)

            binding.userIcon?.setHeadImage(it.originalHeadUrl, it.isMan())
            binding.userIcon?.setHeadFrame(it.avatar_frame)

        }
        // Requests plan and privilege details; results come back through the LiveData observed in
        // initObserve.
        vipSubscribeViewModel?.getVipSubscribeDetail()
        // When the view model refreshes the cached user, the VIP header is redrawn from the
        // updated UserInfoManager copy.
        vipSubscribeViewModel.updateUserInfoCached {
            updateVipInfo(UserInfoManager.getInstance().userInfo?.vip_info)
        }
    }

    /**
     * Draws the VIP badge, nickname colour and status line. An active VIP gets the expiry date
     * from the view model, an expired one gets the expired message plus the badge's own status,
     * and a user who never subscribed gets the default pitch. A null vipInfo only resets the badge
     * and skips all three cases.
     */
    private fun updateVipInfo(vipInfo: VipInfo?) {
        binding.vipIcon.setUserVipStatus(vipInfo)
        binding.vipIcon.setClickable(false)
        vipInfo?.let {
            binding.vipIcon.visibility = if (it.isVip()) View.VISIBLE else View.GONE
            binding.vipIcon.isClickable = false
            if (it.isVip()) {
                binding.userNicknameTv.setTextColor(ResourcesUtils.getColor(R.color.vip_color))
                binding.vipStateTxt.text = vipSubscribeViewModel.getVipExpireDate()
                showVipPriceState(false)
            } else {
                binding.userNicknameTv.setTextColor(ResourcesUtils.getColor(R.color.white))
                if (it.vipExpired()) {
                    binding.vipIcon.showMySelfVipStatus(it)
                    binding.vipStateTxt.text =
                        ResourcesUtils.getStr(R.string.vip_subscribe_expired_desc)
                    showVipPriceState(true)
                } else {
                    binding.vipStateTxt.text =
                        ResourcesUtils.getStr(R.string.vip_subscribe_desc)
                    showVipPriceState(true)
                }
            }
        }
        // Writes the value back to the cached user, so a VipInfo returned by a purchase becomes
        // the app-wide state; nothing is written when no user is cached.
        UserInfoManager.getInstance().userInfo?.vip_info = vipInfo
    }

    private fun showVipPriceState(isShow: Boolean) {
        binding.subPriceRecycler.visibility = View.VISIBLE
        binding.vipSubscribeHelp.visibility = View.VISIBLE
    }

    override fun lazyLoadData() {
    }

    override fun initObserve() {
        super.initObserve()
        // The cached detail is applied the same way as the live one, but its failures are dropped
        // silently.
        vipSubscribeViewModel.cacheVipSubscribeDetailLiveData.observe(this) {
            if (it?.isSuccess == true) {
                it.response?.let { detailModel ->
                    updateVipDetailInfo(detailModel)
                }
            }
        }
        // Handles the live detail result. On failure, any error text is shown as a long snackbar
        // on the fragment's view.
        vipSubscribeViewModel.vipSubscribeDetailLiveData.observe(this) {
            if (it?.isSuccess == true) {
                it.response?.let { detailModel ->
                    updateVipDetailInfo(detailModel)
                }
            } else {
                it?.showError?.let { it1 ->
                    ToastUtil.showSnackLongMessage(
                        view,
                        it1
                    )
                }
            }
        }
    }

    //region ================================= priceAdapter =================================
    private val vipPriceListAdapter: VipSubscribePriceListAdapter by lazy {
        VipSubscribePriceListAdapter()
    }

    /**
     * Lays out three plans per row in a vertical grid with 5dp transparent gaps; clicks go through
     * priceAdapterItemClickListener.
     */
    private fun initPriceAdapter() {
        val layoutManager = GridLayoutManager(context, 3)
        layoutManager.orientation = RecyclerView.VERTICAL
        val dividerItemDecoration = GridDividerItemDecoration(
            DisplayUtils.dp2px(5.0f),
            ResourcesUtils.getColor(R.color.transparent)
        )
        binding.subPriceRecycler.layoutManager = layoutManager
        binding.subPriceRecycler.addItemDecoration(dividerItemDecoration)
        vipPriceListAdapter.setOnItemClickListener(priceAdapterItemClickListener)
        binding.subPriceRecycler.adapter = vipPriceListAdapter
    }

    /**
     * Plans last passed to the grid by updateVipPrice.
     */
    private var vipDataList = arrayListOf<VipSubscribeItem>()
    /**
     * Privileges currently shown. updateTabView reads titles and icons from this list by tab
     * index, so it must be assigned before tabs are styled.
     */
    private var dataList = arrayListOf<VipPrivilegeItem>()

    /**
     * Grid adapter for plan cards. Styling depends on adapter position: the card at position 1
     * keeps full size and gets the highlighted button background, every other card is scaled to
     * 90%, and position 2 gets the alternate discount badge.
     */
    inner class VipSubscribePriceListAdapter :
        BaseQuickAdapter<VipSubscribeItem, BaseViewHolder>(
            R.layout.item_vip_price_item, null
        ) {
        override fun convert(holder: BaseViewHolder, item: VipSubscribeItem) {
            when (holder.absoluteAdapterPosition) {
                1 -> {
                }
                else -> {
                    holder.getView<RoundLinearLayout>(R.id.vip_price_item_layout).scaleX = 0.9f
                    holder.getView<RoundLinearLayout>(R.id.vip_price_item_layout).scaleY = 0.9f
                }
            }

            val vipPriceTipTxt = holder.getView<TextView>(R.id.price_item_tip)
            val vipPriceTitle = holder.getView<TextView>(R.id.price_item_title)
            val vipPriceIconTxt = holder.getView<TextView>(R.id.price_item_value)
            val vipPriceOriginalIconTxt =
                holder.getView<TextView>(R.id.original_price_item_value)
            val vipPriceInfoTxt = holder.getView<TextView>(R.id.price_item_each_vale)
            val vipSelectBtn =
                holder.getView<TextView>(R.id.price_item_sub)
            val subBtnBgIcon =
                holder.getView<ImageView>(R.id.bg_price_item_sub)

            vipPriceTipTxt.text = item.saleintro
            if (holder.absoluteAdapterPosition == 2) {
                vipPriceTipTxt.background = ResourcesUtils.getDrawable(R.drawable.bg_vip_price_discount2)
            }
            // The struck-through original price is set only when originalUnitPrice has text;
            // querySkuDetails and updateRechargeListData fill it for multi-month plans with the
            // one-month price.
            val originalPriceTxt = item.originalUnitPrice
            if (!originalPriceTxt.isNullOrEmpty()) {
                val spannableString = SpannableString(originalPriceTxt)
                val strikethroughSpan = StrikethroughSpan()
                spannableString.setSpan(strikethroughSpan, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                vipPriceOriginalIconTxt.text = spannableString
            }
            vipPriceTitle.text = item.payment_title

            // The large price prefers the per-month unitPrice computed from store data and falls
            // back to desc before store prices are known.
            val itemUnitPrice = item.unitPrice
            val priceTV = if (!itemUnitPrice.isNullOrEmpty()) item.unitPrice else item.desc
            vipPriceIconTxt.text = priceTV

            // The secondary line prefers the store's formatted price. Until the store query
            // returns, it is built by concatenating the server's currency and price, e.g. "$" and
            // "9.99" give "$9.99".
            if (!TextUtils.isEmpty(item.googleQueryPrice)) {
                vipPriceInfoTxt.text = item.googleQueryPrice.toString()
            } else {
                vipPriceInfoTxt.text = item.currency + item.price
            }
            if (holder.absoluteAdapterPosition == 1) {
                GlideUtil.loadBigImage(
                    context,
                    R.drawable.bg_vip_subcribe_btn,
                    imageView = subBtnBgIcon
                )
            }
            // Only the subscribe button triggers the click, not the whole card. The position is
            // looked up from the item, so it matches the adapter's current list.
            vipSelectBtn.clickWithTrigger {
                getOnItemClickListener()?.onItemClick(this, it, getItemPosition(item))
            }
        }
    }

    /**
     * Starts the purchase for the tapped plan and logs an analytics event. The label is chosen by
     * grid position alone: 0, 1 and 2 map to the one-, three- and twelve-month labels, and any
     * other position sends a null type.
     */
    private val priceAdapterItemClickListener: OnItemClickListener =
        OnItemClickListener { adapter, view, position ->
            //防止快速点击
            if (ButtonUtils.isFastDoubleClick()) return@OnItemClickListener

            val pInfo = adapter.getItem(position) as VipSubscribeItem

            // Purchase runs through AppVipSubManager with the plan's product_id and a fixed source
            // label. The returned VipInfo redraws the header. The event below is sent once
            // appSubscribeVip returns, independent of this callback.
            AppVipSubManager.get().appSubscribeVip(pInfo.product_id, "VIP页面") {
                updateVipInfo(it)
            }

            var vipType: String? = null
            when (position) {
                0 -> {
                    vipType = "1个月"
                }
                1 -> {
                    vipType = "3个月"
                }
                2 -> {
                    vipType = "12个月"
                }
            }

            ThinkDataManager.getInstance()
                .onEvent(
                    "vip_click_subscription_event",
                    mapOf(
                        "type" to vipType
                    )
                )

            LogUtils.i(
                "vip_event_tag",
                "vip_click_subscription_event" + "--->" + vipType
            )
        }
    //endregion

    //region ================================= SubscribeAdapter =================================

    private fun initSubscribeAdapter() {
        // Selecting a tab highlights it, logs the privilege event by tab position, and restarts
        // the three-second timer, so every manual or timed selection gets a full three seconds.
        // Unselecting greys the tab, and reselecting keeps it highlighted without logging.
        binding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return
                updateTabView(tab.position, tab, true)
                var privilegeStr: String? = null
                when (tab.position) {
                    0 -> {
                        privilegeStr = "自定义封面"
                    }
                    1 -> {
                        privilegeStr = "专属身份标识"
                    }
                    2 -> {
                        privilegeStr = "彩色昵称"
                    }
                    3 -> {
                        privilegeStr = "专属进场气氛条"
                    }
                    4 -> {
                        privilegeStr = "成长加速"
                    }
                    5 -> {
                        privilegeStr = "解锁特权礼物"
                    }
                }
                ThinkDataManager.getInstance()
                    .onEvent(
                        "vip_click_equity_event",
                        mapOf(
                            "type" to privilegeStr
                        )
                    )
                LogUtils.i(
                    "vip_event_tag",
                    "vip_click_equity_event" + "--->" + privilegeStr
                )
                setLocalCallCountTime(3)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab == null) return
                updateTabView(tab.position, tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (tab == null) return
                updateTabView(tab.position, tab, true)
            }
        })
    }

    /**
     * Rebuilds the pager and the tabs from the privilege list; a null list leaves both untouched.
     * Each item becomes one page, and a missing image becomes an empty string.
     */
    private fun setSubscribeAdapterData(data: java.util.ArrayList<VipPrivilegeItem>?) {
        data?.let { list->
            //region ViewPager
            val itemDataList = arrayListOf<ViewPagerItemModel>()

            list.forEachIndexed { index, item ->
                val viewPagerItemModel = ViewPagerItemModel()
                viewPagerItemModel.imageUrl = item.img ?: ""
                viewPagerItemModel.content = item.text
                itemDataList.add(viewPagerItemModel)
            }
            // The pager adapter must be set before the mediator below is attached.
            initViewPager(itemDataList)
            //endregion

            //region TabLayoutMediator
            // Tab titles are shown by the custom tab views set in updateTabView
            TabLayoutMediator(binding.tablayout, binding.viewPager) { tab, position ->
                if (position < list.size) list[position].title else tab.text
            }.attach()
            //endregion

            //region TabLayout
            if (binding.tablayout.tabCount < 1) {
                // Adds one custom tab per item, highlighting the first, when the layout has no
                // tabs yet.
                list.forEachIndexed { index, item ->
                    val tabItem = binding.tablayout.newTab().setCustomView(R.layout.view_tab_vip_privilege_item)
                    updateTabView(index, tabItem, index == 0)
                    binding.tablayout.addTab(tabItem)
                }
            } else {
                // attach() has already created one tab per page, so with a non-empty list this
                // branch restyles those tabs and highlights the first.
                list.forEachIndexed { index, item ->
                    val tabItem = binding.tablayout.getTabAt(index)
                    tabItem?.let {
                        updateTabView(index, it, index == 0)
                    }
                }
            }
            //endregion
        }
    }

    /**
     * Fills a tab's custom view with the title and icon of dataList[i]. Indexes outside dataList
     * are ignored, so tabs built before the list is assigned stay blank. A selected tab gets black
     * text and, on API 23 and later where View.foreground is available, an overlay on the icon. An
     * unselected tab gets 40% black text and no overlay.
     */
    private fun updateTabView(i: Int, tab: TabLayout.Tab, select: Boolean) {
        if (i >= 0 && i < dataList.size) {
            // Tabs created by TabLayoutMediator have no custom view, so one is inflated on first
            // use.
            if (tab.customView == null) {
                tab.setCustomView(R.layout.view_tab_vip_privilege_item)
            }

            val tabName = tab.customView?.findViewById<TextView>(R.id.tv)
            tabName?.let {
                it.text = dataList[i].title
                val colorId = if (select) R.color.black else R.color.black_40
                it.setTextColor(ResourcesUtils.getColor(colorId))
            }

            val tabIcon = tab.customView?.findViewById<ImageView>(R.id.iv)
            tabIcon?.let {
                it.visibility = View.VISIBLE
                GlideUtil.loadSmallImage(
                    context, dataList[i].icon,
                    imageView = tabIcon
                )
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (select) {
                    tabIcon?.foreground = ResourcesUtils.getDrawable(R.drawable.tab_vip_privilege_select)
                } else {
                    tabIcon?.foreground = null
                }
            }
        }
    }
    //endregion

    private val adapterItemClickListener: OnItemClickListener =
        OnItemClickListener { adapter, view, position ->
            //防止快速点击
            if (ButtonUtils.isFastDoubleClick()) return@OnItemClickListener
            // Maps the privilege's stored index, set in updateVipPrivilege, to an analytics label
            // and logs it, mirroring the tab listener.
            adapter.getItem(position)?.let {
                val pInfo = it as VipPrivilegeItem
                var privilegeStr: String? = null
                when (pInfo.index) {
                    0 -> {
                        privilegeStr = "自定义头像"
                    }
                    1 -> {
                        privilegeStr = "专属身份标识"
                    }
                    2 -> {
                        privilegeStr = "彩色昵称"
                    }
                    3 -> {
                        privilegeStr = "专属进场气氛条"
                    }
                    4 -> {
                        privilegeStr = "成长加速"
                    }
                    5 -> {
                        privilegeStr = "解锁特权礼物"
                    }
                }
                ThinkDataManager.getInstance()
                    .onEvent(
                        "vip_click_equity_event",
                        mapOf(
                            "type" to privilegeStr
                        )
                    )
                LogUtils.i(
                    "vip_event_tag",
                    "vip_click_equity_event" + "--->" + privilegeStr
                )
            }
        }
    //endregion

    //region ================================= viewPager =================================
    private fun initViewPager(dataList: ArrayList<ViewPagerItemModel>?) {
        // A null list leaves the pager with a null adapter.
        var vipPrivilegeAdapter : VipPrivilegeAdapter? = null
        // dataList here is the parameter, which shadows the privilege field of the same name.
        dataList?.let {
            vipPrivilegeAdapter= VipPrivilegeAdapter(dataList)
        }
        binding.viewPager?.adapter = vipPrivilegeAdapter
        // ViewPager2 keeps up to three pages alive on each side of the current one.
        binding.viewPager.offscreenPageLimit = 3
    }

    /**
     * Creates one VipPrivilegeFragment per model. FragmentStateAdapter hosts them in this
     * fragment's child fragment manager and may destroy and recreate them as pages scroll out of
     * range.
     */
    inner class VipPrivilegeAdapter constructor(val dataList: ArrayList<ViewPagerItemModel>) : FragmentStateAdapter(
        this@VipSubscribeV2Fragment
    ) {
        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun createFragment(position: Int): Fragment {
            return VipPrivilegeFragment(dataList[position])
        }

    }

    //endregion


    private fun updateVipDetailInfo(detailModel: ViewDetailModel) {
        // Order matters. Both update methods compare against vipDetailInfo, which still holds the
        // previous model until the final assignment, and the header is redrawn from the cached
        // user afterwards.
        updateVipPrice(detailModel)
        updateVipPrivilege(detailModel)
        detailModel.subscription?.let {
            binding.vipSubscribeHelp.text = it.text
        }
        updateVipInfo(UserInfoManager.getInstance().userInfo?.vip_info)
        this.vipDetailInfo = detailModel
    }

    /**
     * Skips the rebuild when the previous model reports an equal privilege list. On the first
     * result vipDetailInfo is null, so the list is always applied.
     */
    private fun updateVipPrivilege(detailModel: ViewDetailModel) {
        detailModel.vip_privilege?.let {
            val equalsVipPrivilegeList = vipDetailInfo?.equalsVipPrivilegeList(it) ?: false
            if (equalsVipPrivilegeList) {
                LogUtils.d("VIP显示测试", "VIP特权数据无变化，无需刷新")
                return@let
            } else {
                LogUtils.d("VIP显示测试", "VIP特权数据不同，需刷新")
            }

            // Indexes are stamped from list order and selection is cleared before anything reads
            // them; the index later selects the analytics label.
            for (i in 0 until it.size) {
                it[i].index = i
                it[i].isSelected = false
            }
            // Assigned before setSubscribeAdapterData because updateTabView reads this field.
            dataList = it
            this@VipSubscribeV2Fragment.setSubscribeAdapterData(dataList)
            vipSubscribeViewModel.setSubscribeVipPrivilegeList(dataList)
        }
    }

    /**
     * Store prices are queried even when the price list is unchanged, so they refresh on every
     * result; only the immediate setList with server values is skipped.
     */
    private fun updateVipPrice(detailModel: ViewDetailModel) {
        detailModel.vip_list?.let {
            val equalsVipPriceList : Boolean = vipDetailInfo?.equalsVipPriceList(it) ?: false
            if (equalsVipPriceList) {
                LogUtils.d("VIP显示测试", "VIP价格数据无变化，无需刷新")
                querySkuDetails(it)
                return@let
            } else {
                LogUtils.d("VIP显示测试", "VIP价格数据不同，需刷新")
            }
            querySkuDetails(it)
            vipDataList = it
            vipPriceListAdapter.setList(vipDataList)
        }
    }

    /**
     * Builds the store query and pre-fills originalUnitPrice from server data. This depends on
     * order: the one-month price is remembered only after that plan is visited, so multi-month
     * plans listed before it get an empty string. Example: [1, 3, 12 months] gives both longer
     * plans the one-month price to show struck through.
     */
    private fun querySkuDetails(vip_list: ArrayList<VipSubscribeItem>) {
        val skuids = mutableListOf<String?>()
        val subInfoList = mutableListOf<VIPSubInfo.VIPProductInfo>()
        var unitPrice = ""
        vip_list.forEachIndexed { index, it ->
            skuids.add(it.product_id)

            val vipSub = VIPSubInfo.VIPProductInfo(
                product_id = it.product_id
            )
            subInfoList.add(vipSub)
            if (it.times_month == 1) {
                // For the product id matched here, the one-month desc text is used instead of
                // currency plus price.
                unitPrice = if (it.product_id == "com.one.mouth.vip") {
                    it.desc
                } else {
                    "${it.currency}${it.price}"
                }
            }

            if (it.times_month > 1) {
                it.originalUnitPrice = unitPrice
            }
        }

        // The callback ignores the loading and error arguments and passes the original plan list
        // on. With a null skuDetails, updateRechargeListData changes no prices but still resets
        // the grid.
        PayManager.getInstance()
            .querySubSkuDetails(subInfoList) { skuDetails, loading, payErrorInfo ->
                updateRechargeListData(vip_list, skuDetails)
            }
    }

    /**
     * 更新价格信息
     */
    private fun updateRechargeListData(
        vip_list: List<VipSubscribeItem>,
        skuDetailMaps: Map<String, SubSkuDetails>?
    ) {
        // Replaces server prices with store details keyed by product_id; plans missing from the
        // map keep their current values. As in querySkuDetails, the one-month plan must come first
        // for later plans to receive its price as originalUnitPrice.
        var unitPrice = ""
        vip_list.forEach { item ->
            val productId = item.product_id
            if (skuDetailMaps?.containsKey(productId) == true) {
                val vipSkuDetails = skuDetailMaps[productId]
                vipSkuDetails?.let {
                    item.googleQueryPrice = it.price
                    // The one-month plan clears its own struck-through price and records its store
                    // display price for the longer plans that follow.
                    if (item.times_month == 1) {
                        //展示单位时长的价格
                        it.price_amount_micros?.let { unitPriceMicros ->
                            val unitPrice = unitPriceMicros.toLong()
                            // With times_month 1 the division leaves the amount unchanged; for
                            // example, 4,990,000 micros are formatted as 4.99.
                            item.unitPrice =
                                getString(
                                    R.string.vip_subscribe_price_unit,
                                    vipSkuDetails.price_currency_code,
                                    "%.2f".format(unitPrice / item.times_month / 1000000f)
                                )
                        }
                        unitPrice = it.price.toString()
                        item.originalUnitPrice = ""
                    } else {
                        // Plans with a zero or negative month count only get googleQueryPrice
                        // updated.
                        if (item.times_month > 1) {
                            //展示单位时长的价格
                            it.price_amount_micros?.let { unitPriceMicros ->
                                val unitPrice = unitPriceMicros.toLong()
                                // Micros are divided by the month count using Long integer
                                // division, then by one million as a float, and formatted to two
                                // decimals. Example: 29,990,000 micros over 3 months gives
                                // 9,996,666, then 9.996666, shown as 10.00.
                                item.unitPrice =
                                    getString(
                                        R.string.vip_subscribe_price_unit,
                                        vipSkuDetails.price_currency_code,
                                        "%.2f".format(unitPrice / item.times_month / 1000000f)
                                    )
                            }
                            item.originalUnitPrice = unitPrice
                        }
                    }
                }
            }
        }
        // Passes the same item objects, now updated, back to the grid so every card is rebound.
        vipPriceListAdapter.setList(vip_list)
    }


    /**
     * Opens only after a detail result carrying subscription.desc has been applied; before that,
     * tapping the help link does nothing.
     */
    private fun showVipSubscribeHelpDialog() {
        vipDetailInfo?.subscription?.desc?.let { desc ->
            val resetBtnStr = ResourcesUtils.getStr(R.string.ok)
            DialogUtil.showCommonDialog(
                context, null,
                desc, null, resetBtnStr, false, null, null
            )
        }
    }


    //region ================================= 定时切换tab =================================
    inner class TimeoutDown : CountDownTimer {
        /**
         * Takes whole seconds: 3 becomes 3000 ms with a one-second tick.
         */
        constructor(maxTime: Int) : this(maxTime * 1000L, COUNT_DOWN_INTERVAL)

        constructor(
            millisInFuture: Long,
            countDownInterval: Long
        ) : super(millisInFuture, countDownInterval)

        /**
         * Advances to the next tab, wrapping from the last to the first. The selection fires
         * onTabSelected, which starts a new timer, so the rotation continues until cancelled.
         */
        override fun onFinish() {
            if (binding.tablayout.selectedTabPosition < binding.tablayout.tabCount - 1) {
                binding.tablayout.selectTab(binding.tablayout.getTabAt(binding.tablayout.selectedTabPosition + 1))
            } else {
                binding.tablayout.selectTab(binding.tablayout.getTabAt(0))
            }
        }

        /**
         * Ticks carry no work; only completion matters.
         */
        override fun onTick(millisUntilFinished: Long) {
        }


    }

    /**
     * Cancels any running timer before starting a new one, so at most one countdown is active.
     */
    fun setLocalCallCountTime(time: Int) {
        cancelTimeoutDown()
        mTimeoutDown = TimeoutDown(time)
        mTimeoutDown?.start()
    }

    private fun cancelTimeoutDown() {
        mTimeoutDown?.cancel()
    }

    private companion object {
        const val COUNT_DOWN_INTERVAL = 1000L
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onFinish touches binding, so the timer is stopped together with the view.
        cancelTimeoutDown()
    }

    override fun onPause() {
        super.onPause()
        // Rotation stops while paused and restarts with a fresh three seconds in onResume.
        cancelTimeoutDown()
    }

    override fun onResume() {
        super.onResume()
        setLocalCallCountTime(3)
    }
    //endregion

}
