/*
 * Logs the outcome of a state-change notification: success data goes to the debug log and a file
 * log, and failure messages go to the error log. The constructor's handler argument is not stored.
 */
package app.sud.unity;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.core.ISudListenerNotifyStateChange;
import tech.renlefen.mgp.logger.SudLogger;

public class CustomCommandNotifyListener implements ISudListenerNotifyStateChange {
    public CustomCommandNotifyListener(CustomCommandHandler handler) {
    }

    @Override
    public void onSuccess(String data) {
        SudLogger.d(CustomCommandHandler.LOG_TAG, data);
        LogUtils.file("UnityGameCustomCommandHandler", data);
    }

    @Override
    public void onFailure(int retCode, String retMsg) {
        SudLogger.e(CustomCommandHandler.LOG_TAG, retMsg);
    }
}
