// Stand-in for app.game.hub.core.mg.engine.unity.bridge.UnityCommandDispatcher of the mini-game SDK:
// the game it is bound to and the commands and states queued for it.
package app.game.hub.core.mg.engine.unity.bridge;

import java.util.ArrayDeque;

import app.game.hub.core.mg.state.MGStateHandler;

public class UnityCommandDispatcher {
    public long mgId;
    public MGStateHandler stateHandler;
    public final ArrayDeque<String> commandQueue = new ArrayDeque<>();
    public final ArrayDeque<String> stateQueue = new ArrayDeque<>();
    public String pendingCommand;
}
