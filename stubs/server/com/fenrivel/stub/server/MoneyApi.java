// Stand-in for the app's own server (stubs/server): money and membership. Recharge catalogue and payment
// checks (mvvm/recharge/data/RechargeService.kt, pay/repository/PaymentService.kt, ui/goldcoin fragments), the
// wallet and bills (v1/wallet/*, v1/order/*), VIP and noble (mvvm/vip/data/VipService.kt), the mall, backpack
// and wear (mvvm/mall/domain/MallService.kt), daily sign-in and tasks (mvvm/dailytask/data/DailyService.kt) and
// the welfare centre lottery (activity/vm/GameActivityService.kt).
// The balances are the ones State.User keeps (goldCoin, diamond); every change goes through Bank, which writes
// the bill lines. No payment is ever verified here: the store and web checkout stand-ins answer unpaid and the
// verify endpoints refuse, so coins come only from the kept balance, rewards, or a test's _stub/credit.
package com.fenrivel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class MoneyApi implements StubServer.Module {

    /** Codes the app names (mvvm/mall/constant/MallConstant.kt) or shows the message of. */
    static final int NOT_ENOUGH = 100105;
    static final int ALREADY_OWNED = 100089;
    static final int PAYMENT_NOT_VERIFIED = 3001;
    static final int NOT_FOUND = 1004;

    static final String GOLD = "Gold";
    static final String DIAMOND = "Diamond";

    // ---- the balance the server keeps ----

    /** Balance changes with their bill lines (BillModel / DiamondRecordInfo), newest first. */
    static final class Bank {
        final Map<String, List<JsonObject>> coinLines = new HashMap<>();
        final Map<String, List<JsonObject>> diamondLines = new HashMap<>();
        /** Verified money orders (v1/order/cash); only a verified payment would add one. */
        final Map<String, List<JsonObject>> cashLines = new HashMap<>();
        /** Payment checks refused (what the app sent), for tests. */
        final List<JsonObject> refusedPayments = new ArrayList<>();

        static Bank of(State state) {
            return state.part(Bank.class, Bank::new);
        }

        /** Adds (or with a negative amount takes) coins or diamonds; a debit beyond the balance is refused. */
        synchronized long change(State.User u, String currency, long amount, String desc) throws ApiError {
            boolean gold = !DIAMOND.equalsIgnoreCase(currency);
            long balance = gold ? u.goldCoin : u.diamond;
            if (amount < 0 && balance + amount < 0) {
                throw new ApiError(NOT_ENOUGH, gold ? "Not enough gold coins" : "Not enough diamonds");
            }
            balance += amount;
            if (gold) u.goldCoin = balance;
            else u.diamond = balance;
            String num = (amount >= 0 ? "+" : "") + amount;
            JsonObject line = Json.obj("desc", desc, "created", time(State.nowSeconds()), "num", num,
                    "price", num, "surplus", String.valueOf(balance));
            (gold ? coinLines : diamondLines).computeIfAbsent(u.uid, k -> new ArrayList<>()).add(0, line);
            return balance;
        }

        synchronized List<JsonObject> lines(Map<String, List<JsonObject>> m, String uid) {
            return new ArrayList<>(m.getOrDefault(uid, new ArrayList<>()));
        }
    }

    static String time(long seconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getDefault());
        return f.format(new Date(seconds * 1000));
    }

    static String day(long seconds) {
        return time(seconds).substring(0, 10);
    }

    /** One page of a list (page from 1). */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static boolean more(List<?> all, int page, int size) {
        return Math.max(page, 1) * size < all.size();
    }

    // ---- catalogues (the server's own configuration) ----

    /** Coin packages sold through the store: product id, coins, price in USD. */
    static final Object[][] COIN_PACKAGES = {
            {"gold_coin_60", 1L, 60L, 0.99}, {"gold_coin_300", 2L, 300L, 4.99}, {"gold_coin_650", 3L, 650L, 9.99},
            {"gold_coin_2000", 4L, 2000L, 29.99}, {"gold_coin_7000", 5L, 7000L, 99.99}};
    /** Diamond to coin exchange options: conf id, diamonds, coins given. */
    static final Object[][] DIAMOND_EXCHANGE = {
            {"1", 100L, 100L, ""}, {"2", 500L, 510L, "+2%"}, {"3", 1000L, 1050L, "+5%"}, {"4", 5000L, 5400L, "+8%"}};
    /** VIP subscriptions: product id, months, price. */
    static final Object[][] VIP_PRODUCTS = {
            {"vip_month_1", 1, "4.99"}, {"vip_month_3", 3, "12.99"}, {"vip_month_12", 12, "39.99"}};
    static final String[][] VIP_PRIVILEGES = {
            {"Exclusive badge", "A VIP badge beside your name"}, {"Colourful name", "Your name shows in colour"},
            {"Daily coins", "Extra coins from daily sign-in"}};
    /** Noble titles bought with coins (/rich/noble/goldbuy): product id, level, days, coins. */
    static final Object[][] NOBLE_PRODUCTS = {
            {"noble_1_30", 1, 30, 3000L}, {"noble_2_30", 2, 30, 10000L}, {"noble_3_30", 3, 30, 30000L},
            {"noble_4_30", 4, 30, 100000L}, {"noble_5_30", 5, 30, 300000L}};
    /** The app's own names of the levels (NobleInfo's leader ... emperor). */
    static final String[] NOBLE_NAMES = {"Leader", "Noble", "Prince", "King", "Emperor"};
    /** The H5 pages the config's h5_info links (files under the H5 base). */
    static final String NOBLE_PAGE = "noble/index.html", TASK_PAGE = "task/index.html";
    /** Where the payment types' icons and the lottery prizes' pictures are (under the image base). */
    static final String PAY_ICON = "weco/pay/", PRIZE_IMAGE = "weco/lottery/", VIP_ICON = "weco/vip/";

    /** Mall categories (MallConstant.CateType): pid, key, name. */
    static final Object[][] MALL_CATES = {
            {1, "avatar_frame", "Avatar frames"}, {2, "entry_effect", "Entry effects"},
            {7, "background", "Hall backgrounds"}, {15, "chat_bubble", "Chat bubbles"}};
    static final int ENTRY_EFFECT = 2;

    /** A mall goods with its SKUs (one per duration and price). */
    static final class Goods {
        final int pid;
        final int catePid;
        final String name;
        final String desc;
        final List<Sku> skus = new ArrayList<>();
        final long addedAt;

        Goods(int pid, int catePid, String name, String desc) {
            this.pid = pid;
            this.catePid = catePid;
            this.name = name;
            this.desc = desc;
            this.addedAt = State.nowSeconds();
        }
    }

    static final class Sku {
        final int pid;
        final int days;
        final long price;
        final long originalPrice;
        final String currency;

        Sku(int pid, int days, long price, long originalPrice, String currency) {
            this.pid = pid;
            this.days = days;
            this.price = price;
            this.originalPrice = originalPrice;
            this.currency = currency;
        }
    }

    /** One owned item (backpack card). */
    static final class Owned {
        final int backpackId;
        final Goods goods;
        Sku sku;
        long expireAt;
        boolean used;
        boolean seen;

        Owned(int backpackId, Goods goods, Sku sku) {
            this.backpackId = backpackId;
            this.goods = goods;
            this.sku = sku;
        }
    }

    /** The mall: goods on sale and each user's backpack. */
    static final class Mall {
        final Map<Integer, Goods> goods = new LinkedHashMap<>();
        final Map<String, List<Owned>> bags = new HashMap<>();
        int nextBackpackId = 1;

        Mall() {
            // seed: the goods on sale at server start
            add(new Goods(101, 1, "Golden frame", "A shining golden avatar frame"), 7, 300, 30, 1000);
            add(new Goods(102, 1, "Rose frame", "Roses around your avatar"), 7, 200, 30, 700);
            add(new Goods(201, 2, "Dragon entrance", "A dragon flies in with you"), 7, 500, 30, 1800);
            add(new Goods(701, 7, "Starry hall", "A starry sky behind your hall"), 30, 800, 0, 0);
            add(new Goods(1501, 15, "Cloud bubble", "Chat in a soft cloud"), 30, 200, 0, 0);
            Goods crown = new Goods(103, 1, "Diamond crown", "A frame only diamonds can buy");
            crown.skus.add(new Sku(10301, 7, 50, 60, DIAMOND));
            crown.skus.add(new Sku(10302, 30, 180, 200, DIAMOND));
            goods.put(crown.pid, crown);
        }

        private void add(Goods g, int days1, long price1, int days2, long price2) {
            g.skus.add(new Sku(g.pid * 100 + 1, days1, price1, price1, GOLD));
            if (days2 > 0) g.skus.add(new Sku(g.pid * 100 + 2, days2, price2, price2 + price2 / 10, GOLD));
            goods.put(g.pid, g);
        }

        synchronized List<Owned> bag(String uid) {
            List<Owned> bag = bags.computeIfAbsent(uid, k -> new ArrayList<>());
            long now = State.nowSeconds();
            bag.removeIf(o -> o.expireAt > 0 && o.expireAt <= now);
            return bag;
        }
    }

    static Mall mall(Call call) {
        return call.state.part(Mall.class, Mall::new);
    }

    /** VIP and noble state per user. */
    static final class Membership {
        final Map<String, Long> vipUntil = new HashMap<>();
        final Map<String, int[]> noble = new HashMap<>();
        final Map<String, Long> nobleUntil = new HashMap<>();

        synchronized boolean isVip(String uid) {
            Long t = vipUntil.get(uid);
            return t != null && t > State.nowSeconds();
        }

        synchronized boolean isNoble(String uid) {
            Long t = nobleUntil.get(uid);
            return t != null && t > State.nowSeconds();
        }
    }

    /** Sign-in and daily task progress per user. */
    static final class Daily {
        final Map<String, List<String>> signDays = new HashMap<>();
        /** uid -> day -> task id -> done count / claimed. */
        final Map<String, Map<String, Integer>> progress = new HashMap<>();
        final Map<String, Map<String, Boolean>> claimed = new HashMap<>();
    }

    static Daily daily(State state) {
        return state.part(Daily.class, Daily::new);
    }

    /** Daily tasks: id, name, times needed, coins given. Other areas report progress with {@link #taskDone}. */
    static final Object[][] TASKS = {
            {"buy_goods", "Buy something in the mall", 1, 20L},
            {"exchange_diamond", "Exchange diamonds for coins", 1, 10L},
            {"play_game", "Play a game", 1, 30L},
            {"join_tribe", "Join a tribe", 1, 50L}};
    /** Coins for the 1st..7th day of a sign-in round. */
    static final long[] SIGN_REWARDS = {10, 20, 30, 40, 50, 60, 100};

    /** Counts one more of a daily task for today (areas call this when the user does the task). */
    static void taskDone(State state, String uid, String taskId) {
        Daily d = daily(state);
        synchronized (d) {
            d.progress.computeIfAbsent(uid, k -> new HashMap<>()).merge(State.nowSeconds() / 86400 + ":" + taskId, 1, Integer::sum);
        }
    }

    /** The lottery: act id, coins per draw and its prize pool (id, type, amount, weight). */
    static final String LOTTERY_ACT = "lottery_1";
    static final long LOTTERY_PRICE = 100;
    static final Object[][] LOTTERY_POOL = {
            {"p1", "gold_coin", 20, 40}, {"p2", "gold_coin", 50, 25}, {"p3", "gold_coin", 100, 15},
            {"p4", "diamond", 10, 10}, {"p5", "gold_coin", 300, 7}, {"p6", "gold_coin", 1000, 3},
            {"p7", "gold_coin", 500, 5}, {"p8", "diamond", 50, 2}};

    /**
     * The noble page: one button a title, whose tap hands the title (NobleLevelInfoModel, paid in coins) to the
     * app's bridge handler appActionSubscribeNobleEvent (JsBridgeHandlerUtil), which opens the purchase.
     */
    private static String noblePage() {
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>Nobility</title></head><body><h1>Nobility</h1>\n");
        for (Object[] p : NOBLE_PRODUCTS) {
            int level = (Integer) p[1];
            JsonObject product = Json.obj("product_id", p[0], "type", "gold", "deduction_price", p[3], "price", p[3],
                    "time_desc", p[2] + " days");
            JsonArray products = new JsonArray();
            products.add(product);
            JsonObject title = Json.obj("id", level, "is_lock", false, "name", NOBLE_NAMES[level - 1], "products", products,
                    "right_list", new JsonArray(), "source", "noble page");
            b.append("<p><button onclick='WebViewJavascriptBridge.callHandler(\"appActionSubscribeNobleEvent\", ")
                    .append(title).append(", function(r){})'>").append(NOBLE_NAMES[level - 1]).append(": ").append(p[3])
                    .append(" coins for ").append(p[2]).append(" days</button></p>\n");
        }
        return b.append("</body></html>").toString();
    }

    /** The task centre page: today's tasks and what each pays. */
    private static String taskPage() {
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>Task centre</title></head><body><h1>Task centre</h1><ul>\n");
        for (Object[] t : TASKS) b.append("<li>").append(t[1]).append(": ").append(t[3]).append(" coins</li>\n");
        return b.append("</ul></body></html>").toString();
    }

    @Override
    public void install(StubServer server) {
        server.state().putFile(NOBLE_PAGE, noblePage().getBytes(StandardCharsets.UTF_8));
        server.state().putFile(TASK_PAGE, taskPage().getBytes(StandardCharsets.UTF_8));
        // plain placeholder pictures: the payment types' icons, the lottery's prizes and the VIP privileges, a colour each
        FeedApi.placeholder(server.state(), PAY_ICON + "google.png", 0x34a853);
        FeedApi.placeholder(server.state(), PAY_ICON + "web.png", 0x4285f4);
        FeedApi.placeholder(server.state(), PRIZE_IMAGE + "gold_coin.png", 0xf9a825);
        FeedApi.placeholder(server.state(), PRIZE_IMAGE + "diamond.png", 0x26c6da);
        for (int i = 0; i < VIP_PRIVILEGES.length; i++) FeedApi.placeholder(server.state(), VIP_ICON + i + ".png", 0x8e24aa + 0x203000 * i);
        for (Goods g : server.state().part(Mall.class, Mall::new).goods.values()) {
            if (g.catePid == ENTRY_EFFECT) server.state().putFile(entryAnimation(g), blankSvga());
        }
        Routes r = server.routes();
        // recharge and payment
        r.add("cool/rechargerewards/activity", this::rechargeActivities);
        r.add("cool/rechargerewards/detailactivity", this::rechargeActivityDetail);
        r.add("rich/checkout/getway", this::checkoutWays);
        r.add("pay/checkout", this::checkoutPage);
        r.add("v1/iap/getgoldcoinconfig", this::coinConfig);
        r.add("rich/iap/getpayenable", this::payEnable);
        r.add("api/v1/rich/iappayenable", this::payEnable);
        r.add("v1/iap/verify", this::verify);
        r.add("api/v1/rich/verify", this::verify);
        r.add("rich/iap/nobleverify", this::verify);
        r.add("rich/iap/vipVerify", this::verify);
        r.add("_stub/credit", this::credit);
        r.add("_stub/payments", call -> Reply.json(Json.tree(Bank.of(call.state).refusedPayments)));
        // wallet and bills
        r.add("v1/wallet/diamond", this::diamondWallet);
        r.add("v1/wallet/diamondexchange", this::diamondExchange);
        r.add("v1/wallet/diamondrecords", call -> lines(call, Bank.of(call.state).diamondLines));
        r.add("v1/order/goldcoin", call -> lines(call, Bank.of(call.state).coinLines));
        r.add("v1/order/cash", call -> lines(call, Bank.of(call.state).cashLines));
        // VIP and noble
        r.add("user/vip/detail", this::vipDetail);
        r.add("user/vip/finduservipinfo", this::vipUsers);
        r.add("rich/noble/goldbuy", this::nobleBuy);
        // mall
        r.add("mall/index", this::mallIndex);
        r.add("mall/goodsCateList", this::bagCates);
        r.add("mall/list", this::mallList);
        r.add("mall/newList", this::mallNewList);
        r.add("mall/detail", this::mallDetail);
        r.add("mall/buy", this::mallBuy);
        r.add("mall/backpackList", this::backpackList);
        r.add("mall/backpackUse", this::backpackUse);
        r.add("mall/getWearInfo", this::wearInfo);
        r.add("mall/diamondpurchaselist", this::diamondShop);
        r.add("hall/hallSetBG", this::setHallBg);
        r.add("user/badge/status", this::badgeStatus);
        r.add("user/badge/click", this::badgeClick);
        // daily tasks
        r.add("dailytask/v2/config", call -> dailyConfig(call, call.user()));
        r.add("dailytask/v1/signin", this::signIn);
        r.add("dailytask/v2/reward", this::taskReward);
        // welfare centre
        r.add("api/v1/activity/welfare/list", this::welfareList);
        r.add("api/v1/activity/lottery/rewards", this::lotteryRewards);
        r.add("api/v1/activity/lottery/action", this::lotteryDraw);
    }

    // ---- recharge ----

    /** The first-recharge offer stays open for a user no verified payment has come from. */
    private static boolean firstRecharge(Call call, State.User u) {
        return Bank.of(call.state).lines(Bank.of(call.state).cashLines, u.uid).isEmpty();
    }

    private static JsonObject firstRechargeActivity() {
        long start = State.nowSeconds() / 86400 * 86400;
        return Json.obj("activity_pid", 1, "bg_imgs", new JsonArray(), "enable", 1, "start_time", start,
                "end_time", start + 30L * 86400, "status", 1, "type", "FIRST_RECHARGE", "banner", new JsonArray());
    }

    /** POST cool/rechargerewards/activity -> RewardsActivityModel {activities}. */
    private Object rechargeActivities(Call call) throws ApiError {
        State.User u = call.user();
        JsonArray list = new JsonArray();
        if (firstRecharge(call, u)) list.add(firstRechargeActivity());
        return Json.obj("activities", list);
    }

    /** POST cool/rechargerewards/detailactivity {activity_pid} -> RewardsActivityDetailModel {activity, tiers}. */
    private Object rechargeActivityDetail(Call call) throws ApiError {
        State.User u = call.user();
        if (call.integer("activity_pid", 0) != 1 || !firstRecharge(call, u)) {
            throw new ApiError(NOT_FOUND, "This offer has ended");
        }
        JsonArray tiers = new JsonArray();
        for (int i = 0; i < 3; i++) {
            Object[] p = COIN_PACKAGES[i];
            long bonus = (Long) p[2];
            JsonArray reward = new JsonArray();
            reward.add(Json.obj("goods_name", "Gold coins", "goods_cate_name", "Gold", "goods_cate_id", "3",
                    "num", (int) bonus, "price", String.valueOf(bonus), "thumb", "", "spec", new JsonArray()));
            tiers.add(Json.obj("activity_pid", 1, "tier_pid", i + 1, "price", String.valueOf(p[3]),
                    "origin_price", String.valueOf(((Double) p[3]) * 2), "currency", "USD", "value", i + 1,
                    "channel", "GOOGLE", "desc", "Double coins on your first recharge",
                    "gold_product_coin", (int) bonus, "gold_product_id", p[0], "reward", reward));
        }
        return Json.obj("activity", firstRechargeActivity(), "tiers", tiers);
    }

    /** POST rich/checkout/getway -> GetRechargeTypeDataModel: the store and the web checkout page. */
    private Object checkoutWays(Call call) throws ApiError {
        call.user();
        JsonArray list = new JsonArray();
        list.add(Json.obj("icon", PAY_ICON + "google.png", "type", "GOOGLE", "unique_id", "google_play"));
        list.add(Json.obj("icon", PAY_ICON + "web.png", "type", "WEB", "unique_id", "web_checkout"));
        return Json.obj("inside_msg", "", "list", list, "h5_url", call.server.baseUrl() + "pay/checkout",
                "zip_url", "", "file_name", "recharge");
    }

    /** GET pay/checkout?type=..&uid=..: the web checkout stand-in; no payment can be made, nothing is paid. */
    private Object checkoutPage(Call call) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Checkout</title></head><body>"
                + "<h3>Checkout</h3><p id=\"status\">UNPAID</p>"
                + "<p>Online payment is not available; no order was paid.</p></body></html>";
        return new Reply(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** POST v1/iap/getgoldcoinconfig -> GetGoldCoinReponse: the coin packages and the caller's balance. */
    private Object coinConfig(Call call) throws ApiError {
        State.User u = call.user();
        JsonArray config = new JsonArray();
        for (Object[] p : COIN_PACKAGES) {
            config.add(Json.obj("product_id", p[0], "item_id", p[1], "gold_coin", String.valueOf(p[2]),
                    "price", p[3], "original_price", p[3], "currency", "USD", "name", p[2] + " coins",
                    "desc", "", "image_url", "", "promotion_text", ""));
        }
        return Json.obj("is_first_recharge", firstRecharge(call, u) ? 1 : 0, "selected_id", COIN_PACKAGES[0][0],
                "top_text", "", "top_image_url", "", "gold_coin", u.goldCoin, "config", config);
    }

    private static boolean knownProduct(String id) {
        if (id == null) return false;
        for (Object[][] list : new Object[][][]{COIN_PACKAGES, VIP_PRODUCTS, NOBLE_PRODUCTS}) {
            for (Object[] p : list) if (p[0].equals(id)) return true;
        }
        return false;
    }

    /** POST rich/iap/getpayenable / api/v1/rich/iappayenable {product_id, code, channel} -> PayEnableProductsInfo. */
    private Object payEnable(Call call) throws ApiError {
        call.user();
        String id = call.str("product_id");
        if (id != null && !knownProduct(id)) throw new ApiError(NOT_FOUND, "This product is not on sale");
        return Json.obj("product_id", id == null ? "" : id);
    }

    /**
     * POST v1/iap/verify, api/v1/rich/verify, rich/iap/nobleverify, rich/iap/vipVerify {product_id, receipt_data,
     * ...}: a store receipt can only be checked with the store, which this server cannot reach; every receipt is
     * refused and nothing is credited.
     */
    private Object verify(Call call) throws ApiError {
        State.User u = call.user();
        Bank bank = Bank.of(call.state);
        synchronized (bank) {
            bank.refusedPayments.add(Json.obj("uid", u.uid, "path", call.path, "body", call.body.deepCopy(),
                    "time", State.nowSeconds()));
        }
        throw new ApiError(PAYMENT_NOT_VERIFIED, "The payment could not be verified");
    }

    /** GET _stub/credit?uid=..&gold_coin=..&diamond=..: a test gives a user coins or diamonds (no payment involved). */
    private Object credit(Call call) throws ApiError {
        State.User u = call.state.user(call.require("uid"));
        if (u == null) throw new ApiError(ApiError.BAD_PARAMETER, "No such user: " + call.str("uid"));
        Bank bank = Bank.of(call.state);
        long coins = call.integer("gold_coin", 0);
        long diamonds = call.integer("diamond", 0);
        if (coins != 0) bank.change(u, GOLD, coins, "Test credit");
        if (diamonds != 0) bank.change(u, DIAMOND, diamonds, "Test credit");
        return Reply.json(Json.obj("uid", u.uid, "gold_coin", u.goldCoin, "diamond", u.diamond));
    }

    // ---- wallet ----

    /** POST v1/wallet/diamond -> DiamondResponse {diamond, gold_coin, content, conf}. */
    private Object diamondWallet(Call call) throws ApiError {
        State.User u = call.user();
        JsonArray conf = new JsonArray();
        for (Object[] c : DIAMOND_EXCHANGE) {
            conf.add(Json.obj("conf_id", c[0], "diamond", c[1], "exchange_goldcoin", String.valueOf(c[2]), "promotion", c[3]));
        }
        return Json.obj("diamond", u.diamond, "gold_coin", u.goldCoin, "conf", conf,
                "content", "Diamonds you receive can be exchanged for gold coins.");
    }

    /** POST v1/wallet/diamondexchange {conf_id} -> DiamondExchangeResponse: diamonds taken, coins given. */
    private Object diamondExchange(Call call) throws ApiError {
        State.User u = call.user();
        String id = call.require("conf_id");
        Object[] conf = null;
        for (Object[] c : DIAMOND_EXCHANGE) if (c[0].equals(id)) conf = c;
        if (conf == null) throw new ApiError(ApiError.BAD_PARAMETER, "No such exchange option");
        Bank bank = Bank.of(call.state);
        synchronized (bank) {
            bank.change(u, DIAMOND, -(Long) conf[1], "Exchanged for " + conf[2] + " gold coins");
            bank.change(u, GOLD, (Long) conf[2], "Exchanged from " + conf[1] + " diamonds");
        }
        taskDone(call.state, u.uid, "exchange_diamond");
        return Json.obj("diamond", u.diamond, "gold_coin", u.goldCoin);
    }

    /** v1/order/goldcoin, v1/order/cash, v1/wallet/diamondrecords {page} -> {is_more, data} (20 a page). */
    private Object lines(Call call, Map<String, List<JsonObject>> which) throws ApiError {
        State.User u = call.user();
        List<JsonObject> all = Bank.of(call.state).lines(which, u.uid);
        int page = call.integer("page", 1);
        return Json.obj("is_more", more(all, page, 20) ? 1 : 0, "data", Json.tree(page(all, page, 20)));
    }

    // ---- VIP and noble ----

    /** POST user/vip/detail {uid} -> ViewDetailModel: the plans, privileges and the caller's VIP state. */
    private Object vipDetail(Call call) throws ApiError {
        State.User u = call.user();
        Membership m = call.state.part(Membership.class, Membership::new);
        JsonArray plans = new JsonArray();
        for (Object[] p : VIP_PRODUCTS) {
            plans.add(Json.obj("product_id", p[0], "payment_type", 1, "times_month", p[1],
                    "payment_title", p[1] + (((Integer) p[1]) == 1 ? " month" : " months"), "price", p[2],
                    "saleintro", "", "desc", "VIP for " + p[1] + " month(s)", "country_code", "", "currency", "USD"));
        }
        JsonArray privileges = new JsonArray();
        for (int i = 0; i < VIP_PRIVILEGES.length; i++) {
            privileges.add(Json.obj("icon", VIP_ICON + i + ".png", "title", VIP_PRIVILEGES[i][0], "img", "", "text", VIP_PRIVILEGES[i][1], "index", i));
        }
        long until;
        synchronized (m) {
            until = m.vipUntil.getOrDefault(u.uid, 0L);
        }
        boolean vip = until > State.nowSeconds();
        return Json.obj("vip_list", plans, "vip_privilege", privileges, "expire_timestamp", vip ? until : 0,
                "subscription", vip ? Json.obj("text", "VIP until " + day(until), "desc", "") : null);
    }

    /** POST user/vip/finduservipinfo {uid_list} -> VipUserListResponse {user_list}: VIP state of each known uid. */
    private Object vipUsers(Call call) throws ApiError {
        call.user();
        Membership m = call.state.part(Membership.class, Membership::new);
        JsonArray out = new JsonArray();
        JsonElement list = call.element("uid_list");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                String uid = e.getAsString();
                if (call.state.user(uid) == null) continue;
                boolean vip = m.isVip(uid);
                out.add(Json.obj("uid", uid, "vip", vip ? 1 : 0, "group", vip ? "vip" : "",
                        "color_name_conf", vip ? Json.obj("value", "#FFC107") : null));
            }
        }
        return Json.obj("user_list", out);
    }

    /** The user's noble title as every profile carries it (NobleInfo: noble_level, noble_expire_time); empty without one. */
    static JsonObject nobleInfo(State state, String uid) {
        Membership m = state.part(Membership.class, Membership::new);
        synchronized (m) {
            if (!m.noble.containsKey(uid)) return new JsonObject();
            return Json.obj("noble_level", m.noble.get(uid)[0], "noble_expire_time", m.nobleUntil.get(uid));
        }
    }

    /** POST /rich/noble/goldbuy {product_id, source} -> PayGoldSuccessModel: a noble title paid from the coin balance. */
    private Object nobleBuy(Call call) throws ApiError {
        State.User u = call.user();
        String id = call.require("product_id");
        Object[] product = null;
        for (Object[] p : NOBLE_PRODUCTS) if (p[0].equals(id)) product = p;
        if (product == null) throw new ApiError(NOT_FOUND, "This product is not on sale");
        int level = (Integer) product[1];
        Membership m = call.state.part(Membership.class, Membership::new);
        Bank bank = Bank.of(call.state); // taken before m's lock: a profile takes State's lock, then m's
        synchronized (m) {
            long now = State.nowSeconds();
            int current = m.noble.containsKey(u.uid) && m.nobleUntil.getOrDefault(u.uid, 0L) > now ? m.noble.get(u.uid)[0] : 0;
            if (current > level) throw new ApiError(ApiError.BAD_PARAMETER, "You already hold a higher title");
            bank.change(u, GOLD, -(Long) product[3], "Noble title level " + level);
            long from = current == level ? Math.max(now, m.nobleUntil.get(u.uid)) : now;
            m.noble.put(u.uid, new int[]{level});
            m.nobleUntil.put(u.uid, from + (Integer) product[2] * 86400L);
            JsonObject noble = Json.obj("noble_level", level, "noble_expire_time", m.nobleUntil.get(u.uid));
            call.server.socket().push(u.uid, "noble", "noble_change", noble);
            return Json.obj("gold_coin", u.goldCoin, "noble_info", noble);
        }
    }

    // ---- mall ----

    private static JsonObject goodsBase(Goods g) {
        Sku first = g.skus.get(0);
        JsonObject material = Json.obj("thumb_img", "mall/" + g.pid + "/thumb.png", "detail_img", "mall/" + g.pid + "/detail.png");
        if (g.catePid == ENTRY_EFFECT) material.add("animation", Json.obj("url", entryAnimation(g)));
        return Json.obj("goods_cate_pid", g.catePid, "goods_cate", cateKey(g.catePid), "goods_pid", g.pid,
                "goods_name", g.name, "goods_id", "G" + g.pid, "goods_desc", g.desc,
                "material", material, "currency", first.currency, "expire_time", 0);
    }

    /** Where an entry effect's animation lies below the image base (a plain placeholder movie, see install). */
    private static String entryAnimation(Goods g) {
        return "mall/" + g.pid + "/entry.svga";
    }

    /**
     * The entry effect a user wears, as the room's join push carries it (entry_effect_map, EntryEffectModel
     * {svga_id, svga_url}: the goods' id and animation), or null when they wear none.
     */
    static JsonObject wornEntryEffect(Call call, String uid) {
        Mall mall = mall(call);
        synchronized (mall) {
            for (Owned o : mall.bag(uid)) {
                if (o.used && o.goods.catePid == ENTRY_EFFECT) return Json.obj("svga_id", "G" + o.goods.pid, "svga_url", entryAnimation(o.goods));
            }
        }
        return null;
    }

    /** A plain placeholder for an entry effect's animation (no art): an SVGA 1 zip whose movie is one second of empty frames. */
    private static byte[] blankSvga() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("movie.spec"));
            zip.write("{\"movie\":{\"viewBox\":{\"width\":750,\"height\":750},\"fps\":20,\"frames\":20},\"images\":{},\"sprites\":[]}"
                    .getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String cateKey(int pid) {
        for (Object[] c : MALL_CATES) if ((Integer) c[0] == pid) return (String) c[1];
        return "";
    }

    private static JsonObject goodsItem(Goods g) {
        Sku first = g.skus.get(0);
        JsonObject o = goodsBase(g);
        o.addProperty("discount_price", first.price);
        o.addProperty("original_price", first.originalPrice);
        o.addProperty("discount_type", first.price < first.originalPrice ? "DISCOUNT" : "");
        o.addProperty("discount_tag", "");
        return o;
    }

    private static JsonObject sku(Sku s) {
        return Json.obj("sku_name", s.days + " days", "sku_desc", "", "sku_id", "S" + s.pid, "sku_pid", s.pid,
                "discount_price", s.price, "original_price", s.originalPrice, "discount_tag", "",
                "discount_type", s.price < s.originalPrice ? "DISCOUNT" : "", "currency", s.currency,
                "attr", Json.obj("attr_name", "days", "attr_val", s.days + " days"));
    }

    private static List<Goods> onSale(Call call, String currency) {
        List<Goods> out = new ArrayList<>();
        Mall mall = mall(call);
        synchronized (mall) {
            for (Goods g : mall.goods.values()) {
                if (currency == null || g.skus.get(0).currency.equals(currency)) out.add(g);
            }
        }
        return out;
    }

    private static JsonArray items(List<Goods> list) {
        JsonArray out = new JsonArray();
        for (Goods g : list) out.add(goodsItem(g));
        return out;
    }

    /** POST mall/index -> MallIndexModel {categories, hot_mod, new_mod}. */
    private Object mallIndex(Call call) throws ApiError {
        call.user();
        JsonArray cates = new JsonArray();
        for (int i = 0; i < MALL_CATES.length; i++) {
            cates.add(Json.obj("cate_id", MALL_CATES[i][0], "cate_name", MALL_CATES[i][2], "cate_url", "", "cate_order", i + 1));
        }
        List<Goods> all = onSale(call, GOLD);
        List<Goods> newest = new ArrayList<>(all);
        newest.sort((a, b) -> Long.compare(b.addedAt, a.addedAt));
        return Json.obj("categories", cates,
                "hot_mod", Json.obj("mod", Json.obj("icon", "", "title", "Hot"), "hot_list", items(page(all, 1, 4))),
                "new_mod", Json.obj("mod", Json.obj("icon", "", "title", "New"), "new_list", items(page(newest, 1, 10))));
    }

    /** POST mall/goodsCateList -> BagCateMainModel {list}: the backpack's categories. */
    private Object bagCates(Call call) throws ApiError {
        call.user();
        JsonArray list = new JsonArray();
        for (Object[] c : MALL_CATES) list.add(Json.obj("goods_cate_pid", c[0], "goods_cate", c[1], "goods_cate_name", c[2]));
        return Json.obj("list", list);
    }

    /** POST mall/list {cate_id, page, limit} -> CategoryInfoModel {is_more, goods_list}. */
    private Object mallList(Call call) throws ApiError {
        call.user();
        int cate = call.integer("cate_id", 0);
        List<Goods> list = new ArrayList<>();
        for (Goods g : onSale(call, null)) if (g.catePid == cate) list.add(g);
        int page = call.integer("page", 1), limit = call.integer("limit", 20);
        return Json.obj("is_more", more(list, page, limit), "goods_list", items(page(list, page, limit)));
    }

    /** POST mall/newList {page} -> MallLoadMoreGoodsModel {new_list}: newest goods first, 10 a page. */
    private Object mallNewList(Call call) throws ApiError {
        call.user();
        List<Goods> list = onSale(call, GOLD);
        list.sort((a, b) -> Long.compare(b.addedAt, a.addedAt));
        return Json.obj("new_list", items(page(list, call.integer("page", 1), 10)));
    }

    private static Goods goods(Call call) throws ApiError {
        Mall mall = mall(call);
        Goods g;
        synchronized (mall) {
            g = mall.goods.get(call.integer("goods_pid", 0));
        }
        if (g == null) throw new ApiError(NOT_FOUND, "This item is no longer on sale");
        return g;
    }

    /** POST mall/detail {goods_pid, from_scene} -> GoodsDetailModel: the goods, its SKUs and whether the caller owns it. */
    private Object mallDetail(Call call) throws ApiError {
        State.User u = call.user();
        Goods g = goods(call);
        JsonObject o = goodsBase(g);
        JsonArray skus = new JsonArray();
        for (Sku s : g.skus) skus.add(sku(s));
        o.add("sku_list", skus);
        Owned owned = owned(call, u.uid, g.pid);
        o.add("ext_data", Json.obj("current_smart_id", "", "instruction", Json.obj("buy",
                "Bought items go to your backpack.", "renew", Json.obj("key_type", "2", "key_value", "", "unit_content", "days"))));
        if (owned != null) {
            o.addProperty("belong", "owned");
            o.addProperty("expire_time", owned.expireAt);
        }
        return o;
    }

    private static Owned owned(Call call, String uid, int goodsPid) {
        Mall mall = mall(call);
        synchronized (mall) {
            for (Owned o : mall.bag(uid)) if (o.goods.pid == goodsPid) return o;
        }
        return null;
    }

    /**
     * POST mall/buy {goods_pid, sku_pid, price, currency, from_scene} -> GoodsPurchaseSuccessModel: the SKU's price
     * is taken from the balance (the price the app sends must match); the item goes to the backpack, or an owned
     * one is renewed.
     */
    private Object mallBuy(Call call) throws ApiError {
        State.User u = call.user();
        Goods g = goods(call);
        int skuPid = call.integer("sku_pid", 0);
        Sku sku = null;
        for (Sku s : g.skus) if (s.pid == skuPid) sku = s;
        if (sku == null) throw new ApiError(NOT_FOUND, "This option is no longer on sale");
        String price = call.str("price");
        if (price != null && Long.parseLong(price.replaceAll("\\..*$", "")) != sku.price) {
            throw new ApiError(ApiError.BAD_PARAMETER, "The price has changed, please try again");
        }
        Mall mall = mall(call);
        Owned item;
        synchronized (mall) {
            Bank.of(call.state).change(u, sku.currency, -sku.price, "Bought " + g.name + " (" + sku.days + " days)");
            item = owned(call, u.uid, g.pid);
            long now = State.nowSeconds();
            if (item == null) {
                item = new Owned(mall.nextBackpackId++, g, sku);
                item.expireAt = now;
                mall.bag(u.uid).add(item);
            }
            item.sku = sku;
            item.seen = false;
            item.expireAt = Math.max(item.expireAt, now) + sku.days * 86400L;
        }
        taskDone(call.state, u.uid, "buy_goods");
        return Json.obj("is_suc", true, "balance", DIAMOND.equals(sku.currency) ? u.diamond : u.goldCoin,
                "goods_pid", g.pid, "limit_match", 0, "expire_time", item.expireAt, "goods_cate_pid", g.catePid,
                "backpack_id", item.backpackId, "sku_pid", sku.pid, "code", "");
    }

    private static JsonObject card(Owned o) {
        JsonObject c = goodsBase(o.goods);
        long left = Math.max(0, o.expireAt - State.nowSeconds());
        c.addProperty("expire_time", o.expireAt);
        c.addProperty("expire_time_text", "");
        c.addProperty("expire_time_since", left);
        c.addProperty("key_value", o.sku.days);
        c.addProperty("key_type", 2);
        c.addProperty("sku_pid", o.sku.pid);
        c.addProperty("sku_id", "S" + o.sku.pid);
        c.addProperty("backpack_id", o.backpackId);
        c.addProperty("is_used", o.used);
        c.addProperty("is_free", false);
        return c;
    }

    /** POST mall/backpackList {goods_cate_pid, page, limit} -> BackpackCardListModel {is_more, goods_list, is_used}. */
    private Object backpackList(Call call) throws ApiError {
        State.User u = call.user();
        int cate = call.integer("goods_cate_pid", 0);
        Mall mall = mall(call);
        List<JsonObject> cards = new ArrayList<>();
        boolean anyUsed = false;
        synchronized (mall) {
            for (Owned o : mall.bag(u.uid)) {
                if (o.goods.catePid != cate) continue;
                cards.add(card(o));
                anyUsed |= o.used;
            }
        }
        int page = call.integer("page", 1), limit = call.integer("limit", 20);
        return Json.obj("is_more", more(cards, page, limit), "goods_list", Json.tree(page(cards, page, limit)), "is_used", anyUsed);
    }

    /** Wears an owned item (only one per category) or takes it off when it is worn. */
    private static Owned wear(Call call, String uid, int goodsPid) throws ApiError {
        Mall mall = mall(call);
        synchronized (mall) {
            Owned item = null;
            for (Owned o : mall.bag(uid)) if (o.goods.pid == goodsPid) item = o;
            if (item == null) throw new ApiError(NOT_FOUND, "This item is not in your backpack");
            boolean wearNow = !item.used;
            for (Owned o : mall.bag(uid)) if (o.goods.catePid == item.goods.catePid) o.used = false;
            item.used = wearNow;
            return item;
        }
    }

    /** POST mall/backpackUse {goods_pid, sku_pid, goods_cate_pid} -> BagUseSuccessModel. */
    private Object backpackUse(Call call) throws ApiError {
        State.User u = call.user();
        Owned item = wear(call, u.uid, call.integer("goods_pid", 0));
        return Json.obj("is_suc", item.used, "goods_pid", item.goods.pid, "sku_pid", item.sku.pid,
                "goods_cate_pid", item.goods.catePid, "expire_time", item.expireAt);
    }

    /** POST hall/hallSetBG {backpack_id, background_id, goods_pid, sku_pid, goods_cate_pid} -> HallBgUserSuccessModel. */
    private Object setHallBg(Call call) throws ApiError {
        State.User u = call.user();
        Owned item = wear(call, u.uid, call.integer("goods_pid", 0));
        return Json.obj("success", item.used, "hid", call.str("background_id") == null ? "" : call.str("background_id"),
                "no", "G" + item.goods.pid, "goods_pid", item.goods.pid, "sku_pid", item.sku.pid,
                "goods_cate_pid", item.goods.catePid);
    }

    /** POST mall/getWearInfo {uid} -> WearInfoModel: the avatar frame the user wears. */
    private Object wearInfo(Call call) throws ApiError {
        State.User me = call.user();
        String uid = call.str("uid") != null ? call.str("uid") : me.uid;
        Mall mall = mall(call);
        JsonObject frame = Json.obj();
        synchronized (mall) {
            for (Owned o : mall.bag(uid)) {
                if (o.used && o.goods.catePid == 1) {
                    frame = Json.obj("url", "mall/" + o.goods.pid + "/frame.svga", "scale", 1.2, "expire_time", o.expireAt);
                }
            }
        }
        String avatar = me.uid.equals(uid) ? me.avatarUrl : call.state.user(uid) == null ? null : call.state.user(uid).avatarUrl;
        return Json.obj("avatar_frame", frame, "virtual", Json.obj("head_url", avatar == null ? "" : avatar,
                "original_url", avatar == null ? "" : avatar, "virtual_url", ""));
    }

    /** POST mall/diamondpurchaselist {page, limit} -> DiamondShopBean: goods sold for diamonds and the caller's diamonds. */
    private Object diamondShop(Call call) throws ApiError {
        State.User u = call.user();
        List<Goods> list = onSale(call, DIAMOND);
        int page = call.integer("page", 1), limit = call.integer("limit", 100);
        return Json.obj("is_more", more(list, page, limit), "total", String.valueOf(list.size()), "diamond", u.diamond,
                "goods_list", items(page(list, page, limit)));
    }

    /** POST /user/badge/status -> UserBadgeStatusResp {badge_status}: new backpack items by category (scene = category pid). */
    private Object badgeStatus(Call call) throws ApiError {
        State.User u = call.user();
        Mall mall = mall(call);
        JsonArray out = new JsonArray();
        synchronized (mall) {
            for (Object[] c : MALL_CATES) {
                int count = 0;
                long version = 0;
                for (Owned o : mall.bag(u.uid)) {
                    if (o.goods.catePid == (Integer) c[0] && !o.seen) {
                        count++;
                        version = Math.max(version, o.backpackId);
                    }
                }
                out.add(Json.obj("display", count > 0 ? 1 : 0, "count", count, "scene", String.valueOf(c[0]), "version", version));
            }
        }
        return Json.obj("badge_status", out);
    }

    /** POST /user/badge/click {scene}: the category's new items are seen. */
    private Object badgeClick(Call call) throws ApiError {
        State.User u = call.user();
        String scene = call.require("scene");
        Mall mall = mall(call);
        synchronized (mall) {
            for (Owned o : mall.bag(u.uid)) if (String.valueOf(o.goods.catePid).equals(scene)) o.seen = true;
        }
        return new JsonObject();
    }

    // ---- daily sign-in and tasks ----

    /** The days of the caller's current sign-in round (a missed day or a full round starts a new one). */
    private static List<String> round(Daily d, String uid) {
        List<String> days = d.signDays.computeIfAbsent(uid, k -> new ArrayList<>());
        long today = State.nowSeconds() / 86400;
        if (!days.isEmpty()) {
            long last = Long.parseLong(days.get(days.size() - 1));
            if (last < today - 1 || (days.size() >= SIGN_REWARDS.length && last < today)) days.clear();
        }
        return days;
    }

    private static boolean signedToday(List<String> days) {
        return !days.isEmpty() && Long.parseLong(days.get(days.size() - 1)) == State.nowSeconds() / 86400;
    }

    /** POST dailytask/v2/config {config_version} -> DailyTaskListInfo {signin, tasks, config_version}. */
    private Object dailyConfig(Call call, State.User u) {
        Daily d = daily(call.state);
        synchronized (d) {
            List<String> days = round(d, u.uid);
            boolean signed = signedToday(days);
            JsonArray list = new JsonArray();
            for (int i = 0; i < SIGN_REWARDS.length; i++) {
                list.add(Json.obj("day", String.valueOf(i + 1), "corner", "", "icon", PRIZE_IMAGE + "gold_coin.png",
                        "name", SIGN_REWARDS[i] + " coins", "status", i < days.size() ? "GOT" : "UNCLAIMED",
                        "is_can_signin", !signed && i == days.size()));
            }
            JsonObject signin = Json.obj("name", "Daily sign-in", "desc", "Sign in every day for more coins",
                    "signin_days_text", "Signed in " + days.size() + " day(s)", "next", signed ? "NONE" : "SIGNIN", "list", list);
            String today = String.valueOf(State.nowSeconds() / 86400);
            Map<String, Integer> progress = d.progress.getOrDefault(u.uid, new HashMap<>());
            Map<String, Boolean> claimed = d.claimed.getOrDefault(u.uid, new HashMap<>());
            JsonArray tasks = new JsonArray();
            StringBuilder version = new StringBuilder(today).append('-').append(days.size());
            for (Object[] t : TASKS) {
                int done = progress.getOrDefault(today + ":" + t[0], 0);
                boolean got = claimed.getOrDefault(today + ":" + t[0], false);
                boolean complete = done >= (Integer) t[2];
                String next = got ? "NONE" : complete ? "GET" : "GO";
                version.append('-').append(next);
                tasks.add(Json.obj("id", t[0], "icon", "", "name", t[1],
                        "reward", Json.obj("icon", "", "name", "Gold coins", "reward_text", "+" + t[3]),
                        "next", next, "status", got ? "GOT" : complete ? "DONE" : "DOING"));
            }
            return Json.obj("signin", signin, "tasks", Json.obj("name", "Daily tasks", "list", tasks),
                    "config_version", version.toString());
        }
    }

    /** POST dailytask/v1/signin -> TaskResultModel {reward, config}: signs today in and pays the day's coins. */
    private Object signIn(Call call) throws ApiError {
        State.User u = call.user();
        Daily d = daily(call.state);
        long coins;
        synchronized (d) {
            List<String> days = round(d, u.uid);
            if (signedToday(days)) throw new ApiError(ApiError.BAD_PARAMETER, "You have already signed in today");
            coins = SIGN_REWARDS[days.size()];
            days.add(String.valueOf(State.nowSeconds() / 86400));
            Bank.of(call.state).change(u, GOLD, coins, "Daily sign-in day " + days.size());
        }
        return Json.obj("reward", Json.obj("icon", "", "name", "Gold coins", "reward_text", "+" + coins),
                "config", dailyConfig(call, u));
    }

    /** POST dailytask/v2/reward {task_id} -> TaskResultModel: pays a task done today, once. */
    private Object taskReward(Call call) throws ApiError {
        State.User u = call.user();
        String id = call.require("task_id");
        Object[] task = null;
        for (Object[] t : TASKS) if (t[0].equals(id)) task = t;
        if (task == null) throw new ApiError(NOT_FOUND, "No such task");
        Daily d = daily(call.state);
        synchronized (d) {
            String key = State.nowSeconds() / 86400 + ":" + id;
            if (d.progress.getOrDefault(u.uid, new HashMap<>()).getOrDefault(key, 0) < (Integer) task[2]) {
                throw new ApiError(ApiError.BAD_PARAMETER, "This task is not finished yet");
            }
            Map<String, Boolean> claimed = d.claimed.computeIfAbsent(u.uid, k -> new HashMap<>());
            if (claimed.getOrDefault(key, false)) throw new ApiError(ApiError.BAD_PARAMETER, "This reward has been collected");
            claimed.put(key, true);
            Bank.of(call.state).change(u, GOLD, (Long) task[3], "Task: " + task[1]);
        }
        return Json.obj("reward", Json.obj("icon", "", "name", "Gold coins", "reward_text", "+" + task[3]),
                "config", dailyConfig(call, u));
    }

    // ---- welfare centre ----

    private static JsonObject prize(Object[] p) {
        return Json.obj("id", p[0], "reward_id", p[0], "reward_type", p[1], "num", p[2], "grant_type", 1);
    }

    /** reward_map: each prize's props by its id (SignDetailsResp.Props; gold coins are the app's cate.80). */
    private static JsonObject lotteryModel(State.User u, JsonArray rewards, Integer index) {
        JsonObject props = new JsonObject();
        for (Object[] p : LOTTERY_POOL) {
            boolean gold = "gold_coin".equals(p[1]);
            props.add((String) p[0], Json.obj("goods_key", p[1], "cate_id", gold ? "cate.80" : p[1],
                    "goods_name", gold ? "Gold coins" : p[2] + " diamonds", "time_unit", "",
                    "material", Json.obj("thumb_img", PRIZE_IMAGE + p[1] + ".png")));
        }
        return Json.obj("act_id", LOTTERY_ACT, "title", "Lucky draw", "content", LOTTERY_PRICE + " coins a draw",
                "rewards", rewards, "balance", (double) u.goldCoin, "once", (int) LOTTERY_PRICE, "index", index,
                "reward_map", props);
    }

    private static JsonArray pool() {
        JsonArray all = new JsonArray();
        for (Object[] p : LOTTERY_POOL) all.add(prize(p));
        return all;
    }

    /** POST api/v1/activity/welfare/list -> WelfareListModel: the lottery and today's sign-in state. */
    private Object welfareList(Call call) throws ApiError {
        State.User u = call.user();
        return Json.obj("lottery", Json.obj("title", "Lucky draw", "action_msg", "Draw", "background", "",
                "detail", lotteryModel(u, pool(), null)));
    }

    /** POST api/v1/activity/lottery/rewards {act_id} -> RewardModel: the prize pool. */
    private Object lotteryRewards(Call call) throws ApiError {
        State.User u = call.user();
        checkAct(call);
        return lotteryModel(u, pool(), null);
    }

    private static void checkAct(Call call) throws ApiError {
        String act = call.str("act_id");
        if (act != null && !LOTTERY_ACT.equals(act)) throw new ApiError(NOT_FOUND, "This activity has ended");
    }

    /** POST api/v1/activity/lottery/action {act_id} -> RewardModel {rewards: [won], index}: one paid draw, prize credited; the new balance is pushed (user/update_gold). */
    private Object lotteryDraw(Call call) throws ApiError {
        State.User u = call.user();
        checkAct(call);
        int total = 0;
        for (Object[] p : LOTTERY_POOL) total += (Integer) p[3];
        int roll = call.state.randomInt(total), index = 0;
        for (int i = 0; i < LOTTERY_POOL.length; i++) {
            roll -= (Integer) LOTTERY_POOL[i][3];
            if (roll < 0) {
                index = i;
                break;
            }
        }
        Object[] won = LOTTERY_POOL[index];
        Bank bank = Bank.of(call.state);
        synchronized (bank) {
            bank.change(u, GOLD, -LOTTERY_PRICE, "Lucky draw");
            bank.change(u, "diamond".equals(won[1]) ? DIAMOND : GOLD, ((Integer) won[2]).longValue(), "Lucky draw prize");
        }
        call.server.socket().push(u.uid, "user", "update_gold", Json.obj("gold_coin", u.goldCoin, "diamond", u.diamond));
        JsonArray rewards = new JsonArray();
        rewards.add(prize(won));
        return lotteryModel(u, rewards, index);
    }
}
