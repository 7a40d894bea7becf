/*
 * Hosts three pages in a horizontally paged ViewPager2 with a TabLayout above it, and fades the
 * status strip and title bar from transparent to black as the shown fragment scrolls. initView
 * sets up immersive bars and sizes the status spacer to the real status bar height. It then
 * installs the adapter and hooks each fragment's scroll callback, builds the tabs, and picks the
 * first page from the intent extra. Both the scroll callback and tab selection write the same two
 * views, with selection resetting them to transparent. Callers open the page through startTo so
 * the type extra is present.
 */
package com.fenrivel.android.avatalk.mvvm.growsystem.ui

import android.animation.ArgbEvaluator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.databinding.ActivityGrowSyatemPageBinding
import com.fenrivel.android.avatalk.mvvm.growsystem.ui.adapter.FragmentAdapter
import com.fenrivel.android.avatalk.utils.Constants
import com.fenrivel.android.avatalk.utils.ResourcesUtils

import org.jetbrains.anko.backgroundColor

class GrowSystemPage : AvatalkBaseActivity<Nothing>() {

    /**
     * startColor and endColor are the two ends of the bar fade; duration is the scroll distance in
     * pixels (100dp converted) over which the fade runs, not a time.
     */
    private  var startColor: Int = ResourcesUtils.getColor(R.color.transparent)
    private  var endColor: Int = ResourcesUtils.getColor(R.color.black)
    private  var duration: Int = DisplayUtils.dp2px(100f)
    private val evaluator = ArgbEvaluator()

    companion object {
        // Intent extra key read in initView to choose which page is shown first.
        const val ITEM_TYPE_FLAG = "type_flag"

        fun startTo(context: Context?) {
            // With no type given, the page opens on the wealth page.
            startTo(context, Constants.LevelUpgrade.TYPE_WEALTH)
        }

        fun startTo(context: Context?, itemType: String) {
            // A null context makes startTo do nothing.
            context?.run {
                startActivity(Intent(this, GrowSystemPage::class.java).apply{
                    putExtra(ITEM_TYPE_FLAG,itemType)
                })
            }


        }
    }


    private val binding by ActivityViewBinding(ActivityGrowSyatemPageBinding::class.java, this)



    override fun resourceId(): Int = R.layout.activity_grow_syatem_page

    override fun viewModelClass(): Class<Nothing>? = null

    override fun initView() {
        ImmersionBar.with(this)
                .transparentNavigationBar()
                .navigationBarColor(R.color.color_202530)
                .fullScreen(false)
                .init()
        //动态计算topbar高度 根据沉浸式状态栏
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // Replaces the spacer's params with full width and the measured status bar height, so the
        // title bar starts below the system bar under the transparent immersive setup.
        binding.status?.layoutParams = (ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, statusBarHeight))



        binding.viewPager2?.run {
            this.adapter = FragmentAdapter(this@GrowSystemPage)
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            //禁用左右滑动
            isUserInputEnabled = false
        }
        (binding.viewPager2?.adapter as FragmentAdapter).fragmentList?.forEach {
            // Each fragment reports its scroll offset: at zero or less the bars are transparent,
            // past duration they are black, and between the two ArgbEvaluator blends the colours
            // by the fraction scrollY over duration.
            it.onScrollListener = { scrollY ->
                val color = when {
                    scrollY <= 0 -> startColor
                    scrollY > duration -> endColor
                    else -> evaluator.evaluate(scrollY / duration, startColor, endColor) as Int
                }

                color.run{
                    // Status strip and title bar are always painted with the same colour so they
                    // read as one bar.
                    binding.status?.backgroundColor = this
                    binding.titleBar?.backgroundColor = this
                }

            }
        }

        // Tabs are built only after the adapter is set, because TabLayoutMediator needs the
        // ViewPager2 adapter when it attaches.
        initTabLayout()

        //依据type跳转指定页面
        when (intent.getStringExtra(ITEM_TYPE_FLAG)) {
            // The type extra maps to a page index: wealth 0, active 1, charm 2; a missing or
            // unknown value falls back to 0, so TYPE_CHARM opens the third page.
            Constants.LevelUpgrade.TYPE_WEALTH -> {
                binding.viewPager2.currentItem = 0
            }
            Constants.LevelUpgrade.TYPE_ACTIVE -> {
                binding.viewPager2.currentItem = 1
            }
            Constants.LevelUpgrade.TYPE_CHARM -> {
                binding.viewPager2.currentItem = 2
            }
            else -> {
                binding.viewPager2.currentItem = 0
            }
        }
    }

    fun initTabLayout() {


        binding.topBar?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            // A tab gets the view_tab_item layout the first time its selection changes; its
            // android.R.id.text1 TextView is then restyled to the unselected appearance.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.run {
                    val textView =
                        if (customView == null) {
                            setCustomView(R.layout.view_tab_item)
                            customView
                        } else {
                            customView
                        }?.findViewById<TextView>(android.R.id.text1)

                    textView?.setTextAppearance(this@GrowSystemPage, R.style.GrowSystem_TabLayoutTextUnSelected)
                }

            }

            // Switching tabs resets the bars to transparent, since the newly shown fragment's
            // scroll callback only fires once that fragment scrolls.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.status?.backgroundColor = startColor
                binding.titleBar?.backgroundColor = startColor
                tab?.run {
                    val textView =
                        if (customView == null) {
                            setCustomView(R.layout.view_tab_item)
                            customView
                        } else {
                            customView
                        }?.findViewById<TextView>(android.R.id.text1)

                    // API 23 and later offer setTextAppearance without a context; older versions
                    // need the context overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
                        textView?.setTextAppearance(R.style.GrowSystem_TabLayoutTextSelected)
                    } else {
                        textView?.setTextAppearance(this@GrowSystemPage,R.style.GrowSystem_TabLayoutTextSelected)
                    }


                }
            }

        })
        binding.topBar?.addTab(binding.topBar.newTab().setText(ResourcesUtils.getString(R.string.grow_system_wealth)))
        binding.topBar?.addTab(binding.topBar.newTab().setText(ResourcesUtils.getString(R.string.grow_system_active)))
        binding.topBar?.addTab(binding.topBar.newTab().setText(ResourcesUtils.getString(R.string.grow_system_charm)))


        // The mediator ties tab positions to page positions and titles each tab by position, 0 to
        // 2, matching the page order used by the type mapping above.
        TabLayoutMediator(binding.topBar, binding.viewPager2) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = ResourcesUtils.getString(R.string.grow_system_wealth)
                }
                1 -> {
                    tab.text = ResourcesUtils.getString(R.string.grow_system_active)
                }
                2 -> {
                    tab.text = ResourcesUtils.getString(R.string.grow_system_charm)
                }
            }

        }.attach()
    }

    override fun initEvent() {
        // The back icon runs the normal back handling through the debounced click helper.
        binding.iconfBack.clickWithTrigger {
            onBackPressed()
        }
    }

    override fun initData() {
    }

}
