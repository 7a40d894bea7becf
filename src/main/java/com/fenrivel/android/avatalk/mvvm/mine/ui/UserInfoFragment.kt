/*
 * Base for a user profile screen: a collapsing header whose title bar blends from start to end
 * colors as the app bar scrolls, a tab strip kept in step with a ViewPager2, and a header detail
 * area filled from a UserInfo. Subclasses supply the child pages through getFragmentList and must
 * call initViewPager, because refreshChildFragment and onDestroyView read the MineTabAdapter it
 * installs. Header data arrives through setUserInfo and through LiveData observers on the profile,
 * edit, medal and event view models, all writing into the same binding. A tab click sets the pager
 * item, and a page selection sets the tab back.
 */
package com.fenrivel.android.avatalk.mvvm.mine.ui

import android.animation.ArgbEvaluator
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.ActivityUserInfoLayoutBinding
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager
import com.fenrivel.android.avatalk.mvvm.medal.viewmodel.MedalViewModel
import com.fenrivel.android.login.model.BgBannerModel
import com.fenrivel.android.avatalk.mvvm.mine.ui.adapter.MineTabAdapter
import com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoEditViewModel
import com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoViewModel
import com.fenrivel.android.avatalk.mvvm.world.ui.subfragment.MyselfWorldFragment
import com.fenrivel.android.avatalk.mvvm.world.ui.subfragment.OtherWorldFragment
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.ui.feed.fragment.ProfileFragment
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ClipboardHelper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.abs

abstract class UserInfoFragment : AvatalkBaseFragment() {

    /**
     * Page positions used when the tab_select argument picks the starting page;
     * refreshChildFragment separately assumes the profile page at 0 and the moments page at 1.
     */
    var PROFILE_INDEX = 0
        private set
    val MOMENT_INDEX = 1
    /**
     * Collapse offset in pixels over which the title colors blend completely; any larger offset
     * keeps the end colors.
     */
    val TITLE_SCROLL_DISTANCE = 500f
    /**
     * Start and end colors for the title bar background and its icons, blended by the app bar
     * offset listener in initView.
     */
    var TITLE_BG_START_COLOR = ResourcesUtils.getColor(R.color.transparent)
    var TITLE_BG_END_COLOR = ResourcesUtils.getColor(R.color.white)
    var TITLE_CONTENT_START_COLOR = ResourcesUtils.getColor(R.color.white)
    var TITLE_CONTENT_END_COLOR = ResourcesUtils.getColor(R.color.color_202530)
    val mViewModel: UserInfoViewModel by viewModel()
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * observe the same edit state.
     */
    val mEditViewModel: UserInfoEditViewModel by sharedViewModel()
    val mMedalViewModel: MedalViewModel by viewModel()
    val binding by FragmentViewBinding(ActivityUserInfoLayoutBinding::class.java, this)
    /**
     * Scene read from the from_scene argument in initData and sent with homepage click events; it
     * becomes null when the argument is absent.
     */
    var mFromScene: String? = ""

    /**
     * 切换子页面时更新选中效果
     */
    private val onPageChangeCallback by lazy {
        // Built lazily once, so the same object registered in initViewPager is the one
        // unregistered in onDestroyView.
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.mineTabSwitch?.currentTab = position
            }
        }
    }

    override fun resourceId(): Int = R.layout.activity_user_info_layout

    override fun setStateViewModel() = null

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding.editVM = mEditViewModel
        binding.baseDetail.editVM = mEditViewModel

        // Tab选中时切换ViewPager页面
        binding.mineTabSwitch?.onTabSelectListListener = { position ->
            if (position == 1) {
                // Only the moments tab at position 1 is reported, tagged with whether the profile
                // is the viewer's own and with its uid.
                ThinkDataManager.getInstance().onEvent("homepage_moments_click_event", mapOf(
                    "is_me" to mViewModel.getIsMe(),
                    "user_id" to mViewModel.getUid()
                ))
            }
            binding.viewPager2.currentItem = position
        }
        // 适配系统状态栏高度
        binding.titleHolder?.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ImmersionBar.getStatusBarHeight(this@UserInfoFragment)
        )

        // 需要考虑上层 titleHolder 高度
        binding.tabHolder?.layoutParams = CollapsingToolbarLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ImmersionBar.getStatusBarHeight(this@UserInfoFragment) + DisplayUtils.dp2px(45f)
        )
        binding.smartRefreshLayout.setEnableLoadMore(false)

        // verticalOffset is zero or negative while the app bar collapses, so its absolute value is
        // the distance scrolled.
        binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            val verticalOffsetReal = abs(verticalOffset)
            val evaluator = ArgbEvaluator()
            // Clamps the scrolled distance into a 0 to 1 blend fraction; for example an offset of
            // -250 gives 250 / 500 = 0.5, halfway between start and end colors, while -800 clamps
            // to 1.
            val rate =
                if (verticalOffsetReal <= 0) {
                    0f
                } else if (verticalOffsetReal >= TITLE_SCROLL_DISTANCE) {
                    1f
                } else {
                    verticalOffsetReal / TITLE_SCROLL_DISTANCE
                }
            // ArgbEvaluator interpolates alpha, red, green and blue separately and returns a boxed
            // value, hence the cast back to Int.
            val bgColor = evaluator.evaluate(rate, TITLE_BG_START_COLOR, TITLE_BG_END_COLOR) as Int
            val contentColor =
                evaluator.evaluate(rate, TITLE_CONTENT_START_COLOR, TITLE_CONTENT_END_COLOR) as Int
            // The title bar and the status bar spacer get the same background so the two read as
            // one strip.
            binding.titleBar.setBackgroundColor(bgColor)
            binding.titleHolder.setBackgroundColor(bgColor)
            binding.iconBack.setTextColor(contentColor)
            binding.iconHandle.setTextColor(contentColor)
        }
    }

    override fun initEvent() {
        // The back icon finishes the whole host activity rather than popping this fragment.
        binding.iconBack?.clickWithTrigger {
            activity?.finish()
        }

        // Both the copy icon and the ID view itself copy the same displayed ID.
        binding.baseDetail?.IDCopy?.clickWithTrigger {
            idCopy()
        }

        binding.baseDetail?.smartID?.clickWithTrigger {
            idCopy()
        }

        // Joins the hall whose id the sign view passes in, labelled with the profile page as entry
        // source; nothing happens once the fragment has no activity.
        binding.baseDetail.headHallLiveSignLong.onHallLiveSignClick = {
            activity?.let { it1 ->
                HallJoinManager.instance.intoHall(it1, it, "用户个人主页")
            }
        }

    }

    override fun initData() {
        mFromScene = arguments?.getString("from_scene")
    }

    override fun initObserve() {
        super.initObserve()
        // Only the gallery adapter is refreshed here; the banner data itself changes through
        // setBgGallery on the shared edit view model.
        mEditViewModel.notifyBgBannerLiveData.observe(this) {
            binding.baseDetail.gallery?.adapter?.notifyDataSetChanged()
        }
        // Answers the getMembersHall request made in setUserInfo; the first returned hall id
        // overrides the in_hall_id set there, while a failure, a null list or an empty list leaves
        // that value.
        mViewModel.listModelGetMembersHall.observe(this) { listModel ->
            if (listModel.isSuccess) {
                val hallIds = listModel.response?.hid?:return@observe
                if (hallIds.isNotEmpty()) {
                    binding.baseDetail.headHallLiveSignLong.hallId = hallIds[0]
                }
            }
        }

        // Medal data may come from this fragment's medal view model or from the app-wide event
        // view model; whichever posts last sets the list.
        mMedalViewModel.getMedalUserInfoLiveData.observe(this) { listModel->
            if (listModel.isSuccess) {
                binding.baseDetail.medalEnterView.datalist = listModel.response
            }
        }
        WecoEventViewModel.getInstance().getMedalUserInfoLiveData.observe(this) { listModel->
            if (listModel.isSuccess) {
                binding.baseDetail.medalEnterView.datalist = listModel.response
            }
        }

    }

    /**
     * A null user leaves the header untouched; each non-null call also requests the user's member
     * halls, whose result reaches the observer set up in initObserve.
     */
    fun setUserInfo(userInfo: UserInfo?) {
        if (userInfo != null) {
            LogUtils.i("custom_header_upload", "头像图片不同，需刷新显示~")
            binding.baseDetail?.headerIcon?.setHeadImage(
                userInfo.originalHeadUrl,
                userInfo.isMan()
            )
            binding.baseDetail?.headerIcon?.setHeadFrame(userInfo.avatar_frame)
            GlideUtil.loadMiddleImage(context, userInfo.avatar_url, null, null, null, binding.baseDetail?.miniShow)

            mEditViewModel.mNickName.set(userInfo.nickname)
            LogUtils.d("country icon :" + userInfo.country?.icon)
            // The flag shows only for a non-blank icon URL; otherwise it is INVISIBLE, so it still
            // keeps its layout space.
            if (userInfo.country != null && userInfo.country?.icon?.isNotBlank() == true) {
                GlideUtil.loadSmallImage(
                    context,
                    userInfo.country?.icon,
                    null,
                    null,
                    null,
                    binding.baseDetail.countryIcon
                )
                binding.baseDetail.countryIcon.visibility = View.VISIBLE
            } else {
                binding.baseDetail.countryIcon.visibility = View.INVISIBLE
            }

            // 性别
            // 年龄
            binding.baseDetail.ganderAge.setAge(userInfo.age)
            binding.baseDetail.ganderAge.setGander(userInfo.isMan())
            // weCoID
            binding.baseDetail.smartID.setSmartID(userInfo.smart_id, userInfo.uid)
            // uid
            binding.baseDetail.followInfo.uid = userInfo.uid
            binding.baseDetail.followInfo.fansNum = userInfo.fans_count
            binding.baseDetail.followInfo.followNum = userInfo.follow_count

            // VIP info is always the viewer's own, passed alongside whether the shown uid belongs
            // to the viewer.
            val vipInfo = UserInfoManager.getInstance().getMySelfVipInfo()
            binding.baseDetail.userTagsVIew.bindDataToViewLength5(
                userInfo,
                vipInfo,
                UserInfoManager.getInstance().isMySelf(userInfo.uid),
                "个人页面"
            )
            userInfo.setNickNameColor(binding.baseDetail.name)

            //当前所属直播间
            binding.baseDetail.headHallLiveSignLong.hallId = userInfo.in_hall_id
            mViewModel.getMembersHall(userInfo.uid)
        }
    }

    fun idCopy() {
        // Copies the ID as the smartID view displays it, which setUserInfo fills from smart_id and
        // uid.
        val content = binding.baseDetail.smartID.showId
        ClipboardHelper.copyContent(content)
        ToastUtil.showSnackLongMessage(
            binding.root,
            ResourcesUtils.getString(R.string.copy_tips)
        )
    }

    /**
     * 初始化ViewPage
     */
    fun initViewPager() {
        binding.viewPager2.apply {
            // A limit of 2 keeps the neighbouring page alive after it is first created, so
            // switching tabs does not rebuild it.
            offscreenPageLimit = 2
            // The adapter, orientation and page callback are set only while an activity is
            // attached.
            activity?.let {
                adapter = MineTabAdapter(
                    this@UserInfoFragment,
                    getFragmentList().toMutableList()
                )
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                registerOnPageChangeCallback(onPageChangeCallback)
            }
        }

        // 跳转到指定子页面
        val tabSelect = arguments?.getString("tab_select") ?: "profile"
        // A missing argument counts as profile; any other unknown value leaves the pager on its
        // default page.
        when (tabSelect) {
            "profile" -> {
                binding.viewPager2.setCurrentItem(PROFILE_INDEX, true)
            }

            "moment" -> {
                binding.viewPager2.setCurrentItem(MOMENT_INDEX, true)
            }
        }
    }

    /**
     * 刷新子页面
     */
    fun refreshChildFragment(isSelf: Boolean) {
        // Only the visible page reloads; the casts expect ProfileFragment first and, second,
        // MyselfWorldFragment for the viewer's own profile or OtherWorldFragment otherwise.
        val adapter = binding.viewPager2.adapter as MineTabAdapter
        val fragments = adapter.fragments
        // 依据选中的子页面 加载数据
        when (binding.viewPager2.currentItem) {
            0 -> {
                (fragments[0] as ProfileFragment).initData()
            }

            1 -> {
                if (isSelf) {
                    (fragments[1] as MyselfWorldFragment).lazyLoadData()
                } else {
                    (fragments[1] as OtherWorldFragment).lazyLoadData()
                }
            }
        }
    }

    /**
     * 更新朋友圈数量
     */
    fun updateMomentCount(count: Int) {
        binding.mineTabSwitch.updateMomentCount(count)
    }

    /**
     * 加载个人封面図
     */
    fun setBgGallery(gallery: MutableList<BgBannerModel>?) {
        mEditViewModel.updateBannerData(gallery)
    }

    fun onPageEvent(isTag: Boolean, isMe: Boolean) {
        ThinkDataManager.getInstance().onEvent("homepage_click_event", mapOf(
            "is_me" to isMe,
            "source" to mFromScene,
            "if_tags" to isTag
        ))
    }

    override fun onDestroyView() {
        // 清除ViewPage数据
        val adapter = binding.viewPager2.adapter as MineTabAdapter
        // Child fragment references are dropped and the adapter detached before super, so the
        // pager no longer points at them once the view is gone.
        adapter.fragments.clear()
        binding.viewPager2.adapter = null
        binding.viewPager2.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroyView()
    }

    /**
     * 初始化子页面
     */
    abstract fun getFragmentList(): List<Fragment>
}
