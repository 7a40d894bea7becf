/*
 * Keeps one app-wide OkHttp WebSocket to the configured socket URL, hands each parsed text frame
 * to SocketDataHelper with the shared event view model, and reconnects after a close or failure.
 * connectWebSocket or startConnect opens the socket and stores it in mSocket, the state shared by
 * every method and callback. Listener callbacks run on OkHttp threads; they clear mSocket only
 * when the callback is for the current socket, then post a message to a main-looper handler that
 * calls reConnectWebSocket. A reconnect closes any socket and waits ten seconds, then connects
 * only if mSocket is still null.
 */
package com.fenrivel.android.avatalk.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.fenrivel.android.avatalk.app.WecoModule;
import com.fenrivel.android.avatalk.base.ConfigManager;
import com.fenrivel.android.avatalk.base.utils.JsonUtils;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.TrafficInterceptor;
import com.fenrivel.android.avatalk.model.message.SocketModel;
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel;
import com.fenrivel.android.avatalk.utils.LogViewHelper;
import com.fenrivel.android.avatalk.utils.StringUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class SocketManager {
    private static final String TAG = "SocketManager";
    private WebSocket mSocket;
    private final static int MESSAGE_SOCKET_OPEN = 0;
    private final static int MESSAGE_SOCKET_NEW_MESSAGE = 1;
    private final static int MESSAGE_SOCKET_CLOSE = 2;
    private final static int MESSAGE_SOCKET_ERROR = 3;
    /**
     * Built eagerly when the class loads, so the mEventViewModel initializer reads
     * WecoModule.instance at that moment.
     */
    private final static SocketManager socketManager = new SocketManager();

    /**
     * Runs on the main looper, so reconnects start on the main thread; MESSAGE_SOCKET_OPEN reaches
     * this switch but has no case and is ignored.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_SOCKET_CLOSE:
                case MESSAGE_SOCKET_ERROR:
                    reConnectWebSocket();
                    break;
            }
        }
    };
    private WecoEventViewModel mEventViewModel = new ViewModelProvider(WecoModule.instance)
            .get(WecoEventViewModel.class);

    public static SocketManager getInstance() {
        return socketManager;
    }

    public void connectWebSocket() {
        // mSocket is assigned as soon as a connection is started, so this skips while a handshake
        // is pending as well as once a socket has opened.
        if (mSocket != null) return;
        // This URL is only checked for emptiness; the address actually used comes from
        // getSocketUrl in startConnect.
        String baseSocketUrl = ConfigManager.newInstance().getBaseSocketUrl();
        if (TextUtils.isEmpty(baseSocketUrl)) {
            return;
        }
        startConnect();
    }

    public void startConnect() {
        String webSocketUrl = ConfigManager.newInstance().getSocketUrl();
        if (StringUtils.isEmpty(webSocketUrl)) return;
        showLog("webSocketUrl-->" + webSocketUrl);
        // The "ws" prefix also matches "wss", and "http" also matches "https"; any other scheme
        // stops the connect without logging a reason.
        if (!webSocketUrl.startsWith("ws") && !webSocketUrl.startsWith("http")) {
            return;
        }
        // A new client is built for each connection: pings every 30 seconds keep the link alive
        // and detect a dead peer, and each connect, read or write step is limited to 3 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .pingInterval(30, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .connectTimeout(3, TimeUnit.SECONDS)
                .addInterceptor(new WebSocketManager.HeaderInterceptor())
                .addInterceptor(new TrafficInterceptor());
        OkHttpClient mClient = builder.build();
        Request mRequest = new Request.Builder()
                .url(webSocketUrl)
                .build();
        // newWebSocket connects asynchronously, so a callback could fire at once; because the
        // callbacks take the same lock, they wait until mSocket holds this socket before comparing
        // against it.
        synchronized (this) {
            mSocket = mClient.newWebSocket(mRequest, new JWebSocketListener());
        }
        // This client serves only this socket, so its dispatcher takes no further calls and its
        // threads can end once the connect call finishes.
        mClient.dispatcher().executorService().shutdown();
    }

    public void reConnectWebSocket() {
        disConnectWebSocet();
        // Posts to the caller's looper, which is the main one when this is reached through
        // mHandler.
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLog("Socket reConnect!");
                // Another caller may have connected during the ten-second wait; a second socket is
                // not opened then.
                if (mSocket == null) {
                    startConnect();
                }
            }
        }, 10 * 1000);
    }

    public void disConnectWebSocet() {
        synchronized (this) {
            if (mSocket != null) {
                // 1000 is the normal-closure code; clearing mSocket here makes the later onClosed
                // see a different socket and skip its reconnect.
                mSocket.close(1000, null);
                mSocket = null;
            }
        }
    }

    public void send(String request) {
        // Reading the field once keeps the null check and the send on the same socket even if
        // another thread clears mSocket in between.
        WebSocket socket = mSocket;
        if (socket != null) {
            socket.send(request);
        } else {
            showLog("webSocket Request Fail-->mSocket is null -->" + request);
        }

    }

    private final class JWebSocketListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            showLog("Socket connect success!");
            if (mHandler != null) {
                mHandler.obtainMessage(MESSAGE_SOCKET_OPEN, "WebSocket connect success").sendToTarget();
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            showLog("receive bytes:" + bytes.hex());
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            showLog("Socket接收到消息：" + text);
            // 基本消息
            SocketModel baseModel = JsonUtils.fromJsonArray(text, SocketModel.class, Object.class, 2);
            if (baseModel == null || TextUtils.isEmpty(baseModel.getType())) {
                return;
            }
            SocketDataHelper.INSTANCE.onSocketMessage(false, text, baseModel, mEventViewModel);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            showLog("Socket connect closed:code=" + code);
            boolean current;
            // Comparing with mSocket ignores callbacks from a socket that was already replaced or
            // disconnected.
            synchronized (SocketManager.this) {
                current = mSocket == webSocket;
                if (current) {
                    webSocket.close(1000, null);
                    mSocket = null;
                }
            }
            if (current && mHandler != null) {
                // Only the current socket schedules a reconnect; a socket closed through
                // disConnectWebSocet has already been cleared.
                mHandler.obtainMessage(MESSAGE_SOCKET_CLOSE, "WebSocket connect close").sendToTarget();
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
            boolean current;
            // Same rule as onClosed: only a failure of the current socket clears it and schedules
            // a reconnect.
            synchronized (SocketManager.this) {
                current = mSocket == webSocket;
                if (current) {
                    webSocket.close(1000, null);
                    mSocket = null;
                }
            }
            if (current && mHandler != null) {
                mHandler.obtainMessage(MESSAGE_SOCKET_ERROR, "WebSocket connect failure").sendToTarget();
            }
        }
    }

    /**
     * Each message goes both to logcat and to the in-app log view.
     */
    private void showLog(String message) {
        LogUtils.i(TAG, message);
        LogViewHelper.getInstance().addLog(message);
    }

}
