/*
 * Shows a three-page ranking screen (gifts received, gifts sent, rooms) in a ViewPager2 with
 * matching title tabs, a help popup and a reward-rules link. The field rankType holds the selected
 * page index and is shared by the tabs, the pager, the help popup and the reward request.
 * Arguments are read in initView before the pager adapter is built, because each page is created
 * with rankTimeMode. Tab clicks move the pager, and the pager's onPageSelected callback then
 * writes rankType back and refreshes the checked tab and the help link. The reward link first
 * fetches a billboard config on an IO coroutine and caches it, and only then opens the rules page
 * on the main thread.
 */
package com.fenrivel.android.avatalk.mvvm.rank.ui

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.androidnetworking.retrofit.RetrofitClient
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.ConfigManager
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.databinding.FragmentRankHomeBinding
import com.fenrivel.android.avatalk.mvvm.hall.data.HallService
import com.fenrivel.android.avatalk.mvvm.hall.ui.popup.CustomRankHelpPopup
import com.fenrivel.android.avatalk.mvvm.rank.viewmodel.RankViewModel
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.utils.StatusBarUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RankHomeFragment : AvatalkBaseFragment() {
    private val viewModel: RankViewModel by sharedViewModel()
    private val binding by FragmentViewBinding(FragmentRankHomeBinding::class.java, this)

    /**
     * Selected page index: 0 is received gifts, 1 is sent gifts, 2 is rooms; the when blocks below
     * handle no other value.
     */
    private var rankType = 0
    /**
     * Passed to each page when the adapter creates it, so changing it later does not reach pages
     * already built.
     */
    var rankTimeMode = "daily"

    override fun setStateViewModel(): AvatalkBaseViewModel = viewModel

    override fun resourceId() = R.layout.fragment_rank_home

    override fun initData() {
    }

    override fun lazyLoadData() {
    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBarMarginTop(binding.titleBar)
            .statusBarColor(R.color.transparent)
            .init()
        StatusBarUtil.setDarkMode(activity)
        // Missing keys keep the defaults above; for example, rank_type 2 with no time mode opens
        // the room page in daily mode.
        arguments?.let {
            rankType = it.getInt("rank_type", rankType)
            rankTimeMode = it.getString("rank_time_mode", rankTimeMode)
        }

        // The pager must be set up before setCheckStatus, because updateTitleCheckStatus ends by
        // setting the pager's current item.
        initRankVp()
        setCheckStatus()
    }

    private fun initRankVp() {
        // Keeps one page on each side of the current one alive, so switching to a neighbouring tab
        // does not recreate its fragment.
        binding.giftRankingViewpager.offscreenPageLimit = 1
        binding.giftRankingViewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 3

            // Positions use the same indices as rankType, and each page receives its index and the
            // time mode.
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        RankGiftReceiveFragment.newInstance(0, rankTimeMode)
                    }
                    1 -> {
                        RankGiftSendFragment.newInstance(1, rankTimeMode)
                    }
                    else -> {
                        RankRoomFragment.newInstance(2, rankTimeMode)
                    }
                }
            }
        }
        binding.giftRankingViewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // Runs for swipes as well as tab clicks, so this is where rankType follows the pager
            // and the tab state catches up.
            override fun onPageSelected(position: Int) {
                rankType = position
                setCheckStatus()
            }
        })
        // The callback is registered before this call, so selecting the requested page also goes
        // through onPageSelected and refreshes the tabs.
        binding.giftRankingViewpager.setCurrentItem(rankType, false)
    }

    override fun initEvent() {
        binding.titleBack.clickWithTrigger {
            activity?.finish()
        }
        // The received and sent tabs share the personal rules text; the room tab uses its own
        // text.
        binding.tipIcon.clickWithTrigger {
            when (rankType) {
                0 -> {//收到排行榜
                    showHelpDialog(
                        it,
                        ResourcesUtils.getString(R.string.rank_personal_rules_str)
                    )
                }
                1 -> {//送出排行榜
                    showHelpDialog(
                        it,
                        ResourcesUtils.getString(R.string.rank_personal_rules_str)
                    )
                }
                2 -> {//房间排行榜
                    showHelpDialog(
                        it,
                        ResourcesUtils.getString(R.string.rank_room_rules_str)
                    )
                }
            }
        }

        // Only the indicator and the pager are updated here; the checked state and help link
        // follow through onPageSelected once the pager moves.
        binding.btnReceived.clickWithTrigger {
            rankType = 0;
            updateTitleCheckStatus()
        }
        binding.btnSent.clickWithTrigger {
            rankType = 1
            updateTitleCheckStatus()
        }
        binding.btnRoom.clickWithTrigger {
            rankType = 2;
            updateTitleCheckStatus()
        }
        // This link is visible only on the received and sent tabs, as set in setCheckStatus.
        binding.rankHelpText.clickWithTrigger {
            getBillboardConfig()
        }
    }

    private fun showHelpDialog(v: View, noticeStr: String) {
        // This is a static setting on XPopup, so it also applies to popups shown after this one.
        XPopup.setShadowBgColor(ContextCompat.getColor(v.context, R.color.transparent))
        // Anchored to the tapped icon and destroyed on dismiss, so each tap builds a new
        // CustomRankHelpPopup.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .atView(v)
            .navigationBarColor(ContextCompat.getColor(v.context, R.color.black))
            .popupAnimation(PopupAnimation.NoAnimation)
            .hasShadowBg(false)
            .asCustom(context?.let { CustomRankHelpPopup(it, noticeStr) })
            .show()
    }

    /**
     * Checks the tab for rankType and shows the reward link only for the two gift rankings, then
     * redraws the indicators.
     */
    private fun setCheckStatus() {
        when (rankType) {
            0 -> {
                binding.btnReceived.isChecked = true
                binding.rankHelpText.visibility = View.VISIBLE
                updateTitleCheckStatus()
            }
            1 -> {
                binding.btnSent.isChecked = true
                binding.rankHelpText.visibility = View.VISIBLE
                updateTitleCheckStatus()
            }
            2 -> {
                binding.btnRoom.isChecked = true
                binding.rankHelpText.visibility = View.GONE
                updateTitleCheckStatus()
            }
        }
    }

    private fun updateTitleCheckStatus() {
        val drawable = resources.getDrawable(R.drawable.bg_btn_bottom_white)
        // setCompoundDrawables uses the drawable's own bounds, so without this call the indicator
        // would have zero size.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // One drawable instance serves as the underline; only the tab matching rankType gets it,
        // and the other two are cleared.
        binding.btnReceived.setCompoundDrawables(
            null,
            null,
            null,
            if (rankType == 0) drawable else null
        )
        binding.btnSent.setCompoundDrawables(
            null,
            null,
            null,
            if (rankType == 1) drawable else null
        )
        binding.btnRoom.setCompoundDrawables(
            null,
            null,
            null,
            if (rankType == 2) drawable else null
        )
        // Moves the pager after a tab click; when this is reached from onPageSelected, the pager
        // is already on this page.
        binding.giftRankingViewpager.currentItem = rankType
    }

    private fun getBillboardConfig() {
        // Runs on a new IO scope that is not tied to the fragment's lifecycle; the handler only
        // logs what escapes runCatching.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { coroutineContext, throwable ->
            "Request failure: $throwable".loge()
        }) {
            runCatching {
                val paramMap = HashMap<String, Any>()
                // Any index other than 0 sends GIVE; for example, rankType 1 sends type GIVE.
                paramMap["type"] = if (rankType == 0) "RECEVIED" else "GIVE"

                val baseUrl = BaseApp.baseUrl
                // Fall back to the alternative client instance if the first one fails
                val service = runCatching {
                    RetrofitClient.getInStance(false, HallService::class.java, baseUrl).service as HallService
                }.onFailure {
                    LogUtils.w(it)
                }.getOrElse {
                    RetrofitClient.getInStance(true, HallService::class.java, baseUrl).service as HallService
                }
                service.getGiftBillboardConfig(paramMap)
            }.onSuccess {
                // A null response or one that is not successful is only logged, and nothing is
                // cached or opened.
                if (it == null || !it.isSucces()) {
                    LogUtils.e("getBillboardConfig-->onFailure=${it?.error}")
                } else {
                    val gson = JsonUtils.toJson(it.data)
                    // The rules page opens only when the data serializes to a non-empty JSON
                    // string, which is first cached under the key Data.
                    if (!TextUtils.isEmpty(gson)) {
                        SPUtils.getInstance().put("Data", gson)
                        // Switches back to the main thread because viewReward starts an activity
                        // and reads rankType.
                        CoroutineScope(Dispatchers.Main).launch {
                            viewReward()
                        }
                    }
                }
            }.onFailure {
                LogUtils.e("getBillboardConfig-->onFailure=${it.message}")
            }
        }
    }

    /**
     * Builds the rules URL from the H5 base URL plus a path chosen by rankType. For example,
     * rankType 1 gives the base URL followed by rules/#/gift_send?type=send/present, titled with
     * the send label, a space and the ranking rewards label.
     */
    fun viewReward() {
        val url = java.lang.StringBuilder(ConfigManager.newInstance().getBaseH5Url())
        val title = java.lang.StringBuilder("")
        when (rankType) {
            0 -> {
                //收到的排行榜
                url.append("rules/#/gift_receive?type=receive")
                title.append(ResourcesUtils.getString(R.string.received))
            }
            1 -> {
                //送出的排行榜
                url.append("rules/#/gift_send?type=send/present")
                title.append(ResourcesUtils.getString(R.string.send))
            }
        }
        // Launched with the context held by WecoModule rather than the fragment's activity.
        WebViewActivity.startUrl(
            WecoModule.context,
            title.append(" " + ResourcesUtils.getString(R.string.ranking_rewards)).toString(),
            url.toString(),
            "排行榜"
        )
    }
}
