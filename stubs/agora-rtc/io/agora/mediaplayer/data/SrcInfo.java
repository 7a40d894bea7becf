// Stand-in for io.agora.mediaplayer.data.SrcInfo of the Agora RTC SDK 4.x (onPlayerSrcInfoChanged).
package io.agora.mediaplayer.data;

public class SrcInfo {
    public String name;
}
