package com.fenrivel.android.avatalk.ui.goldcoin.dialog

import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.databinding.Observable
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.isRtl
import com.fenrivel.android.avatalk.base.ext.setRtlImageResouce
import com.fenrivel.android.avatalk.base.model.BannerDataModel
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ButtonUtils
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.DialogFirstRechargeAwardsBinding
import com.fenrivel.android.avatalk.mvvm.h5.H5Manager
import com.fenrivel.android.avatalk.mvvm.recharge.viewmodel.RechargeViewModel
import com.fenrivel.android.avatalk.pay.AppGoldRechargeManager
import com.fenrivel.android.avatalk.ui.goldcoin.adapter.FirstChargeRewardGridAdapter
import com.fenrivel.android.avatalk.ui.goldcoin.model.GetRechargeTypeDataModel
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity
import com.fenrivel.android.avatalk.utils.ViewAdapterUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class FirstRechargeRewardsDialog constructor(var activity_pid: Long? = 0L, var from: String? = null) : AvatalkBaseDialog() {

    override fun resourceId(): Int {
        return R.layout.dialog_first_recharge_awards
    }

    private val mRechargeRewardsViewModel: RechargeViewModel by viewModel()

    private var binding: DialogFirstRechargeAwardsBinding? = null

    private val mFirstChargeRewardGridAdapter by lazy { FirstChargeRewardGridAdapter() }

    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun initView() {
        dialog?.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            //设置高度为内容的高度
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
        }
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
        binding = view?.let { DialogFirstRechargeAwardsBinding.bind(it) }
        // Assigning flags replaces every other paint flag rather than adding strike-through to
        // them.
        binding?.tvBtnOriginalPrice?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        dialog?.setCanceledOnTouchOutside(true)
        binding?.vm = mRechargeRewardsViewModel
        binding?.awardsList?.layoutManager = GridLayoutManager(context, 4)
        binding?.awardsList?.addItemDecoration(GridItemDecoration())
        binding?.awardsList?.adapter = mFirstChargeRewardGridAdapter
        ViewAdapterUtils.setSizeWithScale(binding?.topBanner, DisplayUtils.getWindowWidth(), whScale = 2.75f)
        ViewAdapterUtils.setSizeWithScale(
            binding?.rechargeButton,
            DisplayUtils.getWindowWidth() - DisplayUtils.dp2px(30f),
            whScale = 4.263889f
        )
        // RTL layouts load the banner through setRtlImageResouce.
        if (view?.isRtl() == true) {
            binding?.topBanner?.setRtlImageResouce(R.drawable.first_recharge_banner)
        }
    }

    override fun initEvent() {
        binding?.root?.setOnTouchListener { v, event ->
            if ((event?.y ?: 0f) <= (binding?.titleBar?.top ?: 0)) {
                dismiss()
            }
            false
        }
        binding?.iconfClose?.clickWithTrigger {
            dismiss()
        }
        binding?.rechargeButton?.clickWithTrigger {
            buyItem(mRechargeRewardsViewModel.productId)
        }
    }

    override fun initData() {
        mRechargeRewardsViewModel.getRechargeRewardsDetailActivity(activity_pid, true)
    }

    override fun initObserve() {
        super.initObserve()
        // Cached and fresh results both fill the same adapter, so whichever arrives last decides
        // the list.
        mRechargeRewardsViewModel.getRechargeRewardsDetailActivityCachedLiveData.observe(this) {
            if (it.isSuccess()) {
                mFirstChargeRewardGridAdapter.setList(it.getResponse()?.giftModels)
            }
        }
        mRechargeRewardsViewModel.getRechargeRewardsDetailActivityLiveData.observe(this) {
            if (it.isSuccess()) {
                mFirstChargeRewardGridAdapter.setList(it.getResponse()?.giftModels)
            }
        }
        mRechargeRewardsViewModel.topBannerObservable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            }
        })
        // The progress dialog is hidden on failure as well. This dialog closes only after a
        // successful checkout has opened the recharge page.
        mRechargeRewardsViewModel.checkoutLiveData.observe(this) {
            dismissProgressDialog()
            if (it.isSuccess()) {
                goH5(it.getResponse())
                dismiss()
            }
        }
    }

    private fun goH5(mRechargeTypeModel: GetRechargeTypeDataModel?) {
        if (mRechargeTypeModel == null) {
            return
        }
        val title = ResourcesUtils.getString(R.string.str_recharge)
        // Without a file name the remote page is used. With one, the local page is opened if its
        // package exists. Otherwise the remote page opens now and the package is downloaded for
        // later visits.
        if (TextUtils.isEmpty(mRechargeTypeModel.file_name)) {
            WebViewActivity.startUrl(context, title, mRechargeTypeModel.getH5Url(""), "活动")
        } else {
            //h5充值页面
            if (H5Manager.h5PageExist(mRechargeTypeModel.file_name, mRechargeTypeModel.zip_url)) {
                WebViewActivity.startUrl(
                    context, title, H5Manager.getRechargeH5Url(mRechargeTypeModel.file_name ?: "", mRechargeTypeModel.getH5Params("")), "活动"
                )
            } else {
                WebViewActivity.startUrl(context, title, mRechargeTypeModel.getH5Url(""), "活动")
                H5Manager.downLoadH5Page(context, mRechargeTypeModel.zip_url, mRechargeTypeModel.file_name)
            }
        }
    }

    private fun buyItem(productId: String?) {
        // A second guard on top of clickWithTrigger, so rapid taps start only one purchase.
        if (ButtonUtils.isFastDoubleClick()) return
        ThinkDataManager.getInstance().onEvent("otherpage_click_first_charge_reward")
        // Closes the dialog when the recharge manager invokes its callback.
        AppGoldRechargeManager.get().appGoldRecharge(productId) {
            dismiss()
        }
    }

    companion object {
        fun showDialog(context: FragmentActivity? = null, bannerModel: BannerModel? = null, dataModel: BannerDataModel? = null) {
            // The dialog is shown only when the activity and both models are present.
            if (context == null || bannerModel == null || dataModel == null) return
            val cardItemGoToAdam = FirstRechargeRewardsDialog(activity_pid = dataModel.activity_pid)
            // showNow commits the transaction at once instead of queuing it.
            cardItemGoToAdam.showNow(context.supportFragmentManager, "FirstRechargeRewardsDialog")
        }
    }

    class GridItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val itemPosition = parent.getChildAdapterPosition(view)
            // Column index within the 4-span grid, e.g. position 5 gives column 1. A position of
            // RecyclerView.NO_POSITION gives -1, which matches no branch, so such a view gets only
            // the top offset.
            val x = itemPosition % (parent.layoutManager as (GridLayoutManager)).spanCount
            outRect.top = DisplayUtils.dp2px(6f)
            when (x) {
                0 -> {
                    outRect.left = 0
                    outRect.right = 0
                }
                // Columns after the first get a 6dp gap on the side facing the previous column. In
                // RTL layouts that column sits to the right, so the gap goes on the right.
                1, 2, 3 -> {
                    if (view.isRtl()) {
                        outRect.left = 0
                        outRect.right = DisplayUtils.dp2px(6f)
                    } else {
                        outRect.left = DisplayUtils.dp2px(6f)
                        outRect.right = 0
                    }
                }
            }
        }
    }
}
