// Stand-in for com.unity3d.player.AudioVolumeHandler of the Unity runtime: the app only names the class
// (SudUnityPlayer looks up the player's private helper fields by it).
package com.unity3d.player;

public class AudioVolumeHandler {
}
