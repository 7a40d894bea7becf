package com.fenrivel.android.avatalk.agora;

import android.content.Context;
import android.text.TextUtils;

import com.fenrivel.android.avatalk.agora.listener.RtmMemberListener;
import com.fenrivel.android.avatalk.agora.listener.RtmMessageListener;
import com.fenrivel.android.avatalk.base.app.BaseApp;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.http.HttpUtils;
import com.fenrivel.android.avatalk.http.ResponseListener;
import com.fenrivel.android.avatalk.http.UrlConstants;
import com.fenrivel.android.avatalk.user.UserInfoManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.RtmStatusCode;
import io.agora.rtm.SendMessageOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The app's RTM signalling: login as the logged-in user with a token from the server
 * (user/v1/data/token, scene "rtm"), the one channel of the voice room or call the user is in, its
 * members, and channel and peer messages. Channel and peer messages go to the room's message listener;
 * peer messages also go to the app's handler (force logout, coins, socket-like pushes).
 */
public class AgoraRTMManager {

    private static final String TAG = "AgoraRTMManager";
    private static final AgoraRTMManager INSTANCE = new AgoraRTMManager();

    private RtmClient rtmClient;
    private RtmChannel rtmChannel;
    private String channelId;
    private boolean loggedIn;
    private boolean loggingIn;

    private RtmMessageListener rtmMessageListener;
    private RtmMemberListener rtmMemberListener;
    private RtmMessageListener appMessageHandler;

    public static AgoraRTMManager getInstance() {
        return INSTANCE;
    }

    /** Creates the client for appId (once); appMessageHandler gets every peer message. */
    public synchronized void init(Context context, String appId, RtmMessageListener appMessageHandler) {
        this.appMessageHandler = appMessageHandler;
        if (rtmClient != null) {
            return;
        }
        try {
            rtmClient = RtmClient.createInstance(context.getApplicationContext(), appId, new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(int state, int reason) {
                    LogUtils.i(TAG, "connection state " + state + " reason " + reason);
                    if (state == RtmStatusCode.ConnectionState.CONNECTION_STATE_DISCONNECTED
                            || state == RtmStatusCode.ConnectionState.CONNECTION_STATE_ABORTED) {
                        synchronized (AgoraRTMManager.this) {
                            loggedIn = false;
                        }
                    }
                }

                @Override
                public void onMessageReceived(RtmMessage message, String peerId) {
                    String text = message == null ? null : message.getText();
                    RtmMessageListener app = AgoraRTMManager.this.appMessageHandler;
                    if (app != null) {
                        app.onMessageReceived(text, peerId);
                    }
                    RtmMessageListener room = rtmMessageListener;
                    if (room != null) {
                        room.onMessageReceived(text, peerId);
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, "RTM client could not be created: " + e);
            rtmClient = null;
        }
    }

    public RtmClient getRtmClient() {
        return rtmClient;
    }

    /**
     * Logs in to RTM as the logged-in user with a token fetched from the server; force logs in again
     * when already logged in.
     */
    public void loginByGetToken(boolean force) {
        synchronized (this) {
            if (rtmClient == null || loggingIn || (loggedIn && !force)) {
                return;
            }
            loggingIn = true;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("scenes", new JSONArray().put("rtm"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        HttpUtils.post(BaseApp.getContext(), UrlConstants.GET_RTM_TOKEN, params, new ResponseListener() {
            @Override
            public void onSuccess(String url, String response, Object... extra) {
                String token = rtmToken(response);
                if (force) {
                    logoutThenLogin(token);
                } else {
                    login(token);
                }
            }

            @Override
            public void onFailure(String url, String errCode, String errMsg, String response, Object... extra) {
                LogUtils.e(TAG, "RTM token request failed: " + errCode + " " + errMsg);
                synchronized (AgoraRTMManager.this) {
                    loggingIn = false;
                }
            }
        });
    }

    private static String rtmToken(String response) {
        try {
            JSONObject data = new JSONObject(response).optJSONObject("data");
            JSONObject rtm = data == null ? null : data.optJSONObject("rtm_info");
            return rtm == null ? null : rtm.optString("rtmtoken", null);
        } catch (JSONException e) {
            return null;
        }
    }

    private void logoutThenLogin(String token) {
        RtmClient client = rtmClient;
        if (client == null) {
            return;
        }
        client.logout(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                synchronized (AgoraRTMManager.this) {
                    loggedIn = false;
                }
                login(token);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                login(token);
            }
        });
    }

    private void login(String token) {
        RtmClient client = rtmClient;
        String uid = UserInfoManager.getInstance().getUid();
        if (client == null || TextUtils.isEmpty(uid)) {
            synchronized (this) {
                loggingIn = false;
            }
            return;
        }
        client.login(token, uid, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                LogUtils.i(TAG, "RTM login as " + uid);
                synchronized (AgoraRTMManager.this) {
                    loggedIn = true;
                    loggingIn = false;
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                boolean already = errorInfo != null
                        && errorInfo.getErrorCode() == RtmStatusCode.LoginError.LOGIN_ERR_ALREADY_LOGIN;
                LogUtils.e(TAG, "RTM login failed: " + errorInfo);
                synchronized (AgoraRTMManager.this) {
                    loggedIn = already;
                    loggingIn = false;
                }
            }
        });
    }

    /** Logs out (on the user's logout), leaving the channel. */
    public synchronized void logout() {
        leaveRtmChannel();
        if (rtmClient != null) {
            rtmClient.logout(null);
        }
        loggedIn = false;
        loggingIn = false;
    }

    /** Joins channelId (leaving the one joined before); the member listener hears joinChannel once in. */
    public synchronized void createRtmChannel(String channelId) {
        joinChannel(channelId, null);
    }

    /** Leaves the current channel and joins channelId; callback runs once joined. */
    public synchronized void switchRtmChannel(String channelId, Function0<Unit> callback) {
        joinChannel(channelId, callback);
    }

    private void joinChannel(String id, Function0<Unit> callback) {
        if (rtmClient == null || TextUtils.isEmpty(id)) {
            return;
        }
        leaveRtmChannel();
        RtmChannel channel = rtmClient.createChannel(id, new RtmChannelListener() {
            @Override
            public void onMemberCountUpdated(int memberCount) {
            }

            @Override
            public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) {
                RtmMessageListener room = rtmMessageListener;
                if (room != null) {
                    room.onMessageReceived(message == null ? null : message.getText(),
                            fromMember == null ? null : fromMember.getUserId());
                }
            }

            @Override
            public void onMemberJoined(RtmChannelMember member) {
                RtmMemberListener listener = rtmMemberListener;
                if (listener != null && member != null) {
                    listener.onMemberJoined(member.getUserId(), member.getChannelId());
                }
            }

            @Override
            public void onMemberLeft(RtmChannelMember member) {
                RtmMemberListener listener = rtmMemberListener;
                if (listener != null && member != null) {
                    listener.onMemberLeft(member.getUserId(), member.getChannelId());
                }
            }
        });
        if (channel == null) {
            LogUtils.e(TAG, "channel " + id + " could not be created");
            return;
        }
        rtmChannel = channel;
        channelId = id;
        channel.join(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                LogUtils.i(TAG, "joined RTM channel " + id);
                RtmMemberListener listener = rtmMemberListener;
                if (listener != null) {
                    listener.joinChannel();
                }
                if (callback != null) {
                    callback.invoke();
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                LogUtils.e(TAG, "joining RTM channel " + id + " failed: " + errorInfo);
            }
        });
    }

    /** Leaves and releases the current channel. */
    public synchronized void leaveRtmChannel() {
        RtmChannel channel = rtmChannel;
        rtmChannel = null;
        channelId = null;
        if (channel != null) {
            channel.leave(null);
            channel.release();
        }
    }

    /** Sends text to everyone in the current channel. */
    public void sendChannelMessage(String text) {
        RtmChannel channel = rtmChannel;
        RtmClient client = rtmClient;
        if (channel == null || client == null) {
            LogUtils.e(TAG, "no RTM channel to send to");
            return;
        }
        channel.sendMessage(client.createMessage(text), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                LogUtils.e(TAG, "channel message failed: " + errorInfo);
            }
        });
    }

    /** Sends text to one user. */
    public void sendPeerMessage(String uid, String text) {
        RtmClient client = rtmClient;
        if (client == null || TextUtils.isEmpty(uid)) {
            return;
        }
        client.sendMessageToPeer(uid, client.createMessage(text), new SendMessageOptions(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                LogUtils.e(TAG, "peer message to " + uid + " failed: " + errorInfo);
            }
        });
    }

    /** Whether userId is in the current channel (false when there is none). */
    public void findMembersInChannel(String userId, Function1<Boolean, Unit> callback) {
        RtmChannel channel = rtmChannel;
        if (channel == null || TextUtils.isEmpty(userId)) {
            callback.invoke(false);
            return;
        }
        channel.getMembers(new ResultCallback<List<RtmChannelMember>>() {
            @Override
            public void onSuccess(List<RtmChannelMember> members) {
                boolean found = false;
                if (members != null) {
                    for (RtmChannelMember m : members) {
                        if (userId.equals(m.getUserId())) {
                            found = true;
                            break;
                        }
                    }
                }
                callback.invoke(found);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                callback.invoke(false);
            }
        });
    }

    public void setRtmMessageListener(RtmMessageListener listener) {
        this.rtmMessageListener = listener;
    }

    public void setRtmMemberListener(RtmMemberListener listener) {
        this.rtmMemberListener = listener;
    }
}
