// Stand-in for app.game.loading.GetMgInfoStage of the mini-game SDK: fetches the game's info from the
// SDK's server. That server is not part of this build, so the stage fails and gameInfo stays null.
package app.game.loading;

import android.content.Context;

import java.util.concurrent.Executor;

import tech.renlefen.mgp.core.GameInfo;

public class GetMgInfoStage extends LoadingStage {
    public GameInfo gameInfo;

    public GetMgInfoStage(Context context, Executor runner, StageCallback callback) {
        super(context, runner, callback);
    }

    @Override
    public void onStart(GameInfo gameInfo, int errorCode, String userId) {
        runner.execute(new Runnable() {
            @Override
            public void run() {
                callback.onLoadFailed(LoadingStep.GetMGInfo, errorCode != 0 ? errorCode : -1,
                        "the mini-game SDK's game info service is not in this build");
            }
        });
    }
}
