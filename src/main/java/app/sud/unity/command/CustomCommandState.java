/*
 * Per-manager command state: the context id and context, which must both be set for
 * isContextReady; maps keyed by command id; and the game-object ready flag with its single parked
 * ready callback.
 */
package app.sud.unity.command;

import app.sud.context.CustomCommandContext;
import app.sud.notify.GameNotifier;

import app.sud.unity.player.GameReadyCallback;

import java.util.HashMap;

import tech.renlefen.mgp.core.ISudListenerNotifyStateChange;

public class CustomCommandState {
    public static final String LOG_TAG = "SudMGP do";

    public long contextId = 0;
    public CustomCommandContext context = null;
    public GameNotifier notifier = new GameNotifier();

    public final HashMap<Long, ISudListenerNotifyStateChange> callbacks = new HashMap<>();

    public final HashMap<Long, Boolean> pendingResults = new HashMap<>();

    public boolean gameObjectReady = false;
    public GameReadyCallback readyCallback = null;


    public final boolean isContextReady() {
        return contextId != 0 && context != null;
    }

}
