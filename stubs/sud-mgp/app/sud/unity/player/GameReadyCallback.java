// Stand-in for app.sud.unity.player.GameReadyCallback of the mini-game SDK: called once the Unity
// game's SudMGSDK GameObject is ready.
package app.sud.unity.player;

public interface GameReadyCallback {
    void onGameObjectReady();
}
