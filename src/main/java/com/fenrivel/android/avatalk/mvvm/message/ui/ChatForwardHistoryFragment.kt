/*
 * Shows, as a list, the inner messages of one merged-forward chat message. lazyLoadData reads a
 * MessageInfo from the arguments, sets the header title from its merger element and downloads the
 * inner messages into the adapter, which initView has already attached to the list. Tapping a
 * nested merged message (type 129) opens this same destination with that message, so nested
 * history can be opened level by level. The header back button and system back both navigate up.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.FragmentChatForwardHistoryBinding
import com.fenrivel.android.avatalk.ext.navigateRunCatching
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.im.helper.ChatMessageLayoutHelper
import com.fenrivel.android.avatalk.mvvm.message.ui.adapter.ChatForwardHistoryAdapter
import com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.fenrivel.android.im.uikit.component.CustomLinearLayoutManager
import com.fenrivel.android.im.uikit.component.message.MessageLayout
import com.fenrivel.android.im.uikit.component.message.holder.MessageTextHolder
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.koin.androidx.viewmodel.ext.android.viewModel

open class ChatForwardHistoryFragment : AvatalkBaseFragment() {

    /**
     * Used here only to resolve share-card routes in onLinkCardClick.
     */
    protected val mCommonSharedViewModel by viewModel<CommonSharedViewModel>()
    private val binding by FragmentViewBinding(FragmentChatForwardHistoryBinding::class.java, this)
    /**
     * One lazy instance is shared by initView, the click listener and the download callback, so
     * all three work on the same adapter.
     */
    private val mAdapter by lazy { ChatForwardHistoryAdapter() }
    /**
     * Set in lazyLoadData from the arguments. It stays null when no message was passed, and then
     * nothing is loaded.
     */
    var messageInfo: MessageInfo? = null

    override fun resourceId() = R.layout.fragment_chat_forward_history

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true)
            .titleBar(binding.header.titleBar).init()

        binding.chatlist.let {
            // 设置消息列表样式
            ChatMessageLayoutHelper.INSTANCE.customMessageLayout(it.context, it)

            // 自定义布局管理器
            it.layoutManager = CustomLinearLayoutManager(it.context)
            it.adapter = mAdapter
        }

    }

    override fun initEvent() {
        binding.header.headerLeft.clickWithTrigger {
            nav()?.runCatchingNavigateUp()
        }
        // The empty overrides give long clicks, avatar, medal, fans-tag and rank clicks no effect
        // on this screen.
        mAdapter.setMOnItemLongClickListener(object : MessageLayout.OnItemLongClickListener {
            override fun onMessageLongClick(view: View?, position: Int, messageInfo: MessageInfo?) {
            }

            override fun onMessageItemClick(view: View, position: Int, messageInfo: MessageInfo?) {
                // 129: 合并转发消息
                if (messageInfo?.msgType == 129) {
                    val bundle = Bundle()
                    bundle.putSerializable(INTENT_MESSAGEINFO, messageInfo)
                    // Opens this same fragment through a self action and passes the nested message
                    // under the key that lazyLoadData reads back.
                    nav()?.navigateRunCatching(R.id.action_char_forward_history_fragment_self, bundle)
                }
            }

            override fun onPhotoClick(previewImgPath: String, isOriginImg: Boolean) {
                FullScreenPhotoActivity.start(context, previewImgPath, isOriginImg)
            }

            override fun onUserIconClick(view: View?, position: Int, messageInfo: MessageInfo?) {
            }

            override fun activeClickEvent(uid: String?) {}
            override fun charmClickEvent(uid: String?) {}
            override fun wealthClickEvent(uid: String?) {}
            override fun onMedalIconClick(uid: String?) {}
            override fun onFansTagClick() {}
            // Opens the noble subscription page and passes a fixed source label.
            override fun onNobleIconClick() = AppJumpHelper.subscribeNoble(
                requireActivity(), "语聊房弹窗"
            ) // 跳转开通页面
            // With a share token, the route is resolved through the shared view model. Otherwise a
            // cached banner for the URL is tried first. The URL opens in a web view only when no
            // banner is cached for it.
            override fun onLinkCardClick(shareToken: String?, shareUrl: String?) {
                if (shareToken != null) {
                    mCommonSharedViewModel.getShareRoute(shareToken, requestData = shareUrl)
                } else {
                    val banner = MessageTextHolder.getBannerByUrlCached(shareUrl)
                    if (banner != null) {
                        AppJumpHelper.jumpAction(activity, banner)
                    } else {
                        WebViewActivity.startUrl(context, "", shareUrl, "")
                    }
                }
            }

            // Always returns true and performs no action.
            override fun onInviteChatroomClick(
                view: View?,
                position: Int,
                messageInfo: MessageInfo?
            ) = true
        })

        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true/*enabled by default*/) {
            override fun handleOnBackPressed() {
                nav()?.runCatchingNavigateUp()
            }
        })
    }
    override fun setStateViewModel() = null

    /**
     * A missing key defaults to true, so the header shows unless a caller passes false. With no
     * arguments bundle at all, the header is hidden.
     */
    override fun initData() {
        // 仅在参数要求时显示标题栏
        binding.header.root.isVisible =
            arguments?.getBoolean(SHOW_TITLE_KEY, true) ?: false
    }

    override fun lazyLoadData() {
        // An absent key leaves messageInfo null, and the block below is skipped. A value of
        // another type would make the cast throw.
        messageInfo = arguments?.getSerializable(INTENT_MESSAGEINFO) as MessageInfo?

        messageInfo?.let {
            // If the message has no TIM message or no merger element, the title gets null text and
            // no download starts.
            val mergerElem = it.timMessage?.mergerElem
            binding.header.headerTitle.text = mergerElem?.title

            mergerElem?.downloadMergerMessage(object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(v2TIMMessages: List<V2TIMMessage>) {
                    // Passes the downloaded inner messages to the adapter for display.
                    mAdapter.setDataForward(v2TIMMessages)
                }

                override fun onError(code: Int, desc: String) {
                    // Shows the SDK's error description in a snackbar.
                    ToastUtil.showSnackShortMessage(view, desc)
                }
            })
        }
    }

    /**
     * Argument keys: INTENT_MESSAGEINFO carries the serializable MessageInfo, and SHOW_TITLE_KEY
     * carries the header visibility flag.
     */
    companion object {
        const val INTENT_MESSAGEINFO = "message_info"
        const val SHOW_TITLE_KEY = "show_title_key"
    }
}
