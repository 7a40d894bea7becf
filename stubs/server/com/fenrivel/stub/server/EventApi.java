// Stand-in for the app's own server (stubs/server): room event notices
// (mvvm/activityevent/domain/ActionEventService.kt): a room owner announces an event in the room for a time
// span (hall/actnotice/create, checked first by createcheck against the room's other events), users sign up
// to be reminded (signup), the creator cancels (cancel), and the lists show them (list -> ActionEventListResponse
// of Conf). The event's status follows the clock: waiting, ongoing, closed (or cancelled). A SEED event of the
// first seed room, a day ahead, is made at start so the lists are not empty.
package com.fenrivel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class EventApi implements StubServer.Module {

    /** Conf.STATUS_* */
    static final int CLOSED = 0, WAITING = 1, ONGOING = 2;
    /** Longest text and span the create dialog allows. */
    static final int TEXT_MAX = 200;
    static final long SPAN_MAX_SECONDS = 7L * 24 * 3600;

    static final class Event {
        final int pid;
        final String hid;
        final String creatorUid;
        final String text;
        final long start;
        final long end;
        final long createdAt;
        boolean cancelled;
        final Set<String> signedUp = new LinkedHashSet<>();

        Event(int pid, String hid, String creatorUid, String text, long start, long end, long createdAt) {
            this.pid = pid;
            this.hid = hid;
            this.creatorUid = creatorUid;
            this.text = text;
            this.start = start;
            this.end = end;
            this.createdAt = createdAt;
        }

        int status(long now) {
            if (cancelled || now >= end) return CLOSED;
            return now >= start ? ONGOING : WAITING;
        }
    }

    static final class Events {
        final List<Event> all = new ArrayList<>();
        int nextPid = 1;
    }

    private static Events events(Call call) {
        return call.state.part(Events.class, () -> seed(call.state));
    }

    /** SEED: the first seed room's owner announces an evening event for tomorrow. */
    private static Events seed(State state) {
        Events ev = new Events();
        List<HallApi.Hall> rooms = HomeApi.directory(state).rooms();
        if (!rooms.isEmpty()) {
            HallApi.Hall room = rooms.get(0);
            long start = State.nowSeconds() + 24 * 3600;
            ev.all.add(new Event(ev.nextPid++, room.hid, room.owner, "Poetry evening: bring your verses", start,
                    start + 2 * 3600, State.nowSeconds()));
        }
        return ev;
    }

    @Override
    public void install(StubServer server) {
        Routes r = server.routes();
        r.add("hall/actnotice/createcheck", call -> create(call, false));
        r.add("hall/actnotice/create", call -> create(call, true));
        r.add("hall/actnotice/cancel", this::cancel);
        r.add("hall/actnotice/list", this::list);
        r.add("hall/actnotice/signup", this::signup);
        server.state().part(Events.class, () -> seed(server.state()));
    }

    /**
     * POST hall/actnotice/create | createcheck {hid, uid, text, start_time, end_time} (seconds) ->
     * ActionEventCreateResponse. Only the room's owner may announce; the span must lie ahead, end after start
     * and last at most a week. An open event of the room whose span overlaps is returned as conf by the
     * check (the dialog then stays blocked) and refuses the create.
     */
    private Object create(Call call, boolean really) throws ApiError {
        State.User me = call.user();
        HallApi.Hall room = HomeApi.directory(call.state).room(call.require("hid"));
        if (room == null) throw new ApiError(ApiError.BAD_PARAMETER, "This room does not exist");
        if (!room.owner.equals(me.uid)) {
            throw new ApiError(ApiError.BAD_PARAMETER, "Only the room owner can announce an event");
        }
        String text = call.str("text");
        if (really && (text == null || text.trim().isEmpty())) throw ApiError.missing("text");
        if (text != null && text.trim().codePointCount(0, text.trim().length()) > TEXT_MAX) {
            throw new ApiError(ApiError.BAD_PARAMETER, "The event text is too long");
        }
        long start = (long) Double.parseDouble(call.require("start_time"));
        long end = (long) Double.parseDouble(call.require("end_time"));
        long now = State.nowSeconds();
        if (end <= now) throw new ApiError(ApiError.BAD_PARAMETER, "The event must end in the future");
        if (end <= start) throw new ApiError(ApiError.BAD_PARAMETER, "The end time must be after the start time");
        if (end - start > SPAN_MAX_SECONDS) throw new ApiError(ApiError.BAD_PARAMETER, "An event lasts at most 7 days");
        Events ev = events(call);
        synchronized (ev) {
            for (Event e : ev.all) {
                if (e.hid.equals(room.hid) && e.status(now) != CLOSED && e.start < end && start < e.end) {
                    if (really) throw new ApiError(ApiError.BAD_PARAMETER, "This room already has an event at that time");
                    return Json.obj("conf", conf(call.state, e, me.uid, now));
                }
            }
            if (!really) return new JsonObject();
            Event e = new Event(ev.nextPid++, room.hid, me.uid, text.trim(), start, end, now);
            ev.all.add(e);
            return Json.obj("conf", conf(call.state, e, me.uid, now));
        }
    }

    /** POST hall/actnotice/cancel {info_pid, uid}: the creator (or the room's owner) cancels an open event. */
    private Object cancel(Call call) throws ApiError {
        State.User me = call.user();
        Events ev = events(call);
        synchronized (ev) {
            Event e = find(ev, call.integer("info_pid", -1));
            HallApi.Hall room = HomeApi.directory(call.state).room(e.hid);
            if (!e.creatorUid.equals(me.uid) && (room == null || !room.owner.equals(me.uid))) {
                throw new ApiError(ApiError.BAD_PARAMETER, "Only the event's creator can cancel it");
            }
            if (e.status(State.nowSeconds()) == CLOSED) throw new ApiError(ApiError.BAD_PARAMETER, "This event has ended");
            e.cancelled = true;
            return new JsonObject();
        }
    }

    /**
     * POST hall/actnotice/signup {info_pid, uid, sign_up: 1|0}: signs up for (or drops) an open event's
     * reminder; answers the event as it now is.
     */
    private Object signup(Call call) throws ApiError {
        State.User me = call.user();
        boolean on = call.integer("sign_up", call.bool("sign_up", false) ? 1 : 0) != 0;
        Events ev = events(call);
        synchronized (ev) {
            Event e = find(ev, call.integer("info_pid", -1));
            long now = State.nowSeconds();
            if (on && e.status(now) == CLOSED) throw new ApiError(ApiError.BAD_PARAMETER, "This event has ended");
            if (on) e.signedUp.add(me.uid);
            else e.signedUp.remove(me.uid);
            return conf(call.state, e, me.uid, now);
        }
    }

    /**
     * POST hall/actnotice/list {hid?, uid?, page, page_size} -> ActionEventListResponse: a room's events when
     * hid is given (open ones first, then ended, newest first), else every open event by start time.
     */
    private Object list(Call call) throws ApiError {
        State.User me = call.user();
        String hid = call.str("hid");
        int page = Math.max(1, call.integer("page", 1));
        int size = call.integer("page_size", 0) > 0 ? call.integer("page_size", 0) : 20;
        long now = State.nowSeconds();
        List<Event> hits = new ArrayList<>();
        Events ev = events(call);
        synchronized (ev) {
            for (Event e : ev.all) {
                if (hid != null ? e.hid.equals(hid) : e.status(now) != CLOSED) hits.add(e);
            }
            hits.sort((a, b) -> {
                boolean ao = a.status(now) != CLOSED, bo = b.status(now) != CLOSED;
                if (ao != bo) return ao ? -1 : 1;
                return ao ? Long.compare(a.start, b.start) : Long.compare(b.start, a.start);
            });
            JsonArray confs = new JsonArray();
            for (Event e : HomeApi.page(hits, page, size)) confs.add(conf(call.state, e, me.uid, now));
            return Json.obj("confs", confs, "has_more", page * size < hits.size() ? 1 : 0);
        }
    }

    private static Event find(Events ev, int pid) throws ApiError {
        for (Event e : ev.all) if (e.pid == pid) return e;
        throw new ApiError(ApiError.BAD_PARAMETER, "This event does not exist");
    }

    /** One Conf as the viewer sees it. */
    private static JsonObject conf(State state, Event e, String viewer, long now) {
        HallApi.Hall room = HomeApi.directory(state).room(e.hid);
        State.User creator = state.user(e.creatorUid);
        boolean admin = e.creatorUid.equals(viewer) || (room != null && room.owner.equals(viewer));
        return Json.obj(
                "create_time", e.createdAt,
                "end_time", e.end,
                "hid", e.hid,
                "pid", e.pid,
                "start_time", e.start,
                "status", e.status(now),
                "focus_type", e.signedUp.contains(viewer) ? 1 : 0,
                "role_type", admin ? 1 : 0,
                "text", e.text,
                "total_count", e.signedUp.size(),
                "uid", e.creatorUid,
                "creator", creator == null ? null : state.profile(creator, viewer),
                "hall_detail", room == null ? null : Json.obj("basic", HallApi.basic(state, room, viewer)),
                "share_key", Json.obj("share_action", "hall_activity", "share_type", "hall"));
    }
}
