package com.fenrivel.android.avatalk.mvvm.world.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.ext.logi
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.databinding.FragmentNewworldBinding
import com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity
import com.fenrivel.android.avatalk.mvvm.album.model.UploadProgressEvent
import com.fenrivel.android.avatalk.mvvm.album.model.UploadState
import com.fenrivel.android.avatalk.mvvm.dao.model.MyBagCate
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.topic.ui.TopicActivity
import com.fenrivel.android.avatalk.mvvm.world.WorldEventHelper
import com.fenrivel.android.avatalk.mvvm.world.ui.dialog.WorldPostDialog
import com.fenrivel.android.avatalk.mvvm.world.ui.subfragment.TabSubWorldFragment
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.LongImageTextViewModel
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.WorldViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.OssUploadPhotoManager
import com.fenrivel.android.avatalk.view.world.WorldPublishProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewWorldFragment : AvatalkBaseFragment() {

    private val binding: FragmentNewworldBinding by FragmentViewBinding(FragmentNewworldBinding::class.java, this)
    private val mScopeViewModel: WorldViewModel by sharedViewModel()

    private val mLongImageTextViewModel:LongImageTextViewModel by viewModel()



    var onRefreshListener: ((delay: Boolean) -> Unit)? = null
        set(value) {
            field = value
            initFragment()
        }

    var womanTabSubWorldFragment: TabSubWorldFragment? = null
    var squareTabSubWorldFragment: TabSubWorldFragment? = null



    override fun setStateViewModel(): WorldViewModel {
        return mScopeViewModel
    }

    var mAdapter: NewWorldAdapter? = null

    companion object {
        fun newInstance(): NewWorldFragment {
            val args = Bundle()
            val fragment = NewWorldFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun resourceId(): Int = R.layout.fragment_newworld

    override fun lazyLoadData() {

    }

    override fun initView() {
        // *沉浸式状态栏
        ImmersionBar.with(this).titleBarMarginTop(binding.titleBar).init()
        mAdapter = NewWorldAdapter(this)

        binding.rootView.setBackgroundResource(R.mipmap.world_bg_square)
        binding.vpFragment.adapter = mAdapter
        binding.vpFragment.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mScopeViewModel.show_type = "square"  // 默认value值
        if(binding.vpFragment.childCount > 0) {
            if (mScopeViewModel.show_type == "square") {
                val userInfo = UserInfoManager.getInstance()?.userInfo
                val isMan = userInfo?.isMan()
                val position = if (isMan == true) 0 else 1
                binding.vpFragment.setCurrentItem(position, false)

            } else if (mScopeViewModel.show_type == "woman") {
                binding.vpFragment.setCurrentItem(0, false)
            }
        }


        if (!EventBus.getDefault().isRegistered(this@NewWorldFragment)) {
            EventBus.getDefault().register(this@NewWorldFragment)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        initView()
    }

    fun initFragment() {
        if (squareTabSubWorldFragment?.onRefreshListener == null && onRefreshListener != null) {
            squareTabSubWorldFragment?.onRefreshListener = { delay ->
                onRefreshListener?.invoke(delay)
            }
        }

        if (squareTabSubWorldFragment?.onMeetGuideGoneListener == null && onRefreshListener != null) {
            squareTabSubWorldFragment?.onMeetGuideGoneListener = {
                binding.feedGuide.showGuide()
            }
        }
        if (womanTabSubWorldFragment?.onRefreshListener == null && onRefreshListener != null) {
            womanTabSubWorldFragment?.onRefreshListener = {delay->
                onRefreshListener?.invoke(delay)
            }
        }
        if (womanTabSubWorldFragment?.onMeetGuideGoneListener == null && onRefreshListener != null) {
            womanTabSubWorldFragment?.onMeetGuideGoneListener = {
                binding.feedGuide.showGuide()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isCurrentTab(R.id.tab2)) {
            return
        }
        if (!isAdded || context == null) {
            return
        }

        upWorldUnread(WecoEventViewModel.getInstance().worldRedDotLiveData.value)
        WecoEventViewModel.getInstance().worldRedDotLiveData.observe(this, Observer {
            upWorldUnread(it)
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            mScopeViewModel.tabSwitchLoadData.postValue(true)
        }
    }

    fun requestData(){
        refreshCurrentFragment()
    }

    override fun initEvent() {

        binding.worldTabView.onGirlClickListener = {
            ThinkDataManager.getInstance().onEvent("world_click_ladies_event")
            binding.vpFragment.setCurrentItem(0, true) // Activate first tab
        }

        // *circle选项卡添加点击事件
        binding.worldTabView.onSquareClickListener = {
            binding.vpFragment.setCurrentItem(1, true) // Activate tab circle
        }

        binding.vpFragment.registerOnPageChangeCallback(pagerCallBack)
        //点击编辑世界信息
        binding.ivFeedEdit.clickWithTrigger {
            binding.feedGuide.setViewGone()
            if (!UserInfoManager.getInstance().isLogin) {
                UserInfoManager.getInstance().gotoHomeLogin(activity)
            } else {
                onEvent("world_new_feed_click_even")
                val eventValue = if(mAdapter?.itemCount == 1) {
                    "square"
                } else {
                    "woman"
                }
                WorldEventHelper.otherPageClickPublishEvent(eventValue)

                mLongImageTextViewModel.getRoleInfo()
                showProgressDialog()
            }

        }
        //点击搜索
        binding.tvSearch.clickWithTrigger {
            ThinkDataManager.getInstance().onEvent("world_click_search_event")
            TopicActivity.navToSearchTopicPage(activity)
        }
        //点击通知
        binding.tvNewMessage.clickWithTrigger {
            StatisticsUtil.onEvent("world_notifications_click_event")
            if (UserInfoManager.getInstance().isLogin) {
                val eventValue = if(mAdapter?.itemCount == 1) {
                    "square"
                } else {
                    when(binding.vpFragment.currentItem){
                        0 -> {
                            "ladies"
                        }
                        1 -> {
                            "square"
                        }
                        else -> "其他"
                    }
                }


                FeedMessageListActivity.start(context, eventValue, "notifications")
            } else {
                UserInfoManager.getInstance().gotoHomeLogin(context)
            }
        }

        //一些手动操作逻辑
        binding.worldPublishProgressContainer.onResendClickListener = {
            OssUploadPhotoManager.instance.wordsPageRetryFeedBy(it)
        }
        binding.worldPublishProgressContainer.onCloseClickListener = {
            OssUploadPhotoManager.instance.wordsPageDeleteFeedBy(it)
        }
        binding.worldPublishProgressContainer.onSuccessListener = {
            binding.vpFragment.post {
                requestFragmentLayout()
            }
        }
    }

    /**
     * 展示长图文发布选择弹框
     */
    private fun showLongImageTextPostDialog(){

        val eventValue = if(mAdapter?.itemCount == 1) {
            "square"
        } else {
            arrayListOf("ladies","square")[binding.vpFragment.currentItem]
        }
        WorldEventHelper.worldFeedWindowPopEvent(eventValue)


        val worldPostDialog = WorldPostDialog()
        worldPostDialog.onMomentCallback = {
            WorldEventHelper.worldFeedWindowClickEvent("Moment",eventValue)
            jumpToNormalPost()
        }
        worldPostDialog.onWriteCallback = {
            WorldEventHelper.worldFeedWindowClickEvent("Write",eventValue)
            LongTextImageEditActivity.start(context,eventValue, WorldEventHelper.EventParams("新建文章",eventValue))
        }
        worldPostDialog.onDraftCallback = {
            WorldEventHelper.worldFeedWindowClickEvent("Draft",eventValue)
            PostDraftActivity.start(context,WorldEventHelper.EventParams(eventValue))
        }
        worldPostDialog.showNow(childFragmentManager,"WorldPostDialog")
    }

    fun jumpToNormalPost(){

        val eventValue = if(mAdapter?.itemCount == 1) {
            "square"
        } else {
            "woman"
        }
        AlbumHomeActivity.navToAlbumHomePage(activity,eventValue)
    }

    private val pagerCallBack = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            when(position){
                0 -> {
                    if(UserInfoManager.getInstance()?.isLogin == false || (UserInfoManager.getInstance()?.userInfo?.isMan() == true)) {
                        binding.rootView.setBackgroundResource(R.mipmap.world_bg_square)
                        mScopeViewModel.show_type = "square"
                    } else {
                        binding.rootView.setBackgroundResource(R.mipmap.world_bg_girl)
                        mScopeViewModel.show_type = "woman"
                    }
                }
                1 -> {
                    binding.rootView.setBackgroundResource(R.mipmap.world_bg_square)
                    mScopeViewModel.show_type = "square"
                }
            }
            // tab选择联动
            binding.worldTabView.setSelectPosition(position)
        }
    }

    override fun initData() {
        MainScope().launch(Dispatchers.Main) {
            binding.worldPublishProgressContainer.removeAllProgress()
            //未发布的进度条显示
            val unpublishedList =
                OssUploadPhotoManager.instance.wordsPageGetUnpublishedList(UserInfoManager.getInstance().intUid)
                    ?: return@launch
            unpublishedList.forEach {
                context?.run {
                    if (!it.fid.isNullOrEmpty()) {
                        val imageSelectAndUploadState =
                            OssUploadPhotoManager.instance.getImageByFid(it.fid)
                        val newProgress = newWorldPublishProgress(this, it.fid)
                        newProgress.firstImagePath = imageSelectAndUploadState?.path ?: ""
                        newProgress.tips = ResourcesUtils.getString(R.string.unfinished_release)
                        newProgress.content = it.content ?: ""
                        newProgress.visibility = View.VISIBLE
                        newProgress.state = 2
                        binding.worldPublishProgressContainer.addWorldPublishProgress(newProgress)
                    }
                }
            }
        }
    }

    private fun newWorldPublishProgress(context: Context, fid: String?) : WorldPublishProgress {
        val worldPublishProgress = WorldPublishProgress(context)
        worldPublishProgress.fid = fid ?: ""
        worldPublishProgress.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        worldPublishProgress.visibility = View.GONE
        return worldPublishProgress
    }

    override fun initObserve() {
        mScopeViewModel.listModeUpdateSexLogic.observe(this, androidx.lifecycle.Observer {
            binding.worldTabView.updateSexLogic()
            mAdapter?.notifyDataSetChanged()
        })
        mScopeViewModel.listModeMyinfoUpdate.observe(this, androidx.lifecycle.Observer {
            binding.worldTabView.updateSexLogic()
            mAdapter?.notifyDataSetChanged()
        })

        mLongImageTextViewModel.getRoleInfoLiveData.observe(this,{
            dismissProgressDialog()
            if(it.isSuccess){
                it.response?.run {
                    if(this.canPostLongImageText()){
                        showLongImageTextPostDialog()
                    } else {
                        jumpToNormalPost()
                    }
                }?:run {
                    jumpToNormalPost()
                }
            }
        })
    }

    //world小红点
    private fun upWorldUnread(myBagCate: MyBagCate?) {
        if (myBagCate != null) {
            if (SPUtils.getInstance().getLong(SPUtils.formatGuideKey(
                    myBagCate.scene, UserInfoManager.getInstance().uid)) != myBagCate.version) {
                showUnreadDot(myBagCate.count)
            } else {
                hideUnreadDot()
            }
        } else {
            hideUnreadDot()
        }
    }

    /**
     * 显示未读条数
     */
    fun showUnreadDot(unreadNum: Int) {
        if (unreadNum >= 100) {
            binding.ivUnreadDot.setText("...")
        } else {
            binding.ivUnreadDot.setText(unreadNum.toString() + "")
        }
        binding.ivUnreadDot.visibility = View.VISIBLE
    }

    /**
     * 隐藏红点
     */
    fun hideUnreadDot() {
        binding.ivUnreadDot.visibility = View.GONE
    }

    inner class NewWorldAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            return if (UserInfoManager.getInstance()?.isLogin != false) {
                if(UserInfoManager.getInstance()?.userInfo?.isMan() == true) {
                    1
                } else {
                    2
                }
            } else {
                1
            }

        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    if(UserInfoManager.getInstance()?.isLogin == false || UserInfoManager.getInstance()?.userInfo?.isMan() == true) {
                        squareTabSubWorldFragment = TabSubWorldFragment.newInstance("square")
                        initFragment()
                        squareTabSubWorldFragment ?: TabSubWorldFragment.newInstance("square")
                    } else {
                        womanTabSubWorldFragment = TabSubWorldFragment.newInstance("woman")
                        initFragment()
                        womanTabSubWorldFragment ?: TabSubWorldFragment.newInstance("woman")
                    }
                }
                1 -> {
                    squareTabSubWorldFragment = TabSubWorldFragment.newInstance("square")
                    initFragment()
                    squareTabSubWorldFragment ?: TabSubWorldFragment.newInstance("square")
                }
                else -> {
                    squareTabSubWorldFragment = TabSubWorldFragment.newInstance("square")
                    initFragment()
                    womanTabSubWorldFragment ?: TabSubWorldFragment.newInstance("square")

                }
            }
        }

    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /** 刷新当前fragment列表 */
    private fun refreshCurrentFragment() {
        if (lifecycle.currentState === Lifecycle.State.DESTROYED) return

        val fragment: TabSubWorldFragment? = if (mAdapter?.itemCount == 2 && binding.vpFragment.currentItem == 0) {
            logd("刷新女士专区","WorldFragment")
            womanTabSubWorldFragment
        } else if (mAdapter?.itemCount == 2 && binding.vpFragment.currentItem == 1) {
            logd("刷新广场","WorldFragment")
            squareTabSubWorldFragment
        } else {
            logd("刷新广场","WorldFragment")
            squareTabSubWorldFragment
        }

        if (fragment != null && !fragment.isDetached) {
            fragment.requestRefresh(loadCache = false)
        }
    }
    private fun requestFragmentLayout() {
        if (lifecycle.currentState === Lifecycle.State.DESTROYED) return

        val fragment: TabSubWorldFragment? = if (mAdapter?.itemCount == 2 && binding.vpFragment.currentItem == 0) {
            logd("刷新女士专区布局","WorldFragment")
            womanTabSubWorldFragment
        } else if (mAdapter?.itemCount == 2 && binding.vpFragment.currentItem == 1) {
            logd("刷新广场布局","WorldFragment")

            squareTabSubWorldFragment
        } else {
            logd("刷新广场布局","WorldFragment")
            squareTabSubWorldFragment
        }

        if (fragment != null && fragment.isAdded && fragment.isVisible && !fragment.isDetached) {
            fragment.requestFragmentLayout()
        }
    }

    private var mUploadProgressInfo: UploadProgressEvent? = null
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadPregressEvent(uploadSuccessEvent: UploadProgressEvent?) {
        if (lifecycle.currentState === Lifecycle.State.DESTROYED) return
        uploadSuccessEvent?.let {
            val fid = uploadSuccessEvent.fid
            val state = uploadSuccessEvent.uploadState
            context?.run {
                if (binding.worldPublishProgressContainer.getWorldPublishProgressByFid(fid) == null) {
                    binding.worldPublishProgressContainer.addWorldPublishProgress(
                            newWorldPublishProgress(this, fid))
                }
            }

            when (state) {
                UploadState.NORMAL -> {
                    mUploadProgressInfo = uploadSuccessEvent
                    binding.worldPublishProgressContainer
                            .getWorldPublishProgressByFid(fid)?.let {
                                it.visibility = View.VISIBLE
                                it.progress = 0
                                it.tips = ResourcesUtils.getString(R.string.publishing)
                                it.content = mUploadProgressInfo?.feedContent?:mUploadProgressInfo?.wordTextBgUrl?:""
                                it.state = 0
                            }

                    logi("progress_log 准备上传：【" + mUploadProgressInfo?.getUploadCount() +
                            "】个文件" + " fid:" + fid)
                    logi("progress_log 第一张图片地址：【" +
                            mUploadProgressInfo?.firstImagePath + "】fid:" + fid)
                }
                UploadState.UPLOADING -> {
                    val index = uploadSuccessEvent.uploadSuccessIndex
                    mUploadProgressInfo?.updateUploadPregress()
                    binding.worldPublishProgressContainer
                            .getWorldPublishProgressByFid(fid)?.let {
                                it.progress = mUploadProgressInfo?.getProgress()?: 0
                                it.firstImagePath = mUploadProgressInfo?.firstImagePath ?: ""
                                it.state = 0
                            }
                    logi("progress_log 上传进度：" +
                            mUploadProgressInfo?.getProgress() + " % fid:" + fid)
                }
                UploadState.UPLOAD_SUCCESS -> {
                    logi("progress_log 上传成功！fid:$fid")
                    binding.worldPublishProgressContainer
                            .getWorldPublishProgressByFid(fid)?.let {
                                it.progress = 100
                                it.tips = ResourcesUtils.getString(R.string.finish)
                                it.state = 1
                            }

                    requestData()
                }
                UploadState.UPLOAD_FAILURE -> {
                    logi("progress_log 上传失败！fid:$fid")
                    binding.worldPublishProgressContainer
                            .getWorldPublishProgressByFid(fid)?.let {
                                it.progress = 0
                                it.tips = (uploadSuccessEvent.getUploadErrorInfo())
                                        ?: ResourcesUtils.getString(R.string.unfinished_release)
                                it.state = 2
                            }
                }

                UploadState.TEXT_FEED_SUCCESS -> {
                    logi("progress_log 文本上传成功！fid:$fid")
                    binding.worldPublishProgressContainer
                            .getWorldPublishProgressByFid(fid)?.let {
                                it.visibility = View.VISIBLE
                                it.progress = 100
                                it.state = 1
                                it.content = uploadSuccessEvent.feedContent?:uploadSuccessEvent.wordTextBgUrl?:""
                                it.firstImagePath = uploadSuccessEvent.wordTextBgUrl ?: ""
                                it.tips = ResourcesUtils.getString(R.string.finish)
                            }
                    requestData()
                }
                UploadState.TEXT_FEED_FAILURE -> {
                    logi("progress_log 文本上传失败！fid:$fid")
                    binding.worldPublishProgressContainer
                            .getWorldPublishProgressByFid(fid)?.let {
                                it.visibility = View.VISIBLE
                                it.progress = 0
                                it.tips = ResourcesUtils.getString(R.string.unfinished_release)
                                it.content = uploadSuccessEvent.feedContent?:uploadSuccessEvent.wordTextBgUrl?:""
                                it.firstImagePath = uploadSuccessEvent.wordTextBgUrl ?: ""
                                it.state = 2
                            }
                }
                else -> {}
            }
            mUploadProgressInfo?.uploadState = state
        }
    }

}
