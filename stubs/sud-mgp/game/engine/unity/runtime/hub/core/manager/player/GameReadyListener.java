// Stand-in for game.engine.unity.runtime.hub.core.manager.player.GameReadyListener of the mini-game SDK:
// waits for the Unity game's SudMGSDK GameObject (GameReadyTask is the one kind).
package game.engine.unity.runtime.hub.core.manager.player;

public interface GameReadyListener {
}
