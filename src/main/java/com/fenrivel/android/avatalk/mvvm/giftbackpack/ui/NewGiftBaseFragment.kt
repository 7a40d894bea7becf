/*
 * Shows gifts in a four-column grid and tracks which one is selected, for subclasses that supply
 * the adapter, their tab index and whether scrolling may expand the panel. Tapping an item checks
 * every entry with the same gift ID and saves the tab and position in GiftViewSelectStatusManager.
 * It then reports the item and its send-count options to mItemSelectListener. setPreSelect uses
 * that saved state to restore a selection when a list is reloaded. Scrolling to the top and fast
 * upward flings are passed to expendListener, and empty-state changes to isEmptyListener.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.databinding.FragmentGiftBackpackNormalLayoutBinding
import com.fenrivel.android.avatalk.manager.GiftViewSelectStatusManager
import com.fenrivel.android.avatalk.model.config.GiftSendLimitModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.IGiftModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.ItemSelectListener
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.adapter.GiftBaseAdapter
import com.fenrivel.android.avatalk.mvvm.giftbackpack.viewmodel.GiftViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class NewGiftBaseFragment(itemSelectListener: ItemSelectListener?) :
    AvatalkBaseFragment() {

    /**
     * Called from itemSelect each time the selection is set, restored or re-reported on resume.
     */
    var mItemSelectListener: ItemSelectListener? = itemSelectListener

    var mLastSelectItem: IGiftModel? = null
    private var mViewEmpty = false
    var mSendLimitList: GiftSendLimitModel? = null
    var expendListener: ((Boolean) -> Unit)? = null
    var isEmptyListener: ((Boolean, clsName: String) -> Unit)? = null
    val mViewModel by sharedViewModel<GiftViewModel>()
    abstract fun getFragmentIndex(): Int
    abstract fun isScrollExtendAble(): Boolean

    /**
     * Lazy, so getAdapter runs once, on first use in initView or initEvent; the subclass must be
     * able to return its adapter by then.
     */
    private val mAdapter: GiftBaseAdapter<out IGiftModel, out BaseViewHolder> by lazy {
        getAdapter()
    }

    override fun resourceId() = R.layout.fragment_gift_backpack_normal_layout

    val binding: FragmentGiftBackpackNormalLayoutBinding by FragmentViewBinding(
        FragmentGiftBackpackNormalLayoutBinding::class.java,
        this
    )

    abstract fun getAdapter(): GiftBaseAdapter<out IGiftModel, out BaseViewHolder>

    override fun initView() {

        val gridLayoutManager = GridLayoutManager(binding.giftListView.context, 4)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        binding.giftListView.layoutManager = gridLayoutManager
        binding.giftListView.adapter = mAdapter

        //监听列表顶部事件->下拉
        binding.giftListView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(-1) is false only when the list is at its top, so scrolling
                // back to the top asks the host to collapse.
                if (!recyclerView.canScrollVertically(-1) && isScrollExtendAble()) {
                    expendListener?.invoke(false)
                }
            }
        })

        //监听列表快速上滑->展开
        binding.giftListView.onFlingListener = object : RecyclerView.OnFlingListener() {
            override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                // A vertical fling faster than 3000 pixels per second in the positive direction
                // asks the host to expand; returning false lets RecyclerView still perform the
                // fling.
                if (velocityY > 3000 && isScrollExtendAble()) {
                    expendListener?.invoke(true)
                }
                return false
            }

        }
    }

    override fun initEvent() {
        itemClickHandle()
    }

    fun itemClickHandle() {
        mAdapter.onItemClick = { item, position ->
            GiftViewSelectStatusManager.INSTANCE.lastSelectedTab = getFragmentIndex()
            GiftViewSelectStatusManager.INSTANCE.lastSelectedItem = position
            mAdapter.data.forEach {
                // Matching is by gift ID, not position, so entries sharing an ID are all checked;
                // a null item unchecks everything.
                it.isCheck = it.getGiftID() == item?.getGiftID()
            }
            itemSelect(item)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reports this tab's checked item when it becomes visible, so the listener matches the
        // tab on screen.
        itemSelect(getSelectItem(mAdapter.data))
        isEmptyListener?.invoke(mViewEmpty, this.javaClass.simpleName)
    }

    /**
     * Returns the first checked entry, or null for a null or empty list or when none is checked.
     */
    fun getSelectItem(giftModes: List<IGiftModel>?): IGiftModel? {
        giftModes?.forEach {
            if (it.isCheck) {
                return it
            }
        }
        return null
    }

    fun itemSelect(item: IGiftModel?) {
        mLastSelectItem = item
        // Send limits depend on the item's level string; a null item gives a null level and so the
        // default list.
        val sendLimit = getSendLimit(item?.getGiftLevel())
        mItemSelectListener?.onItemSelect(
            item,
            sendLimit,
            this.javaClass.simpleName
        )
    }

    fun setPreSelect(gifts: List<IGiftModel>?) {
        if (gifts.isNullOrEmpty()) return

        // Clears old flags first so at most one position ends up checked by this method.
        gifts.forEach { it.isCheck = false }

        val _lastSelectedTab = GiftViewSelectStatusManager.INSTANCE.lastSelectedTab
        val _lastSelectedItem = GiftViewSelectStatusManager.INSTANCE.lastSelectedItem

        // Restores only if the saved tab is this fragment and the saved position fits; for
        // example, a saved position of 5 with three gifts falls through to the first gift.
        if (_lastSelectedTab == getFragmentIndex() && _lastSelectedItem in gifts.indices) {
            gifts[_lastSelectedItem].isCheck = true
            binding.giftListView.scrollToPosition(_lastSelectedItem)
        } else if (!gifts[0].getIsLock()) {
            gifts[0].isCheck = true
        }
        itemSelect(getSelectItem(gifts))
    }

    fun getSendLimit(giftLevel: String?): List<String> {
        // Tab index 3 always offers 1, 7 and 17, whatever the level or config.
        return if (getFragmentIndex() == 3) {
            arrayListOf("1", "7", "17")
        } else if (null != mSendLimitList) {
            // Known levels take their list from config; a null or unknown level gets only "1".
            when (giftLevel) {
                "lower" -> mSendLimitList!!.lower
                "middle" -> mSendLimitList!!.middle
                "high" -> mSendLimitList!!.high
                "epic" -> mSendLimitList!!.epic
                else -> arrayListOf("1")
            }
        } else {
            arrayListOf("1")
        }
    }

    /**
     * Empty hook for subclasses to override after a gift is sent.
     */
    open fun onSendGiftSuccess() {

    }

    fun showEmptyView(isShow: Boolean) {
        if (isShow) {
            binding.giftListView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.giftListView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        }
        // Stored so onResume can report the empty state again.
        mViewEmpty = isShow
        isEmptyListener?.invoke(mViewEmpty, this.javaClass.simpleName)
    }

    override fun setStateViewModel(): Nothing? = null
}
