// Stand-in for app.game.hub.core.mg.engine.unity.UnityGameStarter of the mini-game SDK: starts a Unity
// game on the player by handing the player to the in-tree SudUnityManager and GameViewCallback, which
// put it in the game's container and notify the game once its GameObject is ready.
package app.game.hub.core.mg.engine.unity;

import app.sud.unity.GameViewCallback;
import app.sud.unity.SudUnityManager;
import app.sud.unity.player.SudUnityPlayer;
import tech.renlefen.mgp.core.GameInfo;

public class UnityGameStarter {
    public final UnityFSTAppImpl app;
    public final GameInfo gameInfo;
    public final String gamePath;
    public final String etCorePath;

    public UnityGameStarter(UnityFSTAppImpl app, GameInfo gameInfo, String gamePath, String etCorePath) {
        this.app = app;
        this.gameInfo = gameInfo;
        this.gamePath = gamePath;
        this.etCorePath = etCorePath;
    }

    public void start(SudUnityPlayer player) {
        SudUnityManager manager = SudUnityManager.INSTANCE;
        manager.unityPlayer = player;
        manager.attachTo(new GameViewCallback(app, gameInfo, gamePath, String.valueOf(app.mgId)));
    }
}
