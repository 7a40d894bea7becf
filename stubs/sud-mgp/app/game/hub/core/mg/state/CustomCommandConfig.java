// Stand-in for app.game.hub.core.mg.state.CustomCommandConfig of the mini-game SDK: the state handler
// with the game's dynamic config and authorization JSON.
package app.game.hub.core.mg.state;

public class CustomCommandConfig extends MGStateHandler {
    public static final String TAG = "SudMGP CustomCommandConfig";

    public String dynamicConfigJson;
    public String authorizationJson;
}
