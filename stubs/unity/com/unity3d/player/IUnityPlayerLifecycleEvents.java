// Stand-in for com.unity3d.player.IUnityPlayerLifecycleEvents of the Unity runtime (not in this build).
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
