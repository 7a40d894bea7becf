/*
 * Hosts a two-page follow/fans screen for one user, in which a custom title bar and a ViewPager2
 * drive each other's selected tab. The launch extras supply the uid, the starting tab and the
 * initial follow and fan counts. Both list fragments are held as single lazy instances that the
 * pager adapter hands out, so the uid and the callbacks set in initData and initEvent reach the
 * pages that are actually shown. After that, count changes reported by the fragments flow back
 * into the title bar.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui

import android.content.Context
import android.content.Intent
import androidx.annotation.IntRange
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.databinding.ActivityFollowFansListBinding
import com.fenrivel.android.avatalk.mvvm.world.ui.subfragment.FansListFragment
import com.fenrivel.android.avatalk.mvvm.world.ui.subfragment.FollowListFragment

/**
 * 用户关注列表·粉丝列表页
 * */
class FollowFansListActivity : AvatalkBaseActivity<Nothing>() {

    private val binding: ActivityFollowFansListBinding by ActivityViewBinding(ActivityFollowFansListBinding::class.java, this)

    /**
     * FragmentStateAdapter tags its fragments "f" plus the item id, which by default is the
     * position. After recreation, the restored fragment is reused instead of building a second,
     * unattached instance.
     */
    private val followListFragment by lazy { supportFragmentManager.findFragmentByTag("f$FOLLOW") as? FollowListFragment ?: FollowListFragment() }
    private val fansListFragment by lazy { supportFragmentManager.findFragmentByTag("f$FANS") as? FansListFragment ?: FansListFragment() }

    companion object {
        /** 关注列表 */
        const val FOLLOW = 0
        /** 粉丝列表 */
        const val FANS = 1

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen. A null context
         * silently does nothing.
         */
        fun startActivity(context: Context?, uid: String?, @IntRange(from = 0, to = 1) tabIndex: Int, followCount: Int = 0, fanCount: Int = 0) {
            context ?: return
            context.startActivity(
                Intent(context, FollowFansListActivity::class.java)
                    .putExtra("uid", uid)
                    .putExtra("index", tabIndex)
                    .putExtra("fanCount", fanCount)
                    .putExtra("followCount", followCount)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun viewModelClass(): Class<Nothing>? = null

    override fun resourceId(): Int = R.layout.activity_follow_fans_list

    override fun initView() {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .titleBar(binding.followFansTitleBar)
            .init()
        binding.viewpager.adapter = FollowFansAdapter(this)
    }

    override fun initEvent() {
        binding.followFansTitleBar.onBackListener = {
            finish()
        }
        // Together with the page callback below, this keeps the tab and the pager in sync in both
        // directions.
        binding.followFansTitleBar.onTabSelectListListener = {
            binding.viewpager.setCurrentItem(it, true)
        }
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.followFansTitleBar.currentTab = position
            }
        })

        // A null total is ignored, so the count already shown is kept rather than cleared.
        fansListFragment.onTotalCallback = setOnTotalCallback@{
            it ?: return@setOnTotalCallback
            binding.followFansTitleBar.fanCount = it
        }
        // 粉丝列表总数变化监听
        fansListFragment.onTotalCallback = setOnTotalCallback@{
            it ?: return@setOnTotalCallback
            binding.followFansTitleBar.fanCount = it
        }
        // 粉丝列表关注成功时，我关注数+1
        fansListFragment.onFollowSuccessListener = {
            binding.followFansTitleBar.followCount += 1
        }
        // 粉丝列表取消关注时，我关注数-1
        fansListFragment.onUnFollowSuccessListener = {
            binding.followFansTitleBar.followCount -= 1
        }

        // A reported total replaces followCount outright, including any +1 or -1 adjustments made
        // earlier by the follow listeners.
        followListFragment.onTotalCallback = setOnTotalCallback@{
            it ?: return@setOnTotalCallback
            binding.followFansTitleBar.followCount = it
        }

        // 关注列表关注成功时，我关注数+1
        followListFragment.onFollowSuccessListener = {
            binding.followFansTitleBar.followCount += 1
        }
        // 关注列表取消关注时，我关注数-1
        followListFragment.onUnFollowSuccessListener = {
            binding.followFansTitleBar.followCount -= 1
        }

    }

    /**
     * Missing count extras default to 0, and a missing index defaults to 0, which opens the follow
     * list.
     */
    override fun initData() {
        val uid = intent.getStringExtra("uid")
        val tabIndex = intent.getIntExtra("index", 0);
        binding.followFansTitleBar.fanCount = intent.getIntExtra("fanCount", 0)
        binding.followFansTitleBar.followCount = intent.getIntExtra("followCount", 0)
        // Without a uid, the fragments keep whatever uid they already hold.
        if (uid != null) {
            followListFragment.uid = uid
            fansListFragment.uid = uid
        }

        binding.followFansTitleBar.currentTab = tabIndex
    }

    /**
     * Position 0 maps to FOLLOW and position 1 to FANS. Any other position falls back to the
     * follow list.
     */
    inner class FollowFansAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> followListFragment
            1 -> fansListFragment
            else -> followListFragment
        }
    }
}
