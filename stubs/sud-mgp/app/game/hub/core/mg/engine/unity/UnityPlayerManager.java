// Stand-in for app.game.hub.core.mg.engine.unity.UnityPlayerManager of the mini-game SDK: the one Unity
// player of the process and the dispatcher of its commands.
package app.game.hub.core.mg.engine.unity;

import app.game.hub.core.mg.engine.unity.bridge.UnityCommandDispatcher;
import app.sud.unity.SudUnityManager;
import game.engine.unity.runtime.hub.core.manager.player.UnityPlayerView;

public class UnityPlayerManager {
    public static final UnityPlayerManager INSTANCE = new UnityPlayerManager();

    public final UnityCommandDispatcher dispatcher = new UnityCommandDispatcher();
    public UnityPlayerView player;

    /** Readies the existing player for another game: it is detached from the last game's container. */
    public void prepare() {
        SudUnityManager.INSTANCE.unityPlayer = player;
        SudUnityManager.INSTANCE.removeFromParent();
    }
}
