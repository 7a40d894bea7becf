/*
 * Manages one OkHttp WebSocket through a single shared instance. Socket callbacks arrive on
 * OkHttp's thread. Close and failure are posted to a main-looper Handler, which reconnects: it
 * drops the current socket and then calls startConnect after ten seconds. Incoming text frames are
 * parsed into a SocketModel and handed to SocketDataHelper together with the shared
 * EventViewModel. The current socket, mSocket, is set on open, used by send, and cleared under the
 * instance lock on close, failure or disconnect.
 */
package com.androidnetworking.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.fenrivel.android.avatalk.base.app.BaseApp;
import com.fenrivel.android.avatalk.base.utils.JsonUtils;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.StringUtils;
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel;
import com.fenrivel.android.model_library.model.SocketModel;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * Socket连接管理类
 */
public class SocketManager {

    private static final String TAG = "SocketManager";

    private static final int MESSAGE_SOCKET_OPEN = 0;
    private static final int MESSAGE_SOCKET_NEW_MESSAGE = 1;
    private static final int MESSAGE_SOCKET_CLOSE = 2;
    private static final int MESSAGE_SOCKET_ERROR = 3;

    /**
     * The instance is built when the class is first used, and its constructor needs BaseApp.self
     * as a ViewModelStoreOwner, so that must already be set by then.
     */
    private static final SocketManager socketManager = new SocketManager();
    private EventViewModel mEventViewModel;
    /**
     * Written from OkHttp callback threads and read by send.
     */
    private WebSocket mSocket;

    public static SocketManager getInstance() {

        return socketManager;
    }

    public SocketManager() {

        // The EventViewModel comes from the application-level store, so it is the same instance
        // that other code gets from BaseApp.self.
        mEventViewModel = new ViewModelProvider(BaseApp.self).get(EventViewModel.class);
    }

    public void connectWebSocket() {

    }

    /**
     * The handler runs on the main looper, so reconnects start on the main thread. Open and
     * new-message codes fall through the switch and do nothing.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_SOCKET_CLOSE:
                case MESSAGE_SOCKET_ERROR: {
                    reConnectWebSocket();
                }
                break;
            }
        }
    };

    private final class JWebSocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            mSocket = webSocket;
            showLog("Socket connect success!");
            if (mHandler != null) {
                // This open notice is posted, but the handler takes no action on it.
                mHandler.obtainMessage(MESSAGE_SOCKET_OPEN, "WebSocket connect success").sendToTarget();
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            // Binary frames are only logged as hex and are not dispatched.
            showLog("receive bytes:" + bytes.hex());
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            showLog("Socket接收到消息：" + text);
            SocketModel model = JsonUtils.fromJsonArray(text, SocketModel.class, Object.class, 2);
            // Frames that fail to parse or have an empty type are dropped silently.
            if (model == null || TextUtils.isEmpty(model.getType())) {
                return;
            }
            SocketDataHelper.INSTANCE.onSocketMessage(false, text, model, mEventViewModel);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            showLog("Socket connect closed:code=" + code);
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_SOCKET_CLOSE, "WebSocket connect close").sendToTarget();
            }
            // This locks the outer instance, the same lock disConnectWebSocet uses, so clearing
            // mSocket does not interleave with a disconnect. Code 1000 is the normal WebSocket
            // closure code.
            synchronized (SocketManager.this) {
                if (mSocket != null) {
                    mSocket.close(1000, null);
                    mSocket = null;
                }
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            showLog("closing:" + reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            showLog("Socket connect failure:" + t.getMessage());
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_SOCKET_ERROR, "WebSocket connect failure").sendToTarget();
            }
            synchronized (SocketManager.this) {
                if (mSocket != null) {
                    mSocket.close(1000, null);
                    mSocket = null;
                }
            }
        }
    }

    public void startConnect() {

        String webSocketUrl = "";
        // startConnect goes further only when the URL is non-empty. Otherwise it returns without
        // logging anything.
        if (StringUtils.isEmpty(webSocketUrl)) {
            return;
        }
        showLog("webSocketUrl-->" + webSocketUrl);
    }

    public void reConnectWebSocket() {

        // The old socket is closed and cleared first, so a late send does not reach it.
        disConnectWebSocet();
        // Handler(Looper.myLooper()) needs the calling thread to have a Looper. From handleMessage
        // that is the main looper, so startConnect runs there after the 10000 ms delay, which is
        // ten seconds.
        Handler handler = new Handler(Looper.myLooper() );
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLog("Socket reConnect!");
                startConnect();
            }
        }, 10000);
    }

    public void disConnectWebSocet() {

        synchronized (this) {
            if (mSocket != null) {
                mSocket.close(1000, null);
                mSocket = null;
            }
        }
    }


    // *************** 发送消息的方法 ***************
    public void send(String str) {

        // mSocket is read here without the lock. When it is null the message is logged and
        // discarded, not queued for a later connection.
        if (mSocket != null) {
            mSocket.send(str);
        } else {
            showLog("webSocket Request Fail-->mSocket is null -->" + str);
        }
    }

    private void showLog(String str) {

        LogUtils.i(TAG, str);
    }

}
