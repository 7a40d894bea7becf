// Stand-in for the app's own server (stubs/server): the rankings (mvvm/rank: RankRepository's rich/rankingList
// -> RankResponseModel and hall/rankingList -> RankRoomResponseModel; RankHomeFragment's
// v1/gift/billboardconfig) and the home billboard (HomeBannerNoticeNewModel.BillBoardModel). Every board is
// computed from the gift ledger kept here: the module that sends gifts records each one with
// RankApi.record(...); a SEED of a few gifts between the seed users is recorded at start.
package com.fenrivel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RankApi implements StubServer.Module {

    /** How many entries a board holds (RankRepository asks for limit 20). */
    static final int BOARD_SIZE = 20;

    /** One gift sent: what the sender spent (gold coins) and the receiver got (diamonds), and where. */
    public static final class Gift {
        public final long time;
        public final String fromUid;
        public final String toUid;
        /** The room it was sent in, or null (chat, profile). */
        public final String hid;
        public final long coins;
        public final long diamonds;

        Gift(long time, String fromUid, String toUid, String hid, long coins, long diamonds) {
            this.time = time;
            this.fromUid = fromUid;
            this.toUid = toUid;
            this.hid = hid;
            this.coins = coins;
            this.diamonds = diamonds;
        }
    }

    /** The gift ledger. */
    public static final class Ledger {
        final List<Gift> gifts = new ArrayList<>();
    }

    static Ledger ledger(State state) {
        return state.part(Ledger.class, () -> seed(state));
    }

    /** Records a gift for the rankings (and the room's heat on the home list). */
    public static void record(State state, String fromUid, String toUid, String hid, long coins, long diamonds) {
        Ledger l = ledger(state);
        synchronized (l) {
            l.gifts.add(new Gift(State.nowSeconds(), fromUid, toUid, hid, coins, diamonds));
        }
        HallApi.Hall room = HomeApi.directory(state).room(hid);
        if (room != null) {
            synchronized (HallApi.halls(state)) {
                room.giftHeat += diamonds;
            }
        }
    }

    @Override
    public void install(StubServer server) {
        ledger(server.state());
        Routes r = server.routes();
        r.add("rich/rankingList", this::userBoard);
        r.add("hall/rankingList", this::roomBoard);
        r.add("v1/gift/billboardconfig", this::billboardConfig);
    }

    /** Start (seconds) of the period a time_mode names: daily, weekly (from Monday), monthly; else all time. */
    static long periodStart(String timeMode) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        LocalDate from;
        if ("daily".equals(timeMode) || "day".equals(timeMode)) from = today;
        else if ("weekly".equals(timeMode) || "week".equals(timeMode)) {
            from = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        } else if ("monthly".equals(timeMode) || "month".equals(timeMode)) from = today.withDayOfMonth(1);
        else return 0;
        return from.atStartOfDay(ZoneOffset.UTC).toEpochSecond();
    }

    /** Sums per key (user or room) over the period, biggest first. */
    private static List<Map.Entry<String, Long>> totals(State state, long from, String hid, boolean byRoom,
                                                        boolean received) {
        Map<String, Long> sums = new LinkedHashMap<>();
        Ledger l = ledger(state);
        synchronized (l) {
            for (Gift g : l.gifts) {
                if (g.time < from) continue;
                if (hid != null && !hid.equals(g.hid)) continue;
                String key = byRoom ? g.hid : received ? g.toUid : g.fromUid;
                if (key == null) continue;
                sums.merge(key, received ? g.diamonds : g.coins, Long::sum);
            }
        }
        List<Map.Entry<String, Long>> out = new ArrayList<>(sums.entrySet());
        out.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        return out;
    }

    /**
     * POST rich/rankingList {host_mode: user, time_mode, action: receive|cost, currency, hall, limit} ->
     * RankResponseModel: users by diamonds received or coins spent in the period (in one room when hall is
     * given), and the caller's place or what they lack to enter the board.
     */
    private Object userBoard(Call call) throws ApiError {
        State.User me = call.user();
        String timeMode = call.str("time_mode");
        boolean received = !"cost".equals(call.str("action"));
        String hall = call.str("hall");
        int limit = Math.max(1, Math.min(BOARD_SIZE, call.integer("limit", BOARD_SIZE)));
        List<Map.Entry<String, Long>> all = totals(call.state, periodStart(timeMode), hall, false, received);
        JsonArray board = new JsonArray();
        int myPlace = 0;
        long mine = 0;
        for (int i = 0; i < all.size(); i++) {
            Map.Entry<String, Long> e = all.get(i);
            if (e.getKey().equals(me.uid)) {
                myPlace = i + 1;
                mine = e.getValue();
            }
            if (i >= limit) continue;
            State.User u = call.state.user(e.getKey());
            if (u == null) continue;
            JsonObject o = call.state.profile(u, me.uid);
            o.addProperty("ranking", String.valueOf(i + 1));
            o.addProperty("type", "user");
            o.addProperty("id", u.uid);
            o.addProperty("received_diamond", String.valueOf(e.getValue()));
            o.addProperty("name", HomeApi.nick(u));
            board.add(o);
        }
        boolean inRank = myPlace > 0 && myPlace <= limit;
        JsonObject my = call.state.profile(me, me.uid);
        my.addProperty("ranking", myPlace == 0 ? "-" : String.valueOf(myPlace));
        my.addProperty("type", "user");
        my.addProperty("id", me.uid);
        my.addProperty("received_diamond", String.valueOf(mine));
        my.addProperty("name", HomeApi.nick(me));
        my.addProperty("is_in_rank", inRank);
        my.addProperty("need", String.valueOf(need(all, limit, mine, inRank)));
        return Json.obj("board", board, "my_ranking", my, "h5_url", "", "time_mode", timeMode);
    }

    /** What a value lacks to pass the last place of a full board (1 more than it), or to enter a short one. */
    private static long need(List<Map.Entry<String, Long>> all, int limit, long mine, boolean inRank) {
        if (inRank) return 0;
        if (all.size() < limit) return mine > 0 ? 0 : 1;
        return Math.max(1, all.get(limit - 1).getValue() - mine + 1);
    }

    /**
     * POST hall/rankingList {uid, hall, host_mode: hall, time_mode, action, currency, page, limit} ->
     * RankRoomResponseModel: rooms by the diamonds their gifts gave in the period; my_ranking is the room
     * named by hall, else the caller's own room.
     */
    private Object roomBoard(Call call) throws ApiError {
        State.User me = call.user();
        String timeMode = call.str("time_mode");
        int limit = Math.max(1, Math.min(BOARD_SIZE, call.integer("limit", BOARD_SIZE)));
        HomeApi.Directory d = HomeApi.directory(call.state);
        List<Map.Entry<String, Long>> all = totals(call.state, periodStart(timeMode), null, true, true);
        JsonArray board = new JsonArray();
        Map<String, Integer> places = new HashMap<>();
        for (int i = 0; i < all.size(); i++) {
            places.put(all.get(i).getKey(), i + 1);
            if (i >= limit) continue;
            HallApi.Hall room = d.room(all.get(i).getKey());
            if (room != null) board.add(roomEntry(room, i + 1, all.get(i).getValue()));
        }
        HallApi.Hall mine = d.room(call.str("hall"));
        if (mine == null) mine = d.ownedBy(me.uid);
        JsonObject my = null;
        if (mine != null) {
            int place = places.getOrDefault(mine.hid, 0);
            long value = place == 0 ? 0 : all.get(place - 1).getValue();
            boolean inRank = place > 0 && place <= limit;
            my = roomEntry(mine, place, value);
            if (place == 0) my.addProperty("ranking", "-");
            my.addProperty("is_in_rank", inRank);
            my.addProperty("need", String.valueOf(need(all, limit, value, inRank)));
        }
        return Json.obj("board", board, "my_ranking", my, "time_mode", timeMode);
    }

    private static JsonObject roomEntry(HallApi.Hall room, int place, long diamonds) {
        return Json.obj("ranking", String.valueOf(place), "type", "hall", "id", room.hid,
                "received_diamond", String.valueOf(diamonds), "name", room.name, "cover", room.cover,
                "data_type", "hall", "private", room.locked);
    }

    /** POST v1/gift/billboardconfig {type: RECEVIED|GIVE}: the reward tiers the rules page shows. */
    private Object billboardConfig(Call call) throws ApiError {
        call.user();
        boolean received = "RECEVIED".equals(call.str("type"));
        JsonArray tiers = new JsonArray();
        long[][] rewards = {{1, 3000}, {2, 2000}, {3, 1000}};
        for (long[] t : rewards) {
            tiers.add(Json.obj("ranking", t[0], "reward_gold_coin", received ? t[1] / 2 : t[1]));
        }
        return Json.obj("type", received ? "RECEVIED" : "GIVE", "period", "weekly", "rewards", tiers);
    }

    /**
     * The home billboard: avatars of this week's top three senders and covers of the top three rooms
     * (BillBoardModel user_rank / hall_rank; user_rank_list is the rank banner's pages, one page of those three).
     */
    static JsonObject billboard(State state) {
        long from = periodStart("weekly");
        JsonArray users = new JsonArray();
        JsonArray page = new JsonArray();
        for (Map.Entry<String, Long> e : totals(state, from, null, false, false)) {
            if (users.size() >= 3) break;
            State.User u = state.user(e.getKey());
            if (u == null) continue;
            String head = u.avatarUrl == null ? "" : u.avatarUrl;
            users.add(head);
            page.add(Json.obj("uid", u.uid, "nickname", HomeApi.nick(u), "head_type", "", "original_head_url", head));
        }
        JsonArray userList = new JsonArray();
        userList.add(page);
        JsonArray rooms = new JsonArray();
        HomeApi.Directory d = HomeApi.directory(state);
        for (Map.Entry<String, Long> e : totals(state, from, null, true, true)) {
            if (rooms.size() >= 3) break;
            HallApi.Hall room = d.room(e.getKey());
            if (room != null) rooms.add(room.cover);
        }
        int gaming = 0;
        for (HallApi.Hall room : d.rooms()) if (HomeApi.GAME_SUD.equals(room.gameType)) gaming += room.online.size();
        return Json.obj("user_rank", users, "hall_rank", rooms, "user_rank_index", "1", "game_online",
                String.valueOf(gaming), "user_rank_relative", 0, "user_rank_list", userList);
    }

    /** SEED: a few gifts between the seed users in their rooms, so the boards are not empty. */
    private static Ledger seed(State state) {
        Ledger l = new Ledger();
        HomeApi.Directory d = HomeApi.directory(state);
        List<String> uids = d.seedUids;
        List<HallApi.Hall> rooms = d.rooms();
        long now = State.nowSeconds();
        for (int i = 0; i < uids.size(); i++) {
            String from = uids.get(i);
            String to = uids.get((i + 2) % uids.size());
            HallApi.Hall room = rooms.isEmpty() ? null : rooms.get(i % rooms.size());
            long coins = 100L * (uids.size() - i);
            l.gifts.add(new Gift(now - i * 60L, from, to, room == null ? null : room.hid, coins, coins));
            if (room != null) room.giftHeat += coins;
        }
        return l;
    }
}
