// Stand-in for the app's own server (stubs/server): the world feed. Feed lists (square / women's zone, a
// user's feeds and drafts), posting photo, text and long text+image posts (the images go to OSS under
// "userfiles/<md5>.<ext>", served from the state's files below the image base, then feed/v1/updatefeedimages
// names them), feed detail and deletion, likes, comments and replies, feed notifications, follows, fans and
// blocks, topics and feed search, and share tokens (create / resolve) with their scheme and QR links.
// Services: mvvm/login/data/LoginService.kt (feed/*, user/v1/follow ...), mvvm/world/domain/WorldServices.kt,
// LongImageTextService.kt, mvvm/topic/data/TopicService.kt, mvvm/share/domain/ShareService.kt, and the
// HttpUtils paths v1/feed/delete and feed/v1/updatefeedimages. Socket pushes: {"feed","thumbs"|"comment"}
// with the unread count (UnReadInfo.feed) and {"feed","feed_list"} with new_feed to followers.
package com.fenrivel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class FeedApi implements StubServer.Module {

    static final int FEED_PAGE = 10;
    static final int PAGE = 20;
    /** Replies shown under each top-level comment in the comment list; the rest come from secondaryCommentList. */
    static final int REPLY_PREVIEW = 3;
    static final int REPLY_PAGE = 10;
    /** Extensions an uploaded image may carry (ImageUploadWorker: png|jpg|gif|JPEG|PNG, else jpg). */
    private static final String[] IMAGE_EXTS = {"jpg", "png", "gif", "jpeg", "JPEG", "PNG"};

    static final class Feed {
        String fid;
        String uid;
        String feedType = "ordinary";
        /** "square", "woman" or "all" (both). */
        String showType = "square";
        String content = "";
        String category;
        String richContent;
        String shareContent;
        int imageStint;
        boolean draft;
        boolean deleted;
        String backgroundId;
        final List<Integer> topicIds = new ArrayList<>();
        /** The images in the order posted, by md5; a path is known once the file is uploaded and named. */
        final List<String> imageMd5 = new ArrayList<>();
        final Map<String, String> imagePaths = new HashMap<>();
        /** Below the image base: the long post's HTML (FeedData.getRichTextUrl). */
        String ossPath;
        long created;
        int views;
        final Set<String> thumbs = new LinkedHashSet<>();

        boolean imagesReady() {
            for (String md5 : imageMd5) if (!imagePaths.containsKey(md5)) return false;
            return true;
        }

        List<String> images() {
            List<String> out = new ArrayList<>();
            for (String md5 : imageMd5) if (imagePaths.containsKey(md5)) out.add(imagePaths.get(md5));
            return out;
        }

        boolean shownIn(String tab) {
            if (tab == null || tab.isEmpty() || "all".equals(tab)) return true;
            return "all".equals(showType) || tab.equals(showType);
        }
    }

    static final class Comment {
        String cid;
        String fid;
        String uid;
        String content;
        /** The top-level comment this one answers ("" for a top-level one). */
        String firstCid = "";
        String replyCid = "";
        String replyUid = "";
        long created;
        boolean deleted;
        final Set<String> thumbs = new LinkedHashSet<>();
    }

    static final class Topic {
        int id;
        String name;
        String desc;
        String icon;
        String background;
        int views;
    }

    /** A feed notification (FeedMessageList.MessageInfoBean). */
    static final class Note {
        String id;
        String toUid;
        /** FEED_THUMBS, FEED_COMMENT or FOLLOW_USER. */
        String actionType;
        String actorUid;
        String fid;
        String cid;
        long time;
    }

    static final class Share {
        String token;
        String type;
        String action;
        String id;
        String uid;
        long created;
        /** Seconds; 0 = never. */
        long expiresAt;
    }

    static final class Records {
        final List<Feed> feeds = new ArrayList<>();
        final Map<String, Feed> byFid = new HashMap<>();
        final List<Comment> comments = new ArrayList<>();
        final Map<String, Comment> byCid = new HashMap<>();
        final List<Topic> topics = new ArrayList<>();
        final List<JsonObject> backgrounds = new ArrayList<>();
        final List<Note> notes = new ArrayList<>();
        /** uid -> notifications not yet seen on the first page of feed/v1/message. */
        final Map<String, Integer> unread = new HashMap<>();
        final Map<String, Share> shares = new HashMap<>();
        /** uid -> uids that user blocked (v1/user/shield). */
        final Map<String, Set<String>> blocked = new HashMap<>();
        final List<JsonObject> sceneData = new ArrayList<>();
        long nextFid = 100001;
        long nextCid = 500001;
        long nextNote = 1;

        boolean isBlocked(String viewer, String other) {
            Set<String> a = blocked.get(viewer), b = blocked.get(other);
            return a != null && a.contains(other) || b != null && b.contains(viewer);
        }
    }

    static Records records(State state) {
        return state.part(Records.class, Records::new);
    }

    private static Records records(Call call) {
        return records(call.state);
    }

    @Override
    public void install(StubServer server) {
        Routes r = server.routes();
        r.add("feed/v1/list", this::worldFeeds);
        r.add("feed/v1/userfeedlist", this::userFeeds);
        r.add("feed/v1/post", this::post);
        r.add("feed/v1/updatefeedimages", this::updateImages);
        r.add("feed/v1/checkimageexist", this::checkImages);
        r.add("feed/v1/deletedraft", this::deleteDrafts);
        r.add("user/role/info", this::roleInfo);
        r.add("feed/v1/detail", this::detail);
        r.add("v1/feed/delete", this::deleteFeed);
        r.add("feed/v2/gettags", this::tags);
        r.add("feed/v1/thumb", this::thumb);
        r.add("feed/v1/thumblist", this::thumbList);
        r.add("feed/v2/comments", this::comments);
        r.add("feed/v2/secondaryCommentList", this::replies);
        r.add("feed/v1/postcomment", this::postComment);
        r.add("feed/v2/commentThumb", this::commentThumb);
        r.add("feed/v1/comments", this::flatComments);
        r.add("feed/v1/deletecomment", this::deleteComment);
        r.add("feed/v1/message", this::messages);
        r.add("user/v1/follow", call -> follow(call, true));
        r.add("user/v1/unfollow", call -> follow(call, false));
        r.add("user/v1/myfollow", call -> followList(call, true));
        r.add("user/v1/myfans", call -> followList(call, false));
        r.add("v1/user/shield", this::block);
        r.add("v1/friends/unblock", this::unblock);
        r.add("eden/topics", this::topics);
        r.add("eden/topic/detail", this::topicDetail);
        r.add("eden/search/topics", this::searchTopics);
        r.add("eden/luckynotify/list", this::luckyList);
        r.add("eden/search/feeds", this::searchFeeds);
        r.add("eden/topic/feeds", this::topicFeeds);
        r.add("api/v1/share/create", this::createShare);
        r.add("api/v1/share/get", this::shareRoute);
        // The app's own share calls (avatalk mvvm/share/domain/ShareUrlConstant) name the same two without api/v1/.
        r.add("share/create", this::createShare);
        r.add("share/get", this::shareRoute);
        r.add("cool/actscene/uploaddata", this::sceneData);
        r.add("_stub/feeds", call -> Reply.json(dump(call)));
        seed(server);
    }

    // ---- seed ----

    /**
     * SEED: topics, word-post backgrounds (solid placeholder images) and three users with a few feeds,
     * made through the same code as the endpoints (newFeed, State.follow).
     */
    private static void seed(StubServer server) {
        State state = server.state();
        Records rec = records(state);
        String[][] topics = {
                {"Daily life", "Share a moment of your day"},
                {"Music", "Songs you have on repeat"},
                {"Travel", "Places worth the trip"},
                {"Food", "What is on your plate"},
        };
        for (String[] t : topics) {
            Topic topic = new Topic();
            topic.id = rec.topics.size() + 1;
            topic.name = t[0];
            topic.desc = t[1];
            topic.icon = placeholder(state, "weco/topic/icon_" + topic.id + ".png", 0x5b7cfa + topic.id * 0x101010);
            topic.background = placeholder(state, "weco/topic/bg_" + topic.id + ".png", 0x303a52 + topic.id * 0x0a0a0a);
            rec.topics.add(topic);
        }
        int[][] colors = {{0xf06292, 0xffffff}, {0x4db6ac, 0x000000}, {0xffb74d, 0x000000}};
        for (int i = 0; i < colors.length; i++) {
            String path = placeholder(state, "weco/feed/bg_" + (i + 1) + ".png", colors[i][0]);
            rec.backgrounds.add(Json.obj("id", String.valueOf(i + 1), "url", path, "svga", "", "thumb", path,
                    "font_color", String.format(Locale.ROOT, "#%06x", colors[i][1])));
        }
        String[][] users = {
                {"seed-feed-1@example.invalid", "Layla", "woman"},
                {"seed-feed-2@example.invalid", "Omar", "man"},
                {"seed-feed-3@example.invalid", "Noor", "woman"},
        };
        List<State.User> made = new ArrayList<>();
        for (String[] u : users) {
            State.User user = state.findUser(u[0]);
            if (user == null) user = state.createUser(u[0]);
            user.nickname = u[1];
            user.gender = u[2];
            made.add(user);
        }
        state.follow(made.get(0).uid, made.get(2).uid);
        state.follow(made.get(2).uid, made.get(0).uid);
        long now = State.nowSeconds();
        newFeed(state, made.get(0).uid, "Good morning from the seaside", "all", List.of(1, 3), null, now - 7200);
        newFeed(state, made.get(1).uid, "Which song should I sing in the room tonight?", "square", List.of(2), "2", now - 3600);
        newFeed(state, made.get(2).uid, "Homemade kunafa, first try", "woman", List.of(4), null, now - 1800);
        newFeed(state, made.get(1).uid, "Weekend plans: a road trip", "square", List.of(3), null, now - 600);
    }

    /** Writes a solid-colour PNG to the state's files (below the image base) and returns its path. */
    static String placeholder(State state, String path, int rgb) {
        if (state.file(path) == null) {
            BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            Color c = new Color(rgb & 0xffffff);
            for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) img.setRGB(x, y, c.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            state.putFile(path, out.toByteArray());
        }
        return path;
    }

    /** A published text feed (the seed's path; feed/v1/post builds on the same record). */
    static Feed newFeed(State state, String uid, String content, String showType, List<Integer> topicIds,
                        String backgroundId, long created) {
        Records rec = records(state);
        synchronized (rec) {
            Feed f = new Feed();
            f.fid = String.valueOf(rec.nextFid++);
            f.uid = uid;
            f.content = content == null ? "" : content;
            f.showType = showType == null || showType.isEmpty() ? "square" : showType;
            if (topicIds != null) f.topicIds.addAll(topicIds);
            f.backgroundId = backgroundId;
            f.created = created;
            rec.feeds.add(f);
            rec.byFid.put(f.fid, f);
            return f;
        }
    }

    // ---- JSON in the app's shapes ----

    /** FeedData as the viewer sees it. */
    static JsonObject feedJson(Call call, Feed f, String viewer) {
        Records rec = records(call);
        JsonArray images = new JsonArray();
        JsonArray infos = new JsonArray();
        int index = 0;
        for (String md5 : f.imageMd5) {
            String path = f.imagePaths.get(md5);
            if (path == null) continue;
            images.add(path);
            infos.add(Json.obj("status", 1, "md5", md5, "url", path, "ossPath", path, "index", index++));
        }
        JsonArray topics = new JsonArray();
        for (Integer id : f.topicIds) {
            Topic t = topic(rec, id);
            if (t != null) topics.add(Json.obj("topic_id", t.id, "topic_name", t.name));
        }
        JsonObject background = null;
        if (f.backgroundId != null) {
            for (JsonObject b : rec.backgrounds) if (f.backgroundId.equals(Json.str(b, "id"))) background = b.deepCopy();
        }
        int comments = 0;
        for (Comment c : rec.comments) if (!c.deleted && c.fid.equals(f.fid)) comments++;
        State.User author = call.state.user(f.uid);
        return Json.obj(
                "fid", f.fid,
                "score", f.created,
                "uid", f.uid,
                "feed_type", f.feedType,
                "show_type", f.showType,
                "content", f.content,
                "language", "",
                "images", images,
                "created", String.valueOf(f.created),
                "created_time", f.created,
                "views", f.views,
                "is_thumbs", viewer != null && f.thumbs.contains(viewer) ? 1 : 0,
                "thumbs_count", f.thumbs.size(),
                "comments_count", comments,
                "background", background,
                "tags", new JsonArray(),
                "topic_list", topics,
                "category", f.category,
                "oss_path", f.ossPath,
                "image_infos", infos,
                "image_stint", f.imageStint,
                "rich_content", f.richContent,
                "share_content", f.shareContent,
                "userinfo", author == null ? null : call.state.profile(author, viewer));
    }

    /** WorldListData: the feeds and their authors. */
    static JsonObject listData(Call call, List<Feed> page, boolean more, String viewer, String showType, int total) {
        JsonArray feeds = new JsonArray();
        JsonArray users = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (Feed f : page) {
            feeds.add(feedJson(call, f, viewer));
            State.User u = call.state.user(f.uid);
            if (u != null && seen.add(u.uid)) users.add(call.state.profile(u, viewer));
        }
        return Json.obj("show_type", showType == null ? "" : showType, "feedlist", feeds, "userlist", users,
                "is_more", more ? 1 : 0, "total_data", total);
    }

    /** Published feeds anyone may see, newest first: no drafts, nothing deleted or still waiting for images. */
    private static List<Feed> visible(Call call, String viewer) {
        Records rec = records(call);
        List<Feed> out = new ArrayList<>();
        synchronized (rec) {
            for (int i = rec.feeds.size() - 1; i >= 0; i--) {
                Feed f = rec.feeds.get(i);
                if (f.deleted || f.draft || !f.imagesReady()) continue;
                if (viewer != null && rec.isBlocked(viewer, f.uid)) continue;
                out.add(f);
            }
        }
        return out;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Feed feed(Call call, String fid) throws ApiError {
        Feed f = fid == null ? null : records(call).byFid.get(fid);
        if (f == null || f.deleted) throw new ApiError(ApiError.BAD_PARAMETER, "This post has been deleted");
        return f;
    }

    private static Topic topic(Records rec, Integer id) {
        if (id == null) return null;
        for (Topic t : rec.topics) if (t.id == id) return t;
        return null;
    }

    private static State.User requireUser(Call call, String uid) throws ApiError {
        State.User u = call.state.user(uid);
        if (u == null) throw new ApiError(ApiError.BAD_PARAMETER, "No such user: " + uid);
        return u;
    }

    // ---- feed lists ----

    /**
     * POST feed/v1/list {fid, action, show_type}: "refresh" gives the newest page of the tab ("square" or
     * "woman"; a feed posted to "all" is in both), "next" the page older than fid, "prev" the feeds newer than fid.
     */
    private Object worldFeeds(Call call) throws ApiError {
        State.User me = call.user();
        String showType = call.str("show_type");
        String action = call.str("action") == null ? "refresh" : call.str("action");
        String fid = call.str("fid");
        List<Feed> tab = new ArrayList<>();
        for (Feed f : visible(call, me.uid)) if (f.shownIn(showType)) tab.add(f);
        int at = -1;
        for (int i = 0; fid != null && i < tab.size(); i++) if (tab.get(i).fid.equals(fid)) at = i;
        List<Feed> page;
        boolean more;
        if ("prev".equals(action)) {
            page = at < 0 ? new ArrayList<>() : new ArrayList<>(tab.subList(Math.max(0, at - FEED_PAGE), at));
            more = at >= 0 && tab.size() > at + 1;
        } else {
            int from = "next".equals(action) ? (at < 0 ? tab.size() : at + 1) : 0;
            page = new ArrayList<>(tab.subList(from, Math.min(tab.size(), from + FEED_PAGE)));
            more = from + FEED_PAGE < tab.size();
        }
        for (Feed f : page) f.views++;
        return listData(call, page, more, me.uid, showType, tab.size());
    }

    /**
     * POST feed/v1/userfeedlist {uid, page, draft, category?, page_size?}: a user's feeds, newest first; with
     * draft=1 the caller's own drafts (total_data counts them: PostDraftActivity, WorldPostDialog).
     */
    private Object userFeeds(Call call) throws ApiError {
        State.User me = call.user();
        String uid = call.str("uid") == null ? me.uid : call.str("uid");
        requireUser(call, uid);
        boolean drafts = call.integer("draft", 0) == 1;
        if (drafts && !uid.equals(me.uid)) throw new ApiError(ApiError.BAD_PARAMETER, "Drafts are private");
        String category = call.str("category");
        int size = call.integer("page_size", FEED_PAGE);
        Records rec = records(call);
        List<Feed> all = new ArrayList<>();
        synchronized (rec) {
            for (int i = rec.feeds.size() - 1; i >= 0; i--) {
                Feed f = rec.feeds.get(i);
                if (f.deleted || !f.uid.equals(uid) || f.draft != drafts) continue;
                if (category != null && !category.equals(f.category)) continue;
                if (!uid.equals(me.uid) && (!f.imagesReady() || rec.isBlocked(me.uid, uid))) continue;
                all.add(f);
            }
        }
        int page = call.integer("page", 1);
        return listData(call, page(all, page, size), page * size < all.size(), me.uid, "", all.size());
    }

    // ---- posting ----

    /**
     * POST feed/v1/post (PostFeedRequestParams): a photo, word or long text+image post. With images_md5 the
     * answer lists each image (status 1 when the file is already uploaded); the app uploads the others to
     * "userfiles/<md5>.<ext>" and names them with feed/v1/updatefeedimages. post_action "edit" keeps the post
     * as a draft; draft_fid updates that draft (and publishes it with "post").
     */
    private Object post(Call call) throws ApiError {
        State.User me = call.user();
        Records rec = records(call);
        List<String> md5s = strings(call.element("images_md5"));
        String content = call.str("content") == null ? "" : call.str("content").trim();
        String rich = call.str("rich_content");
        if (content.isEmpty() && md5s.isEmpty() && (rich == null || rich.trim().isEmpty())) {
            throw new ApiError(ApiError.BAD_PARAMETER, "Please write something or choose a photo");
        }
        boolean draft = "edit".equals(call.str("post_action"));
        Feed f;
        String draftFid = call.str("draft_fid");
        if (draftFid != null) {
            f = feed(call, draftFid);
            if (!f.uid.equals(me.uid) || !f.draft) throw new ApiError(ApiError.BAD_PARAMETER, "No such draft: " + draftFid);
            f.topicIds.clear();
            f.imageMd5.clear();
        } else {
            f = newFeed(call.state, me.uid, content, call.str("show_type"), null, null, State.nowSeconds());
        }
        synchronized (rec) {
            f.content = content;
            if (call.str("show_type") != null) f.showType = call.str("show_type");
            // Only women post to the women's zone (CoverEditFragment sends "square" for everyone else).
            if (!"woman".equals(me.gender)) f.showType = "square";
            if (call.str("feed_type") != null) f.feedType = call.str("feed_type");
            f.backgroundId = call.str("background_id");
            for (String id : strings(call.element("topic_ids"))) {
                try {
                    int topicId = (int) Double.parseDouble(id);
                    if (topic(rec, topicId) != null && !f.topicIds.contains(topicId)) f.topicIds.add(topicId);
                } catch (NumberFormatException ignored) {
                    // not a topic id
                }
            }
            f.category = call.str("category");
            f.richContent = rich;
            f.shareContent = call.str("share_content");
            f.imageStint = call.integer("image_stint", 0);
            f.draft = draft;
            if (!draft) f.created = State.nowSeconds();
            for (String md5 : md5s) {
                if (f.imageMd5.contains(md5)) continue;
                f.imageMd5.add(md5);
                String path = uploaded(call.state, md5);
                if (path != null) f.imagePaths.put(md5, path);
            }
            if (rich != null) {
                f.ossPath = "feed/rich/" + f.fid + ".html";
                call.state.putFile(f.ossPath, rich.getBytes(StandardCharsets.UTF_8));
            }
        }
        JsonArray images = new JsonArray();
        for (String md5 : f.imageMd5) {
            String path = f.imagePaths.get(md5);
            images.add(Json.obj("md5", md5, "url", path == null ? "" : path, "status", path == null ? 0 : 1));
        }
        if (!draft) published(call, f);
        return Json.obj("filter_status", 0, "fid", f.fid, "feed_status", f.imagesReady() ? 1 : 0,
                "image_list", images, "filter_keywords", new JsonArray(), "filter_tips", "", "draft", draft);
    }

    /** A feed went public: followers hear of it (feed_list new_feed), the author earns activity. */
    private static void published(Call call, Feed f) {
        if (!f.imagesReady()) return;
        for (String fan : call.state.fansOf(f.uid)) {
            call.server.socket().push(fan, "feed", "feed_list", Json.obj("new_feed", 1));
        }
        ProfileApi.addExp(call.server, f.uid, ProfileApi.ACTIVE, 10);
        ProfileApi.medalProgress(call.server, f.uid, ProfileApi.MEDAL_POSTER, 1);
    }

    /** The path an image with this md5 was uploaded under (OSS key "userfiles/<md5>.<ext>"), or null. */
    static String uploaded(State state, String md5) {
        for (String ext : IMAGE_EXTS) {
            String path = "userfiles/" + md5 + "." + ext;
            if (state.file(path) != null) return path;
        }
        return null;
    }

    /**
     * POST feed/v1/updatefeedimages {fid, has_image, image_files: [{image_md5, oss_name}]}: names the uploaded
     * images of the caller's feed; a name whose file is not stored is refused.
     */
    private Object updateImages(Call call) throws ApiError {
        State.User me = call.user();
        Feed f = feed(call, call.require("fid"));
        if (!f.uid.equals(me.uid)) throw new ApiError(ApiError.BAD_PARAMETER, "Not your post");
        boolean wasReady = f.imagesReady();
        JsonElement files = call.element("image_files");
        if (files != null && files.isJsonArray()) {
            for (JsonElement e : files.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                String md5 = Json.str(e.getAsJsonObject(), "image_md5");
                String name = Json.str(e.getAsJsonObject(), "oss_name");
                if (md5 == null || name == null) continue;
                if (call.state.file(name) == null) {
                    throw new ApiError(ApiError.BAD_PARAMETER, "Image not uploaded: " + name);
                }
                synchronized (records(call)) {
                    if (!f.imageMd5.contains(md5)) f.imageMd5.add(md5);
                    f.imagePaths.put(md5, name);
                }
            }
        }
        if (!wasReady && !f.draft && f.imagesReady()) published(call, f);
        return Json.obj("status", true);
    }

    /** POST feed/v1/checkimageexist {md5s}: CheckImageExist, each image with status 1 and its path when stored. */
    private Object checkImages(Call call) throws ApiError {
        call.user();
        JsonArray list = new JsonArray();
        int index = 0;
        for (String md5 : strings(call.element("md5s"))) {
            String path = uploaded(call.state, md5);
            list.add(Json.obj("status", path == null ? 0 : 1, "md5", md5, "url", path == null ? "" : path,
                    "ossPath", path == null ? "" : path, "index", index++));
        }
        return Json.obj("image_list", list, "index", 0);
    }

    /** POST feed/v1/deletedraft {fids}: removes the caller's drafts. */
    private Object deleteDrafts(Call call) throws ApiError {
        State.User me = call.user();
        Records rec = records(call);
        synchronized (rec) {
            for (String fid : strings(call.element("fids"))) {
                Feed f = rec.byFid.get(fid);
                if (f != null && f.draft && f.uid.equals(me.uid)) f.deleted = true;
            }
        }
        return new JsonObject();
    }

    /** POST user/role/info {uid}: RoleInfo; every user may write long text+image posts ("richfeed"). */
    private Object roleInfo(Call call) throws ApiError {
        State.User me = call.user();
        String uid = call.str("uid") == null ? me.uid : call.str("uid");
        requireUser(call, uid);
        JsonArray roles = new JsonArray();
        roles.add("richfeed");
        return Json.obj("roles", roles);
    }

    /** POST feed/v1/detail {fid}: FeedMessageDetail {feedinfo, userinfo}; counts a view. */
    private Object detail(Call call) throws ApiError {
        State.User me = call.user();
        Feed f = feed(call, call.require("fid"));
        if (f.draft && !f.uid.equals(me.uid)) throw new ApiError(ApiError.BAD_PARAMETER, "This post has been deleted");
        if (records(call).isBlocked(me.uid, f.uid)) throw new ApiError(ApiError.BAD_PARAMETER, "This post is not available");
        f.views++;
        State.User author = call.state.user(f.uid);
        return Json.obj("feedinfo", feedJson(call, f, me.uid), "userinfo", author == null ? null : call.state.profile(author, me.uid));
    }

    /** POST v1/feed/delete {fid}: the author deletes a post (FeedCachesUtils.removeFeedInfo). */
    private Object deleteFeed(Call call) throws ApiError {
        State.User me = call.user();
        Feed f = feed(call, call.require("fid"));
        if (!f.uid.equals(me.uid)) throw new ApiError(ApiError.BAD_PARAMETER, "Not your post");
        f.deleted = true;
        return new JsonObject();
    }

    /** POST feed/v2/gettags {version}: TagModel, the topics to pick and the word-post backgrounds. */
    private Object tags(Call call) throws ApiError {
        call.user();
        Records rec = records(call);
        JsonArray topics = new JsonArray();
        for (Topic t : rec.topics) topics.add(Json.obj("topic_id", t.id, "topic_name", t.name));
        JsonArray bgs = new JsonArray();
        for (JsonObject b : rec.backgrounds) bgs.add(b.deepCopy());
        return Json.obj("version", String.valueOf(rec.topics.size() * 100 + rec.backgrounds.size()),
                "topic_list", topics, "backgrounds", bgs);
    }

    // ---- likes ----

    /** POST feed/v1/thumb {fid, action: thumb | cancel} -> FeedPraiseModel; the author is told (FEED_THUMBS). */
    private Object thumb(Call call) throws ApiError {
        State.User me = call.user();
        Feed f = feed(call, call.require("fid"));
        String action = call.str("action") == null ? "thumb" : call.str("action");
        boolean changed;
        synchronized (records(call)) {
            changed = "cancel".equals(action) ? f.thumbs.remove(me.uid) : f.thumbs.add(me.uid);
        }
        if (changed && !"cancel".equals(action)) {
            notify(call, f.uid, "FEED_THUMBS", me.uid, f.fid, null, "thumbs");
            ProfileApi.medalProgress(call.server, f.uid, ProfileApi.MEDAL_LIKED, 1);
        }
        return Json.obj("thumbs_count", f.thumbs.size(), "is_thumbs", f.thumbs.contains(me.uid) ? 1 : 0,
                "fid", f.fid, "action", action);
    }

    /** POST feed/v1/thumblist {fid, page} -> WorldLikeList, latest likes first. */
    private Object thumbList(Call call) throws ApiError {
        State.User me = call.user();
        Feed f = feed(call, call.require("fid"));
        List<String> uids = new ArrayList<>(f.thumbs);
        Collections.reverse(uids);
        int page = call.integer("page", 1);
        JsonArray list = new JsonArray();
        for (String uid : page(uids, page, PAGE)) {
            State.User u = call.state.user(uid);
            if (u != null) list.add(call.state.profile(u, me.uid));
        }
        return Json.obj("page", page, "is_more", page * PAGE < uids.size() ? 1 : 0, "thumbslist", list);
    }

    // ---- comments ----

    private static List<Comment> topComments(Records rec, String fid) {
        List<Comment> out = new ArrayList<>();
        synchronized (rec) {
            for (int i = rec.comments.size() - 1; i >= 0; i--) {
                Comment c = rec.comments.get(i);
                if (!c.deleted && c.fid.equals(fid) && c.firstCid.isEmpty()) out.add(c);
            }
        }
        return out;
    }

    private static List<Comment> repliesOf(Records rec, String firstCid) {
        List<Comment> out = new ArrayList<>();
        synchronized (rec) {
            for (Comment c : rec.comments) if (!c.deleted && firstCid.equals(c.firstCid)) out.add(c);
        }
        return out;
    }

    private static int commentCount(Records rec, String fid) {
        int n = 0;
        synchronized (rec) {
            for (Comment c : rec.comments) if (!c.deleted && c.fid.equals(fid)) n++;
        }
        return n;
    }

    /** CommentBaseModel's fields. */
    private static JsonObject commentJson(Call call, Comment c, String viewer) {
        State.User owner = call.state.user(c.uid);
        JsonObject o = Json.obj("fid", c.fid, "sitcom_id", "", "cid", c.cid, "content", c.content, "language", "",
                "created", String.valueOf(c.created), "created_time", c.created,
                "thumbs_count", String.valueOf(c.thumbs.size()), "is_thumbs", c.thumbs.contains(viewer) ? 1 : 0,
                "comment_owner_info", owner == null ? null : call.state.profile(owner, viewer),
                "parentCid", c.firstCid.isEmpty() ? c.cid : c.firstCid,
                "first_cid", c.firstCid, "is_owner", c.uid.equals(viewer) ? 1 : 0);
        State.User replied = c.replyUid.isEmpty() ? null : call.state.user(c.replyUid);
        if (replied != null) o.add("reply_owner_info", call.state.profile(replied, viewer));
        return o;
    }

    private static JsonObject replyPage(Call call, String firstCid, int page, int size, String viewer) {
        List<Comment> all = repliesOf(records(call), firstCid);
        JsonArray list = new JsonArray();
        for (Comment c : page(all, page, size)) list.add(commentJson(call, c, viewer));
        return Json.obj("is_more", page * size < all.size() ? 1 : 0, "parentCid", firstCid, "page", page,
                "secondary_comment_list", list);
    }

    /**
     * POST feed/v2/comments {fid, page, cid?, first_cid?} -> FirstCommentMainModel: top-level comments, newest
     * first, each with its first replies; the comment a notification points at (first_cid or cid) leads page 1.
     */
    private Object comments(Call call) throws ApiError {
        State.User me = call.user();
        Feed f = feed(call, call.require("fid"));
        Records rec = records(call);
        List<Comment> top = topComments(rec, f.fid);
        String lead = call.str("first_cid") != null ? call.str("first_cid") : call.str("cid");
        Comment leading = lead == null ? null : rec.byCid.get(lead);
        if (leading != null && !leading.firstCid.isEmpty()) leading = rec.byCid.get(leading.firstCid);
        if (leading != null && top.remove(leading)) top.add(0, leading);
        int page = call.integer("page", 1);
        JsonArray list = new JsonArray();
        for (Comment c : page(top, page, PAGE)) {
            JsonObject o = commentJson(call, c, me.uid);
            o.add("comment_data", replyPage(call, c.cid, 1, REPLY_PREVIEW, me.uid));
            list.add(o);
        }
        return Json.obj("page", page, "comments_count", commentCount(rec, f.fid),
                "is_more", page * PAGE < top.size() ? 1 : 0, "comments", list);
    }

    /**
     * POST feed/v2/secondaryCommentList {first_cid, page} -> SecondCommentMainModel: the replies after those
     * shown in the comment list, oldest first.
     */
    private Object replies(Call call) throws ApiError {
        State.User me = call.user();
        String first = call.require("first_cid");
        if (records(call).byCid.get(first) == null) throw new ApiError(ApiError.BAD_PARAMETER, "This comment has been deleted");
        List<Comment> all = repliesOf(records(call), first);
        List<Comment> rest = all.size() > REPLY_PREVIEW ? all.subList(REPLY_PREVIEW, all.size()) : new ArrayList<>();
        int page = call.integer("page", 1);
        JsonArray list = new JsonArray();
        for (Comment c : page(rest, page, REPLY_PAGE)) list.add(commentJson(call, c, me.uid));
        return Json.obj("is_more", page * REPLY_PAGE < rest.size() ? 1 : 0, "parentCid", first, "page", page,
                "secondary_comment_list", list);
    }

    /**
     * POST feed/v1/postcomment {fid, content, reply_cid?, reply_uid?} -> PostCommentResultModel. A reply hangs
     * under the top-level comment of the one it answers; the post's author and the answered user are told.
     */
    private Object postComment(Call call) throws ApiError {
        State.User me = call.user();
        Feed f = feed(call, call.require("fid"));
        String content = call.str("content") == null ? "" : call.str("content").trim();
        if (content.isEmpty()) throw new ApiError(ApiError.BAD_PARAMETER, "Please write a comment");
        Records rec = records(call);
        if (rec.isBlocked(me.uid, f.uid)) throw new ApiError(ApiError.BAD_PARAMETER, "You cannot comment on this post");
        Comment c = new Comment();
        String replyCid = call.str("reply_cid");
        if (replyCid != null) {
            Comment target = rec.byCid.get(replyCid);
            if (target == null || target.deleted || !target.fid.equals(f.fid)) {
                throw new ApiError(ApiError.BAD_PARAMETER, "This comment has been deleted");
            }
            c.firstCid = target.firstCid.isEmpty() ? target.cid : target.firstCid;
            c.replyCid = target.cid;
            c.replyUid = call.str("reply_uid") != null ? call.str("reply_uid") : target.uid;
        }
        synchronized (rec) {
            c.cid = String.valueOf(rec.nextCid++);
            c.fid = f.fid;
            c.uid = me.uid;
            c.content = content;
            c.created = State.nowSeconds();
            rec.comments.add(c);
            rec.byCid.put(c.cid, c);
        }
        notify(call, f.uid, "FEED_COMMENT", me.uid, f.fid, c.cid, "comment");
        if (!c.replyUid.isEmpty() && !c.replyUid.equals(f.uid)) {
            notify(call, c.replyUid, "FEED_COMMENT", me.uid, f.fid, c.cid, "comment");
        }
        ProfileApi.addExp(call.server, me.uid, ProfileApi.ACTIVE, 2);
        JsonObject o = commentJson(call, c, me.uid);
        o.addProperty("comments_count", commentCount(rec, f.fid));
        o.addProperty("reply_cid", c.replyCid);
        return o;
    }

    /** POST feed/v2/commentThumb {cid, action: thumb | cancel} -> CommentPraiseModel. */
    private Object commentThumb(Call call) throws ApiError {
        State.User me = call.user();
        Comment c = records(call).byCid.get(call.require("cid"));
        if (c == null || c.deleted) throw new ApiError(ApiError.BAD_PARAMETER, "This comment has been deleted");
        synchronized (records(call)) {
            if ("cancel".equals(call.str("action"))) c.thumbs.remove(me.uid);
            else c.thumbs.add(me.uid);
        }
        return Json.obj("thumbs_count", String.valueOf(c.thumbs.size()), "is_thumbs", c.thumbs.contains(me.uid) ? 1 : 0,
                "cid", c.cid);
    }

    /** WorldCommentData.WorldCommentInfo. */
    private static JsonObject commentInfo(Call call, Comment c, String viewer) {
        JsonObject o = commentJson(call, c, viewer);
        o.addProperty("comments_count", c.firstCid.isEmpty() ? repliesOf(records(call), c.cid).size() : 0);
        return o;
    }

    /** POST feed/v1/comments {fid, page} -> WorldCommentData: every comment of the post, newest first. */
    private Object flatComments(Call call) throws ApiError {
        State.User me = call.user();
        Feed f = feed(call, call.require("fid"));
        Records rec = records(call);
        List<Comment> all = new ArrayList<>();
        synchronized (rec) {
            for (int i = rec.comments.size() - 1; i >= 0; i--) {
                Comment c = rec.comments.get(i);
                if (!c.deleted && c.fid.equals(f.fid)) all.add(c);
            }
        }
        int page = call.integer("page", 1);
        JsonArray list = new JsonArray();
        for (Comment c : page(all, page, PAGE)) list.add(commentInfo(call, c, me.uid));
        return Json.obj("page", page, "is_more", page * PAGE < all.size() ? 1 : 0,
                "comments_count", String.valueOf(all.size()), "comments", list);
    }

    /**
     * POST feed/v1/deletecomment {fid, cid} -> the deleted WorldCommentInfo; its writer or the post's author may
     * delete it, and a top-level comment takes its replies with it.
     */
    private Object deleteComment(Call call) throws ApiError {
        State.User me = call.user();
        Records rec = records(call);
        Comment c = rec.byCid.get(call.require("cid"));
        if (c == null || c.deleted) throw new ApiError(ApiError.BAD_PARAMETER, "This comment has been deleted");
        Feed f = rec.byFid.get(c.fid);
        if (!c.uid.equals(me.uid) && (f == null || !f.uid.equals(me.uid))) {
            throw new ApiError(ApiError.BAD_PARAMETER, "You cannot delete this comment");
        }
        JsonObject info = commentInfo(call, c, me.uid);
        synchronized (rec) {
            c.deleted = true;
            if (c.firstCid.isEmpty()) for (Comment r : rec.comments) if (c.cid.equals(r.firstCid)) r.deleted = true;
        }
        info.addProperty("comments_count", commentCount(rec, c.fid));
        return info;
    }

    // ---- notifications ----

    /** Keeps a notification for a user (not for one's own act) and pushes the unread count on the socket. */
    static void notify(Call call, String toUid, String actionType, String actorUid, String fid, String cid, String socketAction) {
        if (toUid == null || toUid.equals(actorUid)) return;
        Records rec = records(call);
        int unread;
        synchronized (rec) {
            Note n = new Note();
            n.id = String.valueOf(rec.nextNote++);
            n.toUid = toUid;
            n.actionType = actionType;
            n.actorUid = actorUid;
            n.fid = fid;
            n.cid = cid;
            n.time = State.nowSeconds();
            rec.notes.add(n);
            unread = rec.unread.merge(toUid, 1, Integer::sum);
        }
        call.server.socket().push(toUid, "feed", socketAction, Json.obj("feed", unread, "friends", 0, "dailytask", 0));
    }

    /**
     * POST feed/v1/message {page} -> FeedMessageList: the caller's likes, comments and new followers, newest
     * first; message_count is what was unread before, and reading page 1 marks everything read.
     */
    private Object messages(Call call) throws ApiError {
        State.User me = call.user();
        Records rec = records(call);
        List<Note> mine = new ArrayList<>();
        int unread;
        synchronized (rec) {
            for (int i = rec.notes.size() - 1; i >= 0; i--) if (rec.notes.get(i).toUid.equals(me.uid)) mine.add(rec.notes.get(i));
            unread = rec.unread.getOrDefault(me.uid, 0);
        }
        int page = call.integer("page", 1);
        if (page <= 1) rec.unread.remove(me.uid);
        JsonArray list = new JsonArray();
        for (Note n : page(mine, page, PAGE)) {
            State.User actor = call.state.user(n.actorUid);
            JsonObject actorJson = actor == null ? null : call.state.profile(actor, me.uid);
            JsonObject body = Json.obj("action_type", n.actionType, "type", n.actionType);
            Feed f = n.fid == null ? null : rec.byFid.get(n.fid);
            if (f != null) {
                List<String> images = f.images();
                JsonObject bg = null;
                for (JsonObject b : rec.backgrounds) if (Json.str(b, "id") != null && Json.str(b, "id").equals(f.backgroundId)) bg = b;
                body.add("feed", Json.obj("fid", f.fid, "image", images.isEmpty() ? "" : images.get(0),
                        "summary", f.content.length() > 60 ? f.content.substring(0, 60) : f.content,
                        "background_url", bg == null ? "" : Json.str(bg, "url")));
            }
            if ("FEED_THUMBS".equals(n.actionType)) body.add("thumb_user", actorJson);
            else body.add("comment_user", actorJson);
            Comment c = n.cid == null ? null : rec.byCid.get(n.cid);
            if (c != null) body.add("comment", commentInfo(call, c, me.uid));
            list.add(Json.obj("message_id", n.id, "message_type", n.actionType, "message_body", body,
                    "created_time", String.valueOf(n.time)));
        }
        return Json.obj("page", page, "is_more", page * PAGE < mine.size() ? 1 : 0, "message_count", unread,
                "message_list", list);
    }

    // ---- follows and blocks ----

    /**
     * POST user/v1/follow | user/v1/unfollow {uid} -> the other user's UserInfo with the new follow_status, its
     * follow_count the caller's own (the app stores it as the Me tab's Following).
     */
    private Object follow(Call call, boolean follow) throws ApiError {
        State.User me = call.user();
        State.User other = requireUser(call, call.require("uid"));
        if (other.uid.equals(me.uid)) throw new ApiError(ApiError.BAD_PARAMETER, "You cannot follow yourself");
        if (follow) {
            if (records(call).isBlocked(me.uid, other.uid)) throw new ApiError(ApiError.BAD_PARAMETER, "You cannot follow this user");
            if (call.state.follow(me.uid, other.uid)) {
                notify(call, other.uid, "FOLLOW_USER", me.uid, null, null, "comment");
                ProfileApi.medalProgress(call.server, other.uid, ProfileApi.MEDAL_FANS, 1);
            }
        } else {
            call.state.unfollow(me.uid, other.uid);
        }
        JsonObject out = call.state.profile(other, me.uid);
        out.addProperty("follow_count", call.state.followsOf(me.uid).size());
        return out;
    }

    /** POST user/v1/myfollow | user/v1/myfans {other_uid?, page} -> FollowListInfo / FansListInfo. */
    private Object followList(Call call, boolean follows) throws ApiError {
        State.User me = call.user();
        String uid = call.str("other_uid") == null ? me.uid : call.str("other_uid");
        requireUser(call, uid);
        List<String> uids = follows ? call.state.followsOf(uid) : call.state.fansOf(uid);
        Collections.reverse(uids);
        int page = call.integer("page", 1);
        JsonArray list = new JsonArray();
        for (String u : page(uids, page, PAGE)) {
            State.User user = call.state.user(u);
            if (user != null) list.add(call.state.profile(user, me.uid));
        }
        return Json.obj("is_more", page * PAGE < uids.size() ? 1 : 0, "list", list, "total", uids.size());
    }

    /** POST v1/user/shield {uid, from_source?}: blocks a user; follows both ways end and their posts are hidden. */
    private Object block(Call call) throws ApiError {
        State.User me = call.user();
        State.User other = requireUser(call, call.require("uid"));
        if (other.uid.equals(me.uid)) throw new ApiError(ApiError.BAD_PARAMETER, "You cannot block yourself");
        Records rec = records(call);
        synchronized (rec) {
            rec.blocked.computeIfAbsent(me.uid, k -> new LinkedHashSet<>()).add(other.uid);
        }
        call.state.unfollow(me.uid, other.uid);
        call.state.unfollow(other.uid, me.uid);
        return new JsonObject();
    }

    /** POST v1/friends/unblock {uid}. */
    private Object unblock(Call call) throws ApiError {
        State.User me = call.user();
        String uid = call.require("uid");
        Records rec = records(call);
        synchronized (rec) {
            Set<String> set = rec.blocked.get(me.uid);
            if (set != null) set.remove(uid);
        }
        return new JsonObject();
    }

    // ---- topics and search ----

    private static JsonObject count(long n) {
        if (n >= 1_000_000) return Json.obj("number", String.format(Locale.ROOT, "%.1f", n / 1_000_000.0), "unit", "M");
        if (n >= 1_000) return Json.obj("number", String.format(Locale.ROOT, "%.1f", n / 1_000.0), "unit", "K");
        return Json.obj("number", String.valueOf(n), "unit", "");
    }

    private static List<Feed> topicFeedList(Call call, int topicId, String viewer) {
        List<Feed> out = new ArrayList<>();
        for (Feed f : visible(call, viewer)) if (f.topicIds.contains(topicId)) out.add(f);
        return out;
    }

    /** TopicInfoModel, its counts taken from the published feeds. */
    private static JsonObject topicJson(Call call, Topic t, int rank, String viewer) {
        List<Feed> feeds = topicFeedList(call, t.id, viewer);
        Set<String> people = new LinkedHashSet<>();
        long thumbs = 0;
        for (Feed f : feeds) {
            people.add(f.uid);
            thumbs += f.thumbs.size();
        }
        return Json.obj("topic_id", t.id, "topic_name", t.name, "background", Json.obj("url", t.background),
                "desc", t.desc, "icon", Json.obj("url", t.icon), "views", count(t.views),
                "participator_count", count(people.size()), "feed_count", count(feeds.size()),
                "thumbs", count(thumbs), "rank", rank);
    }

    /** Topics ordered by how many published posts they hold (ties: older topic first). */
    private static List<Topic> rankedTopics(Call call, String viewer) {
        List<Topic> topics = new ArrayList<>(records(call).topics);
        Map<Integer, Integer> counts = new HashMap<>();
        for (Topic t : topics) counts.put(t.id, topicFeedList(call, t.id, viewer).size());
        topics.sort((a, b) -> counts.get(b.id) - counts.get(a.id) != 0 ? counts.get(b.id) - counts.get(a.id) : a.id - b.id);
        return topics;
    }

    /** POST eden/topics {source, hot} -> WorldTopicModel: with hot=1 the five busiest topics, else all ranked. */
    private Object topics(Call call) throws ApiError {
        State.User me = call.user();
        List<Topic> ranked = rankedTopics(call, me.uid);
        if (call.integer("hot", 0) == 1 && ranked.size() > 5) ranked = ranked.subList(0, 5);
        JsonArray list = new JsonArray();
        for (int i = 0; i < ranked.size(); i++) list.add(topicJson(call, ranked.get(i), i + 1, me.uid));
        return Json.obj("list", list, "page", 1, "page_size", list.size(), "is_more", 0);
    }

    /** POST eden/topic/detail {topic_id} -> WorldTopicDetailModel; counts a view. */
    private Object topicDetail(Call call) throws ApiError {
        State.User me = call.user();
        Topic t = topic(records(call), call.integer("topic_id", -1));
        if (t == null) throw new ApiError(ApiError.BAD_PARAMETER, "No such topic");
        t.views++;
        List<Topic> ranked = rankedTopics(call, me.uid);
        return Json.obj("topic_info", topicJson(call, t, ranked.indexOf(t) + 1, me.uid));
    }

    /** POST eden/search/topics {text, page, page_size} -> WorldSearchTopicModel: topics whose name holds the text. */
    private Object searchTopics(Call call) throws ApiError {
        State.User me = call.user();
        String text = call.str("text") == null ? "" : call.str("text").toLowerCase(Locale.ROOT);
        List<Topic> ranked = rankedTopics(call, me.uid);
        List<Topic> hits = new ArrayList<>();
        for (Topic t : ranked) if (t.name.toLowerCase(Locale.ROOT).contains(text)) hits.add(t);
        int page = call.integer("page", 1), size = call.integer("page_size", PAGE);
        JsonArray list = new JsonArray();
        for (Topic t : page(hits, page, size)) list.add(topicJson(call, t, ranked.indexOf(t) + 1, me.uid));
        return Json.obj("list", list, "is_more", page * size < hits.size() ? 1 : 0);
    }

    /** POST eden/luckynotify/list -> WorldLuckyModel: this server runs no lucky draws, so the list is empty. */
    private Object luckyList(Call call) throws ApiError {
        call.user();
        return Json.obj("lucky_list", new JsonArray());
    }

    /** POST eden/search/feeds {text, page, page_size} -> WorldListData: posts whose text or topic holds the text. */
    private Object searchFeeds(Call call) throws ApiError {
        State.User me = call.user();
        String text = call.str("text") == null ? "" : call.str("text").toLowerCase(Locale.ROOT).trim();
        if (text.isEmpty()) throw new ApiError(ApiError.BAD_PARAMETER, "Please enter a keyword");
        Records rec = records(call);
        List<Feed> hits = new ArrayList<>();
        for (Feed f : visible(call, me.uid)) {
            boolean hit = f.content.toLowerCase(Locale.ROOT).contains(text);
            for (Integer id : f.topicIds) {
                Topic t = topic(rec, id);
                if (t != null && t.name.toLowerCase(Locale.ROOT).contains(text)) hit = true;
            }
            if (hit) hits.add(f);
        }
        int page = call.integer("page", 1), size = call.integer("page_size", PAGE);
        return listData(call, page(hits, page, size), page * size < hits.size(), me.uid, "", hits.size());
    }

    /** POST eden/topic/feeds {topic_id, page, page_size} -> WorldListData of the topic, newest first. */
    private Object topicFeeds(Call call) throws ApiError {
        State.User me = call.user();
        Topic t = topic(records(call), call.integer("topic_id", -1));
        if (t == null) throw new ApiError(ApiError.BAD_PARAMETER, "No such topic");
        List<Feed> all = topicFeedList(call, t.id, me.uid);
        int page = call.integer("page", 1), size = call.integer("page_size", PAGE);
        return listData(call, page(all, page, size), page * size < all.size(), me.uid, "", all.size());
    }

    // ---- share ----

    /** The platforms the share dialog may offer (ShareGetContent.show_type). */
    private static final String[] SHARE_TARGETS = {"friends", "copy", "whatsapp", "facebook", "twitter", "snapchat", "more"};

    /**
     * POST api/v1/share/create {type, action, data: {id}, effective_time?} -> ShareGetContent: a token that
     * names what is shared, and the link carrying it. The link's path holds "examplecorp", the name the app
     * tells its own links by (UrlUtils.isInnerLink), so a scanned QR code or opened link is resolved through
     * api/v1/share/get. type "feed" shares a post, "user" a profile (no id: the caller's own, as the QR code
     * page asks), anything else (e.g. "hall") the id as given.
     */
    private Object createShare(Call call) throws ApiError {
        State.User me = call.user();
        String type = call.str("type") == null ? "user" : call.str("type");
        JsonElement data = call.element("data");
        String id = data != null && data.isJsonObject() ? Json.str(data.getAsJsonObject(), "id") : null;
        if (id != null && id.isEmpty()) id = null;
        String title, desc, image = "";
        if ("feed".equals(type)) {
            Feed f = feed(call, id);
            State.User author = call.state.user(f.uid);
            title = (author == null || author.nickname == null ? "" : author.nickname) + "'s post";
            desc = f.content;
            List<String> images = f.images();
            if (!images.isEmpty()) image = call.server.imageBaseUrl() + images.get(0);
        } else if ("user".equals(type)) {
            State.User u = id == null ? me : requireUser(call, id);
            id = u.uid;
            title = u.nickname == null ? u.uid : u.nickname;
            desc = u.intro == null ? "" : u.intro;
            if (u.avatarUrl != null && !u.avatarUrl.isEmpty()) image = call.server.imageBaseUrl() + u.avatarUrl;
        } else {
            if (id == null) throw ApiError.missing("data.id");
            title = type;
            desc = "";
        }
        Share s = new Share();
        s.token = call.state.randomHex(12);
        s.type = type;
        s.action = call.str("action") == null ? "" : call.str("action");
        s.id = id;
        s.uid = me.uid;
        s.created = State.nowSeconds();
        int seconds = call.integer("effective_time", 0);
        s.expiresAt = seconds > 0 ? s.created + seconds : 0;
        synchronized (records(call)) {
            records(call).shares.put(s.token, s);
        }
        String url = call.server.h5BaseUrl() + "examplecorp/share?share_token=" + s.token;
        JsonArray targets = new JsonArray();
        for (String t : SHARE_TARGETS) targets.add(t);
        return Json.obj("share_token", s.token, "image", image, "title", title, "desc", desc, "url", url,
                "short_url", url, "type", type, "action", s.action, "show_type", targets);
    }

    /**
     * POST api/v1/share/get {share_token} -> BannerModel the app jumps with (AppJumpHelper.jumpAction): a post
     * opens WorldDetailActivity (FEED), a user the profile (USER_FEED), a hall the room (HALL).
     */
    private Object shareRoute(Call call) throws ApiError {
        call.user();
        Share s = records(call).shares.get(call.require("share_token"));
        if (s == null || (s.expiresAt > 0 && s.expiresAt < State.nowSeconds())) {
            throw new ApiError(ApiError.BAD_PARAMETER, "This link has expired");
        }
        String action;
        JsonObject data;
        if ("feed".equals(s.type)) {
            feed(call, s.id);
            action = "FEED";
            data = Json.obj("feed_id", s.id);
        } else if ("user".equals(s.type)) {
            action = "USER_FEED";
            data = Json.obj("user_id", s.id);
        } else if ("hall".equals(s.type)) {
            action = "HALL";
            data = Json.obj("hall_id", s.id);
        } else {
            action = s.action.toUpperCase(Locale.ROOT);
            data = Json.obj("id", s.id);
        }
        State.User sponsor = call.state.user(s.uid);
        return Json.obj("type", "APP", "action", action, "data", data,
                "create_data", Json.obj("type", s.type, "action", s.action,
                        "sponsor", sponsor == null ? null : call.state.profile(sponsor, null)));
    }

    /** POST cool/actscene/uploaddata {scene_id, num, properties}: an activity scene report, kept. */
    private Object sceneData(Call call) throws ApiError {
        State.User me = call.user();
        JsonObject kept = Json.obj("uid", me.uid, "scene_id", call.require("scene_id"), "num", call.integer("num", 1),
                "properties", call.str("properties"), "time", State.nowSeconds());
        synchronized (records(call)) {
            records(call).sceneData.add(kept);
        }
        return new JsonObject();
    }

    // ---- shared ----

    /** The strings of a JSON array (numbers as their text), or of a comma-separated string. */
    static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (x.isJsonPrimitive() && !x.getAsString().isEmpty()) out.add(x.getAsString());
        } else if (e.isJsonPrimitive()) {
            for (String s : e.getAsString().split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    /** GET _stub/feeds : every feed the server holds (tests read it). */
    private JsonElement dump(Call call) {
        Records rec = records(call);
        JsonArray out = new JsonArray();
        synchronized (rec) {
            for (Feed f : rec.feeds) {
                JsonObject o = feedJson(call, f, null);
                o.addProperty("draft", f.draft);
                o.addProperty("deleted", f.deleted);
                out.add(o);
            }
        }
        return out;
    }

    static LinkedHashMap<String, Feed> latestByUser(State state) {
        LinkedHashMap<String, Feed> out = new LinkedHashMap<>();
        Records rec = records(state);
        synchronized (rec) {
            for (Feed f : rec.feeds) if (!f.deleted && !f.draft && f.imagesReady()) out.put(f.uid, f);
        }
        return out;
    }
}
