/*
 * Shows a bottom popup listing the claims on one lucky box: a summary header, then paged rows of
 * claiming users and their amounts. Opening the popup starts a refresh, which clears the adapter
 * and asks the activity's view model for the first page. Load-more passes the last row's id as the
 * offset. One LiveData observer handles every response: it stops the refresh and load indicators,
 * sets whether more pages exist, fills the header from config, and either appends the list or
 * shows an empty view.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.redbox

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.agora.model.HallLuckyBoxModel
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.databinding.AdapterActionEmptyBinding
import com.fenrivel.android.avatalk.databinding.DialogRecordLayoutBinding
import com.fenrivel.android.avatalk.databinding.ItemviewClaimedRecordLayoutBinding
import com.fenrivel.android.avatalk.databinding.ItemviewClaimedSummaryLayoutBinding
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.vm.RedBoxViewModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.view.UserIdentifyFlagsItemView
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * redBoxId may be null and is passed unchanged to every claim-detail request.
 */
class RedBoxRecordDetailPop(val activity: FragmentActivity, val redBoxId: String?) : BottomPopupView(activity) {

    private lateinit var binding: DialogRecordLayoutBinding
    private lateinit var headBinding: ItemviewClaimedSummaryLayoutBinding
    /**
     * Obtained from the host activity through Koin, so the instance is tied to the activity rather
     * than to this popup.
     */
    private val viewModel: RedBoxViewModel by lazy { activity.getViewModel<RedBoxViewModel>() }
    /**
     * Lazy, so the adapter is first built in initView, after addInnerContent has set headBinding;
     * the adapter's init block reads headBinding and would throw if it ran earlier.
     */
    private val mAdapter by lazy { WidgetAdapter() }

    companion object {
        const val claimedRecord = 2 //已领取的红包记录
        const val claimedSummary = 3 //已领取的红包概览
        const val empty = 4 //空的界面
    }

    override fun addInnerContent() {
        binding = DialogRecordLayoutBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        val inflate = LayoutInflater.from(context)
        // Inflated with no parent because it is attached as the adapter's header view, not added
        // to the popup container.
        headBinding = ItemviewClaimedSummaryLayoutBinding.inflate(inflate, null, false)
        bottomPopupContainer.addView(binding.root)
    }

    override fun onCreate() {
        initView()
        initListener()
        // Fires the refresh listener registered in initListener, so initListener must run before
        // this call for the first page to load.
        binding.refreshLayout.autoRefresh()
    }

    private fun loaData(offsetId: String? = null) {
        // A null offsetId requests the first page; a row id requests the page that follows it.
        viewModel.luckyboxClaimeDetail(redBoxId, offset_id = offsetId)
    }

    private fun initView() {
        binding.title.text = ResourcesUtils.getString(R.string.records)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                object : RecyclerView.ItemDecoration() {

                    // Applied to every child, header included, so each gets a 31dp top gap and
                    // 16dp left and right insets.
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        // Converts dp to px with rounding: at density 2.0, 31 * 2 + 0.5 = 62.5,
                        // truncated to 62; the 16dp inset gives 32.5, truncated to 32.
                        val topPadding = 31.0 * BaseApp.context.resources.displayMetrics.density + 0.5f
                        val horizontal =
                            16.0 * BaseApp.context.resources.displayMetrics.density + 0.5f //left、right
                        outRect.left = horizontal.toInt()
                        outRect.right = horizontal.toInt()
                        outRect.top = topPadding.toInt()
                    }
                })
            adapter = mAdapter
        }
    }

    private fun initListener() {
        binding.run {
            refreshLayout.setOnRefreshListener {
                // Turns load-more back on, because an earlier response may have disabled it
                // through is_more.
                refreshLayout.setEnableLoadMore(true)
                // Clears the list, with a notice to the view, before reloading, because each
                // response is appended through addData rather than replacing the data.
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
                loaData()
            }
            refreshLayout.setOnLoadMoreListener {
                val data = mAdapter.data
                // With no rows there is no cursor, so no request is made.
                if (data.isNotEmpty()) {
                    val item = data.last()
                    // The last loaded row's id serves as the paging cursor.
                    loaData(item.id)
                }
            }
            closeBtn.clickWithTrigger {
                smartDismiss()
            }
            viewModel.luckyboxClaimeDetailLiveData.observe(this@RedBoxRecordDetailPop) { response ->
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                // A missing is_more leaves the load-more setting unchanged.
                response.response?.is_more?.let {
                    refreshLayout.setEnableLoadMore(it)
                }
                // Reset on every response, so the header shows next to the empty view only when a
                // successful response carries config.
                mAdapter.headerWithEmptyEnable = false
                if (response.isSuccess) {
                    response.response?.config?.let {
                        mAdapter.headerWithEmptyEnable = true
                        headBinding.openedCount.text =
                            ResourcesUtils.getString(
                                R.string.opended,
                                "${it.user_grant_total ?: 0}/${it.reward_quantity ?: 0}"
                            )
                        // Example: reward_num 100 and reward_grant_total 60 give 40. Null counts
                        // as 0, and when the result is 0 or less the group's visibility is not
                        // changed here.
                        val unclaimed = (it.reward_num ?: 0) - (it.reward_grant_total ?: 0)
                        if ((unclaimed) > 0) {
                            headBinding.unclaimedGroup.visibility = View.VISIBLE
                            headBinding.goldAmount.textValue = unclaimed
                        }
                    }
                    // A non-empty list is appended through bindData; a null or empty list shows
                    // the empty view. A failed response does neither.
                    response.response?.list?.takeIf { it.isNotEmpty() }?.let {
                        bindData = it
                    } ?: also {
                        showEmptyView()
                    }
                }
            }
        }
    }

    private fun showEmptyView() {
        val binding = AdapterActionEmptyBinding.inflate(activity.layoutInflater)
        binding.emptyView.apply {
            setEmptyView(R.drawable.notice_list_empty)
            setEmptyText(ResourcesUtils.getString(R.string.record_is_empty))
        }
        mAdapter.setEmptyView(binding.root)
    }

    /**
     * The setter appends instead of replacing, which is why a refresh clears the adapter first.
     * Null or empty values show the empty view.
     */
    var bindData: List<HallLuckyBoxModel>? = null
        set(value) {
            field = value
            value?.takeIf { it.isNotEmpty() }?.let {
                mAdapter.addData(it)
            } ?: also {
                showEmptyView()
            }
        }

    inner class WidgetAdapter : BaseQuickAdapter<HallLuckyBoxModel, BaseViewHolder>(R.layout.itemview_claimed_record_layout) {

        var binding: ItemviewClaimedRecordLayoutBinding? = null

        init {
            // The header is attached once here; later responses update headBinding's views in
            // place.
            setHeaderView(headBinding.root)
        }

        override fun convert(holder: BaseViewHolder, item: HallLuckyBoxModel) {
            // Binds the recycled item view on each call; the field keeps only the most recent
            // binding.
            binding = ItemviewClaimedRecordLayoutBinding.bind(holder.itemView)

            binding?.run {
                userIdentifyFlagsItemView.bindDataToView(item.user as BaseUserModel, source = "lucky box")
                goldAmount.textValue = item.reward_num
            }
        }

        override fun onViewRecycled(holder: BaseViewHolder) {
            super.onViewRecycled(holder)
            // findViewById may return null, hence the safe call before the item view's own recycle
            // hook is called.
            holder.itemView.findViewById<UserIdentifyFlagsItemView>(R.id.userIdentifyFlagsItemView)?.onViewRecycled()
        }
    }
}
