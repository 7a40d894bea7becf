// Stand-in for game.engine.unity.runtime.hub.core.manager.GameReadyTask of the mini-game SDK: runs the
// in-tree GameReadyCallback once the Unity game's GameObject is ready.
package game.engine.unity.runtime.hub.core.manager;

import app.sud.unity.player.GameReadyCallback;
import game.engine.unity.runtime.hub.core.manager.player.GameReadyListener;

public class GameReadyTask implements GameReadyListener {
    public final GameReadyCallback callback;

    public GameReadyTask(GameReadyCallback callback) {
        this.callback = callback;
    }

    public void notifyReady() {
        callback.onGameObjectReady();
    }
}
