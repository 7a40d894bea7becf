// Stand-in for tech.renlefen.mgp.core.ISudListenerInitSDK of the mini-game SDK: outcome of SudMGP.initSDK.
package tech.renlefen.mgp.core;

public interface ISudListenerInitSDK {
    void onSuccess();

    void onFailure(int retCode, String retMsg);
}
