// Stand-in for app.game.hub.core.mg.state.MGStateHandler of the mini-game SDK: carries a game's
// reports to the app's ISudFSMMG.
package app.game.hub.core.mg.state;

import tech.renlefen.mgp.core.ISudFSMMG;

public class MGStateHandler {
    public ISudFSMMG fsmMG;
}
