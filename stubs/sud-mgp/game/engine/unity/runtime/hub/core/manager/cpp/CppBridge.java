// Stand-in for game.engine.unity.runtime.hub.core.manager.cpp.CppBridge of the mini-game SDK: the state
// of the bridge to the Unity game: the game it serves, its GameObject readiness, and the custom
// commands and app-command listeners waiting under their context ids.
package game.engine.unity.runtime.hub.core.manager.cpp;

import java.util.HashMap;

import game.engine.unity.runtime.hub.core.manager.player.GameReadyListener;
import game.engine.unity.runtime.hub.state.FsmMGStateHandler;
import tech.renlefen.mgp.core.ISudListenerNotifyStateChange;

public class CppBridge {
    public static final String TAG = "SudMGP SudCPPBridge";

    public long mgId;
    public FsmMGStateHandler fsmMGStateHandler;
    public boolean gameObjectReady;
    public GameReadyListener gameObjectReadyListener;
    /** Custom commands of the game still owed an answer. */
    public final HashMap<Long, Boolean> customCommandCtxIds = new HashMap<>();
    public final HashMap<Long, ISudListenerNotifyStateChange> customCommandListeners = new HashMap<>();

    /** Bound to a game and its state handler. */
    public boolean checkMG() {
        return mgId != 0 && fsmMGStateHandler != null;
    }
}
