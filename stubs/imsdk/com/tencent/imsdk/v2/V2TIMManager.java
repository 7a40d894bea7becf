// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, 7.x API): written from the app's calls, not the vendor's code.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * One IM client: login state, listeners and the managers. The app uses getInstance(); another
 * instance is another client of the same JVM (another user, e.g. in a test). Messages go between
 * clients through the transport (setTransport; by default InProcessImTransport); what a user has
 * is kept per user ID in LocalStore. Callbacks and listeners are called on the main thread.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    /** The app names the logged-out state so as well; it is the same state. */
    public static final int V2TIM_STATUS_UNLOGINED = V2TIM_STATUS_LOGOUT;

    // Error codes of the stand-in. The app re-checks its IM login on 6014 / "user not logged in".
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_USER_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_FILE = 6022;
    static final int ERR_NETWORK = 6200;
    static final String NOT_LOGGED_IN = "user not logged in";

    private static volatile ImTransport transport = new InProcessImTransport();
    private static V2TIMManager instance;

    final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    final V2TIMConversationManager conversationManager = new V2TIMConversationManager(this);
    private final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager(this);
    private final V2TIMGroupManager groupManager = new V2TIMGroupManager(this);
    private final V2TIMOfflinePushManager offlinePushManager = new V2TIMOfflinePushManager();
    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();

    private boolean initialized;
    private int loginStatus = V2TIM_STATUS_LOGOUT;
    private String loginUser = "";
    /** The transport of the current login. */
    private ImTransport session;
    /** Deliveries that arrive while a login completes; they follow its callbacks. */
    private List<Runnable> pending;

    private final ImTransport.Receiver receiver = new ImTransport.Receiver() {
        @Override
        public void onMessage(V2TIMMessage message) {
            whenLoggedIn(() -> messageManager.deliver(message));
        }

        @Override
        public void onRevoked(String msgID, String operatorUserID) {
            whenLoggedIn(() -> messageManager.revoked(msgID, operatorUserID));
        }

        @Override
        public void onReadReceipt(V2TIMMessageReceipt receipt) {
            whenLoggedIn(() -> messageManager.readReceipt(receipt));
        }

        @Override
        public void onKickedOffline() {
            synchronized (V2TIMManager.this) {
                if (session == null) return;
                endSession();
            }
            forEachSdkListener(V2TIMSDKListener::onKickedOffline);
        }

        @Override
        public void onGroupInfoChanged(V2TIMGroupInfo info) {
            whenLoggedIn(() -> conversationManager.groupInfoChanged(info));
        }
    };

    public V2TIMManager() {
    }

    public static synchronized V2TIMManager getInstance() {
        if (instance == null) instance = new V2TIMManager();
        return instance;
    }

    /** The transport clients log in through (the IM server, for the app's server to keep in step). Not part of the SDK's API. */
    public static ImTransport transport() {
        return transport;
    }

    /**
     * Sends a one-to-one custom message as fromUserID, as the app's server does through the IM server; the receiver
     * gets it now or at its next login. Not part of the SDK's API.
     */
    public static void sendCustomMessage(String fromUserID, String nickName, String toUserID, byte[] data) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        m.customElem = new V2TIMCustomElem(data);
        m.sender = fromUserID;
        m.nickName = nickName;
        m.faceUrl = profileOf(transport, fromUserID).getFaceUrl();
        m.userID = toUserID;
        m.timestamp = System.currentTimeMillis() / 1000;
        transport.send(m, false);
    }

    /** Replaces the transport; clients use it from their next login. Not part of the SDK's API. */
    public static void setTransport(ImTransport newTransport) {
        transport = newTransport;
    }

    public static V2TIMMessageManager getMessageManager() {
        return getInstance().messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return getInstance().conversationManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return getInstance().friendshipManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return getInstance().groupManager;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return getInstance().offlinePushManager;
    }

    /** The message manager of this client (getMessageManager() is getInstance()'s). */
    public V2TIMMessageManager messageManager() {
        return messageManager;
    }

    /** The conversation manager of this client (getConversationManager() is getInstance()'s). */
    public V2TIMConversationManager conversationManager() {
        return conversationManager;
    }

    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        initialized = true;
        return true;
    }

    public void unInitSDK() {
        logout(null);
        synchronized (this) {
            initialized = false;
        }
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    /** Any non-empty userSig is accepted by the in-process transport. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (isEmpty(userID) || isEmpty(userSig)) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID and userSig are required");
            return;
        }
        ImTransport previous;
        String previousUser;
        ImTransport t;
        synchronized (this) {
            if (!initialized) {
                fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
                return;
            }
            if (loginStatus == V2TIM_STATUS_LOGINED && userID.equals(loginUser)) {
                ok(callback);
                return;
            }
            previous = session;
            previousUser = loginUser;
            endSession();
            loginUser = userID;
            loginStatus = V2TIM_STATUS_LOGINING;
            pending = new ArrayList<>();
            t = transport;
        }
        if (previous != null) previous.disconnect(previousUser, receiver);
        forEachSdkListener(V2TIMSDKListener::onConnecting);
        int code;
        try {
            code = t.connect(userID, userSig, receiver);
        } catch (RuntimeException e) {
            code = ERR_NETWORK;
        }
        if (code != 0) {
            synchronized (this) {
                endSession();
            }
            int failed = code;
            forEachSdkListener(l -> l.onConnectFailed(failed, "connect failed"));
            fail(callback, code, "login failed");
            return;
        }
        List<Runnable> arrived;
        synchronized (this) {
            session = t;
            loginStatus = V2TIM_STATUS_LOGINED;
            arrived = pending;
            pending = null;
        }
        LocalStore store = LocalStore.of(userID);
        V2TIMUserFullInfo profile;
        synchronized (store) {
            profile = store.self.copy();
        }
        t.updateProfile(profile);
        forEachSdkListener(V2TIMSDKListener::onConnectSuccess);
        ok(callback);
        conversationManager.syncStarted();
        if (arrived != null) for (Runnable delivery : arrived) delivery.run();
        conversationManager.syncFinished();
    }

    public void logout(V2TIMCallback callback) {
        ImTransport s;
        String user;
        synchronized (this) {
            s = session;
            user = loginUser;
            endSession();
        }
        if (s != null) s.disconnect(user, receiver);
        ok(callback);
    }

    public synchronized int getLoginStatus() {
        return loginStatus;
    }

    /** The logged-in user's ID, or "" when no one is logged in. */
    public synchronized String getLoginUser() {
        return loginStatus == V2TIM_STATUS_LOGINED ? loginUser : "";
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        LocalStore store = store();
        ImTransport s = session();
        if (store == null || s == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        if (info == null) {
            fail(callback, ERR_INVALID_PARAMETERS, "info is null");
            return;
        }
        V2TIMUserFullInfo profile;
        synchronized (store) {
            store.self.merge(info);
            profile = store.self.copy();
        }
        s.updateProfile(profile);
        ok(callback);
        forEachSdkListener(l -> l.onSelfInfoUpdated(profile.copy()));
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        LocalStore store = store();
        ImTransport s = session();
        if (store == null || s == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        if (userIDList != null) {
            for (String id : userIDList) {
                if (store.userID.equals(id)) {
                    synchronized (store) {
                        list.add(store.self.copy());
                    }
                } else {
                    list.add(profileOf(s, id));
                }
            }
        }
        value(callback, list);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        LocalStore store = store();
        ImTransport s = session();
        if (store == null || s == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        if (isEmpty(groupID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
            return;
        }
        s.quitGroup(groupID, store.userID);
        ok(callback);
    }

    /** Creates a group with the logged-in user as owner; groupID may be empty (one is made). */
    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        LocalStore store = store();
        ImTransport s = session();
        if (store == null || s == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        String id = isEmpty(groupID) ? "@TGS#" + java.util.UUID.randomUUID().toString().replace("-", "") : groupID;
        if (!s.groupMembers(id).isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "group exists: " + id);
            return;
        }
        s.joinGroup(id, store.userID);
        if (!isEmpty(groupName)) s.nameGroup(id, groupName);
        value(callback, id);
    }

    /** Ends the group: every member leaves it. Only its owner may. */
    public void dismissGroup(String groupID, V2TIMCallback callback) {
        LocalStore store = store();
        ImTransport s = session();
        if (store == null || s == null) {
            fail(callback, ERR_USER_NOT_LOGGED_IN, NOT_LOGGED_IN);
            return;
        }
        List<String> members = s.groupMembers(groupID);
        if (members.isEmpty() || !members.get(0).equals(store.userID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "only the group owner may dismiss it");
            return;
        }
        for (String member : members) s.quitGroup(groupID, member);
        ok(callback);
    }

    // ---- for the managers

    /** The logged-in user's store, or null. */
    LocalStore store() {
        String user;
        synchronized (this) {
            if (loginStatus != V2TIM_STATUS_LOGINED) return null;
            user = loginUser;
        }
        return LocalStore.of(user);
    }

    synchronized ImTransport session() {
        return session;
    }

    private void endSession() {
        session = null;
        loginUser = "";
        loginStatus = V2TIM_STATUS_LOGOUT;
        pending = null;
    }

    private void whenLoggedIn(Runnable delivery) {
        synchronized (this) {
            if (pending != null) {
                pending.add(delivery);
                return;
            }
            if (loginStatus != V2TIM_STATUS_LOGINED) return;
        }
        delivery.run();
    }

    private void forEachSdkListener(Consumer<V2TIMSDKListener> event) {
        post(() -> {
            for (V2TIMSDKListener l : sdkListeners) event.accept(l);
        });
    }

    static V2TIMUserFullInfo profileOf(ImTransport s, String userID) {
        V2TIMUserFullInfo p = s.getProfile(userID);
        return p != null ? p : new V2TIMUserFullInfo(userID);
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Runs r on the main thread, after what is already queued there (as the SDK calls back). */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void ok(V2TIMCallback callback) {
        if (callback != null) post(callback::onSuccess);
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) post(() -> callback.onError(code, desc));
    }

    static void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) post(() -> callback.onError(code, desc));
    }

    static <T> void value(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) post(() -> callback.onSuccess(value));
    }
}
