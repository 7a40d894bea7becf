// Stand-in for app.game.loading.FinishStage of the mini-game SDK. No game package is fetched or
// unpacked in this build: the stage reports done for the game it was given.
package app.game.loading;

import android.content.Context;

import java.util.concurrent.Executor;

import tech.renlefen.mgp.core.GameInfo;

public class FinishStage extends LoadingStage {
    public FinishStage(Context context, Executor runner, StageCallback callback) {
        super(context, runner, callback);
    }

    @Override
    public void onStart(GameInfo gameInfo, int errorCode, String userId) {
        runner.execute(new Runnable() {
            @Override
            public void run() {
                if (gameInfo == null) {
                    callback.onLoadFailed(LoadingStep.Finish, errorCode != 0 ? errorCode : -1, "no game info");
                } else {
                    callback.onStageDone(LoadingStep.Finish);
                }
            }
        });
    }
}
