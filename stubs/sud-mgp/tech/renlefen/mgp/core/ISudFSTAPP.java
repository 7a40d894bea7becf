// Stand-in for tech.renlefen.mgp.core.ISudFSTAPP of the mini-game SDK (no engine in this build):
// the app's handle on a loaded game, as SudMGP.loadMG returns it.
package tech.renlefen.mgp.core;

import android.view.View;

public interface ISudFSTAPP {
    void startMG();

    void playMG();

    void pauseMG();

    void destroyMG();

    void reloadMG();

    void updateCode(String code, ISudListenerNotifyStateChange listener);

    View getGameView();

    /** The last JSON the game reported for this player and state, or null if none. */
    String getPlayerState(String userId, String state);

    /** An app command (app_common_*) to the game; the answer comes through the listener, if any. */
    void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener);
}
