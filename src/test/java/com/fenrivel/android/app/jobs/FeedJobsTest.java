package com.fenrivel.android.app.jobs;

import static com.fenrivel.android.app.AppDriver.withText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.fenrivel.android.app.AppDriver;
import com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity;
import com.fenrivel.android.avatalk.mvvm.share.domain.ShareRepository;
import com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel;
import com.fenrivel.android.avatalk.ui.AppSchemeActivity;
import com.fenrivel.stub.server.State;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.fenrivel.stub.server.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Jobs 30-35: the world feed, from the app's own start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
        // The deployment's OSS bucket (InitAppConfigTask's setting; the built-in one is a placeholder OSS refuses).
        System.setProperty("avatalk.OSS_BUCKET", "fenrivel-feeds");
    }

    @After
    public void stop() {
        AppDriver.stopApp();
    }

    /**
     * Signed in, the app running as its main process, named as its package: WorkManager runs work only there,
     * and it keeps the process it first started in for the whole run, so every test starts the app that way.
     */
    private static AppDriver loggedIn(String phone) {
        String main = RuntimeEnvironment.getApplication().getPackageName();
        ShadowApplication.setProcessName(main);
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = main;
        AppDriver.registeredUser(phone, "secret-" + phone, "Feed " + phone);
        AppDriver driver = new AppDriver();
        driver.startAndLogIn(phone, "secret-" + phone);
        driver.closeHomePopUps();
        return driver;
    }

    /** A real PNG photo in the app's cache folder. */
    private static File photo(AppDriver driver, String name, int rgb) throws IOException {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, rgb + x * y);
        File f = new File(driver.app().getCacheDir(), name);
        ImageIO.write(img, "png", f);
        return f;
    }

    /** The album on top answers its caller as it does for a picked photo (singleSelectPhotoSetResult). */
    private static void pickedInAlbum(AppDriver driver, Activity caller, File photo) {
        AlbumHomeActivity album = (AlbumHomeActivity) driver.current();
        album.singleSelectPhotoSetResult(new ArrayList<>(List.of(photo.getAbsolutePath())));
        shadowOf(caller).receiveResult(album.getIntent(), Activity.RESULT_OK, shadowOf(album).getResultIntent());
        driver.settle();
    }

    /** Clicks the view of that id the user sees (hidden tabs keep views of the same ids). */
    /** Logs a new user in and opens the World tab's long-text editor. */
    private static AppDriver inLongTextEditor(String phone) {
        AppDriver driver = loggedIn(phone);
        driver.click("tab2");
        driver.waitFor(Duration.ofSeconds(3));
        clickShown(driver, "iv_feed_edit");
        driver.waitFor(Duration.ofSeconds(2));
        driver.click("tv_write");
        return driver;
    }

    private static void clickShown(AppDriver driver, String id) {
        int res = driver.app().getResources().getIdentifier(id, "id", driver.app().getPackageName());
        View v = shown(driver.screen(), res);
        if (v == null) throw new IllegalStateException("no shown view " + id + ":\n" + driver.tree());
        driver.click(v);
    }

    /** The shown feed list scrolled on, as a finger does, until a post with that text is on screen (other tests' posts come first). */
    private static View scrolledToFeed(AppDriver driver, String text) {
        int res = driver.app().getResources().getIdentifier("postList", "id", driver.app().getPackageName());
        androidx.recyclerview.widget.RecyclerView posts = (androidx.recyclerview.widget.RecyclerView) shown(driver.screen(), res);
        for (int i = 0; i < 30 && withText(driver.screen(), text) == null && posts.canScrollVertically(1); i++) {
            posts.scrollBy(0, posts.getHeight() / 2);
            driver.settle();
        }
        // then its card to the list's top, as a finger scrolls it there (the floating post button covers the list's foot)
        View card = withText(driver.screen(), text);
        while (card != null && card.getParent() != posts) card = card.getParent() instanceof View ? (View) card.getParent() : null;
        if (card != null) posts.scrollBy(0, card.getTop());
        driver.settle();
        return withText(driver.screen(), text);
    }

    /** The shown view of that id in the shown feed whose text contains the given one (other tests add posts). */
    private static View inFeed(AppDriver driver, String text, String id) {
        int res = driver.app().getResources().getIdentifier(id, "id", driver.app().getPackageName());
        View v = scrolledToFeed(driver, text);
        while (v != null && (!(v instanceof ViewGroup) || shown(v, res) == null)) v = (View) v.getParent();
        if (v == null) throw new IllegalStateException("no feed " + text + ":\n" + driver.tree());
        return shown(v, res);
    }

    /** Clicks the view of that id in the shown feed whose text contains the given one. */
    private static void clickInFeed(AppDriver driver, String text, String id) {
        driver.click(inFeed(driver, text, id));
    }

    /** A call that user's app (here or on another phone) makes to the stand-in server, in a session of its own. */
    private static void as(String phone, String path, String json) throws IOException {
        State.User u = AppDriver.registeredUser(phone, "secret-" + phone, "Feed " + phone);
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.running().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("session", StubServer.running().state().newSession(u).token);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (!answer.startsWith("{\"status\":0")) throw new IllegalStateException(path + " -> " + answer);
        }
    }

    /** The server's feed with that text. */
    private static com.google.gson.JsonObject feed(String content) throws IOException {
        for (JsonElement f : JsonParser.parseString(AppDriver.server("_stub/feeds")).getAsJsonArray()) {
            if (content.equals(f.getAsJsonObject().get("content").getAsString())) return f.getAsJsonObject();
        }
        throw new IllegalStateException("no feed " + content);
    }

    /** The id of the server's feed with that text. */
    private static String fid(String content) throws IOException {
        return feed(content).get("fid").getAsString();
    }

    private static View shown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = shown(((ViewGroup) v).getChildAt(i), id);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    @Test
    public void worldTabShowsTheFeed() throws IOException {
        // another user's long-text post with a cover
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        StubServer.running().state().putFile("userfiles/cover68.png", png.toByteArray());
        as("501230509", "feed/v1/post", "{\"content\":\"Notes from the oasis\",\"category\":\"richtext\",\"image_stint\":1,\"images_md5\":[\"cover68\"],\"show_type\":\"square\"}");
        AppDriver driver = loggedIn("501230501");
        driver.click("tab2");
        driver.waitFor(Duration.ofSeconds(3));
        // A reader sees the long-text card's cover, without the editor's Delete on it
        View cover = inFeed(driver, "Notes from the oasis", "cover_single");
        driver.waitFor(Duration.ofSeconds(2));
        java.util.function.Function<String, View> in = id -> shown(cover, driver.app().getResources().getIdentifier(id, "id", driver.app().getPackageName()));
        assertTrue(driver.tree(), AppDriver.loaded((android.widget.ImageView) in.apply("iv_photo_single")) && in.apply("delete_single") == null);
        scrolledToFeed(driver, "Weekend plans: a road trip");
        String tree = driver.tree();
        assertTrue(tree, tree.contains("Weekend plans: a road trip"));
        // the oldest seed post is at the foot of the list (the other tests' posts come first)
        androidx.recyclerview.widget.RecyclerView posts = (androidx.recyclerview.widget.RecyclerView) driver.find("postList");
        posts.scrollToPosition(posts.getAdapter().getItemCount() - 1);
        driver.settle();
        assertTrue(driver.tree(), driver.tree().contains("Good morning from the seaside"));
        // a card not yet liked is liked from the feed
        clickInFeed(driver, "Good morning from the seaside", "likeSvga");
        driver.waitFor(Duration.ofSeconds(2));
        assertTrue(AppDriver.server("_stub/feeds"), feed("Good morning from the seaside").get("thumbs_count").getAsInt() == 1);
        // The liked card stays in the list, showing its like and its count
        View likes = inFeed(driver, "Good morning from the seaside", "tvLikeNum");
        assertTrue(driver.tree(), "1".equals(((android.widget.TextView) likes).getText().toString())
                && shown((View) likes.getParent(), driver.app().getResources().getIdentifier("tvLike", "id", driver.app().getPackageName())) != null);
    }

    /** The view's rectangle in the window. */
    private static android.graphics.Rect inWindow(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** Drags a finger up (dy < 0) or down the middle of the window's width from height y by dy px, slowing to a stop before it lifts. */
    private static void drag(AppDriver driver, float y, int dy) {
        View root = driver.screen();
        float x = root.getWidth() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 12; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 12 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 30 + (i >= 11 ? 300 : 0), action, x, y + Math.min(i, 10) * dy / 10f, 0));
        }
        driver.settle();
    }

    /** The detail page's author name reads beside the avatar, and Follow lies clear of the avatar. */
    private static void assertAuthorBesideAvatar(AppDriver driver, String author) {
        View header = driver.find("worldCardHeader");
        View name = withText(header, author);
        android.graphics.Rect head = inWindow(shown(header, com.fenrivel.android.avatalk.R.id.ivUserHead)), at = inWindow(name);
        assertTrue(driver.tree(), name.getWidth() > 0 && at.left >= head.right && at.top < head.bottom && at.bottom > head.top);
        View follow = shown(header, com.fenrivel.android.avatalk.R.id.followButton);
        assertTrue(driver.tree(), follow == null || !android.graphics.Rect.intersects(inWindow(follow), head));
    }

    @Test
    public void feedDetailLikeAndComment() throws IOException {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB), "png", png);
        StubServer.running().state().putFile("userfiles/pier91.png", png.toByteArray());
        as("501230507", "feed/v1/post", "{\"content\":\"Evening at the pier\",\"images_md5\":[\"pier91\"],\"show_type\":\"square\"}");
        String[] comments = {"The lights on the water!", "Which pier is this?", "Saving this for my next trip"};
        for (String c : comments) as("501230508", "feed/v1/postcomment", "{\"fid\":\"" + fid("Evening at the pier") + "\",\"content\":\"" + c + "\"}");
        AppDriver driver = loggedIn("501230503");
        driver.click("tab2");
        driver.waitFor(Duration.ofSeconds(3));
        clickInFeed(driver, "Weekend plans: a road trip", "tvComment");
        driver.waitFor(Duration.ofSeconds(3));
        assertAuthorBesideAvatar(driver, "Omar");
        driver.click("gift_input_btn");
        driver.type("input_edit_text", "Count me in for the road trip");
        driver.click("send_text_btn");
        driver.waitFor(Duration.ofSeconds(3));
        String tree = driver.tree();
        assertTrue(tree, java.util.regex.Pattern.compile("AppCompatTextView( #\\w+)? \"Count me in for the road trip\"").matcher(tree).find());
        assertTrue(tree, tree.contains("#commentCount \"1\""));
        assertTrue(tree, tree.contains("#tabLayout") && tree.substring(tree.indexOf("#tabLayout")).contains("#praiseCount \"1\""));
        // On a photo post's page each of its three comments is brought on screen, above the comment bar, and read
        driver.back();
        ((androidx.recyclerview.widget.RecyclerView) driver.find("postList")).scrollToPosition(0); // the newest post, above the one opened
        driver.settle();
        clickInFeed(driver, "Evening at the pier", "tvComment");
        driver.waitFor(Duration.ofSeconds(3));
        assertAuthorBesideAvatar(driver, "Feed 501230507");
        View list = driver.find("commentListView");
        int bar = inWindow(driver.find("inputLayout")).top;
        for (String c : comments) {
            for (int i = 0; i < 8; i++) {
                View row = withText(list, c);
                android.graphics.Rect seen = new android.graphics.Rect();
                if (row != null && row.getGlobalVisibleRect(seen) && seen.height() == row.getHeight() && seen.bottom <= bar) break;
                // on the middle of the page, between its title bar and the comment bar
                drag(driver, (inWindow(driver.find("header")).bottom + bar) / 2f, row != null && inWindow(row).top < inWindow(list).top ? 200 : -200);
            }
            View row = withText(list, c);
            android.graphics.Rect seen = new android.graphics.Rect();
            assertTrue(c + "\n" + driver.tree(), row != null && row.getGlobalVisibleRect(seen) && seen.height() == row.getHeight() && seen.bottom <= bar);
            AppDriver.assertReadable((android.widget.TextView) row);
        }
    }

    @Test
    public void searchTopicsAndFeeds() {
        AppDriver driver = loggedIn("501230505");
        driver.click("tab2");
        driver.waitFor(Duration.ofSeconds(3));
        clickShown(driver, "tvSearch");
        driver.type("search_edittext", "road");
        ((android.widget.EditText) driver.find("search_edittext")).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        driver.waitFor(Duration.ofSeconds(3));
        String tree = driver.tree();
        assertTrue(tree, tree.contains("#tvContent \"Weekend plans: a road trip\""));
        assertFalse(tree, tree.contains("Good morning from the seaside"));
        // the post's topic (Travel) lists its posts under its header, without the empty-list text
        com.fenrivel.android.avatalk.mvvm.topic.ui.TopicActivity.Companion.navToTopicDetailPage(driver.current(), 3);
        driver.waitFor(Duration.ofSeconds(3));
        // the posts come after the header (a busy machine answers later)
        androidx.recyclerview.widget.RecyclerView posts = (androidx.recyclerview.widget.RecyclerView) driver.find("postList");
        for (int i = 0; i < 30 && posts.getAdapter().getItemCount() < 2; i++) driver.waitFor(Duration.ofMillis(500));
        String empty = driver.app().getString(com.fenrivel.android.avatalk.R.string.world_topic_list_empty);
        assertTrue(driver.tree(), driver.tree().contains("#item_topic_name \"Travel\"") && !driver.tree().contains(empty));
        assertNotNull(driver.tree(), scrolledToFeed(driver, "Weekend plans: a road trip"));
        AppDriver.assertReadable((android.widget.TextView) withText(driver.screen(), "#Travel")); // its topic tag reads
    }

    @Test
    public void shareAPostToTheWorld() throws IOException {
        AppDriver driver = loggedIn("501270001");
        driver.click("tab2");
        driver.waitFor(Duration.ofSeconds(3));
        clickInFeed(driver, "Weekend plans: a road trip", "tvMenu");
        driver.click("tv_share");
        driver.click("item_share_world");
        driver.type("edit_title", "Worth a read");
        driver.click("tv_publish");
        driver.waitFor(Duration.ofSeconds(3));
        String feeds = AppDriver.server("_stub/feeds");
        assertTrue(feeds, feeds.contains("\"content\":\"Worth a read\""));
        // the shared card's title names the post's author (the app's JSON writes the apostrophe as \\u0027)
        assertTrue(feeds, feeds.contains("Omar\\\\u0027s feed\\\""));
    }

    @Test
    public void longTextPostSavedAsDraft() throws IOException {
        AppDriver driver = inLongTextEditor("501270003");
        driver.type("edit_title", "Notes from the road");
        driver.click("title_right_text");
        driver.click("bt_save_draft");
        driver.waitFor(Duration.ofSeconds(3));
        String tree = driver.tree();
        assertTrue(tree, driver.current().getClass().getSimpleName().equals("PostDraftActivity"));
        assertTrue(tree, tree.contains("Notes from the road"));
        String feeds = AppDriver.server("_stub/feeds");
        String draft = feeds.substring(feeds.indexOf("\"content\":\"Notes from the road\""));
        assertTrue(feeds, draft.startsWith("\"draft\":true", draft.indexOf("\"draft\":")));
    }

    @Test
    public void leavingTheLongTextEditorBeforeItsDraftIsSavedKeepsTheAppRunning() {
        AppDriver driver = inLongTextEditor("501270005");
        driver.type("edit_title", "Second thoughts");
        driver.click("header_left_tv");
        driver.waitFor(Duration.ofSeconds(4)); // past the editor's draft save, 3 s after the last change
        assertTrue(driver.tree(), driver.current().getClass().getSimpleName().equals("WecoMainActivity"));
    }

    @Test
    public void longTextPostWithACoverImageIsPublished() throws IOException {
        AppDriver driver = inLongTextEditor("501260001");
        driver.type("edit_title", "Sunset over the dunes");
        driver.waitFor(Duration.ofSeconds(4)); // the editor saves the draft 3 s after the last change
        driver.click("title_right_text");
        Activity editor = driver.current();
        driver.click("single_cover_lbl");
        driver.click("cover_single");
        pickedInAlbum(driver, editor, photo(driver, "dunes.png", 0xC08040));
        driver.waitFor(Duration.ofSeconds(10));
        driver.click("bt_post");
        driver.waitFor(Duration.ofSeconds(4));
        String feeds = AppDriver.server("_stub/feeds");
        String post = feeds.substring(feeds.indexOf("\"content\":\"Sunset over the dunes\""));
        String key = post.substring(post.indexOf("userfiles/"), post.indexOf('"', post.indexOf("userfiles/")));
        assertTrue(feeds, StubServer.running().state().file(key) != null);
        assertTrue(feeds, post.substring(post.indexOf("\"draft\":")).startsWith("\"draft\":false"));
    }

    @Test
    public void longTextPostIsNotPublishedWithoutACover() throws IOException {
        AppDriver driver = inLongTextEditor("501260005");
        driver.type("edit_title", "Coverless notes");
        driver.waitFor(Duration.ofSeconds(4));
        driver.click("title_right_text");
        driver.click("single_cover_lbl");
        assertFalse(driver.tree(), driver.find("bt_post").isEnabled());
        String feeds = AppDriver.server("_stub/feeds");
        String post = feeds.substring(feeds.indexOf("\"content\":\"Coverless notes\""));
        assertTrue(feeds, post.substring(post.indexOf("\"draft\":")).startsWith("\"draft\":true"));
    }

    @Test
    public void ownPostIsDeletedFromItsMenu() throws IOException {
        as("501262007", "feed/v1/post", "{\"content\":\"Garage sale this Saturday\",\"show_type\":\"square\"}");
        AppDriver driver = loggedIn("501262007");
        driver.click("tab2");
        driver.waitFor(Duration.ofSeconds(3));
        clickInFeed(driver, "Garage sale this Saturday", "tvMenu");
        driver.click("tv_delete");
        driver.waitFor(Duration.ofSeconds(2));
        assertTrue(AppDriver.server("_stub/feeds"), feed("Garage sale this Saturday").get("deleted").getAsBoolean());
    }

    @Test
    public void openedShareLinkShowsThePost() throws IOException {
        AppDriver driver = loggedIn("501262001");
        CommonSharedViewModel share = new CommonSharedViewModel(new ShareRepository());
        share.getShareContent(fid("Weekend plans: a road trip"), "feed", "detail", null);
        driver.waitFor(Duration.ofSeconds(2));
        String link = share.getGetShareContentLiveData().getValue().getResponse().getUrl();
        // The link's page hands its token to the app through the app's scheme, as the system opens it.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(AppSchemeActivity.SCHEME_DEEPLINK + "?" + Uri.parse(link).getQuery()));
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = driver.app().getPackageManager().resolveActivity(view, 0);
        view.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        driver.current().startActivity(view);
        for (int i = 0; i < 15 && !driver.current().getClass().getSimpleName().equals("WorldDetailActivity"); i++) driver.waitFor(Duration.ofSeconds(1));
        driver.waitFor(Duration.ofSeconds(2));
        assertTrue(driver.tree(), driver.current().getClass().getSimpleName().equals("WorldDetailActivity"));
        assertTrue(driver.tree(), driver.tree().contains("Weekend plans: a road trip"));
        assertTrue(driver.tree(), driver.tree().contains("\"Omar\""));
    }

    @Test
    public void pullToRefreshShowsAPostAddedMeanwhile() throws IOException {
        AppDriver driver = loggedIn("501262003");
        driver.click("tab2");
        driver.waitFor(Duration.ofSeconds(3));
        assertFalse(driver.tree(), driver.tree().contains("Fresh bread from the market"));
        as("501262004", "feed/v1/post", "{\"content\":\"Fresh bread from the market\",\"show_type\":\"square\"}");
        int res = driver.app().getResources().getIdentifier("smartRefreshLayout", "id", driver.app().getPackageName());
        ((com.scwang.smart.refresh.layout.api.RefreshLayout) shown(driver.screen(), res)).autoRefresh();
        driver.waitFor(Duration.ofSeconds(3));
        assertTrue(driver.tree(), driver.tree().contains("Fresh bread from the market"));
    }

    @Test
    public void notificationsListALikeAndACommentOnMyPost() throws IOException {
        AppDriver driver = loggedIn("501262005");
        as("501262005", "feed/v1/post", "{\"content\":\"My first pottery bowl\",\"show_type\":\"square\"}");
        String fid = fid("My first pottery bowl");
        as("501262006", "feed/v1/thumb", "{\"fid\":\"" + fid + "\"}");
        as("501262006", "feed/v1/postcomment", "{\"fid\":\"" + fid + "\",\"content\":\"Lovely glaze\"}");
        driver.click("tab2");
        driver.waitFor(Duration.ofSeconds(3));
        if (driver.dialog() != null) driver.click("iconf_close"); // the medal the like earned
        clickShown(driver, "tvNewMessage");
        driver.waitFor(Duration.ofSeconds(3));
        String tree = driver.tree();
        assertTrue(tree, driver.current().getClass().getSimpleName().equals("FeedMessageListActivity"));
        assertTrue(tree, tree.contains("Lovely glaze"));
        assertTrue(tree, tree.indexOf("Feed 501262006") != tree.lastIndexOf("Feed 501262006"));
        // The Replies page's Back leads back to the feed
        driver.click("header_left");
        assertTrue(driver.tree(), driver.current().getClass().getSimpleName().equals("WecoMainActivity"));
    }
}
