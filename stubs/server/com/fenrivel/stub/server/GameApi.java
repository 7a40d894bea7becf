// Stand-in for the app's own server (stubs/server): the game platform. The catalogue and game sign-in
// (game_center/repository/GameCenterService.kt, mvvm/gamecenter/data/GameCenterService.kt: lists, categories,
// tokens, codes, hall game matching), the game home (home/hot/repository/services/HomeService.kt: hot sections,
// recently played, search, sets; home/top/repository/service/RankService.kt: top games and players) and PK
// matching (game_common/matching/GamePkService.kt: fast match queue, private tables by code, room state).
// A PK entry fee is taken from the kept coin balance when the match is made; a match fills only with real users.
// The players of a PK room play its mini-game in rounds (sud/repository/SudGameService.kt): entry seats a player
// (a record id), ready, start once every seated player is ready; the round result ranks the seats in seat order,
// as the game does, and the winner of a full match takes the win pieces. Each game's H5 page is a plain page with its name.
// An H5 game's play has a price (its bet rule): the entry (GamePlayManager.getPlayConfigs) hands out a txn id, whose
// deduction the app confirms once the page has loaded; the price is paid once a txn.
package com.fenrivel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class GameApi implements StubServer.Module {

    static final long MATCH_SECONDS = 60;
    static final long TOKEN_SECONDS = 2 * 3600;

    /** A game of the catalogue. */
    static final class Game {
        final String id;
        final String name;
        final String provider;
        /** "match" (PK) or "general". */
        final String type;
        final int catePid;
        final String intro;
        /** gold coins a play of an H5 game costs (0: free). */
        long price;
        /** match rules: {match_type, match_mode, bet, win}. */
        final List<Object[]> rules = new ArrayList<>();

        Game(String id, String name, String provider, String type, int catePid, String intro) {
            this.id = id;
            this.name = name;
            this.provider = provider;
            this.type = type;
            this.catePid = catePid;
            this.intro = intro;
        }
    }

    /** One PK match or private table. */
    static final class Match {
        final String matchId;
        final String roomId;
        final String code;
        final Game game;
        final Object[] rule;
        final int size;
        final List<String> uids = new ArrayList<>();
        final long expireAt;
        boolean full;
        boolean closed;
        /** The room's game: seated uids in seat order with their record ids, who is ready, the round. */
        final Map<String, String> records = new LinkedHashMap<>();
        final java.util.Set<String> ready = new java.util.HashSet<>();
        boolean playing;
        String lastRoundId;
        JsonArray lastResults;

        Match(String matchId, String roomId, String code, Game game, Object[] rule, long expireAt) {
            this.matchId = matchId;
            this.roomId = roomId;
            this.code = code;
            this.game = game;
            this.rule = rule;
            this.size = "2v2".equals(rule[1]) ? 4 : 2;
            this.expireAt = expireAt;
        }
    }

    /** Catalogue, plays, tokens and matches. */
    static final class Games {
        final Map<String, Game> catalogue = new LinkedHashMap<>();
        /** uid -> game id -> last played (seconds); uid -> game id -> rounds played. */
        final Map<String, Map<String, Long>> recent = new HashMap<>();
        final Map<String, Map<String, Integer>> rounds = new HashMap<>();
        /** token / refresh token -> {uid, game id, expires}. */
        final Map<String, String[]> tokens = new HashMap<>();
        /** txn id -> {uid, game id, "paid" once its deduction is confirmed}. */
        final Map<String, String[]> txns = new HashMap<>();
        final Map<String, Match> matches = new LinkedHashMap<>();
        /** uid -> the match the user is in. */
        final Map<String, Match> matchOf = new HashMap<>();
        /** Hall game matching (cool/games/match): game id -> waiting uid with its match id. */
        final Map<String, String[]> hallQueue = new HashMap<>();
        int next = 1;

        Games() {
            // seed: the games on the platform at server start
            Game ludo = add(new Game("1001", "Ludo", "SUD", "match", 1, "Race your tokens home"));
            ludo.rules.add(new Object[]{"private_table", "1v1", 100L, 180L});
            ludo.rules.add(new Object[]{"fast_match", "1v1", 100L, 180L});
            ludo.rules.add(new Object[]{"fast_match", "2v2", 200L, 380L});
            Game domino = add(new Game("1002", "Domino", "SUD", "match", 1, "Match the tiles"));
            domino.rules.add(new Object[]{"fast_match", "1v1", 50L, 90L});
            domino.rules.add(new Object[]{"private_table", "1v1", 50L, 90L});
            Game carrom = add(new Game("1005", "Carrom", "SUD", "match", 1, "Flick the discs"));
            carrom.rules.add(new Object[]{"fast_match", "1v1", 500L, 900L});
            add(new Game("1003", "Fruit Slots", "BAISHUN", "general", 2, "Spin the fruit wheel")).price = 10;
            add(new Game("1004", "Jump Jump", "WECOGAME", "general", 2, "Hop from block to block")).price = 10;
        }

        private Game add(Game g) {
            catalogue.put(g.id, g);
            return g;
        }

        String nextId(String prefix) {
            return prefix + (next++);
        }
    }

    static Games games(State state) {
        return state.part(Games.class, Games::new);
    }

    @Override
    public void install(StubServer server) {
        // Each game's page under the H5 base (h5/games/<id>/index.html): a plain page with its name; no game runs.
        // Its icon beside it: a plain placeholder in a colour of the game's own.
        int i = 0;
        for (Game g : games(server.state()).catalogue.values()) {
            server.state().putFile("games/" + g.id + "/index.html", ("<html><body><h1>" + g.name + "</h1></body></html>")
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
            FeedApi.placeholder(server.state(), "games/" + g.id + "/icon.png", 0xd84315 + 0x1f3a50 * i++);
        }
        Routes r = server.routes();
        // catalogue and sign-in to games
        r.add("h5game/v1/list", this::gameDataList);
        r.add("cool/wecogame/list", this::gameDataList);
        r.add("cool/games/list", this::gameInfoList);
        r.add("api/v1/cate/list", this::categories);
        r.add("api/v1/cate/games", this::categoryGames);
        r.add("cool/wecogame/get_token", this::getToken);
        r.add("cool/wecogame/refresh_token", this::refreshToken);
        r.add("cool/wecogame/get_token/batch", this::getTokenBatch);
        r.add("cool/wecogame/refresh_token/batch", this::getTokenBatch);
        r.add("api/v1/login/getcode", this::gameCode);
        r.add("api/v1/player/action/entry", this::gameCode);
        r.add("cool/baishun/login/getcode", this::gameCode);
        r.add("api/v1/currenc/deduct/confirm", this::deductConfirm);
        r.add("api/v1/play/round/action", this::roundAction);
        r.add("api/v1/play/data/save", this::saveData);
        r.add("api/v1/play/ad", this::playAd);
        // hall game matching
        r.add("cool/games/match", this::hallMatch);
        r.add("cool/games/match/cancel", this::hallMatchCancel);
        r.add("cool/games/match/accept", call -> hallMatchAnswer(call, true));
        r.add("cool/games/match/decline", call -> hallMatchAnswer(call, false));
        // game home
        r.add("api/v1/home/data", this::homeData);
        r.add("api/v1/home/recently/more", this::recentlyMore);
        r.add("api/v1/home/recently/delete", this::recentlyDelete);
        r.add("api/v1/home/game/set", this::gameSet);
        r.add("api/v1/home/game/search", this::search);
        r.add("api/v1/home/game/recommend", this::recommend);
        r.add("api/v1/home/top/games", this::topGames);
        r.add("api/v1/top/rankuserhome", this::rankHome);
        r.add("api/v1/top/rankuserlist", this::rankList);
        // PK matching
        r.add("api/v1/matchcenter/home", this::pkHome);
        r.add("api/v1/matchcenter/start", this::pkStart);
        r.add("api/v1/matchcenter/info", this::pkInfo);
        r.add("api/v1/matchcenter/confirm", this::pkConfirm);
        r.add("api/v1/matchcenter/cancel", this::pkCancel);
        r.add("api/v1/matchcenter/room/create", this::roomCreate);
        r.add("api/v1/matchcenter/room/info", this::roomInfo);
        r.add("api/v1/matchcenter/room/exit", this::roomExit);
        // a PK room's mini-game
        r.add("api/v1/player/action", this::playerAction);
        r.add("api/v1/sud/round/result", this::roundResult);
    }

    // ---- shapes ----

    private static String asset(Call call, Game g, String file) {
        return call.server.h5BaseUrl() + "games/" + g.id + "/" + file;
    }

    private static JsonObject rule(Object[] r) {
        return Json.obj("match_type", r[0], "title", "fast_match".equals(r[0]) ? "Fast match" : "Private table",
                "match_mode", r[1], "bet_piece", r[2], "win_piece", r[3], "currency", MoneyApi.GOLD,
                // entry_type 1: the app matches through the server first (GamePkViewModel.playGame), 0: it enters the room
                "entry_type", "fast_match".equals(r[0]) ? 1 : 0, "ip_icon", "", "show_settle", false, "show_operate", true);
    }

    private static int online(Games gs, Game g) {
        int n = 0;
        for (Match m : gs.matches.values()) if (!m.closed && m.game == g) n += m.uids.size();
        return n;
    }

    /** A game as model_library.model.home.Game reads it. */
    private static JsonObject game(Call call, Games gs, Game g) {
        JsonArray rules = new JsonArray();
        for (Object[] r : g.rules) rules.add(rule(r));
        JsonArray bg = new JsonArray();
        bg.add(Json.obj("type", "image", "url", asset(call, g, "bg.png"), "cover_url", asset(call, g, "cover.png")));
        return Json.obj("id", g.id, "name", g.name, "icon", asset(call, g, "icon.png"), "intro", g.intro, "version", "1",
                "players_online", String.valueOf(online(gs, g)), "type", g.type, "background", bg,
                "play_info", Json.obj("provide", g.provider, "url", asset(call, g, "index.html"), "zip_url", "",
                        "zip_md5", "", "version", "1", "match_rules", rules,
                        "bet_rule", g.price > 0 ? Json.obj("bet_type", "gold_coin", "gold_coin_list", List.of(g.price)) : null),
                "operate_type", "play", "button_dynamic", false);
    }

    /** A game as GameData / GameInfoModel (the older catalogue shapes) read it. */
    private static JsonObject gameData(Call call, Game g) {
        JsonArray coins = new JsonArray();
        for (Object[] r : g.rules) coins.add(String.valueOf(r[2]));
        return Json.obj("gameid", g.id, "name", g.name, "name_ar", g.name, "icon", asset(call, g, "icon.png"),
                "small_icon", asset(call, g, "icon.png"), "middle_icon", asset(call, g, "icon.png"),
                "zip_url", "", "zip_version", "1", "zip_size", "0", "fit_version", "", "version", "1",
                "game_background_url", asset(call, g, "bg.png"), "gold_coins", coins, "rules_en", g.intro,
                "rules_ar", g.intro, "is_show", true, "source", g.provider, "provider", g.provider, "type", g.type,
                "weco_game_url", "WECOGAME".equals(g.provider) ? asset(call, g, "index.html") : "",
                "weco_game_full_url", "WECOGAME".equals(g.provider) ? asset(call, g, "index.html") : "",
                "weco_game_app_id", "WECOGAME".equals(g.provider) ? "app" + g.id : "");
    }

    private static List<Game> all(Games gs) {
        return new ArrayList<>(gs.catalogue.values());
    }

    private static Game find(Games gs, String id) throws ApiError {
        Game g = id == null ? null : gs.catalogue.get(id);
        if (g == null) throw new ApiError(MoneyApi.NOT_FOUND, "This game is not available");
        return g;
    }

    /** Marks a game played by the user now (recently played, rank, the daily task). */
    private static void played(Call call, Games gs, String uid, Game g) {
        gs.recent.computeIfAbsent(uid, k -> new LinkedHashMap<>()).put(g.id, State.nowSeconds());
        MoneyApi.taskDone(call.state, uid, "play_game");
    }

    // ---- catalogue ----

    /** POST h5game/v1/list, /cool/wecogame/list -> H5GameModel {list, is_more, update_version}. */
    private Object gameDataList(Call call) throws ApiError {
        call.user();
        Games gs = games(call.state);
        JsonArray list = new JsonArray();
        synchronized (gs) {
            for (Game g : all(gs)) {
                if (call.path.contains("wecogame") && !"WECOGAME".equals(g.provider)) continue;
                list.add(gameData(call, g));
            }
        }
        return Json.obj("list", list, "is_more", 0, "update_version", String.valueOf(gs.catalogue.size()));
    }

    /** POST cool/games/list -> GameListModel {list, is_more}. */
    private Object gameInfoList(Call call) throws ApiError {
        call.user();
        Games gs = games(call.state);
        JsonArray list = new JsonArray();
        synchronized (gs) {
            for (Game g : all(gs)) list.add(gameData(call, g));
        }
        return Json.obj("list", list, "is_more", 0);
    }

    private static JsonArray gamesOf(Call call, Games gs, List<Game> list) {
        JsonArray out = new JsonArray();
        for (Game g : list) out.add(game(call, gs, g));
        return out;
    }

    private static List<Game> recentGames(Games gs, String uid) {
        List<Map.Entry<String, Long>> e = new ArrayList<>(gs.recent.getOrDefault(uid, new HashMap<>()).entrySet());
        e.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Game> out = new ArrayList<>();
        for (Map.Entry<String, Long> x : e) if (gs.catalogue.containsKey(x.getKey())) out.add(gs.catalogue.get(x.getKey()));
        return out;
    }

    private static JsonObject content(Call call, Games gs, int pid, String style, String title, List<Game> list) {
        return Json.obj("games", gamesOf(call, gs, list), "pid", pid, "style", style, "title", title, "total", list.size());
    }

    /** POST api/v1/cate/list {uid} -> GameCategoryModel {recently, list: categories with their games}. */
    private Object categories(Call call) throws ApiError {
        State.User u = call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            JsonArray list = new JsonArray();
            String[][] cates = {{"1", "Battle"}, {"2", "Casual"}};
            for (String[] c : cates) {
                List<Game> in = new ArrayList<>();
                for (Game g : all(gs)) if (g.catePid == Integer.parseInt(c[0])) in.add(g);
                list.add(Json.obj("cate", c[1], "cate_pid", Integer.parseInt(c[0]), "games", gamesOf(call, gs, in)));
            }
            return Json.obj("recently", content(call, gs, 0, "top10", "Recently played", recentGames(gs, u.uid)), "list", list);
        }
    }

    /** POST api/v1/cate/games {cate_pid} -> GameListWithCategoryModel {list}. */
    private Object categoryGames(Call call) throws ApiError {
        call.user();
        int cate = call.integer("cate_pid", 0);
        Games gs = games(call.state);
        synchronized (gs) {
            List<Game> in = new ArrayList<>();
            for (Game g : all(gs)) if (g.catePid == cate) in.add(g);
            return Json.obj("list", gamesOf(call, gs, in));
        }
    }

    private static String[] issue(Call call, Games gs, String uid, String gameId) {
        long exp = State.nowSeconds() + TOKEN_SECONDS;
        String token = "gt" + call.state.randomHex(16), refresh = "gr" + call.state.randomHex(16);
        gs.tokens.put(token, new String[]{uid, gameId, String.valueOf(exp)});
        gs.tokens.put(refresh, new String[]{uid, gameId, String.valueOf(exp + 28 * 86400)});
        return new String[]{token, refresh};
    }

    /** POST /cool/wecogame/get_token {game_id, app_id} -> GameTokenModel {token, refresh_token, open_id}. */
    private Object getToken(Call call) throws ApiError {
        State.User u = call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            Game g = find(gs, call.str("game_id"));
            played(call, gs, u.uid, g);
            String[] t = issue(call, gs, u.uid, g.id);
            return Json.obj("token", t[0], "refresh_token", t[1], "open_id", "open" + u.uid);
        }
    }

    /** POST /cool/wecogame/refresh_token {refresh_token, app_id} -> GameTokenModel: a new pair for a live refresh token. */
    private Object refreshToken(Call call) throws ApiError {
        State.User u = call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            String[] held = gs.tokens.remove(call.require("refresh_token"));
            if (held == null || !held[0].equals(u.uid) || Long.parseLong(held[2]) <= State.nowSeconds()) {
                throw new ApiError(ApiError.NOT_LOGGED_IN, "The game login has expired");
            }
            String[] t = issue(call, gs, u.uid, held[1]);
            return Json.obj("token", t[0], "refresh_token", t[1], "open_id", "open" + u.uid);
        }
    }

    /** POST /cool/wecogame/get_token/batch (and refresh_token/batch) -> H5GameTokenModel: a token for every WECOGAME game. */
    private Object getTokenBatch(Call call) throws ApiError {
        State.User u = call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            JsonArray list = new JsonArray();
            for (Game g : all(gs)) {
                if (!"WECOGAME".equals(g.provider)) continue;
                String[] t = issue(call, gs, u.uid, g.id);
                list.add(Json.obj("game_id", g.id, "token", t[0], "refresh_token", t[1]));
            }
            return Json.obj("token_list", list, "open_id", "open" + u.uid,
                    "token_expires", State.nowSeconds() + TOKEN_SECONDS, "refresh_token_expires", State.nowSeconds() + 28 * 86400);
        }
    }

    /**
     * POST api/v1/login/getcode, /cool/baishun/login/getcode {game_id, room_id}, api/v1/player/action/entry (an H5 game's
     * play config: GamePlayManager.getPlayConfigs) -> GameCodeResp: a one-time code to enter a game.
     */
    private Object gameCode(Call call) throws ApiError {
        State.User u = call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            Game g = find(gs, call.str("game_id"));
            played(call, gs, u.uid, g);
            String code = issue(call, gs, u.uid, g.id)[0], txn = gs.nextId("txn");
            gs.txns.put(txn, new String[]{u.uid, g.id, null});
            JsonObject config = Json.obj("game_mode", g.type, "game_config_scene_mode", 0, "game_config_currency_icon", "",
                    "role", 0, "gsp", 0, "resurrect_gold_coin", 0, "full_screen", true,
                    "ui_config", Json.obj("bg", "", "bg_color", "#000000"));
            return Json.obj("code", code, "expire_date", State.nowSeconds() + TOKEN_SECONDS, "user_open_id", "open" + u.uid,
                    "txn_id", txn, "play_data", "", "config", config,
                    "provider_info", Json.obj("gid", Long.parseLong(g.id), "gid_str", g.id, "app_id", 1L, "app_id_str", "1",
                            "app_channel", "stub", "app_key", "", "config", config));
        }
    }

    /** POST api/v1/currenc/deduct/confirm {game_id, txn_id, status} -> GameResurrectResp {wallet}: pays the entry's price, once a txn. */
    private Object deductConfirm(Call call) throws ApiError {
        State.User u = call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            String[] txn = gs.txns.get(call.require("txn_id"));
            if (txn == null || !txn[0].equals(u.uid)) throw new ApiError(MoneyApi.NOT_FOUND, "No such transaction");
            Game g = find(gs, txn[1]);
            if (txn[2] == null && g.price > 0) MoneyApi.Bank.of(call.state).change(u, MoneyApi.GOLD, -g.price, g.name + " play");
            txn[2] = "paid";
            return Json.obj("wallet", Json.obj("gold_coin", u.goldCoin));
        }
    }

    /** POST api/v1/play/round/action {game_id, ...} -> GameRoundActionResp {round_id}: one more round of a game. */
    private Object roundAction(Call call) throws ApiError {
        State.User u = call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            String id = call.str("game_id");
            if (id != null) {
                Game g = find(gs, id);
                played(call, gs, u.uid, g);
                gs.rounds.computeIfAbsent(u.uid, k -> new HashMap<>()).merge(g.id, 1, Integer::sum);
            }
            return Json.obj("round_id", gs.nextId("round"));
        }
    }

    /** POST api/v1/play/data/save {game_id, data}: keeps a game's saved data for the user. */
    private Object saveData(Call call) throws ApiError {
        call.user();
        return new JsonObject();
    }

    /** POST /api/v1/play/ad -> AdModelResp: no ads are booked. */
    private Object playAd(Call call) throws ApiError {
        call.user();
        return Json.obj("ad_list", new JsonArray(), "img_url", "", "down_url", "", "countdown", 0, "google_ad_unit_id", "");
    }

    // ---- hall game matching (cool/games/match) ----

    private static JsonObject hallInfo(Games gs, Game g, String matchId, String roomId, boolean fresh) {
        return Json.obj("game_room_id", roomId, "game_id", g.id, "hall_id", "", "match_id", matchId, "fresh", fresh,
                "game_name", Json.obj("en", g.name, "ar", g.name, "generic", g.name));
    }

    /** POST cool/games/match {game_id} -> GameMatchModel: waits for another player of the same game, or pairs with one. */
    private Object hallMatch(Call call) throws ApiError {
        State.User u = call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            Game g = find(gs, call.str("game_id") != null ? call.str("game_id") : call.str("gameid"));
            String[] waiting = gs.hallQueue.get(g.id);
            if (waiting != null && !waiting[0].equals(u.uid)) {
                gs.hallQueue.remove(g.id);
                played(call, gs, u.uid, g);
                played(call, gs, waiting[0], g);
                return Json.obj("waiting", false, "info", hallInfo(gs, g, waiting[1], "room" + waiting[1], true));
            }
            String matchId = waiting != null ? waiting[1] : gs.nextId("m");
            gs.hallQueue.put(g.id, new String[]{u.uid, matchId});
            return Json.obj("waiting", true, "info", hallInfo(gs, g, matchId, "", false));
        }
    }

    /** POST cool/games/match/cancel: leaves every hall game queue. */
    private Object hallMatchCancel(Call call) throws ApiError {
        State.User u = call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            gs.hallQueue.values().removeIf(w -> w[0].equals(u.uid));
        }
        return new JsonObject();
    }

    /** POST cool/games/match/accept|decline {match_id, game_id} -> GameAcceptModel {info}. */
    private Object hallMatchAnswer(Call call, boolean accept) throws ApiError {
        State.User u = call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            String matchId = call.str("match_id");
            if (!accept) {
                gs.hallQueue.values().removeIf(w -> w[0].equals(u.uid));
                return Json.obj("info", null);
            }
            Game g = find(gs, call.str("game_id"));
            return Json.obj("info", hallInfo(gs, g, matchId, "room" + matchId, false));
        }
    }

    // ---- game home ----

    /** POST api/v1/home/data {uid} -> HomeHotModel {background, content}: recently played, then the catalogue's sections. */
    private Object homeData(Call call) throws ApiError {
        State.User u = call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            JsonArray content = new JsonArray();
            List<Game> recent = recentGames(gs, u.uid);
            if (!recent.isEmpty()) content.add(content(call, gs, 0, "top10", "Recently played", recent));
            List<Game> battle = new ArrayList<>(), casual = new ArrayList<>();
            for (Game g : all(gs)) ("match".equals(g.type) ? battle : casual).add(g);
            content.add(content(call, gs, 1, "top3", "Battle", battle));
            content.add(content(call, gs, 2, "top6", "Casual", casual));
            return Json.obj("background", "", "content", content);
        }
    }

    /** POST api/v1/home/recently/more {uid} -> RecentlyModel {list: [{time, game}]}. */
    private Object recentlyMore(Call call) throws ApiError {
        State.User u = call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            JsonArray list = new JsonArray();
            Map<String, Long> times = gs.recent.getOrDefault(u.uid, new HashMap<>());
            // time: milliseconds, as the app reads it
            for (Game g : recentGames(gs, u.uid)) list.add(Json.obj("time", times.get(g.id) * 1000, "game", game(call, gs, g)));
            return Json.obj("list", list);
        }
    }

    /** POST api/v1/home/recently/delete {uid}: forgets the caller's recently played games. */
    private Object recentlyDelete(Call call) throws ApiError {
        State.User u = call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            gs.recent.remove(u.uid);
        }
        return new JsonObject();
    }

    /** POST api/v1/home/game/set {pid} -> SearchGameModel: the games of a home section (0 = recently played). */
    private Object gameSet(Call call) throws ApiError {
        State.User u = call.user();
        int pid = call.integer("pid", -1);
        Games gs = games(call.state);
        synchronized (gs) {
            List<Game> list = new ArrayList<>();
            if (pid == 0) list = recentGames(gs, u.uid);
            else for (Game g : all(gs)) if (("match".equals(g.type) ? 1 : 2) == pid) list.add(g);
            return Json.obj("list", gamesOf(call, gs, list));
        }
    }

    /** POST api/v1/home/game/search {keyword} -> SearchGameModel: games whose name holds the keyword. */
    private Object search(Call call) throws ApiError {
        call.user();
        String k = call.str("keyword") == null ? "" : call.str("keyword").trim().toLowerCase(Locale.ROOT);
        Games gs = games(call.state);
        synchronized (gs) {
            List<Game> list = new ArrayList<>();
            if (!k.isEmpty()) for (Game g : all(gs)) if (g.name.toLowerCase(Locale.ROOT).contains(k)) list.add(g);
            return Json.obj("list", gamesOf(call, gs, list));
        }
    }

    /** Games by how many users played them (then catalogue order). */
    private static List<Game> popular(Games gs) {
        List<Game> list = all(gs);
        Map<String, Integer> players = new HashMap<>();
        for (Map<String, Long> m : gs.recent.values()) for (String id : m.keySet()) players.merge(id, 1, Integer::sum);
        list.sort((a, b) -> players.getOrDefault(b.id, 0) - players.getOrDefault(a.id, 0));
        return list;
    }

    /** POST api/v1/home/game/recommend -> SearchGameModel: the most played games. */
    private Object recommend(Call call) throws ApiError {
        call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            return Json.obj("list", gamesOf(call, gs, MoneyApi.page(popular(gs), 1, 6)));
        }
    }

    /** POST api/v1/home/top/games -> TopGameResp {list: [{rank, games}]}. */
    private Object topGames(Call call) throws ApiError {
        call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            JsonArray list = new JsonArray();
            List<Game> top = popular(gs);
            for (int i = 0; i < top.size(); i++) list.add(Json.obj("rank", i + 1, "games", game(call, gs, top.get(i))));
            return Json.obj("list", list);
        }
    }

    /** Players of a game (or of all games) ranked by rounds played. */
    private static JsonObject rankUsers(Call call, Games gs, String gameId, String me) {
        List<Map.Entry<String, Integer>> scores = new ArrayList<>();
        for (Map.Entry<String, Map<String, Integer>> e : gs.rounds.entrySet()) {
            int s = 0;
            for (Map.Entry<String, Integer> g : e.getValue().entrySet()) if (gameId == null || g.getKey().equals(gameId)) s += g.getValue();
            if (s > 0) scores.add(Map.entry(e.getKey(), s));
        }
        scores.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray users = new JsonArray();
        JsonObject mine = null;
        for (int i = 0; i < scores.size(); i++) {
            State.User u = call.state.user(scores.get(i).getKey());
            if (u == null) continue;
            JsonObject row = Json.obj("rank", i + 1, "score", scores.get(i).getValue(), "user", call.state.profile(u, me));
            if (i < 50) users.add(row);
            if (u.uid.equals(me)) mine = row;
        }
        if (mine == null && call.state.user(me) != null) {
            mine = Json.obj("rank", 0, "score", 0, "user", call.state.profile(call.state.user(me), me));
        }
        return Json.obj("users", users, "me", mine);
    }

    /** POST api/v1/top/rankuserhome {uid} -> TopPlayModel {games, rank}: the games with a ranking and the overall players' rank. */
    private Object rankHome(Call call) throws ApiError {
        State.User u = call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            return Json.obj("games", gamesOf(call, gs, popular(gs)), "rank", rankUsers(call, gs, null, u.uid));
        }
    }

    /** POST api/v1/top/rankuserlist {game_id, uid} -> RankUserListModel: the players of one game. */
    private Object rankList(Call call) throws ApiError {
        State.User u = call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            String id = call.str("game_id");
            if (id != null) find(gs, id);
            return rankUsers(call, gs, id, u.uid);
        }
    }

    // ---- PK matching ----

    private static Object[] findRule(Game g, Call call, String type) throws ApiError {
        String mode = call.str("match_mode") == null ? "1v1" : call.str("match_mode");
        long bet = call.integer("bet_piece", -1);
        for (Object[] r : g.rules) {
            if (r[0].equals(type) && r[1].equals(mode) && (bet < 0 || (Long) r[2] == bet)) return r;
        }
        throw new ApiError(ApiError.BAD_PARAMETER, "This game has no such match");
    }

    private static void expire(Games gs) {
        long now = State.nowSeconds();
        for (Match m : gs.matches.values()) {
            if (!m.full && !m.closed && m.expireAt <= now) {
                m.closed = true;
                for (String uid : m.uids) gs.matchOf.remove(uid, m);
            }
        }
    }

    /** Adds a player; when the match fills, every player's entry fee is taken and the room starts. */
    private static void join(Call call, Games gs, Match m, State.User u) throws ApiError {
        long bet = (Long) m.rule[2];
        if (u.goldCoin < bet) throw new ApiError(MoneyApi.NOT_ENOUGH, "Not enough gold coins");
        Match current = gs.matchOf.get(u.uid);
        if (current != null && current != m && !current.closed) throw new ApiError(ApiError.BAD_PARAMETER, "You are already in a match");
        if (!m.uids.contains(u.uid)) m.uids.add(u.uid);
        gs.matchOf.put(u.uid, m);
        if (m.uids.size() < m.size) return;
        for (String uid : m.uids) {
            State.User p = call.state.user(uid);
            if (p == null || p.goldCoin < bet) {
                m.uids.remove(uid);
                gs.matchOf.remove(uid);
                return;
            }
        }
        MoneyApi.Bank bank = MoneyApi.Bank.of(call.state);
        for (String uid : m.uids) {
            bank.change(call.state.user(uid), MoneyApi.GOLD, -bet, m.game.name + " entry fee");
            played(call, gs, uid, m.game);
        }
        m.full = true;
    }

    /** A match as GameMatchingInfo / GameRoomInfoResp read it. */
    private static JsonObject room(Call call, Match m) {
        JsonArray teams = new JsonArray();
        int perTeam = m.size / 2;
        for (int t = 0; t < 2; t++) {
            JsonArray users = new JsonArray();
            for (int i = t * perTeam; i < Math.min(m.uids.size(), (t + 1) * perTeam); i++) {
                State.User u = call.state.user(m.uids.get(i));
                users.add(Json.obj("match_status", m.full ? 2 : 1, "user", Json.obj("uid", u.uid,
                        "nickname", u.nickname == null ? "" : u.nickname, "original_head_url", u.avatarUrl == null ? "" : u.avatarUrl,
                        "t", u.regTime, "user_status", 1)));
            }
            teams.add(Json.obj("count", perTeam, "team", t + 1, "team_users", users));
        }
        JsonArray uids = new JsonArray();
        for (String uid : m.uids) uids.add(uid);
        Games gs = games(call.state);
        return Json.obj("match_id", m.matchId, "teams", teams, "code", m.code, "room_id", m.roomId,
                "match_status", m.full ? 2 : 1, "uids", uids, "tim_id", "game_" + m.roomId,
                "game_info", game(call, gs, m.game),
                "rule", Json.obj("match_type", m.rule[0], "match_mode", m.rule[1], "bet_piece", m.rule[2],
                        "win_piece", m.rule[3], "entry_type", "fast_match".equals(m.rule[0]) ? 1 : 0));
    }

    /** POST /api/v1/matchcenter/home {uid} -> GameMatchHomeResp: the PK games, the caller's coins and who is matching. */
    private Object pkHome(Call call) throws ApiError {
        State.User u = call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            expire(gs);
            List<Game> pk = new ArrayList<>();
            int online = 0;
            for (Game g : all(gs)) {
                if (!"match".equals(g.type)) continue;
                pk.add(g);
                online += online(gs, g);
            }
            return Json.obj("gold_coin", u.goldCoin, "players_online", online, "ticket", 0,
                    "game", Json.obj("list", gamesOf(call, gs, pk), "total", pk.size()));
        }
    }

    /** POST api/v1/matchcenter/start {game_id, match_type, match_mode, currency, bet_piece, win_piece} -> GameStartMatching. */
    private Object pkStart(Call call) throws ApiError {
        State.User u = call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            expire(gs);
            Game g = find(gs, call.str("game_id"));
            Object[] rule = findRule(g, call, "fast_match");
            Match open = null;
            for (Match m : gs.matches.values()) {
                if (!m.full && !m.closed && m.code == null && m.game == g && m.rule == rule) open = m;
            }
            Match mine = gs.matchOf.get(u.uid);
            if (mine != null && !mine.closed && !mine.full) open = mine;
            if (open == null) {
                open = new Match(gs.nextId("pk"), gs.nextId("r"), null, g, rule, State.nowSeconds() + MATCH_SECONDS);
                gs.matches.put(open.matchId, open);
            }
            join(call, gs, open, u);
            // expire_time: milliseconds left to wait (the matching page's countdown)
            return Json.obj("match_id", open.matchId, "expire_time", Math.max(0, open.expireAt - State.nowSeconds()) * 1000,
                    "room", room(call, open));
        }
    }

    /** RoomModel.status: 0 expired, 1 waiting, 2 matched. */
    private static JsonObject roomModel(Call call, Match m) {
        int status = m.full ? 2 : m.closed ? 0 : 1;
        return Json.obj("status", status, "match_id", m.matchId, "room", room(call, m), "rule", rule(m.rule));
    }

    private static Match current(Games gs, String uid, String matchId) throws ApiError {
        Match m = matchId != null && !matchId.isEmpty() ? gs.matches.get(matchId) : gs.matchOf.get(uid);
        if (m == null || !m.uids.contains(uid)) throw new ApiError(MoneyApi.NOT_FOUND, "You are not in this match");
        return m;
    }

    /** POST api/v1/matchcenter/info {uid} -> RoomModel: the state of the caller's match. */
    private Object pkInfo(Call call) throws ApiError {
        State.User u = call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            expire(gs);
            Match m = gs.matchOf.get(u.uid);
            if (m == null) {
                for (Match x : gs.matches.values()) if (x.uids.contains(u.uid)) m = x;
            }
            if (m == null) throw new ApiError(MoneyApi.NOT_FOUND, "You are not matching");
            return roomModel(call, m);
        }
    }

    /** POST api/v1/matchcenter/confirm {match_id} -> GameMatchingInfo. */
    private Object pkConfirm(Call call) throws ApiError {
        State.User u = call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            return room(call, current(gs, u.uid, call.str("match_id")));
        }
    }

    /** POST api/v1/matchcenter/cancel: leaves the queue before the match is made (a made match cannot be left here). */
    private Object pkCancel(Call call) throws ApiError {
        State.User u = call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            Match m = gs.matchOf.get(u.uid);
            if (m != null && m.full) throw new ApiError(ApiError.BAD_PARAMETER, "The match has started");
            if (m != null) {
                m.uids.remove(u.uid);
                gs.matchOf.remove(u.uid);
                if (m.uids.isEmpty()) m.closed = true;
            }
        }
        return new JsonObject();
    }

    /** POST /api/v1/matchcenter/room/create {game_id, match_type, match_mode, bet_piece, ...} -> GameRoomInfoResp with a join code. */
    private Object roomCreate(Call call) throws ApiError {
        State.User u = call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            expire(gs);
            Game g = find(gs, call.str("game_id"));
            Object[] rule = findRule(g, call, "private_table");
            String code;
            do {
                code = String.format(Locale.ROOT, "%06d", call.state.randomInt(1_000_000));
            } while (byCode(gs, code) != null);
            Match m = new Match(gs.nextId("pk"), gs.nextId("r"), code, g, rule, State.nowSeconds() + 30 * 60);
            gs.matches.put(m.matchId, m);
            join(call, gs, m, u);
            return room(call, m);
        }
    }

    private static Match byCode(Games gs, String code) {
        for (Match m : gs.matches.values()) if (code.equals(m.code) && !m.closed) return m;
        return null;
    }

    /** POST /api/v1/matchcenter/room/info {code, entry_type} -> GameRoomInfoResp: joins the private table with that code. */
    private Object roomInfo(Call call) throws ApiError {
        State.User u = call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            expire(gs);
            Match m = byCode(gs, call.require("code"));
            if (m == null) throw new ApiError(MoneyApi.NOT_FOUND, "No table has this code");
            if (!m.uids.contains(u.uid)) {
                if (m.full) throw new ApiError(ApiError.BAD_PARAMETER, "This table is full");
                join(call, gs, m, u);
            }
            return room(call, m);
        }
    }

    /** POST api/v1/matchcenter/room/exit {room_id, game_record_id}: leaves a room; a table not started closes when empty. */
    private Object roomExit(Call call) throws ApiError {
        State.User u = call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            String roomId = call.str("room_id");
            for (Match m : gs.matches.values()) {
                if (!m.uids.contains(u.uid) || (roomId != null && !roomId.equals(m.roomId))) continue;
                gs.matchOf.remove(u.uid, m);
                if (!m.full) {
                    m.uids.remove(u.uid);
                    if (m.uids.isEmpty()) m.closed = true;
                } else {
                    boolean anyone = false;
                    for (String uid : m.uids) anyone |= gs.matchOf.get(uid) == m;
                    if (!anyone) m.closed = true;
                }
            }
        }
        return new JsonObject();
    }

    // ---- a PK room's mini-game ----

    /** The results of the last round settled in the user's PK room, or null (read by tests). */
    public static JsonArray lastResults(State state, String uid) {
        Games gs = games(state);
        synchronized (gs) {
            JsonArray out = null;
            for (Match m : gs.matches.values()) if (m.uids.contains(uid) && m.lastResults != null) out = m.lastResults;
            return out;
        }
    }

    private static Match inRoom(Games gs, Call call, String uid) throws ApiError {
        String roomId = call.str("game_room_id") != null ? call.str("game_room_id") : call.str("room_id");
        for (Match m : gs.matches.values()) {
            if (m.roomId.equals(roomId) && !m.closed && m.uids.contains(uid)) return m;
        }
        throw new ApiError(MoneyApi.NOT_FOUND, "You are not in this game room");
    }

    /** POST api/v1/player/action {action, game_id, game_room_id, record_id} -> GameInfoRepModel. */
    private Object playerAction(Call call) throws ApiError {
        State.User u = call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            Match m = inRoom(gs, call, u.uid);
            String action = call.require("action");
            boolean seated = m.records.containsKey(u.uid);
            switch (action) {
                case "entry":
                    if (m.playing && !seated) throw new ApiError(ApiError.BAD_PARAMETER, "The round has started");
                    m.records.putIfAbsent(u.uid, gs.nextId("rec"));
                    break;
                case "ready":
                case "unready":
                    if (!seated || m.playing) throw new ApiError(ApiError.BAD_PARAMETER, "You are not seated in the lobby");
                    if ("ready".equals(action)) m.ready.add(u.uid);
                    else m.ready.remove(u.uid);
                    break;
                case "start":
                    if (!seated || m.playing) throw new ApiError(ApiError.BAD_PARAMETER, "You are not seated in the lobby");
                    if (!m.ready.containsAll(m.records.keySet())) throw new ApiError(ApiError.BAD_PARAMETER, "Not every player is ready");
                    m.playing = true;
                    break;
                case "leave":
                case "exit":
                    if (m.playing) throw new ApiError(ApiError.BAD_PARAMETER, "The round has started");
                    m.records.remove(u.uid);
                    m.ready.remove(u.uid);
                    break;
                default:
                    throw new ApiError(ApiError.BAD_PARAMETER, "Unknown action " + action);
            }
            return Json.obj("gameid", m.game.id, "record_id", m.records.getOrDefault(u.uid, ""), "game_room_id", m.roomId,
                    "bet_type", "free", "gold_coin", u.goldCoin, "diamond", u.diamond, "action", action);
        }
    }

    /** POST api/v1/sud/round/result {game_room_id, game_round_id} -> GameResultModel: settles the round played (once). */
    private Object roundResult(Call call) throws ApiError {
        State.User u = call.user();
        Games gs = games(call.state);
        synchronized (gs) {
            Match m = inRoom(gs, call, u.uid);
            String roundId = call.require("game_round_id");
            if (!roundId.equals(m.lastRoundId)) {
                if (!m.playing) throw new ApiError(ApiError.BAD_PARAMETER, "No round is being played");
                m.playing = false;
                m.ready.clear();
                m.lastRoundId = roundId;
                m.lastResults = new JsonArray();
                int rank = 0;
                for (String uid : m.records.keySet()) {
                    State.User p = call.state.user(uid);
                    long piece = ++rank == 1 && m.full ? (Long) m.rule[3] : 0;
                    if (piece > 0) MoneyApi.Bank.of(call.state).change(p, MoneyApi.GOLD, piece, m.game.name + " win");
                    m.lastResults.add(Json.obj("rank", rank, "is_win", rank == 1 ? 2 : 1,
                            "currency", MoneyApi.GOLD, "piece", piece, "piece_text", String.valueOf(piece),
                            "userinfo", call.state.profile(p, u.uid)));
                }
            }
            return Json.obj("game_id", m.game.id, "game_room_id", m.roomId, "is_player", m.records.containsKey(u.uid),
                    "countdown", 10000, "wallet", Json.obj("gold_coin", u.goldCoin), "results", m.lastResults);
        }
    }
}
