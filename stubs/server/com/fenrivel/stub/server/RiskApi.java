// Stand-in for the app's own server (stubs/server): reports and ban appeals
// (mvvm/riskcontrol/data/RiskControlService.kt). Report reasons are the server's own list; each report
// and appeal is kept with the state (see Records) so tests can read it.
package com.fenrivel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class RiskApi implements StubServer.Module {

    /** The report types ComplaintActivity offers (ComplaintItemData id/text/key); the app treats the last as "other". */
    private static final Object[][] REPORT_TYPES = {
            {1, "Pornography or nudity", "porn"},
            {2, "Harassment or bullying", "harassment"},
            {3, "Violence or threats", "violence"},
            {4, "Fraud or scam", "fraud"},
            {5, "Spam or advertising", "spam"},
            {6, "Other", "other"},
    };

    /** What the server keeps of reports and appeals. */
    static final class Records {
        final List<JsonObject> reports = new ArrayList<>();
        final List<JsonObject> appeals = new ArrayList<>();
    }

    @Override
    public void install(StubServer server) {
        Routes r = server.routes();
        r.add("secure/shield/enums", this::enums);
        r.add("secure/user/report", this::report);
        r.add("secure/user/appeal", this::appeal);
        r.add("_stub/reports", call -> Reply.json(Json.tree(records(call).reports)));
        r.add("_stub/appeals", call -> Reply.json(Json.tree(records(call).appeals)));
    }

    private static Records records(Call call) {
        return call.state.part(Records.class, Records::new);
    }

    /** GET secure/shield/enums -> ComplaintReponse {report_reason, report_type}. */
    private Object enums(Call call) throws ApiError {
        call.user();
        JsonArray types = new JsonArray();
        for (Object[] t : REPORT_TYPES) types.add(Json.obj("id", t[0], "text", t[1], "key", t[2]));
        return Json.obj("report_reason", types.deepCopy(), "report_type", types);
    }

    /**
     * POST secure/user/report {source, reporter_uid, accused_uid, type, content {feed_id, room_id, text,
     * message_text, message_time, cid, images}}: the report is kept; an unknown type or accused user, a report
     * on oneself and an "other" report without text are refused.
     */
    private Object report(Call call) throws ApiError {
        State.User me = call.user();
        int type = call.integer("type", 0);
        Object[] known = null;
        for (Object[] t : REPORT_TYPES) if ((Integer) t[0] == type) known = t;
        if (known == null) throw new ApiError(ApiError.BAD_PARAMETER, "Please choose a reason for the report");
        String accused = call.str("accused_uid");
        if (accused != null && !accused.isEmpty()) {
            if (call.state.user(accused) == null) throw new ApiError(ApiError.BAD_PARAMETER, "No such user: " + accused);
            if (accused.equals(me.uid)) throw new ApiError(ApiError.BAD_PARAMETER, "You cannot report yourself");
        }
        JsonElement content = call.element("content");
        JsonObject c = content != null && content.isJsonObject() ? content.getAsJsonObject() : new JsonObject();
        String text = Json.str(c, "text");
        if ("other".equals(known[2]) && (text == null || text.trim().isEmpty())) {
            throw new ApiError(ApiError.BAD_PARAMETER, "Please describe the problem");
        }
        JsonObject kept = Json.obj("reporter_uid", me.uid, "accused_uid", accused == null ? "" : accused,
                "type", type, "source", call.integer("source", 0), "content", c, "time", State.nowSeconds());
        synchronized (records(call)) {
            records(call).reports.add(kept);
        }
        return new JsonObject();
    }

    /**
     * POST secure/user/appeal {source, type, appeal_uid, text, deviceInfo}: a banned user's appeal (sent from the
     * ban screen, after the ban logged the user out); only a banned account may appeal, with some text.
     */
    private Object appeal(Call call) throws ApiError {
        String uid = call.require("appeal_uid");
        State.User u = call.state.user(uid);
        if (u == null) throw new ApiError(ApiError.BAD_PARAMETER, "No such user: " + uid);
        if (!u.isBanned()) throw new ApiError(ApiError.BAD_PARAMETER, "This account is not banned");
        String text = call.str("text");
        if (text == null || text.trim().isEmpty()) throw ApiError.missing("text");
        JsonObject kept = Json.obj("appeal_uid", uid, "text", text.trim(), "source", call.integer("source", 0),
                "time", State.nowSeconds());
        synchronized (records(call)) {
            records(call).appeals.add(kept);
        }
        return new JsonObject();
    }
}
