// Stand-in for the app's own server (stubs/server): user profiles. Another user's profile (v1/userinfo) and
// latest post, editing one's own profile, head image and profile photos (a country picked in the location becomes
// the user's), friend requests and relations (friendships made or ended are told to the chat stand-in's server,
// V2TIMManager.transport(), as the real backend keeps the IM friend lists in step), the gift wall,
// gift records and gift ranking (from the gift ledger the gift-sending endpoints write with recordGift),
// medals (earned from what users do: posting, being liked, gaining followers; wall, wearing, ranking) and the
// growth levels (wealth, activity, charm experience; level rewards paid in gold coins). A friend request reaches
// the asked user as the chat message the app draws with Accept and Deny (sent as the asker through the chat
// stand-in's hub), answered through v1/friends/approval.
// Services: mvvm/mine/domain/UserInfoService.kt, mvvm/medal/domain/MedalService.kt, growup/* of
// mvvm/login/data/LoginService.kt, and the HttpUtils paths of ui/profile, ui/gift, ui/mine and
// growup/v1/activeonlinetime. Socket pushes: {"medal","medal"} with the medal earned and
// {"growing","grow_up_level_msg"} {level, grow_type} on a level up.
package com.fenrivel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class ProfileApi implements StubServer.Module {

    // Growth types (avatalk.base.model.WealthActiveCharm).
    public static final String WEALTH = "wealth";
    public static final String ACTIVE = "active";
    public static final String CHARM = "charm";
    static final String[] GROW_TYPES = {WEALTH, ACTIVE, CHARM};
    static final int MAX_LEVEL = 50;
    /** Levels that carry a reward; the reward pays level x 10 gold coins. */
    static final int[] REWARD_LEVELS = {1, 3, 5, 10, 20, 30, 50};

    // Medal activities: what earns them and the three tiers' thresholds.
    public static final String MEDAL_POSTER = "POSTER";
    static final String MEDAL_LIKED = "POPULAR";
    static final String MEDAL_FANS = "USERSTAR";
    private static final Object[][] MEDALS = {
            {MEDAL_POSTER, "Storyteller", "Publish posts in the world", new long[]{1, 10, 50}},
            {MEDAL_LIKED, "Popular", "Receive likes on your posts", new long[]{1, 20, 100}},
            {MEDAL_FANS, "User Star", "Gain followers", new long[]{1, 10, 100}},
    };
    private static final String[] TIERS = {"bronze", "silver", "gold"};
    private static final int[] TIER_SCORE = {1, 3, 10};
    static final int MAX_WORN = 3;
    /** Where the app loads a user's head image from (BaseHeadImgModel.headImgUrl), followed by the uid. */
    static final String HEAD_PATH = "weco/user/profile/head/";

    /** A gift one user gave another. */
    static final class Gift {
        String fromUid;
        String toUid;
        String giftId;
        String name;
        String icon;
        int num;
        long unitPrice;
        String scene;
        long time;
    }

    /** An earned medal tier (WearModel). */
    static final class Give {
        int pid;
        String uid;
        String actId;
        int tier;
        long time;
        boolean worn;
        int wearSort;
        long wearTime;
    }

    static final class Records {
        final Map<String, String> location = new HashMap<>();
        final Map<String, String> vipHead = new HashMap<>();
        final Map<String, Boolean> vipHeadEnabled = new HashMap<>();
        /** uid -> profile photos (BgBannerModel: pid, image_url). */
        final Map<String, List<JsonObject>> photos = new HashMap<>();
        int nextPhoto = 1;
        /** Friend requests: from -> to; a pair that asked each other are friends. */
        final Map<String, Set<String>> asked = new HashMap<>();
        final List<Gift> gifts = new ArrayList<>();
        /** uid -> type -> experience. */
        final Map<String, Map<String, Long>> exp = new HashMap<>();
        /** "uid/type/level" of rewards claimed. */
        final Set<String> claimed = new LinkedHashSet<>();
        final Map<String, Long> onlineSeconds = new HashMap<>();
        /** uid -> act -> progress. */
        final Map<String, Map<String, Long>> medalProgress = new HashMap<>();
        final List<Give> gives = new ArrayList<>();
        int nextGive = 1;

        boolean asked(String from, String to) {
            Set<String> s = asked.get(from);
            return s != null && s.contains(to);
        }
    }

    static Records records(State state) {
        return state.part(Records.class, Records::new);
    }

    private static Records records(Call call) {
        return records(call.state);
    }

    @Override
    public void install(StubServer server) {
        Routes r = server.routes();
        r.add("v1/userinfo", this::userInfo);
        r.add("v2/latestfeed", this::latestFeed);
        r.add("v2/profile/update", this::updateProfile);
        r.add("user/v1/web/updateinfo", this::updateHead);
        r.add("userimage/v1/add", this::addPhoto);
        r.add("userimage/v1/edit", this::editPhoto);
        r.add("userimage/v1/del", this::deletePhoto);
        r.add("v1/friends/add", this::addFriend);
        r.add("v1/friends/approval", this::approveFriend);
        r.add("v1/friends/delete", this::deleteFriend);
        r.add("v2/friends/relation", this::relation);
        r.add("v2/gift/mygiftwall", this::giftWall);
        r.add("v1/gift/mygifts", this::giftRecords);
        r.add("v1/gift/billboardhistory", this::billboard);
        r.add("v1/gift/billboardconfig", this::billboardConfig);
        r.add("user/medal/getuserinfo", this::medalUserInfo);
        r.add("user/medal/wear", this::wearMedals);
        r.add("user/medal/getwall", this::medalWall);
        r.add("user/medal/ranking", this::medalRanking);
        r.add("user/medal/tips", this::medalTips);
        r.add("user/medal/preuserexp", this::medalExp);
        r.add("growup/v1/detail", this::growDetail);
        r.add("growup/v1/getreward", this::growReward);
        r.add("growup/v1/activeonlinetime", this::onlineTime);
        State state = server.state();
        for (Object[] m : MEDALS) {
            for (int t = 0; t < TIERS.length; t++) {
                FeedApi.placeholder(state, medalImage((String) m[0], t), 0x8d6e63 + t * 0x202020);
            }
        }
    }

    // ---- profiles ----

    /** The user's profile photos (BgBannerModel: pid, image_url), a profile's image_list. */
    static JsonArray photos(State state, String uid) {
        JsonArray photos = new JsonArray();
        Records rec = records(state);
        synchronized (rec) {
            for (JsonObject p : rec.photos.getOrDefault(uid, List.of())) photos.add(p.deepCopy());
        }
        return photos;
    }

    /** UserInfo as the viewer sees it, with profile photos, location and friend relation. */
    static JsonObject userJson(Call call, State.User u, String viewer) {
        Records rec = records(call);
        JsonObject o = call.state.profile(u, viewer);
        JsonArray photos = photos(call.state, u.uid);
        synchronized (rec) {
            o.addProperty("location", rec.location.getOrDefault(u.uid, ""));
            if (rec.vipHead.containsKey(u.uid)) o.addProperty("vip_headimg", rec.vipHead.get(u.uid));
            o.addProperty("vip_headimg_enable", rec.vipHeadEnabled.getOrDefault(u.uid, false));
        }
        o.add("image_list", photos);
        o.addProperty("relation", relation(rec, viewer, u.uid));
        o.addProperty("grade", String.valueOf(level(exp(call.server, u.uid, WEALTH))));
        return o;
    }

    /**
     * The relation of `other` seen by `viewer` (SBProfileUserActivity): BOTH_FRIEND, SENT (asked, no answer),
     * WAIT (they asked), STRANGER.
     */
    static String relation(Records rec, String viewer, String other) {
        if (viewer == null || viewer.equals(other)) return "";
        synchronized (rec) {
            boolean mine = rec.asked(viewer, other), theirs = rec.asked(other, viewer);
            return mine && theirs ? "BOTH_FRIEND" : mine ? "SENT" : theirs ? "WAIT" : "STRANGER";
        }
    }

    private static State.User target(Call call, State.User me, String key) throws ApiError {
        String uid = call.str(key);
        if (uid == null) return me;
        State.User u = call.state.user(uid);
        if (u == null) throw new ApiError(ApiError.BAD_PARAMETER, "No such user: " + uid);
        return u;
    }

    /** POST v1/userinfo {uid} -> UserInfo. */
    private Object userInfo(Call call) throws ApiError {
        State.User me = call.user();
        return userJson(call, target(call, me, "uid"), me.uid);
    }

    /** POST v2/latestfeed {uid} -> {feed, userinfo}: the user's newest published post (none: no feed). */
    private Object latestFeed(Call call) throws ApiError {
        State.User me = call.user();
        State.User u = target(call, me, "uid");
        FeedApi.Feed f = FeedApi.latestByUser(call.state).get(u.uid);
        JsonObject feed = null;
        if (f != null && !FeedApi.records(call.state).isBlocked(me.uid, u.uid)) {
            feed = FeedApi.feedJson(call, f, me.uid);
            feed.addProperty("thumbs", f.thumbs.size());
            feed.addProperty("status", "normal");
        }
        return Json.obj("feed", feed, "userinfo", userJson(call, u, me.uid));
    }

    /**
     * POST v2/profile/update {nickname?, birthday?, location?, vip_headimg?, vip_headimg_enable?, avatar_url?,
     * gender?} -> the caller's UserInfo; a nickname another user holds is refused.
     */
    private Object updateProfile(Call call) throws ApiError {
        State.User me = call.user();
        String nickname = call.str("nickname");
        if (nickname != null) {
            nickname = nickname.trim();
            if (nickname.isEmpty() || nickname.length() > 30) throw new ApiError(ApiError.BAD_PARAMETER, "Invalid nickname");
            if (call.state.nicknameTaken(nickname, me.uid)) {
                throw new ApiError(ApiError.NICKNAME_TAKEN, "This nickname is already taken");
            }
        }
        String gender = call.str("gender");
        if (gender != null && !gender.matches("man|woman|secret")) {
            throw new ApiError(ApiError.BAD_PARAMETER, "Invalid gender: " + gender);
        }
        String birthday = call.str("birthday");
        if (birthday != null) {
            try {
                LocalDate.parse(birthday.trim());
            } catch (RuntimeException e) {
                throw new ApiError(ApiError.BAD_PARAMETER, "Invalid birthday: " + birthday);
            }
        }
        Records rec = records(call);
        synchronized (call.state) {
            if (nickname != null) me.nickname = nickname;
            if (gender != null) me.gender = gender;
            if (birthday != null) me.birthday = birthday.trim();
            if (call.str("avatar_url") != null) me.avatarUrl = call.str("avatar_url");
            String picked = locationCountry(call.str("location"));
            if (SystemApi.countryByCode(picked) != null) me.country = picked.toUpperCase(Locale.ROOT);
        }
        synchronized (rec) {
            if (call.str("location") != null) rec.location.put(me.uid, call.str("location"));
            if (call.str("vip_headimg") != null) rec.vipHead.put(me.uid, call.str("vip_headimg"));
            if (call.str("vip_headimg_enable") != null) rec.vipHeadEnabled.put(me.uid, call.bool("vip_headimg_enable", false));
        }
        return userJson(call, me, me.uid);
    }

    /** The country_code of a location the app sends (JSON text), or null. */
    private static String locationCountry(String location) {
        try {
            return location == null ? null : JsonParser.parseString(location).getAsJsonObject().get("country_code").getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * POST user/v1/web/updateinfo {head_type: default | nft | custom | wecoland | mall, head_img} ->
     * NftSetSuccessModel: the caller's head image; a custom one must be a picture uploaded to OSS. The app shows a
     * head whose change time t is set from the fixed key HEAD_PATH + uid (BaseHeadImgModel), so the picture is
     * kept there too.
     */
    private Object updateHead(Call call) throws ApiError {
        State.User me = call.user();
        String type = call.require("head_type");
        String head = call.require("head_img");
        if (!type.matches("default|nft|custom|wecoland|mall")) throw new ApiError(ApiError.BAD_PARAMETER, "Invalid head_type: " + type);
        if ("custom".equals(type) && call.state.file(head) == null) throw new ApiError(ApiError.BAD_PARAMETER, "Image not uploaded: " + head);
        synchronized (call.state) {
            me.avatarUrl = head;
            me.avatarType = type;
            call.state.putFile(HEAD_PATH + me.uid, call.state.file(head));
        }
        return Json.obj("head_img", head, "head_type", type, "goods_cate_pid", 0, "t", State.nowSeconds());
    }

    /** The caller's photos as PersonalBgResponseModel; the one just changed (pid) carries check "pass". */
    private static JsonArray photoReply(Call call, String uid, int changedPid) {
        JsonArray out = new JsonArray();
        Records rec = records(call);
        synchronized (rec) {
            for (JsonObject p : rec.photos.getOrDefault(uid, List.of())) {
                int pid = p.get("pid").getAsInt();
                out.add(Json.obj("url", Json.str(p, "image_url"), "ar_msg", "", "en_msg", "",
                        "check", pid == changedPid ? "pass" : "", "pid", pid));
            }
        }
        return out;
    }

    private static String storedImage(Call call) throws ApiError {
        String url = call.require("image_url");
        String path = url.startsWith(call.server.imageBaseUrl()) ? url.substring(call.server.imageBaseUrl().length()) : url;
        if (call.state.file(path) == null) throw new ApiError(ApiError.BAD_PARAMETER, "Image not uploaded: " + url);
        return path;
    }

    /** POST userimage/v1/add {image_url}: adds an uploaded photo to the caller's profile (at most 9). */
    private Object addPhoto(Call call) throws ApiError {
        State.User me = call.user();
        String path = storedImage(call);
        Records rec = records(call);
        int pid;
        synchronized (rec) {
            List<JsonObject> list = rec.photos.computeIfAbsent(me.uid, k -> new ArrayList<>());
            if (list.size() >= 9) throw new ApiError(ApiError.BAD_PARAMETER, "You can add up to 9 photos");
            pid = rec.nextPhoto++;
            list.add(Json.obj("pid", pid, "image_url", path));
        }
        return photoReply(call, me.uid, pid);
    }

    private static JsonObject photo(Records rec, String uid, int pid) throws ApiError {
        for (JsonObject p : rec.photos.getOrDefault(uid, List.of())) if (p.get("pid").getAsInt() == pid) return p;
        throw new ApiError(ApiError.BAD_PARAMETER, "No such photo: " + pid);
    }

    /** POST userimage/v1/edit {image_url, pid}: replaces one of the caller's photos. */
    private Object editPhoto(Call call) throws ApiError {
        State.User me = call.user();
        String path = storedImage(call);
        int pid = call.integer("pid", -1);
        Records rec = records(call);
        synchronized (rec) {
            photo(rec, me.uid, pid).addProperty("image_url", path);
        }
        return photoReply(call, me.uid, pid);
    }

    /** POST userimage/v1/del {pid}. */
    private Object deletePhoto(Call call) throws ApiError {
        State.User me = call.user();
        int pid = call.integer("pid", -1);
        Records rec = records(call);
        synchronized (rec) {
            rec.photos.getOrDefault(me.uid, new ArrayList<>()).remove(photo(rec, me.uid, pid));
        }
        return new JsonObject();
    }

    // ---- friends ----

    /** POST v1/friends/add {uid}: asks to be friends, or accepts the other's request. */
    private Object addFriend(Call call) throws ApiError {
        State.User me = call.user();
        State.User other = target(call, me, "uid");
        if (other == me) throw new ApiError(ApiError.BAD_PARAMETER, "You cannot add yourself");
        if (FeedApi.records(call.state).isBlocked(me.uid, other.uid)) {
            throw new ApiError(ApiError.BAD_PARAMETER, "You cannot add this user");
        }
        Records rec = records(call);
        boolean asked;
        synchronized (rec) {
            asked = rec.asked.computeIfAbsent(me.uid, k -> new LinkedHashSet<>()).add(other.uid);
        }
        String relation = relation(rec, me.uid, other.uid);
        if (relation.equals("BOTH_FRIEND")) V2TIMManager.transport().setFriends(me.uid, other.uid, true);
        else if (asked) {
            // the request reaches the other user in the chat with the asker (InviteMsgData), to accept or deny
            String name = me.nickname == null ? me.uid : me.nickname;
            JsonObject invite = Json.obj("message_type", "friend_add", "text", name + " wants to be your friend",
                    "from_uid", me.uid, "from_nickname", name);
            V2TIMManager.sendCustomMessage(me.uid, name, other.uid, invite.toString().getBytes(StandardCharsets.UTF_8));
        }
        return Json.obj("relation", relation);
    }

    /** POST v1/friends/approval {uid, action: PASS | REJECT}: answers the request uid sent; PASS makes them friends. */
    private Object approveFriend(Call call) throws ApiError {
        State.User me = call.user();
        State.User other = target(call, me, "uid");
        boolean pass = "PASS".equals(call.require("action"));
        Records rec = records(call);
        synchronized (rec) {
            if (!rec.asked(other.uid, me.uid)) throw new ApiError(ApiError.BAD_PARAMETER, "No friend request from this user");
            if (pass) rec.asked.computeIfAbsent(me.uid, k -> new LinkedHashSet<>()).add(other.uid);
            else rec.asked.get(other.uid).remove(me.uid);
        }
        if (pass) V2TIMManager.transport().setFriends(me.uid, other.uid, true);
        return new JsonObject();
    }

    /** POST v1/friends/delete {uid}: ends a friendship or withdraws / declines a request. */
    private Object deleteFriend(Call call) throws ApiError {
        State.User me = call.user();
        State.User other = target(call, me, "uid");
        Records rec = records(call);
        synchronized (rec) {
            Set<String> a = rec.asked.get(me.uid), b = rec.asked.get(other.uid);
            if (a != null) a.remove(other.uid);
            if (b != null) b.remove(me.uid);
        }
        V2TIMManager.transport().setFriends(me.uid, other.uid, false);
        return new JsonObject();
    }

    /** POST v2/friends/relation {uid} -> FriendRelation. */
    private Object relation(Call call) throws ApiError {
        State.User me = call.user();
        State.User other = target(call, me, "uid");
        return Json.obj("relation", relation(records(call), me.uid, other.uid));
    }

    // ---- gifts ----

    /**
     * The gift ledger: the gift-sending endpoints record each gift here. The giver earns wealth and the
     * receiver charm experience, one point per coin of value.
     */
    public static void recordGift(StubServer server, String fromUid, String toUid, String giftId, String name,
                                  String icon, int num, long unitPrice, String scene) {
        Records rec = records(server.state());
        Gift g = new Gift();
        g.fromUid = fromUid;
        g.toUid = toUid;
        g.giftId = giftId;
        g.name = name;
        g.icon = icon;
        g.num = num;
        g.unitPrice = unitPrice;
        g.scene = scene == null ? "" : scene;
        g.time = State.nowSeconds();
        synchronized (rec) {
            rec.gifts.add(g);
        }
        addExp(server, fromUid, WEALTH, unitPrice * num);
        addExp(server, toUid, CHARM, unitPrice * num);
    }

    /** POST v2/gift/mygiftwall {uid} -> GiftWallModel: each gift the user received, with count, and the total value. */
    private Object giftWall(Call call) throws ApiError {
        State.User me = call.user();
        State.User u = target(call, me, "uid");
        Map<String, long[]> counts = new LinkedHashMap<>();
        Map<String, String> icons = new HashMap<>();
        long value = 0, total = 0;
        Records rec = records(call);
        synchronized (rec) {
            for (Gift g : rec.gifts) {
                if (!g.toUid.equals(u.uid)) continue;
                counts.computeIfAbsent(g.giftId, k -> new long[1])[0] += g.num;
                icons.put(g.giftId, g.icon);
                value += g.unitPrice * g.num;
                total += g.num;
            }
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, long[]> e : counts.entrySet()) {
            data.add(Json.obj("gift_id", e.getKey(), "icon", icons.get(e.getKey()), "total", String.valueOf(e.getValue()[0])));
        }
        return Json.obj("version", String.valueOf(rec.gifts.size()), "price", String.valueOf(value),
                "total", String.valueOf(total), "data", data);
    }

    /**
     * POST v1/gift/mygifts {type: RECEVIED | GIVE, from_scene, page} -> GiftRecordResponse: the caller's gifts,
     * newest first, of one scene when given.
     */
    /** GiftRecordFragment shows `created` as it comes: a date and time (UTC). */
    private static final DateTimeFormatter CREATED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneOffset.UTC);

    private Object giftRecords(Call call) throws ApiError {
        State.User me = call.user();
        boolean received = !"GIVE".equals(call.str("type"));
        String scene = call.str("from_scene");
        List<Gift> mine = new ArrayList<>();
        Records rec = records(call);
        synchronized (rec) {
            for (int i = rec.gifts.size() - 1; i >= 0; i--) {
                Gift g = rec.gifts.get(i);
                if (!(received ? g.toUid : g.fromUid).equals(me.uid)) continue;
                if (scene != null && !scene.equals(g.scene)) continue;
                mine.add(g);
            }
        }
        int page = call.integer("page", 1);
        JsonArray data = new JsonArray();
        for (Gift g : FeedApi.page(mine, page, FeedApi.PAGE)) {
            State.User other = call.state.user(received ? g.fromUid : g.toUid);
            String name = other == null ? "" : other.nickname == null || other.nickname.isEmpty() ? other.uid : other.nickname;
            data.add(Json.obj("gift_name", g.name, "gift_icon", g.icon, "num", g.num, "nickname", name,
                    "desc", (received ? "Received from " : "Sent to ") + name,
                    "created", CREATED.format(Instant.ofEpochSecond(g.time)), "from_scene", g.scene));
        }
        return Json.obj("is_more", page * FeedApi.PAGE < mine.size() ? 1 : 0, "data", data);
    }

    /** Start (inclusive) and end (exclusive) of the current DAILY / WEEKLY / MONTHLY period, UTC seconds. */
    private static long[] period(String period) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        LocalDate start, end;
        if ("DAILY".equals(period)) {
            start = today;
            end = today.plusDays(1);
        } else if ("MONTHLY".equals(period)) {
            start = today.withDayOfMonth(1);
            end = start.plusMonths(1);
        } else {
            start = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            end = start.plusWeeks(1);
        }
        return new long[]{start.atStartOfDay(ZoneOffset.UTC).toEpochSecond(), end.atStartOfDay(ZoneOffset.UTC).toEpochSecond()};
    }

    /**
     * POST v1/gift/billboardhistory {type: RECEVIED | GIVE, period: DAILY | WEEKLY | MONTHLY} -> RankingResponse:
     * users ranked by gift value received (or given) this period, the caller's place, seconds left.
     */
    private Object billboard(Call call) throws ApiError {
        State.User me = call.user();
        boolean received = !"GIVE".equals(call.str("type"));
        long[] p = period(call.str("period"));
        Map<String, long[]> sums = new HashMap<>();
        Records rec = records(call);
        synchronized (rec) {
            for (Gift g : rec.gifts) {
                if (g.time < p[0] || g.time >= p[1]) continue;
                long[] s = sums.computeIfAbsent(received ? g.toUid : g.fromUid, k -> new long[2]);
                s[0] += g.unitPrice * g.num;
                s[1] += g.num;
            }
        }
        List<String> order = new ArrayList<>(sums.keySet());
        order.sort((a, b) -> Long.compare(sums.get(b)[0], sums.get(a)[0]));
        JsonArray board = new JsonArray();
        JsonObject mine = null;
        for (int i = 0; i < order.size(); i++) {
            State.User u = call.state.user(order.get(i));
            if (u == null) continue;
            JsonObject o = call.state.profile(u, me.uid);
            o.addProperty("ranking", String.valueOf(i + 1));
            o.addProperty("price", String.valueOf(sums.get(u.uid)[0]));
            o.addProperty("total", String.valueOf(sums.get(u.uid)[1]));
            if (i < 50) board.add(o);
            if (u.uid.equals(me.uid)) mine = o;
        }
        if (mine == null) {
            mine = call.state.profile(me, me.uid);
            mine.addProperty("ranking", "");
            mine.addProperty("price", "0");
            mine.addProperty("total", "0");
        }
        return Json.obj("my_ranking", mine, "board", board, "expire_time", p[1] - State.nowSeconds());
    }

    /** POST v1/gift/billboardconfig {type}: the periods the board keeps (the rewards page is an H5 page). */
    private Object billboardConfig(Call call) throws ApiError {
        call.user();
        JsonArray periods = new JsonArray();
        for (String s : new String[]{"DAILY", "WEEKLY", "MONTHLY"}) periods.add(s);
        return Json.obj("type", call.str("type"), "periods", periods);
    }

    // ---- growth ----

    /** Experience needed for a level: 100 x level^2. */
    static long threshold(int level) {
        return 100L * level * level;
    }

    static int level(long exp) {
        int l = 0;
        while (l < MAX_LEVEL && threshold(l + 1) <= exp) l++;
        return l;
    }

    static long exp(StubServer server, String uid, String type) {
        Records rec = records(server.state());
        synchronized (rec) {
            return rec.exp.getOrDefault(uid, Map.of()).getOrDefault(type, 0L);
        }
    }

    /** Adds experience; a level reached is pushed to the user (grow_up_level_msg). */
    public static void addExp(StubServer server, String uid, String type, long amount) {
        if (uid == null || amount <= 0) return;
        Records rec = records(server.state());
        long before, after;
        synchronized (rec) {
            Map<String, Long> m = rec.exp.computeIfAbsent(uid, k -> new HashMap<>());
            before = m.getOrDefault(type, 0L);
            after = before + amount;
            m.put(type, after);
        }
        if (level(after) > level(before)) {
            server.socket().push(uid, "growing", "grow_up_level_msg", Json.obj("level", level(after), "grow_type", type));
        }
    }

    private static String growType(Call call) throws ApiError {
        String type = call.str("type") == null ? ACTIVE : call.str("type");
        for (String t : GROW_TYPES) if (t.equals(type)) return t;
        throw new ApiError(ApiError.BAD_PARAMETER, "Unknown growth type: " + type);
    }

    private static JsonObject rewardJson(Call call, String uid, String type, int level, int current) {
        String status = records(call).claimed.contains(uid + "/" + type + "/" + level) ? "FINISHED"
                : current >= level ? "GOT" : "MISS";
        return Json.obj("reward_id", type + "-" + level, "level", level, "url", "", "desc",
                (level * 10) + " gold coins", "status", status, "reward_text", "x" + (level * 10), "name", "Gold coins");
    }

    private static final Map<String, String[][]> TASKS = Map.of(
            WEALTH, new String[][]{{"Send gifts", "1 point for each coin a gift is worth"}},
            ACTIVE, new String[][]{{"Stay online", "1 point for every 10 minutes in the app"},
                    {"Publish a post", "10 points a post"}, {"Comment", "2 points a comment"}},
            CHARM, new String[][]{{"Receive gifts", "1 point for each coin a gift is worth"}});

    /** POST growup/v1/detail {type} -> GrowSystemDetailModel of the caller. */
    private Object growDetail(Call call) throws ApiError {
        State.User me = call.user();
        String type = growType(call);
        long exp = exp(call.server, me.uid, type);
        int level = level(exp);
        JsonArray rewards = new JsonArray();
        for (int l : REWARD_LEVELS) rewards.add(rewardJson(call, me.uid, type, l, level));
        JsonArray tasks = new JsonArray();
        for (String[] t : TASKS.get(type)) tasks.add(Json.obj("task_name", t[0], "task_content", t[1], "task_status", ""));
        return Json.obj("level", level, "exp", exp,
                "next_exp", level >= MAX_LEVEL ? threshold(MAX_LEVEL) : threshold(level + 1),
                "max_exp", threshold(MAX_LEVEL), "now_exp", exp - threshold(level),
                "reward", rewards, "task", tasks,
                "grow_tips", Json.obj("url", call.server.h5BaseUrl() + "grow/" + type + ".html", "dir_name", "grow",
                        "source_url", ""));
    }

    /** POST growup/v1/getreward {reward_id}: claims a reached level's reward once; the coins go to the balance. */
    private Object growReward(Call call) throws ApiError {
        State.User me = call.user();
        String id = call.require("reward_id");
        String[] parts = id.split("-");
        int level;
        try {
            level = parts.length == 2 ? Integer.parseInt(parts[1]) : -1;
        } catch (NumberFormatException e) {
            level = -1;
        }
        boolean known = false;
        for (int l : REWARD_LEVELS) known |= l == level;
        String type = parts[0];
        if (!known || !List.of(GROW_TYPES).contains(type)) throw new ApiError(ApiError.BAD_PARAMETER, "No such reward: " + id);
        if (level(exp(call.server, me.uid, type)) < level) throw new ApiError(ApiError.BAD_PARAMETER, "Level " + level + " not reached yet");
        Records rec = records(call);
        synchronized (rec) {
            if (!rec.claimed.add(me.uid + "/" + type + "/" + level)) {
                throw new ApiError(ApiError.BAD_PARAMETER, "This reward has already been claimed");
            }
        }
        synchronized (call.state) {
            me.goldCoin += level * 10L;
        }
        JsonObject item = rewardJson(call, me.uid, type, level, level);
        return Json.obj("award", Json.obj("icon", "", "name", "Gold coins", "reward_text", "x" + (level * 10)),
                "awardItem", item);
    }

    /** POST growup/v1/activeonlinetime {this_time, total_time} -> {total_time}: 1 activity point per 10 minutes. */
    private Object onlineTime(Call call) throws ApiError {
        State.User me = call.user();
        long seconds = Math.max(0, call.integer("this_time", 0));
        Records rec = records(call);
        long before, after;
        synchronized (rec) {
            before = rec.onlineSeconds.getOrDefault(me.uid, 0L);
            after = before + seconds;
            rec.onlineSeconds.put(me.uid, after);
        }
        addExp(call.server, me.uid, ACTIVE, after / 600 - before / 600);
        return Json.obj("total_time", after);
    }

    // ---- medals ----

    private static String medalImage(String act, int tier) {
        return "weco/medal/act/" + act + "/" + TIERS[tier] + ".png";
    }

    private static Object[] medal(String act) {
        for (Object[] m : MEDALS) if (m[0].equals(act)) return m;
        return null;
    }

    /** Counts towards a medal; each tier reached is a medal earned (pushed to the user). */
    public static void medalProgress(StubServer server, String uid, String act, long amount) {
        Object[] m = medal(act);
        if (m == null || uid == null) return;
        long[] limits = (long[]) m[3];
        Records rec = records(server.state());
        List<Give> earned = new ArrayList<>();
        synchronized (rec) {
            Map<String, Long> p = rec.medalProgress.computeIfAbsent(uid, k -> new HashMap<>());
            long before = p.getOrDefault(act, 0L), after = before + amount;
            p.put(act, after);
            for (int t = 0; t < limits.length; t++) {
                if (before < limits[t] && after >= limits[t]) {
                    Give g = new Give();
                    g.pid = rec.nextGive++;
                    g.uid = uid;
                    g.actId = act;
                    g.tier = t;
                    g.time = State.nowSeconds();
                    rec.gives.add(g);
                    earned.add(g);
                }
            }
        }
        for (Give g : earned) server.socket().push(uid, "medal", "medal", giveJson(g));
    }

    private static JsonObject confJson(String act, int tier, boolean got, long time) {
        long limit = ((long[]) medal(act)[3])[tier];
        return Json.obj("type", TIERS[tier], "get_status", got ? "GOT" : "MISS", "thumbnail", medalImage(act, tier),
                "img", medalImage(act, tier), "time", got ? Instant.ofEpochSecond(time).atZone(ZoneOffset.UTC).toLocalDate().toString() : "", "limit", limit,
                "threshold_desc", limit + " to reach " + TIERS[tier]);
    }

    /** ActModel of an activity for a user: every tier, which are earned, and the highest as conf. */
    private static JsonObject actJson(Records rec, String uid, String act, Integer onlyTier) {
        Object[] m = medal(act);
        JsonArray confs = new JsonArray();
        JsonObject top = null;
        for (int t = 0; t < TIERS.length; t++) {
            Give got = null;
            for (Give g : rec.gives) if (g.uid.equals(uid) && g.actId.equals(act) && g.tier == t) got = g;
            JsonObject c = confJson(act, t, got != null, got == null ? 0 : got.time);
            confs.add(c);
            if (onlyTier != null ? t == onlyTier : got != null) top = c;
        }
        return Json.obj("act_id", act, "conf", top == null ? confs.get(0) : top, "confs", confs,
                "level", top == null ? "" : Json.str(top, "type"), "name", m[1], "description", m[2],
                "trigger_desc", m[2]);
    }

    private static JsonObject giveJson(Give g) {
        Object[] m = medal(g.actId);
        JsonObject conf = confJson(g.actId, g.tier, true, g.time);
        JsonObject act = Json.obj("act_id", g.actId, "conf", conf, "level", TIERS[g.tier], "name", m[1],
                "description", m[2], "trigger_desc", m[2]);
        return Json.obj("create_time", g.time, "is_wear", g.worn ? 1 : 0, "pid", g.pid, "wear_sort", g.wearSort,
                "wear_time", g.wearTime, "act", act, "thumbnail_url", medalImage(g.actId, g.tier),
                "img_url", medalImage(g.actId, g.tier));
    }

    /**
     * POST user/medal/getuserinfo {look_uid?, search: [give, wear, record]} -> MedalGetUserinfoResponse: the
     * medals earned (highest tier of each), those worn, and every tier earned, newest first.
     */
    private Object medalUserInfo(Call call) throws ApiError {
        State.User me = call.user();
        State.User u = target(call, me, "look_uid");
        List<String> search = FeedApi.strings(call.element("search"));
        Records rec = records(call);
        JsonArray gives = new JsonArray(), wears = new JsonArray(), record = new JsonArray();
        synchronized (rec) {
            Map<String, Give> best = new LinkedHashMap<>();
            List<Give> worn = new ArrayList<>();
            for (Give g : rec.gives) {
                if (!g.uid.equals(u.uid)) continue;
                Give b = best.get(g.actId);
                if (b == null || b.tier < g.tier) best.put(g.actId, g);
                if (g.worn) worn.add(g);
                record.add(giveJson(g));
            }
            worn.sort((a, b) -> a.wearSort - b.wearSort);
            for (Give g : best.values()) gives.add(giveJson(g));
            for (Give g : worn) wears.add(giveJson(g));
        }
        JsonArray newest = new JsonArray();
        for (int i = record.size() - 1; i >= 0; i--) newest.add(record.get(i));
        return Json.obj("gives", search.contains("give") ? gives : null, "wears", search.contains("wear") ? wears : null,
                "record", search.contains("record") ? newest : null);
    }

    /** POST user/medal/wear {give_ids}: wears the caller's medals in that order (at most 3), the rest come off. */
    private Object wearMedals(Call call) throws ApiError {
        State.User me = call.user();
        List<String> ids = FeedApi.strings(call.element("give_ids"));
        Set<Integer> chosen = new LinkedHashSet<>();
        for (String id : ids) {
            try {
                chosen.add((int) Double.parseDouble(id));
            } catch (NumberFormatException e) {
                throw new ApiError(ApiError.BAD_PARAMETER, "Invalid medal id: " + id);
            }
        }
        if (chosen.size() > MAX_WORN) throw new ApiError(ApiError.BAD_PARAMETER, "You can wear up to " + MAX_WORN + " medals");
        Records rec = records(call);
        synchronized (rec) {
            for (int pid : chosen) {
                boolean mine = false;
                for (Give g : rec.gives) mine |= g.pid == pid && g.uid.equals(me.uid);
                if (!mine) throw new ApiError(ApiError.BAD_PARAMETER, "No such medal: " + pid);
            }
            List<Integer> order = new ArrayList<>(chosen);
            for (Give g : rec.gives) {
                if (!g.uid.equals(me.uid)) continue;
                boolean wear = chosen.contains(g.pid);
                if (wear && !g.worn) g.wearTime = State.nowSeconds();
                g.worn = wear;
                g.wearSort = wear ? order.indexOf(g.pid) + 1 : 0;
            }
        }
        return Json.obj("text", "Saved");
    }

    /** The medal score: bronze 1, silver 3, gold 10 for each tier earned. */
    private static int score(Records rec, String uid) {
        int s = 0;
        for (Give g : rec.gives) if (g.uid.equals(uid)) s += TIER_SCORE[g.tier];
        return s;
    }

    /** POST user/medal/getwall {look_uid?} -> MedalWallResponse: every medal activity with the user's tiers. */
    private Object medalWall(Call call) throws ApiError {
        State.User me = call.user();
        State.User u = target(call, me, "look_uid");
        Records rec = records(call);
        JsonArray acts = new JsonArray();
        synchronized (rec) {
            for (Object[] m : MEDALS) acts.add(actJson(rec, u.uid, (String) m[0], null));
            return Json.obj("acts", acts, "score", score(rec, u.uid));
        }
    }

    private static JsonObject ownJson(Call call, Records rec, State.User u, int rank, String viewer) {
        int[] n = new int[3];
        for (Give g : rec.gives) if (g.uid.equals(u.uid)) n[g.tier]++;
        return Json.obj("rang_king", rank > 0 ? String.valueOf(rank) : "", "score", score(rec, u.uid),
                "user", call.state.profile(u, viewer),
                "give_stat", Json.obj("bronze_num", n[0], "silver_num", n[1], "gold_num", n[2]));
    }

    /**
     * POST user/medal/ranking {type: platform | friends} -> MedalRankingResponse: users with medals by score;
     * "friends" ranks the caller and those who follow each other with the caller.
     */
    private Object medalRanking(Call call) throws ApiError {
        State.User me = call.user();
        boolean friends = "friends".equals(call.str("type"));
        Records rec = records(call);
        synchronized (rec) {
            List<State.User> users = new ArrayList<>();
            for (State.User u : call.state.users()) {
                if (friends && !u.uid.equals(me.uid) && !"ALLFOLLOW".equals(call.state.followStatus(me.uid, u.uid))) continue;
                if (score(rec, u.uid) > 0 || u.uid.equals(me.uid)) users.add(u);
            }
            users.sort((a, b) -> score(rec, b.uid) - score(rec, a.uid));
            JsonArray list = new JsonArray();
            JsonObject own = null;
            for (int i = 0; i < users.size(); i++) {
                State.User u = users.get(i);
                boolean ranked = score(rec, u.uid) > 0;
                JsonObject o = ownJson(call, rec, u, ranked ? i + 1 : 0, me.uid);
                if (ranked && i < 100) list.add(o);
                if (u.uid.equals(me.uid)) own = o;
            }
            return Json.obj("is_more", 0, "own", own, "rang_king", list);
        }
    }

    /** POST user/medal/tips {type: intro | rule} -> MedalTipsResponse, written from the medal table. */
    private Object medalTips(Call call) throws ApiError {
        call.user();
        StringBuilder text = new StringBuilder();
        if ("rule".equals(call.str("type"))) {
            text.append("Ranking score: bronze ").append(TIER_SCORE[0]).append(", silver ").append(TIER_SCORE[1])
                    .append(", gold ").append(TIER_SCORE[2]).append(" points for each medal tier earned.");
        } else {
            for (Object[] m : MEDALS) {
                long[] l = (long[]) m[3];
                text.append(m[1]).append(": ").append(m[2]).append(" (").append(l[0]).append(" / ").append(l[1])
                        .append(" / ").append(l[2]).append(")\n");
            }
            text.append("Wear up to ").append(MAX_WORN).append(" medals on your profile.");
        }
        return Json.obj("text", text.toString().trim(), "url", "", "zip_url", "", "file_name", "");
    }

    /** POST user/medal/preuserexp {look_uid?, act_id} -> MedalPreUserExpResponse: the user's progress on an activity. */
    private Object medalExp(Call call) throws ApiError {
        State.User me = call.user();
        State.User u = target(call, me, "look_uid");
        String act = call.require("act_id");
        if (medal(act) == null) throw new ApiError(ApiError.BAD_PARAMETER, "No such medal: " + act);
        Records rec = records(call);
        synchronized (rec) {
            long p = rec.medalProgress.getOrDefault(u.uid, Map.of()).getOrDefault(act, 0L);
            return Json.obj("act", actJson(rec, u.uid, act, null), "exp", Json.obj("exp", (double) p));
        }
    }
}
