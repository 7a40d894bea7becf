/*
 * Hosts the chat screens in one navigation graph and picks the start destination from the launch
 * intent. The companion launchers build intents that carry either a serialized ChatInfo under
 * "chatInfo" or, for sharing, a jump type plus string extras. initView reads those extras back,
 * inflates navigation_chat, sets the start destination and passes a bundle as the start arguments.
 * The share flow also hands a success callback through a static field on
 * ShareContactSelectedFragment, which onDestroy clears. needToHideInput ties input hiding to which
 * destination is current.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.mvvm.share.ui.ShareContactSelectedFragment
import com.fenrivel.android.im.uikit.model.ChatInfo
import com.fenrivel.android.im.uikit.util.ChatUtil

class ChatMainActivity : AvatalkBaseActivity<Nothing>() {

    companion object {
        /**
         * 普通聊天界面跳转
         */
        const val TYPE_JUMP_NORMAL = -1

        /**
         * 分享联系人选择弹窗
         */
        const val TYPE_JUMP_SHARE_CONTACT_SELECTED = 1

        /**
         * These intent keys are shared between startShareContactSelected and initView, which
         * copies the same keys into the start bundle, so renaming one here changes both sides
         * together.
         */
        const val intentKeyJumpType = "jumpType"
        const val intentKeyShareType = "shareType"
        const val intentKeyId = "id"
        const val intentKeyTitle = "title"
        const val intentKeyDesc = "desc"
        const val intentKeyImage = "avatar"
        const val intentKeyLink = "link"
        /**
         * Returns without launching when context, id or chatName is null. ChatUtil.initChaInfo
         * builds the ChatInfo, which travels under "chatInfo", the key initView reads.
         * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
         */
        fun startChat(
            context: Context?,
            id: String?,
            chatName: String?,
            isGroup: Boolean = false,
            fromScene: String? = ""
        ) {
            context ?: return
            id ?: return
            chatName ?: return
            context.startActivity(
                Intent(context, ChatMainActivity::class.java)
                    .putExtra(
                        "chatInfo",
                        ChatUtil.initChaInfo(id, chatName, isGroup, fromScene)
                    )
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        /**
         * No jump type extra is set, so initView falls back to TYPE_JUMP_NORMAL and routes by the
         * given ChatInfo.
         */
        fun startChat(context: Context?, chatInfo: ChatInfo?) {
            context ?: return
            chatInfo ?: return
            context.startActivity(
                Intent(context, ChatMainActivity::class.java)
                    .putExtra("chatInfo", chatInfo)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        /**
         * No group flag is set here, so the start destination depends on how a freshly built
         * ChatInfo answers isSingleChat and isGroupChat. The id comes through ResourcesUtils and
         * the name through the context's resources.
         */
        fun startFeedback(
            context: Context?,
            from: String?
        ) {
            context?:return
            val info = ChatInfo().apply {
                id = ResourcesUtils.getString(R.string.chat_content_feedback_id)
                chatName = context.resources?.getString(R.string.chat_content_feedback_name)
            }
            context.apply {
                val intent = Intent(context, ChatMainActivity::class.java)
                intent.putExtra("chatInfo", info)
                intent.putExtra("KEY_FROM", from)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }

        }

        /**
         * The callback goes into a static field, not the Intent. It stays there until a finishing
         * share-mode activity clears it in onDestroy, so a second share started before then
         * replaces the first callback. Omitted string arguments arrive as empty strings.
         */
        fun startShareContactSelected(
            context: Context?,
            shareType: String = "hall",
            id: String? = "",
            title: String? = "",
            image: String? = "",
            desc: String? = "",
            link: String? = "",
            onShareSuccessCallback: (() -> Unit)? = null
        ) {
            context ?: return
            ShareContactSelectedFragment.onShareSuccessCallback = onShareSuccessCallback
            context.startActivity(
                Intent(context, ChatMainActivity::class.java)
                    .putExtra(intentKeyJumpType, TYPE_JUMP_SHARE_CONTACT_SELECTED)
                    .putExtra(intentKeyShareType, shareType)
                    .putExtra(intentKeyId, id)
                    .putExtra(intentKeyTitle, title)
                    .putExtra(intentKeyImage, image)
                    .putExtra(intentKeyDesc, desc)
                    .putExtra(intentKeyLink, link)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    override fun resourceId() = R.layout.activity_chat_main

    override fun initData() {
    }

    override fun viewModelClass() = null

    override fun initEvent() {
    }

    /**
     * Both branches inflate the graph by hand so the start destination can be changed before
     * setGraph. Any exception thrown by setGraph is discarded by runCatching.
     */
    override fun initView() {
        // A null intent yields a null jumpType, which takes the normal branch.
        val jumpType = intent?.getIntExtra(intentKeyJumpType, TYPE_JUMP_NORMAL)
        if (jumpType == TYPE_JUMP_SHARE_CONTACT_SELECTED) {
            val navController = Navigation.findNavController(this, R.id.navigation_chat)
            val navInflater = navController.navInflater
            val graph = navInflater.inflate(R.navigation.navigation_chat)
            // In share mode the screen starts at share_contact_selected, with the six string
            // extras as start arguments. A missing extra becomes a null entry.
            graph.setStartDestination(R.id.share_contact_selected)
            val bundle = Bundle()
            bundle.putString(intentKeyShareType, intent?.getStringExtra(intentKeyShareType))
            bundle.putString(intentKeyId, intent?.getStringExtra(intentKeyId))
            bundle.putString(intentKeyTitle, intent?.getStringExtra(intentKeyTitle))
            bundle.putString(intentKeyDesc, intent?.getStringExtra(intentKeyDesc))
            bundle.putString(intentKeyImage, intent?.getStringExtra(intentKeyImage))
            bundle.putString(intentKeyLink, intent?.getStringExtra(intentKeyLink))
            runCatching { navController.setGraph(graph, bundle) }
        } else {
            // Because the cast is to a nullable ChatInfo, a missing extra gives null rather than
            // throwing.
            val chatInfo = intent?.getSerializableExtra("chatInfo") as ChatInfo?
            val navController = Navigation.findNavController(this, R.id.navigation_chat)
            val navInflater = navController.navInflater
            val graph = navInflater.inflate(R.navigation.navigation_chat)
            // A single chat goes to service_chat_fragment when ChatUtil.isService accepts its id,
            // and to single_chat_fragment otherwise. A group chat goes to group_chat_fragment. A
            // null ChatInfo, or one that is neither single nor group, keeps the graph's own start
            // destination.
            if (chatInfo?.isSingleChat == true) {
                if (ChatUtil.isService(chatInfo.id)) {
                    graph.setStartDestination(R.id.service_chat_fragment)
                } else {
                    graph.setStartDestination(R.id.single_chat_fragment)
                }
            } else if (chatInfo?.isGroupChat == true) {
                graph.setStartDestination(R.id.group_chat_fragment)
            }
            val bundle = Bundle()
            // The ChatInfo goes into the bundle even when it is null.
            bundle.putSerializable("chatInfo", chatInfo)
            runCatching { navController.setGraph(graph, bundle) }
        }
    }

    override fun getInputLayoutResId() = R.id.chat_input_layout

    /**
     * A true result means hide the input. For example, on share_contact_selected or with no
     * current destination this returns true, and on single_chat_fragment it returns false.
     */
    override fun needToHideInput(): Boolean {
        val navController = Navigation.findNavController(this, R.id.navigation_chat)
        val currentId = navController.currentDestination?.id
        return !(currentId == R.id.single_chat_fragment || currentId == R.id.group_chat_fragment || currentId == R.id.service_chat_fragment)
    }

    /**
     * The isFinishing check keeps the callback when the activity is only being recreated, for
     * example on rotation.
     */
    override fun onDestroy() {
        // Clears the static share callback set by startShareContactSelected when the share screen
        // finishes.
        if (isFinishing && intent?.getIntExtra(intentKeyJumpType, TYPE_JUMP_NORMAL) == TYPE_JUMP_SHARE_CONTACT_SELECTED) {
            ShareContactSelectedFragment.onShareSuccessCallback = null
        }
        super.onDestroy()
    }
}
