// Stand-in for game.engine.unity.runtime.hub.core.manager.CustomCommandCallback of the mini-game SDK:
// the answer to one custom command of the Unity game, sent back to its SudMGSDK GameObject once.
package game.engine.unity.runtime.hub.core.manager;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

import tech.renlefen.mgp.core.ISudFSMStateHandle;

public class CustomCommandCallback implements ISudFSMStateHandle {
    public final long ctxId;
    public final String state;
    public boolean completed;

    public CustomCommandCallback(long ctxId, String state) {
        this.ctxId = ctxId;
        this.state = state;
    }

    @Override
    public void success(String dataJson) {
        if (completed) {
            return;
        }
        completed = true;
        UnityEngineManager.INSTANCE.cppBridge.customCommandCtxIds.remove(ctxId);
        JSONObject json = new JSONObject();
        try {
            json.put("ctx_id", ctxId);
            json.put("is_success", true);
            json.put("state", state);
            json.put("data_json", dataJson);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        UnityPlayer.UnitySendMessage("SudMGSDK", "OnGameCustomCommandCallback", json.toString());
    }
}
