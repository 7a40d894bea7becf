// Stand-in for the app's own server (stubs/server): the account endpoints the login, sign-up and
// account screens call (mvvm/login/data/LoginService.kt, mvvm/account/domain/AccountService.kt,
// com/androidnetworking/retrofit/CommonService.kt, MallService/DailyService getUserProfile), and the
// ban a test sets with _stub/ban.
// Answers are shaped as the app's models read them: LoginResp / LoginModel / JoinModel (login data),
// SendCodeModel / PhoneBaseModel (code sent), ResUserInfo, avatalk.model.UserInfo (profile), BaseModel.
package com.fenrivel.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class AccountApi implements StubServer.Module {

    /** NewRegisterViewModel.nickNameMaxCount. */
    static final int NICKNAME_MAX = 24;

    @Override
    public void install(StubServer server) {
        Routes r = server.routes();
        r.add("v3/join/sendcode", this::sendCode);
        r.add("v3/join", this::register);
        r.add("user/v4/join", this::register);
        r.add("join/v3/verifynickname", this::verifyNickname);
        r.add("join/v1/getnickname", this::suggestNicknames);
        r.add("v3/login", this::passwordLogin);
        r.add("user/v4/login", this::passwordLogin);
        r.add("v3/codelogin", call -> codeLogin(call, false));
        r.add("user/v5/loginPhoneCode", call -> codeLogin(call, true));
        r.add("user/v1/refreshtoken", this::refreshToken);
        r.add("v1/getlogintoken", this::cachedLogin);
        r.add("v2/logout", this::logout);
        r.add("user/v1/updatedevice", this::updateDevice);
        r.add("user/v1/data/token", this::dataTokens);
        r.add("v3/profile", this::profile);
        r.add("user/v6/reg/udpate", call -> updateRegInfo(call, true));
        r.add("user/v5/reg/udpate", call -> updateRegInfo(call, false));
        r.add("v3/join/setpassword", this::resetPasswordByCode);
        r.add("v2/resetpassword", this::setPassword);
        r.add("v1/checkpassword", this::checkPassword);
        r.add("v1/getbindinfo", this::bindInfo);
        r.add("v1/bindphone", this::bindPhone);
        r.add("v1/validatecode", this::validateCode);
        r.add("v1/bindaccount", this::bindAccount);
        r.add("user/nft/list", this::nftList);
        r.add("_stub/ban", this::ban);
        r.add("_stub/refresh_after", this::refreshAfter);
    }

    // ---- codes ----

    /** The account a request names: "phone" (LoginRepository/AccountRepository), "type_value" or "email". */
    private static String accountOf(Call call) {
        String raw = call.str("phone");
        if (raw == null) raw = call.str("type_value");
        if (raw == null) raw = call.str("email");
        return State.accountKey(raw);
    }

    /**
     * POST v3/join/sendcode {type, action, phone | type_value}: makes a code for the account and keeps it
     * (read it at GET _stub/code). "reg" refuses a registered account, "forgot" an unknown one, "bind" a phone
     * another user holds.
     */
    private Object sendCode(Call call) throws ApiError {
        String key = accountOf(call);
        if (key == null) throw ApiError.missing("phone");
        String action = call.str("action") == null ? "login" : call.str("action");
        State.User owner = call.state.findUser(key);
        if ("reg".equals(action) && owner != null) {
            throw new ApiError(ApiError.ERROR_HAS_BEEN_REGISTER, "This account has already been registered");
        }
        if ("forgot".equals(action) && owner == null) {
            throw new ApiError(ApiError.ACCOUNT_NOT_REGISTERED, "This account is not registered");
        }
        if ("bind".equals(action) && owner != null) {
            State.Session s = call.session();
            if (s == null || !owner.uid.equals(s.uid)) {
                throw new ApiError(ApiError.ERROR_HAS_BEEN_REGISTER, "This phone number is bound to another account");
            }
        }
        call.state.issueCode(key, action);
        return Json.obj("resend_time", State.RESEND_SECONDS, "resend_interval", State.RESEND_SECONDS,
                "phone", key, "success", true);
    }

    // ---- sign up ----

    /**
     * POST v3/join / user/v4/join {type_value, code, password, nickname, gender, avatar_url, device_token,
     * deviceInfo}: a new account for a phone/e-mail that got a code.
     */
    private Object register(Call call) throws ApiError {
        String key = accountOf(call);
        if (key == null) throw ApiError.missing("type_value");
        if (call.state.findUser(key) != null) {
            throw new ApiError(ApiError.USER_HAD_EXISTS, "This account already exists, please log in");
        }
        call.state.checkCode(key, call.str("code"));
        String nickname = call.str("nickname");
        if (nickname != null) checkNickname(call, nickname, null);
        String gender = call.str("gender");
        if (gender != null) checkGender(gender);
        State.User u = call.state.createUser(key);
        u.password = call.str("password");
        u.nickname = nickname;
        if (gender != null) u.gender = gender;
        u.avatarUrl = call.str("avatar_url");
        call.state.useCode(key);
        return loginData(call, u, openSession(call, u), u.isNew());
    }

    private Object verifyNickname(Call call) throws ApiError {
        String nickname = call.str("nickname");
        if (nickname == null) throw ApiError.missing("nickname");
        State.Session s = call.session();
        checkNickname(call, nickname, s == null ? null : s.uid);
        return new JsonObject();
    }

    private static void checkNickname(Call call, String nickname, String exceptUid) throws ApiError {
        String n = nickname.trim();
        if (n.isEmpty()) throw ApiError.missing("nickname");
        if (n.codePointCount(0, n.length()) > NICKNAME_MAX) {
            throw new ApiError(ApiError.BAD_PARAMETER, "The nickname is too long");
        }
        if (call.state.nicknameTaken(n, exceptUid)) {
            throw new ApiError(ApiError.NICKNAME_TAKEN, "This nickname is already taken");
        }
    }

    /** GenderType values. */
    private static void checkGender(String gender) throws ApiError {
        if (!gender.equals("man") && !gender.equals("woman") && !gender.equals("secret")) {
            throw new ApiError(ApiError.BAD_PARAMETER, "Unknown gender: " + gender);
        }
    }

    private static final String[] WORDS_A = {"Happy", "Lucky", "Brave", "Calm", "Bright", "Swift", "Gentle", "Sunny"};
    private static final String[] WORDS_B = {"Falcon", "River", "Star", "Cedar", "Pearl", "Moon", "Breeze", "Lion"};

    /** POST /join/v1/getnickname -> List<String>: five nicknames no user holds. */
    private Object suggestNicknames(Call call) {
        List<String> out = new ArrayList<>();
        while (out.size() < 5) {
            String n = WORDS_A[call.state.randomInt(WORDS_A.length)] + WORDS_B[call.state.randomInt(WORDS_B.length)]
                    + (100 + call.state.randomInt(900));
            if (!out.contains(n) && !call.state.nicknameTaken(n, null)) out.add(n);
        }
        return out;
    }

    /**
     * POST user/v6/reg/udpate {original_head_url, invite_code, gender, nickname} -> ResUserInfo, and
     * user/v5/reg/udpate {avatar_type, original_head_url, avatar_img, gender, nickname}: the new user's choices.
     */
    private Object updateRegInfo(Call call, boolean v6) throws ApiError {
        State.User u = call.user();
        String nickname = call.str("nickname");
        if (nickname == null && v6) throw ApiError.missing("nickname");
        if (nickname != null) checkNickname(call, nickname, u.uid);
        String gender = call.str("gender");
        if (gender != null) checkGender(gender);
        if (nickname != null) u.nickname = nickname.trim();
        if (gender != null) u.gender = gender;
        String head = call.str("original_head_url") != null ? call.str("original_head_url") : call.str("avatar_img");
        if (head != null) u.avatarUrl = head;
        if (call.str("avatar_type") != null) u.avatarType = call.str("avatar_type");
        if (call.str("invite_code") != null) u.inviteCode = call.str("invite_code");
        if (!v6) return new JsonObject();
        String avatar = u.avatarUrl == null ? "" : u.avatarUrl;
        return Json.obj("avatar_img", avatar, "avatar_type", u.avatarType, "gender", u.gender,
                "nickname", u.nickname, "original_head_url", avatar, "thumbnail_head_url", avatar);
    }

    // ---- log in ----

    /** POST v3/login / user/v4/login {username, password, deviceInfo}. */
    private Object passwordLogin(Call call) throws ApiError {
        String username = call.require("username");
        State.User u = call.state.findUser(username);
        if (u == null) throw new ApiError(ApiError.ACCOUNT_NOT_REGISTERED, "This account is not registered");
        String password = call.str("password");
        if (u.password == null || !u.password.equals(password)) {
            throw new ApiError(ApiError.WRONG_PASSWORD, "Incorrect account or password");
        }
        Call.refuseBanned(u);
        return loginData(call, u, openSession(call, u), u.isNew());
    }

    /**
     * POST v3/codelogin {type, type_value, code, deviceInfo} (an unknown account is refused with 1006) and
     * user/v5/loginPhoneCode {phone, sms_code, push_token} (an unknown account is signed up: is_new_user).
     */
    private Object codeLogin(Call call, boolean signsUp) throws ApiError {
        String key = accountOf(call);
        if (key == null) throw ApiError.missing(signsUp ? "phone" : "type_value");
        String code = call.str("sms_code") != null ? call.str("sms_code") : call.str("code");
        call.state.checkCode(key, code);
        State.User u = call.state.findUser(key);
        if (u == null && !signsUp) throw new ApiError(ApiError.ACCOUNT_NOT_REGISTERED, "This account is not registered");
        if (u == null) u = call.state.createUser(key);
        Call.refuseBanned(u);
        call.state.useCode(key);
        return loginData(call, u, openSession(call, u), u.isNew());
    }

    /** POST user/v1/refreshtoken {token}: a new token for a live one; the old one stops working. */
    private Object refreshToken(Call call) throws ApiError {
        String token = call.str("token") != null ? call.str("token") : call.token();
        State.Session old = call.state.session(token);
        State.User u = old == null ? null : call.state.user(old.uid);
        if (u == null) throw new ApiError(ApiError.NOT_LOGGED_IN, "Your login has expired, please log in again");
        Call.refuseBanned(u);
        State.Session fresh = call.state.newSession(u);
        fresh.deviceInfo = old.deviceInfo;
        fresh.pushToken = old.pushToken;
        call.state.revoke(old);
        return loginData(call, u, fresh, u.isNew());
    }

    /**
     * POST user/v1/data/token {scenes: ["tim"]}: the logged-in user's IM signature (AppTokens /
     * DeviceTokenModel: tim_sig_info {usersig, uid, expire_time}), valid as long as the session.
     * {push_token, notify_type, scenes: ["push"]} (InitPushTask): the device's push token is kept on the session.
     */
    private Object dataTokens(Call call) throws ApiError {
        State.Session s = call.requireSession();
        JsonElement scenes = call.element("scenes");
        if (scenes != null && scenes.toString().contains("\"push\"") && call.str("push_token") != null) {
            s.pushToken = call.str("push_token");
        }
        return Json.obj("tim_sig_info", Json.obj("usersig", "sig-" + s.token, "uid", s.uid,
                "expire_time", String.valueOf(s.expireAt)));
    }

    /** POST v1/getlogintoken {device_token, notify_type, deviceInfo}: logs in again with a kept token (LoginModel). */
    private Object cachedLogin(Call call) throws ApiError {
        State.Session s = call.requireSession();
        State.User u = call.user();
        keepDevice(call, s);
        return loginData(call, u, s, u.isNew());
    }

    /**
     * POST v2/logout {save_token, gender}: ends the session. With save_token the answer carries a new token
     * (refresh_token) the app keeps to log back in from the cached-account screen (UserInfoManager.userTakeLogout).
     */
    private Object logout(Call call) throws ApiError {
        State.Session s = call.requireSession();
        State.User u = call.user();
        call.state.revoke(s);
        call.server.socket().dropSession(s.token);
        if (!call.bool("save_token", false)) return new JsonObject();
        State.Session kept = call.state.newSession(u);
        kept.deviceInfo = s.deviceInfo;
        kept.pushToken = s.pushToken;
        return Json.obj("token", kept.token, "refresh_token", kept.refreshToken,
                "expire_time", kept.expireAt, "refresh_time", kept.refreshAt, "uid", u.uid);
    }

    // ---- devices and profile ----

    /** POST /user/v1/updatedevice {device_token, notify_type, deviceInfo} -> BaseModel. */
    private Object updateDevice(Call call) {
        State.Session s = call.session();
        if (s != null) {
            keepDevice(call, s);
        } else {
            JsonElement info = call.element("deviceInfo");
            String id = info != null && info.isJsonObject() ? Json.str(info.getAsJsonObject(), "deviceId") : null;
            if (id == null) id = call.header("fp");
            if (id != null) call.state.putDevice(id, info == null ? new JsonObject() : info);
        }
        return Json.obj("status", "0", "error", "");
    }

    private static void keepDevice(Call call, State.Session s) {
        JsonElement info = call.element("deviceInfo");
        if (info != null) s.deviceInfo = info;
        else if (s.deviceInfo == null) s.deviceInfo = new JsonObject();
        if (call.str("device_token") != null) s.pushToken = call.str("device_token");
    }

    /** POST /v3/profile {} -> UserInfo of the caller, or {look_uid | uid} of another user, with their photos. */
    private Object profile(Call call) throws ApiError {
        State.User me = call.user();
        String target = call.str("look_uid") != null ? call.str("look_uid") : call.str("uid");
        State.User u = target == null ? me : call.state.user(target);
        if (u == null) throw new ApiError(ApiError.BAD_PARAMETER, "No such user: " + target);
        JsonObject o = call.state.profile(u, me.uid);
        o.add("image_list", ProfileApi.photos(call.state, u.uid));
        return o;
    }

    // ---- passwords ----

    /** POST v3/join/setpassword {type, code, type_value, password}: forgot password; every session of the account ends. */
    private Object resetPasswordByCode(Call call) throws ApiError {
        String key = accountOf(call);
        if (key == null) throw ApiError.missing("type_value");
        State.User u = call.state.findUser(key);
        if (u == null) throw new ApiError(ApiError.ACCOUNT_NOT_REGISTERED, "This account is not registered");
        call.state.checkCode(key, call.str("code"));
        u.password = call.require("password");
        call.state.useCode(key);
        for (State.Session s : call.state.sessionsOf(u.uid)) {
            call.state.revoke(s);
            call.server.socket().dropSession(s.token);
        }
        return new JsonObject();
    }

    /** POST v2/resetpassword {uid, password, repassword, old_password}: set or change the logged-in user's password. */
    private Object setPassword(Call call) throws ApiError {
        State.User u = call.user();
        String password = call.require("password");
        if (!password.equals(call.str("repassword"))) {
            throw new ApiError(ApiError.PASSWORD_NOT_EQUAL, "The two passwords do not match");
        }
        if (u.password != null && !u.password.equals(call.str("old_password"))) {
            throw new ApiError(ApiError.WRONG_PASSWORD, "The current password is incorrect");
        }
        u.password = password;
        return new JsonObject();
    }

    /** POST v1/checkpassword {uid, password}. */
    private Object checkPassword(Call call) throws ApiError {
        State.User u = call.user();
        if (u.password == null || !u.password.equals(call.str("password"))) {
            throw new ApiError(ApiError.WRONG_PASSWORD, "Incorrect password");
        }
        return new JsonObject();
    }

    // ---- account security (mvvm/account/domain/AccountService.kt) ----

    /** The third-party platforms BindAccountInfoModel has a field for ("<platform>_unicode"). */
    private static final String[] PLATFORMS = {"facebook", "twitter", "google", "snapchat", "huawei", "apple"};

    /** POST v1/getbindinfo {uid} -> BindAccountInfoModel: the caller's phone, whether a password is set, bound platforms. */
    private Object bindInfo(Call call) throws ApiError {
        State.User u = call.user();
        JsonObject o = Json.obj("phone", u.phone == null ? "" : u.phone, "is_set_password", u.password != null);
        for (String p : PLATFORMS) {
            String id = u.thirdAccounts.get(p);
            o.addProperty(p + "_unicode", id == null ? "" : id);
        }
        return o;
    }

    /**
     * POST v1/bindphone {phone, confirm_code, uid} -> PhoneBaseModel: binds the phone the "bind" code was sent
     * to; a phone another user holds is refused.
     */
    private Object bindPhone(Call call) throws ApiError {
        State.User u = call.user();
        String key = State.accountKey(call.require("phone"));
        State.User owner = call.state.findUser(key);
        if (owner != null && owner != u) {
            throw new ApiError(ApiError.ERROR_HAS_BEEN_REGISTER, "This phone number is bound to another account");
        }
        call.state.checkCode(key, call.str("confirm_code"));
        u.phone = key;
        call.state.useCode(key);
        return Json.obj("code", 0, "phone", key);
    }

    /** POST v1/validatecode {phone, action, code}: checks a code sent to the phone (before setting a password). */
    private Object validateCode(Call call) throws ApiError {
        call.user();
        String key = State.accountKey(call.require("phone"));
        call.state.checkCode(key, call.str("code"));
        call.state.useCode(key);
        return new JsonObject();
    }

    /**
     * POST v1/bindaccount {uid, id_token, type} -> BindSuccessModel: binds the account a platform's sign-in
     * named; one platform account belongs to one user.
     */
    private Object bindAccount(Call call) throws ApiError {
        State.User u = call.user();
        String platform = call.require("type").toLowerCase(java.util.Locale.ROOT);
        String idToken = call.require("id_token");
        for (State.User other : call.state.users()) {
            if (other != u && idToken.equals(other.thirdAccounts.get(platform))) {
                throw new ApiError(ApiError.ERROR_HAS_BEEN_REGISTER, "This account is bound to another user");
            }
        }
        u.thirdAccounts.put(platform, idToken);
        return Json.obj("platform", platform);
    }

    /** The default avatars offered at sign-up (SelectAvatarFragment), as paths below the image base. */
    static final String[] DEFAULT_AVATARS = {
            "weco/system/avatar/default_female_avatar.jpg", "weco/system/avatar/default_male_avatar.jpg"};

    /**
     * POST user/nft/list {look_uid, page, page_size, ...} -> NFTListResponse: the user's NFT avatars (the
     * stand-in holds none) and the default avatars to choose from.
     */
    private Object nftList(Call call) throws ApiError {
        call.user();
        String look = call.str("look_uid");
        if (look != null && !look.isEmpty() && call.state.user(look) == null) {
            throw new ApiError(ApiError.BAD_PARAMETER, "No such user: " + look);
        }
        com.google.gson.JsonArray defaults = new com.google.gson.JsonArray();
        for (String a : DEFAULT_AVATARS) defaults.add(a);
        return Json.obj("is_more", 0, "total", 0, "nfts", new com.google.gson.JsonArray(), "default_nfts", defaults);
    }

    /**
     * GET _stub/ban?uid=…[&seconds=…]: bans a user for good, or for the given seconds (seconds=0 lifts it);
     * its sessions end and later requests are refused with 1025/1026.
     */
    private Object ban(Call call) throws ApiError {
        State.User u = call.state.user(call.require("uid"));
        if (u == null) throw new ApiError(ApiError.BAD_PARAMETER, "No such user: " + call.str("uid"));
        String seconds = call.str("seconds");
        long s = seconds == null ? -1 : Long.parseLong(seconds);
        u.bannedUntil = s < 0 ? -1 : s == 0 ? 0 : State.nowSeconds() + s;
        if (u.isBanned()) {
            for (State.Session session : call.state.sessionsOf(u.uid)) {
                call.state.revoke(session);
                call.server.socket().dropSession(session.token);
            }
        }
        return Reply.json(Json.obj("uid", u.uid, "banned_until", u.bannedUntil));
    }

    /** Per user: how many seconds after a log-in the app is told to refresh its token, in place of a day. */
    static final class RefreshAfter extends java.util.concurrent.ConcurrentHashMap<String, Long> {
    }

    /** GET _stub/refresh_after?uid=…&seconds=…: the user's later log-in answers ask for a token refresh that soon. */
    private Object refreshAfter(Call call) throws ApiError {
        State.User u = call.state.user(call.require("uid"));
        if (u == null) throw new ApiError(ApiError.BAD_PARAMETER, "No such user: " + call.str("uid"));
        long seconds = Long.parseLong(call.require("seconds"));
        call.state.part(RefreshAfter.class, RefreshAfter::new).put(u.uid, seconds);
        return Reply.json(Json.obj("uid", u.uid, "refresh_after", seconds));
    }

    // ---- shared ----

    private static State.Session openSession(Call call, State.User u) {
        State.Session s = call.state.newSession(u);
        keepDeviceOnLogin(call, s);
        return s;
    }

    private static void keepDeviceOnLogin(Call call, State.Session s) {
        JsonElement info = call.element("deviceInfo");
        if (info != null) s.deviceInfo = info;
        String push = call.str("push_token") != null ? call.str("push_token") : call.str("device_token");
        if (push != null) s.pushToken = push;
    }

    /**
     * The login answer. One object carries what each of the app's login models reads: LoginResp (token,
     * refresh_token, expire_time, refresh_time, is_new_user, uid), LoginModel (userinfo, salt) and
     * JoinModel (join, userinfo_status); LoginRepository also reads data.user (is_bind_phone, session_token,
     * params.is_new) and data.show_phone.
     */
    private static JsonObject loginData(Call call, State.User u, State.Session s, boolean isNew) {
        JsonObject user = call.state.profile(u, u.uid);
        user.addProperty("session_token", s.token);
        user.add("params", Json.obj("is_new", String.valueOf(isNew)));
        Long refreshAfter = call.state.part(RefreshAfter.class, RefreshAfter::new).get(u.uid);
        return Json.obj(
                "token", s.token,
                "refresh_token", s.refreshToken,
                "expire_time", s.expireAt,
                "refresh_time", refreshAfter == null ? s.refreshAt : State.nowSeconds() + refreshAfter,
                "is_new_user", isNew,
                "uid", u.uid,
                "userinfo", call.state.profile(u, u.uid),
                "user", user,
                "salt", "",
                "join", 1,
                "userinfo_status", isNew ? "0" : "1",
                "show_phone", "1");
    }
}
