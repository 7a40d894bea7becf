// Stand-in for app.game.hub.core.mg.proxy.FSTAppProxy of the mini-game SDK: what a game being loaded by
// GameLoadingModel needs (its activity, container, state handler and config) and the engine-specific
// app it gets once its info is known. The start is given 10 s before timeoutRunnable reports it.
package app.game.hub.core.mg.proxy;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import app.game.hub.core.mg.state.MGStateHandler;
import app.game.loading.GameLoadingModel;
import tech.renlefen.mgp.core.GameInfo;
import tech.renlefen.mgp.core.ISudFSTAPP;
import tech.renlefen.mgp.logger.SudLogger;

public class FSTAppProxy {
    public static final String TAG = "SudMGP ProxySudFSTAPPImpl";

    /** The loading model's host: it knows the proxy it loads for. */
    public static class LoadingCallback implements GameLoadingModel.Host {
        public FSTAppProxy proxy;
    }

    public static class Config {
        public String authorizationSecret;
    }

    public Activity activity;
    public String userId;
    public long mgId;
    public String gameHandle;
    public FrameLayout container;
    public MGStateHandler stateHandler;
    public final Config config = new Config();
    public GameInfo gameInfo;
    public ISudFSTAPP realApp;
    public boolean destroyed;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            SudLogger.w(TAG, "game " + mgId + " did not start within 10 s");
        }
    };
}
