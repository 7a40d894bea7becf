// Stand-in for the app's own server (stubs/server): the home page (mvvm/home/data/HomeService.kt,
// mvvm/banner/domain/BannerService.kt): the room list of the home tabs (HomeHallModel / HallItemModel),
// banners and the billboard (HomeBannerNoticeNewModel), the user list and new-user recommendations
// (HomeUserListModel, HomeRecommendFriendModel) and the pop-ups (PopDialogBaseModel). The rooms are the halls
// HallApi keeps (which also answers room search and followed rooms); the Directory kept with the state holds
// the seed users, banners and pop-ups. A small seed of users, rooms, banners and one pop-up is made on first use
// (marked SEED) through the same methods the endpoints use.
package com.fenrivel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class HomeApi implements StubServer.Module {

    /** HallGameType values. */
    static final String GAME_NONE = "none";
    static final String GAME_PK = "pk";
    static final String GAME_SUD = "sudGame";

    /** The themes a room may carry (HallItemModel.theme / theme_name_color). */
    static final String[][] THEMES = {
            {"chat", "Chat", "دردشة", "#7B61FF"},
            {"music", "Music", "موسيقى", "#FF6B9A"},
            {"games", "Games", "ألعاب", "#2EC4B6"},
            {"friends", "Friends", "أصدقاء", "#FFB020"},
            {"poetry", "Poetry", "شعر", "#5C6BC0"},
    };

    /** The heat the home list sorts by and shows: people inside, followers and gifts. */
    static long heat(HallApi.Hall h) {
        return h.online.size() * 100L + h.followers.size() * 10L + h.giftHeat;
    }

    /** The rooms (HallApi's halls), the seed users and the home page's banners and pop-ups. */
    public static final class Directory {
        private final State state;
        private final HallApi.Halls halls;
        /** SEED: users made at server start so the lists are not empty. */
        final List<String> seedUids = new ArrayList<>();
        /** Banners by show_location (BannerLocation): BannerModel objects. */
        final Map<String, List<JsonObject>> banners = new LinkedHashMap<>();
        final List<JsonObject> popups = new ArrayList<>();

        Directory(State state) {
            this.state = state;
            this.halls = HallApi.halls(state);
        }

        /** Makes a room owned by a user through HallApi's create path. */
        public HallApi.Hall create(String ownerUid, String name, String theme, boolean seed) {
            return HallApi.create(state, state.user(ownerUid), name, theme, null, 0, seed);
        }

        public HallApi.Hall room(String hid) {
            synchronized (halls) {
                return hid == null ? null : halls.byHid.get(hid);
            }
        }

        /** The room a user owns, or null. */
        public HallApi.Hall ownedBy(String uid) {
            synchronized (halls) {
                return halls.ownedBy(uid);
            }
        }

        public List<HallApi.Hall> rooms() {
            synchronized (halls) {
                return new ArrayList<>(halls.byHid.values());
            }
        }

        /** Rooms, hottest first (then newest). */
        public List<HallApi.Hall> byHeat() {
            List<HallApi.Hall> out = rooms();
            synchronized (halls) {
                out.sort(Comparator.comparingLong(HomeApi::heat).reversed()
                        .thenComparing(Comparator.comparingLong((HallApi.Hall h) -> h.createdAt).reversed()));
            }
            return out;
        }
    }

    /** The directory of a server's state, seeded on first use. */
    static Directory directory(State state) {
        HallApi.halls(state); // the room store first: the seed makes rooms in it, and one part is not made inside another
        return state.part(Directory.class, () -> seed(state));
    }

    @Override
    public void install(StubServer server) {
        directory(server.state());
        Routes r = server.routes();
        r.add("hall/v5/home/index", this::homeIndex);
        r.add("index/v4/userlist", this::userList);
        r.add("recommend/v1/newuser", this::recommendNewUser);
        r.add("agg/popup/list", this::popups);
        r.add("index/v1/getBannerConfInfos", this::banners);
        r.add("_stub/rooms", call -> {
            JsonArray out = new JsonArray();
            for (HallApi.Hall room : directory(call.state).byHeat()) out.add(HallApi.basic(call.state, room, null));
            return Reply.json(out);
        });
    }

    // ---- home list ----

    /**
     * POST hall/v5/home/index {page, page_size, country, v, theme_name?} -> HomeHallModel: the rooms by heat,
     * "sud_game" only the rooms playing a mini-game; the first page carries mix_info (HOME banners and the
     * billboard of the week's top senders and rooms).
     */
    private Object homeIndex(Call call) throws ApiError {
        State.User me = call.user();
        int page = Math.max(1, call.integer("page", 1));
        int size = Math.max(1, call.integer("page_size", 10));
        String themeName = call.str("theme_name");
        String country = call.str("country");
        List<HallApi.Hall> all = new ArrayList<>();
        for (HallApi.Hall room : directory(call.state).byHeat()) {
            if ("sud_game".equals(themeName) && !GAME_SUD.equals(room.gameType)) continue;
            if (country != null && !country.equalsIgnoreCase(room.countryCode)) continue;
            all.add(room);
        }
        JsonArray list = new JsonArray();
        List<HallApi.Hall> pageRooms = page(all, page, size);
        for (int i = 0; i < pageRooms.size(); i++) {
            list.add(hallItem(call.state, pageRooms.get(i), me.uid, (page - 1) * size + i));
        }
        JsonObject data = Json.obj("theme_name", themeName, "total", all.size(), "page", page, "home_hall_list", list);
        if (page == 1) {
            data.add("mix_info", Json.obj("banners", bannersFor(call, "HOME"),
                    "billborad", RankApi.billboard(call.state)));
        }
        return data;
    }

    /** One HallItemModel. */
    static JsonObject hallItem(State state, HallApi.Hall room, String viewer, int index) {
        String[] theme = theme(room.subject);
        JsonArray avatars = new JsonArray();
        JsonArray online = new JsonArray();
        for (String uid : room.online.keySet()) {
            State.User u = state.user(uid);
            if (u == null) continue;
            String head = u.avatarUrl == null ? "" : u.avatarUrl;
            avatars.add(head);
            online.add(Json.obj("uid", u.uid, "nickname", nick(u), "head_type", "", "original_head_url", head));
        }
        State.User owner = state.user(room.owner);
        return Json.obj(
                "index", index,
                "game_type", room.gameType,
                "avatars", avatars,
                "theme_name", theme[1],
                "theme", Json.obj("en", theme[1], "ar", theme[2], "generic", theme[1]),
                "theme_name_color", theme[3],
                "is_follow", room.followers.contains(viewer) ? 1 : 0,
                "hots", String.valueOf(heat(room)),
                "hid", room.hid,
                "privacy", room.locked,
                "name", room.name,
                "type", "hall",
                "cover", room.cover,
                "owner_userinfo", owner == null ? null : state.profile(owner, viewer),
                "country", country(room.countryCode),
                "cover_vip", 0,
                "blurred", 0,
                "online_users", online,
                "is_luckybox", 0);
    }

    private static String[] theme(String key) {
        for (String[] t : THEMES) if (t[0].equals(key)) return t;
        return THEMES[0];
    }

    static JsonObject country(String code) {
        JsonObject c = SystemApi.countryByCode(code);
        return c == null ? Json.obj("code", code, "name", code, "name_ar", code, "icon", "")
                : Json.obj("code", code, "name", Json.str(c, "name"), "name_ar", Json.str(c, "name"), "icon", "");
    }

    static String nick(State.User u) {
        return u.nickname == null ? "" : u.nickname;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---- users ----

    /**
     * POST index/v4/userlist {page, uid} -> HomeUserListModel: other users who finished sign-up, newest
     * first, 20 a page.
     */
    private Object userList(Call call) throws ApiError {
        State.User me = call.user();
        int page = Math.max(1, call.integer("page", 1));
        List<State.User> others = new ArrayList<>();
        for (State.User u : call.state.users()) {
            if (!u.uid.equals(me.uid) && !u.isNew() && !u.isBanned()) others.add(u);
        }
        others.sort(Comparator.comparingLong((State.User u) -> u.regTime).reversed());
        JsonArray list = new JsonArray();
        for (State.User u : page(others, page, 20)) {
            list.add(Json.obj("uid", u.uid, "avatar_url", u.avatarUrl == null ? "" : u.avatarUrl,
                    "nickname", nick(u), "gender", u.gender, "random_word", u.intro == null ? "" : u.intro,
                    "profile", u.intro == null ? "" : u.intro, "wealthinfo", Json.obj("level", "0")));
        }
        return Json.obj("is_more", page * 20 < others.size() ? 1 : 0, "list", list);
    }

    /**
     * POST recommend/v1/newuser {} -> HomeRecommendFriendModel: up to six users the caller does not follow yet,
     * those with more fans first.
     */
    private Object recommendNewUser(Call call) throws ApiError {
        State.User me = call.user();
        List<State.User> candidates = new ArrayList<>();
        for (State.User u : call.state.users()) {
            if (u.uid.equals(me.uid) || u.isNew() || u.isBanned() || call.state.isFollowing(me.uid, u.uid)) continue;
            candidates.add(u);
        }
        candidates.sort(Comparator.comparingInt((State.User u) -> call.state.fansOf(u.uid).size()).reversed());
        JsonArray list = new JsonArray();
        for (State.User u : candidates.subList(0, Math.min(6, candidates.size()))) {
            int score = 80 + Math.min(19, call.state.fansOf(u.uid).size());
            list.add(Json.obj("uid", u.uid, "nickname", nick(u), "headimg_w48_url", u.avatarUrl,
                    "follow_status", call.state.followStatus(me.uid, u.uid), "recommend_score", score + "%"));
        }
        return Json.obj("userlist", list);
    }

    // ---- banners and pop-ups ----

    /** POST index/v1/getBannerConfInfos {show_location} -> HomeBannerNoticeNewModel with that place's banners. */
    private Object banners(Call call) throws ApiError {
        call.user();
        String where = call.require("show_location");
        JsonObject data = Json.obj("banners", bannersFor(call, where));
        if ("HOME".equals(where)) data.add("billborad", RankApi.billboard(call.state));
        return data;
    }

    static JsonArray bannersFor(Call call, String where) {
        JsonArray out = new JsonArray();
        Directory d = directory(call.state);
        synchronized (d) {
            List<JsonObject> list = d.banners.get(where);
            if (list != null) for (JsonObject b : list) out.add(withH5Link(call, b.deepCopy()));
        }
        return out;
    }

    /** An H5 jump's link is kept below the H5 base; the app opens it as a full URL. */
    static JsonObject withH5Link(Call call, JsonObject jump) {
        String link = Json.str(jump, "link");
        if ("H5".equals(Json.str(jump, "type")) && link != null && !link.startsWith("http")) {
            jump.addProperty("link", call.server.h5BaseUrl() + link);
        }
        return jump;
    }

    /** POST agg/popup/list {uid} -> PopDialogBaseModel: the pop-ups that have not ended. */
    private Object popups(Call call) throws ApiError {
        call.user();
        long now = State.nowSeconds();
        JsonArray list = new JsonArray();
        Directory d = directory(call.state);
        synchronized (d) {
            for (JsonObject p : d.popups) {
                long end = p.get("end_time").getAsLong();
                if (end != 0 && end <= now) continue;
                JsonObject copy = p.deepCopy();
                withH5Link(call, copy.getAsJsonObject("jump"));
                list.add(copy);
            }
        }
        return Json.obj("list", list);
    }

    // ---- seed ----

    /** SEED users: nickname, gender, country of their room's flag. */
    private static final String[][] SEED_USERS = {
            {"Layla", "woman"}, {"Omar", "man"}, {"Nora", "woman"}, {"Yusuf", "man"}, {"Sara", "woman"}, {"Khalid", "man"},
    };
    private static final String[][] SEED_ROOMS = {
            {"Evening Chat", "chat", "SA", GAME_NONE},
            {"Oud & Songs", "music", "AE", GAME_NONE},
            {"Ludo Night", "games", "EG", GAME_SUD},
            {"New Friends Corner", "friends", "SA", GAME_PK},
    };

    /** SEED: a few users with rooms, who follow each other and sit in each other's rooms; banners (the home's opens the welfare centre); one pop-up. */
    private static Directory seed(State state) {
        Directory d = new Directory(state);
        for (int i = 0; i < SEED_USERS.length; i++) {
            State.User u = state.createUser(String.format(Locale.ROOT, "966-5900000%02d", i + 1));
            u.nickname = SEED_USERS[i][0];
            u.gender = SEED_USERS[i][1];
            u.intro = "Hi, I'm " + SEED_USERS[i][0];
            u.avatarUrl = "seed/avatar_" + (i + 1) + ".png";
            state.putFile("seed/avatar_" + (i + 1) + ".png", png(96, 96, 0x5B8DEF + i * 0x101010));
            d.seedUids.add(u.uid);
        }
        for (int i = 0; i < d.seedUids.size(); i++) {
            state.follow(d.seedUids.get(i), d.seedUids.get((i + 1) % d.seedUids.size()));
        }
        for (int i = 0; i < SEED_ROOMS.length; i++) {
            HallApi.Hall r = d.create(d.seedUids.get(i), SEED_ROOMS[i][0], SEED_ROOMS[i][1], true);
            r.countryCode = SEED_ROOMS[i][2];
            r.gameType = SEED_ROOMS[i][3];
            r.cover = "seed/room_" + (i + 1) + ".png";
            r.welcome = "Welcome to " + r.name;
            state.putFile(r.cover, png(160, 160, 0xE8A33D - i * 0x202000));
            r.online.put(r.owner, State.nowSeconds());
            for (int j = 0; j < i; j++) r.online.put(d.seedUids.get(SEED_ROOMS.length + j % 2), State.nowSeconds());
        }
        String[] places = {"HOME", "HALL_LIST", "WORLD", "GAME_CENTER", "CHARGE"};
        for (String place : places) {
            String img = "seed/banner_" + place.toLowerCase(Locale.ROOT) + ".png";
            state.putFile(img, png(686, 200, 0x3D7BE8));
            List<JsonObject> list = new ArrayList<>();
            if (place.equals("HOME")) {
                // the app's jump to the welfare centre (WELFARE_CENTER), on its lottery
                list.add(Json.obj("type", "APP", "action", "WELFARE_CENTER", "data", Json.obj("activity_id", MoneyApi.LOTTERY_ACT),
                        "title", "Welfare centre", "img_url", img, "img_min_url", img, "burying_key", "welfare", "language", "en"));
            } else {
                list.add(Json.obj("type", "H5", "link", "seed/events.html", "title", "This week's events", "img_url", img,
                        "img_min_url", img, "burying_key", "events", "language", "en"));
            }
            d.banners.put(place, list);
        }
        state.putFile("seed/events.html", ("<html><body><h1>This week's events</h1>"
                + "<p>Join a room and say hello.</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        state.putFile("seed/popup_welcome.png", png(600, 800, 0xF2C14E));
        d.popups.add(Json.obj("id", 1, "img_url", "seed/popup_welcome.png", "position", "HOME", "end_time", 0,
                "user_range", 0, "jump", Json.obj("type", "H5", "link", "seed/events.html", "title", "Welcome")));
        return d;
    }

    /** A solid-colour PNG placeholder. */
    static byte[] png(int w, int h, int rgb) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb & 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
