// Stand-in for the app's own server (stubs/server): the social side of messaging
// (mvvm/message/data/ChatService.kt, BlackListViewModel, FriendRecommendViewModel): the friend list
// (v1/friends: FriendListRsp), the blacklist (v1/friends/blacklist, /user/v1/getblockstatus), user search by ID
// (SearchFriendModel), the phone contacts the app syncs and the contacts found among the users
// (/user/contacts/sync, /user/contact/list, /user/contact/recommend: ContactsList), the AI chat counter,
// say-hi, text translation and the 1:1 voice call records (v1/conversation/*: Audio1V1CallModel,
// Audio1V1StateModel). Friend requests and relations are ProfileApi's routes and store (a pair that asked each
// other are friends), follows and blocks FeedApi's routes (follows kept by State.follow, blocks in FeedApi's
// records); this module reads those same stores. The rest is kept in Social.
package com.fenrivel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class MessageApi implements StubServer.Module {

    static final int PAGE = 20;
    /** Messages a user may send to the AI chat per day (AIChatCounterResp.limit). */
    static final int AI_DAILY_LIMIT = 20;
    /** Seconds a call rings before the caller gives up (Audio1V1CallModel.timeout). */
    static final int CALL_TIMEOUT = 30;

    public static final class VoiceCall {
        public final String channel;
        public final String caller;
        public final String callee;
        public final long createdAt;
        public String state = "CALLING";
        public long startedAt;
        public long endedAt;

        VoiceCall(String channel, String caller, String callee, long createdAt) {
            this.channel = channel;
            this.caller = caller;
            this.callee = callee;
            this.createdAt = createdAt;
        }

        boolean live() {
            return state.equals("CALLING") || state.equals("ACCEPT") || state.equals("TALKING");
        }
    }

    /** What the server keeps of contacts, AI counters, greetings and calls. */
    public static final class Social {
        /** uid -> phone book entry id -> phone numbers. */
        final Map<String, Map<String, List<String>>> contacts = new HashMap<>();
        final Map<String, Integer> contactVersion = new HashMap<>();
        /** uid + "|" + day -> AI messages sent that day. */
        final Map<String, Integer> aiCount = new HashMap<>();
        /** uid -> the uids that user greeted (chat/v1/sayhi). */
        final Map<String, Set<String>> greeted = new HashMap<>();
        /** Calls by channel, oldest first. */
        public final Map<String, VoiceCall> calls = new LinkedHashMap<>();
    }

    public static Social social(State state) {
        return state.part(Social.class, Social::new);
    }

    /** Whether a and b are friends: each asked the other (ProfileApi's v1/friends/add). */
    static boolean friends(State state, String a, String b) {
        ProfileApi.Records rec = ProfileApi.records(state);
        synchronized (rec) {
            return rec.asked(a, b) && rec.asked(b, a);
        }
    }

    /** The friends of uid, in the order uid asked them. */
    static List<String> friendsOf(State state, String uid) {
        ProfileApi.Records rec = ProfileApi.records(state);
        List<String> out = new ArrayList<>();
        synchronized (rec) {
            for (String other : rec.asked.getOrDefault(uid, Set.of())) if (rec.asked(other, uid)) out.add(other);
        }
        return out;
    }

    /** Whether a blocked b (FeedApi's v1/user/shield). */
    static boolean blocks(State state, String a, String b) {
        FeedApi.Records rec = FeedApi.records(state);
        synchronized (rec) {
            Set<String> set = rec.blocked.get(a);
            return set != null && set.contains(b);
        }
    }

    @Override
    public void install(StubServer server) {
        Routes r = server.routes();
        r.add("v1/friends", this::friendList);
        r.add("v1/friends/blacklist", this::blacklist);
        r.add("user/v1/getblockstatus", this::blockStatus);
        r.add("v1/user/search", this::searchUser);
        r.add("user/contacts/sync", this::contactsSync);
        r.add("user/contact/list", this::contactsList);
        r.add("user/contact/recommend", this::contactsRecommend);
        r.add("user/im/aicounter", this::aiCounter);
        r.add("chat/v1/sayhi", this::sayHi);
        r.add("v1/translate/text", this::translate);
        r.add("v1/conversation/call", this::call);
        r.add("v1/conversation/state", this::callState);
        r.add("v1/conversation/start", call -> callStartOrEnd(call, true));
        r.add("v1/conversation/end", call -> callStartOrEnd(call, false));
    }

    /** The other user a request names under "uid" (the app sends the target's uid there). */
    private static State.User target(Call call, String key) throws ApiError {
        String uid = call.require(key);
        State.User u = call.state.user(uid);
        if (u == null) throw new ApiError(ApiError.BAD_PARAMETER, "This user does not exist");
        return u;
    }

    // ---- friends ----

    /** POST v1/friends {page} -> FriendListRsp: the caller's friends, by nickname, 50 a page. */
    private Object friendList(Call call) throws ApiError {
        State.User me = call.user();
        int page = Math.max(1, call.integer("page", 1));
        List<State.User> list = new ArrayList<>();
        for (String uid : friendsOf(call.state, me.uid)) {
            State.User u = call.state.user(uid);
            if (u != null) list.add(u);
        }
        list.sort(Comparator.comparing((State.User u) -> HomeApi.nick(u).toLowerCase(Locale.ROOT)));
        JsonArray friends = new JsonArray();
        for (State.User u : HomeApi.page(list, page, 50)) {
            JsonObject o = call.state.profile(u, me.uid);
            o.addProperty("relation", ProfileApi.relation(ProfileApi.records(call.state), me.uid, u.uid));
            friends.add(o);
        }
        return Json.obj("is_more", page * 50 < list.size() ? 1 : 0, "friends", friends);
    }

    // ---- blacklist ----

    /** POST v1/friends/blacklist {page} -> BlackList data {list: [UserInfo]}, newest block first, 20 a page. */
    private Object blacklist(Call call) throws ApiError {
        State.User me = call.user();
        int page = Math.max(1, call.integer("page", 1));
        List<String> uids;
        FeedApi.Records rec = FeedApi.records(call.state);
        synchronized (rec) {
            uids = new ArrayList<>(rec.blocked.getOrDefault(me.uid, Set.of()));
        }
        java.util.Collections.reverse(uids);
        JsonArray list = new JsonArray();
        for (String uid : HomeApi.page(uids, page, PAGE)) {
            State.User u = call.state.user(uid);
            if (u != null) list.add(call.state.profile(u, me.uid));
        }
        return Json.obj("list", list);
    }

    /**
     * POST /user/v1/getblockstatus {uid} -> BaseModel: {"status":"1"} when the caller blocked that user, {}
     * when not (the chat screens take any status as blocked).
     */
    private Object blockStatus(Call call) throws ApiError {
        State.User me = call.user();
        State.User other = target(call, "uid");
        return blocks(call.state, me.uid, other.uid) ? Json.obj("status", "1") : new JsonObject();
    }

    // ---- search ----

    /**
     * POST v1/user/search {uid} -> SearchFriendModel: the user with that ID (or phone number), with the
     * friend relation and the room they are in (is_in_hall).
     */
    private Object searchUser(Call call) throws ApiError {
        State.User me = call.user();
        String key = call.require("uid").trim();
        State.User u = call.state.user(key);
        if (u == null && key.matches("\\+?[\\d-]{6,}")) u = call.state.findUser(key);
        if (u == null || u.isNew()) throw new ApiError(ApiError.BAD_PARAMETER, "No user found with this ID");
        JsonObject o = call.state.profile(u, me.uid);
        o.addProperty("relation", ProfileApi.relation(ProfileApi.records(call.state), me.uid, u.uid));
        o.addProperty("is_in_hall", roomOf(call.state, u.uid));
        return o;
    }

    /** The room a user is in now, or "". */
    static String roomOf(State state, String uid) {
        for (HallApi.Hall r : HomeApi.directory(state).rooms()) if (r.online.containsKey(uid)) return r.hid;
        return "";
    }

    // ---- contacts ----

    /**
     * POST /user/contacts/sync {action: 1 add | 3 delete, reset, contacts: [{identity, phone_numbers, ...}]}:
     * keeps the caller's phone book (reset empties it first); each change moves its version on.
     */
    private Object contactsSync(Call call) throws ApiError {
        State.User me = call.user();
        int action = call.integer("action", 1);
        JsonElement list = call.element("contacts");
        Social s = social(call.state);
        synchronized (s) {
            Map<String, List<String>> book = s.contacts.computeIfAbsent(me.uid, k -> new LinkedHashMap<>());
            if (call.bool("reset", false)) book.clear();
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    if (!e.isJsonObject()) continue;
                    JsonObject c = e.getAsJsonObject();
                    String id = Json.str(c, "identity");
                    if (id == null) continue;
                    if (action == 3) {
                        book.remove(id);
                        continue;
                    }
                    List<String> phones = new ArrayList<>();
                    JsonElement p = c.get("phone_numbers");
                    if (p != null && p.isJsonArray()) for (JsonElement n : p.getAsJsonArray()) phones.add(n.getAsString());
                    book.put(id, phones);
                }
            }
            s.contactVersion.merge(me.uid, 1, Integer::sum);
        }
        return new JsonObject();
    }

    /**
     * POST /user/contact/list {version, d} -> ContactsList: each phone of the caller's book, with the user who
     * holds it (status 2 when already a friend) or an SMS invite; version null and list null when nothing was
     * ever synced (the app then uploads its book); list empty when the app's version is current.
     */
    private Object contactsList(Call call) throws ApiError {
        State.User me = call.user();
        Social s = social(call.state);
        synchronized (s) {
            Integer version = s.contactVersion.get(me.uid);
            if (version == null) return Json.obj("down_text", inviteText(call));
            String v = String.valueOf(version);
            JsonArray list = new JsonArray();
            if (!v.equals(call.str("version"))) {
                for (JsonObject c : bookEntries(call.state, s, me)) list.add(c);
            }
            return Json.obj("list", list, "version", v, "down_text", inviteText(call));
        }
    }

    /**
     * POST /user/contact/recommend {get_friend} -> ContactsList: users found in the caller's book who are not
     * friends yet (list), and with get_friend the caller's friends (friend_list).
     */
    private Object contactsRecommend(Call call) throws ApiError {
        State.User me = call.user();
        Social s = social(call.state);
        synchronized (s) {
            JsonArray list = new JsonArray();
            Set<String> seen = new LinkedHashSet<>();
            for (JsonObject c : bookEntries(call.state, s, me)) {
                String uid = Json.str(c, "uid");
                if (uid != null && !uid.isEmpty() && !friends(call.state, me.uid, uid) && seen.add(uid)) list.add(c);
            }
            JsonArray friends = new JsonArray();
            if (call.bool("get_friend", false)) {
                for (String uid : friendsOf(call.state, me.uid)) {
                    State.User u = call.state.user(uid);
                    if (u != null) friends.add(contact("", u.phone == null ? "" : u.phone, u, 2, call.state));
                }
            }
            return Json.obj("list", list, "friend_list", friends,
                    "version", String.valueOf(s.contactVersion.getOrDefault(me.uid, 0)), "down_text", inviteText(call));
        }
    }

    private static List<JsonObject> bookEntries(State state, Social s, State.User me) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : s.contacts.getOrDefault(me.uid, Map.of()).entrySet()) {
            for (String phone : e.getValue()) {
                State.User u = byPhone(state, phone);
                if (u != null && u.uid.equals(me.uid)) continue;
                if (u != null && (blocks(state, me.uid, u.uid) || blocks(state, u.uid, me.uid))) u = null;
                out.add(contact(e.getKey(), phone, u, u != null && friends(state, me.uid, u.uid) ? 2 : 0, state));
            }
        }
        return out;
    }

    private static JsonObject contact(String identity, String phone, State.User u, int status, State state) {
        JsonArray invites = new JsonArray();
        if (u == null) invites.add(Json.obj("invite_icon", "text", "phone", phone));
        return Json.obj("identity", identity, "uid", u == null ? "" : u.uid, "nickname", u == null ? "" : HomeApi.nick(u),
                "original_head_url", u == null || u.avatarUrl == null ? "" : u.avatarUrl, "phone", phone,
                "status", status, "invites", invites, "hidden", false,
                "in_hall_id", u == null ? "" : roomOf(state, u.uid));
    }

    /** The user whose phone ("966-501234567") a phone-book number names ("+966 50 123 4567", "0501234567"). */
    static State.User byPhone(State state, String raw) {
        String digits = raw.replaceAll("\\D", "");
        if (digits.length() < 6) return null;
        String local = digits.replaceFirst("^0+", "");
        for (State.User u : state.users()) {
            if (u.phone == null) continue;
            String full = u.phone.replace("-", "");
            String number = u.phone.contains("-") ? u.phone.substring(u.phone.indexOf('-') + 1) : u.phone;
            if (full.equals(digits) || full.equals(local) || number.replaceFirst("^0+", "").equals(local)) return u;
        }
        return null;
    }

    private static String inviteText(Call call) {
        return "Join me on the app: " + call.server.baseUrl();
    }

    // ---- chat extras ----

    /**
     * POST /user/im/aicounter {} -> AIChatCounterResp: counts one message to the AI chat today; past the daily
     * limit the message may not be sent.
     */
    private Object aiCounter(Call call) throws ApiError {
        State.User me = call.user();
        String key = me.uid + "|" + LocalDate.now(ZoneOffset.UTC);
        Social s = social(call.state);
        synchronized (s) {
            int used = s.aiCount.getOrDefault(key, 0);
            boolean enable = used < AI_DAILY_LIMIT;
            if (enable) s.aiCount.put(key, ++used);
            return Json.obj("counter", used, "limit", AI_DAILY_LIMIT, "send_enable", enable);
        }
    }

    /** POST chat/v1/sayhi {uids}: greets recommended users once each; unknown, own and blocked ids are skipped. */
    private Object sayHi(Call call) throws ApiError {
        State.User me = call.user();
        JsonElement uids = call.element("uids");
        if (uids == null || !uids.isJsonArray()) throw ApiError.missing("uids");
        JsonArray sent = new JsonArray();
        Social s = social(call.state);
        synchronized (s) {
            Set<String> mine = s.greeted.computeIfAbsent(me.uid, k -> new LinkedHashSet<>());
            for (JsonElement e : uids.getAsJsonArray()) {
                String uid = e.getAsString();
                if (uid.equals(me.uid) || call.state.user(uid) == null || blocks(call.state, uid, me.uid)) continue;
                if (mine.add(uid)) sent.add(uid);
            }
        }
        return Json.obj("uids", sent);
    }

    /**
     * POST v1/translate/text {text} -> TranslateModel.TranslateText. There is no translation engine here: the
     * text comes back as it was sent.
     */
    private Object translate(Call call) throws ApiError {
        call.user();
        return Json.obj("translate", call.require("text"));
    }

    // ---- 1:1 voice calls ----

    /**
     * POST v1/conversation/call {uid, channel?} -> Audio1V1CallModel: opens a call to a user (the RTM
     * invitation is the app's own); refused for oneself, between blocked users, and when either side is in a
     * live call.
     */
    private Object call(Call call) throws ApiError {
        State.User me = call.user();
        State.User other = target(call, "uid");
        if (other.uid.equals(me.uid)) throw new ApiError(ApiError.BAD_PARAMETER, "You cannot call yourself");
        Social s = social(call.state);
        synchronized (s) {
            if (blocks(call.state, me.uid, other.uid) || blocks(call.state, other.uid, me.uid)) {
                throw new ApiError(ApiError.BAD_PARAMETER, "You cannot call this user");
            }
            long now = State.nowSeconds();
            for (VoiceCall c : s.calls.values()) {
                if (c.state.equals("CALLING") && now - c.createdAt > CALL_TIMEOUT) c.state = "TIMEOUT";
                if (!c.live()) continue;
                if (c.caller.equals(me.uid) || c.callee.equals(me.uid)) {
                    throw new ApiError(ApiError.BAD_PARAMETER, "You are already in a call");
                }
                if (c.caller.equals(other.uid) || c.callee.equals(other.uid)) {
                    throw new ApiError(ApiError.BAD_PARAMETER, "The user is busy, please call later");
                }
            }
            String channel = call.str("channel") != null ? call.str("channel") : "call_" + call.state.randomHex(8);
            if (s.calls.containsKey(channel)) channel = channel + "_" + call.state.randomHex(4);
            VoiceCall c = new VoiceCall(channel, me.uid, other.uid, now);
            s.calls.put(channel, c);
            return Json.obj("friendId", other.uid, "channel", channel, "rtctoken", rtcToken(call, channel, me.uid),
                    "timeout", CALL_TIMEOUT, "other_userinfo", call.state.profile(other, me.uid));
        }
    }

    /**
     * POST v1/conversation/state {channel, state}: the callee ACCEPTs (answered with its rtctoken:
     * Audio1V1StateModel), or the call ends unanswered: CANCELED (caller), DECLINED / BUSY (callee), TIMEOUT.
     */
    private Object callState(Call call) throws ApiError {
        State.User me = call.user();
        String state = call.require("state").toUpperCase(Locale.ROOT);
        Social s = social(call.state);
        synchronized (s) {
            VoiceCall c = voiceCall(s, call.require("channel"), me.uid);
            if (!c.state.equals("CALLING")) throw new ApiError(ApiError.BAD_PARAMETER, "This call has already ended");
            switch (state) {
                case "ACCEPT":
                case "DECLINED":
                case "BUSY":
                    if (!c.callee.equals(me.uid)) throw new ApiError(ApiError.BAD_PARAMETER, "Only the callee can answer");
                    break;
                case "CANCELED":
                    if (!c.caller.equals(me.uid)) throw new ApiError(ApiError.BAD_PARAMETER, "Only the caller can cancel");
                    break;
                case "TIMEOUT":
                    break;
                default:
                    throw new ApiError(ApiError.BAD_PARAMETER, "Unknown call state: " + state);
            }
            c.state = state;
            if (!state.equals("ACCEPT")) {
                c.endedAt = State.nowSeconds();
                return new JsonObject();
            }
            return Json.obj("rtctoken", rtcToken(call, c.channel, me.uid), "channel", c.channel);
        }
    }

    /** POST v1/conversation/start | end {channel}: the talk begins after ACCEPT, and ends (either side). */
    private Object callStartOrEnd(Call call, boolean start) throws ApiError {
        State.User me = call.user();
        Social s = social(call.state);
        synchronized (s) {
            VoiceCall c = voiceCall(s, call.require("channel"), me.uid);
            long now = State.nowSeconds();
            if (start) {
                if (!c.state.equals("ACCEPT") && !c.state.equals("TALKING")) {
                    throw new ApiError(ApiError.BAD_PARAMETER, "The call was not answered");
                }
                if (c.startedAt == 0) c.startedAt = now;
                c.state = "TALKING";
                return Json.obj("channel", c.channel, "start_time", c.startedAt);
            }
            if (c.live()) {
                c.state = c.startedAt > 0 ? "END" : "CANCELED";
                c.endedAt = now;
            }
            return Json.obj("channel", c.channel, "duration", c.startedAt == 0 ? 0 : c.endedAt - c.startedAt);
        }
    }

    private static VoiceCall voiceCall(Social s, String channel, String uid) throws ApiError {
        VoiceCall c = s.calls.get(channel);
        if (c == null || (!c.caller.equals(uid) && !c.callee.equals(uid))) {
            throw new ApiError(ApiError.BAD_PARAMETER, "This call does not exist");
        }
        return c;
    }

    /** A token naming the channel and the user, for the RTC stand-in. */
    private static String rtcToken(Call call, String channel, String uid) {
        return "rtc." + channel + "." + uid + "." + call.state.randomHex(8);
    }
}
