// Stand-in for the app's own server (stubs/server): the home page and room discovery
// (mvvm/home/data/HomeService.kt, mvvm/banner/domain/BannerService.kt, the hall/search and hall/follow/*
// calls of mvvm/hall/data/HallService.kt): the room list of the home tabs (HomeHallModel / HallItemModel),
// banners and the billboard (HomeBannerNoticeNewModel), the user list and new-user recommendations
// (HomeUserListModel, HomeRecommendFriendModel), the pop-ups (PopDialogBaseModel), room search
// (BaseListModel<HallBasicInfoModel>), followed rooms (FollowListMainModel, HallFollowResultModel) and who of
// a list of users is in a room now (hall/getMembersHall: GetMembersHallModel, for the chat and contact lists).
// Rooms live in the Directory kept with the state; a small seed of users, rooms, banners and one pop-up is
// made on first use (marked SEED) through the same methods the endpoints use.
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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class HomeApi implements StubServer.Module {

    /** HallGameType values. */
    static final String GAME_NONE = "none";
    static final String GAME_PK = "pk";
    static final String GAME_SUD = "sudGame";

    /** One voice room ("hall") as the lists show it. */
    public static final class Room {
        public final String hid;
        /** The short room number shown as "ID" and matched by search. */
        public final int no;
        public final String ownerUid;
        public final long createdAt;
        public String name;
        public String theme = "chat";
        public String cover = "";
        public String notice = "";
        public String welcome = "";
        /** Empty: open; else the room is locked with this password. */
        public String password = "";
        public String countryCode = "SA";
        public String gameType = GAME_NONE;
        public int micNum = 8;
        /** Users in the room now (the room module adds and removes them). */
        public final Set<String> online = new LinkedHashSet<>();
        /** Users who follow the room (hall/follow/add). */
        public final Set<String> followers = new LinkedHashSet<>();
        /** Heat the room gained from gifts (RankApi adds to it). */
        public long giftHeat;

        Room(String hid, int no, String ownerUid, String name, long createdAt) {
            this.hid = hid;
            this.no = no;
            this.ownerUid = ownerUid;
            this.name = name;
            this.createdAt = createdAt;
        }

        /** The heat the home list sorts by and shows: people inside, followers and gifts. */
        public long heat() {
            return online.size() * 100L + followers.size() * 10L + giftHeat;
        }
    }

    /** The themes a room may carry (HallItemModel.theme / theme_name_color). */
    static final String[][] THEMES = {
            {"chat", "Chat", "دردشة", "#7B61FF"},
            {"music", "Music", "موسيقى", "#FF6B9A"},
            {"game", "Game", "ألعاب", "#2EC4B6"},
            {"friends", "Friends", "أصدقاء", "#FFB020"},
    };

    /** Every room, the seed users and the home page's banners and pop-ups. */
    public static final class Directory {
        private final Map<String, Room> rooms = new LinkedHashMap<>();
        private int nextNo = 100001;
        /** SEED: users made at server start so the lists are not empty. */
        final List<String> seedUids = new ArrayList<>();
        /** Banners by show_location (BannerLocation): BannerModel objects. */
        final Map<String, List<JsonObject>> banners = new LinkedHashMap<>();
        final List<JsonObject> popups = new ArrayList<>();

        /** Makes a room owned by a user (the room module's hall/create may call this too). */
        public synchronized Room create(String ownerUid, String name) {
            int no = nextNo++;
            Room r = new Room(String.valueOf(no), no, ownerUid, name, State.nowSeconds());
            rooms.put(r.hid, r);
            return r;
        }

        public synchronized Room room(String hid) {
            return hid == null ? null : rooms.get(hid);
        }

        /** The room a user owns, or null. */
        public synchronized Room ownedBy(String uid) {
            for (Room r : rooms.values()) if (r.ownerUid.equals(uid)) return r;
            return null;
        }

        public synchronized List<Room> rooms() {
            return new ArrayList<>(rooms.values());
        }

        /** Rooms, hottest first (then newest). */
        public synchronized List<Room> byHeat() {
            List<Room> out = new ArrayList<>(rooms.values());
            out.sort(Comparator.comparingLong(Room::heat).reversed()
                    .thenComparing(Comparator.comparingLong((Room r) -> r.createdAt).reversed()));
            return out;
        }
    }

    /** The directory of a server's state, seeded on first use. */
    static Directory directory(State state) {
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
        r.add("hall/search", this::search);
        r.add("hall/follow/list", this::followList);
        r.add("hall/follow/add", call -> follow(call, true));
        r.add("hall/follow/cancel", call -> follow(call, false));
        r.add("hall/getMembersHall", this::membersHall);
        r.add("_stub/rooms", call -> {
            JsonArray out = new JsonArray();
            for (Room room : directory(call.state).byHeat()) out.add(basicInfo(call.state, room, null));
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
        List<Room> all = new ArrayList<>();
        for (Room room : directory(call.state).byHeat()) {
            if ("sud_game".equals(themeName) && !GAME_SUD.equals(room.gameType)) continue;
            if (country != null && !country.equalsIgnoreCase(room.countryCode)) continue;
            all.add(room);
        }
        JsonArray list = new JsonArray();
        List<Room> pageRooms = page(all, page, size);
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
    static JsonObject hallItem(State state, Room room, String viewer, int index) {
        String[] theme = theme(room.theme);
        JsonArray avatars = new JsonArray();
        JsonArray online = new JsonArray();
        for (String uid : room.online) {
            State.User u = state.user(uid);
            if (u == null) continue;
            String head = u.avatarUrl == null ? "" : u.avatarUrl;
            avatars.add(head);
            online.add(Json.obj("uid", u.uid, "nickname", nick(u), "head_type", "", "original_head_url", head));
        }
        State.User owner = state.user(room.ownerUid);
        return Json.obj(
                "index", index,
                "game_type", room.gameType,
                "avatars", avatars,
                "theme_name", theme[1],
                "theme", Json.obj("en", theme[1], "ar", theme[2], "generic", theme[1]),
                "theme_name_color", theme[3],
                "is_follow", room.followers.contains(viewer) ? 1 : 0,
                "hots", String.valueOf(room.heat()),
                "hid", room.hid,
                "privacy", !room.password.isEmpty(),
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

    /** A room as HallBasicInfoModel reads it (search results, followed rooms). */
    static JsonObject basicInfo(State state, Room room, String viewer) {
        State.User owner = state.user(room.ownerUid);
        String[] theme = theme(room.theme);
        return Json.obj(
                "hid", room.hid,
                "no", room.no,
                "name", room.name,
                "subject", theme[1],
                "cover", room.cover,
                "background_id", "",
                "game_id", "",
                "tim_id", "hall_" + room.hid,
                "room_id", room.hid,
                "notice", room.notice,
                "password", "",
                "mic_num", room.micNum,
                "welcome", room.welcome,
                "gid", "",
                "hot", room.heat(),
                "mem_cnt", room.online.size(),
                "owner", room.ownerUid,
                "owner_info", owner == null ? null : state.profile(owner, viewer),
                "heartbeat_duration", 30,
                "background", Json.obj("thumb_url", "", "orginal_3x_url", "", "orginal_2x_url", ""),
                "followed", viewer != null && room.followers.contains(viewer),
                "data_type", "hall",
                "share_link", "",
                "pk_audio", 0,
                "cover_vip", 0);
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

    // ---- search and follow ----

    /**
     * POST hall/search {keyword, uid, page, page_size} -> BaseListModel<HallBasicInfoModel>: rooms whose
     * number or name holds the keyword (any case), exact number first.
     */
    private Object search(Call call) throws ApiError {
        State.User me = call.user();
        String keyword = call.require("keyword").trim().toLowerCase(Locale.ROOT);
        int page = Math.max(1, call.integer("page", 1));
        int size = Math.max(1, call.integer("page_size", 20));
        List<Room> hits = new ArrayList<>();
        for (Room room : directory(call.state).byHeat()) {
            if (String.valueOf(room.no).equals(keyword)) hits.add(0, room);
            else if (String.valueOf(room.no).contains(keyword) || room.name.toLowerCase(Locale.ROOT).contains(keyword)) {
                hits.add(room);
            }
        }
        JsonArray list = new JsonArray();
        for (Room room : page(hits, page, size)) list.add(basicInfo(call.state, room, me.uid));
        return Json.obj("page", page, "page_size", size, "total", hits.size(), "list", list);
    }

    /**
     * POST hall/follow/list {uid, page, page_size} -> FollowListMainModel: the rooms the caller follows
     * (newest follow first) and, on the first page, up to six hot rooms not followed to recommend.
     */
    private Object followList(Call call) throws ApiError {
        State.User me = call.user();
        int page = Math.max(1, call.integer("page", 1));
        int size = Math.max(1, call.integer("page_size", 10));
        FollowOrder order = call.state.part(FollowOrder.class, FollowOrder::new);
        List<Room> followed = new ArrayList<>();
        Directory d = directory(call.state);
        for (String hid : order.of(me.uid)) {
            Room room = d.room(hid);
            if (room != null && room.followers.contains(me.uid)) followed.add(room);
        }
        JsonArray list = new JsonArray();
        for (Room room : page(followed, page, size)) list.add(basicInfo(call.state, room, me.uid));
        JsonArray recommend = new JsonArray();
        if (page == 1) {
            for (Room room : d.byHeat()) {
                if (recommend.size() >= 6) break;
                if (!room.followers.contains(me.uid) && !room.ownerUid.equals(me.uid)) {
                    recommend.add(basicInfo(call.state, room, me.uid));
                }
            }
        }
        return Json.obj("list", list, "recommend", recommend);
    }

    /**
     * POST hall/getMembersHall {uid, members: [uids], only_public, only_hid} -> GetMembersHallModel: which of the
     * users are in a room now (map uid -> hid); only_public leaves out locked rooms.
     */
    private Object membersHall(Call call) throws ApiError {
        call.user();
        com.google.gson.JsonElement members = call.element("members");
        boolean onlyPublic = call.bool("only_public", false);
        JsonArray hids = new JsonArray(), uids = new JsonArray();
        JsonObject map = new JsonObject();
        if (members != null && members.isJsonArray()) {
            List<Room> rooms = directory(call.state).rooms();
            for (com.google.gson.JsonElement e : members.getAsJsonArray()) {
                String uid = e.getAsString();
                for (Room room : rooms) {
                    if (!room.online.contains(uid) || (onlyPublic && !room.password.isEmpty())) continue;
                    uids.add(uid);
                    if (!hids.contains(new com.google.gson.JsonPrimitive(room.hid))) hids.add(room.hid);
                    map.addProperty(uid, room.hid);
                    break;
                }
            }
        }
        return Json.obj("hid", hids, "uids", uids, "map", map);
    }

    /** The rooms each user follows, newest follow first. */
    static final class FollowOrder {
        private final Map<String, List<String>> byUser = new LinkedHashMap<>();

        synchronized void add(String uid, String hid) {
            List<String> l = byUser.computeIfAbsent(uid, k -> new ArrayList<>());
            l.remove(hid);
            l.add(0, hid);
        }

        synchronized void remove(String uid, String hid) {
            List<String> l = byUser.get(uid);
            if (l != null) l.remove(hid);
        }

        synchronized List<String> of(String uid) {
            List<String> l = byUser.get(uid);
            return l == null ? new ArrayList<>() : new ArrayList<>(l);
        }
    }

    /** POST hall/follow/add | hall/follow/cancel {hid, uid} -> HallFollowResultModel. */
    private Object follow(Call call, boolean add) throws ApiError {
        State.User me = call.user();
        String hid = call.require("hid");
        Room room = directory(call.state).room(hid);
        if (room == null) throw new ApiError(ApiError.BAD_PARAMETER, "This room does not exist");
        if (add && room.ownerUid.equals(me.uid)) throw new ApiError(ApiError.BAD_PARAMETER, "You cannot follow your own room");
        FollowOrder order = call.state.part(FollowOrder.class, FollowOrder::new);
        synchronized (directory(call.state)) {
            if (add) {
                room.followers.add(me.uid);
                order.add(me.uid, hid);
            } else {
                room.followers.remove(me.uid);
                order.remove(me.uid, hid);
            }
        }
        return Json.obj("hid", hid, "success", true);
    }

    // ---- seed ----

    /** SEED users: nickname, gender, country of their room's flag. */
    private static final String[][] SEED_USERS = {
            {"Layla", "woman"}, {"Omar", "man"}, {"Nora", "woman"}, {"Yusuf", "man"}, {"Sara", "woman"}, {"Khalid", "man"},
    };
    private static final String[][] SEED_ROOMS = {
            {"Evening Chat", "chat", "SA", GAME_NONE},
            {"Oud & Songs", "music", "AE", GAME_NONE},
            {"Ludo Night", "game", "EG", GAME_SUD},
            {"New Friends Corner", "friends", "SA", GAME_PK},
    };

    /** SEED: a few users with rooms, who follow each other and sit in each other's rooms; banners; one pop-up. */
    private static Directory seed(State state) {
        Directory d = new Directory();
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
            Room r = d.create(d.seedUids.get(i), SEED_ROOMS[i][0]);
            r.theme = SEED_ROOMS[i][1];
            r.countryCode = SEED_ROOMS[i][2];
            r.gameType = SEED_ROOMS[i][3];
            r.cover = "seed/room_" + (i + 1) + ".png";
            r.welcome = "Welcome to " + r.name;
            state.putFile(r.cover, png(160, 160, 0xE8A33D - i * 0x202000));
            r.online.add(r.ownerUid);
            for (int j = 0; j < i; j++) r.online.add(d.seedUids.get(SEED_ROOMS.length + j % 2));
        }
        String[] places = {"HOME", "HALL_LIST", "WORLD", "GAME_CENTER", "CHARGE"};
        for (String place : places) {
            String img = "seed/banner_" + place.toLowerCase(Locale.ROOT) + ".png";
            state.putFile(img, png(686, 200, 0x3D7BE8));
            List<JsonObject> list = new ArrayList<>();
            list.add(Json.obj("type", "H5", "link", "seed/events.html", "title", "This week's events", "img_url", img,
                    "img_min_url", img, "burying_key", "events", "language", "en"));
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
