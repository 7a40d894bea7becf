/*
 * Shows the user's VIP status alongside two grids: subscription prices and VIP privileges.
 * initData fills the header from the cached user and asks the activity-shared view model for
 * subscription details. Both the cached and the fresh detail LiveData pass successful responses to
 * updateVipDetailInfo, which fills both adapters, queries store prices through PayManager and
 * re-applies the VIP state. Tapping a price starts a subscription and refreshes the status from
 * the result. Tapping a privilege records an analytics event and navigates to the detail screen
 * with that privilege's index. updateVipInfo alone decides whether the price grid and help row are
 * visible, and it writes the VIP info back onto the cached user.
 */
package com.fenrivel.android.avatalk.mvvm.vip.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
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
import com.fenrivel.android.avatalk.databinding.FragmentVipSubscribeBinding
import com.fenrivel.android.avatalk.ext.navigateRunCatching
import com.fenrivel.android.avatalk.mvvm.vip.model.ViewDetailModel
import com.fenrivel.android.avatalk.mvvm.vip.model.VipPrivilegeItem
import com.fenrivel.android.avatalk.mvvm.vip.model.VipSubscribeItem
import com.fenrivel.android.avatalk.mvvm.vip.viewmodel.VipSubscribeViewModel
import com.fenrivel.android.avatalk.pay.AppVipSubManager
import com.fenrivel.android.avatalk.pay.PayManager
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.model_library.model.SubSkuDetails
import com.fenrivel.android.model_library.model.pay.VIPSubInfo
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class VipSubscribeFragment : AvatalkBaseFragment() {

    /**
     * Latest detail response; the help dialog reads its subscription text from here, so tapping
     * help before any detail arrives does nothing.
     */
    private var vipDetailInfo: ViewDetailModel? = null
    /**
     * Koin's sharedViewModel scopes this to the activity, so the privilege list stored on it is
     * visible to other fragments of the same activity.
     */
    private val vipSubscribeViewModel by sharedViewModel<VipSubscribeViewModel>()
    private val binding: FragmentVipSubscribeBinding by FragmentViewBinding(FragmentVipSubscribeBinding::class.java, this)
    /**
     * Both lists are replaced wholesale on every detail update rather than merged.
     */
    private var vipDataList = ArrayList<VipSubscribeItem>()
    private var dataList = ArrayList<VipPrivilegeItem>()
    private val vipPriceListAdapter: VipSubscribePriceListAdapter by lazy { VipSubscribePriceListAdapter() }
    private val vipSubscribeAdapter: VipSubscribeListAdapter by lazy { VipSubscribeListAdapter() }
    override fun setStateViewModel(): AvatalkBaseViewModel {
        return vipSubscribeViewModel
    }

    /**
     * Intentionally empty: loading happens in initData.
     */
    override fun lazyLoadData() {

    }

    override fun resourceId(): Int = R.layout.fragment_vip_subscribe
    /**
     * Re-applies the dark status-bar font and title margin each time the fragment is shown again
     * after being hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden) {
            ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(binding.titleLayout).init()
        }
    }
    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(binding.titleLayout).init()
        // Back press finishes the whole activity instead of popping a navigation entry; the
        // callback is bound to this fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        })
    }

    override fun initEvent() {
        binding.headerLeft.clickWithTrigger {
            activity?.finish()
        }
        binding.vipSubscribeHelpIcon.clickWithTrigger {
            showVipSubscribeHelpDialog()
        }
        initPriceAdapter()
        initSubscribeAdapter()
    }

    override fun initData() {
        // The header is filled from cached user info straight away; if there is no cached user it
        // stays blank until a later update.
        UserInfoManager.getInstance().userInfo?.let {
            binding.userNicknameTv.text = it.nickname
            updateVipInfo(it.vip_info)
            binding.userIcon?.setHeadImage(it.originalHeadUrl,it.isMan())
            binding.userIcon?.setHeadFrame(it.avatar_frame)
            it.setNickNameColor(binding.userNicknameTv)
        }
        vipSubscribeViewModel?.getVipSubscribeDetail()

        // After the view model refreshes the cached user, the VIP state is re-read from that cache
        // so the header reflects the new data.
        vipSubscribeViewModel.updateUserInfoCached {
            updateVipInfo(UserInfoManager.getInstance().userInfo?.vip_info)
        }
    }

    /**
     * Three outcomes for a non-null vipInfo: an active VIP shows the expiry date and hides prices;
     * a lapsed VIP shows the expired text and prices; anyone else sees the subscribe prompt and
     * prices. A null vipInfo leaves the state text and price visibility as they were.
     */
    private fun updateVipInfo(vipInfo: VipInfo?) {
        binding.vipIcon.setUserVipStatus(vipInfo)
        binding.vipIcon.setClickable(false)
        if (vipInfo != null) {
            binding.vipStateTxt.visibility = View.VISIBLE
            if(vipInfo.isVip()){
                binding.vipStateTxt.text = vipSubscribeViewModel.getVipExpireDate()
                showVipPriceState(false)
            }else {
                if(vipInfo.vipExpired()){
                    binding.vipIcon.showMySelfVipStatus(vipInfo)
                    binding.vipStateTxt.text = ResourcesUtils.getStr(R.string.vip_subscribe_expired_desc)
                    showVipPriceState(true)
                }else {
                    binding.vipStateTxt.text = ResourcesUtils.getStr(R.string.vip_subscribe_desc)
                    showVipPriceState(true)
                }
            }
        }
        // Writes the given value back to the cached user, so passing null clears its vip_info; the
        // nickname colour is recomputed afterwards from the updated user.
        val userInfo = UserInfoManager.getInstance().userInfo
        userInfo?.vip_info = vipInfo
        userInfo?.setNickNameColor(binding.userNicknameTv)
    }

    /**
     * The price grid and the help row are always shown or hidden together.
     */
    private fun showVipPriceState(isShow:Boolean){
        if(isShow){
            binding.subPriceRecycler.visibility = View.VISIBLE
            binding.vipSubscribeHelpLayout.visibility = View.VISIBLE
        }else {
            binding.subPriceRecycler.visibility = View.GONE
            binding.vipSubscribeHelpLayout.visibility = View.GONE
        }
    }

    /**
     * The cached and fresh responses both go through updateVipDetailInfo; only a failed fresh
     * request shows a snackbar, and cached failures are ignored.
     */
    override fun initObserve() {
        super.initObserve()
        vipSubscribeViewModel?.let { viewModel ->
            viewModel.cacheVipSubscribeDetailLiveData.observe(this) {
                if (it != null) {
                    if(it.isSuccess){
                        it.response?.let { item ->
                            updateVipDetailInfo(item)
                        }
                    }
                }
            }
            viewModel.vipSubscribeDetailLiveData.observe(this) {
                if (it != null) {
                    if(it.isSuccess){
                        it.response?.let { item ->
                            updateVipDetailInfo(item)
                        }
                    }else {
                        it.showError?.let { msg ->
                            ToastUtil.showSnackLongMessage(view, msg)
                        }
                    }
                }
            }
        }
    }

    private fun initPriceAdapter() {
        var layoutManager: GridLayoutManager = GridLayoutManager(context, 3)
        layoutManager.orientation = RecyclerView.VERTICAL
        // A 10dp transparent divider acts purely as spacing between price cells.
        val decoration = GridDividerItemDecoration(
            DisplayUtils.dp2px(10f), ResourcesUtils.getColor(R.color.transparent)
        )
        binding.subPriceRecycler.addItemDecoration(decoration)
        vipPriceListAdapter.setOnItemClickListener(priceAdapterItemClickListener)
        binding.subPriceRecycler.adapter = vipPriceListAdapter
    }

    private var priceAdapterItemClickListener = OnItemClickListener {adapter, view, position ->
        if (ButtonUtils.isFastDoubleClick()) return@OnItemClickListener
        val item = adapter.getItem(position) as VipSubscribeItem
        // The subscription is started by product id, and the callback's VipInfo refreshes the
        // header and price visibility. The analytics event below is sent right after starting,
        // whatever the purchase outcome.
        AppVipSubManager.get().appSubscribeVip(item.product_id,"VIP页面"){
            updateVipInfo(it)
        }

        // The label depends only on the tapped position, so any position past 2 sends a null type.
        val type = when (position) {
            0 -> "1个月"
            1 -> "3个月"
            2 -> "12个月"
            else -> {
                null
            }
        }
        ThinkDataManager.getInstance().onEvent("vip_click_subscription_event", mapOf("type" to type))
        LogUtils.i("vip_event_tag","vip_click_subscription_event--->$type")
    }

    private fun initSubscribeAdapter() {
        // Three columns with 15dp gaps and no spacing at the outer edges.
        binding.optionsRecycler.addItemDecoration(
            GridSpacingItemDecoration(
                3, DisplayUtils.dip2px(context, 15f), false
            )
        )
        vipSubscribeAdapter.setOnItemClickListener(adapterItemClickListener)
        binding.optionsRecycler.adapter = vipSubscribeAdapter
    }

    private var adapterItemClickListener = OnItemClickListener {adapter, view, position ->
        if (ButtonUtils.isFastDoubleClick()) return@OnItemClickListener
        // A null item at the tapped position is ignored, so no event and no navigation.
        adapter.getItem(position)?.let {
            val item = it as VipPrivilegeItem
            // item.index is the list position assigned in updateVipDetailInfo; an index of 6 or
            // more gives a null type.
            val type = when (item.index) {
                0 -> "自定义头像"
                1 -> "专属身份标识"
                2 -> "彩色昵称"
                3 -> "专属进场气氛条"
                4 -> "成长加速"
                5 -> "解锁特权礼物"
                else -> {
                    null
                }
            }
            ThinkDataManager.getInstance().onEvent("vip_click_equity_event", mapOf("type" to type))
            LogUtils.i("vip_event_tag","vip_click_equity_event--->$type")
            val args = Bundle()
            // The detail screen receives the privilege index under "selected_sub_index";
            // navigateRunCatching wraps the navigation call.
            args.putSerializable("selected_sub_index", item.index)
            nav()?.navigateRunCatching(
                R.id.actionVipSubscribeFragment_to_VipSubscribeDetailFragment,
                args
            )
        }
    }

    /**
     * Can run twice per load, once for the cached response and once for the fresh one; each run
     * fully replaces the adapters' data.
     */
    private fun updateVipDetailInfo(detailModel: ViewDetailModel) {
        this.vipDetailInfo = detailModel
        var vip_list = detailModel.vip_list
        vip_list?.let {
            vipDataList = it
            // Server prices are shown first; querySkuDetails later rebinds the same items with
            // store prices.
            vipPriceListAdapter.setList(vipDataList)
            querySkuDetails(it)
        }
        var vip_privilege = detailModel.vip_privilege
        vip_privilege?.let {
            val count = it.size
            // Indices are reassigned as 0..n-1 and selection is cleared on every update, so a
            // reordered server list changes which index each privilege carries.
            for (i in 0 until count) {
                it.get(i).index = i
                it.get(i).isSelected = false
            }
            dataList = it
            vipSubscribeAdapter.setList(dataList)
            // Stores the list on the shared view model so the detail fragment can use it.
            vipSubscribeViewModel.setSubscribeVipPrivilegeList(dataList)
        }
        detailModel.subscription?.let {
            binding.vipSubscribeHelpIcon.text = it.text
        }
        // Re-applies the VIP state so price visibility stays consistent after the grids are
        // refilled.
        updateVipInfo(UserInfoManager.getInstance().userInfo?.vip_info)

    }

    private fun querySkuDetails(vip_list: ArrayList<VipSubscribeItem>) {
        var vipSkuList = ArrayList<String?>()
        var vipProductList = ArrayList<VIPSubInfo.VIPProductInfo>()
        for (item in vip_list) {
            vipSkuList.add(item.product_id)
            vipProductList.add(
                VIPSubInfo.VIPProductInfo(
                    product_id = item.product_id
                )
            )
        }
        // Only the returned detail map is used; a null map leaves the server-provided prices on
        // screen.
        PayManager.getInstance().querySubSkuDetails(vipProductList) { skuDetails, _, _ ->
            skuDetails?.let {
                updateRechargeListData(vip_list, it)
            }
        }
    }

    /**
     * Mutates the items in place. For example, with items a and b and a map holding only a's
     * details, a gets the store price and b keeps its previous googleQueryPrice, so it may fall
     * back to currency plus price.
     */
    private fun updateRechargeListData(
        vip_list: List<VipSubscribeItem>,
        skuDetailMaps: Map<String, SubSkuDetails>
    ) {
        for (rechargeItem in vip_list) {
            val productId = rechargeItem.product_id
            if (skuDetailMaps.containsKey(productId)) {
                val queryDetails = skuDetailMaps[productId]
                if (queryDetails != null) {
                    rechargeItem.googleQueryPrice = queryDetails.price
                }
            }
        }
        // The same list is set again to rebind the rows with the prices just written.
        vipPriceListAdapter.setList(vip_list)

    }

    /**
     * The dialog appears only when the detail, its subscription and the subscription's desc are
     * all non-null; it has a single OK button and no title.
     */
    private fun showVipSubscribeHelpDialog() {
        vipDetailInfo?.let {
            it.subscription?.let {
                val subscribeHelpContent = it.desc
                if (subscribeHelpContent != null) {
                    val dialogBtnStr = ResourcesUtils.getStr(R.string.ok)
                    DialogUtil.showCommonDialog(
                        context,
                        null,
                        subscribeHelpContent,
                        null,
                        dialogBtnStr,
                        false,
                        null,
                        null
                    )
                }
            }
        }

    }

    /**
     * Binds each privilege row to its title and icon; clicks are handled by
     * adapterItemClickListener.
     */
    inner class VipSubscribeListAdapter :
        BaseQuickAdapter<VipPrivilegeItem, BaseViewHolder>(
            R.layout.item_vip_interest_item
        ) {
        override fun convert(holder: BaseViewHolder, item: VipPrivilegeItem) {
            val titleTv = holder.getView<TextView>(R.id.item_desc)
            val icon = holder.getView<ImageView>(R.id.item_icon)
            // Every privilege icon is drawn slightly dimmed, at 0.8 alpha.
            icon.alpha = 0.8f
            titleTv.text = item.title
            GlideUtil.loadSmallImage(context, item.icon, imageView = icon)

        }
    }

    inner class VipSubscribePriceListAdapter :
        BaseQuickAdapter<VipSubscribeItem, BaseViewHolder>(
            R.layout.item_vip_price_item
        ) {
        /**
         * Fills the tip, title and description from server fields, then the price cell.
         */
        override fun convert(holder: BaseViewHolder, item: VipSubscribeItem) {

            val saleintro_tv = holder.getView<TextView>(R.id.price_item_tip)
            val item_title_tv = holder.getView<TextView>(R.id.price_item_title)
            val item_value_tv = holder.getView<TextView>(R.id.price_item_value)
            val item_value_vale_tv = holder.getView<TextView>(R.id.price_item_each_vale)
            val item_sub_tv = holder.getView<TextView>(R.id.price_item_sub)
            saleintro_tv.text = item.saleintro
            item_title_tv.text = item.payment_title
            item_value_tv.text = item.desc
            // A non-empty store price wins; otherwise the server currency and price are joined
            // with no space, for example "USD" and 9.99 give "USD9.99".
            if (!TextUtils.isEmpty(item.googleQueryPrice)) {
                item_value_vale_tv.text = item.googleQueryPrice.toString()
            }else {
                item_value_vale_tv.text = item.currency + item.price
            }
        }
    }

}
