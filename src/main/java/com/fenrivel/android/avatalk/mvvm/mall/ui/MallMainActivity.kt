/*
 * Hosts the in-app mall: a navigation host whose start screen is either the mall home or a
 * category detail page, chosen from the launch intent, under a header showing the user's gold
 * balance, a mini banner and a recharge entry. The two companion launchers write the extras that
 * initStartDestination reads back during initView. Gold flows from UserInfoManager through
 * MallScopeViewModel into the header text. Banner data is requested in initData and rendered by
 * the observer set up in initObserve. Back presses are forwarded to the visible fragments inside
 * the nav host.
 */
package com.fenrivel.android.avatalk.mvvm.mall.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.mvvm.banner.BannerViewModel
import com.fenrivel.android.avatalk.mvvm.mall.MallEventHelper
import com.fenrivel.android.avatalk.mvvm.mall.viewmodel.MallScopeViewModel
import com.fenrivel.android.avatalk.mvvm.recharge.viewmodel.RechargeViewModel
import com.fenrivel.android.avatalk.ui.goldcoin.RechargeActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.fenrivel.android.avatalk.view.recharge.MiniBanner
import org.koin.androidx.viewmodel.ext.android.viewModel

class MallMainActivity : AvatalkBaseActivity<Nothing>() {

    /**
     * Extra keys and jump-type values shared by the launchers and initStartDestination, so both
     * sides must use the same constants.
     */
    companion object {
        private const val JUMP_TYPE = "JumpType"
        private const val TYPE_MALL = "Mall"   //页面为商城跳转进入
        private const val TYPE_CATE = "Cate"   //页面为分类二级界面跳转进入

        private const val CATE_PID = "cate_pid"    //从商城进入的类型id
        private const val CATE_NAME = "cate_name"   //从商城进入的分类名称
        /**
         * A null or blank from is still stored, but it is reported through MallEventHelper only
         * when it is non-blank.
         */
        fun navToMallHostPage(context: Context, from: String?) {
            Intent(context, MallMainActivity::class.java).apply {
                putExtra(JUMP_TYPE, TYPE_MALL)
                putExtra("From", from)
                context.startActivity(this)
            }
        }

        /**
         * cateId and cateName are later packed by MallCategoryInfoFragment.createBundle, with a
         * third argument of true.
         */
        fun navToCateDetailPage(context: Context, cateId: Int, cateName: String) {
            Intent(context, MallMainActivity::class.java).apply {
                putExtra(JUMP_TYPE, TYPE_CATE)
                putExtra(CATE_PID, cateId)
                putExtra(CATE_NAME, cateName)
                context.startActivity(this)
            }
        }
    }


    /**
     * Looked up in initView and stay null if the layout lacks the id, which is why every use is
     * null-safe.
     */
    private var mGoldText: AppCompatTextView? = null
    private var mRechargeTip: IconfontTextView? = null
    private var miniBanner: MiniBanner? = null
    private var rechargeContent: ConstraintLayout? = null

    /**
     * Returns null so the base class builds no view model of its own; the three Koin-provided view
     * models below are used instead.
     */
    override fun viewModelClass(): Nothing? = null
    private val mMallScopeViewModel by viewModel<MallScopeViewModel>()
    private val mRechargeViewModel by viewModel<RechargeViewModel>()
    private val mBannerViewModel by viewModel<BannerViewModel>()

    override fun resourceId(): Int = R.layout.mall_activity_mall_main

    override fun initView() {
        mGoldText = findViewById(R.id.gold)
        mRechargeTip = findViewById(R.id.rechargeTip)
        rechargeContent = findViewById(R.id.rechargeContent)
        miniBanner = findViewById(R.id.miniBanner)
        miniBanner?.apply {
            selectedColor = ResourcesUtils.getColor(R.color.color_text_chat)
            normalColor = ResourcesUtils.getColor(R.color.first_recharge_reward_unselect_indicator_color)
        }

        mRechargeTip?.apply {
            // The label is the recharge text, a space, then an icon-font glyph rendered by
            // IconfontTextView as an arrow.
            text = "${ResourcesUtils.getString(R.string.str_recharge)} ${ResourcesUtils.getString(R.string.iconf_arrow_right)}"
        }

        // Runs last so the nav graph is set after the header views are bound.
        initStartDestination()
    }

    override fun initEvent() {
        rechargeContent?.clickWithTrigger {
            //跳转充值界面
            RechargeActivity.navToGoldRechargePage(this@MallMainActivity, "mall")
        }
        // Logs a banner click with its title and a fixed source label before handing the banner to
        // AppJumpHelper under the "banner" tag.
        miniBanner?.onBannerItemClick = { bannerBean ->
            ThinkDataManager.getInstance().onEvent(
                "home_click_banner_event",
                mapOf(
                    "banner_title" to bannerBean.title,
                    "source" to "\u5546\u57ce"
                )
            )
            AppJumpHelper.jumpAction(this@MallMainActivity, bannerBean, "banner")
        }
    }

    override fun initObserve() {
        mMallScopeViewModel.mGoldCount.observe(this) {
            mGoldText?.text = it.toString()
        }
        mBannerViewModel.run {
            bannerListLiveData.observe(this@MallMainActivity) {
                // On failure the banner becomes INVISIBLE rather than GONE, so its space in the
                // layout stays reserved.
                if (it.isSuccess) {
                    miniBanner?.visibility = View.VISIBLE
                    miniBanner?.setBannerList(it.response?.banners)
                } else {
                    miniBanner?.visibility = View.INVISIBLE
                }
            }
        }

    }

    override fun initData() {
        // Falls back to 0 when there is no user info or no gold value, so the header still shows a
        // number.
        val gold = UserInfoManager.getInstance().userInfo?.gold_coin ?: 0L
        mMallScopeViewModel.updateGold(gold)
        // The result arrives through bannerListLiveData, observed in initObserve.
        mBannerViewModel.getBannerList("MALL_ACTIVE")
    }

    /**
     * The graph is inflated and its start destination changed before setGraph, since the graph's
     * start cannot be switched after it is attached. An unknown or missing jump type keeps the
     * graph's default start with empty arguments.
     */
    fun initStartDestination() {
        val controller = Navigation.findNavController(this, R.id.mallFragmentContainer)
        val graph = controller.navInflater.inflate(R.navigation.navigation_mall)
        val typeName = intent.getStringExtra(JUMP_TYPE)
        val from = intent.getStringExtra("From")
        if (from.isNullOrBlank().not()) {
            MallEventHelper.toMallEvent(from)
        }
        val args: Bundle
        if (typeName == TYPE_MALL) {
            graph.setStartDestination(R.id.MallHostFragment)
            args = Bundle()
        } else if (typeName == TYPE_CATE) {
            graph.setStartDestination(R.id.MallCategoryInfoFragment)
            // A missing category id reads as 0.
            val cateId = intent.getIntExtra(CATE_PID, 0)
            val cateName = intent.getStringExtra(CATE_NAME)
            args = MallCategoryInfoFragment.createBundle(cateName, cateId, true)

        } else {
            args = Bundle()

        }
        // args are delivered to whichever start destination was chosen.
        controller.setGraph(graph, args)

    }

    /**
     * super is not called, so back handling rests entirely on the onBackPressed of visible
     * AvatalkBaseFragment children of the nav host. If none is visible, the press does nothing.
     */
    override fun onBackPressed() {
        supportFragmentManager.fragments.forEach {
            if (it is NavHostFragment) {
                it.childFragmentManager.fragments.forEach {
                    if (it is AvatalkBaseFragment && it.isVisible) {
                        it.onBackPressed()
                    }
                }
            }
        }
    }

    override fun getDialogPageKey(): String {
        return "MALL"
    }

}
