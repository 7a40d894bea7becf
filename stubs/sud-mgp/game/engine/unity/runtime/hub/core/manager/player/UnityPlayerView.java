// Stand-in for game.engine.unity.runtime.hub.core.manager.player.UnityPlayerView of the mini-game SDK:
// the Unity player view SudUnityPlayerActivity makes; it is the in-tree SudUnityPlayer.
package game.engine.unity.runtime.hub.core.manager.player;

import android.content.Context;

import com.unity3d.player.IUnityPlayerLifecycleEvents;

import app.sud.unity.player.SudUnityPlayer;

public class UnityPlayerView extends SudUnityPlayer {
    public UnityPlayerView(Context context, IUnityPlayerLifecycleEvents callback) {
        super(context, callback);
    }
}
