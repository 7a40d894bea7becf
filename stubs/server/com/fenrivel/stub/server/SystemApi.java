// Stand-in for the app's own server (stubs/server): the support and settings endpoints: the country list
// (location/CountryListDialogViewModel: v1/setting/getcountrylist -> JsonResultBean), the language switch
// (LanguageSetViewModel), online pushes and their acknowledgement (socket system/push_message ->
// PushModel.notifyOnlinePushExt -> user/push/ack), log uploads (user/log/upload, api/v1/log/upload,
// device/v1/uplogs; the server may ask for logs with the socket's APP/UPLOAD_LOG), the root the network
// detection page probes, the PDP personality test (v1/testing/*: SubjectListResponse, SubjectAnswerResponse),
// invite codes (/user/invite/use*, UserInviteCodeModel), and the newest app version a test sets for the update
// prompt (_stub/app_version?version=…[&force=true][&store=false]; ConfigApi offers it in update_info).
package com.fenrivel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SystemApi implements StubServer.Module {

    /** Countries the app offers: code, name, latitude, longitude of the capital, dialling code. */
    private static final String[][] COUNTRIES = {
            {"SA", "Saudi Arabia", "24.7136", "46.6753", "966"},
            {"AE", "United Arab Emirates", "24.4539", "54.3773", "971"},
            {"EG", "Egypt", "30.0444", "31.2357", "20"},
            {"KW", "Kuwait", "29.3759", "47.9774", "965"},
            {"QA", "Qatar", "25.2854", "51.5310", "974"},
            {"BH", "Bahrain", "26.2285", "50.5860", "973"},
            {"OM", "Oman", "23.5880", "58.3829", "968"},
            {"JO", "Jordan", "31.9454", "35.9284", "962"},
            {"IQ", "Iraq", "33.3152", "44.3661", "964"},
            {"LB", "Lebanon", "33.8938", "35.5018", "961"},
            {"MA", "Morocco", "34.0209", "-6.8416", "212"},
            {"DZ", "Algeria", "36.7538", "3.0588", "213"},
            {"TN", "Tunisia", "36.8065", "10.1815", "216"},
            {"TR", "Turkey", "39.9334", "32.8597", "90"},
            {"GB", "United Kingdom", "51.5072", "-0.1276", "44"},
            {"US", "United States", "38.9072", "-77.0369", "1"},
            {"IN", "India", "28.6139", "77.2090", "91"},
            {"CN", "China", "39.9042", "116.4074", "86"},
    };
    static final String COUNTRY_LIST_VERSION = "1";
    /** Languages the app's language page offers. */
    private static final String[] LANGUAGES = {"en", "ar", "tr", "id", "es", "fr", "hi", "ur", "fa"};

    /** The PDP test's personalities, in the order of each question's options. */
    private static final String[][] ANIMALS = {
            {"Tiger", "Decisive, Goal-driven", "Takes the lead and decides fast.", "Dominant",
                    "Acts quickly and carries others along.", "Can be impatient with slower people."},
            {"Peacock", "Expressive, Warm", "Loves people and brightens any room.", "Expressive",
                    "Inspires and connects people easily.", "May lose track of details."},
            {"Koala", "Calm, Loyal", "Steady and patient, a good listener.", "Amiable",
                    "Keeps the peace and supports others.", "Finds change and conflict hard."},
            {"Owl", "Careful, Precise", "Thinks things through and checks facts.", "Analytical",
                    "Plans well and avoids mistakes.", "Can hesitate before deciding."},
            {"Chameleon", "Flexible, Balanced", "Adapts to every situation.", "Adaptive",
                    "Works with anyone and bridges groups.", "May seem to lack a firm stance."},
    };
    private static final String[][] QUESTIONS = {
            {"In a group you usually...", "Take charge", "Keep everyone laughing", "Help quietly", "Observe first", "Go with the flow"},
            {"Facing a problem you...", "Act right away", "Talk it through", "Stay calm and wait", "Analyse it", "Try different ways"},
            {"Your friends value you for...", "Strength", "Fun", "Loyalty", "Good advice", "Easy-going nature"},
            {"On a free day you...", "Set a new goal", "Meet many people", "Relax at home", "Read or learn", "Decide on the spot"},
            {"At work you prefer...", "Leading", "Presenting", "Team support", "Precise tasks", "Varied tasks"},
            {"Under stress you...", "Push harder", "Share your feelings", "Withdraw a little", "Make a plan", "Adjust quickly"},
            {"You decide by...", "Instinct", "Enthusiasm", "Consensus", "Facts", "The situation"},
            {"Your motto is...", "Win", "Enjoy", "Be kind", "Be right", "Be ready"},
    };

    /** What the server keeps for these endpoints. */
    static final class Records {
        final Map<String, String> language = new HashMap<>();
        /** uid -> pushes sent to that user: {event_id, title, content, image, extra, sent_at, acked_at}. */
        final Map<String, List<JsonObject>> pushes = new HashMap<>();
        final List<JsonObject> logs = new ArrayList<>();
        /** uid -> subject id last given. */
        final Map<String, String> subjectIds = new HashMap<>();
        /** uid -> the last PDP result. */
        final Map<String, JsonObject> testResults = new HashMap<>();
        int nextEvent = 1;
        int nextSubject = 1;
    }

    private static Records records(Call call) {
        return call.state.part(Records.class, Records::new);
    }

    @Override
    public void install(StubServer server) {
        Routes r = server.routes();
        r.add("", call -> Reply.json(Json.obj("status", "ok")));
        r.add("v1/setting/getcountrylist", this::countryList);
        r.add("user/v1/switchLanguage", this::switchLanguage);
        r.add("user/push/ack", this::pushAck);
        r.add("user/log/upload", call -> keepLog(call, "user/log/upload"));
        r.add("api/v1/log/upload", call -> keepLog(call, "api/v1/log/upload"));
        r.add("device/v1/uplogs", call -> keepLog(call, "device/v1/uplogs"));
        r.add("v1/testing/getsubject", this::testSubjects);
        r.add("v1/testing/submit", this::testSubmit);
        // each country's flag, a plain placeholder in a colour of its own
        for (int i = 0; i < COUNTRIES.length; i++) FeedApi.placeholder(server.state(), flag(COUNTRIES[i]), 0x2e7d32 + i * 0x0b1a27);
        r.add("v1/testing/result", this::testResult);
        r.add("user/invite/use", this::useInviteCode);
        r.add("user/invite/use/status", this::inviteCodeStatus);
        r.add("_stub/push", this::sendPush);
        r.add("_stub/pushes", call -> {
            Records rec = records(call);
            synchronized (rec) {
                return Reply.json(Json.tree(rec.pushes.getOrDefault(call.require("uid"), List.of())));
            }
        });
        r.add("_stub/ask_logs", this::askLogs);
        r.add("_stub/logs", call -> {
            Records rec = records(call);
            synchronized (rec) {
                return Reply.json(Json.tree(rec.logs));
            }
        });
        r.add("_stub/app_version", call -> {
            call.state.latestAppVersion = call.str("version");
            call.state.latestAppForced = "true".equals(call.str("force"));
            call.state.latestAppFromStore = !"false".equals(call.str("store"));
            return Reply.json(Json.obj("latest", call.state.latestAppVersion));
        });
    }

    // ---- country and language ----

    static JsonObject countryByCode(String code) {
        for (String[] c : COUNTRIES) {
            if (c[0].equalsIgnoreCase(code)) return country(c);
        }
        return null;
    }

    /** The code of the country a phone's dialling code belongs to ("966" -> "SA"), or null. */
    static String codeByDialling(String dialling) {
        for (String[] c : COUNTRIES) {
            if (c[4].equals(dialling)) return c[0];
        }
        return null;
    }

    private static String flag(String[] c) {
        return "weco/country/" + c[0] + ".png";
    }

    private static JsonObject country(String[] c) {
        return Json.obj("letter", c[1].substring(0, 1), "code", c[0], "name", c[1], "icon", flag(c), "lat", c[2], "lng", c[3]);
    }

    /** POST v1/setting/getcountrylist {} -> JsonResultBean.Data: the countries by name. */
    private Object countryList(Call call) {
        List<String[]> sorted = new ArrayList<>(List.of(COUNTRIES));
        sorted.sort((a, b) -> a[1].compareTo(b[1]));
        JsonArray list = new JsonArray();
        for (String[] c : sorted) list.add(country(c));
        return Json.obj("country_list", list, "config_version", COUNTRY_LIST_VERSION);
    }

    /** POST user/v1/switchLanguage {language}: the language the server writes the user's texts in. */
    private Object switchLanguage(Call call) throws ApiError {
        State.User me = call.user();
        String lang = call.require("language").toLowerCase(Locale.ROOT);
        String base = lang.contains("-") ? lang.substring(0, lang.indexOf('-')) : lang.contains("_") ? lang.substring(0, lang.indexOf('_')) : lang;
        if (!List.of(LANGUAGES).contains(base)) throw new ApiError(ApiError.BAD_PARAMETER, "Unsupported language: " + lang);
        Records rec = records(call);
        synchronized (rec) {
            rec.language.put(me.uid, base);
        }
        return Json.obj("language", base);
    }

    // ---- pushes ----

    /**
     * GET _stub/push?uid=…&title=…&content=…[&image=…][&extra=…]: sends an online push to the user's sockets
     * (system/push_message {msgs}); it stays unacknowledged until the app posts user/push/ack.
     */
    private Object sendPush(Call call) throws ApiError {
        String uid = call.require("uid");
        if (call.state.user(uid) == null) throw new ApiError(ApiError.BAD_PARAMETER, "No such user: " + uid);
        JsonObject msg;
        Records rec = records(call);
        synchronized (rec) {
            msg = Json.obj("title", call.require("title"), "content", call.str("content") == null ? "" : call.str("content"),
                    "image", call.str("image") == null ? "" : call.str("image"),
                    "extra", call.str("extra") == null ? "" : call.str("extra"),
                    "event_id", "evt_" + rec.nextEvent++);
            JsonObject kept = msg.deepCopy();
            kept.addProperty("sent_at", State.nowSeconds());
            rec.pushes.computeIfAbsent(uid, k -> new ArrayList<>()).add(kept);
        }
        JsonArray msgs = new JsonArray();
        msgs.add(msg);
        int sockets = call.server.socket().push(uid, "system", "push_message", Json.obj("msgs", msgs));
        return Reply.json(Json.obj("event_id", Json.str(msg, "event_id"), "sockets", sockets));
    }

    /** POST user/push/ack {event_ids}: marks the caller's pushes as received; unknown ids are ignored. */
    private Object pushAck(Call call) throws ApiError {
        State.User me = call.user();
        JsonElement ids = call.element("event_ids");
        int acked = 0;
        Records rec = records(call);
        synchronized (rec) {
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    for (JsonObject p : rec.pushes.getOrDefault(me.uid, List.of())) {
                        if (id.getAsString().equals(Json.str(p, "event_id")) && !p.has("acked_at")) {
                            p.addProperty("acked_at", State.nowSeconds());
                            acked++;
                        }
                    }
                }
            }
        }
        return Json.obj("acked", acked);
    }

    // ---- logs ----

    /** POST user/log/upload {type, path: [oss path]} and the other log reports: kept with the caller and time. */
    private Object keepLog(Call call, String endpoint) {
        State.Session s = call.session();
        JsonObject kept = Json.obj("endpoint", endpoint, "uid", s == null ? "" : s.uid, "time", State.nowSeconds(),
                "body", call.body.deepCopy());
        Records rec = records(call);
        synchronized (rec) {
            rec.logs.add(kept);
        }
        return new JsonObject();
    }

    /** GET _stub/ask_logs?uid=…[&type=ALL|APP|TIM|AGORA|SUD]: asks the user's app to upload its logs (APP/UPLOAD_LOG). */
    private Object askLogs(Call call) throws ApiError {
        String uid = call.require("uid");
        String type = call.str("type") == null ? "ALL" : call.str("type");
        int n = call.server.socket().push(uid, "APP", "UPLOAD_LOG", Json.obj("type", type));
        return Reply.json(Json.obj("sockets", n));
    }

    // ---- PDP test ----

    /** POST v1/testing/getsubject {type: PDP} -> SubjectListResponse data {subject_id, total, subjects}. */
    private Object testSubjects(Call call) throws ApiError {
        State.User me = call.user();
        checkPdp(call);
        JsonArray subjects = new JsonArray();
        for (String[] q : QUESTIONS) {
            JsonArray options = new JsonArray();
            for (int i = 1; i < q.length; i++) options.add(q[i]);
            subjects.add(Json.obj("subject", q[0], "option", options));
        }
        String id;
        Records rec = records(call);
        synchronized (rec) {
            id = "pdp_" + rec.nextSubject++;
            rec.subjectIds.put(me.uid, id);
        }
        return Json.obj("subject_id", id, "total", String.valueOf(QUESTIONS.length), "subjects", subjects);
    }

    /**
     * POST v1/testing/submit {type, subject_id, answers}: answers is the app's stack of chosen option indexes
     * as a JSON text, in question order; each answer counts for the personality of its option. One answer per
     * question of the subject the caller was given.
     */
    private Object testSubmit(Call call) throws ApiError {
        State.User me = call.user();
        checkPdp(call);
        Records rec = records(call);
        String subject;
        synchronized (rec) {
            subject = rec.subjectIds.get(me.uid);
        }
        if (subject == null || !subject.equals(call.str("subject_id"))) {
            throw new ApiError(ApiError.BAD_PARAMETER, "Please load the test again");
        }
        JsonElement answers = call.element("answers");
        if (answers != null && answers.isJsonPrimitive()) answers = JsonParser.parseString(answers.getAsString());
        if (answers == null || !answers.isJsonArray() || answers.getAsJsonArray().size() != QUESTIONS.length) {
            throw new ApiError(ApiError.BAD_PARAMETER, "Please answer every question");
        }
        int[] counts = new int[ANIMALS.length];
        for (JsonElement a : answers.getAsJsonArray()) {
            int i = (int) Double.parseDouble(a.getAsString());
            if (i < 0 || i >= ANIMALS.length) throw new ApiError(ApiError.BAD_PARAMETER, "Unknown answer: " + i);
            counts[i]++;
        }
        JsonObject result = pdpResult(call, counts);
        synchronized (rec) {
            rec.testResults.put(me.uid, result);
            rec.subjectIds.remove(me.uid);
        }
        return result;
    }

    /** POST v1/testing/result {type: PDP} -> SubjectAnswerResponse data: the caller's last result. */
    private Object testResult(Call call) throws ApiError {
        State.User me = call.user();
        checkPdp(call);
        Records rec = records(call);
        synchronized (rec) {
            JsonObject r = rec.testResults.get(me.uid);
            if (r == null) throw new ApiError(ApiError.BAD_PARAMETER, "You have not taken the test yet");
            return r.deepCopy();
        }
    }

    private static void checkPdp(Call call) throws ApiError {
        String type = call.str("type");
        if (type != null && !"PDP".equals(type)) throw new ApiError(ApiError.BAD_PARAMETER, "Unknown test: " + type);
    }

    /** Scores out of 100 per personality, highest first, with their descriptions (SubjectAnswer). */
    private static JsonObject pdpResult(Call call, int[] counts) {
        Integer[] order = {0, 1, 2, 3, 4};
        java.util.Arrays.sort(order, (a, b) -> counts[b] - counts[a]);
        JsonArray animals = new JsonArray(), scores = new JsonArray(), descs = new JsonArray(), list = new JsonArray();
        for (int i : order) {
            String[] a = ANIMALS[i];
            String score = String.valueOf(Math.round(counts[i] * 100.0 / QUESTIONS.length));
            String img = "seed/pdp_" + a[0].toLowerCase(Locale.ROOT) + ".png";
            if (call.state.file(img) == null) call.state.putFile(img, HomeApi.png(300, 300, 0x4CAF50 + i * 0x203040));
            JsonObject desc = Json.obj("keywords", a[1], "images", Json.obj("show_img", img, "share_img", img),
                    "describe", a[2], "personality", a[3], "advantage", a[4], "disadvantage", a[5]);
            animals.add(a[0]);
            scores.add(score);
            descs.add(desc);
            list.add(Json.obj("animal", a[0], "score", score, "desc", desc.deepCopy()));
        }
        return Json.obj("animal", animals, "scores", scores, "desc", descs, "list", list);
    }

    // ---- invite codes ----

    /**
     * POST /user/invite/use {invite_code}: the code is the inviting user's ID; a user uses one code once, and
     * not their own.
     */
    private Object useInviteCode(Call call) throws ApiError {
        State.User me = call.user();
        String code = call.require("invite_code").trim();
        if (me.inviteCode != null && !me.inviteCode.isEmpty()) {
            throw new ApiError(ApiError.BAD_PARAMETER, "You have already used an invite code");
        }
        State.User inviter = call.state.user(code);
        if (inviter == null) throw new ApiError(ApiError.BAD_PARAMETER, "This invite code is not valid");
        if (inviter.uid.equals(me.uid)) throw new ApiError(ApiError.BAD_PARAMETER, "You cannot use your own invite code");
        me.inviteCode = code;
        return new JsonObject();
    }

    /** POST /user/invite/use/status {} -> UserInviteCodeModel {use_code}: the code the caller used, if any. */
    private Object inviteCodeStatus(Call call) throws ApiError {
        State.User me = call.user();
        return Json.obj("use_code", me.inviteCode == null ? "" : me.inviteCode);
    }
}
