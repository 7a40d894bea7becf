/*
 * Creates the Unity player view once and hands it to a callback held in a static field, then sends
 * its own task to the back so the activity stays out of sight. The static callback must be set
 * before the activity starts, because without it no player is built and nothing is reported. The
 * callback hears onBeforeCreate before the view is constructed and onViewCreated once a player
 * view exists.
 */
package tech.renlefen.mgp.engine.hub.real.unity.activity;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.SurfaceView;

import game.engine.unity.runtime.hub.core.manager.UnityEngineManager;
import game.engine.unity.runtime.hub.core.manager.player.UnityPlayerView;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.logger.SudLogger;

public class SudUnityPlayerActivity extends Activity {

    public static final String logTag = "SudMGP " + SudUnityPlayerActivity.class.getSimpleName();

    /**
     * Static, so the player outlives this activity instance; onCreate builds a new one only while
     * this is null, and a later launch reuses the existing view.
     */
    public static UnityPlayerView unityPlayer;
    public static UnityEngineManager.ViewCallback gameManager;

    /**
     * Returns early when no callback is set, which leaves unityPlayer null so onCreate also skips
     * onViewCreated.
     */
    public final void initUnityPlayer() {
        if (gameManager == null) {
            return;
        }
        gameManager.onBeforeCreate();

        LogUtils.file(SudUnityPlayerActivity.class.getSimpleName(), "init ut player");
        SudLogger.d(logTag, "init ut player");

        unityPlayer = new UnityPlayerView(this, UnityEngineManager.INSTANCE);

        // Make the player's SurfaceView translucent and keep it below other windows.
        int surfaceViewId = getResources().getIdentifier("unitySurfaceView", "id", getPackageName());
        SurfaceView unityView = unityPlayer.findViewById(surfaceViewId);
        if (unityView != null) {
            unityView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
            unityView.setZOrderOnTop(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (unityPlayer == null) {
            // Any Throwable, errors included, is logged and swallowed, so onCreate still goes on
            // to report an existing player and move the task back.
            try {
                initUnityPlayer();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                LogUtils.file(SudUnityPlayerActivity.class.getSimpleName(), "发生了错误：" + LogUtils.getErrorInfo(throwable));
                SudLogger.e(logTag, "发生了错误：" + throwable.getMessage());
            }
        }
        if (unityPlayer != null) {
            if (gameManager != null) {
                gameManager.onViewCreated(unityPlayer);
            }
        }
        // Runs on every create, whether or not a player was built, sending the whole task behind
        // other tasks.
        moveTaskToBack(true);
    }
}
