// Stand-in for game.engine.unity.runtime.hub.state.FsmMGStateHandler of the mini-game SDK: hands a Unity
// game's custom command to the app's ISudFSMMG as a game state; the app's answer goes back through
// the command's callback.
package game.engine.unity.runtime.hub.state;

import app.game.hub.core.mg.state.MGStateHandler;
import game.engine.unity.runtime.hub.core.manager.CustomCommandCallback;

public class FsmMGStateHandler extends MGStateHandler {
    public void onGameCustomCommand(String cmd, String param, String state, String dataJson,
                                    CustomCommandCallback callback) {
        if (fsmMG != null) {
            fsmMG.onGameStateChange(callback, state, dataJson);
        }
    }
}
