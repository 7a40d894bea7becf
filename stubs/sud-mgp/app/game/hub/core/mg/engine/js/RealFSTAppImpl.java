// Stand-in for app.game.hub.core.mg.engine.js.RealFSTAppImpl of the mini-game SDK: a game on its JS
// runtime (engine 1). The runtime is not in this build, so app commands are answered with a failure.
package app.game.hub.core.mg.engine.js;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import app.game.hub.core.mg.state.MGStateHandler;
import app.game.runtime.GameRuntime;
import tech.renlefen.mgp.core.ISudFSTAPP;
import tech.renlefen.mgp.core.ISudListenerNotifyStateChange;
import tech.renlefen.runtime.a.a_2;

public class RealFSTAppImpl implements ISudFSTAPP {
    public static final String TAG = "SudMGP RealSudFSTAPPImpl";

    /** Takes the game's custom commands (custom.CustomCommand) for the state handler. */
    public static class CustomCommandHandler implements a_2.a_3 {
        public final MGStateHandler stateHandler;

        public CustomCommandHandler(MGStateHandler stateHandler) {
            this.stateHandler = stateHandler;
        }
    }

    public final Activity activity;
    public final String userId;
    public final FrameLayout container;
    public final MGStateHandler stateHandler;
    public final GameRuntime.Callback gameCallback = new GameRuntime.Callback() {
    };
    public GameRuntime game;
    public boolean destroyed;

    public RealFSTAppImpl(Activity activity, String userId, FrameLayout container, MGStateHandler stateHandler) {
        this.activity = activity;
        this.userId = userId;
        this.container = container;
        this.stateHandler = stateHandler;
    }

    @Override
    public void startMG() {
    }

    @Override
    public void playMG() {
    }

    @Override
    public void pauseMG() {
    }

    @Override
    public void destroyMG() {
        destroyed = true;
        if (game != null) {
            container.removeView(game.container);
        }
    }

    @Override
    public void reloadMG() {
    }

    @Override
    public void updateCode(String code, ISudListenerNotifyStateChange listener) {
        notifyStateChange("updateCode", code, listener);
    }

    @Override
    public View getGameView() {
        return container;
    }

    @Override
    public String getPlayerState(String userId, String state) {
        return null;
    }

    @Override
    public void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener) {
        if (listener != null) {
            listener.onFailure(-1, "the JS game runtime is not in this build");
        }
    }
}
