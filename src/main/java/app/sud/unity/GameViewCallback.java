/*
 * Places the shared Unity player into the owning handler's container once the manager hands it
 * over. It then waits for the Unity-side game object to become ready before telling the game what
 * to load. Control runs from SudUnityManager.attachTo into onViewCreated, which shows the player,
 * wires window focus and resumes it. A ready callback then either runs at once or is parked on the
 * manager's CustomCommandState. Each stage checks the owner's released flag, so a released handler
 * gets neither the view nor the load notification.
 */
package app.sud.unity;

import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONObject;

import app.sud.unity.command.CustomCommandState;
import app.sud.unity.player.GameReadyCallback;
import app.sud.unity.player.SudUnityPlayer;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.core.GameInfo;
import tech.renlefen.mgp.logger.SudLogger;

public class GameViewCallback implements SudUnityManager.ViewCallback {

    public final CustomCommandHandler owner;
    public final GameInfo gameInfo;
    public final String gamePath;
    public final String viewId;

    public GameViewCallback(CustomCommandHandler owner, GameInfo gameInfo, String gamePath, String viewId) {
        this.owner = owner;
        this.gameInfo = gameInfo;
        this.gamePath = gamePath;
        this.viewId = viewId;
    }

    @Override
    public void onViewCreated(SudUnityPlayer view) {
        LogUtils.file("UnityGameCustomCommandHandler", "onUnityViewCreated");
        SudLogger.d(CustomCommandHandler.LOG_TAG, "onUnityViewCreated");
        // A released handler must not receive the player, and returning here also skips
        // registering any ready callback.
        if (owner.released) {
            return;
        }

        if (!owner.released) {
            // Index 0 puts the player beneath the container's other children. When shown it is
            // sized 1x1 pixel; when hidden it fills the container with
            // visibility GONE.
            if (!CustomCommandHandler.hideView) {
                owner.container.addView(view, 0, new FrameLayout.LayoutParams(1, 1));
            } else {
                owner.container.addView(view, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                view.setVisibility(View.GONE);
            }
            // The manager becomes the focus listener, so later focus changes of this container's
            // window are forwarded to the player.
            owner.container.getViewTreeObserver().addOnWindowFocusChangeListener(owner.manager);
            view.requestFocus();
            owner.manager.resumeUnity();
            owner.manager.setWindowFocus(true);
        }

        // 注册 GameObject Ready 回调；若 GameObject 已就绪则立即触发
        SudUnityManager manager = owner.manager;
        GameReadyCallback readyCallback = new GameReadyCallback() {
            @Override
            public void onGameObjectReady() {
                LogUtils.file("UnityGameCustomCommandHandler", "onSudMGSDKGameObjectReady");
                SudLogger.d(CustomCommandHandler.LOG_TAG, "onSudMGSDKGameObjectReady");
                CustomCommandHandler.setGameObjectReady(true);

                // Checked again because this callback may run long after the view was created,
                // when the owner may already have been released.
                if (!owner.released) {
                    LogUtils.file("UnityGameCustomCommandHandler", "notifyLoadGame");
                    SudLogger.d(CustomCommandHandler.LOG_TAG, "notifyLoadGame");
                    owner.unityFrameworkType = gameInfo.unityFrameworkType;
                    owner.gamePath = gamePath;
                    String loadGameJson;
                    try {
                        JSONObject json = new JSONObject();
                        json.put("mgId", owner.mgId);
                        json.put("unityFrameworkType", owner.unityFrameworkType);
                        json.put("gamePath", owner.gamePath);
                        loadGameJson = json.toString();
                    } catch (Exception e) {
                        // On a JSON failure the load notification is still sent, with an empty
                        // string as its payload.
                        SudLogger.e(CustomCommandHandler.LOG_TAG, e.toString());
                        loadGameJson = "";
                    }
                    owner.notifyStateChange("a2ms-notify-load-game", loadGameJson, new LoadGameNotifyListener(owner));
                }
            }
        };
        CustomCommandState commandState = manager.state;
        if (commandState.gameObjectReady) {
            readyCallback.onGameObjectReady();
            readyCallback = null;
        }
        // When the object was already ready this stores null, which clears any callback parked by
        // an earlier view so it cannot trigger a second load.
        commandState.readyCallback = readyCallback;
    }

    @Override
    public String getViewId() {
        return viewId;
    }
}
