// Stand-in for io.agora.mediaplayer.data.PlayerUpdatedInfo of the Agora RTC SDK 4.x (onPlayerInfoUpdated).
package io.agora.mediaplayer.data;

public class PlayerUpdatedInfo {
    public String playerId;
    public String deviceId;
}
