// Stand-in for app.sud.unity.CustomCommandHandler of the mini-game SDK: the app's side of a Unity game
// (UnityFSTAppImpl is one). App commands go to the game's SudMGSDK GameObject with a context id; the
// listener waits in the shared CustomCommandState under that id. No Unity in this build, so the
// message is only logged by the UnityPlayer stand-in.
package app.sud.unity;

import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

import tech.renlefen.mgp.core.ISudListenerNotifyStateChange;

public class CustomCommandHandler {
    public static final String LOG_TAG = "SudMGP if";
    /** When set, the Unity player fills the container but stays hidden. */
    public static boolean hideView = false;
    private static long nextCtxId = 1;

    public final SudUnityManager manager = SudUnityManager.INSTANCE;
    public final long mgId;
    public final FrameLayout container;
    public boolean released = false;
    public int unityFrameworkType;
    public String gamePath;

    public CustomCommandHandler(long mgId, FrameLayout container) {
        this.mgId = mgId;
        this.container = container;
    }

    public static void setGameObjectReady(boolean ready) {
        SudUnityManager.INSTANCE.state.gameObjectReady = ready;
    }

    public void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener) {
        if (released) {
            if (listener != null) {
                listener.onFailure(-1, "game released");
            }
            return;
        }
        long ctxId = nextCtxId++;
        if (listener != null) {
            manager.state.callbacks.put(ctxId, listener);
        }
        JSONObject json = new JSONObject();
        try {
            json.put("ctx_id", ctxId);
            json.put("state", state);
            json.put("data_json", dataJson);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        UnityPlayer.UnitySendMessage("SudMGSDK", "OnAppCustomCommandEvent", json.toString());
    }
}
