// Stand-in for a game run by the mini-game SDK (tech.renlefen.mgp) for SudMGP.loadMG: no engine, the
// game view is a TextView with the game's name and its one button: a tap reports the lobby's custom
// join / ready / start button click (mg_common_self_click_*_btn) as the game's own buttons do, and
// while a round is played a tap finishes it. The game is a lobby with seats for one round at a
// time: it reports loading, its config and view requests, onGameStarted and mg_common_game_state to
// the app's ISudFSMMG, and takes the app's app_common_* commands, each recorded and answered through
// its listener. Seats, ready, captain and playing come back as mg_common_player_* states; ending a
// round (app_common_self_playing false) reports mg_common_game_settle with one result per seat.
package tech.renlefen.mgp.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class StandInGame implements ISudFSTAPP {

    /** mg_common_game_state values: lobby, about to start, playing. */
    static final int IDLE = 0;
    static final int LOADING = 1;
    static final int PLAYING = 2;
    /** The one game mode of the stand-in, reported in the settlement. */
    static final int GAME_MODE = 1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String selfId;
    private final String roomId;
    private final long mgId;
    private final ISudFSMMG fsm;
    private final TextView view;
    private String code;

    /** Every app command as [state, dataJson], in the order received. */
    final List<String[]> commands = new ArrayList<>();
    /** userId -> (player state -> last JSON reported). */
    private final Map<String, Map<String, String>> playerStates = new HashMap<>();
    /** Seated userIds in seat order. */
    private final List<String> seats = new ArrayList<>();
    private String captain;
    private int gameState = -1;
    private int round;
    private boolean destroyed;
    private boolean paused;

    StandInGame(Activity activity, String userId, String roomId, String code, long mgId, ISudFSMMG fsm) {
        this.selfId = userId;
        this.roomId = roomId;
        this.code = code;
        this.mgId = mgId;
        this.fsm = fsm;
        view = new TextView(activity);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tap();
            }
        });
        showButton();
    }

    /** The button the player sees: join, ready, start (the captain, once ready) or finish the round. */
    private String button() {
        if (gameState == PLAYING) {
            return "[Finish round]";
        }
        if (!seats.contains(selfId)) {
            return "[Join]";
        }
        String ready = getPlayerState(selfId, "mg_common_player_ready");
        if (ready == null || !ready.contains("true")) {
            return "[Ready]";
        }
        return selfId.equals(captain) ? "[Start]" : "[Waiting]";
    }

    private void showButton() {
        view.setText("Mini-game " + mgId + "\n" + (gameState < 0 ? "" : button()));
    }

    private void tap() {
        if (destroyed || gameState < 0) {
            return;
        }
        switch (button()) {
            case "[Finish round]":
                endRound();
                break;
            case "[Join]":
                JSONObject join = obj("seatIndex", -1);
                reportGame("mg_common_self_click_join_btn", join);
                break;
            case "[Ready]":
                reportGame("mg_common_self_click_ready_btn", obj("isReady", true));
                break;
            case "[Start]":
                reportGame("mg_common_self_click_start_btn", new JSONObject());
                break;
            default:
                break;
        }
    }

    /** Runs the load on the main thread; an empty code stops it with an error. */
    void load() {
        post(new Runnable() {
            @Override
            public void run() {
                fsm.onGameLog(log("load", "mgId=" + mgId + " roomId=" + roomId));
                if (code == null || code.length() == 0) {
                    fsm.onGameLoadingProgress(1, -1, 0);
                    fsm.onGameLog(log("error", "no code"));
                    return;
                }
                fsm.onGameLoadingProgress(1, 0, 0);
                fsm.onGetGameCfg(new Answer(), "{}");
                fsm.onGetGameViewInfo(new Answer(), "{}");
                fsm.onGameLoadingProgress(3, 0, 100);
                fsm.onGameStarted();
                setGameState(IDLE);
            }
        });
    }

    @Override
    public void startMG() {
        fsm.onGameLog(log("startMG", null));
    }

    @Override
    public void playMG() {
        paused = false;
        fsm.onGameLog(log("playMG", null));
    }

    @Override
    public void pauseMG() {
        paused = true;
        fsm.onGameLog(log("pauseMG", null));
    }

    @Override
    public void destroyMG() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        main.removeCallbacksAndMessages(null);
        fsm.onGameDestroyed();
    }

    @Override
    public void reloadMG() {
        if (destroyed) {
            return;
        }
        seats.clear();
        playerStates.clear();
        captain = null;
        gameState = -1;
        load();
    }

    @Override
    public void updateCode(String code, ISudListenerNotifyStateChange listener) {
        this.code = code;
        answer(listener, code != null && code.length() > 0, "updateCode");
    }

    @Override
    public View getGameView() {
        return view;
    }

    @Override
    public String getPlayerState(String userId, String state) {
        Map<String, String> states = playerStates.get(userId);
        return states == null ? null : states.get(state);
    }

    @Override
    public void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener) {
        commands.add(new String[]{state, dataJson});
        if (destroyed) {
            fail(listener, "game destroyed");
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(dataJson == null ? "{}" : dataJson);
        } catch (JSONException e) {
            fail(listener, "dataJson is not JSON: " + e.getMessage());
            return;
        }
        boolean done;
        switch (state == null ? "" : state) {
            case "app_common_self_in":
                done = selfIn(json.optBoolean("isIn"), json.optInt("seatIndex", -1), json.optInt("teamId", 1));
                break;
            case "app_common_self_ready":
                done = seats.contains(selfId);
                if (done) {
                    reportPlayer(selfId, "mg_common_player_ready", obj("isReady", json.optBoolean("isReady")));
                }
                break;
            case "app_common_self_playing":
                done = json.optBoolean("isPlaying") ? startRound() : endRound();
                break;
            case "app_common_self_captain":
                done = seats.contains(json.optString("curCaptainUID"));
                if (done) {
                    setCaptain(json.optString("curCaptainUID"));
                }
                break;
            case "app_common_self_text_hit":
            case "app_common_game_score":
                done = true;
                fsm.onGameLog(log(state, dataJson));
                break;
            default:
                fail(listener, "unknown state " + state);
                return;
        }
        answer(listener, done, state);
    }

    private boolean selfIn(boolean isIn, int seatIndex, int teamId) {
        if (isIn == seats.contains(selfId) || gameState != IDLE) {
            return false;
        }
        if (isIn) {
            seats.add(selfId);
            JSONObject in = obj("isIn", true);
            put(in, "seatIndex", seatIndex < 0 ? seats.size() - 1 : seatIndex);
            put(in, "teamId", teamId);
            reportPlayer(selfId, "mg_common_player_in", in);
            if (captain == null) {
                setCaptain(selfId);
            }
        } else {
            seats.remove(selfId);
            reportPlayer(selfId, "mg_common_player_ready", obj("isReady", false));
            reportPlayer(selfId, "mg_common_player_in", obj("isIn", false));
            if (selfId.equals(captain)) {
                setCaptain(seats.isEmpty() ? null : seats.get(0));
            }
        }
        return true;
    }

    private void setCaptain(String userId) {
        if (captain != null && !captain.equals(userId)) {
            reportPlayer(captain, "mg_common_player_captain", obj("isCaptain", false));
        }
        captain = userId;
        if (userId != null) {
            reportPlayer(userId, "mg_common_player_captain", obj("isCaptain", true));
        }
    }

    /** A round needs a seated player and the lobby; it goes through LOADING to PLAYING. */
    private boolean startRound() {
        if (gameState != IDLE || seats.isEmpty()) {
            return false;
        }
        round++;
        setGameState(LOADING);
        for (String userId : seats) {
            reportPlayer(userId, "mg_common_player_playing", obj("isPlaying", true));
        }
        setGameState(PLAYING);
        return true;
    }

    /** Ends the running round: the settlement ranks the seats in seat order, then back to the lobby. */
    private boolean endRound() {
        if (gameState != PLAYING) {
            return false;
        }
        JSONArray results = new JSONArray();
        for (int i = 0; i < seats.size(); i++) {
            JSONObject result = new JSONObject();
            put(result, "uid", seats.get(i));
            put(result, "rank", i + 1);
            put(result, "award", 0);
            put(result, "isEscaped", 0);
            put(result, "killerId", "");
            results.put(result);
        }
        JSONObject settle = obj("gameMode", GAME_MODE);
        put(settle, "gameRoundId", mgId + "-" + roomId + "-" + round);
        put(settle, "results", results);
        reportGame("mg_common_game_settle", settle);
        for (String userId : seats) {
            reportPlayer(userId, "mg_common_player_playing", obj("isPlaying", false));
        }
        setGameState(IDLE);
        return true;
    }

    private void setGameState(int state) {
        gameState = state;
        reportGame("mg_common_game_state", obj("gameState", state));
    }

    private void reportGame(final String state, JSONObject data) {
        final String json = data.toString();
        post(new Runnable() {
            @Override
            public void run() {
                fsm.onGameStateChange(new Answer(), state, json);
                showButton();
            }
        });
    }

    private void reportPlayer(final String userId, final String state, JSONObject data) {
        final String json = data.toString();
        Map<String, String> states = playerStates.get(userId);
        if (states == null) {
            states = new HashMap<>();
            playerStates.put(userId, states);
        }
        states.put(state, json);
        post(new Runnable() {
            @Override
            public void run() {
                fsm.onPlayerStateChange(new Answer(), userId, state, json);
                showButton();
            }
        });
    }

    private void answer(final ISudListenerNotifyStateChange listener, final boolean done, String state) {
        if (!done) {
            fail(listener, state + " does not apply now");
            return;
        }
        if (listener != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess("{\"ret_code\":0,\"ret_msg\":\"success\"}");
                }
            });
        }
    }

    private void fail(final ISudListenerNotifyStateChange listener, final String msg) {
        if (listener != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(-1, msg);
                }
            });
        }
    }

    /** Reports go out on the main thread, in order; a destroyed game reports nothing more. */
    private void post(final Runnable report) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    report.run();
                }
            }
        });
    }

    private String log(String event, String detail) {
        JSONObject json = obj("event", event);
        put(json, "detail", detail);
        put(json, "paused", paused);
        return json.toString();
    }

    private static JSONObject obj(String key, Object value) {
        return put(new JSONObject(), key, value);
    }

    private static JSONObject put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    /** A handle the app answers a report with; the stand-in only keeps the answer. */
    static final class Answer implements ISudFSMStateHandle {
        String answer;

        @Override
        public void success(String dataJson) {
            answer = dataJson;
        }
    }
}
