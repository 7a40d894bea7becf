// Stand-in for app.game.runtime.GameEngine of the mini-game SDK's JS game runtime: the options and
// config its native player is made with, and the handlers waiting for that player.
package app.game.runtime;

import android.app.Activity;

import java.util.HashMap;

import tech.renlefen.runtime.a.a_2;

public class GameEngine {

    public static class Config {
        public String cachePath;
        public boolean showFps;
        public long fpsLogTime;
        public boolean disableNativeRender;
        public String preloadPath;
        public boolean immersiveMode;
        public boolean useCutout;
    }

    public final Activity activity;
    public final Config config = new Config();
    public HashMap<String, String> options = new HashMap<>();
    public final HashMap<String, a_2.a_3> pendingHandlers = new HashMap<>();
    public a_2 player;
    public boolean initialized;

    public GameEngine(Activity activity) {
        this.activity = activity;
    }

    public void setOption(String key, String value) {
        options.put(key, value);
    }
}
