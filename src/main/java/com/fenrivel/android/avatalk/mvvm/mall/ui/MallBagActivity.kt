/*
 * Shows the user's bag as a tabbed pager with one fragment per category loaded through the mall
 * view model. initData reads the intent extras and requests the category list. The observer in
 * initObserve then builds the tabs and pages, or shows a snackbar on failure. Each tab carries a
 * tag of the form "myBag_cate_<pid>" that ties it to the shared bag-category status map, which
 * shows or hides its tip dot. Selecting a page whose dot is visible reports a badge click with
 * that tag.
 */
package com.fenrivel.android.avatalk.mvvm.mall.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.databinding.MallActivityBagLayoutBinding
import com.fenrivel.android.avatalk.mvvm.dao.model.MyBagCate
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.mall.MallEventHelper
import com.fenrivel.android.avatalk.mvvm.mall.MallNav
import com.fenrivel.android.avatalk.mvvm.mall.model.BagCateModel
import com.fenrivel.android.avatalk.mvvm.mall.timer.MallTimer
import com.fenrivel.android.avatalk.mvvm.mall.viewmodel.MallHostViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager

import org.koin.androidx.viewmodel.ext.android.viewModel

class MallBagActivity : AvatalkBaseActivity<Nothing>() {
    /**
     * Holds a goods_cate_pid that initViewPager matches against the list, not a page position; if
     * no category matches, the pager stays on page 0.
     */
    private var mTabIndex = 0
    private var mFrom = ""
    private val binding: MallActivityBagLayoutBinding by ActivityViewBinding(MallActivityBagLayoutBinding::class.java, this)
    private val mMallViewModel: MallHostViewModel by viewModel()
    /**
     * Read-only access to the source string that initData reads from the intent.
     */
    val from: String get() = mFrom

    override fun resourceId(): Int {
        return R.layout.mall_activity_bag_layout
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(binding.back).init()
        // The arrow follows the label in English and precedes it otherwise.
        binding.toMallTip.text = if (LanguageUtil.getInstance().isEnglish) {
            "${ResourcesUtils.getStr(R.string.bag_to_mall)} ${ResourcesUtils.getStr(R.string.iconf_arrow_right)}"
        } else {
            "${ResourcesUtils.getStr(R.string.iconf_arrow_right)} ${ResourcesUtils.getStr(R.string.bag_to_mall)}"
        }
    }

    override fun initEvent() {
        binding.back.clickWithTrigger {
            finish()
        }
        binding.toMallContent.clickWithTrigger {
            MallNav.navToMallHostPage(this@MallBagActivity)
        }

    }

    override fun initData() {
        lifecycle.addObserver(MallTimer.INSTANCE)
        // Both extras are written by startToBagPage; a missing source string becomes empty.
        mTabIndex = intent.getIntExtra(TAB_INDEX_FLAG, 0)
        mFrom = intent.getStringExtra(FROM_FLAG) ?: ""
        // The result arrives through mallCateListLiveData, observed in initObserve.
        mMallViewModel.getCateList()
        MallEventHelper.toMyBagEvent(mFrom)
    }

    override fun initObserve() {
        mMallViewModel.mallCateListLiveData.observe(this) {
            if (it.isSuccess) {
                // A null list makes initTabLayout return early, leaving the page without tabs.
                initTabLayout(it.response?.list)
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }
        // Each later status update re-evaluates the dots on the tabs that already exist.
        WecoEventViewModel.getInstance().myBagCateStatusLiveData.observe(this){
            upTabStatue(it)
        }
    }

    /**
     * A null map does nothing. Only tabs whose tag is a key in the map are touched; the others
     * keep their current dot state.
     */
    private fun upTabStatue(dataMap:Map<String,MyBagCate>?) {
        dataMap ?: return
        for (index in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(index)
            tab ?: continue
            val view = tab.customView?.findViewById<View>(R.id.tipDot)
            //tips
            if (dataMap.containsKey(tab.tag)) {
                dataMap[tab.tag]?.apply {
                    // The dot is hidden when the entry's version equals the version stored under
                    // the key built from scene and uid. For example, entry version 3 with stored 3
                    // is hidden, and stored 2 is visible.
                    view?.visibility = if (version == SPUtils.getInstance().getLong(
                            SPUtils.formatGuideKey(scene, UserInfoManager.getInstance().uid)
                        )
                    ) View.INVISIBLE else View.VISIBLE
                }
            }
        }
    }

    fun initTabLayout(cateList: List<BagCateModel>?) {
        if (cateList == null) return
        // The listener swaps the text style on selection, first inflating view_tab_item for any
        // tab that has no custom view.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (it.customView == null) {
                        it.setCustomView(R.layout.view_tab_item)
                    }
                    val tvTab: TextView? = it.customView?.findViewById(R.id.tv_tab)
                    // The single-argument setTextAppearance exists only from API 23 (M); older
                    // devices need the overload that takes a Context.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        tvTab?.setTextAppearance(R.style.TabLayoutTextUnSelected)
                    } else {
                        tvTab?.setTextAppearance(this@MallBagActivity, R.style.TabLayoutTextUnSelected)
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (it.customView == null) {
                        it.setCustomView(R.layout.view_tab_item)
                    }
                    val tvTab: TextView? = it.customView?.findViewById(R.id.tv_tab)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        tvTab?.setTextAppearance(R.style.TabLayoutTextSelected)
                    } else {
                        tvTab?.setTextAppearance(this@MallBagActivity, R.style.TabLayoutTextSelected)
                    }
                }
            }
        })
        initViewPager(cateList = cateList)
    }

    /**
     * 获取Tab 显示的内容
     *
     * @param title
     */
    private fun getTabView(title: String?): View {
        val view = layoutInflater.inflate(R.layout.view_mall_tab, null, false)
        val tv_tab = view.findViewById<TextView>(R.id.tv_tab)
        tv_tab.text = title
        return view
    }

    private fun initViewPager(cateList: List<BagCateModel>?) {
        val fragmentList: ArrayList<BagBaseFragment> = ArrayList()
        if (cateList == null) return
        fragmentList.clear()
        for (item in cateList) {
            fragmentList.add(MallBagFragment.newInstance(item.goods_cate_pid))
        }
        // With this behavior only the visible page's fragment is resumed, while the other pages
        // stay started.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getItem(position: Int): BagBaseFragment {
                return fragmentList[position]
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return cateList[position]?.goods_cate_name ?: ""
            }
        }
        // A limit equal to the page count keeps every page alive once it has been created.
        binding.viewPager.offscreenPageLimit = fragmentList.size
        // Removes listeners left by an earlier call before setupWithViewPager installs its own.
        binding.viewPager.clearOnPageChangeListeners()
        // Setup fills the tabs from the adapter titles, so it must run before removeAllTabs. The
        // tabs are then rebuilt so that each one gets a tag and a custom view.
        binding.tabLayout.setupWithViewPager(binding.viewPager, false)
        //设置Tab显示的样式
        binding.tabLayout.removeAllTabs()
        for (index in cateList.indices) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().apply {
                // This tag format is both the lookup key into the status map and the value sent to
                // userBadgeClick.
                tag = "myBag_cate_${cateList[index].goods_cate_pid}"
                customView = getTabView(cateList[index].goods_cate_name)
            })
        }
        var startShowIndex = 0
        // For example, with mTabIndex 12 and pids [5, 12, 7], the pager moves to index 1 and
        // startShowIndex becomes 1.
        cateList.forEachIndexed { index, obj ->
            if (obj.goods_cate_pid == mTabIndex) {
                binding.viewPager.currentItem = index
                startShowIndex = binding.viewPager.currentItem
            }
        }
        // This listener is added after the initial currentItem is set, so that first selection
        // does not reach clickTab; the explicit call at the end covers it.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                clickTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

        })
        // Applies the current status before clickTab checks dot visibility, so the opening page
        // can report its badge.
        upTabStatue(WecoEventViewModel.getInstance().myBagCateStatusLiveData.value)
        clickTab(startShowIndex)
    }

    /**
     * Reports a click only when the tab's dot is visible; a missing tab or missing dot sends
     * nothing.
     */
    private fun clickTab(position: Int) {
        val tab = binding.tabLayout.getTabAt(position)
        val view = tab?.customView?.findViewById<View>(R.id.tipDot)
        //tips
        if (view?.visibility == View.VISIBLE) {
            mMallViewModel.userBadgeClick("${tab?.tag}")
        }
    }

    override fun getDialogPageKey(): String {
        return "MY_BAG"
    }

    override fun viewModelClass(): Nothing? = null
    companion object {
        const val TAB_INDEX_FLAG = "TAB_INDEX_FLAG"
        const val FROM_FLAG = "from"
        /**
         * A null context launches nothing. pageIndex is a category pid that is matched in
         * initViewPager.
         */
        fun startToBagPage(context: Context?, pageIndex: Int = 0,mFrom:String) {
            context?.let {
                it.startActivity(Intent(it, MallBagActivity::class.java).apply {
                    putExtra(TAB_INDEX_FLAG, pageIndex)
                    putExtra(FROM_FLAG,mFrom)
                })
            }

        }
    }
}
