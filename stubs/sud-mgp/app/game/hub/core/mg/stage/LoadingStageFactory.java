// Stand-in for app.game.hub.core.mg.stage.LoadingStageFactory of the mini-game SDK: makes the runner a
// loading stage works on (the main thread, after what is queued there).
package app.game.hub.core.mg.stage;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class LoadingStageFactory {
    public static Executor create() {
        final Handler main = new Handler(Looper.getMainLooper());
        return new Executor() {
            @Override
            public void execute(Runnable command) {
                main.post(command);
            }
        };
    }
}
