// Stand-in for the app's own server (stubs/server): tribes (guilds) and the anchor centre.
// mvvm/tribe/domain/TribeService.kt (create, search, detail, join/apply/approve, members and roles, kick, quit,
// halls, anchors assigned to halls, live data, rank, rule; hall/name is HallApi's) and mvvm/anchor/domain/AnchorService.kt (apply to be
// an anchor with a voice sample, status, configs, live data). Tribe changes are pushed on the websocket as
// {"type":"tribe","action":Apply|Accept|KickOut|SetManager|SetMember|Quit,"data":{gid,muid}}
// (TribeRTMMessageHandle). An anchor application waits for a review a test makes with _stub/anchor/review.
package com.fenrivel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TribeApi implements StubServer.Module {

    // TribeMemberInfoModel roles and TribeDetailModel user states.
    static final int ROLE_NONE = 0, ROLE_MEMBER = 1, ROLE_MANAGER = 2, ROLE_CAPTAIN = 3;
    static final int STATUS_VISITOR = 0, STATUS_MEMBER = 1, STATUS_APPLY = 2;
    // AnchorApplyStatusModel states.
    static final int APPLY_PASS = 1, APPLY_FAILURE = 2, APPLY_WAITING = 3, UN_APPLY = 4;

    static final int MAX_MEMBER = 100;
    static final int MAX_HALL = 5;
    static final int MAX_ANCHOR_PER_HALL = 10;
    static final String RULE_VERSION = "1";
    static final String RULE = "A tribe has one captain, up to " + MAX_MEMBER + " members and " + MAX_HALL
            + " halls. The captain and managers approve who joins; anchors are assigned to the tribe's halls.";

    /** The anchor centre's page (its Salary details and Host guide, under the H5 base): plain text. */
    static final String ANCHOR_PAGE = "weco/activity/anchorCenter/index.html";
    static final String ANCHOR_HTML = "<html><head><meta charset=\"utf-8\"><title>Host centre</title></head><body>"
            + "<h1>Host centre</h1><h3>Salary</h3><p>Gifts received while live count as diamonds; the live data page"
            + " shows this month's diamonds and hours.</p><h3>Host guide</h3><p>Record a voice sample to apply; once"
            + " approved, your tribe assigns you to its halls.</p></body></html>";

    static final class Hall {
        final String hid;
        String name;
        String cover;
        /** anchor uid -> hall role ("super", "admin" or ""). */
        final Map<String, String> anchors = new LinkedHashMap<>();

        Hall(String hid, String name, String cover) {
            this.hid = hid;
            this.name = name;
            this.cover = cover;
        }
    }

    public static final class Tribe {
        public final String gid;
        final String no;
        public String name;
        public String icon;
        public String notice;
        final String creator;
        final long created;
        /** uid -> role; uid -> joined (seconds). */
        public final Map<String, Integer> members = new LinkedHashMap<>();
        final Map<String, Long> joined = new HashMap<>();
        /** applicant uid -> message. */
        public final Map<String, String> applicants = new LinkedHashMap<>();
        final List<Hall> halls = new ArrayList<>();
        /** Diamonds the tribe's anchors received, by day (seconds / 86400); other areas add with {@link #received}. */
        final Map<Long, Long> diamondsByDay = new HashMap<>();

        Tribe(String gid, String no, String creator) {
            this.gid = gid;
            this.no = no;
            this.creator = creator;
            this.created = State.nowSeconds();
        }

        long diamonds(long sinceDay) {
            long sum = 0;
            for (Map.Entry<Long, Long> e : diamondsByDay.entrySet()) if (e.getKey() >= sinceDay) sum += e.getValue();
            return sum;
        }
    }

    /** Every tribe, the anchor applications and the anchors' live records. */
    public static final class Tribes {
        public final Map<String, Tribe> byGid = new LinkedHashMap<>();
        public final Map<String, Integer> anchorStatus = new HashMap<>();
        final Map<String, String> anchorVoice = new HashMap<>();
        /** uid -> live sessions {day, seconds, diamonds}; the hall area adds them with {@link #addLive}. */
        final Map<String, List<long[]>> live = new HashMap<>();
        int nextGid = 1;
        int nextHid = 1;
        boolean seeded;

        Tribe tribeOf(String uid) {
            for (Tribe t : byGid.values()) if (t.members.containsKey(uid)) return t;
            return null;
        }
    }

    public static Tribes tribes(State state) {
        Tribes t = state.part(Tribes.class, Tribes::new);
        synchronized (t) {
            if (!t.seeded) {
                t.seeded = true;
                seed(state, t);
            }
        }
        return t;
    }

    /** seed: two tribes, each made by a seed user through the same code the create endpoint uses. */
    private static void seed(State state, Tribes t) {
        String[][] seeds = {{"seed-tribe-1@stub.local", "Desert Falcons", "Welcome, falcons!"},
                {"seed-tribe-2@stub.local", "Night Singers", "We sing every night"}};
        for (String[] s : seeds) {
            State.User u = state.findUser(s[0]);
            if (u == null) {
                u = state.createUser(s[0]);
                u.nickname = "Seed " + s[1];
            }
            create(t, u.uid, s[1], "", s[2]);
        }
    }

    public static Tribe create(Tribes t, String uid, String name, String icon, String notice) {
        int n = t.nextGid++;
        Tribe tribe = new Tribe(String.valueOf(n), String.valueOf(1000 + n), uid);
        tribe.name = name;
        tribe.icon = icon;
        tribe.notice = notice;
        tribe.members.put(uid, ROLE_CAPTAIN);
        tribe.joined.put(uid, State.nowSeconds());
        t.byGid.put(tribe.gid, tribe);
        return tribe;
    }

    /** Diamonds a tribe member received as an anchor (for the rank); called by the areas that pay them. */
    static void received(State state, String uid, long diamonds) {
        Tribes t = tribes(state);
        synchronized (t) {
            Tribe tribe = t.tribeOf(uid);
            if (tribe != null) tribe.diamondsByDay.merge(State.nowSeconds() / 86400, diamonds, Long::sum);
        }
    }

    /** One live session of an anchor (for the anchor centre and the tribe's live data). */
    public static void addLive(State state, String uid, long seconds, long diamonds) {
        Tribes t = tribes(state);
        synchronized (t) {
            t.live.computeIfAbsent(uid, k -> new ArrayList<>()).add(new long[]{State.nowSeconds() / 86400, seconds, diamonds});
        }
        received(state, uid, diamonds);
    }

    @Override
    public void install(StubServer server) {
        server.state().putFile(ANCHOR_PAGE, ANCHOR_HTML.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        Routes r = server.routes();
        r.add("guild/rule", call -> Json.obj("content", RULE, "version", RULE_VERSION));
        r.add("guild/add", this::createTribe);
        r.add("guild/update", this::updateTribe);
        r.add("guild/my", this::detail);
        r.add("guild/search", this::search);
        r.add("guild/join/apply", this::apply);
        r.add("guild/join/approve", this::approve);
        r.add("guild/user/applylist", this::applyList);
        r.add("guild/user/list", this::members);
        r.add("guild/user/quit", this::quit);
        r.add("guild/kick", this::kick);
        r.add("guild/admin", this::setRole);
        r.add("guild/hall/list", this::halls);
        r.add("guild/hall/create", this::createHall);
        r.add("guild/anchor/list", this::anchors);
        r.add("guild/anchor/assign", this::assign);
        r.add("guild/anchor/liveList", this::tribeLiveData);
        r.add("guild/rankingList", this::rank);
        // anchor centre
        r.add("guild/anchor/anchorGetApplyStatus", this::anchorStatus);
        r.add("guild/anchor/anchorAddApplyRecord", this::anchorApply);
        r.add("guild/anchor/anchorConfigs", this::anchorConfigs);
        r.add("guild/anchor/anchorLiveDataList", this::anchorLiveData);
        r.add("_stub/anchor/review", this::anchorReview);
        // UserInfo.guild_id: the tribe the user is in, which TribeMainActivity opens (the profile comes from AccountApi);
        // UserInfo.mark: the growth levels (ProfileApi's experience), whose wealth_level TribeListFragment checks to create one.
        Routes.Handler profile = r.find("v3/profile");
        r.add("v3/profile", call -> {
            Object o = profile.handle(call);
            if (o instanceof JsonObject) {
                String uid = Json.str((JsonObject) o, "uid");
                Tribes t = tribes(call.state);
                synchronized (t) {
                    Tribe tribe = t.tribeOf(uid);
                    ((JsonObject) o).addProperty("guild_id", tribe == null ? "" : tribe.gid);
                }
                ((JsonObject) o).add("mark", Json.obj("wealth_level", ProfileApi.level(ProfileApi.exp(call.server, uid, ProfileApi.WEALTH)),
                        "active_level", ProfileApi.level(ProfileApi.exp(call.server, uid, ProfileApi.ACTIVE)),
                        "charm_level", ProfileApi.level(ProfileApi.exp(call.server, uid, ProfileApi.CHARM))));
            }
            return o;
        });
    }

    // ---- shapes ----

    private static int gender(State.User u) {
        return "male".equalsIgnoreCase(u.gender) ? 1 : "female".equalsIgnoreCase(u.gender) ? 2 : 0;
    }

    private static JsonObject detailModel(Tribes t, Tribe tribe, String viewer) {
        int status = tribe.members.containsKey(viewer) ? STATUS_MEMBER
                : tribe.applicants.containsKey(viewer) ? STATUS_APPLY : STATUS_VISITOR;
        return Json.obj("gid", tribe.gid, "no", tribe.no, "gName", tribe.name, "icon", tribe.icon,
                "notice", tribe.notice, "creator", tribe.creator, "maxMember", MAX_MEMBER,
                "nowMember", tribe.members.size(), "userStatus", status, "result", 0, "errMsg", "",
                "isSigned", 0, "maxHall", MAX_HALL, "nowHall", tribe.halls.size(), "groupId", "guild_" + tribe.gid,
                "clickApplyBtn", status == STATUS_APPLY);
    }

    private static JsonObject member(Call call, Tribe tribe, String uid, int role) {
        State.User u = call.state.user(uid);
        String hid = "";
        for (Hall h : tribe.halls) if (h.anchors.containsKey(uid)) hid = h.hid;
        return Json.obj("gid", tribe.gid, "guid", tribe.gid, "muid", uid,
                "nickname", u == null || u.nickname == null ? "" : u.nickname,
                "avatarUrl", u == null || u.avatarUrl == null ? "" : u.avatarUrl,
                "gender", u == null ? 0 : gender(u), "role", role, "diamond", "0",
                "wealthLevel", 0, "activityLevel", 0, "charmLevel", 0, "isInHid", hid);
    }

    private static Tribe tribe(Tribes t, Call call) throws ApiError {
        String gid = call.str("gid");
        Tribe tribe = gid == null ? null : t.byGid.get(gid);
        if (tribe == null) throw new ApiError(MoneyApi.NOT_FOUND, "This tribe does not exist");
        return tribe;
    }

    private static int roleOf(Tribe tribe, String uid) {
        return tribe.members.getOrDefault(uid, ROLE_NONE);
    }

    private static void requireManager(Tribe tribe, String uid) throws ApiError {
        if (roleOf(tribe, uid) < ROLE_MANAGER) throw new ApiError(ApiError.BAD_PARAMETER, "Only the captain and managers can do this");
    }

    private static void push(Call call, String uid, String action, Tribe tribe, String muid) {
        call.server.socket().push(uid, "tribe", action, Json.obj("gid", tribe.gid, "muid", muid));
    }

    private static void pushManagers(Call call, Tribe tribe, String action, String muid) {
        for (Map.Entry<String, Integer> e : tribe.members.entrySet()) {
            if (e.getValue() >= ROLE_MANAGER) push(call, e.getKey(), action, tribe, muid);
        }
    }

    private static JsonObject pageOf(List<JsonObject> all, int page, int size) {
        int p = Math.max(page, 1);
        boolean more = MoneyApi.more(all, p, size);
        // TribeMainModel.isMore: 0 no data, 1 more pages, 2 last page
        return Json.obj("list", Json.tree(MoneyApi.page(all, p, size)), "total", all.size(), "pageSize", size,
                "page", p, "isMore", all.isEmpty() ? 0 : more ? 1 : 2);
    }

    // ---- tribes ----

    /** POST guild/add {gName, icon, notice} -> TribeDetailModel: the caller founds a tribe and is its captain. */
    private Object createTribe(Call call) throws ApiError {
        State.User u = call.user();
        String name = call.require("gName").trim();
        Tribes t = tribes(call.state);
        synchronized (t) {
            if (t.tribeOf(u.uid) != null) throw new ApiError(ApiError.BAD_PARAMETER, "You are already in a tribe");
            for (Tribe other : t.byGid.values()) {
                if (other.name.equalsIgnoreCase(name)) throw new ApiError(ApiError.BAD_PARAMETER, "This tribe name is taken");
            }
            String icon = call.str("icon") == null ? "" : call.str("icon");
            Tribe tribe = create(t, u.uid, name, icon, call.str("notice") == null ? "" : call.str("notice"));
            for (Tribe other : t.byGid.values()) other.applicants.remove(u.uid);
            MoneyApi.taskDone(call.state, u.uid, "join_tribe");
            return detailModel(t, tribe, u.uid);
        }
    }

    /** POST guild/update {gid, gName, icon, notice} -> TribeDetailModel (captain and managers); empty fields stay. */
    private Object updateTribe(Call call) throws ApiError {
        State.User u = call.user();
        Tribes t = tribes(call.state);
        synchronized (t) {
            Tribe tribe = tribe(t, call);
            requireManager(tribe, u.uid);
            if (call.str("gName") != null) tribe.name = call.str("gName").trim();
            if (call.str("icon") != null) tribe.icon = call.str("icon");
            // TribeScopeViewModel sends "" for a field left as it was (the notice dialog sends name and icon "").
            if (call.str("notice") != null) tribe.notice = call.str("notice");
            return detailModel(t, tribe, u.uid);
        }
    }

    /** POST guild/my {gid} -> TribeDetailMainModel: a tribe (the caller's own when gid is empty) as the caller sees it. */
    private Object detail(Call call) throws ApiError {
        State.User u = call.user();
        Tribes t = tribes(call.state);
        synchronized (t) {
            Tribe tribe = call.str("gid") == null ? t.tribeOf(u.uid) : tribe(t, call);
            if (tribe == null) throw new ApiError(MoneyApi.NOT_FOUND, "You are not in a tribe");
            int role = roleOf(tribe, u.uid);
            return Json.obj("guild", detailModel(t, tribe, u.uid),
                    "newApplyCount", role >= ROLE_MANAGER ? tribe.applicants.size() : 0,
                    "role", role, "userStatus", detailModel(t, tribe, u.uid).get("userStatus"),
                    "anchorStatus", t.anchorStatus.getOrDefault(u.uid, UN_APPLY) == APPLY_PASS ? 1 : 0,
                    "rankIng", rankOf(t, tribe, State.nowSeconds() / 86400));
        }
    }

    /** POST guild/search {keyword, page, pageSize} -> TribeMainModel: tribes whose name or number holds the keyword. */
    private Object search(Call call) throws ApiError {
        State.User u = call.user();
        String keyword = call.str("keyword") == null ? "" : call.str("keyword").trim().toLowerCase(java.util.Locale.ROOT);
        Tribes t = tribes(call.state);
        List<JsonObject> found = new ArrayList<>();
        synchronized (t) {
            for (Tribe tribe : t.byGid.values()) {
                if (keyword.isEmpty() || tribe.name.toLowerCase(java.util.Locale.ROOT).contains(keyword) || tribe.no.equals(keyword)) {
                    found.add(detailModel(t, tribe, u.uid));
                }
            }
        }
        // SearchTribeViewModel sends pageSize 0: every match on one page.
        int size = call.integer("pageSize", 20);
        return pageOf(found, call.integer("page", 1), size > 0 ? size : Math.max(found.size(), 1));
    }

    /** POST guild/join/apply {gid, msg}: asks to join; the captain and managers are told (Apply). */
    private Object apply(Call call) throws ApiError {
        State.User u = call.user();
        Tribes t = tribes(call.state);
        synchronized (t) {
            Tribe tribe = tribe(t, call);
            if (t.tribeOf(u.uid) != null) throw new ApiError(ApiError.BAD_PARAMETER, "You are already in a tribe");
            if (tribe.members.size() >= MAX_MEMBER) throw new ApiError(ApiError.BAD_PARAMETER, "This tribe is full");
            tribe.applicants.put(u.uid, call.str("msg") == null ? "" : call.str("msg"));
            pushManagers(call, tribe, "Apply", u.uid);
        }
        return new JsonObject();
    }

    /** POST guild/join/approve {gid, auid, agree, msg} -> ApproveResultModel (captain and managers). */
    private Object approve(Call call) throws ApiError {
        State.User u = call.user();
        String applicant = call.require("auid");
        boolean agree = call.integer("agree", 0) == 1;
        Tribes t = tribes(call.state);
        synchronized (t) {
            Tribe tribe = tribe(t, call);
            requireManager(tribe, u.uid);
            if (!tribe.applicants.containsKey(applicant)) {
                return Json.obj("muid", applicant, "approveResult", -1, "result", 1, "errMsg", "This application has been handled");
            }
            tribe.applicants.remove(applicant);
            if (agree) {
                if (t.tribeOf(applicant) != null) {
                    return Json.obj("muid", applicant, "approveResult", -1, "result", 1, "errMsg", "This user joined another tribe");
                }
                if (tribe.members.size() >= MAX_MEMBER) throw new ApiError(ApiError.BAD_PARAMETER, "This tribe is full");
                tribe.members.put(applicant, ROLE_MEMBER);
                tribe.joined.put(applicant, State.nowSeconds());
                for (Tribe other : t.byGid.values()) other.applicants.remove(applicant);
                MoneyApi.taskDone(call.state, applicant, "join_tribe");
                push(call, applicant, "Accept", tribe, applicant);
            }
            return Json.obj("muid", applicant, "approveResult", agree ? 1 : 0, "result", 0, "errMsg", "");
        }
    }

    /** POST guild/user/applylist {gid, page, pageSize} -> ApplyMemberMainModel (captain and managers). */
    private Object applyList(Call call) throws ApiError {
        State.User u = call.user();
        Tribes t = tribes(call.state);
        List<JsonObject> list = new ArrayList<>();
        synchronized (t) {
            Tribe tribe = tribe(t, call);
            requireManager(tribe, u.uid);
            for (String uid : tribe.applicants.keySet()) list.add(member(call, tribe, uid, ROLE_NONE));
        }
        return pageOf(list, call.integer("page", 1), call.integer("pageSize", 20));
    }

    /** POST guild/user/list {gid, sort, page, pageSize} -> TribeMemberMainModel: captain, managers, then members. */
    private Object members(Call call) throws ApiError {
        call.user();
        Tribes t = tribes(call.state);
        List<JsonObject> list = new ArrayList<>();
        synchronized (t) {
            Tribe tribe = tribe(t, call);
            List<Map.Entry<String, Integer>> entries = new ArrayList<>(tribe.members.entrySet());
            entries.sort((a, b) -> b.getValue() - a.getValue());
            for (Map.Entry<String, Integer> e : entries) list.add(member(call, tribe, e.getKey(), e.getValue()));
        }
        return pageOf(list, call.integer("page", 1), call.integer("pageSize", 20));
    }

    private static void leave(Tribe tribe, String uid) {
        tribe.members.remove(uid);
        tribe.joined.remove(uid);
        for (Hall h : tribe.halls) h.anchors.remove(uid);
    }

    /** POST guild/user/quit {gid}: a member leaves; a captain leaving alone ends the tribe, else must hand it on first. */
    private Object quit(Call call) throws ApiError {
        State.User u = call.user();
        Tribes t = tribes(call.state);
        synchronized (t) {
            Tribe tribe = tribe(t, call);
            if (!tribe.members.containsKey(u.uid)) throw new ApiError(ApiError.BAD_PARAMETER, "You are not in this tribe");
            if (roleOf(tribe, u.uid) == ROLE_CAPTAIN) {
                if (tribe.members.size() > 1) {
                    throw new ApiError(ApiError.BAD_PARAMETER, "The captain cannot leave while the tribe has members");
                }
                t.byGid.remove(tribe.gid);
                return new JsonObject();
            }
            leave(tribe, u.uid);
            pushManagers(call, tribe, "Quit", u.uid);
        }
        return new JsonObject();
    }

    /** POST guild/kick {gid, muid} -> TribeMemberInfoModel of the removed member; a manager cannot kick a manager. */
    private Object kick(Call call) throws ApiError {
        State.User u = call.user();
        String muid = call.require("muid");
        Tribes t = tribes(call.state);
        synchronized (t) {
            Tribe tribe = tribe(t, call);
            requireManager(tribe, u.uid);
            int role = roleOf(tribe, muid);
            if (role == ROLE_NONE) throw new ApiError(ApiError.BAD_PARAMETER, "This user is not in the tribe");
            if (role >= roleOf(tribe, u.uid)) throw new ApiError(ApiError.BAD_PARAMETER, "You cannot remove this member");
            JsonObject gone = member(call, tribe, muid, role);
            leave(tribe, muid);
            push(call, muid, "KickOut", tribe, muid);
            pushManagers(call, tribe, "KickOut", muid);
            return gone;
        }
    }

    /** POST guild/admin {gid, muid, role}: the captain makes a member a manager (2) or a manager a member (1). */
    private Object setRole(Call call) throws ApiError {
        State.User u = call.user();
        String muid = call.require("muid");
        int role = call.integer("role", ROLE_MEMBER);
        Tribes t = tribes(call.state);
        synchronized (t) {
            Tribe tribe = tribe(t, call);
            if (roleOf(tribe, u.uid) != ROLE_CAPTAIN) throw new ApiError(ApiError.BAD_PARAMETER, "Only the captain can do this");
            if (role != ROLE_MEMBER && role != ROLE_MANAGER) throw new ApiError(ApiError.BAD_PARAMETER, "No such role");
            int current = roleOf(tribe, muid);
            if (current == ROLE_NONE || current == ROLE_CAPTAIN) throw new ApiError(ApiError.BAD_PARAMETER, "This member's role cannot change");
            tribe.members.put(muid, role);
            push(call, muid, role == ROLE_MANAGER ? "SetManager" : "SetMember", tribe, muid);
            return Json.obj("muid", muid, "role", role);
        }
    }

    // ---- halls and anchors ----

    private static JsonObject hall(Hall h, String viewer) {
        return Json.obj("hid", h.hid, "no", h.hid, "cover", h.cover, "hName", h.name, "maxAnchor", MAX_ANCHOR_PER_HALL,
                "nowAnchor", h.anchors.size(), "hallRole", h.anchors.getOrDefault(viewer, ""),
                "isAnchor", h.anchors.containsKey(viewer));
    }

    /** POST guild/hall/list {gid} -> TribeHallListMainModel. */
    private Object halls(Call call) throws ApiError {
        State.User u = call.user();
        Tribes t = tribes(call.state);
        synchronized (t) {
            Tribe tribe = tribe(t, call);
            JsonArray list = new JsonArray();
            for (Hall h : tribe.halls) list.add(hall(h, u.uid));
            return Json.obj("list", list, "nowHall", tribe.halls.size(), "maxHall", MAX_HALL);
        }
    }

    /** POST guild/hall/create {gid, name, cover}: the captain opens a hall for the tribe. */
    private Object createHall(Call call) throws ApiError {
        State.User u = call.user();
        Tribes t = tribes(call.state);
        synchronized (t) {
            Tribe tribe = tribe(t, call);
            if (roleOf(tribe, u.uid) != ROLE_CAPTAIN) throw new ApiError(ApiError.BAD_PARAMETER, "Only the captain can do this");
            if (tribe.halls.size() >= MAX_HALL) throw new ApiError(ApiError.BAD_PARAMETER, "This tribe has no room for another hall");
            String name = call.str("name") == null ? defaultHallName(tribe) : call.str("name").trim();
            tribe.halls.add(new Hall("g" + t.nextHid++, name, call.str("cover") == null ? "" : call.str("cover")));
        }
        return new JsonObject();
    }

    private static String defaultHallName(Tribe tribe) {
        return tribe.name + " hall " + (tribe.halls.size() + 1);
    }

    /** POST guild/anchor/list {gid, hid, filter, page, pageSize} -> AnchorAssignMainModel: the tribe's approved anchors. */
    private Object anchors(Call call) throws ApiError {
        State.User u = call.user();
        String hid = call.str("hid");
        int filter = call.integer("filter", 0);
        Tribes t = tribes(call.state);
        List<JsonObject> list = new ArrayList<>();
        int assigned = 0, notAssigned = 0, inHall = 0;
        Tribe tribe;
        synchronized (t) {
            tribe = tribe(t, call);
            requireManager(tribe, u.uid);
            for (Map.Entry<String, Integer> e : tribe.members.entrySet()) {
                if (t.anchorStatus.getOrDefault(e.getKey(), UN_APPLY) != APPLY_PASS) continue;
                Hall in = null;
                for (Hall h : tribe.halls) if (h.anchors.containsKey(e.getKey())) in = h;
                if (in == null) notAssigned++;
                else assigned++;
                if (hid != null && in != null && in.hid.equals(hid)) inHall++;
                boolean show = hid != null ? in != null && in.hid.equals(hid)
                        : filter == 2 ? in == null : filter != 1 || in != null;
                if (!show) continue;
                JsonObject m = member(call, tribe, e.getKey(), e.getValue());
                m.addProperty("hid", in == null ? "" : in.hid);
                m.addProperty("hallName", in == null ? "" : in.name);
                m.addProperty("hallRole", in == null ? "" : in.anchors.get(e.getKey()));
                list.add(m);
            }
        }
        int page = call.integer("page", 1), size = call.integer("pageSize", 10);
        return Json.obj("list", Json.tree(MoneyApi.page(list, page, size)), "gid", tribe.gid, "total", String.valueOf(list.size()),
                "page", page, "isMore", MoneyApi.more(list, page, size) ? 1 : 0, "assignCount", String.valueOf(assigned),
                "notAssignCount", String.valueOf(notAssigned), "hallAssignCount", String.valueOf(inHall), "pageSize", size);
    }

    /** POST guild/anchor/assign {gid, list: [{muid, hid, hallRole}]}: puts anchors in halls (hid "" takes one out). */
    private Object assign(Call call) throws ApiError {
        State.User u = call.user();
        JsonElement list = call.element("list");
        if (list == null || !list.isJsonArray()) throw ApiError.missing("list");
        Tribes t = tribes(call.state);
        synchronized (t) {
            Tribe tribe = tribe(t, call);
            requireManager(tribe, u.uid);
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                String muid = Json.str(o, "muid"), hid = Json.str(o, "hid"), role = Json.str(o, "hallRole");
                if (!tribe.members.containsKey(muid) || t.anchorStatus.getOrDefault(muid, UN_APPLY) != APPLY_PASS) {
                    throw new ApiError(ApiError.BAD_PARAMETER, "This member is not an anchor of the tribe");
                }
                Hall target = null;
                for (Hall h : tribe.halls) if (h.hid.equals(hid)) target = h;
                if (hid != null && !hid.isEmpty() && target == null) throw new ApiError(MoneyApi.NOT_FOUND, "No such hall");
                if (target != null && !target.anchors.containsKey(muid) && target.anchors.size() >= MAX_ANCHOR_PER_HALL) {
                    throw new ApiError(ApiError.BAD_PARAMETER, "This hall is full");
                }
                for (Hall h : tribe.halls) h.anchors.remove(muid);
                if (target != null) target.anchors.put(muid, role == null ? "" : role);
            }
        }
        return new JsonObject();
    }

    private static long[] liveTotals(Tribes t, String uid, long fromDay, long toDay) {
        long seconds = 0, diamonds = 0, days = 0;
        java.util.Set<Long> seen = new java.util.HashSet<>();
        for (long[] s : t.live.getOrDefault(uid, new ArrayList<>())) {
            if (s[0] < fromDay || s[0] > toDay) continue;
            seconds += s[1];
            diamonds += s[2];
            if (seen.add(s[0])) days++;
        }
        return new long[]{seconds, diamonds, days};
    }

    /** POST guild/anchor/liveList {gid, sortField, sortAd, startTime, endTime, page} -> LiveDataMainModel. */
    private Object tribeLiveData(Call call) throws ApiError {
        State.User u = call.user();
        String field = call.str("sortField") == null ? "days" : call.str("sortField");
        boolean desc = !"asc".equalsIgnoreCase(call.str("sortAd"));
        long from = call.integer("startTime", 0) / 86400L, to = call.integer("endTime", (int) State.nowSeconds()) / 86400L;
        Tribes t = tribes(call.state);
        List<JsonObject> list = new ArrayList<>();
        Tribe tribe;
        synchronized (t) {
            tribe = tribe(t, call);
            requireManager(tribe, u.uid);
            for (Map.Entry<String, Integer> e : tribe.members.entrySet()) {
                long[] sum = liveTotals(t, e.getKey(), from, to);
                long days = (State.nowSeconds() - tribe.joined.getOrDefault(e.getKey(), tribe.created)) / 86400;
                JsonObject m = member(call, tribe, e.getKey(), e.getValue());
                m.addProperty("days", String.valueOf(days));
                m.addProperty("liveTime", String.valueOf(sum[0] / 60));
                m.addProperty("diamond", String.valueOf(sum[1]));
                list.add(m);
            }
        }
        list.sort((a, b) -> {
            long x = Long.parseLong(Json.str(a, field) == null ? "0" : Json.str(a, field));
            long y = Long.parseLong(Json.str(b, field) == null ? "0" : Json.str(b, field));
            return desc ? Long.compare(y, x) : Long.compare(x, y);
        });
        int page = call.integer("page", 1), size = call.integer("pageSize", 20);
        return Json.obj("list", Json.tree(MoneyApi.page(list, page, size)), "gid", tribe.gid, "total", String.valueOf(list.size()),
                "pageSize", size, "page", page, "isMore", MoneyApi.more(list, page, size) ? 1 : 0);
    }

    // ---- rank ----

    private static long sinceDay(String mode) {
        long today = State.nowSeconds() / 86400;
        return "weekly".equals(mode) ? today - 6 : "monthly".equals(mode) ? today - 29 : today;
    }

    private static List<Tribe> ranked(Tribes t, long since) {
        List<Tribe> all = new ArrayList<>(t.byGid.values());
        all.sort((a, b) -> a.diamonds(since) != b.diamonds(since) ? Long.compare(b.diamonds(since), a.diamonds(since))
                : b.members.size() != a.members.size() ? b.members.size() - a.members.size() : a.gid.compareTo(b.gid));
        return all;
    }

    private static String rankOf(Tribes t, Tribe tribe, long since) {
        return String.valueOf(ranked(t, since).indexOf(tribe) + 1);
    }

    /** POST guild/rankingList {time_mode, limit} -> TribeRankModel {board, my_ranking, notice}: by diamonds received. */
    private Object rank(Call call) throws ApiError {
        State.User u = call.user();
        long since = sinceDay(call.str("time_mode"));
        int limit = call.integer("limit", 20);
        Tribes t = tribes(call.state);
        synchronized (t) {
            List<Tribe> all = ranked(t, since);
            JsonArray board = new JsonArray();
            Tribe mine = t.tribeOf(u.uid);
            JsonObject my = null;
            for (int i = 0; i < all.size(); i++) {
                Tribe tribe = all.get(i);
                long above = i == 0 ? 0 : all.get(i - 1).diamonds(since) - tribe.diamonds(since);
                JsonObject item = Json.obj("ranking", String.valueOf(i + 1), "type", "guild", "id", tribe.gid,
                        "received_diamond", String.valueOf(tribe.diamonds(since)), "name", tribe.name, "cover", tribe.icon,
                        "is_in_rank", i < limit, "need", String.valueOf(above));
                if (i < limit) board.add(item);
                if (tribe == mine) my = item;
            }
            return Json.obj("board", board, "my_ranking", my, "notice", "Ranked by diamonds the tribe's anchors received");
        }
    }

    // ---- anchor centre ----

    /** POST guild/anchor/anchorGetApplyStatus -> AnchorApplyStatusModel: the caller's application state. */
    private Object anchorStatus(Call call) throws ApiError {
        State.User u = call.user();
        Tribes t = tribes(call.state);
        synchronized (t) {
            String hid = "";
            Tribe tribe = t.tribeOf(u.uid);
            if (tribe != null) for (Hall h : tribe.halls) if (h.anchors.containsKey(u.uid)) hid = h.hid;
            return Json.obj("status", t.anchorStatus.getOrDefault(u.uid, UN_APPLY), "hid", hid, "result", 0, "errMsg", "");
        }
    }

    /** POST guild/anchor/anchorAddApplyRecord {voice}: applies with a recorded voice sample (its OSS path). */
    private Object anchorApply(Call call) throws ApiError {
        State.User u = call.user();
        String voice = call.require("voice");
        Tribes t = tribes(call.state);
        synchronized (t) {
            int status = t.anchorStatus.getOrDefault(u.uid, UN_APPLY);
            if (status == APPLY_PASS) throw new ApiError(ApiError.BAD_PARAMETER, "You are already an anchor");
            if (status == APPLY_WAITING) throw new ApiError(ApiError.BAD_PARAMETER, "Your application is being reviewed");
            t.anchorStatus.put(u.uid, APPLY_WAITING);
            t.anchorVoice.put(u.uid, voice);
        }
        return new JsonObject();
    }

    /** GET _stub/anchor/review?uid=..&pass=1|0: reviews a waiting application (there is no review desk). */
    private Object anchorReview(Call call) throws ApiError {
        String uid = call.require("uid");
        Tribes t = tribes(call.state);
        synchronized (t) {
            if (t.anchorStatus.getOrDefault(uid, UN_APPLY) != APPLY_WAITING) {
                throw new ApiError(ApiError.BAD_PARAMETER, "No application is waiting for " + uid);
            }
            t.anchorStatus.put(uid, call.bool("pass", true) ? APPLY_PASS : APPLY_FAILURE);
            return Reply.json(Json.obj("uid", uid, "status", t.anchorStatus.get(uid), "voice", t.anchorVoice.get(uid)));
        }
    }

    /** POST guild/anchor/anchorConfigs -> AnchorConfigModel: the texts, the voice sample's length limits and the H5 guide. */
    private Object anchorConfigs(Call call) throws ApiError {
        call.user();
        JsonObject require = Json.obj("version", "1", "content", Json.obj(
                "en", "Record a short sample of your voice; we review it within three days.",
                "ar", "سجل عينة قصيرة من صوتك", "zh", "录制一段语音"), "min_time", 5, "max_time", 60);
        JsonObject guide = Json.obj("version", "1", "content", Json.obj(
                "en", "Introduce yourself or sing a few lines.", "ar", "عرّف بنفسك", "zh", "介绍自己"), "min_time", 5, "max_time", 60);
        String page = call.server.h5BaseUrl() + ANCHOR_PAGE;
        JsonObject h5 = Json.obj("version", "1", "content", Json.obj("url", page, "dirName", "anchorCenter", "sourceUrl", page));
        return Json.obj("requireDesc", require, "recordGuide", guide, "h5Guide", h5, "result", 0, "errMsg", "");
    }

    /** POST guild/anchor/anchorLiveDataList -> AnchorLiveDataModel: the caller's last 7 days and this and last month. */
    private Object anchorLiveData(Call call) throws ApiError {
        State.User u = call.user();
        Tribes t = tribes(call.state);
        synchronized (t) {
            if (t.anchorStatus.getOrDefault(u.uid, UN_APPLY) != APPLY_PASS) {
                throw new ApiError(ApiError.BAD_PARAMETER, "You are not an anchor yet");
            }
            long today = State.nowSeconds() / 86400;
            JsonArray diamonds = new JsonArray(), times = new JsonArray();
            for (long d = today - 6; d <= today; d++) {
                long[] sum = liveTotals(t, u.uid, d, d);
                String date = String.valueOf(d * 86400 + 43200); // the day's noon in seconds: the charts' float X stays within the day
                diamonds.add(Json.obj("date", date, "diamond", String.valueOf(sum[1])));
                times.add(Json.obj("date", date, "liveTime", String.valueOf(sum[0] / 60)));
            }
            java.time.LocalDate now = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
            long monthStart = now.withDayOfMonth(1).toEpochDay();
            long lastStart = now.withDayOfMonth(1).minusMonths(1).toEpochDay();
            long[] cur = liveTotals(t, u.uid, monthStart, today), last = liveTotals(t, u.uid, lastStart, monthStart - 1);
            String hid = "";
            Tribe tribe = t.tribeOf(u.uid);
            if (tribe != null) for (Hall h : tribe.halls) if (h.anchors.containsKey(u.uid)) hid = h.hid;
            return Json.obj("diamonds", diamonds, "liveTimes", times,
                    "currentMonth", Json.obj("diamond", String.valueOf(cur[1]), "liveTime", String.valueOf(cur[0] / 60), "days", String.valueOf(cur[2])),
                    "lastMonth", Json.obj("diamond", String.valueOf(last[1]), "liveTime", String.valueOf(last[0] / 60), "days", String.valueOf(last[2])),
                    "weekDays", String.valueOf(liveTotals(t, u.uid, today - 6, today)[2]), "notice", "", "hid", hid,
                    "result", 0, "errMsg", "");
        }
    }
}
