// Stand-in for game.engine.unity.runtime.hub.core.manager.UnityEngineManager of the mini-game SDK: the
// process's Unity engine: its bridge to the game and the listener of the player's lifecycle.
package game.engine.unity.runtime.hub.core.manager;

import com.unity3d.player.IUnityPlayerLifecycleEvents;

import game.engine.unity.runtime.hub.core.manager.cpp.CppBridge;
import game.engine.unity.runtime.hub.core.manager.player.UnityPlayerView;
import tech.renlefen.mgp.logger.SudLogger;

public class UnityEngineManager implements IUnityPlayerLifecycleEvents {
    public static final UnityEngineManager INSTANCE = new UnityEngineManager();

    /** Told by SudUnityPlayerActivity before and after it makes the player. */
    public interface ViewCallback {
        void onBeforeCreate();

        void onViewCreated(UnityPlayerView view);
    }

    public final CppBridge cppBridge = new CppBridge();

    @Override
    public void onUnityPlayerUnloaded() {
        SudLogger.w(CppBridge.TAG, "onUnityPlayerUnloaded");
    }

    @Override
    public void onUnityPlayerQuitted() {
        SudLogger.w(CppBridge.TAG, "onUnityPlayerQuitted");
    }
}
