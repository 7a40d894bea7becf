/*
 * A bottom popup lists the lucky boxes the user has sent, loaded page by page through
 * RedBoxViewModel. onCreate sets up the list, wires the listeners and starts an automatic refresh,
 * whose listener clears the adapter and requests the first page, while load-more passes the last
 * row's id as the offset. One LiveData observer handles every response: it stops both refresh
 * indicators, applies is_more to load-more, and either appends the page through bindData or shows
 * the empty view. Tapping a row opens RedBoxRecordDetailPop for that box's id.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.redbox

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.agora.model.HallLuckyBoxModel
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.TimeUtils
import com.fenrivel.android.avatalk.databinding.AdapterActionEmptyBinding
import com.fenrivel.android.avatalk.databinding.DialogRecordLayoutBinding
import com.fenrivel.android.avatalk.databinding.ItemviewSendRecordLayoutBinding
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.vm.RedBoxViewModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.model_library.ext.checkTimeMillis
import org.koin.androidx.viewmodel.ext.android.viewModel

class RedBoxRecordPop(val activity: FragmentActivity) : BottomPopupView(activity) {
    private lateinit var binding: DialogRecordLayoutBinding
    /**
     * Resolved through Koin with the hosting activity as owner, so the view model is tied to the
     * activity rather than to this popup.
     */
    private val viewModel by (activity as LifecycleOwner).viewModel<RedBoxViewModel>()
    private val mAdapter by lazy {
        WidgetAdapter()
    }
    /**
     * Setting this appends rather than replaces, so the adapter must be cleared first for a fresh
     * list; an empty list leaves the adapter untouched, and null shows the empty view.
     */
    var bindData: List<HallLuckyBoxModel>? = null
        set(value) {
            field = value
            field?.let {
                if (it.isEmpty()) {
                    null
                } else {
                    mAdapter.addData(it)
                }
            } ?: kotlin.run {
                showEmptyView()
            }
        }


    override fun addInnerContent() {
        binding = DialogRecordLayoutBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        bottomPopupContainer.addView(binding.root)
    }

    override fun onCreate() {
        initView()
        initListener()
        // The auto refresh fires the refresh listener set in initListener, which performs the
        // first load, so initListener must run before this line.
        binding.refreshLayout.autoRefresh()
    }

    /**
     * A null offsetId requests the first page; otherwise the id of the last shown row is the
     * cursor for the next page.
     */
    private fun loaData(offsetId: String? = null) {
        viewModel.luckyboxCreateList(offset_id = offsetId)
    }


    private fun initView() {
        binding.title.text = ResourcesUtils.getString(R.string.send_record)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Converts dp to px with rounding: at density 2.0, 16 dp gives 16*2+0.5 =
                    // 32.5, truncated to 32 px, and the 31 dp top offset gives 62 px.
                    outRect.left = (16.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toInt()
                    outRect.right = (16.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toInt()
                    outRect.top = (31.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toInt()
                }

            })
            adapter = mAdapter
        }

    }

    private fun showRecordDetailDialog(redBoxId: String?) {
        // Rows without an id open nothing.
        if (redBoxId.isNullOrEmpty()) return

        XPopup.Builder(context)
            .isCenterHorizontal(true)
            .maxHeight((450.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toInt())
            .popupHeight((450.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toInt())
            .enableDrag(false)
            .asCustom(RedBoxRecordDetailPop(activity, redBoxId))
            .show()
    }

    private fun initListener() {
        binding.refreshLayout.setOnRefreshListener {
            // Turned back on because an earlier response with is_more false may have switched
            // load-more off.
            binding.refreshLayout.setEnableLoadMore(true)
            // Cleared before loading because bindData appends; without this the first page would
            // stack on top of the old rows.
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            loaData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            val list = mAdapter.data
            if (list.isEmpty().not()) {
                // With no rows there is no cursor, so no request is sent.
                loaData(list.last().id)
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val redBoxId = mAdapter.data[position].id
            showRecordDetailDialog(redBoxId)
        }
        binding.closeBtn.clickWithTrigger {
            smartDismiss()
        }

        // Both refresh and load-more results arrive here, so both indicators are finished
        // whichever one started the request.
        viewModel.luckyboxCreateListLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // When is_more is absent the current load-more setting is kept.
            it.response?.is_more?.let { isMore ->
                binding.refreshLayout.setEnableLoadMore(isMore)
            }
            // A failed response changes no rows.
            if (it.isSuccess) {
                it.response?.list?.takeIf { i -> i.isEmpty().not() }?.let { list ->
                    bindData = list
                } ?: kotlin.run {
                    showEmptyView()
                }
            }
        }
    }

    private fun showEmptyView() {
        val bindingEmpty = AdapterActionEmptyBinding.inflate(activity.layoutInflater)
        bindingEmpty.emptyView.setEmptyView(R.drawable.notice_list_empty)
        bindingEmpty.emptyView.setEmptyText(ResourcesUtils.getString(R.string.record_is_empty))
        mAdapter.setEmptyView(bindingEmpty.root)
    }

    inner class WidgetAdapter : BaseQuickAdapter<HallLuckyBoxModel, BaseViewHolder>(R.layout.itemview_send_record_layout) {
        override fun convert(holder: BaseViewHolder, item: HallLuckyBoxModel) {
            with(ItemviewSendRecordLayoutBinding.bind(holder.itemView)) {
                name.text = redBoxName(item)
                date.text = item.create_time?.let {
                    TimeUtils.dataToStrByDefaultLocal(it.checkTimeMillis(), TimeUtils.DATE_FORMAT_MM_DD2)
                } ?: ""
                // A missing reward shows as 0.
                goldAmount.textValue = item.reward_num ?: 0L
                // For grant_status 3 the count is red and prefixed with the goods_expired string,
                // such as "<label> 2/10" for user_grant_total 2 and reward_quantity 10; otherwise
                // it is grey and reads just 2/10, with missing counts printed as 0.
                if (item.grant_status == 3) {
                    //已过期
                    claimedCount.setTextColor(ResourcesUtils.getColor(R.color.color_f54444))
                    val txt = ResourcesUtils.getString(R.string.goods_expired)
                    claimedCount.text = "${txt} ${item.user_grant_total ?: 0}/${item.reward_quantity ?: 0}"
                } else {
                    claimedCount.setTextColor(ResourcesUtils.getColor(R.color.color_9fa3ad))
                    claimedCount.text = "${item.user_grant_total ?: 0}/${item.reward_quantity ?: 0}"
                }


            }

        }

        /**
         * "world" maps to the world lucky box string, any other type to the hall lucky box string,
         * and a null type to the literal "Lucky box".
         */
        private fun redBoxName(item: HallLuckyBoxModel): String {
            return item.type?.let {
                when (it) {
                    "world" -> ResourcesUtils.getString(R.string.world_lucky_box)
                    else -> ResourcesUtils.getString(R.string.hall_lucky_box)
                }
            } ?: "Lucky box"
        }
    }
}
