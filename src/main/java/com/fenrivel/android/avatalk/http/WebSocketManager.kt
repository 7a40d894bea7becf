/*
 * Keeps one OkHttp WebSocket to the configured socket URL, logs in over it, and opens it again
 * after closes it did not start itself and after failures. startConnect builds a client and starts
 * the handshake, and the listener's callbacks store the open socket in mSocket and post OPEN,
 * CLOSE or ERROR codes to a main-thread Handler. That Handler sends the auth message on open, or
 * calls reConnectWebSocket, which disconnects and retries connectWebSocket after a delay. Outgoing
 * messages are SocketModel objects turned into JSON and passed to send, which only logs them while
 * no socket is open. Incoming text is parsed and handed to SocketDataHelper along with the event
 * view model.
 */
package com.fenrivel.android.avatalk.http

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.androidnetworking.TokenHelper
import com.androidnetworking.utils.NetworkUtil
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.ConfigManager
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.TrafficInterceptor
import com.fenrivel.android.avatalk.model.message.SocketModel
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.LogViewHelper
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import java.util.concurrent.TimeUnit

class WebSocketManager {

    private var TAG = "WebSocketManager"
    /**
     * Default endpoint; startConnect overwrites it with the configured URL when that is non-empty
     * and starts with "ws", otherwise the last value stays.
     */
    private var webSocketUrl = "wss://socket-host.example/ws"
    /**
     * Set only in onOpen and cleared by disConnectWebSocet, onClosed and onFailure; while it is
     * null, send has nowhere to write and connectWebSocket may start a new attempt.
     */
    private var mSocket: WebSocket? = null
    private var mEventViewModel: WecoEventViewModel
    private val mHandler:Handler
    /**
     * True from the start of a handshake until onOpen, onClosed or onFailure, so a second
     * startConnect call in between returns without opening another socket.
     */
    private var connecting = false

    init {
        // Taken once from the store of WecoModule.instance and passed to SocketDataHelper for
        // every incoming text message that has a type.
        mEventViewModel = ViewModelProvider(WecoModule.instance as ViewModelStoreOwner).get(
            WecoEventViewModel::class.java)
        // OkHttp calls the listener on its own threads; posting through this main-looper Handler
        // makes auth and reconnect run on the main thread.
        mHandler = object : Handler(Looper.getMainLooper()){
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when(msg.what){
                    MESSAGE_SOCKET_OPEN -> {
                        sendLoginAuth()
                    }
                    MESSAGE_SOCKET_CLOSE -> {
                        reConnectWebSocket()
                    }
                    MESSAGE_SOCKET_ERROR -> {
                        reConnectWebSocket()
                    }
                }
            }
        }
    }

    /**
     * Returns at once while a socket is held, so repeated calls cannot open a second one next to a
     * live one; startConnect itself does not check mSocket.
     */
    fun connectWebSocket(){
        if(mSocket != null){
            return
        }
        startConnect()
    }

    fun startConnect(){
        var url = ConfigManager.newInstance().getSocketUrl()
        if(url!=null && url.length > 0 && url.startsWith("ws")){
            webSocketUrl = url
        }

        this.showLog("连接WebSocket Url:-->${webSocketUrl}")
        if(!webSocketUrl.startsWith("ws")){
            return
        }
        // Without a network no attempt is made and no retry is scheduled, so a later
        // connectWebSocket call is needed.
        if(!NetworkUtil.isNetworkAvailable(WecoModule.instance as Context)){
            return
        }
        if(connecting){
            return
        }
        connecting = true
        // A new client is built for every attempt; with a ping every 40 s, a missing pong fails
        // the socket and so reaches onFailure.
        val okHttpClient = OkHttpClient.Builder()
            .pingInterval(40,TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS) //设置读取超时时间
            .writeTimeout(3, TimeUnit.SECONDS) //设置写的超时时间
            .connectTimeout(3, TimeUnit.SECONDS) //设置连接超时时间
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(TrafficInterceptor())
            .build()
        // The returned socket is not kept here; mSocket is set only once onOpen reports a finished
        // handshake.
        okHttpClient.newWebSocket(Request.Builder().url(this.webSocketUrl).build(),JWebSocketListener())
          //初始化请求
        okHttpClient.dispatcher.executorService.shutdown()              //释放请求线程
    }

    fun disConnectWebSocet(){
        if(mSocket!=null){
            // Logout goes out while mSocket is still set, because send only logs once it is null.
            sendLogout()
            mSocket?.close(1000, null)
            mSocket = null
        }
    }

    /**
     * Tears down the current socket first, so the mSocket check in connectWebSocket passes when
     * the delayed retry runs.
     */
    fun reConnectWebSocket(){
        disConnectWebSocet()
        // Waits 10 s (10*1000 ms) before connecting again, unless a socket has opened meanwhile.
        Handler(Looper.getMainLooper()).postDelayed({
            showLog("WebSocket重新连接~")
            connectWebSocket()
        },10*1000)
    }

    /**
     * The public overload logs the full request text.
     */
    fun send(request:String){
        send(request, request)
    }

    // logText 为写入日志的内容，避免把令牌等敏感数据打印出来
    private fun send(request:String, logText:String){
        // let yields the Boolean from it.send, so the fallback lambda, called by the trailing (),
        // runs only when mSocket is null.
        mSocket?.let {
            showLog("发送消息： $logText")
            it.send(request)
        }?:{
            showLog("SendRequest Fail -->${logText}")
        }()
    }

    private fun showLog(log:String){
        LogUtils.i(TAG,log)
        LogViewHelper.getInstance().addLog(log)
    }

    private fun sendLoginAuth(){
        val socketModel = SocketModel<WebSocketModels.UserAuthModel>()
        socketModel.setType("user")
        socketModel.setAction("auth")
        // The refresh token from TokenHelper goes under access_token, next to the current user's
        // uid.
        val dataModel = WebSocketModels.UserAuthModel(access_token = TokenHelper.instance.refreshToken, uid = UserInfoManager.getInstance().uid)
        socketModel.setData(dataModel)
        send(JsonUtils.toJson(socketModel), "user auth")
    }

    private fun sendLogout(){
        val socketModel = SocketModel<Any>()
        socketModel.setType("user")
        socketModel.setAction("logout")
        send(JsonUtils.toJson(socketModel))
    }

    /**
     * For JOIN and daoId 7 the data map holds in_out_type 1 and dao_id 7, sent with type "dao" and
     * action "inout".
     */
    fun updateSocketChannel4Dao(daoId:Int,type:WebSocketModels.UpdateSocketChannelType){
        val socketModel = SocketModel<Any>()
        socketModel.setType("dao")
        socketModel.setAction("inout")
        val dataModel = hashMapOf<String,Any>()
        dataModel["in_out_type"] = type.value
        dataModel["dao_id"] = daoId
        socketModel.setData(dataModel)
        send(JsonUtils.toJson(socketModel))
    }

    /**
     * Same message shape with type "ama" and the id under ama_id.
     */
    fun updateSocketChannel4AMA(lobbyId:Number,type:WebSocketModels.UpdateSocketChannelType){
        val socketModel = SocketModel<Any>()
        socketModel.setType("ama")
        socketModel.setAction("inout")
        val dataModel = hashMapOf<String,Any>()
        dataModel["in_out_type"] = type.value
        dataModel["ama_id"] = lobbyId
        socketModel.setData(dataModel)
        send(JsonUtils.toJson(socketModel))
    }

    /**
     * Also sent with type "ama"; it differs from the AMA call only in putting a String id under
     * hall_id.
     */
    fun updateSocketChannel4Hall(hallId:String,type:WebSocketModels.UpdateSocketChannelType){
        val socketModel = SocketModel<Any>()
        socketModel.setType("ama")
        socketModel.setAction("inout")
        val dataModel = hashMapOf<String,Any>()
        dataModel["in_out_type"] = type.value
        dataModel["hall_id"] = hallId
        socketModel.setData(dataModel)
        send(JsonUtils.toJson(socketModel))
    }

    private inner class JWebSocketListener: WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            connecting = false
            mSocket = webSocket
            showLog("Socket连接成功！")
            // Auth goes out only if a user is logged in when the socket opens; sendLoginAuth has
            // no other caller here.
            if(UserInfoManager.getInstance().isLogin()){
                mHandler.obtainMessage(MESSAGE_SOCKET_OPEN,"WebSocket connect success").sendToTarget()
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            connecting = false
            showLog("Socket连接关闭！")
            // The reconnect is posted before mSocket is cleared, and it runs later on the main
            // thread. A socket closed by disConnectWebSocet is no longer held, so none is posted.
            if (mSocket === webSocket) {
                mHandler.obtainMessage(MESSAGE_SOCKET_CLOSE,"WebSocket connect close").sendToTarget()
            }
            // Any socket still held is closed and cleared, so the next connectWebSocket call can
            // open a new one.
            mSocket?.let {
                it.close(1000,null)
                mSocket = null
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            super.onMessage(webSocket, bytes)
            // Binary frames are only logged as hex and not dispatched.
            showLog("receive bytes:："+bytes.hex())
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            showLog("Socket接收到消息：$text")
            // Each text frame is parsed as a SocketModel with Any data; only frames whose type is
            // non-null reach SocketDataHelper, together with the raw text.
            val modelEvent = JsonUtils.fromResultJson(text, SocketModel::class.java, Any::class.java) as SocketModel<*>
            modelEvent.type?.let {
                SocketDataHelper.onSocketMessage(true,text,modelEvent,mEventViewModel)
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
            showLog("Socket onClosing：$reason")
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            connecting = false
            showLog("Socket连接失败：${t.message}")
            // ERROR is posted for every failure, including a failed handshake where mSocket was
            // never set, so each failure schedules a retry.
            mHandler.obtainMessage(MESSAGE_SOCKET_ERROR,"WebSocket connect failure")?.sendToTarget()
            mSocket?.let {
                // runCatching keeps an exception from close from skipping the reset of mSocket.
                runCatching {
                    it.close(1000,null)
                }
                mSocket = null
            }
        }
    }

    /**
     * Adds every header that HttpUtils.getRequestHeader returns for the request URL; addHeader
     * appends, so a name already on the request gets a second value instead of being replaced.
     */
    class HeaderInterceptor: Interceptor{
        override fun intercept(chain: Interceptor.Chain): Response {
            //提取网络访问中的参数公共方法
            val builder = chain.request().newBuilder()
            //获取头信息的集合
            val maps = HttpUtils.getRequestHeader(chain.request().url.toString())
            val iterator = maps.entries.iterator()
            while (iterator.hasNext()) {
                val (key, value) = iterator.next()
                builder.addHeader(key, value)
            }
            // Any Throwable from the rest of the chain becomes the response built by
            // NetworkUtil.getNetworkErrResponse instead of reaching the caller.
            return try{
                chain.proceed(builder.build())
            }catch (e:Throwable){
                NetworkUtil.getNetworkErrResponse(builder,e.message)
            }
        }

    }

    companion object {

        /**
         * These are the "what" codes for mHandler messages; handleMessage acts on OPEN, CLOSE and
         * ERROR.
         */
        private const val MESSAGE_SOCKET_OPEN = 0x00
        private const val MESSAGE_SOCKET_NEW_MESSAGE = 0x01
        private const val MESSAGE_SOCKET_CLOSE = 0x02
        private const val MESSAGE_SOCKET_ERROR = 0x03

        /**
         * Created on first access under a lock; the constructor casts WecoModule.instance to
         * ViewModelStoreOwner, so that object must exist and implement it by then.
         */
        val instance: WebSocketManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WebSocketManager()
        }
    }
}
