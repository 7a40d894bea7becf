// Stand-in for app.game.hub.core.mg.engine.unity.UnityLaunchCallback of the mini-game SDK: once
// SudUnityPlayerActivity has made the Unity player, the player is kept and the waiting game started.
package app.game.hub.core.mg.engine.unity;

import android.app.Activity;

import game.engine.unity.runtime.hub.core.manager.UnityEngineManager;
import game.engine.unity.runtime.hub.core.manager.player.UnityPlayerView;

public class UnityLaunchCallback implements UnityEngineManager.ViewCallback {
    public final UnityPlayerManager playerManager;
    public final UnityGameStarter starter;
    public final Activity activity;

    public UnityLaunchCallback(UnityPlayerManager playerManager, UnityGameStarter starter, Activity activity) {
        this.playerManager = playerManager;
        this.starter = starter;
        this.activity = activity;
    }

    @Override
    public void onBeforeCreate() {
    }

    @Override
    public void onViewCreated(UnityPlayerView view) {
        playerManager.player = view;
        starter.start(view);
    }
}
