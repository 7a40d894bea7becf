// Stand-in for com.unity3d.player.UnityPlayer of the Unity runtime. No Unity engine in this build:
// the player is a plain FrameLayout that takes no input, and messages to Unity are only logged.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "UnityPlayer";

    private final IUnityPlayerLifecycleEvents lifecycleEvents;
    private boolean killed;

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        this.lifecycleEvents = lifecycleEvents;
    }

    /** Sends message to method of the Unity GameObject gameObject. */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, "UnitySendMessage " + gameObject + "." + method + " " + message);
    }

    /** No engine takes the event. */
    public boolean injectEvent(InputEvent event) {
        return false;
    }

    public void resume() {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    /** Quits the player once and tells the lifecycle listener. */
    public void kill() {
        if (!killed) {
            killed = true;
            if (lifecycleEvents != null) {
                lifecycleEvents.onUnityPlayerQuitted();
            }
        }
    }
}
