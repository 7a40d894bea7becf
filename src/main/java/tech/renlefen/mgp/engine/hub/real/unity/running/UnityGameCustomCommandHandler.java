/*
 * Receives custom-command events and their replies, reposts each one to the UI thread, and routes
 * it through the engine manager's shared CppBridge state. For a game command, the
 * "m2as-sud-mg-sdk-game-object-ready" state marks the game object ready and wakes a pending ready
 * listener. Any other state is passed to the bridge's state handler along with a reply callback,
 * but only once checkMG passes. For an app-command reply, the listener stored under the same ctxId
 * is taken out of the bridge's map and given the data.
 */
package tech.renlefen.mgp.engine.hub.real.unity.running;

import game.engine.unity.runtime.hub.core.manager.CustomCommandCallback;
import game.engine.unity.runtime.hub.core.manager.GameReadyTask;
import game.engine.unity.runtime.hub.core.manager.UnityEngineManager;
import game.engine.unity.runtime.hub.core.manager.cpp.CppBridge;
import game.engine.unity.runtime.hub.core.manager.player.GameReadyListener;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.base.ThreadUtils;
import tech.renlefen.mgp.core.ISudListenerNotifyStateChange;
import tech.renlefen.mgp.logger.SudLogger;

public class UnityGameCustomCommandHandler {

    private static final String FILE_TAG = UnityGameCustomCommandHandler.class.getSimpleName();
    private static final String _TAG = "SudMGP " + FILE_TAG;

    /**
     * Returns at once: the work runs later on the UI thread, with the arguments captured by the
     * Runnable.
     */
    public void onGameCustomCommand(long ctxId, String cmd, String param, String state, String dataJson) {
        ThreadUtils.postUITask(new Runnable() {
            @Override
            public void run() {
                String msg = String.format("onGameCustomCommand ctxId = %s, cmd = %s, param = %s, state = %s, dataJson = %s", ctxId, cmd, param, state, dataJson);
                LogUtils.file(FILE_TAG, msg);
                SudLogger.d(_TAG, msg);

                UnityEngineManager engineManager = UnityEngineManager.INSTANCE;
                if (engineManager == null) {
                    return;
                }
                CppBridge cppBridge = engineManager.cppBridge;
                LogUtils.file("SudCPPBridge",
                        "onGameCustomCommand" + LogUtils.buildField("ctxId", ctxId)
                        + LogUtils.buildField("cmd", cmd) + LogUtils.buildField("param", param)
                        + LogUtils.buildField("state", state) + LogUtils.buildField("dataJson", dataJson));
                // The ready listener is notified at most once, because it is cleared right after
                // being called; later ready events only set the flag again.
                if ("m2as-sud-mg-sdk-game-object-ready".equals(state)) {
                    LogUtils.file("SudCPPBridge", "notifySudMGSDKGameObjectReady");
                    SudLogger.d(CppBridge.TAG, "notifySudMGSDKGameObjectReady");
                    cppBridge.gameObjectReady = true;
                    GameReadyListener readyListener = cppBridge.gameObjectReadyListener;
                    if (readyListener != null) {
                        ((GameReadyTask) readyListener).notifyReady();
                        cppBridge.gameObjectReadyListener = null;
                    }
                } else if (!cppBridge.checkMG()) {
                    LogUtils.file("SudCPPBridge",
                            "error onGameCustomCommand checkMG _mgId:" + cppBridge.mgId + "  _fsmMGStateHandler:"
                            + cppBridge.fsmMGStateHandler + "  ctxId:" + ctxId);
                    SudLogger.w(CppBridge.TAG, "please call init");
                } else {
                    // The ctxId is recorded as a pending custom command before the handler is
                    // called.
                    cppBridge.customCommandCtxIds.put(ctxId, Boolean.TRUE);
                    CustomCommandCallback commandCallback = new CustomCommandCallback(ctxId, state);
                    // The completed check below runs as soon as this call returns, so only a reply
                    // the handler makes inside the call counts; a reply it makes later comes after
                    // the empty one.
                    cppBridge.fsmMGStateHandler.onGameCustomCommand(cmd, param, state, dataJson, commandCallback);
                    // Answer with an empty result when the handler did not respond
                    if (!commandCallback.completed) {
                        commandCallback.success("{}");
                    }
                }
            }
        });
    }

    /**
     * Delivers the reply to a command sent earlier under ctxId: the listener is removed before it
     * is called, so each listener fires at most once. When checkMG fails, the listener stays in
     * the map and is not called.
     */
    public void onAppCustomCommandEventCallback(long ctxId, String state, String dataJson) {
        ThreadUtils.postUITask(new Runnable() {
            @Override
            public void run() {
                String msg = String.format("onAppCustomCommandEventCallback ctxId = %s, state = %s, dataJson = %s", ctxId, state, dataJson);
                LogUtils.file(FILE_TAG, msg);
                SudLogger.d(_TAG, msg);

                UnityEngineManager engineManager = UnityEngineManager.INSTANCE;
                if (engineManager == null) {
                    return;
                }
                CppBridge cppBridge = engineManager.cppBridge;
                if (cppBridge.checkMG()) {
                    ISudListenerNotifyStateChange listener = cppBridge.customCommandListeners.get(ctxId);
                    // The map is keyed by Long, so get autoboxes ctxId and remove is given an
                    // explicit Long.
                    cppBridge.customCommandListeners.remove(Long.valueOf(ctxId));
                    if (listener != null) {
                        listener.onSuccess(dataJson);
                    }
                }
            }
        });
    }
}
