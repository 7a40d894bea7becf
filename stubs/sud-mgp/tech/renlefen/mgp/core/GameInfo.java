// Stand-in for tech.renlefen.mgp.core.GameInfo of the mini-game SDK: what the SDK knows of one game
// (engine 1 = JS runtime, 5 = Unity), as the loading stages fill it.
package tech.renlefen.mgp.core;

public class GameInfo {
    public long mgId;
    public int engine;
    public String gamePath;
    public String etCorePath;
    public String loadingPic;
    public String bigLoadingPic;
    public String dynamicConfig;
    public int unityFrameworkType;
}
