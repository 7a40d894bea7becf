// Stand-in for the app's own server (stubs/server): the app config (agg/v4/config, read by
// avatalk/base/ConfigManager into avatalk.model.config.AppConfigs and by model_library AppConfigs), the host
// file and ping HostManager / HostConnectRunnable read, the OSS STS credentials (OssManager), the country
// code, the voice changer's presets (v1/getvoiceconfig, VoiceConfigManager into VoiceChangeModel), the files under
// the image and H5 bases, and the debug views tests read (last code sent, users).
package com.fenrivel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;

final class ConfigApi implements StubServer.Module {

    /** Versions of the config sections this server holds; an app that sends the same version gets no copy of that section. */
    static final String CONFIG_VERSION = "1";
    static final String SVGA_VERSION = "1";
    static final String EMOJI_VERSION = "1";
    static final String H5_VERSION = "1";
    /** Country code of a caller whose phone is unknown: the one LoginViewModel.getDefaultCountry falls back to. */
    static final int DEFAULT_COUNTRY_CODE = 966;
    static final String VOICE_CONFIG_VERSION = "1";
    /** The 1:1 call's voice presets: type and value as VoiceChangeManager applies them, the name the list shows. */
    private static final String[][] VOICES = {
            {"VOICE_ORIGINAL", "VOICE_ORIGINAL", "Original"},
            {"VOICE_CHANGE", "VOICE_CHANGER_EFFECT_OLDMAN", "Old man"},
            {"VOICE_CHANGE", "VOICE_CHANGER_EFFECT_GIRL", "Girl"},
            {"VOICE_CHANGE", "VOICE_CHANGER_EFFECT_HULK", "Hulk"},
            {"VOICE_BEAUTY", "CHAT_BEAUTIFIER_MAGNETIC", "Magnetic"},
    };

    @Override
    public void install(StubServer server) {
        Routes r = server.routes();
        r.add("agg/v4/config", this::config);
        r.add("conf/pro-host.json", call -> hosts(call.server));
        r.add("user/ping", call -> new JsonObject());
        r.add("v1/getSts", this::sts);
        r.add("api/v1/aliyun/stsToken", this::sts);
        r.add("utils/v1/getcountrycode", this::countryCode);
        r.add("v1/getvoiceconfig", call -> voiceConfig());
        r.addPrefix("img/", call -> file(call, "img/"));
        r.addPrefix("h5/", call -> file(call, "h5/"));
        r.add("_stub/code", this::lastCode);
        r.add("_stub/users", this::users);
    }

    /**
     * POST agg/v4/config {config_version, svga_version, emoji_version, h5_pre_version, device_token, notify_type}.
     * app_info always; every other section only when the app's version of it differs from the server's.
     */
    private Object config(Call call) {
        String appVersion = call.header("version");
        String latest = call.state.latestAppVersion != null ? call.state.latestAppVersion
                : appVersion != null ? appVersion : "";
        boolean newer = appVersion != null && compareVersions(latest, appVersion) > 0;
        JsonObject appInfo = Json.obj(
                "config_version", CONFIG_VERSION,
                "app_in_review", false,
                "facebook_login", false,
                "clipboard_whitelist", new JsonArray(),
                "update_info", Json.obj(
                        "app_version", latest,
                        "download_url", "",
                        "is_force_update", newer && call.state.latestAppForced,
                        "is_from_store", call.state.latestAppFromStore,
                        "is_popup", newer,
                        "tips", newer ? "Version " + latest + " is available" : "",
                        "title", newer ? "New version" : ""),
                "log_info", Json.obj("enable", false, "type", "xlog"),
                "view_toggle_conf", Json.obj("show_game_tab", true),
                "agora_conf", Json.obj("low_quality", 0));
        JsonObject data = Json.obj("app_info", appInfo, "ticket_gold_coin_exchange", 0);
        if (!SVGA_VERSION.equals(call.str("svga_version"))) {
            data.add("svga_info", Json.obj("version", SVGA_VERSION, "svga_list", new JsonArray()));
            data.add("mp4_info", Json.obj("version", SVGA_VERSION, "mp4_list", new JsonArray()));
        }
        if (!EMOJI_VERSION.equals(call.str("emoji_version"))) {
            data.add("emoji_info", Json.obj("version", EMOJI_VERSION, "emoji_list", new JsonArray()));
        }
        if (!H5_VERSION.equals(call.str("h5_pre_version"))) {
            String h5 = call.server.h5BaseUrl();
            data.add("h5_info", Json.obj("version", H5_VERSION, "h5_list", new JsonArray(),
                    "noble_info", Json.obj("dir_name", "noble", "link", h5 + MoneyApi.NOBLE_PAGE, "title", "Nobility", "zip_url", ""),
                    "task_center_info", Json.obj("dir_name", "task", "link", h5 + MoneyApi.TASK_PAGE, "title", "Task centre", "zip_url", "")));
            data.add("game_config", Json.obj("h5_config", new JsonArray()));
        }
        return data;
    }

    /** Compares dotted versions numerically ("2.10.0" > "2.9.1"); a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? leadingInt(x[i]) : 0;
            int q = i < y.length ? leadingInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int leadingInt(String s) {
        String digits = s.replaceAll("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** GET conf/pro-host.json: the host list HostManager.loadHostFromOss reads ({"data":{type:{"main":...}}}). */
    private Object hosts(StubServer s) {
        JsonObject data = Json.obj(
                "host", Json.obj("main", s.baseUrl()),
                "image_host", Json.obj("main", s.imageBaseUrl()),
                "socket_host", Json.obj("main", s.socketUrl().replaceFirst("ws$", "")),
                "h5_host", Json.obj("main", s.h5BaseUrl()));
        return Reply.json(Json.obj("data", data));
    }

    /**
     * GET v1/getSts: temporary OSS credentials as OSSAuthCredentialsProvider reads them
     * ({StatusCode, AccessKeyId, AccessKeySecret, SecurityToken, Expiration}); the OSS stand-in can check
     * them with State.sts(accessKeyId).
     */
    private Object sts(Call call) {
        State.Sts s = call.state.issueSts();
        return Reply.json(Json.obj(
                "StatusCode", 200,
                "AccessKeyId", s.accessKeyId,
                "AccessKeySecret", s.accessKeySecret,
                "SecurityToken", s.securityToken,
                "Expiration", Instant.ofEpochMilli(s.expiresAt).toString()));
    }

    /** POST /utils/v1/getcountrycode -> CountryModel: the dialling code of the caller's phone, else the default. */
    private Object countryCode(Call call) {
        int cc = DEFAULT_COUNTRY_CODE;
        State.Session session = call.session();
        State.User u = session == null ? null : call.state.user(session.uid);
        if (u != null && u.phone != null && u.phone.matches("\\d+-\\d+")) {
            cc = Integer.parseInt(u.phone.substring(0, u.phone.indexOf('-')));
        }
        return Json.obj("cc", cc, "code", "", "name", "", "letter", "", "icon", "");
    }

    /** POST v1/getvoiceconfig {config_version} -> VoiceChangeModel {config_version, config: AgoraVoiceChangeModel}. */
    private Object voiceConfig() {
        JsonArray config = new JsonArray();
        for (String[] v : VOICES) config.add(Json.obj("type", v[0], "value", v[1], "name", v[2], "icon", ""));
        return Json.obj("config_version", VOICE_CONFIG_VERSION, "config", config);
    }

    private Object file(Call call, String base) {
        byte[] bytes = call.state.file(call.path.substring(base.length()));
        if (bytes == null) return Reply.notFound();
        String p = call.path.toLowerCase();
        String type = p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
                : p.endsWith(".html") ? "text/html;charset=utf-8" : p.endsWith(".json") ? "application/json"
                : "application/octet-stream";
        return new Reply(200, type, bytes);
    }

    /** GET _stub/code?account=966-501234567 : the last code sent to a phone or e-mail (no SMS or mail exists). */
    private Object lastCode(Call call) {
        State.Code c = call.state.lastCode(call.str("account"));
        if (c == null) return Reply.json(404, Json.obj("error", "no code sent to " + call.str("account")));
        return Reply.json(Json.obj("account", c.account, "code", c.code, "action", c.action,
                "sent_at", c.sentAt, "expires_at", c.expiresAt));
    }

    /** GET _stub/users : every user the server holds. */
    private Object users(Call call) {
        JsonArray out = new JsonArray();
        for (State.User u : call.state.users()) {
            JsonObject o = call.state.profile(u, u.uid);
            o.addProperty("sessions", call.state.sessionsOf(u.uid).size());
            out.add(o);
        }
        return new Reply(200, "application/json;charset=utf-8",
                Json.GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }
}
