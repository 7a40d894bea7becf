// Stand-in for the app's own server (stubs/server): the voice rooms ("halls") of
// mvvm/hall/data/HallService.kt and the room calls of mvvm/chatroom/data/ChatroomService.kt: create and set up
// a room, enter / stay (heartbeat) / leave it, mic seats, administration (admins, kick, blacklist, members,
// operation log, password), charm counter, boss ranking, fans lamp, room PK, followed rooms and the room's
// game list. Each room lives in memory (Halls, through State.part); what changes in a room is pushed to the
// users in it as websocket frames {type:"HALL", action:<HallActionEnum value>, data} (SocketDataHelper
// .onSocketTypeByHall), and users say which room they listen to with {type:"ama", action:"inout"}
// (WebSocketManager.updateSocketChannel4Hall). Entering a room makes the user a member of its IM group (tim_id,
// the hid) on the chat stand-in's server (V2TIMManager.transport()); leaving takes them out.
// Answers are shaped as the app's models read them: HallModel, HallBasicInfoModel, HallMicListModel,
// HallMicModel, HeartModel, BaseListModel, MemberModel, BlackUserModel, RoleGetModel, PKDetailResponseModel ...
// This is the one room store: the home list, search and rankings (HomeApi, RankApi, EventApi ...) read these
// halls; HomeApi makes the seed rooms (and their seed owners) through the same create path the app uses.
package com.fenrivel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class HallApi implements StubServer.Module {

    // Codes the room screens react to (HallJoinManager.joinHallFailure, HallBaseViewModel.hallGetDetailError).
    /** No such room (or the caller has none): the app opens the create-room page. */
    static final int HALL_NOT_FOUND = 40009;
    /** The caller was kicked out of the room: the app shows the message and leaves. */
    static final int HALL_BLACKLISTED = 40010;
    /** The room is locked and the password is missing or wrong: the app asks for it. */
    static final int HALL_PASSWORD = 40014;
    /** A room action the caller may not take (the app shows the message). */
    static final int HALL_REFUSED = 40001;
    /** Not enough gold coins (GiftRepository / HallRepository read 2022 as "recharge"). */
    static final int NOT_ENOUGH_GOLD = 2022;

    static final String OWNER = "OWNER", SUPER = "SUPER", ADMIN = "ADMIN", AUDIENCE = "AUDIENCE";
    /** AdminOverallModel limits. */
    static final int SUPER_MAX = 2, ADMIN_MAX = 10;
    static final int DEFAULT_MIC_NUM = 8, PK_SEATS = 8;
    static final int HEARTBEAT_SECONDS = 30;
    /** Price of the room's fans lamp (HallModel.fans_board_price), in gold coins. */
    static final long FANS_BOARD_PRICE = 100;

    /** The room themes HallSetUpFragment offers (ThemeModel.themes {key, name, oss}). */
    private static final String[][] THEMES = {
            {"chat", "Chat"}, {"music", "Music"}, {"games", "Games"}, {"friends", "Friends"}, {"poetry", "Poetry"}};

    public static final class Mic {
        public final int number;
        public boolean lock, prohibit, userMute;
        public String uid;

        Mic(int number) {
            this.number = number;
        }
    }

    public static final class Pk {
        final int id;
        final String uid;
        public String mode;
        public int rule, duration, status; // 3 waiting to start, 1 running, 2 ended
        long startTime, endTime;
        /** uid -> fire (votes and gift value) of each PK seat holder; team 1 red, 2 blue. */
        final Map<String, Integer> fire = new LinkedHashMap<>();
        final Map<String, Integer> team = new LinkedHashMap<>();
        /** team -> supporters (uids) who voted or gave gifts. */
        final Map<Integer, Set<String>> supporters = new HashMap<>();
        /** PK seat number -> holder when the PK ended (the seats are emptied then). */
        final Map<Integer, String> endSeats = new HashMap<>();

        Pk(int id, String uid) {
            this.id = id;
            this.uid = uid;
        }
    }

    public static final class Hall {
        public final String hid;
        public final int no;
        public final String owner;
        public final long createdAt;
        public final boolean seed;
        public String name, subject = "", cover, notice = "", welcome = "", password = "", backgroundId = "", gameId = "";
        public int coverVip;
        public boolean locked;
        public int pkAudio;
        /** Where the home list shows the room (its flag) and which game it plays (HomeApi.GAME_*). */
        public String countryCode = "SA", gameType = HomeApi.GAME_NONE;
        /** Heat the room gained from gifts (RankApi adds to it). */
        public long giftHeat;
        public final Mic hostMic = new Mic(0);
        public final Mic bossMic = new Mic(0);
        public final List<Mic> mics = new ArrayList<>();
        public final List<Mic> pkMics = new ArrayList<>();
        /** uid -> SUPER / ADMIN. */
        public final Map<String, String> admins = new LinkedHashMap<>();
        /** Kicked users: uid -> kick time (s). */
        public final Map<String, Long> blacks = new LinkedHashMap<>();
        /** Users in the room (hall/into .. hall/outOf): uid -> last heartbeat (s). */
        public final Map<String, Long> online = new LinkedHashMap<>();
        /** Users whose socket listens to the room (ama inout). */
        public final Set<String> listeners = new LinkedHashSet<>();
        public final Set<String> followers = new LinkedHashSet<>();
        public final Set<String> fans = new LinkedHashSet<>();
        /** Gold coins each user spent on gifts in this room (the boss ranking). */
        public final Map<String, Long> spent = new HashMap<>();
        public boolean counterOn;
        /** Charm counter: uid -> value received since the counter was opened or reset. */
        public final Map<String, Integer> charm = new LinkedHashMap<>();
        public final List<JsonObject> logs = new ArrayList<>();
        /** Invitations to a seat: token -> {uid, mic}. */
        public final Map<String, Object[]> invites = new HashMap<>();
        public Pk pk;
        public Pk lastPk;
        /** The mini-game room opened in this room (HallModel.sud_game_info), or null. */
        public JsonObject game;

        Hall(String hid, int no, String owner, boolean seed) {
            this.hid = hid;
            this.no = no;
            this.owner = owner;
            this.seed = seed;
            this.createdAt = State.nowSeconds();
            for (int i = 1; i <= DEFAULT_MIC_NUM; i++) mics.add(new Mic(i));
            for (int i = 1; i <= PK_SEATS; i++) pkMics.add(new Mic(i));
        }

        List<Mic> allMics() {
            List<Mic> all = new ArrayList<>();
            all.add(hostMic);
            all.add(bossMic);
            all.addAll(mics);
            all.addAll(pkMics);
            return all;
        }

        Set<String> audience() {
            Set<String> s = new LinkedHashSet<>(online.keySet());
            s.addAll(listeners);
            return s;
        }
    }

    /** Every room and what the server knows of users and rooms. */
    public static final class Halls {
        public final Map<String, Hall> byHid = new LinkedHashMap<>();
        int nextNo = 100001;
        int nextPk = 1;
        /** "hid/uid" -> why the user left the room (HallExitInfoModel). */
        final Map<String, JsonObject> exits = new HashMap<>();

        Hall ownedBy(String uid) {
            for (Hall h : byHid.values()) if (h.owner.equals(uid)) return h;
            return null;
        }

        Hall roomOf(String uid) {
            for (Hall h : byHid.values()) if (h.online.containsKey(uid)) return h;
            return null;
        }
    }

    public static Halls halls(State state) {
        return state.part(Halls.class, Halls::new);
    }

    @Override
    public void install(StubServer server) {
        Routes r = server.routes();
        r.add("hall/create", this::create);
        r.add("hall/name", this::suggestName);
        r.add("hall/getCover", this::suggestCover);
        r.add("hall/theme", call -> themes());
        r.add("hall/own", this::own);
        r.add("hall/into", this::into);
        r.add("hall/detail", this::detail);
        r.add("hall/info", this::info);
        r.add("hall/outOf", this::outOf);
        r.add("hall/heart", this::heart);
        r.add("hall/editBasic", this::editBasic);
        r.add("hall/editWelcome", this::editWelcome);
        r.add("hall/lock", this::lock);
        r.add("hall/getRole", this::getRole);
        r.add("hall/search", this::search);
        r.add("hall/getMembersHall", this::membersHall);
        r.add("hall/getExitInfo", this::exitInfo);
        r.add("hall/follow/list", this::followList);
        r.add("hall/follow/add", call -> followHall(call, true));
        r.add("hall/follow/cancel", call -> followHall(call, false));
        r.add("hall/mic/up", this::micUp);
        r.add("hall/mic/down", this::micDown);
        r.add("hall/mic/lock", call -> seatFlag(call, "lock"));
        r.add("hall/mic/prohibit", call -> seatFlag(call, "prohibit"));
        r.add("hall/mic/disable", this::muteSelf);
        r.add("hall/mic/inviteUp", this::inviteUp);
        r.add("hall/mic/setUp", this::acceptInvite);
        r.add("hall/mic/setDown", this::setDown);
        r.add("hall/kick", this::kick);
        r.add("hall/delBlack", this::delBlack);
        r.add("hall/listBlacks", this::listBlacks);
        r.add("hall/listAdmins", this::listAdmins);
        r.add("hall/listMembers", this::listMembers);
        r.add("hall/setAdmin", this::setAdmin);
        r.add("hall/delAdmin", this::delAdmin);
        r.add("hall/manage/overall", this::adminOverall);
        r.add("hall/operatelogs", this::operationLogs);
        r.add("hall/counter", this::counter);
        r.add("party/v1/counter", this::counter);
        r.add("hall/bossRanking", this::bossRanking);
        r.add("hall/fansBoardInfo", this::fansRules);
        r.add("hall/fansBoard", this::buyFansBoard);
        r.add("hall/setPkAudio", this::setPkAudio);
        r.add("hall/hallPkRule", call -> pkRules());
        r.add("hall/hallPKCreate", this::pkCreate);
        r.add("hall/hallPKStart", this::pkStart);
        r.add("hall/hallPKInfo", this::pkInfo);
        r.add("hall/hallPKVote", this::pkVote);
        r.add("hall/hallPKEnd", this::pkEnd);
        r.add("hall/HallPKEndResult", this::pkResult);
        r.add("cool/games/hall/list", this::gameList);
        r.add("game/v1/list", this::gameList);
        r.add("game/v2/getgameid", this::gameIdOf);
        r.add("cool/sud/game/login", this::gameLogin);
        r.add("cool/sud/game/create/room", this::gameCreate);
        r.add("cool/sud/game/close/room", this::gameClose);
        r.add("cool/sud/game/player/action", this::gamePlayerAction);
        r.add("user/v1/followRelation", this::followRelation);
        server.socket().on("ama", "inout", (conn, data) -> listen(server.state(), conn, data));
    }

    // ---- rooms ----

    static Hall create(State state, State.User owner, String name, String subject, String cover, int coverVip,
                               boolean seed) {
        Halls hs = halls(state);
        synchronized (hs) {
            int no = hs.nextNo++;
            Hall h = new Hall("h" + no, no, owner.uid, seed);
            h.name = name;
            h.subject = subject == null ? "" : subject;
            h.cover = cover != null ? cover : owner.avatarUrl;
            h.coverVip = coverVip;
            hs.byHid.put(h.hid, h);
            return h;
        }
    }

    /** POST hall/create {name, subject, cover, cover_vip, uid} -> HallModel: one room per user. */
    private Object create(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        String name = call.str("name");
        if (name == null || name.trim().isEmpty()) throw new ApiError(ApiError.BAD_PARAMETER, "Please enter a room name");
        if (name.trim().codePointCount(0, name.trim().length()) > 30) {
            throw new ApiError(ApiError.BAD_PARAMETER, "The room name is too long");
        }
        synchronized (hs) {
            if (hs.ownedBy(me.uid) != null) throw new ApiError(HALL_REFUSED, "You already have a room");
            Hall h = create(call.state, me, name.trim(), call.str("subject"), call.str("cover"),
                    call.integer("cover_vip", 0), false);
            log(call.state, h, me.uid, me.uid, "created the room", "أنشأ الغرفة");
            return hallModel(call.state, h, me.uid);
        }
    }

    /** POST hall/name {uid} -> HallNameModel: the name a new room gets by default. */
    private Object suggestName(Call call) throws ApiError {
        State.User me = call.user();
        String nick = me.nickname == null || me.nickname.isEmpty() ? "My" : me.nickname + "'s";
        return Json.obj("name", nick + " room");
    }

    /** POST hall/getCover {uid} -> HallGetCover: the caller's avatar as the default cover, a plain placeholder without one. */
    private Object suggestCover(Call call) throws ApiError {
        State.User me = call.user();
        return Json.obj("cover", me.avatarUrl == null || me.avatarUrl.isEmpty()
                ? FeedApi.placeholder(call.state, "weco/hall/cover.png", 0x7e57c2) : me.avatarUrl);
    }

    private static Object themes() {
        JsonArray out = new JsonArray();
        for (String[] t : THEMES) out.add(Json.obj("key", t[0], "name", t[1], "oss", ""));
        return Json.obj("themes", out);
    }

    /** POST hall/own {uid} -> HallBasicInfoModel of the caller's room, 40009 if none. */
    private Object own(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        synchronized (hs) {
            Hall h = hs.ownedBy(me.uid);
            if (h == null) throw new ApiError(HALL_NOT_FOUND, "You have no room yet");
            return basic(call.state, h, me.uid);
        }
    }

    /**
     * POST hall/into {uid, hid?, password?} -> HallModel. Without hid the caller's own room. A kicked user is
     * refused (40010), a locked room wants its password (40014) from anyone but its owner and admins.
     * Entering leaves any other room; the room is told (hall_user_join, with the entry effect the user wears,
     * hall_update_online_number). The answer carries that effect too (effect), for the wearer's own entry.
     */
    private Object into(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        List<Runnable> pushes = new ArrayList<>();
        Object out;
        synchronized (hs) {
            String hid = call.str("hid");
            Hall h = hid == null ? hs.ownedBy(me.uid) : hs.byHid.get(hid);
            if (h == null) throw new ApiError(HALL_NOT_FOUND, "This room does not exist");
            if (h.blacks.containsKey(me.uid)) {
                throw new ApiError(HALL_BLACKLISTED, "You have been removed from this room");
            }
            if (h.locked && !isManager(h, me.uid) && !h.password.equals(call.str("password") == null ? "" : call.str("password"))) {
                throw new ApiError(HALL_PASSWORD, call.str("password") == null ? "This room is locked, please enter the password"
                        : "The password is incorrect");
            }
            Hall before = hs.roomOf(me.uid);
            if (before != null && before != h) leave(call, before, me.uid, pushes);
            boolean fresh = !h.online.containsKey(me.uid);
            h.online.put(me.uid, State.nowSeconds());
            V2TIMManager.transport().joinGroup(h.hid, me.uid);
            hs.exits.remove(h.hid + "/" + me.uid);
            JsonObject effect = MoneyApi.wornEntryEffect(call, me.uid);
            if (fresh) {
                JsonObject join = Json.obj("user_profile", call.state.profile(me, null));
                if (effect != null) join.add("entry_effect_map", effect);
                pushes.add(roomPush(call, h, "hall_user_join", join));
                pushes.add(roomPush(call, h, "hall_update_online_number", Json.obj("online", h.online.size(), "noble_online", nobleOnline(call.state, h))));
            }
            JsonObject model = hallModel(call.state, h, me.uid);
            if (effect != null) model.add("effect", effect);
            out = model;
        }
        pushes.forEach(Runnable::run);
        return out;
    }

    /** POST hall/detail {hid, uid} -> HallModel as the caller sees it. */
    private Object detail(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        synchronized (hs) {
            Hall h = hall(hs, call);
            if (h.blacks.containsKey(me.uid)) throw new ApiError(HALL_BLACKLISTED, "You have been removed from this room");
            return hallModel(call.state, h, me.uid);
        }
    }

    /** POST hall/info {hid} -> HallBasicInfoModel (also what a shared room link shows). */
    private Object info(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        synchronized (hs) {
            return basic(call.state, hall(hs, call), me.uid);
        }
    }

    /** POST hall/outOf {hid, uid}: the caller leaves the room and its seat. */
    private Object outOf(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        List<Runnable> pushes = new ArrayList<>();
        synchronized (hs) {
            Hall h = hall(hs, call);
            leave(call, h, me.uid, pushes);
            hs.exits.put(h.hid + "/" + me.uid, exit(h, "leave", "You left the room"));
        }
        pushes.forEach(Runnable::run);
        return new JsonObject();
    }

    /** Takes a user out of a room (and any seat); fills `pushes` with what the room is told. */
    private static void leave(Call call, Hall h, String uid, List<Runnable> pushes) {
        boolean wasIn = h.online.remove(uid) != null;
        V2TIMManager.transport().quitGroup(h.hid, uid);
        boolean seated = false;
        for (Mic m : h.allMics()) {
            if (uid.equals(m.uid)) {
                m.uid = null;
                m.userMute = false;
                seated = true;
            }
        }
        h.listeners.remove(uid);
        if (seated) pushes.add(roomPush(call, h, "hall_update_mic", micAction(call.state, h)));
        if (wasIn) pushes.add(roomPush(call, h, "hall_update_online_number", Json.obj("online", h.online.size(), "noble_online", nobleOnline(call.state, h))));
    }

    /**
     * POST hall/heart {hid, uid} -> HeartModel: keeps the caller in the room and tells it the online count,
     * the seat holders, the boss ranking and the caller's fans level, which the app compares with what it
     * shows. A caller no longer in the room (kicked) gets success false and the reason.
     */
    private Object heart(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        synchronized (hs) {
            Hall h = hall(hs, call);
            JsonObject o = Json.obj("hid", h.hid, "online", h.online.size(), "noble_online", nobleOnline(call.state, h), "pk_audio", h.pkAudio);
            if (!h.online.containsKey(me.uid)) {
                JsonObject exit = hs.exits.get(h.hid + "/" + me.uid);
                o.addProperty("success", false);
                o.addProperty("code", HALL_BLACKLISTED);
                o.addProperty("msg", exit == null ? "You are not in this room" : Json.str(exit, "message"));
                o.add("mic_uid", new JsonArray());
                return o;
            }
            h.online.put(me.uid, State.nowSeconds());
            o.addProperty("success", true);
            o.add("super_mic_uid", seatUids(List.of(h.hostMic)));
            o.add("boss_mic_uid", seatUids(List.of(h.bossMic)));
            o.add("mic_uid", seatUids(h.mics));
            o.add("pk_mic_uid", h.pk != null ? seatUids(h.pkMics) : new JsonArray());
            List<String> top = topSpenders(h, 3);
            o.addProperty("boss_top1", top.isEmpty() ? null : top.get(0));
            o.add("top3", Json.tree(top));
            o.addProperty("boss_rank", bossRank(h, me.uid));
            o.addProperty("fans_board_level", h.fans.contains(me.uid) ? 1 : 0);
            Mic mine = seatOf(h, me.uid);
            if (mine != null) o.add("mic_info", mic(call.state, h, mine));
            return o;
        }
    }

    /**
     * POST hall/editBasic {uid, hid, name?, subject?, cover?, cover_vip?, background_id?, notice?} ->
     * HallBasicInfoModel; owner and admins only. The room is told (hall_update_base_info).
     */
    private Object editBasic(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        Runnable push;
        Object out;
        synchronized (hs) {
            Hall h = hall(hs, call);
            requireManager(h, me.uid);
            String name = call.str("name");
            if (name != null) {
                if (name.trim().isEmpty()) throw new ApiError(ApiError.BAD_PARAMETER, "Please enter a room name");
                h.name = name.trim();
                log(call.state, h, me.uid, null, "changed the room name to " + h.name, "غيّر اسم الغرفة إلى " + h.name);
            }
            if (call.str("subject") != null) h.subject = call.str("subject");
            if (call.str("cover") != null) h.cover = call.str("cover");
            if (call.str("cover_vip") != null) h.coverVip = call.integer("cover_vip", 0);
            if (call.str("background_id") != null) h.backgroundId = call.str("background_id");
            if (call.element("notice") != null) {
                h.notice = call.str("notice") == null ? "" : call.str("notice");
                log(call.state, h, me.uid, null, "changed the room notice", "غيّر إعلان الغرفة");
            }
            out = basic(call.state, h, me.uid);
            push = roomPush(call, h, "hall_update_base_info", basic(call.state, h, null));
        }
        push.run();
        return out;
    }

    /** POST hall/editWelcome {uid, hid, welcome}; owner and admins only. */
    private Object editWelcome(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        synchronized (hs) {
            Hall h = hall(hs, call);
            requireManager(h, me.uid);
            h.welcome = call.str("welcome") == null ? "" : call.str("welcome");
            return new JsonObject();
        }
    }

    /** POST hall/lock {uid, hid, private, password?}: locks the room with a password (6 digits, as HallSetPassDialog asks) or unlocks it; owner only. */
    private Object lock(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        synchronized (hs) {
            Hall h = hall(hs, call);
            if (!h.owner.equals(me.uid) && !SUPER.equals(h.admins.get(me.uid))) {
                throw new ApiError(HALL_REFUSED, "Only the room owner can lock the room");
            }
            boolean lock = call.bool("private", false);
            if (lock) {
                String pw = call.str("password");
                if (pw == null || !pw.matches("\\d{6}")) throw new ApiError(ApiError.BAD_PARAMETER, "Please enter a 6-digit password");
                h.password = pw;
            } else {
                h.password = "";
            }
            h.locked = lock;
            log(call.state, h, me.uid, null, lock ? "locked the room" : "unlocked the room", lock ? "قفل الغرفة" : "فتح الغرفة");
            return new JsonObject();
        }
    }

    /** POST hall/getRole {hid, uid, user_uid} -> RoleGetModel {my_role, user_role, user_info}. */
    private Object getRole(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        synchronized (hs) {
            Hall h = hall(hs, call);
            String other = call.str("user_uid");
            State.User u = other == null ? null : call.state.user(other);
            return Json.obj("my_role", role(h, me.uid), "user_role", u == null ? null : role(h, u.uid),
                    "user_info", u == null ? null : call.state.profile(u, me.uid));
        }
    }

    /** POST hall/search {keyword, uid, page, page_size} -> BaseListModel<HallBasicInfoModel> by name, number or owner. */
    private Object search(Call call) throws ApiError {
        State.User me = call.user();
        String kw = call.str("keyword") == null ? "" : call.str("keyword").trim().toLowerCase(Locale.ROOT);
        Halls hs = halls(call.state);
        synchronized (hs) {
            List<JsonObject> found = new ArrayList<>();
            for (Hall h : hs.byHid.values()) {
                State.User owner = call.state.user(h.owner);
                boolean hit = kw.isEmpty() || h.name.toLowerCase(Locale.ROOT).contains(kw) || String.valueOf(h.no).equals(kw)
                        || h.hid.equals(kw) || owner != null && owner.nickname != null
                        && owner.nickname.toLowerCase(Locale.ROOT).contains(kw);
                if (hit) found.add(basic(call.state, h, me.uid));
            }
            return page(call, found);
        }
    }

    /**
     * POST hall/getMembersHall {uid, members, only_public} -> GetMembersHallModel {hid}: for each uid asked
     * the room it is in ("" if none; locked rooms count as none with only_public).
     */
    private Object membersHall(Call call) throws ApiError {
        call.user();
        JsonElement members = call.element("members");
        boolean onlyPublic = call.bool("only_public", false);
        JsonArray hids = new JsonArray();
        Halls hs = halls(call.state);
        synchronized (hs) {
            if (members != null && members.isJsonArray()) {
                for (JsonElement e : members.getAsJsonArray()) {
                    Hall h = hs.roomOf(e.getAsString());
                    hids.add(h == null || onlyPublic && h.locked ? "" : h.hid);
                }
            }
        }
        return Json.obj("hid", hids);
    }

    /** POST hall/getExitInfo {hid, uid} -> HallExitInfoModel {hid, reason, exit_time, message} of the caller's last exit. */
    private Object exitInfo(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        synchronized (hs) {
            Hall h = hall(hs, call);
            JsonObject e = hs.exits.get(h.hid + "/" + me.uid);
            return e != null ? e : exit(h, "", "");
        }
    }

    /** POST hall/follow/list {uid, page, page_size} -> FollowListMainModel {list: followed rooms, recommend: the others}. */
    private Object followList(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        synchronized (hs) {
            JsonArray list = new JsonArray(), recommend = new JsonArray();
            for (Hall h : hs.byHid.values()) {
                if (h.followers.contains(me.uid)) list.add(basic(call.state, h, me.uid));
                else if (!h.owner.equals(me.uid) && !h.locked) recommend.add(basic(call.state, h, me.uid));
            }
            return Json.obj("list", list, "recommend", recommend);
        }
    }

    /** POST hall/follow/add | hall/follow/cancel {hid} -> HallFollowResultModel {hid, success}. */
    private Object followHall(Call call, boolean follow) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        synchronized (hs) {
            Hall h = hall(hs, call);
            if (follow && h.owner.equals(me.uid)) throw new ApiError(HALL_REFUSED, "You cannot follow your own room");
            boolean changed = follow ? h.followers.add(me.uid) : h.followers.remove(me.uid);
            return Json.obj("hid", h.hid, "success", changed || follow == h.followers.contains(me.uid));
        }
    }

    // ---- mic seats ----

    /** The seat a request names: mic_type "boss" / "pk", else super (the host seat) or the numbered seat mic_num. */
    private static Mic seat(Hall h, Call call) throws ApiError {
        String type = call.str("mic_type");
        if ("boss".equals(type)) return h.bossMic;
        if ("pk".equals(type)) {
            if (h.pk == null) throw new ApiError(HALL_REFUSED, "There is no PK in this room");
            return numbered(h.pkMics, call.integer("mic_num", -1));
        }
        if (call.bool("super", false)) return h.hostMic;
        return numbered(h.mics, call.integer("mic_num", -1));
    }

    private static Mic numbered(List<Mic> mics, int n) throws ApiError {
        for (Mic m : mics) if (m.number == n) return m;
        // Seat 0 is the app's "any seat" (HallFragment's chat-bar tap): the first free, unlocked one.
        if (n == 0) for (Mic m : mics) if (m.uid == null && !m.lock) return m;
        throw new ApiError(ApiError.BAD_PARAMETER, "No such seat: " + n);
    }

    static boolean isSeated(Hall h, String uid) {
        return seatOf(h, uid) != null;
    }

    private static Mic seatOf(Hall h, String uid) {
        for (Mic m : h.allMics()) if (uid.equals(m.uid)) return m;
        return null;
    }

    /** Puts a user on a seat (leaving any other seat): the host seat is for the owner and admins, the boss seat for the room's top spender. */
    private static void takeSeat(Hall h, Mic m, String uid) throws ApiError {
        if (!h.online.containsKey(uid)) throw new ApiError(HALL_REFUSED, "The user is not in the room");
        if (m.uid != null && !m.uid.equals(uid)) throw new ApiError(HALL_REFUSED, "This seat is taken");
        if (m.lock && !isManager(h, uid)) throw new ApiError(HALL_REFUSED, "This seat is locked");
        if (m == h.hostMic && !isManager(h, uid)) throw new ApiError(HALL_REFUSED, "Only the room owner and admins can take the host seat");
        if (m == h.bossMic) {
            List<String> top = topSpenders(h, 1);
            if (top.isEmpty() || !top.get(0).equals(uid)) {
                throw new ApiError(HALL_REFUSED, "Only the room's top supporter can take the boss seat");
            }
        }
        Mic old = seatOf(h, uid);
        if (old == m) return;
        if (old != null) {
            old.uid = null;
            old.userMute = false;
        }
        m.uid = uid;
        m.userMute = false;
    }

    /** POST hall/mic/up {hid, uid, mic_num, super, mic_type} -> HallMicListModel: the caller takes a seat. */
    private Object micUp(Call call) throws ApiError {
        State.User me = call.user();
        return micChange(call, h -> takeSeat(h, seat(h, call), me.uid));
    }

    /** POST hall/mic/down {hid, uid, mic_type} -> HallMicListModel: the caller leaves its seat. */
    private Object micDown(Call call) throws ApiError {
        State.User me = call.user();
        return micChange(call, h -> {
            Mic m = seatOf(h, me.uid);
            if (m != null) {
                m.uid = null;
                m.userMute = false;
            }
        });
    }

    /** POST hall/mic/lock {lock} | hall/mic/prohibit {prohibit} with {hid, mic_num, super, mic_type}: owner and admins set a seat's flag. */
    private Object seatFlag(Call call, String flag) throws ApiError {
        State.User me = call.user();
        return micChange(call, h -> {
            requireManager(h, me.uid);
            Mic m = seat(h, call);
            boolean on = call.bool(flag, false);
            if (flag.equals("lock")) m.lock = on;
            else m.prohibit = on;
            String what = flag.equals("lock") ? (on ? "locked" : "unlocked") : (on ? "muted" : "unmuted");
            log(call.state, h, me.uid, m.uid, what + " seat " + m.number, what + " المقعد " + m.number);
        });
    }

    /** POST hall/mic/disable {hid, disable, uid}: the caller mutes / unmutes its own microphone. */
    private Object muteSelf(Call call) throws ApiError {
        State.User me = call.user();
        return micChange(call, h -> {
            Mic m = seatOf(h, me.uid);
            if (m == null) throw new ApiError(HALL_REFUSED, "You are not on a seat");
            m.userMute = call.bool("disable", false);
        });
    }

    private interface RoomChange {
        void apply(Hall h) throws ApiError;
    }

    /** Applies a seat change, answers the seat lists and tells the room (hall_update_mic). */
    private Object micChange(Call call, RoomChange change) throws ApiError {
        Halls hs = halls(call.state);
        Runnable push;
        JsonObject out;
        synchronized (hs) {
            Hall h = hall(hs, call);
            change.apply(h);
            out = micList(call.state, h);
            push = roomPush(call, h, "hall_update_mic", micAction(call.state, h));
        }
        push.run();
        return out;
    }

    /**
     * POST hall/mic/inviteUp {hid, uid, user_uid, mic_num, super, mic_type}: an owner/admin invites a user in the
     * room to a seat; the user is sent hall_invite_hold_on_mic {position, is_super, token, user_info} and answers
     * with hall/mic/setUp.
     */
    private Object inviteUp(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        String target, token;
        JsonObject data;
        Hall h;
        synchronized (hs) {
            h = hall(hs, call);
            requireManager(h, me.uid);
            target = call.require("user_uid");
            if (!h.online.containsKey(target)) throw new ApiError(HALL_REFUSED, "The user is not in the room");
            Mic m = seat(h, call);
            if (m.uid != null) throw new ApiError(HALL_REFUSED, "This seat is taken");
            token = call.state.randomHex(8);
            h.invites.put(token, new Object[]{target, m});
            data = Json.obj("position", m.number, "is_super", m == h.hostMic, "token", token,
                    "user_info", call.state.profile(call.state.user(me.uid), target));
        }
        call.server.socket().push(target, "HALL", "hall_invite_hold_on_mic", data);
        return new JsonObject();
    }

    /** POST hall/mic/setUp {hid, uid, token, apply}: the invited user takes (apply) or declines the seat. */
    private Object acceptInvite(Call call) throws ApiError {
        State.User me = call.user();
        return micChange(call, h -> {
            Object[] inv = h.invites.remove(call.require("token"));
            if (inv == null || !me.uid.equals(inv[0])) throw new ApiError(HALL_REFUSED, "This invitation has expired");
            if (call.bool("apply", false)) {
                Mic m = (Mic) inv[1];
                if (m.uid != null) throw new ApiError(HALL_REFUSED, "This seat is taken");
                Mic old = seatOf(h, me.uid);
                if (old != null) old.uid = null;
                m.uid = me.uid;
                m.userMute = false;
            }
        });
    }

    /** POST hall/mic/setDown {hid, uid, user_uid, mic_type}: an owner/admin takes a user off its seat (hall_agora_kick to the user). */
    private Object setDown(Call call) throws ApiError {
        State.User me = call.user();
        String target = call.require("user_uid");
        String hid = call.str("hid");
        Object out = micChange(call, h -> {
            requireManager(h, me.uid);
            if (h.owner.equals(target)) throw new ApiError(HALL_REFUSED, "The room owner cannot be removed from the seat");
            Mic m = seatOf(h, target);
            if (m == null) throw new ApiError(HALL_REFUSED, "The user is not on a seat");
            m.uid = null;
            m.userMute = false;
            log(call.state, h, me.uid, target, "removed from seat " + m.number, "أنزل من المقعد " + m.number);
        });
        call.server.socket().push(target, "HALL", "hall_agora_kick", Json.obj("hid", hid, "uid", target));
        return Json.tree(out);
    }

    // ---- administration ----

    /**
     * POST hall/kick {hid, uid, user_uid} -> HallMicListModel: an owner/admin puts a user out of the room and on
     * its blacklist (hall/delBlack lets it back); an admin cannot kick the owner or an equal or higher admin.
     */
    private Object kick(Call call) throws ApiError {
        State.User me = call.user();
        String target = call.require("user_uid");
        Halls hs = halls(call.state);
        List<Runnable> pushes = new ArrayList<>();
        JsonObject out;
        Hall h;
        synchronized (hs) {
            h = hall(hs, call);
            requireManager(h, me.uid);
            if (target.equals(me.uid)) throw new ApiError(HALL_REFUSED, "You cannot kick yourself");
            if (rank(role(h, target)) >= rank(role(h, me.uid))) throw new ApiError(HALL_REFUSED, "You cannot kick this user");
            leave(call, h, target, pushes);
            h.blacks.put(target, State.nowSeconds());
            h.admins.remove(target);
            hs.exits.put(h.hid + "/" + target, exit(h, "kick", "You have been removed from this room"));
            log(call.state, h, me.uid, target, "kicked out of the room", "طرد من الغرفة");
            out = micList(call.state, h);
        }
        pushes.forEach(Runnable::run);
        call.server.socket().push(target, "HALL", "hall_agora_kick", Json.obj("hid", h.hid, "uid", target));
        call.server.socket().push(target, "HALL", "hall_refresh", Json.obj("hid", h.hid));
        return out;
    }

    /** POST hall/delBlack {hid, uid, user_uid}: lets a kicked user back in. */
    private Object delBlack(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        synchronized (hs) {
            Hall h = hall(hs, call);
            requireManager(h, me.uid);
            String target = call.require("user_uid");
            if (h.blacks.remove(target) == null) throw new ApiError(HALL_REFUSED, "The user is not on the blacklist");
            log(call.state, h, me.uid, target, "removed from the blacklist", "أزال من القائمة السوداء");
            return new JsonObject();
        }
    }

    /** POST hall/listBlacks {hid, uid, page, page_size} -> BaseListModel<BlackUserModel>, newest first. */
    private Object listBlacks(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        synchronized (hs) {
            Hall h = hall(hs, call);
            requireManager(h, me.uid);
            List<JsonObject> out = new ArrayList<>();
            List<Map.Entry<String, Long>> es = new ArrayList<>(h.blacks.entrySet());
            es.sort(Map.Entry.<String, Long>comparingByValue().reversed());
            for (Map.Entry<String, Long> e : es) {
                State.User u = call.state.user(e.getKey());
                if (u != null) out.add(Json.obj("uid", u.uid, "hid", h.hid, "kick_time", e.getValue(),
                        "user_info", call.state.profile(u, me.uid)));
            }
            return page(call, out);
        }
    }

    /** POST hall/listAdmins {hid, uid, page, page_size} -> BaseListModel<MemberModel>: the owner, super admins, admins. */
    private Object listAdmins(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        synchronized (hs) {
            Hall h = hall(hs, call);
            List<String> uids = new ArrayList<>();
            uids.add(h.owner);
            for (String r : new String[]{SUPER, ADMIN}) {
                for (Map.Entry<String, String> e : h.admins.entrySet()) if (r.equals(e.getValue())) uids.add(e.getKey());
            }
            return page(call, members(call.state, h, uids, me.uid));
        }
    }

    /** POST hall/listMembers {hid, uid, page, page_size, must_noble} -> BaseListModel<MemberModel>: who is in the room, managers first. */
    private Object listMembers(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        synchronized (hs) {
            Hall h = hall(hs, call);
            List<String> uids = new ArrayList<>(h.online.keySet());
            uids.sort(Comparator.comparingInt((String u) -> -rank(role(h, u))));
            return page(call, members(call.state, h, uids, me.uid));
        }
    }

    /**
     * POST hall/setAdmin {hid, uid, user_uid, role}: the owner appoints a super admin or an admin (a super admin
     * may appoint admins), within the limits hall/manage/overall shows; the user is told (hall_set_admin).
     */
    private Object setAdmin(Call call) throws ApiError {
        State.User me = call.user();
        String target = call.require("user_uid");
        String newRole = call.require("role").toUpperCase(Locale.ROOT);
        Halls hs = halls(call.state);
        Runnable push;
        synchronized (hs) {
            Hall h = hall(hs, call);
            if (!newRole.equals(SUPER) && !newRole.equals(ADMIN)) throw new ApiError(ApiError.BAD_PARAMETER, "Unknown role: " + newRole);
            String mine = role(h, me.uid);
            if (!(OWNER.equals(mine) || SUPER.equals(mine) && ADMIN.equals(newRole))) {
                throw new ApiError(HALL_REFUSED, "You cannot appoint this role");
            }
            if (h.owner.equals(target)) throw new ApiError(HALL_REFUSED, "The room owner already manages the room");
            if (call.state.user(target) == null) throw new ApiError(ApiError.BAD_PARAMETER, "No such user: " + target);
            if (newRole.equals(h.admins.get(target))) return new JsonObject();
            int count = 0;
            for (String r : h.admins.values()) if (r.equals(newRole)) count++;
            if (count >= (newRole.equals(SUPER) ? SUPER_MAX : ADMIN_MAX)) {
                throw new ApiError(HALL_REFUSED, "The number of " + newRole.toLowerCase(Locale.ROOT) + "s is full");
            }
            h.admins.put(target, newRole);
            log(call.state, h, me.uid, target, "appointed " + newRole.toLowerCase(Locale.ROOT), "عيّن " + newRole.toLowerCase(Locale.ROOT));
            push = roomPush(call, h, "hall_set_admin", Json.obj("uid", target, "role", newRole));
        }
        push.run();
        return new JsonObject();
    }

    /** POST hall/delAdmin {hid, uid, user_uid}: the owner (or a super admin, for admins) ends an appointment; a manager may resign. */
    private Object delAdmin(Call call) throws ApiError {
        State.User me = call.user();
        String target = call.require("user_uid");
        Halls hs = halls(call.state);
        Runnable push;
        synchronized (hs) {
            Hall h = hall(hs, call);
            String theirs = h.admins.get(target);
            if (theirs == null) throw new ApiError(HALL_REFUSED, "The user is not an admin");
            if (!target.equals(me.uid) && rank(role(h, me.uid)) <= rank(theirs)) {
                throw new ApiError(HALL_REFUSED, "You cannot remove this admin");
            }
            h.admins.remove(target);
            log(call.state, h, me.uid, target, "removed as admin", "أزال من الإدارة");
            push = roomPush(call, h, "hall_set_admin", Json.obj("uid", target, "role", AUDIENCE));
        }
        push.run();
        return new JsonObject();
    }

    /** POST hall/manage/overall {hid, uid} -> AdminOverallModel. */
    private Object adminOverall(Call call) throws ApiError {
        call.user();
        Halls hs = halls(call.state);
        synchronized (hs) {
            Hall h = hall(hs, call);
            int supers = 0, admins = 0;
            for (String r : h.admins.values()) if (r.equals(SUPER)) supers++; else admins++;
            return Json.obj("super_max", SUPER_MAX, "super_cnt", supers, "admin_max", ADMIN_MAX, "admin_cnt", admins);
        }
    }

    /** POST /hall/operatelogs {hid, page, page_size} -> BaseListModel<HallOperationHistoryModel>, newest first; managers only. */
    private Object operationLogs(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        synchronized (hs) {
            Hall h = hall(hs, call);
            requireManager(h, me.uid);
            List<JsonObject> out = new ArrayList<>(h.logs);
            java.util.Collections.reverse(out);
            return page(call, out);
        }
    }

    /** One operation-log entry (HallOperationHistoryModel {text, operator, user, time}). */
    private static void log(State state, Hall h, String operator, String user, String en, String ar) {
        State.User op = state.user(operator);
        State.User u = user == null ? op : state.user(user);
        if (op == null || u == null) return;
        h.logs.add(Json.obj("text", Json.obj("en", en, "ar", ar, "generic", en), "operator", state.profile(op, null),
                "user", state.profile(u, null), "time", State.nowSeconds()));
    }

    // ---- charm counter, boss ranking, fans lamp ----

    /**
     * POST hall/counter {hid, type: open | reset | close, uid} -> CharmCounterResultModel {counter_list}; owner and
     * admins only. While open, gifts received in the room add their value (GiftApi); the room is told.
     */
    private Object counter(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        Runnable push;
        JsonObject out;
        synchronized (hs) {
            Hall h = hall(hs, call);
            requireManager(h, me.uid);
            String type = call.require("type");
            String action;
            switch (type) {
                case "open":
                    h.counterOn = true;
                    h.charm.clear();
                    action = "hall_start_counter";
                    break;
                case "reset":
                    if (!h.counterOn) throw new ApiError(HALL_REFUSED, "The charm counter is not open");
                    h.charm.clear();
                    action = "hall_reset_counter";
                    break;
                case "close":
                    h.counterOn = false;
                    h.charm.clear();
                    action = "hall_close_counter";
                    break;
                default:
                    throw new ApiError(ApiError.BAD_PARAMETER, "Unknown counter action: " + type);
            }
            out = Json.obj("counter_list", counters(h));
            push = roomPush(call, h, action, out);
        }
        push.run();
        return out;
    }

    /** CharmCounterModel list of the seat holders: {uid, level, score, is_top}. */
    static JsonArray counters(Hall h) {
        JsonArray out = new JsonArray();
        if (!h.counterOn) return out;
        int top = 0;
        for (int v : h.charm.values()) top = Math.max(top, v);
        for (Mic m : h.allMics()) {
            if (m.uid == null) continue;
            int score = h.charm.getOrDefault(m.uid, 0);
            out.add(Json.obj("uid", m.uid, "level", score / 1000, "score", score, "is_top", score > 0 && score == top ? 1 : 0,
                    "is_level_up", 0, "is_top_change", 0));
        }
        return out;
    }

    /** POST /hall/bossRanking {hid, uid, page, page_size} -> BaseBossRankBean {total, board: [{user_info, ranking, score, img_url}]}. */
    private Object bossRanking(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        synchronized (hs) {
            Hall h = hall(hs, call);
            List<String> all = topSpenders(h, Integer.MAX_VALUE);
            int page = Math.max(1, call.integer("page", 1)), size = Math.max(1, call.integer("page_size", 20));
            JsonArray board = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                State.User u = call.state.user(all.get(i));
                board.add(Json.obj("user_info", call.state.profile(u, me.uid), "ranking", i + 1,
                        "score", h.spent.get(u.uid), "img_url", ""));
            }
            return Json.obj("total", all.size(), "board", board);
        }
    }

    /** POST hall/fansBoardInfo {hid, uid} -> FansRulerBean {message: [{title, detail}]}. */
    private Object fansRules(Call call) throws ApiError {
        call.user();
        JsonArray m = new JsonArray();
        m.add(Json.obj("title", "Fans lamp", "detail", "Light the room's fans lamp for " + FANS_BOARD_PRICE
                + " gold coins to join the room's fans club."));
        m.add(Json.obj("title", "Fans badge", "detail", "Members of the fans club show the room's fans badge in the room."));
        return Json.obj("message", m);
    }

    /** POST hall/fansBoard {hid, uid} -> FansBuyResultBean: joins the room's fans club for FANS_BOARD_PRICE gold coins (2022 if short). */
    private Object buyFansBoard(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        synchronized (hs) {
            Hall h = hall(hs, call);
            if (h.owner.equals(me.uid)) throw new ApiError(HALL_REFUSED, "You cannot join your own room's fans club");
            if (h.fans.contains(me.uid)) return Json.obj("success", true);
            synchronized (call.state) {
                if (me.goldCoin < FANS_BOARD_PRICE) throw new ApiError(NOT_ENOUGH_GOLD, "You don't have enough gold coins");
                me.goldCoin -= FANS_BOARD_PRICE;
            }
            h.fans.add(me.uid);
            return Json.obj("success", true);
        }
    }

    // ---- PK ----

    private static JsonObject text(String en, String ar) {
        return Json.obj("en", en, "ar", ar, "zh", en);
    }

    /** The PK rules and modes the start dialog offers (PKRuleBaseModel). Rule 1: votes; rule 2: gifts. */
    private static Object pkRules() {
        JsonArray rules = new JsonArray();
        rules.add(Json.obj("rule", 1, "title_language_text", text("Vote PK", "تحدي التصويت"),
                "rule_language_text", text("Each vote adds 1 point to the chosen side.", "كل صوت يضيف نقطة واحدة.")));
        rules.add(Json.obj("rule", 2, "title_language_text", text("Gift PK", "تحدي الهدايا"),
                "rule_language_text", text("Each gold coin of gifts adds 1 point.", "كل عملة ذهبية من الهدايا تضيف نقطة.")));
        JsonArray modes = new JsonArray();
        modes.add("1v1");
        modes.add("2v2");
        modes.add("4v4");
        return Json.obj("mode", modes, "hall_pk_rule", rules, "hall_pk_help_rule", rules.deepCopy(),
                "fast_new_bie_pk_help", new JsonArray(), "max_pk_time", 900, "min_pk_time", 30);
    }

    private static Pk livePk(Hall h, Call call) throws ApiError {
        if (h.pk == null) throw new ApiError(HALL_REFUSED, "There is no PK in this room");
        String id = call.str("pk_id");
        if (id != null && !id.equals(String.valueOf(h.pk.id))) throw new ApiError(HALL_REFUSED, "This PK has ended");
        settle(h);
        if (h.pk == null) throw new ApiError(HALL_REFUSED, "This PK has ended");
        return h.pk;
    }

    /** Ends a running PK whose time is up. */
    private static void settle(Hall h) {
        if (h.pk != null && h.pk.status == 1 && h.pk.endTime <= State.nowSeconds()) finish(h);
    }

    private static void finish(Hall h) {
        h.pk.status = 2;
        h.pk.endTime = Math.min(h.pk.endTime == 0 ? State.nowSeconds() : h.pk.endTime, State.nowSeconds());
        h.lastPk = h.pk;
        h.pk = null;
        for (Mic m : h.pkMics) {
            if (m.uid != null) h.lastPk.endSeats.put(m.number, m.uid);
            m.uid = null;
        }
    }

    /** POST hall/hallPKCreate {uid, hid, mode, rule} -> PKDetailResponseModel (status 3: waiting); owner and admins only. */
    private Object pkCreate(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        Runnable push;
        JsonObject out;
        synchronized (hs) {
            Hall h = hall(hs, call);
            requireManager(h, me.uid);
            settle(h);
            if (h.pk != null) throw new ApiError(HALL_REFUSED, "A PK is already on in this room");
            String mode = call.str("mode") == null ? "1v1" : call.str("mode");
            if (!mode.matches("[124]v[124]")) throw new ApiError(ApiError.BAD_PARAMETER, "Unknown PK mode: " + mode);
            int rule = call.integer("rule", 1);
            if (rule != 1 && rule != 2) throw new ApiError(ApiError.BAD_PARAMETER, "Unknown PK rule: " + rule);
            Pk pk = new Pk(hs.nextPk++, me.uid);
            pk.mode = mode;
            pk.rule = rule;
            pk.status = 3;
            h.pk = pk;
            out = pkDetail(call.state, h, pk);
            push = roomPush(call, h, "hall_pk_info", out);
        }
        push.run();
        return out;
    }

    /** The side a PK seat is on: red (1) the odd seats, blue (2) the even ones, as many a side as the mode gives; 0 beyond. */
    private static int side(Pk pk, Mic m) {
        return m.number > 2 * (pk.mode.charAt(0) - '0') ? 0 : m.number % 2 == 1 ? 1 : 2;
    }

    /** POST hall/hallPKStart {uid, hid, pk_id, pk_time (seconds, PKTimeSettingDialog's 0:30 to 15:00)}: the holders of the sides' PK seats play. */
    private Object pkStart(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        Runnable push;
        JsonObject out;
        synchronized (hs) {
            Hall h = hall(hs, call);
            requireManager(h, me.uid);
            Pk pk = livePk(h, call);
            if (pk.status == 1) throw new ApiError(HALL_REFUSED, "The PK has already started");
            int seconds = call.integer("pk_time", 90);
            if (seconds < 30 || seconds > 900) throw new ApiError(ApiError.BAD_PARAMETER, "The PK time must be 0:30 to 15:00");
            pk.fire.clear();
            pk.team.clear();
            int red = 0, blue = 0;
            for (Mic m : h.pkMics) {
                int team = side(pk, m);
                if (m.uid == null || team == 0) continue;
                if (team == 1) red++;
                else blue++;
                pk.team.put(m.uid, team);
                pk.fire.put(m.uid, 0);
            }
            if (red == 0 || blue == 0) throw new ApiError(HALL_REFUSED, "Both sides need players on the PK seats");
            pk.duration = seconds;
            pk.startTime = State.nowSeconds();
            pk.endTime = pk.startTime + pk.duration;
            pk.status = 1;
            out = pkDetail(call.state, h, pk);
            push = roomPush(call, h, "hall_pk_info", out);
        }
        push.run();
        return out;
    }

    /** POST hall/hallPKInfo {uid, hid} -> the room's PK (or the last one, ended). */
    private Object pkInfo(Call call) throws ApiError {
        call.user();
        Halls hs = halls(call.state);
        synchronized (hs) {
            Hall h = hall(hs, call);
            settle(h);
            Pk pk = h.pk != null ? h.pk : h.lastPk;
            if (pk == null) throw new ApiError(HALL_REFUSED, "There is no PK in this room");
            return pkDetail(call.state, h, pk);
        }
    }

    /** POST hall/hallPKVote {uid, hid, pk_id, pk_uid}: a vote PK gives the player 1 point, once per voter and PK. */
    private Object pkVote(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        Runnable push;
        JsonObject out;
        synchronized (hs) {
            Hall h = hall(hs, call);
            Pk pk = livePk(h, call);
            if (pk.status != 1) throw new ApiError(HALL_REFUSED, "The PK has not started");
            if (pk.rule != 1) throw new ApiError(HALL_REFUSED, "This PK is decided by gifts");
            String target = call.require("pk_uid");
            Integer team = pk.team.get(target);
            if (team == null) throw new ApiError(HALL_REFUSED, "This user is not in the PK");
            for (Set<String> s : pk.supporters.values()) {
                if (s.contains(me.uid)) throw new ApiError(HALL_REFUSED, "You have already voted");
            }
            pk.fire.merge(target, 1, Integer::sum);
            pk.supporters.computeIfAbsent(team, k -> new LinkedHashSet<>()).add(me.uid);
            out = pkDetail(call.state, h, pk);
            push = roomPush(call, h, "hall_pk_info", out);
        }
        push.run();
        return out;
    }

    /** Gift value sent to a PK player in a running gift PK (GiftApi). */
    static void pkGift(Hall h, String sender, String receiver, long value) {
        settle(h);
        Pk pk = h.pk;
        if (pk == null || pk.status != 1 || pk.rule != 2 || !pk.team.containsKey(receiver)) return;
        pk.fire.merge(receiver, (int) Math.min(Integer.MAX_VALUE, value), Integer::sum);
        pk.supporters.computeIfAbsent(pk.team.get(receiver), k -> new LinkedHashSet<>()).add(sender);
    }

    /** POST hall/hallPKEnd {uid, hid, pk_id}: an owner/admin ends the PK early; the room gets hall_pk_end and the result. */
    private Object pkEnd(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        List<Runnable> pushes = new ArrayList<>();
        synchronized (hs) {
            Hall h = hall(hs, call);
            requireManager(h, me.uid);
            Pk pk = livePk(h, call);
            if (pk.status == 1) pk.endTime = State.nowSeconds();
            finish(h);
            pushes.add(roomPush(call, h, "hall_pk_end", pkDetail(call.state, h, pk)));
            pushes.add(roomPush(call, h, "hall_pk_end_result", pkResult(call.state, h, pk)));
            pushes.add(roomPush(call, h, "hall_update_mic", micAction(call.state, h)));
        }
        pushes.forEach(Runnable::run);
        return new JsonObject();
    }

    /** POST hall/HallPKEndResult {uid, hid, pk_id} -> PKResuleResponseModel of the last PK. */
    private Object pkResult(Call call) throws ApiError {
        call.user();
        Halls hs = halls(call.state);
        synchronized (hs) {
            Hall h = hall(hs, call);
            settle(h);
            Pk pk = h.lastPk;
            String id = call.str("pk_id");
            if (pk == null || id != null && !id.equals(String.valueOf(pk.id))) throw new ApiError(HALL_REFUSED, "This PK has not ended");
            return pkResult(call.state, h, pk);
        }
    }

    private static int teamFire(Pk pk, int team) {
        int sum = 0;
        for (Map.Entry<String, Integer> e : pk.fire.entrySet()) if (pk.team.get(e.getKey()) == team) sum += e.getValue();
        return sum;
    }

    /** Each side with its PK seats (pk_team_user_info, by number: the holder, or none), from the PK's creation on. */
    private static JsonArray teams(State state, Hall h, Pk pk) {
        JsonArray out = new JsonArray();
        for (int team = 1; team <= 2; team++) {
            JsonArray players = new JsonArray();
            for (Mic m : h.pkMics) {
                if (side(pk, m) != team) continue;
                String uid = h.pk == pk ? m.uid : pk.endSeats.get(m.number);
                State.User u = uid == null ? null : state.user(uid);
                players.add(Json.obj("hid", h.hid, "number", m.number, "uid", uid == null ? "" : uid,
                        "fire", uid == null ? 0 : pk.fire.getOrDefault(uid, 0), "team", team,
                        "user_info", u == null ? null : state.profile(u, null)));
            }
            JsonArray supporters = new JsonArray();
            for (String uid : pk.supporters.getOrDefault(team, Set.of())) {
                State.User u = state.user(uid);
                if (u != null) supporters.add(state.profile(u, null));
            }
            out.add(Json.obj("team", team, "team_fire", teamFire(pk, team),
                    "team_language_text", team == 1 ? text("Red", "الأحمر") : text("Blue", "الأزرق"),
                    "pk_team_user_info", players, "supporter_user", supporters));
        }
        return out;
    }

    static JsonObject pkDetail(State state, Hall h, Pk pk) {
        long now = State.nowSeconds();
        return Json.obj("id", pk.id, "hid", h.hid, "uid", pk.uid, "mode", pk.mode, "rule", pk.rule,
                "pk_user_number", pk.mode.charAt(0) - '0', "duration", pk.duration, "start_time", pk.startTime,
                "end_time", pk.endTime, "countdown_time", pk.status == 1 ? Math.max(0, pk.endTime - now) : 0,
                "status", pk.status, "tim_id", h.hid, "audio", h.pkAudio,
                "rule_language_text", pk.rule == 1 ? text("Vote PK", "تحدي التصويت") : text("Gift PK", "تحدي الهدايا"),
                "status_language_text", pk.status == 1 ? text("In PK", "جار التحدي") : pk.status == 2 ? text("Ended", "انتهى")
                        : text("Waiting to start", "بانتظار البدء"),
                "pk_team_info", teams(state, h, pk));
    }

    private static JsonObject pkResult(State state, Hall h, Pk pk) {
        int red = teamFire(pk, 1), blue = teamFire(pk, 2);
        int type = red > blue ? 1 : blue > red ? 2 : 3;
        JsonObject r = type == 1 ? text("Red wins", "فاز الأحمر") : type == 2 ? text("Blue wins", "فاز الأزرق") : text("Draw", "تعادل");
        return Json.obj("hid", h.hid, "result", r, "status", pk.status, "result_type", type, "compare", red + ":" + blue,
                "pk_team_info", teams(state, h, pk), "rule", pk.rule,
                "rule_language_text", pk.rule == 1 ? text("Vote PK", "تحدي التصويت") : text("Gift PK", "تحدي الهدايا"));
    }

    /** POST hall/setPkAudio {uid, hid, pk_audio 0/1}: the PK sounds of the room; the room is told (hall_pk_audio). */
    private Object setPkAudio(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        Runnable push;
        synchronized (hs) {
            Hall h = hall(hs, call);
            requireManager(h, me.uid);
            h.pkAudio = call.integer("pk_audio", 0) == 1 ? 1 : 0;
            push = roomPush(call, h, "hall_pk_audio", Json.obj("hid", h.hid, "pk_audio", h.pkAudio));
        }
        push.run();
        return new JsonObject();
    }

    // ---- games in the room ----

    /**
     * The room's game list (H5GameModel {list: GameData, is_more, update_version}): the room tools the bottom
     * "more" dialog lists (type "tool": PK, charm counter, music, lucky box with the choices CreateRedBoxPop offers,
     * which activity/luckybox/create takes), then the H5 games stored under the H5 base (seed).
     */
    private Object gameList(Call call) throws ApiError {
        call.user();
        String[][] games = {{"1001", "Ludo", "لودو"}, {"1002", "Dominoes", "الدومينو"}};
        JsonArray list = new JsonArray();
        String[][] tools = {{"pk", "PK", "تحدي"}, {"counter", "Charm counter", "عداد الجاذبية"}, {"music", "Music", "موسيقى"},
                {"lucky_box", "Lucky box", "صندوق الحظ"}};
        for (String[] t : tools) {
            JsonObject tool = Json.obj("gameid", t[0], "name", t[1], "name_ar", t[2], "icon", "", "is_show", true,
                    "source", "tool", "type", "tool", "version", "1");
            if (t[0].equals("lucky_box")) tool.add("lucky_box_config", luckyBoxConfig());
            list.add(tool);
        }
        // The mini-game (SDK) the owner opens in the room: free to join.
        list.add(Json.obj("gameid", "1005", "name", "Carrom", "name_ar", "كيرم", "icon", "", "is_show", true,
                "source", "SUD", "type", "sud", "version", "1", "bet_rule", Json.obj("bet_type", "free"),
                "is_ticket", false, "enable_effects", true, "show_settle", false));
        for (String[] g : games) {
            String base = call.server.h5BaseUrl() + "games/" + g[0] + "/";
            list.add(Json.obj("gameid", g[0], "name", g[1], "name_ar", g[2], "icon", base + "icon.png",
                    "zip_url", "", "zip_version", "1", "zip_md5", "", "zip_size", "0", "fit_version", "",
                    "game_background_url", "", "gold_coins", List.of("0"), "loading_url", "",
                    "loading_txt_en_url", "", "loading_txt_ar_url", "", "rules_en", "", "rules_ar", "",
                    "is_show", true, "source", "h5", "version", "1", "type", "h5",
                    "weco_game_url", base + "index.html", "weco_game_app_id", "", "is_ticket", false,
                    "enable_effects", true, "show_settle", false, "provider", "stub"));
        }
        return Json.obj("list", list, "is_more", 0, "update_version", "1");
    }

    /** RedBoxConf: gold amounts, shares, claim conditions and delays of a room (hall) or world lucky box. */
    private static JsonObject luckyBoxConfig() {
        JsonArray gold = new JsonArray();
        for (long n : new long[]{1000, 5000, 10000}) gold.add(Json.obj("num", n, "image", ""));
        JsonObject conf = Json.obj("broadcast", false, "gold_coin_config_list", gold, "quantity_list", List.of(5, 10, 20),
                "restrict_ids", List.of("None", "Message"), "restrict_multiple", false, "time_delay_list", List.of(0, 1, 3));
        JsonArray restrict = new JsonArray();
        restrict.add(Json.obj("name", "Anyone in the room", "desc", "", "restrict_id", "None", "text", "", "text_enable", false));
        restrict.add(Json.obj("name", "Say the message", "desc", "", "restrict_id", "Message", "text", "", "text_enable", true));
        return Json.obj("hall", conf, "world", conf, "restirct_list", restrict, "tip", "Share gold coins with the room");
    }

    /** POST game/v2/getgameid {hid} -> PartyGameDetailModel: the game the room plays (HallModel.game_id), "" for none. */
    private Object gameIdOf(Call call) throws ApiError {
        call.user();
        Halls hs = halls(call.state);
        synchronized (hs) {
            return Json.obj("gameid", hall(hs, call).gameId);
        }
    }

    /** POST cool/sud/game/login {uid, game_id, app_id} -> NewGameLoginResponse: the code the mini-game SDK logs in with, as long as the session. */
    private Object gameLogin(Call call) throws ApiError {
        State.Session s = call.requireSession();
        call.user();
        return Json.obj("code", "sud-" + s.token, "expire_date", s.expireAt * 1000, "user_open_id", s.uid);
    }

    /**
     * POST cool/sud/game/create/room {uid, game_id, hall_id, bet_info} -> GameInfoRepModel: an owner/admin opens a
     * mini-game in the room (HallModel.sud_game_info); the room is told (hall_open_game_room).
     */
    private Object gameCreate(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        Runnable push;
        JsonObject out;
        synchronized (hs) {
            Hall h = hall(hs, call);
            requireManager(h, me.uid);
            if (h.game != null) throw new ApiError(HALL_REFUSED, "A game is already open in this room");
            String gameId = call.require("game_id");
            JsonElement bet = call.element("bet_info");
            JsonObject b = bet != null && bet.isJsonObject() ? bet.getAsJsonObject() : new JsonObject();
            String roomId = "gr" + call.state.randomHex(6);
            h.game = Json.obj("bet_info", b, "game_id", gameId, "game_room_id", roomId, "recode_id", roomId,
                    "is_ticket", false, "enable_effects", true, "show_settle", true, "stop_push_pull_stream", false);
            out = Json.obj("gameid", gameId, "bet_type", Json.str(b, "bet_type"), "gold_coin", b.has("gold_coin") ? b.get("gold_coin").getAsInt() : 0,
                    "diamond", b.has("diamond") ? b.get("diamond").getAsInt() : 0, "record_id", roomId, "game_room_id", roomId, "action", "create");
            push = roomPush(call, h, "hall_open_game_room", Json.obj("game_id", gameId, "game_room_id", roomId, "hall_id", h.hid,
                    "open_uid", me.uid, "source", "sud", "is_ticket", false, "enable_effects", true, "show_settle", true));
        }
        push.run();
        return out;
    }

    /** POST cool/sud/game/close/room {uid, game_id, game_room_id, hall_id} -> GameInfoRepModel; the room is told (hall_close_game_room). */
    private Object gameClose(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        Runnable push;
        JsonObject out;
        synchronized (hs) {
            Hall h = null;
            String roomId = call.str("game_room_id");
            if (call.str("hid") != null || call.str("hall_id") != null) h = hall(hs, call);
            else for (Hall x : hs.byHid.values()) if (x.game != null && Json.str(x.game, "game_room_id").equals(roomId)) h = x;
            if (h == null || h.game == null) throw new ApiError(HALL_REFUSED, "No game is open in this room");
            requireManager(h, me.uid);
            out = Json.obj("gameid", Json.str(h.game, "game_id"), "game_room_id", Json.str(h.game, "game_room_id"), "action", "close");
            push = roomPush(call, h, "hall_close_game_room", Json.obj("game_id", Json.str(h.game, "game_id"),
                    "game_room_id", Json.str(h.game, "game_room_id"), "hall_id", h.hid, "close_uid", me.uid, "source", "sud"));
            h.game = null;
        }
        push.run();
        return out;
    }

    /**
     * POST cool/sud/game/player/action {action, uid, game_id, game_room_id, hall_id} -> GameInfoRepModel: a player of
     * the room's open mini-game enters, readies, starts or leaves it; the game keeps each player's last action
     * (players: uid -> action) and gives an entry its record id.
     */
    private Object gamePlayerAction(Call call) throws ApiError {
        State.User me = call.user();
        Halls hs = halls(call.state);
        synchronized (hs) {
            Hall h = hall(hs, call);
            String roomId = call.require("game_room_id");
            if (h.game == null || !Json.str(h.game, "game_room_id").equals(roomId)) {
                throw new ApiError(HALL_REFUSED, "This game is no longer open");
            }
            String action = call.require("action");
            if (!h.online.containsKey(me.uid)) throw new ApiError(HALL_REFUSED, "Only players in the room can play");
            if (!h.game.has("players")) h.game.add("players", new JsonObject());
            JsonObject players = h.game.getAsJsonObject("players");
            boolean exit = action.equals("exit") || action.equals("leave") || action.equals("kickout");
            if (!exit && !action.equals("entry") && !players.has(me.uid)) throw new ApiError(HALL_REFUSED, "Join the game first");
            if (exit) players.remove(me.uid);
            else players.addProperty(me.uid, action);
            return Json.obj("gameid", Json.str(h.game, "game_id"), "game_room_id", roomId,
                    "record_id", Json.str(h.game, "recode_id"), "action", action);
        }
    }

    /** POST user/v1/followRelation {uid, other_uid} -> FollowRelationResponse {follow_status} as the caller sees the other user. */
    private Object followRelation(Call call) throws ApiError {
        State.User me = call.user();
        return Json.obj("follow_status", call.state.followStatus(me.uid, call.require("other_uid")));
    }

    // ---- socket ----

    /** {type:"ama", action:"inout", data:{in_out_type: 1 join | 2 quit | 3 reset, hall_id}}: which room's frames a user gets. */
    private static void listen(State state, SocketHub.Conn conn, JsonElement data) {
        String uid = conn.uid();
        if (uid == null || data == null || !data.isJsonObject()) return;
        JsonObject d = data.getAsJsonObject();
        String hid = Json.str(d, "hall_id");
        int type = d.has("in_out_type") ? d.get("in_out_type").getAsInt() : 0;
        Halls hs = halls(state);
        synchronized (hs) {
            if (type == 3 || type == 1) for (Hall h : hs.byHid.values()) h.listeners.remove(uid);
            Hall h = hid == null ? null : hs.byHid.get(hid);
            if (h == null) return;
            if (type == 1 && !h.blacks.containsKey(uid)) h.listeners.add(uid);
            if (type == 2) h.listeners.remove(uid);
        }
    }

    /** A frame to everyone in / listening to the room, sent once the caller's lock is released. */
    static Runnable roomPush(Call call, Hall h, String action, Object data) {
        Set<String> to = h.audience();
        SocketHub hub = call.server.socket();
        return () -> pushAll(hub, to, action, data);
    }

    private static void pushAll(SocketHub hub, Collection<String> uids, String action, Object data) {
        for (String uid : uids) hub.push(uid, "HALL", action, data);
    }

    // ---- JSON ----

    static Hall hall(Halls hs, Call call) throws ApiError {
        String hid = call.str("hid") != null ? call.str("hid") : call.str("hall_id");
        Hall h = hid == null ? null : hs.byHid.get(hid);
        if (h == null) throw new ApiError(HALL_NOT_FOUND, "This room does not exist");
        return h;
    }

    static String role(Hall h, String uid) {
        if (h.owner.equals(uid)) return OWNER;
        String r = h.admins.get(uid);
        return r == null ? AUDIENCE : r;
    }

    private static int rank(String role) {
        switch (role) {
            case OWNER: return 3;
            case SUPER: return 2;
            case ADMIN: return 1;
            default: return 0;
        }
    }

    static boolean isManager(Hall h, String uid) {
        return rank(role(h, uid)) > 0;
    }

    private static void requireManager(Hall h, String uid) throws ApiError {
        if (!isManager(h, uid)) throw new ApiError(HALL_REFUSED, "Only the room owner and admins can do this");
    }

    /** Users by gold coins spent in the room, highest first. */
    static List<String> topSpenders(Hall h, int n) {
        List<Map.Entry<String, Long>> es = new ArrayList<>(h.spent.entrySet());
        es.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Long> e : es) {
            if (out.size() >= n) break;
            if (e.getValue() > 0) out.add(e.getKey());
        }
        return out;
    }

    private static int bossRank(Hall h, String uid) {
        int i = topSpenders(h, Integer.MAX_VALUE).indexOf(uid);
        return i < 0 ? 0 : i + 1;
    }

    private static JsonObject exit(Hall h, String reason, String message) {
        return Json.obj("hid", h.hid, "reason", reason, "exit_time", String.valueOf(State.nowSeconds()), "message", message);
    }

    static JsonObject basic(State state, Hall h, String viewer) {
        State.User owner = state.user(h.owner);
        String bg = h.backgroundId;
        return Json.obj("hid", h.hid, "no", h.no, "name", h.name, "subject", h.subject, "cover", h.cover == null ? "" : h.cover,
                "background_id", bg, "game_id", h.gameId, "tim_id", h.hid, "room_id", h.hid, "notice", h.notice,
                "private", h.locked, "password", viewer != null && isManager(h, viewer) ? h.password : "",
                "mic_num", h.mics.size(), "welcome", h.welcome, "gid", "", "hot", h.online.size(), "mem_cnt", h.online.size(),
                "owner", h.owner, "owner_info", owner == null ? null : state.profile(owner, viewer),
                "heartbeat_duration", HEARTBEAT_SECONDS,
                "background", Json.obj("bg_id", bg, "thumb_url", "", "orginal_3x_url", "", "orginal_2x_url", ""),
                "followed", viewer != null && h.followers.contains(viewer), "data_type", "hall",
                "share_link", "", "pk_audio", h.pkAudio, "subject_oss", "", "cover_vip", h.coverVip);
    }

    private static JsonObject mic(State state, Hall h, Mic m) {
        State.User u = m.uid == null ? null : state.user(m.uid);
        JsonObject o = Json.obj("hid", h.hid, "lock", m.lock, "prohibit", m.prohibit, "number", m.number, "uid", m.uid,
                "user_mute", m.userMute, "user_info", u == null ? null : state.profile(u, null));
        return o;
    }

    private static JsonArray mics(State state, Hall h, List<Mic> ms) {
        JsonArray a = new JsonArray();
        for (Mic m : ms) a.add(mic(state, h, m));
        return a;
    }

    private static JsonArray seatUids(List<Mic> ms) {
        JsonArray a = new JsonArray();
        for (Mic m : ms) a.add(m.uid == null ? "" : m.uid);
        return a;
    }

    /** HallMicListModel; the PK seats are listed with or without a PK (a new PK's sides are filled from them). */
    static JsonObject micList(State state, Hall h) {
        return Json.obj("super_mic", mics(state, h, List.of(h.hostMic)), "boss_mic", mics(state, h, List.of(h.bossMic)),
                "mic", mics(state, h, h.mics), "pk_mic", mics(state, h, h.pkMics));
    }

    /** HallMicListAction: the seat lists and their holders' uids (hall_update_mic). */
    static JsonObject micAction(State state, Hall h) {
        JsonObject o = micList(state, h);
        o.add("super_mic_uid", seatUids(List.of(h.hostMic)));
        o.add("boss_mic_uid", seatUids(List.of(h.bossMic)));
        o.add("mic_uid", seatUids(h.mics));
        o.add("pk_mic_uid", h.pk != null ? seatUids(h.pkMics) : new JsonArray());
        return o;
    }

    /** How many of the room's users hold a noble title still running. */
    static int nobleOnline(State state, Hall h) {
        MoneyApi.Membership m = state.part(MoneyApi.Membership.class, MoneyApi.Membership::new);
        return (int) h.online.keySet().stream().filter(m::isNoble).count();
    }

    /** HallModel as `viewer` sees the room. */
    static JsonObject hallModel(State state, Hall h, String viewer) {
        settle(h);
        JsonObject o = micList(state, h);
        o.add("basic", basic(state, h, viewer));
        o.addProperty("online", h.online.size());
        o.addProperty("noble_online", nobleOnline(state, h));
        List<String> top = topSpenders(h, 3);
        State.User boss = top.isEmpty() ? null : state.user(top.get(0));
        if (boss != null) o.add("boss", state.profile(boss, viewer));
        JsonArray top3 = new JsonArray();
        for (String uid : top) top3.add(state.profile(state.user(uid), viewer));
        o.add("top3", top3);
        o.addProperty("token", "rtc-" + h.hid + "-" + viewer);
        o.addProperty("role", role(h, viewer));
        o.add("counter", counters(h));
        o.addProperty("have_counter", h.counterOn);
        o.addProperty("pk_status", h.pk != null);
        o.addProperty("fans_board_level", h.fans.contains(viewer) ? 1 : 0);
        o.addProperty("boss_rank", bossRank(h, viewer));
        o.addProperty("fans_board_price", String.valueOf(FANS_BOARD_PRICE));
        o.add("luckybox_redhot_datas", GiftApi.openBoxes(state, h.hid, viewer));
        o.addProperty("play_together_status", 0);
        if (h.game != null) o.add("sud_game_info", h.game);
        return o;
    }

    private static List<JsonObject> members(State state, Hall h, List<String> uids, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (String uid : uids) {
            State.User u = state.user(uid);
            if (u != null) out.add(Json.obj("uid", uid, "hid", h.hid, "role", role(h, uid), "user_info", state.profile(u, viewer)));
        }
        return out;
    }

    /** BaseListModel {page, page_size, total, list} of one page (page from 1). */
    static JsonObject page(Call call, List<JsonObject> all) {
        int page = Math.max(1, call.integer("page", 1));
        int size = Math.max(1, call.integer("page_size", 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        return Json.obj("page", page, "page_size", size, "total", all.size(), "list", list);
    }
}
