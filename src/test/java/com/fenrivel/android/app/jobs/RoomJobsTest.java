package com.fenrivel.android.app.jobs;

import static com.fenrivel.android.app.AppDriver.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.common.utils.PermissionConstant;
import com.fenrivel.android.common.utils.PermissionHelper;

import com.fenrivel.android.app.AppDriver;
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager;
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallKeepManager;
import com.fenrivel.android.avatalk.mvvm.hall.ui.HallActivity;
import com.fenrivel.android.avatalk.mvvm.rank.ui.RankActivity;
import com.fenrivel.android.avatalk.view.keep.FloatingView;
import com.fenrivel.android.avatalk.ui.chatroom.ChatRoomHallSearchActivity;
import com.fenrivel.stub.server.HallApi;
import com.fenrivel.stub.server.State;
import com.fenrivel.stub.server.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.fenrivel.android.avatalk.agora.AgoraRTCManager;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;

import io.agora.mediaplayer.Constants.MediaPlayerState;
import io.agora.rtm.RtmTransport;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Jobs 13-24: the voice rooms, from the app's own start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoomJobsTest.PagesLoaded.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class RoomJobsTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void stop() {
        // The room's loading dialog goes half a second after the join's answer, dismissed from a background thread:
        // it goes while its window is still there (the next test's start would run its dismissal otherwise).
        for (int i = 0; i < 30 && loadingShown(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                break;
            }
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        // A process exit ends the kept room; the next test's user starts outside any room.
        if (HallKeepManager.Companion.get().isInHall()) HallKeepManager.Companion.get().cleanHall();
        // ... and its RTM session, so the next test's user logs in to RTM as itself.
        com.fenrivel.android.avatalk.agora.AgoraRTMManager.getInstance().logout();
        // ... and its IM session (the chat SDK stays logged in as this user otherwise, and the next user's room hears nothing).
        V2TIMManager.getInstance().logout(null);
        AppDriver.stopApp();
    }

    /** A loading dialog (ProgressFragmentDialog's loading_layout) is showing. */
    private static boolean loadingShown() {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(com.fenrivel.android.avatalk.R.id.svgaImage) != null && d.findViewById(com.fenrivel.android.avatalk.R.id.tv) != null) return true;
        }
        return false;
    }

    /**
     * The next n room pushes reach the app together, as a phone's socket hands on pushes the server sends back to back:
     * from the first, the main thread waits (at most 5 s) till the app's listener has handled all n.
     */
    private static void together(int n) {
        com.fenrivel.android.avatalk.http.SocketDataHelper sockets = com.fenrivel.android.avatalk.http.SocketDataHelper.INSTANCE;
        kotlin.jvm.functions.Function1<com.fenrivel.android.avatalk.mvvm.chatroom.model.RtmMessageModel, kotlin.Unit> app = sockets.getOnRtmMessageListener();
        java.util.concurrent.CountDownLatch handled = new java.util.concurrent.CountDownLatch(n);
        sockets.setOnRtmMessageListener(message -> {
            if (handled.getCount() == n) new android.os.Handler(android.os.Looper.getMainLooper()).postAtFrontOfQueue(() -> {
                try {
                    handled.await(5, java.util.concurrent.TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
            try {
                return app.invoke(message);
            } finally {
                handled.countDown();
            }
        });
    }

    /** Robolectric's web view, keeping each page it was asked to load (a later call into the page replaces its last URL). */
    @Implements(android.webkit.WebView.class)
    public static class PagesLoaded extends org.robolectric.shadows.ShadowWebView {
        final List<String> pages = new CopyOnWriteArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url, java.util.Map<String, String> headers) {
            if (!url.startsWith("javascript:")) pages.add(url);
            super.loadUrl(url, headers);
        }
    }

    /** The device's music library (MediaStore's audio table): one song, an audio file on the device. */
    public static final class DeviceSongs extends android.content.ContentProvider {
        private final java.io.File song = new java.io.File(System.getProperty("java.io.tmpdir"), "desert-wind.mp3");

        @Override
        public boolean onCreate() {
            try {
                java.nio.file.Files.write(song.toPath(), new byte[4096]);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{"_id", "_size", "duration", "_data", "title", "artist", "album"});
            c.addRow(new Object[]{7, song.length(), 180000, song.getPath(), "Desert Wind", "Oud Trio", "Dunes"});
            return c;
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(song, android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "audio/mpeg";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /** Signs a new user in and enters the first seed room the way the room list does. */
    private static AppDriver inSeedRoom(String phone, State.User[] who) {
        who[0] = AppDriver.registeredUser(phone, "secret-" + phone, "Room " + phone);
        AppDriver driver = new AppDriver();
        driver.startAndLogIn(phone, "secret-" + phone);
        HallJoinManager.Companion.getInstance().intoHall((FragmentActivity) driver.current(), seedHall().hid, "test", null);
        driver.waitFor(Duration.ofSeconds(3));
        closePopUp(driver);
        return driver;
    }

    /** The server's pop-up, asked for at log-in, shows on the room's page (ActDialogManager's "ALL" page): closed as a user closes it. */
    private static void closePopUp(AppDriver driver) {
        until(driver, () -> shown(driver, "actPic")); // it waits for its picture, longer on a busy machine
        if (shown(driver, "actPic")) driver.click("close");
    }

    /** Signs a new user (without an avatar) in and creates a room on the create-room page, opened from the Me tab. */
    private static AppDriver inOwnRoom(String phone, String roomName, State.User[] who) {
        return inOwnRoom(phone, roomName, who, null);
    }

    /** ... first pressing the page's VIP cover tip, then its cover upload for the photo picked in the album (null: the server's suggested cover). */
    private static AppDriver inOwnRoom(String phone, String roomName, State.User[] who, java.io.File cover) {
        who[0] = AppDriver.registeredUser(phone, "secret-" + phone, "Owner " + phone);
        AppDriver driver = new AppDriver();
        driver.startAndLogIn(phone, "secret-" + phone);
        driver.closeHomePopUps();
        driver.click("tab4"); // Me, My room: a user without a room is taken to the create-room page
        driver.click("room");
        until(driver, () -> shown(driver, "et_room_name"));
        if (cover != null) { // the VIP cover tip, shown as the page opens
            driver.click("iv_tips"); // (re)opens the tip
            driver.click("layout_title_bar");
            assertEquals(driver.tree(), com.fenrivel.android.avatalk.mvvm.vip.ui.VipSubscribeActivity.class, driver.current().getClass());
            driver.back();
        }
        driver.type("et_room_name", roomName);
        // A theme picked from the theme row (the server's first one is picked to begin with).
        until(driver, () -> row(driver, "hall_recyclerview", "Music") != null);
        driver.click(row(driver, "hall_recyclerview", "Music"));
        // The button waits for the default cover the server suggests.
        for (int i = 0; i < 50 && !driver.find("btn_create").isEnabled(); i++) driver.waitFor(Duration.ofMillis(200));
        if (cover != null) {
            android.app.Activity page = driver.current();
            driver.click("iv_upload_btn");
            driver.current().finish(); // the album closes with the cut pick
            shadowOf(page).receiveResult(new android.content.Intent(page, com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity.class), android.app.Activity.RESULT_OK,
                    new android.content.Intent().putCharSequenceArrayListExtra("album_single_selected_cutpath", new java.util.ArrayList<>(List.of(cover.getPath()))));
            driver.waitFor(Duration.ofSeconds(2)); // back on the page after the album
            until(driver, () -> { // till the picked cover is uploaded
                com.fenrivel.android.avatalk.utils.upload.ImageUploadEventModel upload = com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel.Companion.getInstance().getImageUploadEvent().getValue();
                return upload != null && upload.getState() == com.fenrivel.android.avatalk.utils.upload.UpdateState.SUCCESS;
            });
        }
        driver.click("btn_create");
        // In once the server has the owner in the new room and the room screen shows its menu.
        until(driver, () -> roomOf(who[0].uid) != null && roomOf(who[0].uid).online.containsKey(who[0].uid)
                && driver.current() instanceof HallActivity && shown(driver, "title_menu"));
        closePopUp(driver);
        return driver;
    }

    /** Lets the app run until the condition holds (at most 15 s). */
    private static void until(AppDriver driver, BooleanSupplier done) {
        for (int i = 0; i < 75 && !done.getAsBoolean(); i++) driver.waitFor(Duration.ofMillis(200));
    }

    private static boolean shown(AppDriver driver, String idName) {
        try {
            return driver.find(idName).isShown();
        } catch (IllegalStateException notThere) {
            return false;
        }
    }

    /** The row of a list on screen (in any showing dialog, or the screen) that shows the text, or null. */
    private static android.view.View row(AppDriver driver, String listId, String text) {
        android.view.View inDialog = inDialogs(driver, listId);
        android.view.ViewGroup list = inDialog != null && inDialog.isShown() ? (android.view.ViewGroup) inDialog
                : shown(driver, listId) ? (android.view.ViewGroup) driver.find(listId) : null;
        for (int i = 0; list != null && i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    private static boolean shows(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return true;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Opens a room tool from the chat bar's "more" dialog (it asks for storage access first). */
    private static void openTool(AppDriver driver, String name) {
        openTool(driver, "toolsRecycler", name);
    }

    /** ... or a game from its list there: fullGameRecycler (mini-games), gameRecycler (H5 games). */
    private static void openTool(AppDriver driver, String listId, String name) {
        shadowOf(driver.app()).grantPermissions(PermissionConstant.INSTANCE.getPermissionReadWriteStorage());
        driver.click(toolRow(driver, listId, name));
    }

    /** Presses the chat bar's "more" till its dialog's list shows the row; the row, or null. */
    private static android.view.View toolRow(AppDriver driver, String listId, String name) {
        for (int tries = 0; tries < 3 && row(driver, listId, name) == null; tries++) {
            driver.click("bottom_add"); // again if the room closed the dialog: a pop-up, or its game-open signal come late
            until(driver, () -> row(driver, listId, name) != null);
        }
        return row(driver, listId, name);
    }

    private static HallApi.Hall roomOf(String uid) {
        for (HallApi.Hall h : HallApi.halls(StubServer.running().state()).byHid.values()) if (h.owner.equals(uid)) return h;
        return null;
    }

    /** A view in any showing dialog (the room also pops up its daily-task dialog), or null. */
    private static android.view.View inDialogs(AppDriver driver, String idName) {
        int id = driver.app().getResources().getIdentifier(idName, "id", driver.app().getPackageName());
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            android.view.View v = d.isShowing() ? d.findViewById(id) : null;
            if (v != null) return v;
        }
        return null;
    }

    /** The showing dialog that shows the text, or null. */
    private static android.app.Dialog dialogShowing(String text) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) if (d.isShowing() && withText(d.getWindow().getDecorView(), text) != null) return d;
        return null;
    }

    private static String shownDialogText(AppDriver driver, String idName) {
        android.view.View v = inDialogs(driver, idName);
        return v == null ? null : ((android.widget.TextView) v).getText().toString();
    }

    private static HallApi.Hall seedHall() {
        return HallApi.halls(StubServer.running().state()).byHid.values().iterator().next();
    }

    @Test
    public void enterRoomStaysInIt() throws java.io.IOException {
        State.User[] me = new State.User[1];
        AppDriver driver = inSeedRoom("501230301", me);
        assertEquals(driver.tree(), HallActivity.class, driver.current().getClass());
        // The header's noble count, in its white-to-gold gradient, reads on what the room shows behind it.
        // As drawn, and it counts a noble guest who comes in.
        State.User noble = AppDriver.registeredUser("501295005", "secret-501295005", "Noble Guest");
        noble.goldCoin = 3000;
        AppDriver.post(noble, "rich/noble/goldbuy?product_id=noble_1_30");
        AppDriver.post(noble, "hall/into?hid=" + seedHall().hid);
        android.widget.TextView nobles = (android.widget.TextView) driver.find("nobleSeatsText");
        until(driver, () -> "Noble: 1".contentEquals(nobles.getText()));
        assertEquals(driver.tree(), "Noble: 1", nobles.getText().toString());
        driver.assertReadableOnScreen(nobles, nobles.getText(), AppDriver.gradient(nobles));
        assertTrue(driver.tree(), seedHall().online.containsKey(me[0].uid));
        // The user listens on the room's RTC channel and joins its RTM channel.
        assertEquals(seedHall().hid, AgoraRTCManager.getInstance().getRtcEngine().getCurrentChannel());
        assertTrue(RtmTransport.Current.get().members(seedHall().hid).contains(me[0].uid));
        // Minimised from the room's menu, the room stays as a float on the page below; a tap on the float brings the room back.
        driver.click("title_menu");
        driver.click("menu_min");
        until(driver, () -> !(driver.current() instanceof HallActivity) && FloatingView.get().getView() != null && FloatingView.get().getView().isShown());
        driver.click(FloatingView.get().getView());
        until(driver, () -> driver.current() instanceof HallActivity);
        assertTrue(driver.tree(), driver.current() instanceof HallActivity && HallKeepManager.Companion.get().isInHall() && seedHall().online.containsKey(me[0].uid));
    }

    /** Every snackbar text shown on the screens the app opens from now on (looked for at each layout pass of their windows). */
    private static java.util.Set<String> snackbarsShown() {
        java.util.Set<String> shown = new java.util.concurrent.CopyOnWriteArraySet<>();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier("snackbar_text", "id", app.getPackageName());
        app.registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(android.app.Activity a, android.os.Bundle saved) {
                android.view.View decor = a.getWindow().getDecorView();
                decor.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                    android.view.View text = decor.findViewById(id);
                    if (text != null && text.isShown()) shown.add(((android.widget.TextView) text).getText().toString());
                });
            }

            @Override
            public void onActivityStarted(android.app.Activity a) {
            }

            @Override
            public void onActivityResumed(android.app.Activity a) {
            }

            @Override
            public void onActivityPaused(android.app.Activity a) {
            }

            @Override
            public void onActivityStopped(android.app.Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(android.app.Activity a, android.os.Bundle out) {
            }

            @Override
            public void onActivityDestroyed(android.app.Activity a) {
            }
        });
        return shown;
    }

    /**
     * Entering a room, then another, asks each for its game (game/v2/getgameid) and shows no network error.
     * The other room is found on the search page by its name (the first room stands in the search history) and entered by its row.
     */
    @Test
    public void enteringTwoRoomsShowsNoNetworkError() {
        java.util.Set<String> snackbars = snackbarsShown();
        State.User[] me = new State.User[1];
        AppDriver driver = inSeedRoom("501230304", me);
        java.util.Iterator<HallApi.Hall> seeds = HallApi.halls(StubServer.running().state()).byHid.values().iterator();
        seeds.next();
        HallApi.Hall second = seeds.next();
        driver.current().startActivity(new android.content.Intent(driver.current(), ChatRoomHallSearchActivity.class));
        driver.settle();
        driver.type("search_edittext", second.name);
        until(driver, () -> row(driver, "recycler", second.name) != null);
        driver.click(row(driver, "recycler", second.name));
        until(driver, () -> second.online.containsKey(me[0].uid));
        driver.waitFor(Duration.ofSeconds(3));
        assertTrue(driver.tree(), second.online.containsKey(me[0].uid) && driver.current() instanceof HallActivity);
        assertEquals(driver.tree(), java.util.Set.of(), snackbars);
    }

    @Test
    public void kickedUserIsToldAndStaysOutOfTheRoom() {
        State.User[] me = {AppDriver.registeredUser("501250009", "secret-501250009", "Kicked Once")};
        seedHall().blacks.put(me[0].uid, State.nowSeconds());
        AppDriver driver = inSeedRoom("501250009", me);
        // The room's own join (hall/into) is refused: the room screen says why and closes.
        until(driver, () -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals(driver.tree(), "You have been removed from this room", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(driver.tree(), !(driver.current() instanceof HallActivity) && !seedHall().online.containsKey(me[0].uid));
    }

    @Test
    public void createOwnRoomEntersIt() throws java.io.IOException {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        java.io.File cover = new java.io.File(app.getCacheDir(), "room-cover.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", cover);
        State.User[] me = new State.User[1];
        AppDriver driver = inOwnRoom("501230302", "Tea Time", me, cover);
        HallApi.Hall mine = roomOf(me[0].uid);
        assertNotNull(driver.tree(), mine);
        assertEquals("Tea Time", mine.name);
        assertEquals("music", mine.subject);
        assertArrayEquals(mine.cover, java.nio.file.Files.readAllBytes(cover.toPath()), StubServer.running().state().file(mine.cover)); // the uploaded picture
        assertTrue(driver.tree(), mine.online.containsKey(me[0].uid));
    }

    @Test
    public void takeMicSeatFromChatBar() {
        State.User[] me = new State.User[1];
        AppDriver driver = inSeedRoom("501230303", me);
        shadowOf(driver.app()).grantPermissions(PermissionHelper.PERMISSION_AUDIO);
        driver.click("bottom_on_mic");
        driver.waitFor(Duration.ofSeconds(2));
        boolean seated = false;
        for (HallApi.Mic m : seedHall().mics) seated |= me[0].uid.equals(m.uid);
        assertTrue(driver.tree(), seated);
    }

    /** The row (the list's own child) that holds the view showing the text, in any showing dialog or on screen. */
    private static android.view.View rowWithText(AppDriver driver, String text) {
        List<android.view.View> roots = new java.util.ArrayList<>();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) if (d.isShowing()) roots.add(d.getWindow().getDecorView());
        roots.add(driver.current().getWindow().getDecorView());
        for (android.view.View root : roots) {
            android.view.View v = withText(root, text);
            while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null;
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    /** Taps the row showing the text in a showing list once it is there, or the row's view of that id (a user card's menu). */
    private static void tapRow(AppDriver driver, String text, String idName) {
        until(driver, () -> rowWithText(driver, text) != null);
        assertNotNull(driver.tree(), rowWithText(driver, text));
        android.view.View row = rowWithText(driver, text);
        driver.click(idName == null ? row : row.findViewById(driver.app().getResources().getIdentifier(idName, "id", driver.app().getPackageName())));
    }

    private static android.graphics.Rect onScreen(android.view.View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** Where the view draws on screen now, moved with the view (itself or a parent) whose animation runs, as a frame moves it. */
    private static android.graphics.RectF drawnOnScreen(android.view.View v, android.view.View moving) {
        android.view.animation.Transformation t = new android.view.animation.Transformation();
        if (moving.getAnimation() != null) moving.getAnimation().getTransformation(android.view.animation.AnimationUtils.currentAnimationTimeMillis(), t);
        android.graphics.Rect at = onScreen(v), by = onScreen(moving);
        android.graphics.RectF r = new android.graphics.RectF(at.left - by.left, at.top - by.top, at.right - by.left, at.bottom - by.top);
        t.getMatrix().mapRect(r);
        r.offset(by.left, by.top);
        return r;
    }

    @Test
    public void seatGridShowsFourColumnsAndOwnerTakesLocksAndLeavesASeat() {
        State.User[] me = new State.User[1];
        AppDriver driver = inOwnRoom("501250060", "Seat Room", me);
        shadowOf(driver.app()).grantPermissions(PermissionHelper.PERMISSION_AUDIO);
        HallApi.Hall mine = roomOf(me[0].uid);
        androidx.recyclerview.widget.RecyclerView seats = (androidx.recyclerview.widget.RecyclerView) driver.find("room_voice_members_recycler");
        until(driver, () -> seats.getChildCount() == 8);
        // Eight seats in two rows of four, side by side across the screen.
        assertEquals(driver.tree(), 4, ((androidx.recyclerview.widget.GridLayoutManager) seats.getLayoutManager()).getSpanCount());
        assertEquals(driver.tree(), 8, seats.getChildCount());
        android.graphics.Rect first = onScreen(seats.getChildAt(0)), second = onScreen(seats.getChildAt(1)), fifth = onScreen(seats.getChildAt(4));
        assertTrue(first + " " + second, first.height() > 0 && second.top == first.top && second.left >= first.right);
        assertTrue(first + " " + fifth, fifth.left == first.left && fifth.top >= first.bottom);
        assertTrue(onScreen(seats.getChildAt(3)).right <= seats.getWidth());
        // The owner taps seat 2 and takes it, locks seat 3, then leaves seat 2 from its own card.
        driver.click(seats.getChildAt(1));
        tapRow(driver, driver.app().getString(com.fenrivel.android.avatalk.R.string.hall_mic_onmic), null);
        until(driver, () -> me[0].uid.equals(mine.mics.get(1).uid));
        assertEquals(driver.tree(), me[0].uid, mine.mics.get(1).uid);
        driver.waitFor(Duration.ofSeconds(1));
        driver.click(seats.getChildAt(2));
        tapRow(driver, driver.app().getString(com.fenrivel.android.avatalk.R.string.hall_mic_lock), null);
        until(driver, () -> mine.mics.get(2).lock);
        assertTrue(driver.tree(), mine.mics.get(2).lock);
        driver.waitFor(Duration.ofSeconds(1));
        driver.click(seats.getChildAt(1));
        tapRow(driver, driver.app().getString(com.fenrivel.android.avatalk.R.string.iconf_mic_down), "item_nemu_layout");
        until(driver, () -> mine.mics.get(1).uid == null || mine.mics.get(1).uid.isEmpty());
        assertTrue(driver.tree(), mine.mics.get(1).uid == null || mine.mics.get(1).uid.isEmpty());
    }

    /** The wearer's entrance, bought and worn; the list collects each effect in the rooms opened later, those already shown as the page is made too. */
    private static List<android.view.View> wornEntranceEffects(String phone) throws java.io.IOException {
        State.User wearer = AppDriver.registeredUser(phone, "secret-" + phone, "Owner " + phone);
        wearer.goldCoin = 500;
        AppDriver.post(wearer, "mall/buy?goods_pid=201&sku_pid=20101");
        AppDriver.post(wearer, "mall/backpackUse?goods_pid=201");
        List<android.view.View> played = new CopyOnWriteArrayList<>();
        androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks effects = new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            @Override public void onFragmentViewCreated(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f, android.view.View v, android.os.Bundle saved) {
                android.view.ViewGroup layout = v.findViewById(com.fenrivel.android.avatalk.R.id.svga_animation_layout);
                if (layout == null) return;
                for (int i = 0; i < layout.getChildCount(); i++) played.add(layout.getChildAt(i));
                layout.setOnHierarchyChangeListener(new android.view.ViewGroup.OnHierarchyChangeListener() {
                    @Override public void onChildViewAdded(android.view.View parent, android.view.View child) { played.add(child); }
                    @Override public void onChildViewRemoved(android.view.View parent, android.view.View child) { }
                });
            }
        };
        org.robolectric.RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(android.app.Activity a, android.os.Bundle saved) {
                if (a instanceof HallActivity) ((FragmentActivity) a).getSupportFragmentManager().registerFragmentLifecycleCallbacks(effects, true);
            }
            @Override public void onActivityStarted(android.app.Activity a) { }
            @Override public void onActivityResumed(android.app.Activity a) { }
            @Override public void onActivityPaused(android.app.Activity a) { }
            @Override public void onActivityStopped(android.app.Activity a) { }
            @Override public void onActivitySaveInstanceState(android.app.Activity a, android.os.Bundle out) { }
            @Override public void onActivityDestroyed(android.app.Activity a) { }
        });
        return played;
    }

    @Test
    public void aWornEntryEffectPlaysForItsWearerAsTheyEnter() throws java.io.IOException {
        // The user bought and wears the mall's Dragon entrance; entering their room, they see it play over the room.
        List<android.view.View> played = wornEntranceEffects("501250071");
        AppDriver driver = inOwnRoom("501250071", "Dragon Room", new State.User[1]);
        until(driver, () -> !played.isEmpty());
        assertTrue(driver.tree(), played.size() == 1 && played.get(0) instanceof com.opensource.svgaplayer.SVGAImageView);
    }

    @Test
    public void theOwnersEntryEffectPlaysOnceInTheRoomTheyCreate() throws java.io.IOException {
        // Entering the room just created, the worn entrance plays once, not again when the room has loaded.
        List<android.view.View> played = wornEntranceEffects("501250072");
        AppDriver driver = inOwnRoom("501250072", "Dragon Room", new State.User[1]);
        until(driver, () -> !played.isEmpty());
        driver.waitFor(Duration.ofSeconds(5)); // the room finishes loading
        assertEquals(driver.tree(), 1, played.size());
    }

    @Test
    public void roomMessagesShowAndOwnerKicksTheSenderFromItsCard() throws java.io.IOException {
        State.User[] me = new State.User[1];
        AppDriver driver = inOwnRoom("501250061", "Talk Room", me);
        HallApi.Hall mine = roomOf(me[0].uid);
        State.User guest = AppDriver.registeredUser("501250062", "secret-501250062", "Loud Guest");
        // The guest enters: the owner's room stays, shows the guest's entry bar whole and readable till it goes, the seats staying put.
        int seatsTop = onScreen(driver.find("room_voice_members_recycler")).top;
        android.view.ViewGroup bars = (android.view.ViewGroup) driver.find("low_enter_bar_layout"), effects = (android.view.ViewGroup) driver.find("svga_animation_layout");
        List<android.view.View> played = new java.util.ArrayList<>();
        effects.setOnHierarchyChangeListener(new android.view.ViewGroup.OnHierarchyChangeListener() {
            @Override public void onChildViewAdded(android.view.View parent, android.view.View child) { played.add(child); }
            @Override public void onChildViewRemoved(android.view.View parent, android.view.View child) { }
        });
        // Three guests enter back to back (each entry is followed at once by the room's new count): each one's bar shows.
        State.User shy = AppDriver.registeredUser("501250065", "secret-501250065", "Shy Guest"), late = AppDriver.registeredUser("501250066", "secret-501250066", "Late Guest");
        java.util.Set<String> barsShown = new java.util.HashSet<>();
        together(6);
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // frames come as the clock reaches them (the bar's 4 s would run out at once otherwise)
        for (State.User u : new State.User[]{guest, shy, late}) AppDriver.post(u, "hall/into?hid=" + mine.hid);
        until(driver, () -> bars.getChildCount() > 0);
        driver.screenshot(new java.io.File("target/screenshots/entry-bar.png"));
        assertTrue(driver.tree(), bars.getChildCount() > 0 && withText(bars, "Loud Guest") != null);
        AppDriver.assertReadable((android.widget.TextView) withText(bars, "Loud Guest"));
        android.graphics.RectF bar = drawnOnScreen(withText(bars, "Loud Guest"), bars.getChildAt(0));
        assertTrue(bar + " in " + onScreen(bars), new android.graphics.RectF(onScreen(bars)).contains(bar) && new android.graphics.RectF(onScreen(driver.screen())).contains(bar));
        assertEquals(seatsTop, onScreen(driver.find("room_voice_members_recycler")).top);
        until(driver, () -> {
            for (String name : new String[]{"Loud Guest", "Shy Guest", "Late Guest"}) if (withText(bars, name) != null) barsShown.add(name);
            return barsShown.size() == 3 && bars.getChildCount() == 0;
        });
        assertEquals(driver.tree(), java.util.Set.of("Loud Guest", "Shy Guest", "Late Guest"), barsShown);
        assertEquals(driver.tree(), 0, bars.getChildCount());
        assertEquals(seatsTop, onScreen(driver.find("room_voice_members_recycler")).top);
        // A noble enters: the noble's bar lies over the room at its width, its avatar and readable name in the window, the seats staying put.
        State.User noble = AppDriver.registeredUser("501250063", "secret-501250063", "Noble Guest");
        noble.goldCoin = 30000;
        AppDriver.post(noble, "rich/noble/goldbuy?product_id=noble_3_30");
        android.view.ViewGroup high = (android.view.ViewGroup) driver.find("high_enter_bar_layout");
        AppDriver.post(noble, "hall/into?hid=" + mine.hid);
        until(driver, () -> high.getChildCount() > 0);
        java.io.File shot = new java.io.File("target/screenshots/noble-entry-bar.png");
        driver.screenshot(shot);
        assertTrue(driver.tree(), high.getChildCount() > 0 && withText(high, "Noble Guest") != null);
        android.view.View nobleBar = high.getChildAt(0);
        android.graphics.RectF window = new android.graphics.RectF(onScreen(driver.screen())), name = drawnOnScreen(withText(high, "Noble Guest"), nobleBar),
                icon = drawnOnScreen(nobleBar.findViewById(com.fenrivel.android.avatalk.R.id.user_icon), nobleBar);
        assertTrue(icon + " " + name + " in " + window, window.contains(icon) && window.contains(name));
        // The name reads on what the screen shows behind it.
        int behind = android.graphics.BitmapFactory.decodeFile(shot.getPath()).getPixel((int) name.left + 1, (int) name.top + 1);
        assertTrue(Integer.toHexString(behind), androidx.core.graphics.ColorUtils.calculateContrast(((android.widget.TextView) withText(high, "Noble Guest")).getCurrentTextColor(), behind) >= 3);
        assertEquals(onScreen(driver.find("roomMainLayout")).width(), nobleBar.getWidth());
        assertEquals(seatsTop, onScreen(driver.find("room_voice_members_recycler")).top);
        until(driver, () -> high.getChildCount() == 0);
        // Neither wears an entry effect, so none played; a guest who bought and wears the mall's Dragon entrance brings it: the room plays it through, over the room.
        assertTrue(driver.tree(), played.isEmpty());
        State.User dragon = AppDriver.registeredUser("501250064", "secret-501250064", "Dragon Guest");
        dragon.goldCoin = 500;
        AppDriver.post(dragon, "mall/buy?goods_pid=201&sku_pid=20101");
        AppDriver.post(dragon, "mall/backpackUse?goods_pid=201");
        AppDriver.post(dragon, "hall/into?hid=" + mine.hid);
        until(driver, () -> !played.isEmpty() && effects.getChildCount() == 0); // a played movie's view goes when it ends
        assertTrue(driver.tree(), played.size() == 1 && played.get(0) instanceof com.opensource.svgaplayer.SVGAImageView && effects.getChildCount() == 0);
        assertEquals(onScreen(driver.find("roomMainLayout")), onScreen(effects));
        assertEquals(seatsTop, onScreen(driver.find("room_voice_members_recycler")).top);
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        // The owner's chat log-in is through and the room's message list set up; the owner has sent nothing.
        until(driver, () -> me[0].uid.equals(V2TIMManager.getInstance().getLoginUser()) && ((RecyclerView) driver.find("chat_message_layout")).getAdapter() != null);
        V2TIMManager other = new V2TIMManager();
        other.initSDK(driver.app(), 0, new V2TIMSDKConfig());
        other.login(guest.uid, "sig", null);
        // A room's text carries its sender's profile, as the room's own chat bar sends it; entering made the owner a member of the room's group, so it arrives.
        V2TIMMessage hi = other.messageManager().createTextMessage("hi everyone");
        hi.setCloudCustomData("{\"uid\":\"" + guest.uid + "\",\"nickname\":\"Loud Guest\"}");
        other.messageManager().sendMessage(hi, null, mine.hid, 0, false, null, null);
        until(driver, () -> row(driver, "chat_message_layout", "hi everyone") != null);
        // The list shows the message between the seats and the chat bar.
        android.view.View list = driver.find("chat_message_layout");
        android.view.View message = row(driver, "chat_message_layout", "hi everyone");
        assertNotNull(driver.tree(), message);
        assertTrue(onScreen(list).toString(), list.getHeight() > 0 && onScreen(list).top >= onScreen(driver.find("room_voice_members_recycler")).bottom);
        // The sender's avatar shows within the list, where the user taps it.
        android.view.View avatar = message.findViewById(driver.app().getResources().getIdentifier("left_user_icon_view", "id", driver.app().getPackageName()));
        assertTrue(onScreen(avatar) + " in " + onScreen(list), avatar.isShown() && avatar.getHeight() > 0 && onScreen(list).contains(onScreen(avatar)));
        // Tapped as it lies there now: a click settles first, and the list may rebind the row meanwhile.
        org.junit.Assert.assertNull(driver.tree(), driver.tap(avatar, true));
        // The card's menu item: its tap target covers the word a user taps.
        String block = driver.app().getString(com.fenrivel.android.avatalk.R.string.iconf_block);
        until(driver, () -> rowWithText(driver, block) != null);
        android.view.View item = rowWithText(driver, block);
        assertNotNull(driver.tree(), item);
        android.view.View target = item.findViewById(driver.app().getResources().getIdentifier("item_nemu_layout", "id", driver.app().getPackageName()));
        assertTrue(onScreen(target) + " " + onScreen(withText(item, block)), onScreen(target).contains(onScreen(withText(item, block))));
        tapRow(driver, block, "item_nemu_layout");
        until(driver, () -> mine.blacks.containsKey(guest.uid));
        assertTrue(driver.tree(), mine.blacks.containsKey(guest.uid) && !mine.online.containsKey(guest.uid));
    }

    @Test
    public void sendGiftToSeatedHostCostsCoinsAndShowsTheGiversLevelUp() throws java.io.IOException {
        HallApi.Hall hall = seedHall();
        // the host alone on the seats (the other tests' users left theirs taken): the gift goes to the host only
        for (HallApi.Mic m : hall.mics) m.uid = null;
        hall.mics.get(0).uid = hall.owner;
        hall.online.put(hall.owner, State.nowSeconds());
        State.User[] me = new State.User[1];
        State.User gifter = AppDriver.registeredUser("501230305", "secret-501230305", "Gifter");
        gifter.goldCoin = 100000;
        // 95 wealth points: 5 short of level 1 (100)
        com.fenrivel.stub.server.ProfileApi.addExp(StubServer.running(), gifter.uid, com.fenrivel.stub.server.ProfileApi.WEALTH, 95);
        AppDriver driver = inSeedRoom("501230305", me);
        State.User host = StubServer.running().state().user(hall.owner);
        long hostDiamond = host.diamond;
        int barBottom = onScreen(driver.find("bottom_gift")).bottom;
        driver.click("bottom_gift");
        driver.waitFor(Duration.ofSeconds(2));
        // The dialog's category tabs show above the gifts, the count bar's choices below them.
        com.google.android.material.tabs.TabLayout categories = (com.google.android.material.tabs.TabLayout) driver.find("tabLayout");
        android.view.ViewGroup bottom = (android.view.ViewGroup) driver.find("giftBottom");
        com.google.android.material.tabs.TabLayout counts = bottom.findViewById(categories.getId());
        assertTrue(driver.tree(), categories != counts && categories.getTabCount() > 0 && categories.getHeight() > 0);
        // ... on the screen, below the receivers' header.
        assertTrue(onScreen(categories).toString(), onScreen(categories).bottom <= driver.app().getResources().getDisplayMetrics().heightPixels);
        // Below the tabs the gift pages and the bottom bar paint a panel, and the balance reads on it.
        driver.screenshot(new java.io.File("target/screenshots/gift-panel.png"));
        for (String id : new String[]{"viewPager", "giftBottom"}) assertTrue(id, driver.find(id).getBackground() != null && driver.find(id).getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE);
        AppDriver.assertReadable((android.widget.TextView) driver.find("goldCoin"));
        com.google.android.material.tabs.TabLayout.Tab ten = null;
        for (int i = 0; i < counts.getTabCount(); i++) if ("10".contentEquals(counts.getTabAt(i).getText())) ten = counts.getTabAt(i);
        assertNotNull(driver.tree(), ten);
        driver.click(ten.view);
        // Frames come as the clock reaches them, as a display's do (the combo's 10 s ring would run out at once otherwise).
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        driver.click("btnGiftSend");
        driver.waitFor(Duration.ofSeconds(2));
        // Ten of the first gift (the catalog's rose, 1 coin each).
        assertEquals(driver.tree(), 100000 - 10, me[0].goldCoin);
        assertEquals(driver.tree(), 10L, (long) hall.spent.getOrDefault(me[0].uid, 0L));
        // The combo button sends the same ten again; left alone, it goes, the gifts' flight is over and the chat bar is back where it was before the gift.
        driver.click("comboButtonView");
        until(driver, () -> me[0].goldCoin == 100000 - 20);
        assertEquals(driver.tree(), 100000 - 20, me[0].goldCoin);
        assertEquals(driver.tree(), hostDiamond + 20, host.diamond);
        until(driver, () -> !driver.find("comboView").isShown());
        assertEquals(driver.tree(), barBottom, onScreen(driver.find("bottom_gift")).bottom);
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        // The gift's 10 points raise the giver's wealth level: the server says so over the websocket, the room shows it.
        until(driver, () -> dialogShowing("Your wealth level rose to 1") != null);
        assertNotNull(driver.tree(), dialogShowing("Your wealth level rose to 1"));
        // Job 11: the gift counts on the rankings: the gift board (as the home's gift ranking opens it) lists the giver.
        RankActivity.Companion.navToRankPage(driver.current(), 1, "weekly");
        // the giver's own place at the foot of the board: the coin spent (both sends), and a rank
        BooleanSupplier ranked = () -> driver.tree().matches("(?s).*#tv_ranking_num \"\\d+\"\\s+.*#item_title \"Room 501230305\".*#tv_price_total \"20\".*");
        until(driver, ranked);
        assertTrue(driver.tree(), ranked.getAsBoolean());
        // The third podium place shows its avatar in its frame (the code sizes rl_user_head to ring it), the name
        // under them, clear of the float of the room the user is still in.
        android.view.View third = withText(driver.current().getWindow().getDecorView(), "Nora");
        assertTrue(driver.tree(), third != null && third.isShown() && FloatingView.get().getView().isShown());
        android.view.View place = (android.view.View) third.getParent();
        android.graphics.Rect frame = onScreen(place.findViewById(com.fenrivel.android.avatalk.R.id.rl_user_head));
        android.graphics.Rect head = onScreen(place.findViewById(com.fenrivel.android.avatalk.R.id.iv_user_head));
        assertTrue(frame + " holds " + head, frame.contains(head));
        android.graphics.Rect name = onScreen(third), floating = onScreen(FloatingView.get().getView());
        assertTrue(name + " under " + floating, !android.graphics.Rect.intersects(name, floating));
    }

    @Test
    public void giftFromTheBagGoesWithoutCoins() throws Exception {
        HallApi.Hall hall = seedHall();
        // the host alone on the seats: the gift goes to the host only
        for (HallApi.Mic m : hall.mics) m.uid = null;
        hall.mics.get(0).uid = hall.owner;
        hall.online.put(hall.owner, State.nowSeconds());
        State.User[] me = new State.User[1];
        State.User giver = AppDriver.registeredUser("501230307", "secret-501230307", "Bag Giver");
        giver.goldCoin = 0;
        // three roses in the bag, as a task or activity rewards them
        java.lang.reflect.Method grant = Class.forName("com.fenrivel.stub.server.GiftApi").getDeclaredMethod("grantBag", State.class, String.class, String.class, int.class);
        grant.setAccessible(true);
        grant.invoke(null, StubServer.running().state(), giver.uid, "101", 3);
        AppDriver driver = inSeedRoom("501230307", me);
        State.User host = StubServer.running().state().user(hall.owner);
        long hostDiamond = host.diamond;
        driver.click("bottom_gift");
        driver.waitFor(Duration.ofSeconds(2));
        com.google.android.material.tabs.TabLayout categories = (com.google.android.material.tabs.TabLayout) driver.find("tabLayout");
        com.google.android.material.tabs.TabLayout.Tab bag = null;
        for (int i = 0; i < categories.getTabCount(); i++) if ("Bag".contentEquals(categories.getTabAt(i).getText())) bag = categories.getTabAt(i);
        assertNotNull(driver.tree(), bag);
        driver.click(bag.view);
        driver.waitFor(Duration.ofSeconds(1));
        driver.click("btnGiftSend");
        // A gift from the bag is paid by the bag, not by coins: one rose goes, none of the (no) coins.
        until(driver, () -> host.diamond == hostDiamond + 1);
        assertEquals(driver.tree(), hostDiamond + 1, host.diamond);
        assertEquals(driver.tree(), 0, me[0].goldCoin);
    }

    @Test
    public void giftPanelOpenAsThePhoneTurnsIsBackOnTheRoomsNewScreen() {
        State.User[] me = new State.User[1];
        AppDriver driver = inSeedRoom("501230308", me);
        driver.click("bottom_gift");
        driver.waitFor(Duration.ofSeconds(2));
        driver.recreate();
        assertTrue(driver.tree(), driver.current() instanceof HallActivity && inDialogs(driver, "btnGiftSend") != null && inDialogs(driver, "btnGiftSend").isShown());
    }

    @Test
    public void roomRankingOpenAsThePhoneTurnsStaysOnItsTab() {
        State.User[] me = new State.User[1];
        AppDriver driver = inSeedRoom("501230308", me);
        driver.click(shown(driver, "header_rank") ? "header_rank" : "header_rank_empty");
        driver.waitFor(Duration.ofSeconds(2));
        driver.click(inDialogs(driver, "btn_room"));
        driver.recreate(); // the phone turns while the room's ranking shows its room tab
        androidx.viewpager.widget.ViewPager pages = (androidx.viewpager.widget.ViewPager) inDialogs(driver, "hallRankViewpager");
        assertTrue(driver.tree(), driver.current() instanceof HallActivity && pages != null && pages.isShown() && pages.getCurrentItem() == 1);
    }

    @Test
    public void bossRankingCountsRoomsSpenders() {
        State.User boss = AppDriver.registeredUser("501230399", "secret-boss", "Big Spender");
        seedHall().spent.put(boss.uid, 5000L);
        State.User[] me = new State.User[1];
        AppDriver driver = inSeedRoom("501230306", me);
        driver.click("iv_boss_rank");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals("Boss weekly seat: " + seedHall().spent.size(), shownDialogText(driver, "txt_boss_number"));
    }

    @Test
    public void ownerLocksRoomWithPassword() {
        State.User[] me = new State.User[1];
        AppDriver driver = inOwnRoom("501250001", "Quiet Den", me);
        driver.click("title_menu");
        driver.click("menu_lock");
        driver.click("party_privacy_toggle");
        driver.type("code_edit_text", "246810");
        driver.click("tv_common_confirm");
        HallApi.Hall mine = roomOf(me[0].uid);
        until(driver, () -> mine.locked);
        assertTrue(driver.tree(), mine.locked);
        assertEquals("246810", mine.password);
    }

    @Test
    public void lockedRoomAsksForItsPasswordAndRefusesAWrongOne() throws java.io.IOException {
        State.User me = AppDriver.registeredUser("501251001", "secret-501251001", "Locked Out");
        AppDriver driver = new AppDriver();
        driver.startAndLogIn("501251001", "secret-501251001");
        // Another seed room than the other tests', its owner's password set (unset again at the end).
        HallApi.Hall room = HallApi.halls(StubServer.running().state()).byHid.values().stream().filter(h -> h.seed).reduce((a, b) -> b).get();
        room.password = "135790";
        room.locked = true;
        room.notice = "Speak kindly here";
        HallJoinManager.Companion.getInstance().intoHall((FragmentActivity) driver.current(), room.hid, "test", null);
        until(driver, () -> inDialogs(driver, "code_edit_text") != null);
        assertNotNull(driver.tree(), inDialogs(driver, "code_edit_text"));
        ((android.widget.EditText) inDialogs(driver, "code_edit_text")).setText("111111");
        driver.click(inDialogs(driver, "tv_common_confirm"));
        // The server refuses it: the dialog comes back saying so, and the user is not in the room.
        until(driver, () -> "The password is incorrect".equals(shownDialogText(driver, "tv_error")));
        assertEquals(driver.tree(), "The password is incorrect", shownDialogText(driver, "tv_error"));
        assertTrue(inDialogs(driver, "tv_error").isShown() && !room.online.containsKey(me.uid));
        ((android.widget.EditText) inDialogs(driver, "code_edit_text")).setText("135790");
        driver.click(inDialogs(driver, "tv_common_confirm"));
        until(driver, () -> room.online.containsKey(me.uid));
        assertTrue(driver.tree(), room.online.containsKey(me.uid));
        // The guest reads the room's notice from the header's board, on a panel.
        closePopUp(driver);
        driver.click("header_billboard");
        android.widget.TextView notice = (android.widget.TextView) driver.find("hall_notice");
        assertEquals(driver.tree(), "Speak kindly here", notice.getText().toString());
        driver.screenshot(new java.io.File("target/screenshots/notice.png"));
        AppDriver.assertReadable(notice);
        room.locked = false;
        room.password = "";
        room.notice = "";
    }

    @Test
    public void ownerLetsAKickedUserBackIn() {
        State.User[] me = new State.User[1];
        AppDriver driver = inOwnRoom("501250007", "Strict Room", me);
        State.User kicked = AppDriver.registeredUser("501250008", "secret-501250008", "Noisy Guest");
        HallApi.Hall mine = roomOf(me[0].uid);
        mine.blacks.put(kicked.uid, State.nowSeconds());
        driver.click("title_menu");
        driver.click("menu_setup");
        driver.click("hall_setup_kicklist_ll");
        until(driver, () -> row(driver, "recycler", "Noisy Guest") != null);
        // The list's empty text is gone with its rows there.
        assertTrue(driver.tree(), withText(driver.screen(), driver.app().getString(com.fenrivel.android.avatalk.R.string.tips_empty_kick_list)) == null);
        int relieve = driver.app().getResources().getIdentifier("btn_relieve", "id", driver.app().getPackageName());
        driver.click(row(driver, "recycler", "Noisy Guest").findViewById(relieve));
        // The question says what Yes does.
        assertEquals(driver.tree(), "Let this user back into the room?", shownDialogText(driver, "tv_common_content"));
        driver.click("tv_common_confirm");
        until(driver, () -> !mine.blacks.containsKey(kicked.uid));
        assertTrue(driver.tree(), !mine.blacks.containsKey(kicked.uid));
    }

    @Test
    public void backOnTheAdminListReturnsThroughTheSetUpPageToTheRoom() {
        State.User[] me = new State.User[1];
        AppDriver driver = inOwnRoom("501250009", "Calm Room", me);
        driver.click("title_menu");
        driver.click("menu_setup");
        driver.click("hall_setup_admin_ll");
        assertEquals(driver.tree(), driver.app().getString(com.fenrivel.android.avatalk.R.string.chatroom_hall_admin_list),
                ((android.widget.TextView) driver.find("header_title")).getText().toString());
        driver.back();
        assertTrue(driver.tree(), shown(driver, "hall_setup_admin_ll"));
        driver.back();
        assertTrue(driver.tree(), driver.current() instanceof HallActivity && !driver.current().isFinishing() && shown(driver, "title_menu"));
    }

    @Test
    public void publicChatReachesOthersInRoom() {
        State.User[] me = new State.User[1];
        AppDriver driver = inSeedRoom("501250002", me);
        List<String> heard = new CopyOnWriteArrayList<>();
        V2TIMManager other = new V2TIMManager();
        other.initSDK(driver.app(), 0, new V2TIMSDKConfig());
        other.login(seedHall().owner, "sig", null);
        other.messageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                if (msg.getTextElem() != null) heard.add(msg.getTextElem().getText());
            }
        });
        // as the room screen sends it: the sender's profile rides in the cloud custom data (ChatroomNewPersonMarkManager)
        V2TIMMessage welcome = other.messageManager().createTextMessage("welcome");
        welcome.setCloudCustomData("{\"uid\":\"" + seedHall().owner + "\",\"nickname\":\"Host\"}");
        other.messageManager().sendMessage(welcome, null, seedHall().hid, 0, false, null, null);
        // A lucky box notice naming "<Ann>" reads as sent, the box's icon in place of its marker
        other.messageManager().sendMessage(other.messageManager().createCustomMessage(
                "{\"action\":\"TIP_MESSAGE_LUCKY_BOX\",\"data\":{\"text\":{\"en\":\"<Ann> sent a lucky box [HallMsgLuckyBoxIcon]\"}}}".getBytes()), null, seedHall().hid, 0, false, null, null);
        until(driver, () -> withText(driver.find("chat_message_layout"), "sent a lucky box") != null);
        assertNotNull(driver.tree(), withText(driver.find("chat_message_layout"), "<Ann> sent a lucky box \uFFFC"));
        driver.click("tv_input_layout");
        // The opened bar's Voice and its Send, disabled while the input is empty, read; Voice's word starts inside the window
        android.widget.TextView voice = (android.widget.TextView) driver.find("audio_input_btn"), send = (android.widget.TextView) driver.find("send_text_btn");
        AppDriver.assertReadable(voice);
        AppDriver.assertReadable(send);
        assertTrue(onScreen(voice).toString(), !send.isEnabled() && onScreen(voice).left + voice.getTotalPaddingLeft() > 0);
        driver.type("input_edit_text", "hello room");
        driver.click("send_text_btn");
        until(driver, () -> !heard.isEmpty());
        assertEquals(List.of("hello room"), heard);
        // A second text and an emoji from the emoji grid, a second apart as a user sends them; the sender's own list shows all three
        driver.waitFor(Duration.ofSeconds(1));
        driver.click("tv_input_layout");
        driver.type("input_edit_text", "second word");
        driver.click("send_text_btn");
        driver.waitFor(Duration.ofSeconds(1));
        driver.click("tv_input_layout");
        driver.click("emoji_input_btn");
        RecyclerView faces = (RecyclerView) driver.find("faceRecyclerView");
        assertTrue(driver.tree(), faces.getWidth() > 0 && faces.getHeight() > 0 && faces.getChildCount() > 0);
        driver.click(faces.getChildAt(0));
        driver.click("send_text_btn");
        until(driver, () -> heard.size() == 3);
        assertEquals(List.of("hello room", "second word", "[smile]"), heard);
        for (String text : heard) {
            until(driver, () -> row(driver, "chat_message_layout", text) != null && row(driver, "chat_message_layout", text).getHeight() > 0);
            assertTrue(text + "\n" + driver.tree(), row(driver, "chat_message_layout", text) != null && row(driver, "chat_message_layout", text).getHeight() > 0);
        }
        // Entering (hall/into) made the user a member of the room's chat group (roomMessagesShowAndOwnerKicksTheSenderFromItsCard sees such a message on screen).
        assertTrue(V2TIMManager.transport().groupMembers(seedHall().hid).contains(me[0].uid));
        // The chat bar's Message sheet shows the room above its panel; the host's 1:1 text shows in its chat, whose reply, sent by finger, reaches the host
        for (int i = 1; i <= 17; i++) other.messageManager().sendMessage(other.messageManager().createTextMessage("older " + i), me[0].uid, null, 0, false, null, null); // more than the chat dialog's list shows
        other.messageManager().sendMessage(other.messageManager().createTextMessage("see you later"), me[0].uid, null, 0, false, null, null);
        driver.click("bottom_message");
        until(driver, () -> row(driver, "conversation_list", "see you later") != null);
        AppDriver.assertReadable(row(driver, "conversation_list", "see you later").findViewById(com.fenrivel.android.avatalk.R.id.conversation_unread)); // its unread number
        android.view.View sheet = driver.screen();
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(sheet.getWidth(), sheet.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        sheet.draw(new android.graphics.Canvas(shot));
        assertTrue("the sheet hides the room", android.graphics.Color.alpha(shot.getPixel(sheet.getWidth() / 2, sheet.getHeight() / 6)) < 255);
        driver.click(row(driver, "conversation_list", "see you later"));
        BooleanSupplier earlierShows = () -> withText(driver.find("chatlist"), "see you later") != null && withText(driver.find("chatlist"), "see you later").getGlobalVisibleRect(new android.graphics.Rect());
        until(driver, earlierShows);
        assertTrue(driver.tree(), earlierShows.getAsBoolean());
        driver.click("input_edit_text");
        driver.type("input_edit_text", "on my way");
        driver.click("send_text_btn");
        until(driver, () -> heard.contains("on my way"));
        assertTrue(driver.tree(), heard.contains("on my way"));
        driver.click("input_edit_text"); // the input bar stays on screen
        // In the chat dialog its Voice reads; a tap on a message hides the keyboard, a finger drags the list to the older texts,
        // a long press on a message opens its menu: the dialog stays through each, and Close closes it
        AppDriver.assertReadable((android.widget.TextView) driver.find("audio_input_btn"));
        RecyclerView chat = (RecyclerView) driver.find("chatlist");
        android.view.View editor = driver.find("input_edit_text");
        assertTrue(driver.tree(), editor.isFocused());
        driver.tap(withText(chat, "on my way"), false);
        assertTrue(driver.tree(), chat.isShown() && !editor.isFocused());
        int end = chat.computeVerticalScrollOffset();
        drag(driver, chat, 60);
        assertTrue(end + " " + driver.tree(), chat.isShown() && chat.computeVerticalScrollOffset() < end);
        driver.longPress(withText(chat, "older 1"));
        android.widget.PopupWindow menu = shadowOf(driver.app()).getLatestPopupWindow();
        assertTrue(driver.tree(), chat.isShown() && menu != null && menu.isShowing() && withText(menu.getContentView(), "Copy") != null);
        driver.click((android.view.View) withText(menu.getContentView(), "Copy").getParent());
        driver.click("iconf_close");
        until(driver, () -> !chat.isShown());
        assertTrue(driver.tree(), !chat.isShown());
        driver.click(row(driver, "conversation_list", "see you later")); // and Back closes it too
        until(driver, () -> shown(driver, "chatlist"));
        android.view.View again = driver.find("chatlist");
        for (int action : new int[] {android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) again.getRootView().dispatchKeyEvent(new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK));
        until(driver, () -> !again.isShown());
        assertTrue(driver.tree(), !again.isShown());
    }

    /** Drags a finger down the list (step 60) by 600 px, as a user does to see older texts, or up it (step -60) to see later rows. */
    private static void drag(AppDriver driver, android.view.View list, int step) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f, y = at[1] + list.getHeight() * (step > 0 ? 0.1f : 0.9f);
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            list.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, action, x, y + Math.min(i, 10) * step, 0));
        }
        driver.settle();
    }

    /** Job 19: the PK's sides show their seats from its creation; the owner and a rival take a red and a blue one, and it runs; the VOTE under red gives to red; ended with even points, it shows a draw. */
    @Test
    public void ownerStartsGiftPkOfTwoAgainstTwo() throws java.io.IOException {
        AppDriver.registeredUser("501250003", "secret-501250003", "Owner 501250003").goldCoin = 1000;
        State.User[] me = new State.User[1];
        AppDriver driver = inOwnRoom("501250003", "Duel Hall", me);
        openTool(driver, "PK");
        driver.click("btn_model_2v2");
        driver.click("gift_pk_layout");
        driver.click("start_pk_btn");
        HallApi.Hall mine = roomOf(me[0].uid);
        until(driver, () -> mine.pk != null);
        assertNotNull(driver.tree(), mine.pk);
        assertEquals("2v2", mine.pk.mode);
        assertEquals(2, mine.pk.rule);
        // A room's first PK of a kind shows its rules once (PKRuleDialog, over the room's top): closed as a user closes it.
        String giftRule = "Each gold coin of gifts adds 1 point.";
        until(driver, () -> dialogShowing(giftRule) != null);
        android.app.Dialog rules = dialogShowing(giftRule);
        assertNotNull(driver.tree(), rules);
        assertEquals(driver.tree(), "Gift PK", ((android.widget.TextView) rules.findViewById(com.fenrivel.android.avatalk.R.id.title)).getText().toString());
        driver.click(rules.findViewById(com.fenrivel.android.avatalk.R.id.close));
        // Each side shows its two PK seats, empty: the owner taps the first red one and takes it ...
        RecyclerView red = (RecyclerView) driver.find("red_recyclerview"), blue = (RecyclerView) driver.find("blue_recyclerview");
        until(driver, () -> red.getChildCount() == 2 && blue.getChildCount() == 2);
        assertEquals(driver.tree(), 2, blue.getChildCount());
        shadowOf(driver.app()).grantPermissions(PermissionHelper.PERMISSION_AUDIO);
        driver.click(red.getChildAt(0));
        tapRow(driver, driver.app().getString(com.fenrivel.android.avatalk.R.string.hall_mic_onmic), null);
        until(driver, () -> me[0].uid.equals(mine.pkMics.get(0).uid));
        // ... and a rival in the room the first blue one (what his app's tap asks); the room's signal shows him on the owner's blue side.
        State.User rival = AppDriver.registeredUser("501250013", "secret-501250013", "Rival");
        AppDriver.post(rival, "hall/into?hid=" + mine.hid);
        AppDriver.post(rival, "hall/mic/up?hid=" + mine.hid + "&mic_type=pk&mic_num=2");
        until(driver, () -> shows(blue, "Rival"));
        assertTrue(driver.tree(), shows(red, me[0].nickname) && shows(blue, "Rival"));
        // With a player on each side, the room's start button asks for the time (1:30 preset): the PK runs 90 s.
        driver.click("start_pk_btn");
        until(driver, () -> inDialogs(driver, "tv_sure") != null);
        driver.click(inDialogs(driver, "tv_sure"));
        until(driver, () -> mine.pk.status == 1);
        assertEquals(driver.tree(), 90, mine.pk.duration);
        // the room shows it running: its countdown goes
        android.widget.TextView countdown = (android.widget.TextView) driver.find("pk_count_down");
        until(driver, () -> countdown.getText().toString().matches("\\d+:\\d\\d"));
        assertTrue(driver.tree(), countdown.getText().toString().matches("\\d+:\\d\\d"));
        // Each player's count, under the name, lies whole inside the player's list.
        for (RecyclerView side : new RecyclerView[]{red, blue}) {
            android.view.View count = side.getChildAt(0).findViewById(com.fenrivel.android.avatalk.R.id.pk_diamond_count);
            assertTrue(onScreen(count) + " in " + onScreen(side), count.isShown() && count.getHeight() > 0 && onScreen(side).contains(onScreen(count)));
        }
        // The VOTE under the red players (the bar's button below the red list) gives to red: the gift it offers raises red's count.
        android.view.View vote = null;
        for (String id : new String[]{"pk_blue_btn2", "pk_red_btn2"}) {
            android.view.View b = driver.find(id);
            int middle = onScreen(b).centerX();
            if (b.isShown() && middle > onScreen(red).left && middle < onScreen(red).right) vote = b;
        }
        assertNotNull(driver.tree(), vote);
        driver.click(vote);
        until(driver, () -> shown(driver, "btnGiftSend"));
        driver.click("btnGiftSend");
        android.widget.TextView redCount = (android.widget.TextView) driver.find("red_count_text");
        until(driver, () -> redCount.getText().toString().matches("[1-9]\\d*"));
        assertTrue(driver.tree(), redCount.getText().toString().matches("[1-9]\\d*"));
        // A fan gives blue as much: even points.
        State.User fan = AppDriver.registeredUser("501250016", "secret-501250016", "Fan");
        fan.goldCoin = 1000;
        mine.online.put(fan.uid, State.nowSeconds());
        AppDriver.post(fan, "v1/gift/hallgive?gift_id=101&num=" + redCount.getText() + "&hall_id=" + mine.hid + "&uids=" + java.net.URLEncoder.encode("[\"" + rival.uid + "\"]", "UTF-8"));
        // The owner ends it: a draw, shown with both sides' points (though the PK's end, its result and the seats come together).
        String points = redCount.getText() + " " + redCount.getText();
        android.widget.TextView blueCount = (android.widget.TextView) driver.find("blue_count_text");
        until(driver, () -> blueCount.getText().toString().equals(redCount.getText().toString()));
        together(3);
        long closed = android.os.SystemClock.uptimeMillis();
        driver.click("pk_close");
        until(driver, () -> inDialogs(driver, "tv_top_tips") != null && inDialogs(driver, "tv_top_tips").isShown());
        // ... from the end's own result, not the one the room fetches once the PK's time runs out.
        assertTrue(driver.tree(), android.os.SystemClock.uptimeMillis() - closed < 10_000);
        assertEquals(driver.tree(), "Draw", shownDialogText(driver, "tv_top_tips"));
        assertEquals(points, shownDialogText(driver, "red_diamond_count") + " " + shownDialogText(driver, "blue_diamond_count"));
        driver.click(inDialogs(driver, "icClose"));
        assertTrue(driver.tree(), inDialogs(driver, "tv_top_tips") == null);
        // The owner starts another, both back on their PK seats; the fan gives red, which wins: red's result names its player and points, readable on its stage.
        openTool(driver, "PK");
        driver.click("btn_model_2v2");
        driver.click("gift_pk_layout");
        driver.click("start_pk_btn");
        until(driver, () -> red.isShown() && red.getChildCount() == 2);
        if (!shows(red, me[0].nickname)) {
            driver.click(red.getChildAt(0));
            tapRow(driver, driver.app().getString(com.fenrivel.android.avatalk.R.string.hall_mic_onmic), null);
        }
        AppDriver.post(rival, "hall/mic/up?hid=" + mine.hid + "&mic_type=pk&mic_num=2");
        AppDriver.post(fan, "hall/mic/up?hid=" + mine.hid + "&mic_type=pk&mic_num=3");
        until(driver, () -> shows(red, me[0].nickname) && shows(red, "Fan") && shows(blue, "Rival"));
        driver.click("start_pk_btn");
        until(driver, () -> inDialogs(driver, "tv_sure") != null);
        driver.click(inDialogs(driver, "tv_sure"));
        until(driver, () -> mine.pk.status == 1);
        AppDriver.post(fan, "v1/gift/hallgive?gift_id=101&num=1&hall_id=" + mine.hid + "&uids=" + java.net.URLEncoder.encode("[\"" + me[0].uid + "\"]", "UTF-8"));
        until(driver, () -> !"0".equals(redCount.getText().toString()) && "0".equals(blueCount.getText().toString()));
        together(3);
        long ended = android.os.SystemClock.uptimeMillis();
        driver.click("pk_close");
        until(driver, () -> inDialogs(driver, "grid") != null && rowWithText(driver, me[0].nickname) != null);
        assertTrue(driver.tree(), android.os.SystemClock.uptimeMillis() - ended < 10_000);
        driver.assertReadableOnScreen((android.widget.TextView) inDialogs(driver, "diamond_count"));
        // Both red winners (the fan scored nothing) show side by side on screen, each with name and points.
        android.util.DisplayMetrics screen = driver.app().getResources().getDisplayMetrics();
        for (String name : new String[]{me[0].nickname, "Fan"}) {
            android.view.View row = rowWithText(driver, name);
            assertTrue(name + " " + driver.tree(), row != null && new android.graphics.Rect(0, 0, screen.widthPixels, screen.heightPixels).contains(onScreen(row)));
            driver.assertReadableOnScreen((android.widget.TextView) withText(row, name));
            driver.assertReadableOnScreen((android.widget.TextView) row.findViewById(com.fenrivel.android.avatalk.R.id.pk_diamond_count));
        }
    }

    @Test
    public void luckyBoxTakesTheChosenGold() throws java.io.IOException {
        AppDriver.registeredUser("501250004", "secret-501250004", "Box Giver").goldCoin = 20000;
        State.User[] me = new State.User[1];
        AppDriver driver = inSeedRoom("501250004", me);
        openTool(driver, "Lucky box");
        driver.click("sendBtn");
        until(driver, () -> me[0].goldCoin < 20000);
        assertEquals(20000 - 1000, me[0].goldCoin);
        // The box's Records row shows its amount and count readable, the amount as large as the row's name.
        // Ten later boxes (from the user's other phone) make more rows than the pop-up holds and its first page of 10; the first box's is the last.
        for (int i = 0; i < 10; i++) AppDriver.post(me[0], "activity/luckybox/create?hid=" + seedHall().hid + "&reward_num=1000&reward_quantity=4&time_value=0&type=hall");
        openTool(driver, "Lucky box");
        driver.click(inDialogs(driver, "redBoxRecordBtn"));
        until(driver, () -> rowWithText(driver, "0/4") != null);
        android.view.View sent = lastRecordInSight(driver, rowWithText(driver, "0/4"), "0/5");
        com.fenrivel.android.avatalk.base.widget.rollingnumber.RollingNumber amount = sent.findViewById(com.fenrivel.android.avatalk.R.id.amount);
        assertEquals("1,000", amount.getText());
        driver.waitFor(Duration.ofSeconds(1)); // the row fades in
        driver.assertReadableOnScreen(amount, amount.getText(), amount.getTextPaint().getColor());
        driver.assertReadableOnScreen((android.widget.TextView) withText(sent, "0/5"));
        assertEquals(((android.widget.TextView) sent.findViewById(com.fenrivel.android.avatalk.R.id.name)).getTextSize(), amount.getTextSize(), 0.5f);
    }

    @Test
    public void luckyBoxSentInTheRoomIsOpenedByAGuest() throws java.io.IOException {
        State.User giver = AppDriver.registeredUser("501250014", "secret-501250014", "Box Sender");
        giver.goldCoin = 5000;
        State.User[] me = new State.User[1];
        AppDriver driver = inSeedRoom("501250015", me);
        long before = me[0].goldCoin;
        seedHall().online.put(giver.uid, State.nowSeconds());
        String box = com.google.gson.JsonParser.parseString(AppDriver.post(giver, "activity/luckybox/create?hid=" + seedHall().hid + "&reward_num=1000&reward_quantity=9&time_value=0&type=hall"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("info").get("id").getAsString();
        for (int i = 0; i < 6; i++) { // six users open it first, more rows than the records pop-up holds
            State.User opener = AppDriver.registeredUser("50125008" + i, "secret-50125008" + i, "Opener " + i);
            seedHall().online.put(opener.uid, State.nowSeconds());
            AppDriver.post(opener, "activity/luckybox/claim?id=" + box + "&hid=" + seedHall().hid);
            seedHall().online.remove(opener.uid);
        }
        // The room's lucky box entry shows; the guest opens the box from it.
        until(driver, () -> shown(driver, "lucky_box_count_down"));
        driver.click("lucky_box_count_down");
        until(driver, () -> inDialogs(driver, "openBoxBtn") != null && inDialogs(driver, "openBoxBtn").isEnabled());
        driver.click(inDialogs(driver, "openBoxBtn"));
        until(driver, () -> me[0].goldCoin > before);
        assertTrue(driver.tree(), me[0].goldCoin > before && me[0].goldCoin <= before + 1000);
        driver.waitFor(Duration.ofSeconds(2)); // the result's words come after the opening animation
        driver.assertReadableOnScreen((android.widget.TextView) inDialogs(driver, "goRecords"));
        // Under "You got" the amount she got reads, as large as those words.
        com.fenrivel.android.avatalk.base.widget.rollingnumber.RollingNumber youGot = inDialogs(driver, "viewGoldAmount").findViewById(com.fenrivel.android.avatalk.R.id.amount);
        assertEquals(String.valueOf(me[0].goldCoin - before), youGot.getText().replace(",", ""));
        assertTrue(youGot.getTextSize() + "px", youGot.getTextSize() >= ((android.widget.TextView) inDialogs(driver, "nickname")).getTextSize());
        driver.assertContrastOnScreen(4.5, youGot, youGot.getText(), youGot.getTextPaint().getColor());
        // Its records list shows on a panel and reads
        driver.click(inDialogs(driver, "goRecords"));
        until(driver, () -> withText(driver.dialog().getWindow().getDecorView(), "Opened") != null);
        for (String word : new String[]{"Records", "Opened"}) AppDriver.assertReadable((android.widget.TextView) withText(driver.dialog().getWindow().getDecorView(), word));
        // The summary's amount (the gold left) is as large as the openers' names.
        until(driver, () -> rowWithText(driver, "Opener 0") != null);
        android.view.View summary = (android.view.View) withText(driver.dialog().getWindow().getDecorView(), "Opened").getParent();
        assertEquals(((android.widget.TextView) withText(rowWithText(driver, "Opener 0"), "Opener 0")).getTextSize(), ((com.fenrivel.android.avatalk.base.widget.rollingnumber.RollingNumber) summary.findViewById(com.fenrivel.android.avatalk.R.id.amount)).getTextSize(), 0.5f);
        // The guest's row shows who opened it and the amount they got, readable on the panel.
        android.view.View opened = lastRecordInSight(driver, rowWithText(driver, "Opener 0"), me[0].nickname);
        AppDriver.assertReadable((android.widget.TextView) withText(opened, me[0].nickname));
        com.fenrivel.android.avatalk.base.widget.rollingnumber.RollingNumber got = opened.findViewById(com.fenrivel.android.avatalk.R.id.amount);
        assertEquals(String.valueOf(me[0].goldCoin - before), got.getText().replace(",", ""));
        driver.assertReadableOnScreen(got, got.getText(), got.getTextPaint().getColor());
        assertEquals(((android.widget.TextView) withText(opened, me[0].nickname)).getTextSize(), got.getTextSize(), 0.5f); // as large as the name
    }

    /** The records pop-up's title lies in sight and reads; dragged up, the row's list brings its last row, showing the text, fully into sight. That row. */
    private static android.view.View lastRecordInSight(AppDriver driver, android.view.View row, String text) throws java.io.IOException {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) row.getParent();
        android.widget.TextView title = ((android.view.View) list.getParent().getParent()).findViewById(com.fenrivel.android.avatalk.R.id.title);
        assertTrue(driver.tree(), inSight(title));
        driver.assertReadableOnScreen(title);
        android.view.View last = list.getChildAt(list.getChildCount() - 1);
        for (int i = 0; i < 6 && !(inSight(last) && withText(last, text) != null); i++) { // at the foot the next page loads
            drag(driver, list, -60);
            driver.waitFor(Duration.ofMillis(500));
            last = list.getChildAt(list.getChildCount() - 1);
        }
        assertTrue(driver.tree(), inSight(last) && withText(last, text) != null);
        return last;
    }

    /** The view is drawn whole: no parent nor the window's edge cuts it. */
    private static boolean inSight(android.view.View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        return v.getGlobalVisibleRect(r) && r.width() == v.getWidth() && r.height() == v.getHeight();
    }

    @Test
    public void luckyBoxBeyondTheBalanceGoesToRecharge() {
        AppDriver.registeredUser("501250006", "secret-501250006", "Short Giver").goldCoin = 500;
        State.User[] me = new State.User[1];
        AppDriver driver = inSeedRoom("501250006", me);
        openTool(driver, "Lucky box");
        driver.click("sendBtn");
        // The box's least choice (1000) is more than the user holds: no box, the recharge page instead.
        assertEquals(driver.tree(), com.fenrivel.android.avatalk.ui.goldcoin.RechargeActivity.class, driver.current().getClass());
        assertEquals(500, me[0].goldCoin);
    }

    @Test
    public void seatedUserPlaysDeviceMusicIntoTheRoom() {
        Robolectric.setupContentProvider(DeviceSongs.class, "media");
        State.User[] me = new State.User[1];
        AppDriver driver = inSeedRoom("501250005", me);
        shadowOf(driver.app()).grantPermissions(PermissionHelper.PERMISSION_AUDIO);
        driver.click("bottom_on_mic");
        until(driver, () -> seedHall().mics.stream().anyMatch(m -> me[0].uid.equals(m.uid)));
        openTool(driver, "Music");
        until(driver, () -> row(driver, "musicList", "Desert Wind") != null);
        driver.click("etSearch");
        driver.type("etSearch", "Rain"); // a key no song matches shows no song
        assertNull(driver.tree(), row(driver, "musicList", "Desert Wind"));
        driver.click("cancel");
        until(driver, () -> row(driver, "musicList", "Desert Wind") != null);
        driver.click("selectAll");
        driver.click("finish");
        until(driver, () -> inDialogs(driver, "Play") != null);
        driver.click(inDialogs(driver, "Play"));
        BooleanSupplier playing = () -> AgoraRTCManager.getInstance().getRtcEngine().getMediaPlayers().stream()
                .anyMatch(p -> p.getState() == MediaPlayerState.PLAYER_STATE_PLAYING);
        until(driver, playing);
        assertTrue(driver.tree(), playing.getAsBoolean());
    }

    @Test
    public void ownerOpensRoomMiniGameAndJoinsIt() {
        State.User[] me = new State.User[1];
        AppDriver driver = inOwnRoom("501250050", "Game Night", me);
        openTool(driver, "fullGameRecycler", "Carrom");
        HallApi.Hall mine = roomOf(me[0].uid);
        until(driver, () -> mine.game != null && withText(driver.current().getWindow().getDecorView(), "[Join]") != null);
        assertEquals(driver.tree(), "1005", mine.game.get("game_id").getAsString());
        driver.click(withText(driver.current().getWindow().getDecorView(), "[Join]"));
        // Joining seats the owner in the game, and the room's game readies them at once.
        until(driver, () -> mine.game.has("players") && mine.game.getAsJsonObject("players").has(me[0].uid)
                && "ready".equals(mine.game.getAsJsonObject("players").get(me[0].uid).getAsString()));
        assertEquals(driver.tree(), "ready", mine.game.getAsJsonObject("players").get(me[0].uid).getAsString());
        // With the game open (its seat row above it), the room's menu and the chat bar's "more" still take a finger.
        driver.click("title_menu");
        until(driver, () -> shown(driver, "menu_leave"));
        assertTrue(driver.tree(), shown(driver, "menu_leave"));
        driver.dialog().onBackPressed(); // the back key closes the menu
        assertNotNull(driver.tree(), toolRow(driver, "fullGameRecycler", "Carrom"));
    }

    /** The first view of this type in the tree, or null. */
    private static <T extends android.view.View> T firstOf(Class<T> type, android.view.View v) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            T found = firstOf(type, ((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void roomH5GameLoadsTheServersGamePage() throws java.io.IOException {
        State.User[] me = new State.User[1];
        AppDriver driver = inSeedRoom("501250051", me);
        openTool(driver, "gameRecycler", "Dominoes");
        List<String> pages = new CopyOnWriteArrayList<>();
        until(driver, () -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                android.webkit.WebView web = d.isShowing() ? firstOf(android.webkit.WebView.class, d.getWindow().getDecorView()) : null;
                if (web != null && pages.isEmpty()) pages.addAll(((PagesLoaded) Shadow.extract(web)).pages);
            }
            return !pages.isEmpty();
        });
        assertEquals(driver.tree(), 1, pages.size());
        assertTrue(pages.get(0), pages.get(0).startsWith(StubServer.running().h5BaseUrl() + "games/1002/index.html?token="));
        assertTrue(pages.get(0), pages.get(0).contains("openId=open" + me[0].uid));
        // the page is there (a missing one fails the read): the game's own page, by its name
        String page = AppDriver.server(pages.get(0).substring(StubServer.running().baseUrl().length()));
        assertTrue(page, page.contains("Domino"));
    }
}
