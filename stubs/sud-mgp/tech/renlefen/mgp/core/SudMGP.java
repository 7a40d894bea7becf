// Stand-in for tech.renlefen.mgp.core.SudMGP, the entry point of the mini-game SDK. No game engine
// is in this build: loadMG hands back a StandInGame, whose view is a plain view with the game's name
// and which reports its states to the app's ISudFSMMG and takes the app's commands.
package tech.renlefen.mgp.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SudMGP {

    /** Checks the app id and key; the listener is called on the main thread. */
    public static void initSDK(Context context, String appId, String appKey, boolean isTestEnv,
                               ISudListenerInitSDK listener) {
        final boolean ok = context != null && appId != null && appId.length() > 0
                && appKey != null && appKey.length() > 0;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (ok) {
                    listener.onSuccess();
                } else {
                    listener.onFailure(-1, "initSDK: context, appId and appKey are required");
                }
            }
        });
    }

    /**
     * Loads game mgId for userId in roomId. The game reports to fsmMG on the main thread after this
     * returns, so the caller holds the returned app before the first report.
     */
    public static ISudFSTAPP loadMG(Activity activity, String userId, String roomId, String code, long mgId,
                                    String language, ISudFSMMG fsmMG) {
        StandInGame game = new StandInGame(activity, userId, roomId, code, mgId, fsmMG);
        game.load();
        return game;
    }
}
