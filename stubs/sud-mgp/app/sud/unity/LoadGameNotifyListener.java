// Stand-in for app.sud.unity.LoadGameNotifyListener of the mini-game SDK: logs the Unity game's answer
// to the load-game notification.
package app.sud.unity;

import tech.renlefen.mgp.core.ISudListenerNotifyStateChange;
import tech.renlefen.mgp.logger.SudLogger;

public class LoadGameNotifyListener implements ISudListenerNotifyStateChange {
    private final CustomCommandHandler owner;

    public LoadGameNotifyListener(CustomCommandHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String dataJson) {
        SudLogger.d(CustomCommandHandler.LOG_TAG, "notifyLoadGame mgId=" + owner.mgId + " " + dataJson);
    }

    @Override
    public void onFailure(int retCode, String retMsg) {
        SudLogger.e(CustomCommandHandler.LOG_TAG, "notifyLoadGame mgId=" + owner.mgId + " failed " + retCode + " " + retMsg);
    }
}
