/*
 * Runs a fixed three-stage game loading sequence and, once the last stage reports done, launches
 * the game in whichever engine the fetched game info names. The constructor builds the stages, and
 * all of them share one StageCallback. Each onStageDone reports to the listener, advances
 * stageIndex and starts the next stage, if any, with the shared gameInfo, errorCode and userId.
 * When the info-fetching stage finishes, its GameInfo is copied into the proxy reached through
 * host, command config is filled in and an engine-specific app is created. After the last stage,
 * the same callback builds and starts either the embedded runtime or the Unity player, then
 * re-arms the proxy's timeout.
 */
package app.game.loading;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.game.hub.config.HubConfig;
import app.game.hub.core.mg.debug.DebugConfig;
import app.game.hub.core.mg.engine.js.RealFSTAppImpl;
import app.game.hub.core.mg.engine.unity.UnityFSTAppImpl;
import app.game.hub.core.mg.engine.unity.UnityGameStarter;
import app.game.hub.core.mg.engine.unity.UnityLaunchCallback;
import app.game.hub.core.mg.engine.unity.UnityPlayerManager;
import app.game.hub.core.mg.engine.unity.bridge.UnityCommandDispatcher;
import app.game.hub.core.mg.proxy.FSTAppProxy;
import app.game.hub.core.mg.stage.LoadingStageFactory;
import app.game.hub.core.mg.state.CustomCommandConfig;
import app.game.hub.core.mg.state.MGStateHandler;
import app.game.runtime.GameEngine;
import app.game.runtime.GameRuntime;
import app.game.runtime.ui.GameUiHelper;
import common.util.ui.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.R;
import tech.renlefen.mgp.core.GameInfo;
import tech.renlefen.mgp.core.ISudFSTAPP;
import tech.renlefen.mgp.engine.hub.real.unity.activity.SudUnityPlayerActivity;
import tech.renlefen.mgp.logger.SudLogger;
import tech.renlefen.runtime.a.a_2;
import tech.renlefen.runtime.a.b;

public class GameLoadingModel {

    /**
     * Log tag used with SudLogger for this model's own loading-finished and loading-failed
     * messages.
     */
    public static final String TAG = "SudMGP for";

    /**
     * Used only to read the launch-status string when the last stage completes; when it is null,
     * that status is skipped.
     */
    public final Context context;
    /**
     * Passed unchanged as the second argument of each stage's onStart; the errorCode parameter of
     * onLoadFailed shadows it inside that method.
     */
    public final int errorCode;
    /**
     * Passed to every stage started from onStageDone, alongside gameInfo and errorCode.
     */
    public final String userId;

    // 加载流程
    public final List<LoadingStage> stages = new ArrayList<>();
    /**
     * Index into stages of the stage currently running. It only grows, by one per onStageDone, so
     * the list order fixes the order the stages run in. Once it reaches stages.size(), loading
     * counts as finished and the game is launched.
     */
    public int stageIndex = 0;

    /**
     * Calls to onFinished, onFailed and showStage are skipped when listener is null.
     * onStageFinished and showLoadingPics are called without that check, so listener must be set
     * before any stage completes.
     */
    public interface LoadingListener {
        void onStart();

        void onStageBegin(LoadingStep step);

        void onStageFinished(LoadingStep step);

        void onProgress(LoadingStep step, long cur, long total);

        void onFinished();

        /**
         * step is the stage that failed, and tr is a new Throwable wrapping that stage's message.
         */
        void onFailed(LoadingStep step, int code, Throwable tr);

        void showStage(String stage);

        /**
         * Called with the big picture first and the small one second, taken from
         * GameInfo.bigLoadingPic and GameInfo.loadingPic.
         */
        void showLoadingPics(String bigPic, String smallPic);

        void onGameInfoLoaded(GameInfo gameInfo);
    }

    /**
     * Has no members. stageCallback casts it to FSTAppProxy.LoadingCallback to reach the proxy, so
     * the value passed to the constructor must be of that type or the cast fails when the info
     * stage or the last stage completes.
     */
    public interface Host {
    }

    public final Host host;
    /**
     * Set by the caller after construction; see LoadingListener for which calls need it non-null.
     */
    public LoadingListener listener;
    /**
     * Filled when the GetMGInfo stage finishes, then passed to each later stage and read by the
     * launch code. If that stage produced none, it stays null and no engine app is created or
     * started.
     */
    public GameInfo gameInfo;

    /**
     * Builds the stage list in running order: fetch game info, package, finish. Each stage gets
     * its own LoadingStageFactory.create() result and the shared stageCallback. No stage is
     * started here.
     */
    public GameLoadingModel(Context context, int errorCode, String userId, Host host) {
        this.context = context;
        this.errorCode = errorCode;
        this.userId = userId;
        this.host = host;

        // stageCallback is declared further down, but as a field initializer it runs before this
        // constructor body, so every stage receives a non-null callback.
        GetMgInfoStage getMgInfoStage = new GetMgInfoStage(context, LoadingStageFactory.create(), stageCallback);
        stages.add(getMgInfoStage);
        PackageStage packageStage = new PackageStage(context, LoadingStageFactory.create(), stageCallback);
        stages.add(packageStage);
        FinishStage finishStage = new FinishStage(context, LoadingStageFactory.create(), stageCallback);
        stages.add(finishStage);
    }

    /**
     * One callback shared by all stages. It chains the stages, and the call that follows the last
     * stage moves on into the game launch.
     */
    public final StageCallback stageCallback = new StageCallback() {
        @Override
        public void onStageDone(LoadingStep step) {
            // Reported before any other work, so the listener sees the finished step even when the
            // launch below logs an error or returns early.
            listener.onStageFinished(step);

            if (LoadingStep.GetMGInfo == step) {
                // stageIndex still points at the stage that just finished, which for GetMGInfo is
                // the GetMgInfoStage at index 0; this cast relies on that list order.
                GetMgInfoStage getMgInfoStage = (GetMgInfoStage) stages.get(stageIndex);
                gameInfo = getMgInfoStage.gameInfo;
                if (gameInfo != null) listener.showLoadingPics(gameInfo.bigLoadingPic, gameInfo.loadingPic);
                // hand the game info to the proxy and create the engine-specific app
                FSTAppProxy.LoadingCallback callback = (FSTAppProxy.LoadingCallback) host;
                // Without game info nothing is configured and realApp stays as it was; the later
                // stages still run.
                if (gameInfo != null) {
                    FSTAppProxy proxy = callback.proxy;
                    proxy.gameInfo = gameInfo;
                    String dynamicConfig = gameInfo.dynamicConfig;
                    // The proxy's state handler is cast to CustomCommandConfig so the dynamic
                    // config and, when present, the authorization JSON can be stored on it.
                    CustomCommandConfig commandConfig = (CustomCommandConfig) proxy.stateHandler;
                    LogUtils.file("SudFSMMGStateHandlerImpl", "setDynamicConfigJson dynamicConfig = " + dynamicConfig);
                    SudLogger.d(CustomCommandConfig.TAG, "setDynamicConfigJson dynamicConfig = " + dynamicConfig);
                    commandConfig.dynamicConfigJson = dynamicConfig;
                    String authorizationSecret = proxy.config.authorizationSecret;
                    // A null or empty secret leaves authorizationJson untouched. Otherwise it
                    // becomes a one-key object under authorization_secret. If building that object
                    // throws, the stack trace is printed and the field keeps its previous value.
                    if (authorizationSecret != null && authorizationSecret.length() > 0) {
                        try {
                            JSONObject object = new JSONObject();
                            object.put("authorization_secret", authorizationSecret);
                            commandConfig.authorizationJson = object.toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Engine 1 gets a RealFSTAppImpl bound to the proxy's activity, user id and
                    // container. Engine 5 gets a UnityFSTAppImpl keyed by mgId and gameHandle. Any
                    // other value creates nothing, and the launch branch below then returns
                    // without starting anything.
                    int engine = gameInfo.engine;
                    if (1 == engine) {
                        proxy.realApp = new RealFSTAppImpl(proxy.activity, proxy.userId, proxy.container,
                                proxy.stateHandler);
                    } else if (5 == engine) {
                        proxy.realApp = new UnityFSTAppImpl(proxy.activity, proxy.mgId, proxy.gameHandle,
                                proxy.container, proxy.stateHandler);
                    }
                }
            }

            // Advanced only after gameInfo is stored, so the next stage's onStart already receives
            // it.
            stageIndex++;
            if (stageIndex < stages.size()) {
                LoadingStage stage = stages.get(stageIndex);
                // The next stage starts with the info from the first stage; a null gameInfo is
                // passed on as it is.
                stage.onStart(gameInfo, errorCode, userId);
            } else {
                LogUtils.file("SudGameLoadingModel", "loading finish");
                SudLogger.d(TAG, "loading finish");
                // showStatus here is the callback's own method, which forwards the text to
                // listener.showStage.
                if (context != null) {
                    showStatus(context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_launch_game));
                }
                // onFinished fires before the game is started, so the listener hears it even when
                // the launch steps below only log an error.
                if (listener != null) listener.onFinished();

                // start the game through the proxy
                FSTAppProxy.LoadingCallback callback = (FSTAppProxy.LoadingCallback) host;
                // gamePath from GameInfo is the entry point handed to whichever engine runs the
                // game.
                if (gameInfo != null) {
                    FSTAppProxy proxy = callback.proxy;
                    String gamePath = gameInfo.gamePath;
                    LogUtils.file("ProxySudFSTAPPImpl", "_startGame");
                    SudLogger.d(FSTAppProxy.TAG, "proxy _startGame");
                    // Skips the whole launch, including the test badge and the timeout reset, when
                    // the proxy was destroyed during loading or never received game info.
                    if (!proxy.destroyed && proxy.gameInfo != null) {
                        ISudFSTAPP realApp = proxy.realApp;
                        // With no engine app, nothing is launched and the timeout is not re-armed.
                        if (realApp != null) {
                            // Engine 1 takes the embedded GameRuntime path. Any other value goes
                            // to the Unity branch, which returns unless the value is 5.
                            int engine = gameInfo.engine;
                            if (1 == engine) {
                                RealFSTAppImpl realFstApp = (RealFSTAppImpl) realApp;
                                LogUtils.file("SUDRealSudFSTAPPImpl", "_startGame");
                                SudLogger.d(RealFSTAppImpl.TAG, "_startGame");
                                // A fresh GameRuntime is created and given the custom command
                                // handler. Its callback is then set, and its container is inserted
                                // at index 0 of the app container, beneath any views already
                                // there.
                                if (!realFstApp.destroyed) {
                                    (realFstApp.game = new GameRuntime(realFstApp.activity))
                                            .registerHandler("custom.CustomCommand",
                                                    new RealFSTAppImpl.CustomCommandHandler(realFstApp.stateHandler));
                                    GameRuntime game = realFstApp.game;
                                    game.callback = realFstApp.gameCallback;
                                    realFstApp.container.addView(game.container, 0,
                                            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                                    // A null engine and a device whose reqGlEsVersion is below
                                    // 0x20000 are both treated as unsupported: an error is logged
                                    // and no start is attempted. reqGlEsVersion keeps the major
                                    // version in its upper 16 bits, so 0x20000 means 2.0.
                                    GameEngine gameEngine = realFstApp.game.engine;
                                    // OpenGL ES 2.0 is required
                                    if (gameEngine == null
                                            || ((ActivityManager) gameEngine.activity
                                            .getSystemService(Context.ACTIVITY_SERVICE))
                                            .getDeviceConfigurationInfo().reqGlEsVersion < 0x20000) {
                                        LogUtils.file("SUDRealSudFSTAPPImpl",
                                                "error _startGame This device does not support OpenGL ES 2.0.");
                                        SudLogger.e(RealFSTAppImpl.TAG,
                                                "_startGame This device does not support OpenGL ES 2.0.");
                                    } else {
                                        // These values fix which options are sent below.
                                        // systemUiVisible and activityLifecycle are false, so
                                        // sysUIVis=0 and activityLifecycle=0 are always set.
                                        // logcatEnabled is true, so jsConsole.noLogcat is never
                                        // set.
                                        game.loadPath = "";
                                        game.systemUiVisible = false;
                                        game.activityLifecycle = false;
                                        game.logcatEnabled = true;
                                        // DebugConfig.enabled turns on the FPS display and the JS
                                        // console together; packHost is empty either way.
                                        if (DebugConfig.enabled) {
                                            game.showFps = true;
                                            game.packHost = "";
                                            game.jsConsoleEnabled = true;
                                        } else {
                                            game.showFps = false;
                                            game.packHost = "";
                                            game.jsConsoleEnabled = false;
                                        }
                                        game.localStorageDb = "local_storage.db";
                                        game.pluginPath = "plugin.zip";
                                        // Per-user, per-game data directory under the app's files
                                        // dir. Locale.US keeps %d in ASCII digits. For user u1 and
                                        // mgId 42 this gives <files>/sud/mgp/user/u1/42/data.
                                        String dataDir = String.format(Locale.US, "sud/mgp/user/%s/%d/data",
                                                realFstApp.userId, Long.valueOf(gameInfo.mgId));
                                        String absolutePath = new File(realFstApp.activity.getFilesDir(), dataDir)
                                                .getAbsolutePath();
                                        String appUserId = realFstApp.userId;
                                        String gameId = String.valueOf(gameInfo.mgId);
                                        // started stays false when there is no engine, on a second
                                        // start, when the orientation step throws, or when the
                                        // player is not ready; in each of these cases an error is
                                        // logged after this block.
                                        boolean started = false;
                                        if (game.engine != null) {
                                            // started is set before anything can fail, so a start
                                            // that fails later still blocks any further start on
                                            // this GameRuntime.
                                            if (game.started) {
                                                Log.e("WXGame", "Game.start called more than once, skipped.");
                                            } else {
                                                game.started = true;
                                                boolean configRead = true;
                                                try {
                                                    // Only these four orientation values change the
                                                    // activity's requested orientation and set
                                                    // defaultOrientation=1; any other value leaves both
                                                    // alone. An exception here clears configRead, and
                                                    // the start is abandoned with started already true.
                                                    int orientation = game.orientation;
                                                    // only landscape, reverse landscape, sensor landscape and portrait are applied
                                                    if (orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                                                            || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                                                            || orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                                                            || orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                                        game.activity.setRequestedOrientation(orientation);
                                                        game.engine.setOption("defaultOrientation", "1");
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    Log.e("WXGame", "read game.json failed");
                                                    configRead = false;
                                                }
                                                if (configRead) {
                                                    // Joins user and game id, giving u1_42 in the
                                                    // example above; it is sent as wx.identification.
                                                    String identification = appUserId + "_" + gameId;
                                                    // Not taken on this path, because absolutePath comes
                                                    // from File.getAbsolutePath and so is never empty.
                                                    // The fallback is a placeholder template that still
                                                    // gets the user and game ids filled in.
                                                    if (absolutePath == null || absolutePath.length() == 0) {
                                                        absolutePath = "{{USER_ID}}/{{GAME_ID}}";
                                                    }
                                                    // A relative path is resolved against the activity's
                                                    // files dir.
                                                    if (!new File(absolutePath).isAbsolute()) {
                                                        absolutePath = new File(game.activity.getFilesDir(),
                                                                absolutePath).getAbsolutePath();
                                                    }
                                                    // A path with no placeholders gets
                                                    // {{USER_ID}}/{{GAME_ID}} appended before
                                                    // substitution. The computed data dir contains
                                                    // neither placeholder, so
                                                    // <files>/sud/mgp/user/u1/42/data becomes
                                                    // <files>/sud/mgp/user/u1/42/data/u1/42.
                                                    String cachePath = (!absolutePath.contains("{{USER_ID}}")
                                                            && !absolutePath.contains("{{GAME_ID}}")
                                                            ? new File(absolutePath, "{{USER_ID}}/{{GAME_ID}}")
                                                            .getAbsolutePath() : absolutePath)
                                                            .replace("{{USER_ID}}", appUserId)
                                                            .replace("{{GAME_ID}}", gameId);
                                                    // The cache path and FPS flag go into engine.config,
                                                    // which is read again when the player options are
                                                    // built.
                                                    GameEngine runtimeEngine = game.engine;
                                                    GameEngine.Config engineConfig = runtimeEngine.config;
                                                    engineConfig.cachePath = cachePath;
                                                    engineConfig.showFps = game.showFps;
                                                    // runtime.mode is sent as the decimal text of
                                                    // game.runtimeMode.
                                                    runtimeEngine.setOption("runtime.mode", "" + game.runtimeMode);
                                                    game.engine.setOption("runtime.LoadPath", game.loadPath);
                                                    GameEngine launchEngine = game.engine;
                                                    // Falls back to {} if building the JSON throws. The
                                                    // object holds scene 1001, query as the string {},
                                                    // an empty shareTicket and an empty referrerInfo
                                                    // object.
                                                    String launchOptions = "{}";
                                                    try {
                                                        JSONObject object = new JSONObject();
                                                        object.put("scene", 1001L);
                                                        object.put("query", "{}");
                                                        object.put("shareTicket", "");
                                                        object.put("referrerInfo", new JSONObject());
                                                        launchOptions = object.toString();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    launchEngine.setOption("wx.launchOptions", launchOptions);
                                                    // gameId and userId are the same strings substituted
                                                    // into the cache path above.
                                                    game.engine.setOption("wx.packHost", game.packHost);
                                                    game.engine.setOption("wx.packExt", game.packExt);
                                                    game.engine.setOption("wx.pluginPath", game.pluginPath);
                                                    game.engine.setOption("wx.identification", identification);
                                                    game.engine.setOption("wx.gameId", gameId);
                                                    game.engine.setOption("wx.userId", appUserId);
                                                    game.engine.setOption("systemLanguage", game.systemLanguage);
                                                    if (!game.logcatEnabled) {
                                                        game.engine.setOption("jsConsole.noLogcat", "1");
                                                    }
                                                    // On this path the value is local_storage.db, which
                                                    // has no placeholders, so it is sent unchanged.
                                                    String localStorageDb = game.localStorageDb;
                                                    if (localStorageDb != null) {
                                                        String dbPath = localStorageDb.replace("{{USER_ID}}", appUserId)
                                                                .replace("{{GAME_ID}}", gameId);
                                                        game.engine.setOption("localStorageDb", dbPath);
                                                    }
                                                    if (game.jsConsoleEnabled) {
                                                        game.engine.setOption("jsConsole", "1");
                                                        game.engine.setOption("jsConsole.autoCreate", "0");
                                                    }
                                                    if (!game.systemUiVisible) {
                                                        game.engine.setOption("sysUIVis", "0");
                                                    }
                                                    if (!game.activityLifecycle) {
                                                        game.engine.setOption("activityLifecycle", "0");
                                                    }

                                                    // create the native player with the collected options
                                                    GameEngine playerEngine = game.engine;
                                                    // A shallow copy of the accumulated options is used,
                                                    // so the per-player keys added below do not end up
                                                    // in engine.options. When there are no options, a
                                                    // fresh map is used.
                                                    HashMap<String, String> baseOptions = playerEngine.options;
                                                    HashMap<String, String> map;
                                                    if (baseOptions == null) {
                                                        map = new HashMap<>();
                                                    } else {
                                                        map = (HashMap<String, String>) baseOptions.clone();
                                                    }
                                                    // loadingTimeout is always sent as 0.
                                                    map.put("Entry", gamePath);
                                                    map.put("loadingTimeout", "0");
                                                    // FPS keys are added only when config.showFps is
                                                    // set. That flag was copied from game.showFps, so it
                                                    // follows DebugConfig.enabled.
                                                    if (playerEngine.config.showFps) {
                                                        map.put("fps.show", "true");
                                                        map.put("fps.logTime",
                                                                Long.valueOf(playerEngine.config.fpsLogTime).toString());
                                                    }
                                                    map.put("nativeRender",
                                                            playerEngine.config.disableNativeRender ? "NO" : "YES");
                                                    map.put("nativeGLBatch", "NO");
                                                    map.put("cachePath", playerEngine.config.cachePath);
                                                    map.put("preloadPath", playerEngine.config.preloadPath);
                                                    map.put("transparent", "0");
                                                    map.put("immersiveMode",
                                                            playerEngine.config.immersiveMode ? "1" : "0");
                                                    map.put("useCutout", !playerEngine.config.useCutout ? "0" : "1");
                                                    // Keeps the soft keyboard hidden on entry, and pans
                                                    // the window instead of resizing it when the
                                                    // keyboard shows.
                                                    playerEngine.activity.getWindow().setSoftInputMode(
                                                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                                                                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                                                    Log.e("SudNative", "NativePlayerFactory precreate");
                                                    (playerEngine.player = new b()).a(playerEngine.activity, map);
                                                    String[] versions = playerEngine.player.e();
                                                    boolean playerReady;
                                                    // Queued pendingHandlers are passed to the player,
                                                    // the queue is cleared and the engine is marked
                                                    // initialized only when the returned array has at
                                                    // least two entries and its first two are equal.
                                                    // Otherwise a warning is logged, the queue is kept
                                                    // and nothing is added to the container.
                                                    if (versions.length >= 2 && versions[0].equals(versions[1])) {
                                                        for (Map.Entry<String, a_2.a_3> entry
                                                                : playerEngine.pendingHandlers.entrySet()) {
                                                            String key = entry.getKey();
                                                            playerEngine.player.a(key, entry.getValue());
                                                        }
                                                        playerEngine.pendingHandlers.clear();
                                                        playerEngine.initialized = true;
                                                        playerReady = true;
                                                    } else {
                                                        Log.w("SudNative", "Versions of jar and so are different.");
                                                        playerReady = false;
                                                    }
                                                    if (playerReady) {
                                                        // Child order sets the stacking: the player view,
                                                        // then the overlay layer, then coverView, each
                                                        // filling the container, so coverView draws on top.
                                                        FrameLayout container = game.container;
                                                        a_2 player = game.engine.player;
                                                        container.addView(player == null ? null
                                                                        : (FrameLayout) player.a(), -1,
                                                                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                                                        // The overlay layer and UI helper are created only
                                                        // when missing, so a GameRuntime that already has
                                                        // them keeps its own.
                                                        if (game.overlayLayer == null) {
                                                            game.overlayLayer = new FrameLayout(game.activity);
                                                        }
                                                        game.container.addView(game.overlayLayer,
                                                                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                                                        game.container.addView(game.coverView,
                                                                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                                                        if (game.uiHelper == null) {
                                                            game.uiHelper = new GameUiHelper(game.activity, game);
                                                        }
                                                        // Done only when jsConsoleEnabled is set, which on
                                                        // this path means DebugConfig.enabled, and only when
                                                        // a player exists.
                                                        if (game.jsConsoleEnabled) {
                                                            GameEngine consoleEngine = game.engine;
                                                            FrameLayout consoleContainer = game.container;
                                                            a_2 consolePlayer = consoleEngine.player;
                                                            if (consolePlayer != null) {
                                                                consolePlayer.a(consoleContainer);
                                                            }
                                                        }
                                                        started = true;
                                                    }
                                                }
                                            }
                                        }
                                        if (!started) {
                                            LogUtils.file("SUDRealSudFSTAPPImpl", "error _game->start failed.");
                                            SudLogger.e(RealFSTAppImpl.TAG, "_game->start failed.");
                                        }
                                    }
                                }
                            } else {
                                // Any engine value other than 1 or 5 returns here, before the test
                                // badge and the timeout reset below.
                                if (5 != engine) {
                                    return;
                                }
                                UnityFSTAppImpl unityApp = (UnityFSTAppImpl) realApp;
                                LogUtils.file("UnityGameCustomCommandHandler", "_startGame");
                                SudLogger.d(UnityFSTAppImpl.TAG, "_startGame");
                                // A destroyed Unity app skips the start but still falls through to
                                // the badge and timeout below; the same holds for a destroyed
                                // embedded app above.
                                if (!unityApp.destroyed) {
                                    String etCorePath = gameInfo.etCorePath;
                                    long mgId = unityApp.mgId;
                                    MGStateHandler stateHandler = unityApp.stateHandler;
                                    // UnityPlayerManager.INSTANCE is shared, so its dispatcher is
                                    // pointed at this mgId and state handler. Its command queue,
                                    // state queue and pending command are cleared, dropping
                                    // anything left over from an earlier game.
                                    UnityPlayerManager playerManager = UnityPlayerManager.INSTANCE;
                                    UnityCommandDispatcher dispatcher = playerManager.dispatcher;
                                    dispatcher.mgId = mgId;
                                    dispatcher.stateHandler = stateHandler;
                                    dispatcher.commandQueue.clear();
                                    dispatcher.stateQueue.clear();
                                    dispatcher.pendingCommand = null;
                                    unityApp.playerManager = playerManager;
                                    Activity activity = unityApp.activity;
                                    UnityGameStarter starter = new UnityGameStarter(unityApp, gameInfo, gamePath,
                                            etCorePath);
                                    // With no player yet, the launch callback is stored in the
                                    // static SudUnityPlayerActivity.gameManager before that
                                    // activity is started, so the field already holds this
                                    // launch's callback. An existing player is reused: prepare()
                                    // runs first, then the starter runs on that player directly.
                                    if (playerManager.player == null) {
                                        // the Unity player is created by its own activity
                                        SudUnityPlayerActivity.gameManager = new UnityLaunchCallback(playerManager,
                                                starter, activity);
                                        activity.startActivity(new Intent(activity, SudUnityPlayerActivity.class));
                                    } else {
                                        playerManager.prepare();
                                        starter.start(playerManager.player);
                                    }
                                }
                            }
                            // When HubConfig.env is 2, a test badge is inflated and pinned to the
                            // bottom-end corner of the proxy container with 10dp bottom and end
                            // margins.
                            if (HubConfig.env == 2) {
                                View view = LayoutInflater.from(proxy.activity)
                                        .inflate(R.layout.fsm_mgp_game_running_sud_test_logo, null);
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                                        Gravity.BOTTOM | Gravity.END);
                                params.setMargins(0, 0, ViewUtils.Density.dpToPx(proxy.activity, 10),
                                        ViewUtils.Density.dpToPx(proxy.activity, 10));
                                view.setLayoutParams(params);
                                TextView textView = (TextView) view.findViewById(R.id.fsm_mgp_game_running_only_test);
                                String language = HubConfig.language;
                                // Languages starting with zh get one of two localized labels: one
                                // for exactly zh-CN and the other for any other zh tag. Everything
                                // else, including a null language, shows Only Test.
                                textView.setText(language != null && language.substring(0, 2).equals("zh")
                                        ? HubConfig.language.equals("zh-CN") ? "\u4ec5\u4f9b\u6d4b\u8bd5"
                                        : "\u50c5\u4f9b\u6e2c\u8a66" : "Only Test");
                                proxy.container.addView(view);
                            }
                            // Removing the runnable before posting leaves one pending
                            // timeoutRunnable, with its 10 second window restarted on every launch
                            // that reaches this point.
                            proxy.handler.removeCallbacks(proxy.timeoutRunnable);
                            proxy.handler.postDelayed(proxy.timeoutRunnable, 10000L);
                        }
                    }
                }
            }
        }

        // Reports the failure without advancing stageIndex, so no later stage starts and the game
        // is not launched from here. The step's own errorCode is passed on, not the model's field,
        // and errMsg is wrapped in a new Throwable.
        @Override
        public void onLoadFailed(LoadingStep step, int errorCode, String errMsg) {
            LogUtils.file("SudGameLoadingModel", "loading failed=" + errMsg);
            SudLogger.d(TAG, "loading failed=" + errMsg);
            if (listener != null) listener.onFailed(step, errorCode, new Throwable(errMsg));
        }

        // Used by the stages and by the launch path above to show a status text; the text is
        // dropped when no listener is set.
        @Override
        public void showStatus(String stage) {
            if (listener != null) listener.showStage(stage);
        }
    };

}
