// Stand-in for tech.renlefen.mgp.core.ISudListenerNotifyStateChange of the mini-game SDK: the game's
// answer to an app command sent with ISudFSTAPP.notifyStateChange.
package tech.renlefen.mgp.core;

public interface ISudListenerNotifyStateChange {
    void onSuccess(String dataJson);

    void onFailure(int retCode, String retMsg);
}
