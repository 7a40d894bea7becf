/*
 * Shows a group's notice read-only, with the owner's avatar and name and the notice's last edit
 * time. The GroupInfo arrives serialized in the fragment arguments under KEY_CHAT_INFO. initView
 * sets up the status bar and title, initEvent makes the back arrow navigate up, and initData fills
 * every view from that one GroupInfo.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.FragmentEditGroupNoticeDetailBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.im.uikit.model.GroupInfo
import java.text.SimpleDateFormat
import java.util.Locale

class GroupNoticeDetailFragment : AvatalkBaseFragment() {

    private val binding: FragmentEditGroupNoticeDetailBinding by FragmentViewBinding(
        FragmentEditGroupNoticeDetailBinding::class.java,
        this
    )

    private var mChatInfo: GroupInfo? = null

    companion object {
        const val INTENT_KEY = "data"
        const val KEY_CHAT_INFO = "chatInfo"
    }

    override fun resourceId(): Int {
        return R.layout.fragment_edit_group_notice_detail
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(binding.header.titleBar).init()
        binding.header.headerTitle.text = ResourcesUtils.getString(R.string.group_notice)
    }

    override fun initEvent() {
        binding.header.headerLeft.clickWithTrigger {
            nav()?.runCatchingNavigateUp()
        }
    }

    override fun initData() {
        // A missing argument leaves mChatInfo null, and the safe calls below then skip the date
        // and owner steps.
        mChatInfo = arguments?.getSerializable(KEY_CHAT_INFO) as GroupInfo?


        binding.noticeContent.text =
            if (mChatInfo?.notice?.isBlank() == true) ResourcesUtils.getStr(R.string.group_notice_empty_tips) else mChatInfo?.notice

        //最后编辑时间
        mChatInfo?.lastInfoTime?.takeIf { it > 0 }?.let {
            // lastInfoTime is in seconds; zero or negative values leave the date view untouched,
            // and 1,700,000,000 becomes 1,700,000,000,000 ms before formatting.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
            runCatching {
                // runCatching drops any formatting failure so the screen still opens, just without
                // a date.
                binding.date.text = dateFormat.format(it.times(1000L))
            }
        }

        // Only the first member flagged as owner is shown; if none is, avatar and name keep their
        // layout defaults.
        mChatInfo?.memberDetails?.firstOrNull { it?.isOwner() == true }?.let {
            binding.avatar.setHeadImage(it.iconUrl, false)
            // An empty or null nickname falls back to the member's name card.
            binding.name.text = if (it.nickName.isNullOrEmpty()) it.nameCard else it.nickName
        }
    }

    override fun lazyLoadData() {

    }

    override fun setStateViewModel(): Nothing? = null

}
