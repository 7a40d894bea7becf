// Stand-in for app.game.hub.config.HubConfig of the mini-game SDK: environment (2 = test, which marks
// the game "Only Test") and language.
package app.game.hub.config;

public class HubConfig {
    public static int env = 0;
    public static String language;
}
