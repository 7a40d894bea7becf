/*
 * Keeps one shared OkHttp web socket connection open, adds signed headers to its handshake, logs
 * the user in once it opens, and reconnects after it closes or fails. Listener callbacks from
 * OkHttp threads store the socket in mSocket and post open, close and error codes to a main-thread
 * Handler, which then sends the auth message or calls reConnectWebSocket. connectWebSocket must
 * run before any handshake, because it stores the key that HeaderInterceptor reads. Incoming text
 * frames are parsed and passed to SocketDataHelper with the shared EventViewModel. Channel join,
 * quit and reset requests go out as JSON through send.
 */
package com.androidnetworking.http

import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.lifecycle.ViewModelProvider

import com.androidnetworking.TokenHelper
import com.androidnetworking.utils.NetworkUtil
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.TrafficInterceptor
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.model_library.config.CommConfig
import com.fenrivel.android.model_library.model.SocketModel

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

class WebSocketManager {
    private var mSocket: WebSocket? = null
    private val mHandler: Handler
    /**
     * Set when a handshake starts and cleared in onOpen, onClosed and onFailure, so startConnect
     * ignores calls while an attempt is pending; mSocket cannot serve this purpose because it
     * stays null until onOpen.
     */
    private var connecting = false //正在连接
    private var TAG= WebSocketManager::class.java.simpleName
    private var mEventViewModel: EventViewModel

    /**
     * Codes for mHandler messages: OPEN leads to the auth message, while CLOSE and ERROR both lead
     * to a reconnect.
     */
    companion object {
        private const val MESSAGE_SOCKET_OPEN = 0
        private const val MESSAGE_SOCKET_NEW_MESSAGE = 1
        private const val MESSAGE_SOCKET_CLOSE = 2
        private const val MESSAGE_SOCKET_ERROR = 3
        /**
         * Stored by connectWebSocket and read by HeaderInterceptor on every handshake; reading it
         * before connectWebSocket has run throws UninitializedPropertyAccessException.
         */
        private lateinit var mPrivateKey:String
        /**
         * A single shared manager, created on first access under a lock so that concurrent first
         * callers get the same object.
         */
        val instance: WebSocketManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            WebSocketManager()
        }
    }

    init {
        //初始化EventLiveData
        mEventViewModel = ViewModelProvider(BaseApp.self).get(
            EventViewModel::class.java)
        // Runs on the main thread, so auth sending and reconnect scheduling happen off OkHttp's
        // listener threads.
        mHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    MESSAGE_SOCKET_OPEN -> sendLoginAuth()
                    MESSAGE_SOCKET_CLOSE -> reConnectWebSocket()
                    MESSAGE_SOCKET_ERROR -> reConnectWebSocket()
                    MESSAGE_SOCKET_NEW_MESSAGE -> {
                    }
                }
            }
        }
    }


    private var webSocketUrl = CommConfig.SOCKET_BASE_URL

    /**
     * Does nothing while a socket is open; otherwise it stores the key for the header interceptor
     * and then starts a handshake.
     */
    fun connectWebSocket(privateKey:String){
        if (mSocket != null)
            return
        mPrivateKey = privateKey
        startConnect()
    }


    fun startConnect(){
        showLog("连接WebSocket Url:-->$webSocketUrl")
        // This is a prefix check, so both ws and wss URLs pass; any other URL makes the call a
        // silent no-op, as do an unavailable network and a pending attempt below.
        if (!webSocketUrl.startsWith("ws")) {
            return
        }


        if (!NetworkUtil.isNetworkAvailable(BaseApp.context)) { //网络不可用
            return
        }
        if (connecting) return //防止重复连接

        connecting = true
        // Each attempt builds a new client: pings every 40 s keep checking the connection, and the
        // 3 s timeouts bound the handshake.
        val mClient = OkHttpClient.Builder()
            .pingInterval(40, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS)
            .writeTimeout(3, TimeUnit.SECONDS)
            .connectTimeout(3, TimeUnit.SECONDS)
            .addInterceptor(TrafficInterceptor())
            .addInterceptor(HeaderInterceptor())
            .build()
        // The listener receives every callback for this socket; the returned WebSocket is not kept
        // here and only becomes mSocket in onOpen.
        mClient.newWebSocket(Request.Builder().url(webSocketUrl).build(), JWebSocketListener())
        mClient.dispatcher.executorService.shutdown()
    }

    /**
     * Sends logout while the socket is still set, then closes it with the normal-closure code 1000
     * and clears mSocket; with no open socket it does nothing.
     */
    fun disConnectWebSocet(){
        mSocket?.let {
            sendLogout()
            it.close(1000, null)
            mSocket = null
        }
    }

    /**
     * Drops the current socket and tries again after 10000 ms; if startConnect returns early, for
     * example with no network, this call schedules no second attempt.
     */
    fun reConnectWebSocket() {//重连机制

        disConnectWebSocet()

        Handler(Looper.getMainLooper()).postDelayed({
            showLog("WebSocket重新连接~")
            startConnect()
        }, 10000)
    }




    private fun showLog(log:String){
        LogUtils.i(TAG, log)
    }

    /**
     * 原则上在onOpen后去发送
     */
    private fun sendLoginAuth(){
        // Runs only after onOpen, through the main-thread handler, so send finds mSocket set; the
        // token value goes in access_token, which send masks in its log.
        val socketModel:SocketModel<WebSocketModels.UserAuthModel> = SocketModel()
        socketModel.type = "user"
        socketModel.action = "auth"
        val userAuthModel = WebSocketModels.UserAuthModel()
        userAuthModel.access_token = TokenHelper.instance.refreshToken
        socketModel.data = userAuthModel
        val msg = JsonUtils.toJson(socketModel)
        send(msg)
    }

    /**
     * 退出时退出服务
     */
    private fun sendLogout(){
        // Called from disConnectWebSocet before close, so the frame is queued while mSocket is
        // still non-null; data is left unset.
        val socketModel:SocketModel<Any> = SocketModel()
        socketModel.type = "user"
        socketModel.action = "logout"
        val msg = JsonUtils.toJson(socketModel)
        send(msg)
    }

    /**
     * Adds the headers from HttpUtils.getRequestHeader, computed from the request URL and
     * mPrivateKey, to the handshake request.
     */
    class HeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request: Request = chain.request()
            val builder: Request.Builder = request.newBuilder()
            val headers = HttpUtils.getRequestHeader(
                chain.request().url.toString(),
                mPrivateKey
            )
            val it: Iterator<String> = headers.keys.iterator()
            while (it.hasNext()) {
                val key = it.next()
                // addHeader appends, so a name already on the request ends up with two values.
                builder.addHeader(key, headers[key]!!)
            }
            // A Throwable from the rest of the chain is not rethrown; the response from
            // NetworkUtil.getNetworkErrResponse is returned in its place.
            return try {
                val proceed = chain.proceed(builder.build())
                proceed
            } catch (e: Throwable) {
                return NetworkUtil.getNetworkErrResponse(builder,e.message)
            }
        }

    }

    /**
     * An inner class, so the callbacks can update the manager's connecting flag and mSocket;
     * OkHttp calls them on its own threads, not the main thread.
     */
    private inner class JWebSocketListener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            //开启成功
            super.onOpen(webSocket, response)
            connecting = false
            this@WebSocketManager.mSocket = webSocket
            showLog("Socket连接成功！")
            mHandler.obtainMessage(MESSAGE_SOCKET_OPEN, "WebSocket connect open").sendToTarget()
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            //关闭成功
            super.onClosed(webSocket, code, reason)
            connecting = false
            showLog("Socket连接关闭！")
            // Only the current socket posts CLOSE, so after disConnectWebSocet has cleared
            // mSocket, a later onClosed for that socket does not start a second reconnect.
            if (mSocket === webSocket) {
                mHandler.obtainMessage(MESSAGE_SOCKET_CLOSE, "WebSocket connect close").sendToTarget()
            }
            mSocket?.let {
                it.close(1000, null)
                mSocket = null
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            super.onMessage(webSocket, bytes)
            showLog("receive bytes:：" + bytes.hex())
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            //接收的text字符串是标准JSON数据格式
            super.onMessage(webSocket, text)
            showLog("Socket接收到消息：" + text)
            // The data part is parsed as Any; frames whose type is null are logged but not
            // dispatched.
            val socketModel = JsonUtils.fromResultJson(text, SocketModel::class.java,Any::class.java) as SocketModel<*>
            if(socketModel.type!=null){
                SocketDataHelper.onSocketMessage(true,text,socketModel,mEventViewModel)
            }




        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
            showLog("Socket onClosing：$reason")
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            //连接错误
            super.onFailure(webSocket, t, response)
            connecting = false
            showLog("Socket连接失败：" + t.message)
            // Unlike onClosed, this posts ERROR without comparing sockets, so each failure
            // schedules a reconnect 10 s later.
            val message = mHandler.obtainMessage(MESSAGE_SOCKET_ERROR, "WebSocket connect failure")
            message?.sendToTarget()
            mSocket?.let {
                // An exception from close is swallowed so that mSocket is still cleared.
                try {
                    it.close(1000, null)
                }catch (e:Throwable){}
                mSocket = null
            }
        }


    }


    fun send(request: String) {
        //发送---send消息
        //公共方法
        //日志中隐藏access_token
        val logRequest = request.replace(Regex("\"access_token\"\\s*:\\s*\"[^\"]*\""), "\"access_token\":\"***\"")
        // With no open socket the message is dropped and only a log line is written.
        mSocket?.let {
            showLog("发送消息： $logRequest")
             it.send(request)

        } ?: //此时为null，说明没连接上，没初始化
            showLog("SendRequest Fail -->$logRequest")
    }

    /**
     * 增加DAO，AMA，hall的订阅与退订操作
     */
    fun updateSocketChannel4Dao(daoId:Int,type:WebSocketModels.UpdateSocketChannelType){
        // Sends type dao, action inout and a data map; for example, daoId 7 with JOIN gives
        // in_out_type 1 and dao_id 7.
        val socketModel:SocketModel<Any> = SocketModel()
        socketModel.type = "dao"
        socketModel.action = "inout"
        val data = HashMap<String,Any>()
        data["in_out_type"] = type.value
        data["dao_id"] = daoId
        socketModel.data = data
        val msg = JsonUtils.toJson(socketModel)
        send(msg)
    }

    /**
     * Same shape as the DAO request, with the id under ama_id.
     */
    fun updateSocketChannel4AMA(lobbyId:Number ,type: WebSocketModels.UpdateSocketChannelType){
        val socketModel:SocketModel<Any> = SocketModel()
        socketModel.type = "ama"
        socketModel.action = "inout"
        val data = HashMap<String,Any>()
        data["in_out_type"] = type.value
        data["ama_id"] = lobbyId
        socketModel.data = data
        val msg = JsonUtils.toJson(socketModel)
        send(msg)
    }

    /**
     * Sends type ama, like the AMA request, with the id as a string under hall_id.
     */
    fun updateSocketChannel4Hall(hallId:String,type:WebSocketModels.UpdateSocketChannelType){
        val socketModel:SocketModel<Any> = SocketModel()
        socketModel.type = "ama"
        socketModel.action = "inout"
        val data = HashMap<String,Any>()
        data["in_out_type"] = type.value
        data["hall_id"] = hallId
        socketModel.data = data
        val msg = JsonUtils.toJson(socketModel)
        send(msg)
    }



}
