// Stand-in for the app's own server (stubs/server): gifts (mvvm/giftbackpack/data/GiftInterface.kt) and the
// rooms' red boxes (mvvm/hall/ui/redbox/vm/RebBoxService.kt). The gift catalog is the server's own list;
// each user's gift bag, the combos and the red boxes are kept in memory (Gifts, through State.part).
// Sending a gift costs the sender its price in gold coins (State.User.goldCoin, refused with 2022 when short,
// as GiftRepository reads it) or, from the bag, the gifts held; receivers get the value as diamonds. In a
// room the gift counts for the boss ranking, the charm counter and a gift PK (HallApi), and the room is sent
// hall_send_gift / hall_blind_receive_gift; balances change with {type:"user", action:"update_gold"}. Each gift
// sent goes into the rankings' ledger (RankApi.record) and the profiles' gift ledger (ProfileApi.recordGift).
// A red box takes its gold from its creator at once and shares it out among the users who claim it.
package com.fenrivel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GiftApi implements StubServer.Module {

    static final int NOT_ENOUGH_GOLD = HallApi.NOT_ENOUGH_GOLD;
    static final int GIFT_REFUSED = 40001;
    /** Gift categories (GiftAllInfo.gift_type_id, the tabs GiftViewModel.sendGifts maps to a gift_type). */
    static final int TYPE_NORMAL = 1, TYPE_PRIVILEGE = 2, TYPE_BLIND_BOX = 10, TYPE_BAG = 13;
    static final String CATALOG_VERSION = "1";
    /** A combo continues when the same gift is sent again within this time. */
    static final long COMBO_MILLIS = 10_000;
    /** Red boxes: the choices CreateRedBoxPop offers come from the server config; a box lasts this long once open. */
    static final long BOX_OPEN_SECONDS = 24 * 3600;

    /** One gift of the catalog. */
    static final class Gift {
        final String id, en, ar, level;
        final int type, price, levelNum;

        Gift(String id, int type, String en, String ar, int price) {
            this.id = id;
            this.type = type;
            this.en = en;
            this.ar = ar;
            this.price = price;
            this.level = price >= 1000 ? "epic" : price >= 100 ? "high" : price >= 10 ? "middle" : "lower";
            this.levelNum = price >= 1000 ? 4 : price >= 100 ? 3 : price >= 10 ? 2 : 1;
        }
    }

    /** The server's gift list. Privilege gifts need a privilege the server does not grant, so they stay locked. */
    static final Gift[] CATALOG = {
            new Gift("101", TYPE_NORMAL, "Rose", "وردة", 1),
            new Gift("102", TYPE_NORMAL, "Heart", "قلب", 5),
            new Gift("103", TYPE_NORMAL, "Coffee", "قهوة", 10),
            new Gift("104", TYPE_NORMAL, "Teddy", "دبدوب", 99),
            new Gift("105", TYPE_NORMAL, "Sports car", "سيارة رياضية", 999),
            new Gift("106", TYPE_NORMAL, "Castle", "قلعة", 5000),
            new Gift("201", TYPE_PRIVILEGE, "Crown", "تاج", 300),
            new Gift("301", TYPE_BLIND_BOX, "Mystery box", "صندوق الغموض", 100),
    };
    /** What a blind box may open into: gift id and weight; the receiver gets the opened gift's value. */
    static final Object[][] BLIND_POOL = {{"103", 50}, {"104", 40}, {"105", 9}, {"106", 1}};

    static final class Box {
        final String id, hid, uid, type, text;
        final long createTime, grantTime;
        final int rewardNum, quantity;
        final List<String> restrictIds;
        /** The shares still to be claimed, and who claimed how much. */
        final List<Integer> shares = new ArrayList<>();
        final Map<String, Integer> claimed = new LinkedHashMap<>();
        final Map<String, Long> claimTimes = new HashMap<>();

        Box(String id, String hid, String uid, String type, String text, long createTime, long grantTime, int rewardNum,
            int quantity, List<String> restrictIds) {
            this.id = id;
            this.hid = hid;
            this.uid = uid;
            this.type = type;
            this.text = text;
            this.createTime = createTime;
            this.grantTime = grantTime;
            this.rewardNum = rewardNum;
            this.quantity = quantity;
            this.restrictIds = restrictIds;
        }

        /** 0 waiting, 1 open, 2 all claimed, 3 expired (RedBoxOpenButtonWidget). */
        int status() {
            long now = State.nowSeconds();
            if (shares.isEmpty()) return 2;
            if (now >= grantTime + BOX_OPEN_SECONDS) return 3;
            return now < grantTime ? 0 : 1;
        }
    }

    static final class Gifts {
        /** uid -> gift id -> count held in the bag. */
        final Map<String, Map<String, Integer>> bags = new HashMap<>();
        final Map<String, Integer> bagRevision = new HashMap<>();
        final Map<String, Long> bagTime = new HashMap<>();
        /** uid -> {gift id, last send millis, combo}. */
        final Map<String, Object[]> combos = new HashMap<>();
        final Map<String, Box> boxes = new LinkedHashMap<>();
        int nextBox = 1;
    }

    static Gifts gifts(State state) {
        return state.part(Gifts.class, Gifts::new);
    }

    static Gift gift(String id) {
        for (Gift g : CATALOG) if (g.id.equals(id)) return g;
        return null;
    }

    /** Puts gifts in a user's bag (for the modules that reward gifts, e.g. tasks and activities). */
    static void grantBag(State state, String uid, String giftId, int count) {
        Gifts gs = gifts(state);
        synchronized (gs) {
            gs.bags.computeIfAbsent(uid, k -> new LinkedHashMap<>()).merge(giftId, count, Integer::sum);
            gs.bagRevision.merge(uid, 1, Integer::sum);
            gs.bagTime.put(uid, State.nowSeconds());
        }
    }

    @Override
    public void install(StubServer server) {
        // Each gift's icon (giftJson's "icon"): a plain placeholder in a colour of the gift's own.
        int i = 0;
        for (Gift g : CATALOG) FeedApi.placeholder(server.state(), "gift/" + g.id + ".png", 0xe04f7a + 0x1f3a50 * i++);
        Routes r = server.routes();
        r.add("mall/all/gift/list", this::allGifts);
        r.add("mall/giftBackpackList", this::backpack);
        r.add("v1/gift/config", this::config);
        r.add("blindbox/v1/list", call -> typeList(call, TYPE_BLIND_BOX));
        r.add("privilege/v1/list", call -> typeList(call, TYPE_PRIVILEGE));
        r.add("rich/gift/give", this::give);
        r.add("v1/gift/give", this::give);
        r.add("v1/gift/hallgive", this::give);
        r.add("blindbox/v1/give", call -> giveBlind(call));
        r.add("blindbox/v1/hallgive", call -> giveBlind(call));
        r.add("blindbox/v1/delCombo", this::delCombo);
        r.add("activity/luckybox/create", this::boxCreate);
        r.add("activity/luckybox/claim", this::boxClaim);
        r.add("activity/luckybox/createlist", this::boxCreateList);
        r.add("activity/luckybox/list", this::boxList);
        r.add("activity/luckybox/claimedetail", this::boxClaimDetail);
        r.add("activity/luckybox/info", this::boxInfo);
    }

    // ---- lists ----

    /** GiftModel / GiftConfig of a catalog gift. */
    private static JsonObject giftJson(StubServer s, Gift g) {
        String icon = s.imageBaseUrl() + "gift/" + g.id + ".png";
        return Json.obj("gift_id", g.id, "gift_name", g.en, "en_name", g.en, "ar_name", g.ar, "price", g.price,
                "icon", icon, "animation", "", "audio_effect", "", "level", g.level, "level_num", g.levelNum,
                "lock", g.type == TYPE_PRIVILEGE, "send_to_other", true, "type", String.valueOf(g.type),
                "unlock_condition", g.type == TYPE_PRIVILEGE ? Json.obj("en", "Privilege members only", "ar", "للأعضاء المميزين فقط") : null,
                "scene", "ALL", "conf_type", 0, "event", "", "event_icon", "", "gift_mark", "");
    }

    private static JsonObject sendLimits() {
        List<Integer> nums = List.of(1, 10, 66, 99, 188, 520, 1314);
        return Json.obj("epic", List.of(1, 10), "high", nums, "middle", nums, "lower", nums);
    }

    private static JsonObject category(int type, String key, String en, String ar, String version, JsonArray config, int sort) {
        return Json.obj("config", config, "config_version", version, "gift_type_id", type, "gift_type", key, "sort", sort,
                "gift_type_name", Json.obj("en", en, "ar", ar), "send_limit_nums", sendLimits());
    }

    /** POST v1/gift/config {config_version} -> GiftConfig (GiftConfigManager): the whole gift list. */
    private Object config(Call call) {
        JsonArray config = new JsonArray();
        for (Gift g : CATALOG) config.add(giftJson(call.server, g));
        return Json.obj("config_version", CATALOG_VERSION, "config", config, "send_limit_nums", sendLimits());
    }

    /**
     * POST mall/all/gift/list {gift_type_version: [{gift_type_id, config_version}]} -> GiftListModel {list: GiftAllInfo}:
     * every gift category whose version differs from the one the app holds; the bag category is the caller's bag.
     */
    private Object allGifts(Call call) throws ApiError {
        State.User me = call.user();
        Map<Integer, String> held = new HashMap<>();
        JsonElement v = call.element("gift_type_version");
        if (v != null && v.isJsonArray()) {
            for (JsonElement e : v.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("gift_type_id") && !o.get("gift_type_id").isJsonNull()) {
                    held.put(o.get("gift_type_id").getAsInt(), Json.str(o, "config_version"));
                }
            }
        }
        JsonArray list = new JsonArray();
        Object[][] types = {{TYPE_NORMAL, "NORMAL", "Gifts", "الهدايا"}, {TYPE_PRIVILEGE, "PRIVILEGE", "Privilege", "امتياز"},
                {TYPE_BLIND_BOX, "BLIND_BOX", "Blind box", "صندوق عشوائي"}};
        int sort = 1;
        for (Object[] t : types) {
            int type = (Integer) t[0];
            if (!CATALOG_VERSION.equals(held.get(type))) {
                list.add(category(type, (String) t[1], (String) t[2], (String) t[3], CATALOG_VERSION, catalog(call.server, type), sort));
            }
            sort++;
        }
        Gifts gs = gifts(call.state);
        synchronized (gs) {
            String bagVersion = "b" + gs.bagRevision.getOrDefault(me.uid, 0);
            if (!bagVersion.equals(held.get(TYPE_BAG))) {
                JsonArray config = new JsonArray();
                for (JsonObject item : bagItems(call, me.uid)) {
                    Gift g = gift(Json.str(item, "gift_id"));
                    JsonObject c = giftJson(call.server, g);
                    c.addProperty("conf_type", 1);
                    c.add("bag_conf", item);
                    config.add(c);
                }
                list.add(category(TYPE_BAG, "GIFT_BAG", "Bag", "الحقيبة", bagVersion, config, sort));
            }
        }
        return Json.obj("list", list);
    }

    private static JsonArray catalog(StubServer s, int type) {
        JsonArray a = new JsonArray();
        for (Gift g : CATALOG) if (g.type == type) a.add(giftJson(s, g));
        return a;
    }

    /** GiftBackPackModel of each gift in a user's bag. */
    private static List<JsonObject> bagItems(Call call, String uid) {
        List<JsonObject> out = new ArrayList<>();
        Map<String, Integer> bag = gifts(call.state).bags.getOrDefault(uid, Map.of());
        for (Map.Entry<String, Integer> e : bag.entrySet()) {
            Gift g = gift(e.getKey());
            if (g == null || e.getValue() <= 0) continue;
            out.add(Json.obj("gift_name", g.en, "gift_id", g.id, "goods_id", g.id, "num", e.getValue(), "price", g.price,
                    "level", g.level, "level_num", g.levelNum, "audio_effect", "", "zip", "", "expire_time_text", "",
                    "gift_send_status", 0, "gift_send_scene_msg", ""));
        }
        return out;
    }

    /** POST mall/giftBackpackList {uid, page, limit} -> GiftBackPackMainModel {gift_list, last_bag_gift_time}. */
    private Object backpack(Call call) throws ApiError {
        State.User me = call.user();
        Gifts gs = gifts(call.state);
        synchronized (gs) {
            return Json.obj("gift_list", bagItems(call, me.uid), "last_bag_gift_time", gs.bagTime.getOrDefault(me.uid, 0L));
        }
    }

    /** POST blindbox/v1/list | privilege/v1/list -> GiftData {config, send_limit_nums}. */
    private Object typeList(Call call, int type) throws ApiError {
        call.user();
        return Json.obj("config", catalog(call.server, type), "send_limit_nums", sendLimits());
    }

    // ---- sending ----

    /** The receivers a send names: "uids" as a JSON list or as its text (GiftRepository sends JsonUtils.toJson(list)), or to_uid_list. */
    private static List<String> receivers(Call call) throws ApiError {
        JsonElement e = call.element("uids");
        if (e == null) e = call.element("to_uid_list");
        if (e != null && e.isJsonPrimitive()) {
            try {
                e = JsonParser.parseString(e.getAsString());
            } catch (RuntimeException notJson) {
                e = null;
            }
        }
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsString());
        if (out.isEmpty()) throw new ApiError(ApiError.BAD_PARAMETER, "Please choose who receives the gift");
        for (String uid : out) {
            if (call.state.user(uid) == null) throw new ApiError(ApiError.BAD_PARAMETER, "No such user: " + uid);
        }
        return out;
    }

    /**
     * POST rich/gift/give | v1/gift/give | v1/gift/hallgive {uids, num, gift_id, gift_type, from_source, hall_id |
     * party_id, from_scene, send_time} -> GiftSendModel (and SendGiftModel's fields). gift_type BLIND_BOX opens a
     * blind box; GIFT_BAG and from_source KNAPSACK send from the bag.
     */
    private Object give(Call call) throws ApiError {
        String type = call.str("gift_type") == null ? "NORMAL" : call.str("gift_type");
        if (type.equals("BLIND_BOX")) return giveBlind(call);
        boolean fromBag = type.equals("GIFT_BAG") || "KNAPSACK".equals(call.str("from_source"));
        return send(call, call.require("gift_id"), fromBag, false);
    }

    /** POST blindbox/v1/give | blindbox/v1/hallgive {gift_id, uids, num, party_id | hall_id} -> GiveGift. */
    private Object giveBlind(Call call) throws ApiError {
        String id = call.str("gift_id");
        if (id == null) {
            for (Gift g : CATALOG) if (g.type == TYPE_BLIND_BOX) id = g.id;
        }
        return send(call, id, false, true);
    }

    private Object send(Call call, String giftId, boolean fromBag, boolean blind) throws ApiError {
        State.User me = call.user();
        Gift g = gift(giftId);
        if (g == null) throw new ApiError(ApiError.BAD_PARAMETER, "No such gift: " + giftId);
        if (g.type == TYPE_PRIVILEGE) throw new ApiError(GIFT_REFUSED, "This gift is for privilege members only");
        if (blind != (g.type == TYPE_BLIND_BOX)) throw new ApiError(ApiError.BAD_PARAMETER, "This is not a blind box gift");
        int num = call.integer("num", call.integer("count", 1));
        if (num < 1 || num > 9999) throw new ApiError(ApiError.BAD_PARAMETER, "Please choose how many gifts to send");
        List<String> to = receivers(call);
        String hid = call.str("hall_id");
        HallApi.Halls hs = HallApi.halls(call.state);
        Gifts gs = gifts(call.state);
        List<Runnable> pushes = new ArrayList<>();
        JsonObject out;
        Gift opened;
        synchronized (hs) {
            HallApi.Hall h = hid == null ? null : hs.byHid.get(hid);
            if (hid != null && h == null) throw new ApiError(HallApi.HALL_NOT_FOUND, "This room does not exist");
            if (h != null) {
                for (String uid : to) {
                    if (!h.online.containsKey(uid)) throw new ApiError(GIFT_REFUSED, "The receiver is not in the room");
                }
            }
            int count = num * to.size();
            long cost = (long) g.price * count;
            opened = blind ? open(call.state) : g;
            int bagLeft;
            synchronized (gs) {
                Map<String, Integer> bag = gs.bags.computeIfAbsent(me.uid, k -> new LinkedHashMap<>());
                synchronized (call.state) {
                    if (fromBag) {
                        int have = bag.getOrDefault(g.id, 0);
                        if (have < count) throw new ApiError(GIFT_REFUSED, "You don't have enough of this gift in your bag");
                        bag.put(g.id, have - count);
                        gs.bagRevision.merge(me.uid, 1, Integer::sum);
                    } else {
                        if (me.goldCoin < cost) throw new ApiError(NOT_ENOUGH_GOLD, "You don't have enough gold coins");
                        me.goldCoin -= cost;
                    }
                    for (String uid : to) call.state.user(uid).diamond += (long) opened.price * num;
                }
                bagLeft = bag.getOrDefault(g.id, 0);
            }
            JsonObject effect = combo(gs, me.uid, g.id, num);
            JsonObject giftInfo = giftJson(call.server, g);
            JsonObject blindInfo = blind ? Json.obj("drop_down", "", "gift_id", opened.id, "goods_id", opened.id,
                    "icon", call.server.imageBaseUrl() + "gift/" + opened.id + ".png", "level", opened.level, "open_gift", "1") : null;
            JsonObject pkInfo = null;
            if (h != null) {
                long value = (long) opened.price * num;
                h.spent.merge(me.uid, fromBag ? (long) g.price * count : cost, Long::sum);
                for (String uid : to) {
                    if (h.counterOn && HallApi.isSeated(h, uid)) h.charm.merge(uid, (int) value, Integer::sum);
                    HallApi.pkGift(h, me.uid, uid, value);
                }
                if (h.pk != null) pkInfo = Json.obj("pkId", h.pk.id);
                JsonArray receiverInfos = new JsonArray();
                for (String uid : to) receiverInfos.add(call.state.profile(call.state.user(uid), null));
                JsonObject frame = Json.obj("senderUid", me.uid, "senderUserInfo", call.state.profile(me, null),
                        "receiverUids", to, "receiverUserInfos", receiverInfos, "count", num,
                        "gift_map", blind ? giftJson(call.server, opened) : giftInfo, "combo_map", effect,
                        "blindbox_info", blindInfo, "counter_list", HallApi.counters(h), "pk_info", pkInfo);
                pushes.add(HallApi.roomPush(call, h, blind ? "hall_blind_receive_gift" : "hall_send_gift", frame));
                if (h.pk != null) pushes.add(HallApi.roomPush(call, h, "hall_pk_info", HallApi.pkDetail(call.state, h, h.pk)));
            }
            out = Json.obj("gift_info", giftInfo, "gold_coin", me.goldCoin, "received_diamond",
                    String.valueOf((long) opened.price * count), "giftNum", num, "effect", effect,
                    "gift_bag_num", bagLeft, "blindbox_info", blindInfo, "box_translation", blind ? opened.en : null,
                    "hall_pk_info", pkInfo);
            if (fromBag) {
                JsonObject knapsack = giftJson(call.server, g);
                knapsack.addProperty("total", bagLeft);
                out.add("knapsack_gift", knapsack);
            }
            pushes.add(goldPush(call, me));
            for (String uid : to) if (!uid.equals(me.uid)) pushes.add(goldPush(call, call.state.user(uid)));
        }
        for (String uid : to) {
            RankApi.record(call.state, me.uid, uid, hid, (long) g.price * num, (long) opened.price * num);
            ProfileApi.recordGift(call.server, me.uid, uid, opened.id, opened.en, "gift/" + opened.id + ".png", num,
                    opened.price, call.str("from_scene"));
        }
        pushes.forEach(Runnable::run);
        return out;
    }

    private static Gift open(State state) {
        int total = 0;
        for (Object[] p : BLIND_POOL) total += (Integer) p[1];
        int roll = state.randomInt(total);
        for (Object[] p : BLIND_POOL) {
            roll -= (Integer) p[1];
            if (roll < 0) return gift((String) p[0]);
        }
        return gift((String) BLIND_POOL[0][0]);
    }

    /** The combo of a send (ComboMapModel / GiftSendModel.Effect {combo, times, count, sound_effect}). */
    private static JsonObject combo(Gifts gs, String uid, String giftId, int num) {
        synchronized (gs) {
            long now = System.currentTimeMillis();
            Object[] last = gs.combos.get(uid);
            int combo = last != null && giftId.equals(last[0]) && now - (Long) last[1] <= COMBO_MILLIS ? (Integer) last[2] + 1 : 1;
            gs.combos.put(uid, new Object[]{giftId, now, combo});
            return Json.obj("combo", combo, "times", combo, "count", num, "sound_effect", "");
        }
    }

    /** POST blindbox/v1/delCombo {gift_id}: the sender stops its combo. */
    private Object delCombo(Call call) throws ApiError {
        State.User me = call.user();
        Gifts gs = gifts(call.state);
        synchronized (gs) {
            gs.combos.remove(me.uid);
        }
        return new JsonArray();
    }

    private static Runnable goldPush(Call call, State.User u) {
        JsonObject d = Json.obj("uid", u.uid, "gold_coin", u.goldCoin, "diamond", u.diamond);
        SocketHub hub = call.server.socket();
        return () -> hub.push(u.uid, "user", "update_gold", d);
    }

    // ---- red boxes ----

    /** HallLuckyBoxModel of a box as `viewer` sees it (user_grant_total: what the viewer got, else how many claimed). */
    private static JsonObject boxJson(State state, Box b, String viewer, String action) {
        State.User owner = state.user(b.uid);
        int status = b.status();
        if (viewer != null && b.claimed.containsKey(viewer)) status = 2;
        return Json.obj("create_time", b.createTime, "grant_status", status, "grant_time", b.grantTime, "hid", b.hid,
                "id", b.id, "restrict_ids", b.restrictIds, "restrict_text", b.text, "reward_num", b.rewardNum,
                "reward_quantity", b.quantity, "time_value", (int) ((b.grantTime - b.createTime) / 60), "type", b.type,
                "uid", b.uid, "user", owner == null ? null : state.profile(owner, viewer),
                "user_grant_total", b.claimed.size(), "reward_grant_total", b.claimed.values().stream().mapToInt(i -> i).sum(),
                "action", action);
    }

    /** The boxes of a room the viewer can still claim or wait for (HallModel.luckybox_redhot_datas). */
    static JsonArray openBoxes(State state, String hid, String viewer) {
        Gifts gs = gifts(state);
        JsonArray out = new JsonArray();
        synchronized (gs) {
            for (Box b : gs.boxes.values()) {
                if (b.hid.equals(hid) && b.status() <= 1 && !b.claimed.containsKey(viewer)) out.add(boxJson(state, b, viewer, null));
            }
        }
        return out;
    }

    /**
     * POST activity/luckybox/create {hid, restrict_ids, restrict_text, reward_num (gold), reward_quantity (shares),
     * time_value (minutes before it opens), type hall | world} -> RedBoxModel. The gold leaves the creator at once
     * (2022 if short) and is split at random into the shares; the room is told (hall_lucky_box, action create).
     */
    private Object boxCreate(Call call) throws ApiError {
        State.User me = call.user();
        int gold = call.integer("reward_num", 0), shares = call.integer("reward_quantity", 0);
        if (gold <= 0 || shares <= 0) throw new ApiError(ApiError.BAD_PARAMETER, "Please choose the gold and the number of shares");
        if (shares > gold) throw new ApiError(ApiError.BAD_PARAMETER, "Each share needs at least 1 gold coin");
        String type = call.str("type") == null ? "hall" : call.str("type");
        HallApi.Halls hs = HallApi.halls(call.state);
        Gifts gs = gifts(call.state);
        List<Runnable> pushes = new ArrayList<>();
        JsonObject out;
        synchronized (hs) {
            HallApi.Hall h = HallApi.hall(hs, call);
            if (!h.online.containsKey(me.uid)) throw new ApiError(GIFT_REFUSED, "You are not in the room");
            if ("world".equals(type) && h.locked) throw new ApiError(GIFT_REFUSED, "World boxes cannot be sent from a locked room");
            synchronized (call.state) {
                if (me.goldCoin < gold) throw new ApiError(NOT_ENOUGH_GOLD, "You don't have enough gold coins");
                me.goldCoin -= gold;
            }
            List<String> restrict = new ArrayList<>();
            JsonElement r = call.element("restrict_ids");
            if (r != null && r.isJsonArray()) for (JsonElement e : r.getAsJsonArray()) if (!e.isJsonNull()) restrict.add(e.getAsString());
            long now = State.nowSeconds();
            Box b;
            synchronized (gs) {
                b = new Box("lb" + gs.nextBox++, h.hid, me.uid, type, call.str("restrict_text"), now,
                        now + Math.max(0, call.integer("time_value", 0)) * 60L, gold, shares, restrict);
                // a random split: every share at least 1 coin
                int left = gold - shares;
                for (int i = 0; i < shares; i++) {
                    int extra = i == shares - 1 ? left : call.state.randomInt(left / Math.max(1, shares - i) * 2 + 1);
                    extra = Math.min(extra, left);
                    left -= extra;
                    b.shares.add(1 + extra);
                }
                gs.boxes.put(b.id, b);
            }
            out = Json.obj("info", boxJson(call.state, b, me.uid, null), "now_piece", b.shares.size(),
                    "restirct_list", new JsonArray(), "user_claimed_list", new JsonArray());
            pushes.add(HallApi.roomPush(call, h, "hall_lucky_box", boxJson(call.state, b, null, "create")));
            pushes.add(goldPush(call, me));
        }
        pushes.forEach(Runnable::run);
        return out;
    }

    /**
     * POST activity/luckybox/claim {id, hid, next_enable} -> RedBoxClaimModel: a user in the room takes one share
     * once the box is open; refusals come as user_grant_status 0 with the box's error code.
     */
    private Object boxClaim(Call call) throws ApiError {
        State.User me = call.user();
        Gifts gs = gifts(call.state);
        HallApi.Halls hs = HallApi.halls(call.state);
        List<Runnable> pushes = new ArrayList<>();
        JsonObject out;
        synchronized (hs) {
            synchronized (gs) {
                Box b = gs.boxes.get(call.require("id"));
                if (b == null) return claimResult(call, null, 0, 172100, "This lucky box does not exist", null);
                HallApi.Hall h = hs.byHid.get(b.hid);
                if (h == null || !h.online.containsKey(me.uid)) {
                    return claimResult(call, b, 0, 172104, "Enter the room to open the lucky box", null);
                }
                if (b.claimed.containsKey(me.uid)) return claimResult(call, b, 0, 172105, "You have already opened this lucky box", null);
                int status = b.status();
                if (status == 0) return claimResult(call, b, 0, 172103, "The lucky box has not opened yet", null);
                if (status == 2) return claimResult(call, b, 0, 172101, "All shares have been taken", null);
                if (status == 3) return claimResult(call, b, 0, 172102, "The lucky box has expired", null);
                int share = b.shares.remove(call.state.randomInt(b.shares.size()));
                b.claimed.put(me.uid, share);
                b.claimTimes.put(me.uid, State.nowSeconds());
                synchronized (call.state) {
                    me.goldCoin += share;
                }
                Box next = null;
                if (call.bool("next_enable", false)) {
                    for (Box o : gs.boxes.values()) {
                        if (o != b && o.hid.equals(b.hid) && o.status() <= 1 && !o.claimed.containsKey(me.uid)) next = o;
                    }
                }
                out = claimResult(call, b, 1, 0, "", next);
                out.getAsJsonObject("record").addProperty("reward_num", share);
                pushes.add(goldPush(call, me));
                if (b.shares.isEmpty()) pushes.add(HallApi.roomPush(call, h, "hall_lucky_box", boxJson(call.state, b, null, "finish")));
            }
        }
        pushes.forEach(Runnable::run);
        return out;
    }

    private static JsonObject claimResult(Call call, Box b, int ok, int code, String msg, Box next) {
        String me = call.session() == null ? null : call.session().uid;
        return Json.obj("user_grant_status", ok, "grant_err_code", code, "grant_err_msg", msg,
                "record", b == null ? new JsonObject() : boxJson(call.state, b, me, null),
                "next", next == null ? new JsonObject() : boxJson(call.state, next, me, null),
                "restirct_list", new JsonArray(), "follow_hall_rst", 0, "follow_me_rst", 0);
    }

    /** A page of the list: the one after the row whose id is offset_id (the app's cursor), else by page number. */
    private static JsonObject boxPage(Call call, List<JsonObject> all) {
        int size = Math.max(1, call.integer("sceen_size", 10));
        int from = (Math.max(1, call.integer("page", 1)) - 1) * size;
        String after = call.str("offset_id");
        for (int i = 0; after != null && i < all.size(); i++) if (after.equals(Json.str(all.get(i), "id"))) from = i + 1;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) list.add(all.get(i));
        return Json.obj("list", list, "restirct_list", new JsonArray(), "is_more", all.size() > from + size);
    }

    /** POST activity/luckybox/createlist {page or offset_id, sceen_size} -> RedBoxListModel of the boxes the caller made, newest first. */
    private Object boxCreateList(Call call) throws ApiError {
        State.User me = call.user();
        Gifts gs = gifts(call.state);
        synchronized (gs) {
            List<JsonObject> out = new ArrayList<>();
            for (Box b : gs.boxes.values()) if (b.uid.equals(me.uid)) out.add(0, boxJson(call.state, b, null, null));
            return boxPage(call, out);
        }
    }

    /** POST activity/luckybox/list {hid, page or offset_id, sceen_size} -> RedBoxListModel of the room's boxes not over yet. */
    private Object boxList(Call call) throws ApiError {
        State.User me = call.user();
        String hid = call.str("hid");
        Gifts gs = gifts(call.state);
        synchronized (gs) {
            List<JsonObject> out = new ArrayList<>();
            for (Box b : gs.boxes.values()) {
                if ((hid == null || b.hid.equals(hid)) && b.status() <= 1) out.add(0, boxJson(call.state, b, me.uid, null));
            }
            return boxPage(call, out);
        }
    }

    /** POST activity/luckybox/claimedetail {id, page or offset_id, sceen_size} -> RedBoxListModel: who got how much of a box (reward_num). */
    private Object boxClaimDetail(Call call) throws ApiError {
        State.User me = call.user();
        Gifts gs = gifts(call.state);
        synchronized (gs) {
            Box b = gs.boxes.get(call.require("id"));
            if (b == null) throw new ApiError(ApiError.BAD_PARAMETER, "This lucky box does not exist");
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<String, Integer> e : b.claimed.entrySet()) {
                State.User u = call.state.user(e.getKey());
                out.add(Json.obj("id", b.id + "-" + e.getKey(), "hid", b.hid, "uid", e.getKey(), "reward_num", e.getValue(),
                        "grant_time", b.claimTimes.get(e.getKey()), "user", u == null ? null : call.state.profile(u, me.uid)));
            }
            JsonObject page = boxPage(call, out);
            page.add("config", boxJson(call.state, b, me.uid, null));
            return page;
        }
    }

    /** POST activity/luckybox/info {id} -> RedBoxModel {info, now_piece, user_claimed_list}. */
    private Object boxInfo(Call call) throws ApiError {
        State.User me = call.user();
        Gifts gs = gifts(call.state);
        synchronized (gs) {
            Box b = gs.boxes.get(call.require("id"));
            if (b == null) throw new ApiError(ApiError.BAD_PARAMETER, "This lucky box does not exist");
            return Json.obj("info", boxJson(call.state, b, me.uid, null), "now_piece", b.shares.size(),
                    "restirct_list", new JsonArray(), "user_claimed_list", new JsonArray());
        }
    }
}
