/*
 * Shows one page of a gift grid. lazyLoadData reads a GiftAllInfo from the arguments, marks one
 * entry as checked, and fills GiftAdapterV2 with the config list in a four-column vertical grid,
 * choosing each row's layout from conf_type. The checked entry is the one whose ID matches the ID
 * saved in GiftManager; failing that, it is the first entry, or entries with an event icon when
 * GiftManager reports a boss entry. Tapping a row clears every check, checks that row, saves its
 * ID and reports it through itemSelect. lazyLoadData relies on the adapter and binding that
 * initView creates.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.databinding.FragmentGiftBackpackNormalLayoutBinding
import com.fenrivel.android.avatalk.model.gift.GiftAllInfo
import com.fenrivel.android.avatalk.model.gift.GiftConfig
import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.IGiftModel
import com.fenrivel.android.avatalk.mvvm.mall.viewmodel.MallHostViewModel
import com.fenrivel.android.avatalk.utils.gift.GiftManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class GiftPageFragment(var itemSelect: ((IGiftModel?) -> Unit)? = null) : AvatalkBaseFragment() {
    var giftAdapter: GiftAdapterV2? = null
    /**
     * Read only once per fragment instance, so IDs that taps save later are never seen by
     * initSelectItem on this instance.
     */
    private val selectGiftId by lazy {
        GiftManager.getSelectGiftId()
    }
    var binding: FragmentGiftBackpackNormalLayoutBinding? = null
    /**
     * Keeps the callback across onDestroyView so that initView can restore it when the view is
     * recreated.
     */
    private var detachedItemSelect: ((IGiftModel?) -> Unit)? = null
    private val mMallViewModel: MallHostViewModel by viewModel()

    override fun resourceId(): Int {
        return R.layout.fragment_gift_backpack_normal_layout
    }

    override fun setStateViewModel(): AvatalkBaseViewModel? {
        return null
    }

    override fun initView() {
        binding = view?.let { FragmentGiftBackpackNormalLayoutBinding.bind(it) }
        if (itemSelect == null) itemSelect = detachedItemSelect
        giftAdapter = GiftAdapterV2()
        // Clearing all flags first keeps a single checked row; resetGiftStatus already refreshed
        // the rows it cleared, so only the tapped index is refreshed here. A model with a null ID
        // saves an empty string.
        giftAdapter?.onItemClick = { itemInfo, index ->
            resetGiftStatus(giftAdapter?.data)
            itemInfo?.isCheck = true
            GiftManager.saveSelectGiftId(itemInfo?.getGiftID() ?: "")
            giftAdapter?.notifyItemChanged(index)
            itemSelect?.invoke(itemInfo)
        }
        binding?.giftListView?.let { recyclerView ->
            val gridLayoutManager = GridLayoutManager(recyclerView.context, 4)
            gridLayoutManager.orientation = RecyclerView.VERTICAL
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.adapter = giftAdapter
        }
    }

    override fun initData() {}

    override fun initEvent() {}

    override fun lazyLoadData() {
        // A bundle without KEY_DATA returns without touching either view, while missing data or a
        // null config shows the empty view.
        arguments?.let { bundle ->
            if (!bundle.containsKey(KEY_DATA)) {
                return
            }
            bundle.getParcelable<com.fenrivel.android.avatalk.model.gift.GiftAllInfo>(KEY_DATA)?.let { data ->
                data.config?.let { list ->
                    showEmptyView(false)
                    // Pages of type 13 hold bag_conf models and type 11 hold props_conf models, as
                    // initSelectItem and checkFirstGift treat them. Opening a type 13 page also
                    // calls userBadgeClick with "1".
                    if (data.gift_type_id == 13) {
                        mMallViewModel.userBadgeClick("1")
                    }
                    giftAdapter?.currentTabId = data.gift_type_id
                    // Check flags are set on the models before addData hands them to the adapter,
                    // so the new rows bind already checked.
                    initSelectItem(data)
                    giftAdapter?.addData(list)
                    giftAdapter?.run {
                        // Item layout is chosen by the config's conf_type
                        val sparseArray = SparseIntArray()
                        sparseArray.put(0, R.layout.dialog_party_gifts_item)
                        sparseArray.put(1, R.layout.adapter_gift_backpack_item_layout)
                        sparseArray.put(2, R.layout.dialog_party_gifts_mall_item)
                        val multipleTypeDelegate = object : BaseMultiTypeDelegate<GiftConfig>(sparseArray) {
                            override fun getItemType(data: List<GiftConfig>, position: Int): Int {
                                // A null conf_type falls back to 0, which is the first layout.
                                return data[position].conf_type ?: 0
                            }
                        }
                        setMultiTypeDelegate(multipleTypeDelegate)
                    }
                } ?: showEmptyView(true)
            } ?: showEmptyView(true)
        }
    }

    private fun showEmptyView(show: Boolean) {
        if (show) {
            binding?.giftListView?.visibility = View.GONE
            binding?.emptyView?.visibility = View.VISIBLE
        } else {
            binding?.giftListView?.visibility = View.VISIBLE
            binding?.emptyView?.visibility = View.GONE
        }
    }

    private fun initSelectItem(giftData: GiftAllInfo) {
        resetGiftStatus(giftData.config)
        // With no saved ID there is nothing to match, so a default is chosen instead.
        if (selectGiftId.isNullOrEmpty()) {
            if (GiftManager.isFromBossEntry()) {
                findBoosGift(giftData.config)
            } else {
                checkFirstGift(giftData)
            }
            return
        }
        // Every entry is visited, so checkGift clears non-matching flags, and every match is
        // checked, scrolled to and reported, which includes duplicates of the same ID.
        giftData.config?.forEachIndexed { index, itemData ->
            when (giftData.gift_type_id) {
                13 -> checkGift(itemData.bag_conf, index)
                11 -> checkGift(itemData.props_conf, index)
                else -> checkGift(itemData, index)
            }
        }
    }

    /**
     * Returns the matched model, or null when the model is null or its ID differs.
     */
    private fun checkGift(giftModel: IGiftModel?, index: Int): IGiftModel? {
        if (giftModel != null) {
            giftModel.isCheck = false
            if (giftModel.getGiftID() == selectGiftId) {
                giftModel.isCheck = true
                binding?.giftListView?.scrollToPosition(index)
                itemSelect?.invoke(giftModel)
                return giftModel
            }
        }
        return null
    }

    private fun resetGiftStatus(giftConfigList: List<GiftConfig>?) {
        giftConfigList?.forEachIndexed { index, item ->
            if (item.isCheck || item.props_conf?.isCheck == true || item.bag_conf?.isCheck == true) {
                item.isCheck = false
                item.props_conf?.isCheck = false
                item.bag_conf?.isCheck = false
                giftAdapter?.setData(index, item)
            }
        }
    }

    private fun findBoosGift(giftConfigList: List<GiftConfig>?) {
        giftConfigList?.forEachIndexed { index, item ->
            item.isCheck = false
            // Each entry with a non-empty event_icon is checked and reported in list order. With
            // two such entries, itemSelect fires twice and the later one is reported last.
            if (!TextUtils.isEmpty(item.event_icon)) {
                item.isCheck = true
                binding?.giftListView?.scrollToPosition(index)
                itemSelect?.invoke(item)
            }
        }
    }

    private fun checkFirstGift(giftData: GiftAllInfo) {
        var firstItem: IGiftModel? = null
        when (giftData.gift_type_id) {
            // An empty or null config gives a null firstItem, and that null is still passed to
            // itemSelect.
            13 -> firstItem = giftData.config?.getOrNull(0)?.bag_conf
            11 -> firstItem = giftData.config?.getOrNull(0)?.props_conf
            else -> firstItem = giftData.config?.getOrNull(0)
        }
        firstItem?.isCheck = true
        itemSelect?.invoke(firstItem)
    }

    override fun onDestroyView() {
        // Moved aside so that nothing invokes the callback while no view exists.
        detachedItemSelect = itemSelect
        itemSelect = null
        super.onDestroyView()
    }

    companion object {
        const val KEY_DATA = "KEY_DATA"
    }
}
