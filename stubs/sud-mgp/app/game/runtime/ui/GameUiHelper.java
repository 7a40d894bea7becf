// Stand-in for app.game.runtime.ui.GameUiHelper of the mini-game SDK's JS game runtime: the game's
// system UI (dialogs, toasts); nothing of it is called in this build.
package app.game.runtime.ui;

import android.app.Activity;

import app.game.runtime.GameRuntime;

public class GameUiHelper {
    public final Activity activity;
    public final GameRuntime game;

    public GameUiHelper(Activity activity, GameRuntime game) {
        this.activity = activity;
        this.game = game;
    }
}
