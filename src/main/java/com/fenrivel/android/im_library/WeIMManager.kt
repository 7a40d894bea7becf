/*
 * Wraps the Tencent IM V2TIM SDK in nested singletons for SDK setup, message sending and history,
 * conversations and login. It also holds shared converters from SDK objects to the app's own
 * message and conversation models. InitManager has to register the listeners and initialise the
 * SDK before the other objects call into it. Every send method takes the same path: create an SDK
 * message, stamp it with sender and game data through addExtraMsg, convert it with buildWeMsgBoj,
 * publish that model on ImGlobalViewModel, then hand the message to the SDK. The suspending
 * methods bridge the SDK's callback style with suspendCancellableCoroutine, so each one waits
 * until some callback resumes its continuation.
 */
package com.fenrivel.android.im_library

import android.text.TextUtils
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.config.BaseConstants
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.avatalk.base.viewmodel.ImGlobalViewModel
import com.fenrivel.android.im_library.impl.ImMessageListener
import com.fenrivel.android.im_library.impl.ImSdkListener
import com.fenrivel.android.model_library.config.CommConfig
import com.fenrivel.android.model_library.model.im.ImCloudCustomDataModel
import com.fenrivel.android.model_library.model.im.WeMessageModel
import com.fenrivel.android.model_library.model.im.conversation.WeConversationModel
import com.fenrivel.android.model_library.model.login.UserInfo
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.io.File
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Suppress("MemberVisibilityCanBePrivate")
object WeIMManager {
    /**
     * Log tag used by the login and parameter messages in LoginManager.
     */
    const val TAG = "imLog"

    /**
     * Owns the SDK lifecycle and the listener instances. The lazily created listeners are cached,
     * so unRegister removes the very objects that registerImListener added.
     */
    object InitManager {
        var imMessageListener: ImMessageListener? = null
        var imSdkListener: ImSdkListener? = null

        /**
         * Attaches the three listeners first, then initialises the SDK with the app id and the
         * lazily built configuration.
         */
        fun register() {

            //注册im SDK事件监听

            registerImListener()

            // Reading imConfig here runs ImConfigProvider the first time only; later calls reuse
            // the same configuration object.
            V2TIMManager.getInstance().initSDK(BaseApp.context, CommConfig.TIM_APP_ID, imConfig)

        }



        /**
         * Undoes register in reverse order: the conversation, message and SDK listeners are
         * removed before unInitSDK. If a listener was never registered, touching its lazy property
         * here creates it just so it can be removed.
         */
        fun unRegister() {

            //移除SDK事件监听

            V2TIMManager.getConversationManager().removeConversationListener(conversationListener)

            V2TIMManager.getMessageManager().removeAdvancedMsgListener(receiverMsgListener)

            V2TIMManager.getInstance().removeIMSDKListener(sdkListener)

            V2TIMManager.getInstance().unInitSDK()

        }



        /**

         * 注册IM事件监听

         */

        fun registerImListener() {

            // Each listener property forces its provider on first access, so the listener objects
            // come into being on the first registration.
            V2TIMManager.getInstance().addIMSDKListener(sdkListener)

            V2TIMManager.getMessageManager().addAdvancedMsgListener(receiverMsgListener)

            V2TIMManager.getConversationManager().addConversationListener(conversationListener)

        }



        var CHAT_CONTENT_FEEDBACK_ID = "GAME_CONTACT_FEEDBACK"

        var GAME_BACKGROUND_NOTICE_ID = "GAME_BACKGROUND_NOTICE"


        //用来存储临时时间戳
        internal var tempTimeMillis = 0L

        // im sdk初始化配置
        private val imConfig by lazy(ImConfigProvider)

        // sdk事件监听
        private val sdkListener: V2TIMSDKListener by lazy(ImSdkEventListenerProvider)

        // 新消息监听
        private val receiverMsgListener: V2TIMAdvancedMsgListener by lazy(ImReceiverMsgListenerProvider)

        /**
         * lazy(provider) uses the provider object as its initializer, so each provider is a
         * function returning the listener and runs at most once. The default lazy mode
         * synchronises that first call across threads.
         */
        private val conversationListener: V2TIMConversationListener by lazy(ImConversationListenerProvider)
    }

    /**
     * Builds and sends messages to one user or one group. Each pair of methods differs only in
     * which sendMessage argument receives receiverId, and in the callback class used.
     */
    object MsgManager {
        /**
         * Number of messages each history fetch asks the SDK for.
         */
        val pageSize = 20

        /**
         * The local model is published before sendMessage so observers see the outgoing message at
         * once. Its msgId is the SDK's id, or a random UUID if none is assigned yet. The caller's
         * callback is not invoked here; it goes to SendTextMsgCallback together with the model,
         * which is wrapped in a Ref.ObjectRef holder.
         */
        fun sendTextMsg(
            text: String,
            receiverId: String,
            customDataModel: ImCloudCustomDataModel? = null,
            callback: ((Any) -> Unit)? = null
        ) {
            val v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(text)
            // addExtraMsg writes into customDataModel, overwriting sender and gameLevel, so a
            // model passed by the caller comes back changed.
            val msg = WeIMManager.addExtraMsg(v2TIMMessage, extraDataModel = customDataModel)
            val weMessageModel = WeIMManager.buildWeMsgBoj(msg)

            //通知本地消息发送
            ImGlobalViewModel.getInstance().msgSendLivaData.value = weMessageModel

            // The sendMessage arguments are the message, receiver user ID, group ID, priority,
            // online-only flag, offline push info and callback. Here the user slot is filled and
            // the group slot is null, with normal priority, offline delivery allowed and no push
            // info.
            V2TIMManager.getMessageManager().sendMessage(
                msg,
                receiverId,
                null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                null,
                SendTextMsgCallback(Ref.ObjectRef<WeMessageModel>().apply { element = weMessageModel }, callback)
            )
        }

        /**
         * Same steps as sendTextMsg, except that receiverId is treated as a group ID.
         */
        fun sendGroupTextMsg(
            text: String,
            receiverId: String,
            customDataModel: ImCloudCustomDataModel? = null,
            callback: ((Any) -> Unit)? = null
        ) {
            val v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(text)
            val msg = WeIMManager.addExtraMsg(v2TIMMessage, extraDataModel = customDataModel)
            val weMessageModel = WeIMManager.buildWeMsgBoj(msg)

            //通知本地消息发送
            ImGlobalViewModel.getInstance().msgSendLivaData.value = weMessageModel

            // receiverId goes into the group slot and the user slot stays null; this placement is
            // the only thing that makes the message a group message.
            V2TIMManager.getMessageManager().sendMessage(
                msg,
                null,
                receiverId,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                null,
                SendGroupTextMsgCallback(Ref.ObjectRef<WeMessageModel>().apply { element = weMessageModel }, callback)
            )
        }

        /**
         * The byte array becomes the custom element. buildWeMsgBoj decodes those same bytes as a
         * UTF-8 String for msgBody, so text payloads round-trip into the published model.
         */
        fun sendCustomMsg(
            byteArray: ByteArray,
            receiverId: String,
            customDataModel: ImCloudCustomDataModel? = null,
            callback: ((Any) -> Unit)? = null
        ) {
            val v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(byteArray)
            val msg = WeIMManager.addExtraMsg(v2TIMMessage, extraDataModel = customDataModel)
            val weMessageModel = WeIMManager.buildWeMsgBoj(msg)
            //通知本地消息发送
            ImGlobalViewModel.getInstance().msgSendLivaData.value = weMessageModel
            V2TIMManager.getMessageManager().sendMessage(
                msg,
                receiverId,
                null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                null,
                SendCustomMsgCallback(Ref.ObjectRef<WeMessageModel>().apply { element = weMessageModel }, callback)
            )
        }

        /**
         * Group form of sendCustomMsg; receiverId fills the group argument of sendMessage.
         */
        fun sendGroupCustomMsg(
            byteArray: ByteArray,
            receiverId: String,
            customDataModel: ImCloudCustomDataModel? = null,
            callback: ((Any) -> Unit)? = null
        ) {
            val v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(byteArray)
            val msg = WeIMManager.addExtraMsg(v2TIMMessage, extraDataModel = customDataModel)
            val weMessageModel = WeIMManager.buildWeMsgBoj(msg)

            //通知本地消息发送
            ImGlobalViewModel.getInstance().msgSendLivaData.value = weMessageModel

            V2TIMManager.getMessageManager().sendMessage(
                msg,
                null,
                receiverId,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                null,
                SendGroupCustomMsgCallback(Ref.ObjectRef<WeMessageModel>().apply { element = weMessageModel }, callback)
            )
        }

        /**
         * For images, the published msgBody comes from the url of the last image-list entry. If
         * that url is null, the element's local path is used instead. If the list is empty,
         * msgBody stays unset.
         */
        fun sendImageMsg(
            localPath: String,
            receiverId: String,
            customDataModel: ImCloudCustomDataModel? = null,
            callback: ((Any) -> Unit)? = null
        ) {
            val v2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(localPath)
            val msg = WeIMManager.addExtraMsg(v2TIMMessage, extraDataModel = customDataModel)
            val weMessageModel = WeIMManager.buildWeMsgBoj(msg)

            //通知本地消息发送
            ImGlobalViewModel.getInstance().msgSendLivaData.value = weMessageModel

            V2TIMManager.getMessageManager().sendMessage(
                msg,
                receiverId,
                null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                null,
                SendImageMsgCallback(Ref.ObjectRef<WeMessageModel>().apply { element = weMessageModel }, callback)
            )
        }

        /**
         * Group form of sendImageMsg; the local model is built and published the same way before
         * the send.
         */
        fun sendGroupImageMsg(
            localPath: String,
            receiverId: String,
            customDataModel: ImCloudCustomDataModel? = null,
            callback: ((Any) -> Unit)? = null
        ) {
            val v2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(localPath)
            val msg = WeIMManager.addExtraMsg(v2TIMMessage, extraDataModel = customDataModel)
            val weMessageModel = WeIMManager.buildWeMsgBoj(msg)

            //通知本地消息发送
            ImGlobalViewModel.getInstance().msgSendLivaData.value = weMessageModel

            V2TIMManager.getMessageManager().sendMessage(
                msg,
                null,
                receiverId,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                null,
                SendGroupImageMsgCallback(Ref.ObjectRef<WeMessageModel>().apply { element = weMessageModel }, callback)
            )
        }

        /**
         * duration goes straight into createSoundMessage. buildWeMsgBoj does not check isSelf for
         * sound, so even an outgoing audio message gets a cache path computed and may start a
         * download.
         */
        fun sendAudioMsg(
            localPath: String,
            duration: Int,
            receiverId: String,
            customDataModel: ImCloudCustomDataModel? = null,
            callback: ((Any) -> Unit)? = null
        ) {
            val v2TIMMessage =
                V2TIMManager.getMessageManager().createSoundMessage(localPath, duration)
            val msg = WeIMManager.addExtraMsg(v2TIMMessage, extraDataModel = customDataModel)
            val weMessageModel = WeIMManager.buildWeMsgBoj(msg)

            //通知本地消息发送
            ImGlobalViewModel.getInstance().msgSendLivaData.value = weMessageModel

            V2TIMManager.getMessageManager().sendMessage(
                msg,
                receiverId,
                null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                null,
                SendAudioMsgCallback(Ref.ObjectRef<WeMessageModel>().apply { element = weMessageModel }, callback)
            )
        }

        /**
         * Group form of sendAudioMsg; receiverId fills the group argument of sendMessage.
         */
        fun sendGroupAudioMsg(
            localPath: String,
            duration: Int,
            receiverId: String,
            customDataModel: ImCloudCustomDataModel? = null,
            callback: ((Any) -> Unit)? = null
        ) {
            val v2TIMMessage =
                V2TIMManager.getMessageManager().createSoundMessage(localPath, duration)
            val msg = WeIMManager.addExtraMsg(v2TIMMessage, extraDataModel = customDataModel)
            val weMessageModel = WeIMManager.buildWeMsgBoj(msg)

            //通知本地消息发送
            ImGlobalViewModel.getInstance().msgSendLivaData.value = weMessageModel
            V2TIMManager.getMessageManager().sendMessage(
                msg,
                null,
                receiverId,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                null,
                SendGroupAudioMsgCallback(Ref.ObjectRef<WeMessageModel>().apply { element = weMessageModel }, callback)
            )
        }

        /**
         * createVideoMessage takes path, type, duration and cover in that order, which differs
         * from this method's parameter order. For videos, buildWeMsgBoj sets only the type, so the
         * published model carries no body.
         */
        fun sendVideoMsg(
            localPath: String,
            duration: Int,
            videoType: String,
            coverLocalPath: String,
            receiverId: String,
            customDataModel: ImCloudCustomDataModel? = null,
            callback: ((Any) -> Unit)? = null
        ) {
            val v2TIMMessage = V2TIMManager.getMessageManager().createVideoMessage(
                localPath,
                videoType,
                duration,
                coverLocalPath
            )
            val msg = WeIMManager.addExtraMsg(v2TIMMessage, extraDataModel = customDataModel)
            val weMessageModel = WeIMManager.buildWeMsgBoj(msg)

            //通知本地消息发送
            ImGlobalViewModel.getInstance().msgSendLivaData.value = weMessageModel

            V2TIMManager.getMessageManager().sendMessage(
                msg,
                receiverId,
                null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                null,
                SendVideoMsgCallback(Ref.ObjectRef<WeMessageModel>().apply { element = weMessageModel }, callback)
            )
        }

        /**
         * Group form of sendVideoMsg, with the same argument reordering for createVideoMessage.
         */
        fun sendGroupVideoMsg(
            localPath: String,
            duration: Int,
            videoType: String,
            coverLocalPath: String,
            receiverId: String,
            customDataModel: ImCloudCustomDataModel? = null,
            callback: ((Any) -> Unit)? = null
        ) {
            val v2TIMMessage = V2TIMManager.getMessageManager().createVideoMessage(
                localPath,
                videoType,
                duration,
                coverLocalPath
            )
            val msg = WeIMManager.addExtraMsg(v2TIMMessage, extraDataModel = customDataModel)
            val weMessageModel = WeIMManager.buildWeMsgBoj(msg)

            //通知本地消息发送
            ImGlobalViewModel.getInstance().msgSendLivaData.value = weMessageModel

            V2TIMManager.getMessageManager().sendMessage(
                msg,
                null,
                receiverId,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                null,
                SendGroupVideoMsgCallback(Ref.ObjectRef<WeMessageModel>().apply { element = weMessageModel }, callback)
            )
        }

        /**
         * File messages get only a type from buildWeMsgBoj; neither the file name nor the path
         * reaches the published model.
         */
        fun sendFileMsg(
            localPath: String,
            fileName: String,
            receiverId: String,
            customDataModel: ImCloudCustomDataModel? = null,
            callback: ((Any) -> Unit)? = null
        ) {
            val v2TIMMessage = V2TIMManager.getMessageManager().createFileMessage(
                localPath,
                fileName,
            )
            val msg = WeIMManager.addExtraMsg(v2TIMMessage, extraDataModel = customDataModel)
            val weMessageModel = WeIMManager.buildWeMsgBoj(msg)

            //通知本地消息发送
            ImGlobalViewModel.getInstance().msgSendLivaData.value = weMessageModel

            V2TIMManager.getMessageManager().sendMessage(
                msg,
                receiverId,
                null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                null,
                SendFileMsgCallback(Ref.ObjectRef<WeMessageModel>().apply { element = weMessageModel }, callback)
            )
        }

        /**
         * Group form of sendFileMsg; receiverId fills the group argument of sendMessage.
         */
        fun sendGroupFileMsg(
            localPath: String,
            fileName: String,
            receiverId: String,
            customDataModel: ImCloudCustomDataModel? = null,
            callback: ((Any) -> Unit)? = null
        ) {
            val v2TIMMessage = V2TIMManager.getMessageManager().createFileMessage(
                localPath,
                fileName,
            )
            val msg = WeIMManager.addExtraMsg(v2TIMMessage, extraDataModel = customDataModel)
            val weMessageModel = WeIMManager.buildWeMsgBoj(msg)

            //通知本地消息发送
            ImGlobalViewModel.getInstance().msgSendLivaData.value = weMessageModel

            V2TIMManager.getMessageManager().sendMessage(
                msg,
                null,
                receiverId,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                null,
                SendGroupFileMsgCallback(Ref.ObjectRef<WeMessageModel>().apply { element = weMessageModel }, callback)
            )
        }

        /**
         * The address is the location's description, followed by longitude and latitude.
         * buildWeMsgBoj has no branch for location elements, so the published model keeps
         * WeMessageModel's initial msgBody and msgType.
         */
        fun sendLocationMsg(
            address: String,
            lng: Double,
            lat: Double,
            receiverId: String,
            customDataModel: ImCloudCustomDataModel? = null,
            callback: ((Any) -> Unit)? = null
        ) {
            val v2TIMMessage = V2TIMManager.getMessageManager().createLocationMessage(
                address,
                lng,
                lat,
            )
            val msg = WeIMManager.addExtraMsg(v2TIMMessage, extraDataModel = customDataModel)
            val weMessageModel = WeIMManager.buildWeMsgBoj(msg)

            //通知本地消息发送
            ImGlobalViewModel.getInstance().msgSendLivaData.value = weMessageModel

            V2TIMManager.getMessageManager().sendMessage(
                msg,
                receiverId,
                null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                null,
                SendLocationMsgCallback(Ref.ObjectRef<WeMessageModel>().apply { element = weMessageModel }, callback)
            )
        }

        /**
         * Group form of sendLocationMsg; its published model has the same unset body and type.
         */
        fun sendGroupLocationMsg(
            address: String,
            lng: Double,
            lat: Double,
            receiverId: String,
            customDataModel: ImCloudCustomDataModel? = null,
            callback: ((Any) -> Unit)? = null
        ) {
            val v2TIMMessage = V2TIMManager.getMessageManager().createLocationMessage(
                address,
                lng,
                lat,
            )
            val msg = WeIMManager.addExtraMsg(v2TIMMessage, extraDataModel = customDataModel)
            val weMessageModel = WeIMManager.buildWeMsgBoj(msg)

            //通知本地消息发送
            ImGlobalViewModel.getInstance().msgSendLivaData.value = weMessageModel


            V2TIMManager.getMessageManager().sendMessage(
                msg,
                null,
                receiverId,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                null,
                SendGroupLocationMsgCallback(Ref.ObjectRef<WeMessageModel>().apply { element = weMessageModel }, callback)
            )
        }

        /**
         * The index and bytes go to createFaceMessage. buildWeMsgBoj later decodes only the bytes
         * into msgBody; the index is not carried into the model.
         */
        fun sendEmojiMsg(
            index: Int,
            byteArray: ByteArray,
            receiverId: String,
            customDataModel: ImCloudCustomDataModel? = null,
            callback: ((Any) -> Unit)? = null
        ) {
            val v2TIMMessage = V2TIMManager.getMessageManager().createFaceMessage(index, byteArray)
            val msg = WeIMManager.addExtraMsg(v2TIMMessage, extraDataModel = customDataModel)
            val weMessageModel = WeIMManager.buildWeMsgBoj(msg)

            //通知本地消息发送
            ImGlobalViewModel.getInstance().msgSendLivaData.value = weMessageModel

            V2TIMManager.getMessageManager().sendMessage(
                msg,
                receiverId,
                null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                null,
                SendEmojiMsgCallback(Ref.ObjectRef<WeMessageModel>().apply { element = weMessageModel }, callback)
            )
        }

        /**
         * Group form of sendEmojiMsg; receiverId fills the group argument of sendMessage.
         */
        fun sendGroupEmojiMsg(
            index: Int,
            byteArray: ByteArray,
            receiverId: String,
            customDataModel: ImCloudCustomDataModel? = null,
            callback: ((Any) -> Unit)? = null
        ) {
            val v2TIMMessage = V2TIMManager.getMessageManager().createFaceMessage(index, byteArray)
            val msg = WeIMManager.addExtraMsg(v2TIMMessage, extraDataModel = customDataModel)
            val weMessageModel = WeIMManager.buildWeMsgBoj(msg)

            //通知本地消息发送
            ImGlobalViewModel.getInstance().msgSendLivaData.value = weMessageModel

            V2TIMManager.getMessageManager().sendMessage(
                msg,
                null,
                receiverId,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                null,
                SendGroupEmojiMsgCallback(Ref.ObjectRef<WeMessageModel>().apply { element = weMessageModel }, callback)
            )
        }

        /**
         * Resolves the ids to SDK message objects first, because deleteMessages takes messages,
         * not ids. If the lookup yields null, nothing is deleted and callback is never called.
         */
        suspend fun deleteMsg(
            ids: List<String>,
            callback: ((Boolean) -> Unit)? = null
        ) {
            queryMsgById(ids)?.let {
                V2TIMManager.getMessageManager().deleteMessages(
                    it,
                    DeleteMsgCallback(callback)
                )
            }
        }

        /**
         * Suspends until QueryMsgByIdCallback resumes the continuation it receives. If that
         * callback never resumes it, the caller stays suspended until it is cancelled.
         */
        suspend fun queryMsgById(msgIdList: List<String>): List<V2TIMMessage>? {
            return suspendCancellableCoroutine {
                V2TIMManager.getMessageManager()
                    .findMessages(msgIdList, QueryMsgByIdCallback(it))
            }
        }

        /**
         * Only the first found message is revoked. A null lookup skips both the revoke and the
         * callback. A non-null but empty list makes first() throw NoSuchElementException.
         */
        suspend fun revokeMsg(
            msgId: String,
            callback: ((Boolean) -> Unit)? = null
        ) {
            queryMsgById(listOf(msgId))?.let {
                V2TIMManager.getMessageManager().revokeMessage(
                    it.first(),
                    RevokeMsgCallback(callback)
                )
            }
        }

        /**
         * Fetches up to pageSize one-to-one messages, starting from the message with msgId. If
         * that id is not found, lastMsg is null and the SDK starts from the newest message.
         */
        suspend fun fetchHistoryMsgList(targetUid: String, msgId: String): List<WeMessageModel> {
            return suspendCancellableCoroutine { continuation ->
                var localList: MutableList<WeMessageModel>? = null

                // A separate IO scope is launched because queryMsgById suspends and the
                // continuation lambda cannot. That scope is not tied to the caller, so cancelling
                // the caller does not stop the launched job.
                CoroutineScope(Dispatchers.IO).launch {
                    //以指定消息为起点拉取单聊历史消息
                    val lastMsg = queryMsgById(listOf(msgId))?.firstOrNull()
                    V2TIMManager.getMessageManager().getC2CHistoryMessageList(
                        targetUid,
                        pageSize,
                        lastMsg,
                        object : V2TIMValueCallback<List<V2TIMMessage>> {
                            // Converts each returned message with buildWeMsgBoj, keeping the SDK's
                            // order; a null list yields an empty result.
                            override fun onSuccess(messages: List<V2TIMMessage>?) {
                                localList = messages?.map { WeIMManager.buildWeMsgBoj(it) }?.toMutableList()
                                continuation.resume(localList ?: mutableListOf())
                            }

                            // Errors are not propagated: code and desc are dropped and the caller
                            // gets an empty list, because localList is only assigned on success.
                            override fun onError(code: Int, desc: String?) {
                                continuation.resume(localList ?: mutableListOf())
                            }
                        }
                    )
                }
            }
        }

        /**
         * Group counterpart of fetchHistoryMsgList, with the same starting-message rule and the
         * same empty-list result on error.
         */
        suspend fun fetchGroupHistoryMsgList(groupId: String, msgId: String): List<WeMessageModel> {
            return suspendCancellableCoroutine { continuation ->
                var localList: MutableList<WeMessageModel>? = null

                CoroutineScope(Dispatchers.IO).launch {
                    //以指定消息为起点拉取群聊历史消息
                    val lastMsg = queryMsgById(listOf(msgId))?.firstOrNull()
                    // groupId selects the group history; pageSize and lastMsg work as in the
                    // one-to-one fetch.
                    V2TIMManager.getMessageManager().getGroupHistoryMessageList(
                        groupId,
                        pageSize,
                        lastMsg,
                        object : V2TIMValueCallback<List<V2TIMMessage>> {
                            override fun onSuccess(messages: List<V2TIMMessage>?) {
                                localList = messages?.map { WeIMManager.buildWeMsgBoj(it) }?.toMutableList()
                                continuation.resume(localList ?: mutableListOf())
                            }

                            override fun onError(code: Int, desc: String?) {
                                continuation.resume(localList ?: mutableListOf())
                            }
                        }
                    )
                }
            }
        }
    }

    object ConversationManager {
        /**
         * id is passed to the SDK even when null. The result is whatever FetchConversationCallback
         * resumes the continuation with.
         */
        suspend fun fetchConversation(id: String?): WeConversationModel? {

            return suspendCancellableCoroutine {

                V2TIMManager.getConversationManager()
                    .getConversation(id, FetchConversationCallback(it))

            }

        }

        /**
         * The two zeros fill the SDK call's timestamp and sequence arguments. The conversation ID
         * is also given to the callback object along with the caller's callback.
         */
        fun clearConversationUnread(
            conversationID: String,
            callback: ((Boolean) -> Unit)
        ) {
            V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(
                conversationID, 0, 0,
                ClearConversationUnreadCallback(callback, conversationID)
            )
        }
    }

    /**
     * Tracks login progress in state and keeps signature data per user id in the "chat" preference
     * store. reLoginIm moves state to loading and postError moves it to error. STATE_SUCCESS is
     * internal, so code outside this object can read it.
     */
    object LoginManager {
        //登录状态
        private var STATE_IDLE = 0
        private var STATE_ERROR = -1
        internal var STATE_SUCCESS = 2
        private var STATE_LOADING = 1

        @Volatile
        @Suppress("Unused")
        internal var state = STATE_IDLE

        /**
         * Pushes the app profile to the IM profile, and does nothing when no user is cached.
         * Gender becomes 1 when isMan() is true and 2 in every other case. The head url is
         * expanded through getFullPath before it is set.
         */
        internal fun updateUserInfo() {
            val userInfo = userInfoManager().getUserInfo() ?: return


            val info = V2TIMUserFullInfo()
            info.nickname = userInfo.nickname
            info.gender = if (userInfo.isMan()) 1 else 2
            info.faceUrl = BaseConstants.getFullPath(userInfo.originalHeadUrl)
            V2TIMManager.getInstance().setSelfInfo(info, UpdateUserInfoCallback())
        }

        /**
         * Returns false at once, without calling the SDK, when either argument is null; otherwise
         * LoginImCallback decides the result.
         */
        internal suspend fun loginIm(id: String?, userSig: String?): Boolean {
            return suspendCancellableCoroutine {

                LogUtils.i(TAG, "IM登录-->")
                // Both values are required; a missing signature is reported through the error log
                // and never reaches login.
                if (id != null && userSig != null) {

                    V2TIMManager.getInstance().login(id, userSig, LoginImCallback(it))

                } else {
                    LogUtils.e(TAG, "参数错误~")

                    it.resume(false)
                }
            }
        }

        /**
         * The key is built per account, e.g. uid "1001" gives "1001_user_sig", so each account
         * keeps its own signature.
         */
        private val userSigKey: String
            get() = userInfoManager().getUid() + "_user_sig"

        /**
         * The getter ignores the backing field and reads the store on every access. Assigning null
         * only sets the field, so the stored signature stays and the next read still returns it.
         */
        var localUserSig: String? = null
            get() = SPUtils.getInstance("chat").getString(userSigKey)
            set(value) {
                field = value
                if (value != null) {
                    SPUtils.getInstance("chat").put(userSigKey, value)
                }
            }


        //登录过期时间存档
        private val expireKey: String
            get() = userInfoManager().getUid() + "_expire_key"

        /**
         * Same pattern as localUserSig, under uid + "_expire_key". reLoginIm reads the expiry from
         * userInfoManager().getExpireTimes(), not from this property.
         */
        var expireTimes: String? = null
            get() = SPUtils.getInstance("chat").getString(expireKey)
            set(value) {
                field = value
                if (value != null) {
                    SPUtils.getInstance("chat").put(expireKey, value)
                }
            }

        /**
         * The app logout runs synchronously first, then LogoutAppTask runs on IO and this method
         * returns without waiting. Exceptions thrown by the task go to LogoutAppErrorHandler, not
         * to the caller.
         */
        fun logoutApp() {
            userInfoManager().logout(BaseApp.context, "GameApp")

            CoroutineScope(Dispatchers.IO).launch(LogoutAppErrorHandler(CoroutineExceptionHandler)) {
                LogoutAppTask()()
            }

        }

        /**
         * Suspends until LogoutImCallback resumes with the logout outcome.
         */
        suspend fun logoutIm(): Boolean {
            return suspendCancellableCoroutine {
                V2TIMManager.getInstance().logout(LogoutImCallback(it))
            }
        }

        /**
         * Delegates to LoginImStatusCheck on an IO coroutine; that object receives the
         * continuation and has to resume it with the login result.
         */
        suspend fun loginIm(): Boolean {
            return suspendCancellableCoroutine {

                CoroutineScope(Dispatchers.IO).launch {

                    LoginImStatusCheck(it)()

                }
            }
        }

        /**
         * Returns the SDK's raw login status code unchanged.
         */
        fun getImLoginStatus(): Int {
            return V2TIMManager.getInstance().loginStatus
        }

        //重新登录
        internal suspend fun reLoginIm(): Boolean {
            // Picks between reusing the cached signature and fetching a new one. state is set to
            // loading before either path starts.
            return suspendCancellableCoroutine {

                //登录中
                state = STATE_LOADING
                //通过缓存的签名有效期进行判断

                val times = userInfoManager().getExpireTimes()

                // The expiry is compared in seconds. For example, stored "1700003600" against a
                // current 1700000000 gives compare > 0, so the cached signature is reused. A value
                // that does not parse counts as 0 and falls through to fetching.
                if (!TextUtils.isEmpty(times)) {
                    val compare = (times!!.toLongOrNull() ?: 0L).compareTo(System.currentTimeMillis() / 1000)
                    if (compare > 0) {
                        //大于0表明还在有效期内，使用本地签名登录im
                        val userSig = userInfoManager().getUserSig()

                        CoroutineScope(Dispatchers.IO).launch {

                            // ReLoginImTask gets the cached signature and the continuation. The
                            // return below keeps the fetch path from also running and resuming the
                            // same continuation a second time.
                            ReLoginImTask(userSig, it)()

                        }
                        return@suspendCancellableCoroutine
                    }

                }

                val json = JSONObject()

                try {
                    val array = JSONArray()
                    array.put("tim")
                    json.put("scenes", array)
                } catch (e: JSONException) {
                    it.resumeWithException(e)
                    throw RuntimeException(e)
                }

                // Otherwise UserSigFetcher obtains a new signature on IO with the continuation;
                // exceptions thrown there are routed to ReLoginErrorHandler.
                CoroutineScope(Dispatchers.IO).launch(ReLoginErrorHandler(CoroutineExceptionHandler)) {

                    UserSigFetcher(it)()

                }

            }
        }

        /**
         * Marks the login flow as failed.
         */
        internal fun postError(){
            state= STATE_ERROR
        }
    }

    /**
     * Fills either the supplied model or a new one from an SDK message and returns it. With a null
     * msg, the model comes back untouched. isLocalMsg is always set to false here.
     */
    internal fun buildWeMsgBoj(msg: V2TIMMessage?, weMessageModel: WeMessageModel? = null): WeMessageModel {
        var weMessageModel: WeMessageModel? = weMessageModel ?: WeMessageModel()
        val selfUid = userInfoManager().getUid()

        if (msg != null) {
            // A message counts as a group message only when groupID is non-empty, so an empty
            // string is treated like null.
            val group = msg.groupID.isNullOrEmpty().not()

            weMessageModel!!
            // Messages without an SDK id get a random UUID, so two conversions of the same id-less
            // message produce different ids.
            weMessageModel.msgId = if (msg.msgID.isNullOrEmpty()) UUID.randomUUID().toString() else msg.msgID
            weMessageModel.groupId = msg.groupID
            weMessageModel.msgTime = msg.timestamp
            weMessageModel.isSelf = msg.isSelf
            weMessageModel.isLocalMsg = false
            weMessageModel.senderType = msg.sender
            weMessageModel.isGroup = group

            // cloudCustomData is the JSON written by addExtraMsg on the sending side; a null
            // result means it was absent or did not parse.
            val customModel = JsonUtils.fromJson(
                msg.cloudCustomData,
                ImCloudCustomDataModel::class.java
            )

            // When no sender is present, a UserInfo is built from the message's own faceUrl and
            // nickName. Any other fields of the parsed model are discarded in that case.
            if (customModel?.sender == null) {
                val userInfo = UserInfo().apply {
                    original_head_url = msg.faceUrl
                    nickname = msg.nickName
                }

                weMessageModel.cloudCustomDataModel = ImCloudCustomDataModel(userInfo)
            } else {
                weMessageModel.cloudCustomDataModel = customModel
            }


            // Codes set per element type: text 273, image 274, sound 275, video 276, file 277,
            // face 278, custom 279. Any other element type leaves msgType unchanged.
            when (msg.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                    weMessageModel.msgBody = msg.textElem.text
                    weMessageModel.msgType = 273
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                    // Kotlin's String(ByteArray) decodes as UTF-8.
                    weMessageModel.msgBody = String(msg.customElem.data)
                    weMessageModel.msgType = 279
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                    val list = msg.imageElem.imageList
                    if (list.isNullOrEmpty().not()) {
                        // The last image-list entry is used. A null url falls back to the
                        // element's local path.
                        val imageInfo = list[list.size - 1]
                        if (imageInfo.url == null) {
                            weMessageModel.msgBody = msg.imageElem.path
                        } else {
                            weMessageModel.msgBody = imageInfo.url
                        }
                    }

                    weMessageModel.msgType = 274
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                    val duration = msg.soundElem.duration
                    val uuid = msg.soundElem.uuid
                    // For example, BasePath "/base", uid "42" and uuid "u1" give
                    // "/base/im_audio/42/42u1".
                    val path =
                        BaseApp.BasePath + File.separator + "im_audio" + File.separator + selfUid + File.separator + selfUid + uuid
                    val file = File(path)
                    // The download starts only when the file is missing, and msgBody gets the path
                    // immediately. The file may therefore not exist yet when the model is first
                    // read.
                    if (!file.exists()) {
                        msg.soundElem.downloadSound(
                            path,
                            VoiceDownloadCallback()
                        )
                    }

                    weMessageModel.msgBody = path
                    weMessageModel.duration = duration
                    weMessageModel.msgType = 275
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {
                    // Videos get only a type; msgBody keeps its prior value.
                    weMessageModel.msgType = 276

                }
                V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> {
                    weMessageModel.msgType = 277
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> {
                    // Face data is decoded the same way as custom data; the face index is not
                    // read.
                    weMessageModel.msgBody = String(msg.faceElem.data)
                    weMessageModel.msgType = 278
                }

                else -> {
                }
            }
        }
        return weMessageModel!!
    }

    /**
     * Attaches app metadata to an outgoing message and returns the same message object. sender is
     * always overwritten with the current user, even if the caller set one.
     */
    private fun addExtraMsg(
        msg: V2TIMMessage,
        extraDataModel: ImCloudCustomDataModel? = null
    ): V2TIMMessage {
        val currentGame = EventViewModel.getInstance().currentGame

        val customDataModel = extraDataModel ?: ImCloudCustomDataModel()
        customDataModel.sender = userInfoManager().getUserInfo()

        // If isPrivateGame is true, gameLevel is null. Otherwise it is the current game's level,
        // or null when there is no current game. A null extraDataModel takes the current game's
        // level.
        customDataModel.gameLevel = if (extraDataModel?.isPrivateGame == true) {
            null
        } else {
            currentGame?.game_level
        }

        // The whole model is serialised into cloudCustomData; buildWeMsgBoj parses it back on the
        // receiving side.
        val customData = JsonUtils.toJson(customDataModel)
        msg.cloudCustomData = customData
        return msg
    }

    /**
     * A null list gives an empty result; otherwise there is one model per conversation, in the
     * input order.
     */
    internal fun buildWeConversationList(conversationList: List<V2TIMConversation>?): List<WeConversationModel> {
        userInfoManager().getUid()
        val de: MutableList<WeConversationModel> = ArrayList()
        if (conversationList != null) {
            for (conversation in conversationList) {
                val weConversation = buildWeConversation(conversation)
                de.add(weConversation)
            }
        }
        return de
    }

    /**
     * A null conversation gives a blank model. Otherwise id, avatar, group id, user id, display
     * name and unread count are copied.
     */
    internal fun buildWeConversation(conversation: V2TIMConversation?): WeConversationModel {
        val weConversationModel = WeConversationModel()
        if (conversation != null) {
            weConversationModel.conversationId = conversation.conversationID
            weConversationModel.avatarUrl = conversation.faceUrl
            weConversationModel.groupId = conversation.groupID
            weConversationModel.userId = conversation.userID
            weConversationModel.showName = conversation.showName
            weConversationModel.unreadCount = conversation.unreadCount
        }
        return weConversationModel
    }
}
