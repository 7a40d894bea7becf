package com.fenrivel.android.share_library.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.common.share.ShareFactory
import com.fenrivel.android.common.share.ShareUtils
import com.fenrivel.android.common.utils.ClipboardHelper
import com.fenrivel.android.game_common.R
import com.fenrivel.android.game_common.databinding.ItemInviteShareDialogBinding
import com.fenrivel.android.game_common.databinding.LayoutDialogGameShareBinding
import com.fenrivel.android.im.uikit.model.ConversationInfo
import com.fenrivel.android.model_library.model.share.ShareModel
import com.fenrivel.android.model_library.model.share.SharePlatform
import com.fenrivel.android.share_library.manager.ShareGlobalManager
import com.fenrivel.android.share_library.model.ShareItemModel
import com.fenrivel.android.share_library.viewmodel.CommonSharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Share sheet of the game pages: the channels the server allows (shareModel.shareScope, each key
 * as ShareItemModel.buildShareItemModel knows it) and the recent conversations, to which the
 * share goes as a link message.
 */
class GameShareDialog : DialogFragment() {

    /**
     * GameShareDialog.Build(shareModel).show(fragmentManager, tag)
     */
    class Build(private val shareModel: ShareModel) {
        fun show(fragmentManager: FragmentManager, tag: String?) {
            GameShareDialog().apply {
                arguments = Bundle().apply { putParcelable(KEY_SHARE_MODEL, shareModel) }
            }.show(fragmentManager, tag)
        }
    }

    companion object {
        private const val KEY_SHARE_MODEL = "share_model"
        private val DEFAULT_SCOPE = listOf("whatsapp", "facebook", "twitter", "copylink", "more")
    }

    private var binding: LayoutDialogGameShareBinding? = null
    private val sharedViewModel by viewModel<CommonSharedViewModel>()
    private val channelAdapter by lazy { InviteShareItemAdapter() }
    private val userAdapter by lazy { UserAdapter() }

    private val shareModel: ShareModel by lazy {
        arguments?.let { BundleCompat.getParcelable(it, KEY_SHARE_MODEL, ShareModel::class.java) } ?: ShareModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LayoutDialogGameShareBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.closeIv.clickWithTrigger { dismiss() }

        val scope = shareModel.shareScope?.takeIf { it.isNotEmpty() } ?: DEFAULT_SCOPE
        binding.shareChannelList.layoutManager = FlowLayoutManager(DisplayUtils.dp2px(12f))
        binding.shareChannelList.adapter = channelAdapter
        channelAdapter.setList(scope.mapNotNull { ShareItemModel.buildShareItemModel(it) })
        channelAdapter.onItemClick = { onChannelClick(it) }

        binding.userList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.userList.adapter = userAdapter
        binding.userList.isVisible = false
        userAdapter.setOnItemClickListener { _, _, position -> shareToConversation(userAdapter.data[position]) }
        sharedViewModel.conversationList.observe(viewLifecycleOwner) {
            val list = it.response.orEmpty()
            userAdapter.setList(list)
            binding.userList.isVisible = list.isNotEmpty()
        }
        sharedViewModel.loadConversationList(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun shareText(): String =
        listOfNotNull(shareModel.shareText, shareModel.linkUrl).filter { it.isNotBlank() }.joinToString("\n")

    private fun onChannelClick(item: ShareItemModel) {
        val context = context ?: return
        when (item.type) {
            "facebook" -> ShareFactory.share(context, shareModel.copy(platform = SharePlatform.FACEBOOK))
            "twitter" -> ShareFactory.share(context, shareModel.copy(platform = SharePlatform.TWITTER))
            "whatsapp" -> ShareFactory.share(context, shareModel.copy(platform = SharePlatform.WHATSAPP))
            "snapchat" -> ShareFactory.share(context, shareModel.copy(platform = SharePlatform.SNAPCHAT))
            "copylink" -> {
                ClipboardHelper.copyContent(shareModel.linkUrl ?: shareText())
                ToastUtil.showToast(ResourcesUtils.getStr(R.string.copy_tips))
            }
            "sms" -> startActivity(
                Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", shareText())
            )
            "saveAndShare" -> ShareUtils.shareImage(context, shareModel.bitmap)
            "contact" -> {
                sharedViewModel.loadConversationList(0)
                return
            }
            else -> ShareUtils.shareText(context, shareText())
        }
        dismiss()
    }

    private fun shareToConversation(conversation: ConversationInfo) {
        val receiver = conversation.id ?: return
        val message = ShareGlobalManager.buildLinkMessage(
            shareModel.shareTitle, shareModel.shareText, shareModel.image, shareModel.linkUrl
        )
        ShareGlobalManager.sendInviteMessage(receiver, conversation.isGroup, message) {
            ToastUtil.showToast(
                ResourcesUtils.getStr(if (it.isSuccess) R.string.share_success else R.string.share_failed)
            )
        }
        dismiss()
    }

    /** Recent conversations: avatar and title in the channel item's layout. */
    private class UserAdapter :
        BaseQuickAdapter<ConversationInfo, BaseViewHolder>(R.layout.item_invite_share_dialog) {
        override fun convert(holder: BaseViewHolder, item: ConversationInfo) {
            ItemInviteShareDialogBinding.bind(holder.itemView).apply {
                shareChannelName.text = item.title
                GlideUtil.loadSmallImage(
                    context, item.iconUrlList.firstOrNull()?.toString(), imageView = shareChannelIcon
                )
            }
        }
    }
}
