// Stand-in for app.game.runtime.GameRuntime of the mini-game SDK's JS game runtime: one game's
// container, engine and start settings.
package app.game.runtime;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Locale;

import app.game.runtime.ui.GameUiHelper;
import tech.renlefen.runtime.a.a_2;

public class GameRuntime {

    /** Receives the running game's events. */
    public interface Callback {
    }

    public final Activity activity;
    public final FrameLayout container;
    public final GameEngine engine;
    public final View coverView;
    public Callback callback;
    public FrameLayout overlayLayer;
    public GameUiHelper uiHelper;
    public boolean started;
    /** Requested screen orientation; -1 leaves the activity's. */
    public int orientation = -1;
    public int runtimeMode;
    public String loadPath;
    public String packHost;
    public String packExt = "";
    public String pluginPath;
    public String localStorageDb;
    public String systemLanguage = Locale.getDefault().toLanguageTag();
    public boolean systemUiVisible;
    public boolean activityLifecycle;
    public boolean logcatEnabled;
    public boolean showFps;
    public boolean jsConsoleEnabled;

    public GameRuntime(Activity activity) {
        this.activity = activity;
        container = new FrameLayout(activity);
        coverView = new View(activity);
        engine = new GameEngine(activity);
    }

    /** The handler waits on the engine until its player is made. */
    public void registerHandler(String name, a_2.a_3 handler) {
        engine.pendingHandlers.put(name, handler);
    }
}
