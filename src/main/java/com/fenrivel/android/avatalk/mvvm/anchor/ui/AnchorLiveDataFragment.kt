/*
 * Shows an anchor's live statistics: a diamond chart, a live-time chart, this-month and last-month
 * summary items with tip popups, a notice, and an entry to the tribe page. lazyLoadData asks
 * AnchorCenterViewModel for the data. initObserve receives the result from anchorLiveData and
 * hands each part to the chart and month helpers. Chart taps go through two listener objects that
 * show or hide a mark view over each chart, and onDestroy detaches them. A failed result only
 * shows a snackbar and leaves every view as it was.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.ui

import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentAnchorLiveDataLayoutBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.anchor.chart.ChartUtils
import com.fenrivel.android.avatalk.mvvm.anchor.model.LiveDataDiamondModel
import com.fenrivel.android.avatalk.mvvm.anchor.model.LiveDataMonthModel
import com.fenrivel.android.avatalk.mvvm.anchor.model.LiveDataTimesModel
import com.fenrivel.android.avatalk.mvvm.anchor.ui.dialog.TipsDialog
import com.fenrivel.android.avatalk.mvvm.anchor.viewmodel.AnchorCenterViewModel
import com.fenrivel.android.avatalk.mvvm.tribe.ui.TribeMainActivity
import com.fenrivel.android.avatalk.utils.DialogUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class AnchorLiveDataFragment : AvatalkBaseFragment() {

    /**
     * Provided by Koin; the same instance is also returned from setStateViewModel to the base
     * fragment.
     */
    private val mAnchorViewModel by viewModel<AnchorCenterViewModel>()
    private val binding by FragmentViewBinding(FragmentAnchorLiveDataLayoutBinding::class.java, this)

    /**
     * Selecting a point shows diamondMarkView filled from the entry and its highlight; clearing
     * the selection hides it again.
     */
    var diamondDataClick = object : OnChartValueSelectedListener {
        override fun onValueSelected(e: Entry?, h: Highlight?) {
            binding.diamondMarkView.visibility = View.VISIBLE
            binding.diamondMarkView.setValueContent(e, h)
        }

        override fun onNothingSelected() {
            binding.diamondMarkView.visibility = View.GONE
        }
    }

    /**
     * Same pattern as the diamond listener, but it sets the "h" suffix before setValueContent and
     * turns the icon off after it.
     */
    var liveTimeDataClick = object : OnChartValueSelectedListener {
        override fun onValueSelected(e: Entry?, h: Highlight?) {
            binding.liveTimeMarkView.visibility = View.VISIBLE
            binding.liveTimeMarkView.suffix = "h"
            binding.liveTimeMarkView.setValueContent(e, h)
            binding.liveTimeMarkView.showIcon = false
        }

        override fun onNothingSelected() {
            binding.liveTimeMarkView.visibility = View.GONE
        }
    }

    override fun setStateViewModel() = mAnchorViewModel

    override fun resourceId() = R.layout.fragment_anchor_live_data_layout

    /**
     * The header root is registered as the title bar so ImmersionBar can place it under the status
     * bar, which is given dark icons.
     */
    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.headerTitle.root)
            .statusBarDarkFont(true)
            .init()
        binding.headerTitle.headerTitle.text = ResourcesUtils.getString(R.string.anchor_live_date)
        binding.emptyView.setEmptyView(R.drawable.icon_live_data_empty)
        binding.emptyView.setEmptyText(ResourcesUtils.getStr(R.string.anchor_live_data_empty_text))
    }

    override fun initEvent() {
        // The back arrow uses the same path as the system back, onBackPressed, which navigates up.
        binding.headerTitle.headerLeft.clickWithTrigger { onBackPressed() }
        // Each tip handler anchors its popup on that item's own tip view and passes the tip text
        // for that item; the other five follow the same pattern.
        binding.thisMonthDiamond.tipClick = {
            val tipView = binding.thisMonthDiamond.getTipView()
            val tipString =
                ResourcesUtils.getString(R.string.anchor_this_month_diamond_received_tip)
            showTipPop(tipView, tipString)
        }
        binding.thisMonthLiveTime.tipClick = {
            val tipView = binding.thisMonthLiveTime.getTipView()
            val tipString = ResourcesUtils.getString(R.string.anchor_this_month_duration_tip)
            showTipPop(tipView, tipString)
        }
        binding.thisMonthDay.tipClick = {
            val tipView = binding.thisMonthDay.getTipView()
            val tipString = ResourcesUtils.getString(R.string.anchor_this_month_effect_days_tip)
            showTipPop(tipView, tipString)
        }
        binding.lastMonthDiamond.tipClick = {
            val tipView = binding.lastMonthDiamond.getTipView()
            val tipString =
                ResourcesUtils.getString(R.string.anchor_last_month_diamond_received_tip)
            showTipPop(tipView, tipString)
        }
        binding.lastMonthLiveTime.tipClick = {
            val tipView = binding.lastMonthLiveTime.getTipView()
            val tipString = ResourcesUtils.getString(R.string.anchor_last_month_duration_tip)
            showTipPop(tipView, tipString)
        }
        binding.lastMonthDay.tipClick = {
            val tipView = binding.lastMonthDay.getTipView()
            val tipString = ResourcesUtils.getString(R.string.anchor_last_month_effect_days_tip)
            showTipPop(tipView, tipString)
        }
        // Asks for confirmation first, and only the dialog's confirm callback opens the tribe
        // page, reading the context again at that moment.
        binding.toTribe.clickWithTrigger {
            val tribeText = ResourcesUtils.getStr(R.string.anchor_to_tribe_text)
            val tribeTitle = ResourcesUtils.getStr(R.string.anchor_to_tribe)
            val context = getContext()
            DialogUtils.showCommonDialog(context, tribeText, tribeTitle) {
                TribeMainActivity.navToTribePage(getContext())
            }
        }
    }

    override fun initData() {}

    /**
     * The only place that requests data, since initData is empty.
     */
    override fun lazyLoadData() {
        mAnchorViewModel.getLiveData()
    }

    override fun initObserve() {
        mAnchorViewModel.anchorLiveData.observe(this) {
            if (it.isSuccess) {
                initDiamondChartView(it.response?.diamonds)
                initLiveTimeChartView(it.response?.liveTimes)
                initThisMonthView(it.response?.currentMonth)
                initLastMonthView(it.response?.lastMonth)
                // A null weekDays clears the text rather than leaving the old value.
                binding.effectDayValue.text = it.response?.weekDays ?: ""
                // A null notice counts as length 0, so both null and "" hide the notice, and any
                // non-empty string shows it.
                if ((it.response?.notice?.length ?: 0) > 0) {
                    binding.notice.visibility = View.VISIBLE
                    binding.notice.text = it.response?.notice ?: ""
                } else {
                    binding.notice.visibility = View.GONE
                }
                // An empty or null hid switches to the empty view, even though the charts and
                // month items above were already filled from the same response.
                if ((it.response?.hid?.length ?: 0) > 0) {
                    binding.content.visibility = View.VISIBLE
                    binding.emptyContent.visibility = View.GONE
                } else {
                    binding.content.visibility = View.GONE
                    binding.emptyContent.visibility = View.VISIBLE
                }
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }
    }

    fun initLiveTimeChartView(
        liveTime: List<LiveDataTimesModel>?,
    ) {
        // Any exception from chart setup is swallowed, so the chart keeps its previous state and
        // the listener may stay unattached.
        runCatching {
            ChartUtils.initChartView(binding.liveTimeChart, liveTime)
            binding.liveTimeChart.setOnChartValueSelectedListener(liveTimeDataClick)
        }
    }

    fun initDiamondChartView(
        diamondList: List<LiveDataDiamondModel>?,
    ) {
        // Same as the live-time chart: a failure here is dropped silently, and the diamond
        // listener is attached only after setup succeeds.
        runCatching {
            ChartUtils.initChartView(binding.diamondChart, diamondList)
            binding.diamondChart.setOnChartValueSelectedListener(diamondDataClick)
        }
    }

    private fun initThisMonthView(thisMonth: LiveDataMonthModel?) {
        // A null month leaves the three items with whatever values they already showed.
        thisMonth?.let {
            binding.thisMonthDiamond.itemValueText = it.diamond
            binding.thisMonthLiveTime.itemValueText = it.liveTime
            binding.thisMonthDay.itemValueText = it.days
        }
    }

    private fun initLastMonthView(lastMonth: LiveDataMonthModel?) {
        lastMonth?.let {
            binding.lastMonthDiamond.itemValueText = it.diamond
            binding.lastMonthLiveTime.itemValueText = it.liveTime
            binding.lastMonthDay.itemValueText = it.days
        }
    }

    /**
     * setShadowBgColor is a static setter on XPopup, so the transparent shadow color applies to
     * popups built after this call as well. This popup sits to the right of the anchor view, has
     * no animation and no shadow, and is destroyed when dismissed.
     */
    fun showTipPop(view: View, tipString: String) {
        XPopup.setShadowBgColor(ContextCompat.getColor(view.context, R.color.transparent))
        XPopup.Builder(getContext())
            .isDestroyOnDismiss(true)
            .atView(view)
            .navigationBarColor(ContextCompat.getColor(view.context, R.color.black))
            .popupAnimation(PopupAnimation.NoAnimation)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Right)
            .asCustom(getContext()?.let { TipsDialog(it, tipString) })
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears both chart listeners so the charts no longer keep references to the listener
        // objects, which use this fragment's binding.
        binding.diamondChart.setOnChartValueSelectedListener(null)
        binding.liveTimeChart.setOnChartValueSelectedListener(null)
    }

    override fun onBackPressed() {
        // If nav() returns null, back does nothing; otherwise navigate up runs inside
        // runCatchingNavigateUp.
        nav()?.runCatchingNavigateUp()
    }
}
