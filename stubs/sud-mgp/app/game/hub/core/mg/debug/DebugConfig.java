// Stand-in for app.game.hub.core.mg.debug.DebugConfig of the mini-game SDK: debug switch (fps, JS console).
package app.game.hub.core.mg.debug;

public class DebugConfig {
    public static boolean enabled = false;
}
