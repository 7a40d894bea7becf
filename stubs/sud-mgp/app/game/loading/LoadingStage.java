// Stand-in for app.game.loading.LoadingStage of the mini-game SDK: one stage of loading a game. A
// stage does its work on the runner it was made with and reports through the callback.
package app.game.loading;

import android.content.Context;

import java.util.concurrent.Executor;

import tech.renlefen.mgp.core.GameInfo;

public abstract class LoadingStage {
    public final Context context;
    public final Executor runner;
    public final StageCallback callback;

    protected LoadingStage(Context context, Executor runner, StageCallback callback) {
        this.context = context;
        this.runner = runner;
        this.callback = callback;
    }

    /** Starts the stage for gameInfo (null before GetMGInfo is done). */
    public abstract void onStart(GameInfo gameInfo, int errorCode, String userId);
}
