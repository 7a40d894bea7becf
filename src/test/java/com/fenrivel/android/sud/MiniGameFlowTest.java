package com.fenrivel.android.sud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.fenrivel.android.model_library.model.game.sud.SudGameResultModel;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import tech.renlefen.mgp.core.ISudFSMMG;
import tech.renlefen.mgp.core.ISudFSMStateHandle;
import tech.renlefen.mgp.core.ISudFSTAPP;
import tech.renlefen.mgp.core.ISudListenerInitSDK;
import tech.renlefen.mgp.core.ISudListenerNotifyStateChange;
import tech.renlefen.mgp.core.SudMGP;

/** The mini-game flow the game jobs rest on: init, load, start state, the app's commands, the settled round. */
@RunWith(RobolectricTestRunner.class)
public class MiniGameFlowTest {

    private final List<String> gameStates = new ArrayList<>();
    private final List<String> answers = new ArrayList<>();
    private String settle;
    private boolean started;
    private boolean initialized;

    /** The app's side, as SudGameView handles the game: answers every report, keeps what it is told. */
    private final ISudFSMMG app = new ISudFSMMG() {
        @Override
        public void onGameLog(String dataJson) {
        }

        @Override
        public void onGameLoadingProgress(int stage, int retCode, int progress) {
        }

        @Override
        public void onGameStarted() {
            started = true;
        }

        @Override
        public void onGameDestroyed() {
        }

        @Override
        public void onExpireCode(ISudFSMStateHandle handle, String dataJson) {
            handle.success("{}");
        }

        @Override
        public void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson) {
            handle.success("{}");
        }

        @Override
        public void onGetGameCfg(ISudFSMStateHandle handle, String dataJson) {
            handle.success("{}");
        }

        @Override
        public void onGameStateChange(ISudFSMStateHandle handle, String state, String dataJson) {
            if ("mg_common_game_state".equals(state)) {
                gameStates.add(dataJson);
            } else if ("mg_common_game_settle".equals(state)) {
                settle = dataJson;
            }
            handle.success("{\"ret_code\": 0, \"ret_msg\": \"success\"}");
        }

        @Override
        public void onPlayerStateChange(ISudFSMStateHandle handle, String userId, String state, String dataJson) {
        }
    };

    private final ISudListenerNotifyStateChange answer = new ISudListenerNotifyStateChange() {
        @Override
        public void onSuccess(String dataJson) {
            answers.add("ok");
        }

        @Override
        public void onFailure(int retCode, String retMsg) {
            answers.add("failed: " + retMsg);
        }
    };

    @Test
    public void loadedGameStartsTakesCommandsAndSettlesWithAResult() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SudMGP.initSDK(activity, "app-id", "app-key", false, new ISudListenerInitSDK() {
            @Override
            public void onSuccess() {
                initialized = true;
            }

            @Override
            public void onFailure(int retCode, String retMsg) {
            }
        });
        idle();
        assertTrue(initialized);

        ISudFSTAPP game = SudMGP.loadMG(activity, "u1", "room9", "code-1", 42L, "en-US", app);
        assertTrue(((TextView) game.getGameView()).getText().toString().contains("42"));
        idle();
        assertTrue(started);
        assertEquals(0, new JSONObject(gameStates.get(gameStates.size() - 1)).getInt("gameState"));

        game.notifyStateChange("app_common_self_in",
                "{\"isIn\":true,\"seatIndex\":-1,\"isSeatRandom\":true,\"teamId\":1}", answer);
        game.notifyStateChange("app_common_self_playing", "{\"isPlaying\":true}", answer);
        idle();
        assertTrue(new JSONObject(game.getPlayerState("u1", "mg_common_player_in")).getBoolean("isIn"));
        assertEquals(2, new JSONObject(gameStates.get(gameStates.size() - 1)).getInt("gameState"));

        game.notifyStateChange("app_common_self_playing", "{\"isPlaying\":false}", answer);
        idle();
        assertEquals(List.of("ok", "ok", "ok"), answers);
        SudGameResultModel result = new Gson().fromJson(settle, SudGameResultModel.class);
        assertEquals("42-room9-1", result.getGameRoundId());
        assertEquals(1, result.getResults().size());
        assertEquals("u1", result.getResults().get(0).getUid());
        assertEquals(1, result.getResults().get(0).getRank());
        assertEquals(0, new JSONObject(gameStates.get(gameStates.size() - 1)).getInt("gameState"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
