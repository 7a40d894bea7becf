// Stand-in for the app's own server (stubs/server): everything it knows, kept in memory for one run.
// Users, sessions and tokens, verification codes, follows, reported devices, OSS STS credentials and
// stored files. Area modules keep their own records through part(...).
package com.fenrivel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public final class State {

    /** A session token lives 30 days; the app is told to refresh it after one day (LoginManager.requestRefreshToken). */
    static final long SESSION_SECONDS = 30L * 24 * 3600;
    static final long REFRESH_AFTER_SECONDS = 24L * 3600;
    /** A verification code is good for 10 minutes; the app may ask again after 60 s. */
    static final long CODE_MILLIS = 10L * 60 * 1000;
    static final int RESEND_SECONDS = 60;

    public static final class User {
        public final String uid;
        /** "countryCode-number", as the app writes it ("966-501234567"), or null. */
        public String phone;
        public String email;
        /** The password exactly as the app sends it (already hashed by MD5Utils.getMD5Password); null = none set. */
        public String password;
        public String nickname;
        public String avatarUrl;
        public String avatarType = "default";
        public String gender = "secret";
        public String birthday;
        public String intro;
        public String inviteCode;
        /** The country (SystemApi's code, e.g. "SA"): the phone's at sign-up, else the one the user picks. */
        public String country;
        public long goldCoin;
        public long diamond;
        public final long regTime;
        /** 0: not banned; -1: banned for good; else banned until this time (seconds). */
        public long bannedUntil;
        /** Third-party accounts bound to the user (v1/bindaccount): platform -> the id its sign-in gave. */
        public final Map<String, String> thirdAccounts = new LinkedHashMap<>();

        User(String uid, long regTime) {
            this.uid = uid;
            this.regTime = regTime;
        }

        public String account() {
            return phone != null ? phone : email;
        }

        public boolean isBanned() {
            return bannedUntil == -1 || bannedUntil > nowSeconds();
        }

        /** A user made by a code login stays new until a nickname is chosen (NewRegisterFragment). */
        public boolean isNew() {
            return nickname == null || nickname.isEmpty();
        }
    }

    public static final class Session {
        public final String token;
        public final String refreshToken;
        public final String uid;
        public final long expireAt;
        public final long refreshAt;
        public JsonElement deviceInfo;
        public String pushToken;
        boolean revoked;

        Session(String token, String refreshToken, String uid, long now) {
            this.token = token;
            this.refreshToken = refreshToken;
            this.uid = uid;
            this.expireAt = now + SESSION_SECONDS;
            this.refreshAt = now + REFRESH_AFTER_SECONDS;
        }
    }

    public static final class Code {
        public final String account;
        public final String code;
        public final String action;
        public final long sentAt;
        public final long expiresAt;

        Code(String account, String code, String action, long sentAt) {
            this.account = account;
            this.code = code;
            this.action = action;
            this.sentAt = sentAt;
            this.expiresAt = sentAt + CODE_MILLIS;
        }
    }

    public static final class Sts {
        public final String accessKeyId;
        public final String accessKeySecret;
        public final String securityToken;
        public final long expiresAt;

        Sts(String accessKeyId, String accessKeySecret, String securityToken, long expiresAt) {
            this.accessKeyId = accessKeyId;
            this.accessKeySecret = accessKeySecret;
            this.securityToken = securityToken;
            this.expiresAt = expiresAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private long nextUid = 10000001L;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    /** uid -> uids that user follows. */
    private final Map<String, Set<String>> following = new HashMap<>();
    /** Device reports that came without a session, by device id. */
    private final Map<String, JsonElement> devices = new HashMap<>();
    private final Map<String, Sts> sts = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<Class<?>, Object> parts = new HashMap<>();

    /** The newest app version the config offers; null = whatever version the asking app has (no update prompt). */
    public volatile String latestAppVersion;
    /** Whether that version must be installed (is_force_update) and comes through the store's own flow (is_from_store). */
    public volatile boolean latestAppForced, latestAppFromStore = true;

    public static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- accounts ----

    /**
     * The form an account is stored and looked up under: "a@b.c" for an e-mail (the app may send it as
     * "966-a@b.c", LoginRepository.sendVerificationCode), "966-501234567" for a phone, else the text itself.
     */
    public static String accountKey(String raw) {
        if (raw == null) return null;
        String s = raw.trim().replace(" ", "");
        if (s.isEmpty()) return null;
        if (s.contains("@")) return s.replaceFirst("^\\+?\\d+-", "").toLowerCase(Locale.ROOT);
        if (s.startsWith("+")) s = s.substring(1);
        return s;
    }

    /** Finds a user by phone ("966-5012" or just "5012"), e-mail or uid. */
    public synchronized User findUser(String rawAccount) {
        String key = accountKey(rawAccount);
        if (key == null) return null;
        for (User u : users.values()) {
            if (key.equals(u.phone) || key.equals(u.email)) return u;
        }
        if (key.matches("\\d+")) {
            for (User u : users.values()) {
                if (u.phone != null && u.phone.endsWith("-" + key)) return u;
            }
        }
        if (key.matches("\\d+-\\d+")) {
            for (User u : users.values()) {
                if (u.phone != null && u.phone.matches("\\d+") && key.endsWith("-" + u.phone)) return u;
            }
        }
        return users.get(key);
    }

    public synchronized User user(String uid) {
        return uid == null ? null : users.get(uid);
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    /** Creates a user for a phone or e-mail account key. */
    public synchronized User createUser(String accountKey) {
        User u = new User(String.valueOf(nextUid++), nowSeconds());
        if (accountKey.contains("@")) u.email = accountKey;
        else u.phone = accountKey;
        String code = u.phone != null && u.phone.contains("-") ? SystemApi.codeByDialling(u.phone.substring(0, u.phone.indexOf('-'))) : null;
        u.country = code != null ? code : SystemApi.codeByDialling(String.valueOf(ConfigApi.DEFAULT_COUNTRY_CODE));
        users.put(u.uid, u);
        return u;
    }

    public synchronized boolean nicknameTaken(String nickname, String exceptUid) {
        for (User u : users.values()) {
            if (!u.uid.equals(exceptUid) && u.nickname != null && u.nickname.equalsIgnoreCase(nickname)) return true;
        }
        return false;
    }

    // ---- sessions ----

    public synchronized Session newSession(User u) {
        Session s = new Session(randomHex(32), randomHex(32), u.uid, nowSeconds());
        sessions.put(s.token, s);
        sessions.put(s.refreshToken, s);
        return s;
    }

    /** The live session a token (or its refresh token) belongs to, or null if unknown, revoked or expired. */
    public synchronized Session session(String token) {
        if (token == null || token.isEmpty()) return null;
        Session s = sessions.get(token);
        if (s == null || s.revoked || s.expireAt <= nowSeconds()) return null;
        return s;
    }

    public synchronized void revoke(Session s) {
        s.revoked = true;
        sessions.remove(s.token);
        sessions.remove(s.refreshToken);
    }

    public synchronized List<Session> sessionsOf(String uid) {
        Set<Session> out = new LinkedHashSet<>();
        for (Session s : sessions.values()) if (s.uid.equals(uid)) out.add(s);
        return new ArrayList<>(out);
    }

    // ---- verification codes ----

    public synchronized Code issueCode(String accountKey, String action) {
        Code c = new Code(accountKey, String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000)),
                action, System.currentTimeMillis());
        codes.put(accountKey, c);
        return c;
    }

    /** The last code sent to an account (there is no SMS or mail: tests read it here). */
    public synchronized Code lastCode(String rawAccount) {
        return codes.get(accountKey(rawAccount));
    }

    /** Checks a code typed for an account; the code stays usable until {@link #useCode} on success. */
    public synchronized void checkCode(String accountKey, String typed) throws ApiError {
        Code c = accountKey == null ? null : codes.get(accountKey);
        if (c == null || typed == null || !c.code.equals(typed.trim())) {
            throw new ApiError(ApiError.VERIFICATION_CODE_ERROR, "The verification code is incorrect");
        }
        if (c.expiresAt <= System.currentTimeMillis()) {
            throw new ApiError(ApiError.VERIFICATION_CODE_EXPIRE, "The verification code has expired, please get a new one");
        }
    }

    public synchronized void useCode(String accountKey) {
        codes.remove(accountKey);
    }

    // ---- follows ----

    public synchronized boolean follow(String fromUid, String toUid) {
        return following.computeIfAbsent(fromUid, k -> new LinkedHashSet<>()).add(toUid);
    }

    public synchronized boolean unfollow(String fromUid, String toUid) {
        Set<String> set = following.get(fromUid);
        return set != null && set.remove(toUid);
    }

    public synchronized boolean isFollowing(String fromUid, String toUid) {
        Set<String> set = following.get(fromUid);
        return set != null && set.contains(toUid);
    }

    public synchronized List<String> followsOf(String uid) {
        Set<String> set = following.get(uid);
        return set == null ? new ArrayList<>() : new ArrayList<>(set);
    }

    public synchronized List<String> fansOf(String uid) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : following.entrySet()) {
            if (e.getValue().contains(uid)) out.add(e.getKey());
        }
        return out;
    }

    /** The app's follow_status of `other` as seen by `viewer`: FOLLOW, FOLLOWME, ALLFOLLOW or "" (UserInfo.isFollow). */
    public synchronized String followStatus(String viewer, String other) {
        if (viewer == null || viewer.equals(other)) return "";
        boolean mine = isFollowing(viewer, other);
        boolean theirs = isFollowing(other, viewer);
        return mine && theirs ? "ALLFOLLOW" : mine ? "FOLLOW" : theirs ? "FOLLOWME" : "";
    }

    // ---- devices, OSS, files ----

    public synchronized void putDevice(String deviceId, JsonElement info) {
        devices.put(deviceId, info);
    }

    public synchronized JsonElement device(String deviceId) {
        return devices.get(deviceId);
    }

    public synchronized Sts issueSts() {
        Sts s = new Sts("STS." + randomHex(12), randomHex(20), randomHex(48), System.currentTimeMillis() + 3600_000L);
        sts.put(s.accessKeyId, s);
        return s;
    }

    public synchronized Sts sts(String accessKeyId) {
        Sts s = sts.get(accessKeyId);
        return s == null || s.expiresAt <= System.currentTimeMillis() ? null : s;
    }

    /** Files served under the image and H5 bases, by path below the base ("user/1/a.png"). */
    public synchronized void putFile(String path, byte[] bytes) {
        files.put(Routes.normalize(path), bytes);
    }

    public synchronized byte[] file(String path) {
        return files.get(Routes.normalize(path));
    }

    // ---- extension ----

    /** The record an area module keeps in this state (rooms, feeds, gifts ...), made on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T part(Class<T> type, Supplier<T> create) {
        return (T) parts.computeIfAbsent(type, k -> create.get());
    }

    // ---- user JSON in the shapes the app parses ----

    /**
     * A user as BaseUserModel / avatalk.model.UserInfo read it, seen by `viewerUid` (follow status).
     */
    public synchronized JsonObject profile(User u, String viewerUid) {
        JsonObject o = Json.obj(
                "uid", u.uid,
                "nickname", u.nickname == null ? "" : u.nickname,
                "age", 0,
                "gender", u.gender,
                "original_head_url", u.avatarUrl == null ? "" : u.avatarUrl,
                "headimg_w48_url", u.avatarUrl == null ? "" : u.avatarUrl,
                "avatar_url", u.avatarUrl == null ? "" : u.avatarUrl,
                "role", "USER",
                "reg_time", u.regTime,
                "is_new", u.isNew(),
                "smart_id", Json.obj("id", u.uid, "level", 0),
                "birthday", u.birthday,
                "intro", u.intro == null ? "" : u.intro,
                "fans_count", fansOf(u.uid).size(),
                "follow_count", followsOf(u.uid).size(),
                "follow_status", followStatus(viewerUid, u.uid),
                "gold_coin", u.goldCoin,
                "diamond", u.diamond,
                "is_third", "0",
                "t", u.regTime,
                "country", SystemApi.countryByCode(u.country),
                // the parts every profile carries, plain here but the noble title (the app's user table takes none of them null)
                "mark", Json.obj("active_level", 0, "wealth_level", 0, "charm_level", 0),
                "avatar_frame", new JsonObject(), "vip_info", new JsonObject(), "noble_info", MoneyApi.nobleInfo(this, u.uid),
                "role_list", new JsonObject(), "medal", new JsonObject(), "popularity", new JsonObject(),
                "party_info", new JsonObject(), "chat_bubble", new JsonObject(), "image_list", new JsonArray());
        if (u.uid.equals(viewerUid)) {
            o.addProperty("account", u.account());
            if (u.phone != null) o.addProperty("phone", u.phone);
            if (u.email != null) o.addProperty("email", u.email);
            // LoginRepository sends a user with "0" to bind a phone first; an account signed up by phone or
            // e-mail code has a verified contact, so only accounts without one (third-party sign-in) get "0".
            o.addProperty("is_bind_phone", u.phone != null || u.email != null ? "1" : "0");
            o.addProperty("has_password", u.password != null);
        }
        return o;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    int randomInt(int bound) {
        return random.nextInt(bound);
    }
}
