/*
 * Holds the one process-wide Unity player and the command state shared with the handlers, and
 * moves that player between containers. attachTo detaches the player from its current parent and
 * hands it to a ViewCallback, which installs it. The manager also relays window-focus changes and
 * resume calls to the player when one exists. sendCustomCommandCallback delivers the app's reply
 * to a game custom command back into Unity as a JSON message.
 */
package app.sud.unity;

import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

import app.sud.unity.command.CustomCommandState;
import app.sud.unity.player.SudUnityPlayer;

import tech.renlefen.mgp.base.ThreadUtils;
import tech.renlefen.mgp.logger.SudLogger;

public class SudUnityManager implements IUnityPlayerLifecycleEvents, ViewTreeObserver.OnWindowFocusChangeListener {
    public static final String LOG_TAG = "SudMGP if";
    public static final SudUnityManager INSTANCE = new SudUnityManager();
    public SudUnityPlayer unityPlayer = null;

    public final CustomCommandState state = new CustomCommandState();

    /**
     * Replies at most once per ctxId because the pending entry is removed before the check. For
     * ctxId 7 marked true, the first call sends and a second call finds null and sends nothing.
     * Calls made before the game object or the context is ready return without sending or touching
     * the map.
     */
    public static void sendCustomCommandCallback(long ctxId, boolean isSuccess, String state, String dataJson) {
        SudUnityManager manager = SudUnityManager.INSTANCE;
        if (manager != null) {
            CustomCommandState commandState = manager.state;
            // Off the UI thread this only logs an error and carries on.
            if (!ThreadUtils.checkUIThread()) {
                Log.e(CustomCommandState.LOG_TAG, "sendAppCustomCommandEvent, please call in UI/Main Thread");
            }
            if (!commandState.gameObjectReady) {
                SudLogger.w(CustomCommandState.LOG_TAG, "SudMGSDK GameObject not ready");
                return;
            }
            if (!commandState.isContextReady()) {
                SudLogger.w(CustomCommandState.LOG_TAG, "please call init");
                return;
            }
            Boolean pending = commandState.pendingResults.get(ctxId);
            commandState.pendingResults.remove(Long.valueOf(ctxId));
            // An entry stored as false is dropped just the same but produces no message.
            if (pending != null && pending) {
                String message = "";
                try {
                    JSONObject json = new JSONObject();
                    json.put("ctx_id", ctxId);
                    json.put("is_success", isSuccess);
                    json.put("state", state);
                    json.put("data_json", dataJson);
                    message = json.toString();
                } catch (Exception e) {
                    // 序列化失败时发送空字符串
                }
                UnityPlayer.UnitySendMessage("SudMGSDK", "OnGameCustomCommandCallback", message);
            }
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (unityPlayer != null) {
            unityPlayer.windowFocusChanged(hasFocus);
        }
    }


    public interface ViewCallback {
        void onViewCreated(SudUnityPlayer view);

        String getViewId();
    }

    // -----------------------------------------------------------------------
    //  容器操作
    // -----------------------------------------------------------------------

    public final void removeFromParent() {
        // An Android view can have only one parent, so the player must be detached before another
        // container's addView can take it.
        if (unityPlayer != null && unityPlayer.getParent() != null) {
            final ViewGroup parentGroup = (ViewGroup) unityPlayer.getParent();
            if (parentGroup != null) {
                parentGroup.removeView(unityPlayer);
            }
        }
    }


    /**
     * Does nothing when there is no callback or no player yet; unityPlayer is only read here, so
     * it must be set beforehand.
     */
    public final void attachTo(ViewCallback callback) {
        if (callback == null) {
            return;
        }
        if (unityPlayer == null) {
            return;
        }

        removeFromParent();
        callback.onViewCreated(unityPlayer);
    }


    /**
     * Same forwarding as onWindowFocusChanged, for callers that set focus directly rather than
     * through the view tree.
     */
    public final void setWindowFocus(boolean hasFocus) {
        if (unityPlayer != null) {
            unityPlayer.windowFocusChanged(hasFocus);
        }
    }

    public final void resumeUnity() {
        if (unityPlayer != null) {
            unityPlayer.resume();
        }
    }


    /**
     * Both lifecycle events only log and leave the player and state unchanged.
     */
    @Override
    public void onUnityPlayerQuitted() {
        SudLogger.w(LOG_TAG, "onUnityPlayerQuitted");
    }

    @Override
    public void onUnityPlayerUnloaded() {
        SudLogger.w(LOG_TAG, "onUnityPlayerUnloaded");
    }
}
