// Stand-in for app.game.hub.core.mg.engine.unity.UnityFSTAppImpl of the mini-game SDK: a game on Unity
// (engine 5), the app side of which is the in-tree CustomCommandHandler's work.
package app.game.hub.core.mg.engine.unity;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import app.game.hub.core.mg.state.MGStateHandler;
import app.sud.unity.CustomCommandHandler;
import tech.renlefen.mgp.core.ISudFSTAPP;
import tech.renlefen.mgp.core.ISudListenerNotifyStateChange;

public class UnityFSTAppImpl extends CustomCommandHandler implements ISudFSTAPP {
    public static final String TAG = "SudMGP UnityFSTAppImpl";

    public final Activity activity;
    public final String gameHandle;
    public final MGStateHandler stateHandler;
    public UnityPlayerManager playerManager;
    public boolean destroyed;

    public UnityFSTAppImpl(Activity activity, long mgId, String gameHandle, FrameLayout container,
                           MGStateHandler stateHandler) {
        super(mgId, container);
        this.activity = activity;
        this.gameHandle = gameHandle;
        this.stateHandler = stateHandler;
    }

    @Override
    public void startMG() {
    }

    @Override
    public void playMG() {
        manager.resumeUnity();
    }

    @Override
    public void pauseMG() {
    }

    /** The shared Unity player is taken out of this game's container and kept for the next game. */
    @Override
    public void destroyMG() {
        destroyed = true;
        released = true;
        manager.removeFromParent();
    }

    @Override
    public void reloadMG() {
    }

    @Override
    public void updateCode(String code, ISudListenerNotifyStateChange listener) {
        if (listener != null) {
            listener.onFailure(-1, "Unity is not in this build: the code does not reach the game");
        }
    }

    @Override
    public View getGameView() {
        return container;
    }

    @Override
    public String getPlayerState(String userId, String state) {
        return null;
    }
}
