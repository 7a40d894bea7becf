package com.fenrivel.android.app.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.ThumbnailRequestCoordinator;
import com.fenrivel.android.app.AppDriver;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity;
import com.fenrivel.android.avatalk.ui.AboutActivity;
import com.fenrivel.android.avatalk.ui.SettingActivity;
import com.fenrivel.android.avatalk.ui.gift.GiftRecordFragment;
import com.fenrivel.android.avatalk.ui.gift.GiftRecordsActivity;
import com.fenrivel.android.avatalk.ui.gift.GiftWallActivity;
import com.fenrivel.android.avatalk.mvvm.growsystem.ui.GrowSystemPage;
import com.fenrivel.android.avatalk.mvvm.growsystem.ui.adapter.AwardAdapter;
import com.fenrivel.android.avatalk.mvvm.medal.ui.MedalActivity;
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav;
import com.fenrivel.android.avatalk.mvvm.mine.ui.UserInfoPage;
import com.fenrivel.android.avatalk.mvvm.anchor.ui.AnchorMainActivity;
import com.fenrivel.android.avatalk.mvvm.anchor.ui.view.MonthItemView;
import com.fenrivel.android.avatalk.utils.PermissionHelper;
import com.fenrivel.android.avatalk.utils.record.RecordUtils;
import com.fenrivel.stub.server.ProfileApi;
import com.fenrivel.stub.server.State;
import com.fenrivel.stub.server.StubServer;
import com.fenrivel.stub.server.TribeApi;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Jobs 36-40, 46 and 58: profile and gift wall, own profile edit, medals, levels, anchor centre, settings and about, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
        // The deployment's OSS bucket (InitAppConfigTask's setting; the built-in one is a placeholder OSS refuses).
        System.setProperty("avatalk.OSS_BUCKET", "fenrivel-avatars");
    }

    @After
    public void stop() {
        AppDriver.stopApp();
    }

    /** Logs a new user in and opens the Me tab. */
    private static AppDriver meTab(String phone, String nickname) {
        AppDriver.registeredUser(phone, "secret-1", nickname);
        AppDriver driver = new AppDriver();
        driver.startAndLogIn(phone, "secret-1");
        driver.click("tab4");
        driver.waitFor(Duration.ofSeconds(1));
        return driver;
    }

    /** Logs a new user in and opens the nickname edit of their profile page. */
    private static AppDriver nicknameEdit(String phone, String nickname) {
        AppDriver driver = meTab(phone, nickname);
        driver.click("info");
        driver.waitFor(Duration.ofSeconds(2));
        driver.click("iconHandle");
        driver.click("name");
        return driver;
    }

    /** The app runs as its main process, named as its package (WorkManager runs uploads only there). */
    private static void asMainProcess() {
        String main = RuntimeEnvironment.getApplication().getPackageName();
        ShadowApplication.setProcessName(main);
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = main;
    }

    /** A photo as the album hands it on: a small PNG file. */
    private static File photo(File png) throws Exception {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++) image.setRGB(i % 64, i / 64, (i / 8) % 2 == 0 ? 0x3366cc : 0xffcc00);
        ImageIO.write(image, "png", png);
        return png;
    }

    /** Lets the app run (at most 15 s) until the condition holds, and tells whether it does. */
    private static boolean until(AppDriver driver, BooleanSupplier done) {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) driver.waitFor(Duration.ofMillis(100));
        return done.getAsBoolean();
    }

    /** Waits (at most 5 s) for a text view to show the text, and gives what it shows. */
    private static String shows(AppDriver driver, String id, String text) {
        String shown = null;
        for (int i = 0; i < 50 && !text.equals(shown); i++) {
            driver.waitFor(Duration.ofMillis(100));
            shown = ((TextView) driver.find(id)).getText().toString();
        }
        return shown;
    }

    /** Waits (at most 5 s) for the app's snackbar, which leaves after a few seconds, and gives its text. */
    private static String snackbar(AppDriver driver) {
        for (int i = 0; i < 50; i++) {
            driver.waitFor(Duration.ofMillis(100));
            View bar = driver.current().findViewById(com.google.android.material.R.id.snackbar_text);
            if (bar != null) return ((TextView) bar).getText().toString();
        }
        return null;
    }

    /** What the views were last asked to show: the models of the Glide requests they hold (the full image, not a thumbnail). */
    private static String shownImage(View view) {
        if (view instanceof ViewGroup) {
            StringBuilder all = new StringBuilder();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(shownImage(((ViewGroup) view).getChildAt(i)));
            return all.toString();
        }
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        try {
            if (request instanceof ThumbnailRequestCoordinator) {
                Field full = ThumbnailRequestCoordinator.class.getDeclaredField("full");
                full.setAccessible(true);
                request = full.get(request);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return request == null ? "" : request.toString();
    }

    /** The list's row at that position, scrolled to once the list has laid it out (its data may come again meanwhile). */
    private static View rowOf(AppDriver driver, RecyclerView list, int position) {
        until(driver, () -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view lies whole within the window, as the screen shows it without a swipe. */
    private static boolean whole(View v) {
        android.graphics.Rect seen = new android.graphics.Rect();
        return v.isShown() && v.getGlobalVisibleRect(seen) && seen.width() == v.getWidth() && seen.height() == v.getHeight();
    }

    /** Drags a finger across the view's middle by dx px, as a user pages a pager. */
    private static void swipe(AppDriver driver, View v, int dx) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f - dx / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, action, x + Math.min(i, 10) * dx / 10f, y, 0));
        }
        driver.waitFor(Duration.ofSeconds(1));
    }

    /** The first list on screen with rows, shown by an adapter of that type (data-bound lists carry no id). */
    private static RecyclerView listOf(View view, Class<?> adapter) {
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter())
                && ((RecyclerView) view).getChildCount() > 0) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = listOf(((ViewGroup) view).getChildAt(i), adapter);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void profilePageShowsTheUsersServerProfile() {
        State.User user = AppDriver.registeredUser("501230601", "secret-1", "Profile Viewer");
        AppDriver driver = meTab("501230601", "Profile Viewer");
        driver.click("info");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(driver.tree(), UserInfoPage.class, driver.current().getClass());
        assertEquals("Profile Viewer", ((TextView) driver.find("name")).getText().toString());
        assertEquals("ID:" + user.uid, ((TextView) driver.find("smartID")).getText().toString());
        // the user's country shows as its flag
        assertEquals(View.VISIBLE, driver.find("countryIcon").getVisibility());
        assertTrue(shownImage(driver.find("countryIcon")), shownImage(driver.find("countryIcon")).contains("weco/country/" + user.country + ".png"));
    }

    @Test
    public void medalWallListsTheUsersMedals() throws Exception {
        State.User me = AppDriver.registeredUser("501230603", "secret-1", "Medal Wearer");
        State.User friend = AppDriver.registeredUser("501230613", "secret-1", "Medal Friend");
        State.User stranger = AppDriver.registeredUser("501230623", "secret-1", "Medal Stranger");
        StubServer.running().state().follow(me.uid, friend.uid);
        StubServer.running().state().follow(friend.uid, me.uid);
        ProfileApi.medalProgress(StubServer.running(), friend.uid, ProfileApi.MEDAL_POSTER, 1);
        ProfileApi.medalProgress(StubServer.running(), stranger.uid, ProfileApi.MEDAL_POSTER, 1);
        ProfileApi.medalProgress(StubServer.running(), me.uid, ProfileApi.MEDAL_POSTER, 10); // bronze and silver
        AppDriver driver = meTab("501230603", "Medal Wearer");
        driver.click("info");
        driver.waitFor(Duration.ofSeconds(2));
        driver.click("medalEnterView");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(driver.tree(), MedalActivity.class, driver.current().getClass());
        until(driver, () -> "Medal Wearer".contentEquals(((TextView) driver.find("tv_name")).getText())); // the profile's answer
        assertEquals("Medal Wearer", ((TextView) driver.find("tv_name")).getText().toString());
        AppDriver.assertReadable((TextView) driver.find("tv_name")); // a name without VIP
        assertTrue(driver.tree(), until(driver, () -> ((RecyclerView) driver.find("medalList")).getChildCount() > 0));
        driver.click(((RecyclerView) driver.find("medalList")).getChildAt(0)); // a medal's preview pages its tiers; Close returns
        android.app.Dialog preview = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(android.app.Dialog::isShowing)
                .reduce((a, b) -> b).get(); // the newest showing: a progress box shown and gone since is not it
        com.youth.banner.Banner<?, ?> tiers = preview.findViewById(R.id.medallist);
        assertTrue(driver.tree(), until(driver, () -> tiers.getRealCount() > 1));
        RecyclerView tierPages = (RecyclerView) tiers.getViewPager2().getChildAt(0);
        TextView level = preview.findViewById(R.id.txt_current_level);
        for (String tier : new String[]{"silver", "bronze"}) { // it opens on the highest tier reached; a finger pages back to bronze
            assertTrue(level.getText() + "", level.getText().toString().endsWith(": " + tier));
            assertTrue(tier, until(driver, () -> shownImage(tierPages.findViewHolderForAdapterPosition(tiers.getCurrentItem()).itemView).contains("/" + tier + ".png")));
            assertEquals(java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString(), ((TextView) preview.findViewById(R.id.tv_date)).getText().toString());
            if (tier.equals("silver")) swipe(driver, tiers, tiers.getWidth() / 2);
        }
        driver.click(preview.findViewById(R.id.iconf_close));
        assertFalse(preview.isShowing());
        driver.click("icon_rank_medal");
        assertEquals(driver.tree(), R.id.medal_rank_fragment,
                androidx.navigation.Navigation.findNavController(driver.current(), R.id.navigation_medal).getCurrentDestination().getId());
        // the Friends tab turns to the friends' ranking: the friend, not the stranger
        driver.click("tv_friends");
        RecyclerView pages = (RecyclerView) ((ViewGroup) driver.find("viewpager")).getChildAt(0);
        assertTrue(driver.tree(), until(driver, () -> pages.findViewHolderForAdapterPosition(1) != null
                && pages.findViewHolderForAdapterPosition(1).itemView.getLeft() == 0
                && AppDriver.withText(pages.findViewHolderForAdapterPosition(1).itemView, "Medal Friend") != null));
        assertEquals(null, AppDriver.withText(pages.findViewHolderForAdapterPosition(1).itemView, "Medal Stranger"));
        View name = AppDriver.withText(pages.findViewHolderForAdapterPosition(1).itemView, "Medal Friend");
        android.graphics.Rect seen = new android.graphics.Rect(); // the name is shown whole, not hidden or clipped
        assertTrue(driver.tree(), name.isShown() && name.getGlobalVisibleRect(seen) && seen.width() == name.getWidth() && seen.height() == name.getHeight());
        driver.click("iconBack");
        assertEquals(driver.tree(), R.id.medal_wall_fragment,
                androidx.navigation.Navigation.findNavController(driver.current(), R.id.navigation_medal).getCurrentDestination().getId());
        Activity wall = driver.current();
        AppDriver.post(stranger, "user/v1/follow?uid=" + me.uid); // a first follower: the server pushes the medal earned
        assertTrue(driver.tree(), until(driver, () -> driver.dialog() != null && driver.dialog().findViewById(R.id.bt_wear) != null));
        TextView wear = driver.dialog().findViewById(R.id.bt_wear);
        AppDriver.assertReadable(wear);
        AppDriver.assertPageAround((View) wear.getParent());
        assertTrue(driver.tree(), until(driver, () -> AppDriver.loaded(driver.dialog().findViewById(R.id.iv_medal)))
                && whole(driver.dialog().findViewById(R.id.tv_name))); // with its picture, the medal's name is on the panel in the window
        assertEquals(null, driver.tap(wear, true)); // Wear opens the user's medals to wear, the new one among them
        assertTrue(driver.tree(), until(driver, () -> driver.current() != wall && driver.dialog() == null
                && AppDriver.withText(driver.find("medalList"), "User Star") != null));
        driver.click("iconBack"); // opened from the dialog, Back closes that page
        assertEquals(driver.tree(), wall, driver.current());
    }

    @Test
    public void medalFriendsRankingStaysTheFriendsOneAsThePhoneTurns() {
        State.User stranger = AppDriver.registeredUser("501230623", "secret-1", "Medal Stranger");
        ProfileApi.medalProgress(StubServer.running(), stranger.uid, ProfileApi.MEDAL_POSTER, 1);
        AppDriver driver = meTab("501230601", "Profile Viewer");
        driver.click("info");
        driver.waitFor(Duration.ofSeconds(2));
        driver.click("medalEnterView");
        driver.waitFor(Duration.ofSeconds(2));
        driver.click("icon_rank_medal");
        driver.click("tv_friends");
        driver.waitFor(Duration.ofSeconds(2));
        driver.recreate(); // the phone turns on the friends' ranking
        driver.waitFor(Duration.ofSeconds(2));
        RecyclerView pages = (RecyclerView) ((ViewGroup) driver.find("viewpager")).getChildAt(0);
        assertTrue(driver.tree(), until(driver, () -> pages.findViewHolderForAdapterPosition(1) != null
                && pages.findViewHolderForAdapterPosition(1).itemView.getLeft() == 0
                && AppDriver.withText(pages.findViewHolderForAdapterPosition(1).itemView, "Profile Viewer") != null));
        assertEquals(null, AppDriver.withText(pages.findViewHolderForAdapterPosition(1).itemView, "Medal Stranger"));
    }

    @Test
    public void earnedMedalIsWornAndShownWornAgain() {
        State.User user = AppDriver.registeredUser("501270009", "secret-1", "Medal Owner");
        ProfileApi.medalProgress(StubServer.running(), user.uid, ProfileApi.MEDAL_POSTER, 1); // one post: bronze
        AppDriver driver = meTab("501270009", "Medal Owner");
        driver.click("info");
        driver.waitFor(Duration.ofSeconds(2));
        driver.click("medalEnterView");
        driver.waitFor(Duration.ofSeconds(2));
        driver.click("tv_change_icon");
        until(driver, () -> ((RecyclerView) driver.find("medalList")).getChildCount() > 0);
        ((RecyclerView) driver.find("medalList")).getChildAt(0).performClick();
        driver.waitFor(Duration.ofSeconds(2));
        driver.click("iconBack");
        // As a user does, Edit is pressed once the wall has loaded again (its loading dialog gone). The wall and the
        // edit page share the medal info: the wall's own answer, which lists no medals to wear, landing after the
        // edit page's would empty the edit page's list.
        driver.waitFor(Duration.ofSeconds(2));
        assertTrue(driver.tree(), until(driver, () -> driver.find("tv_change_icon").isShown() && driver.dialog() == null));
        driver.click("tv_change_icon");
        assertTrue(driver.tree(), until(driver, () -> ((RecyclerView) driver.find("medalList")).getChildCount() > 0));
        View medal = ((RecyclerView) driver.find("medalList")).getChildAt(0);
        assertEquals(driver.tree(), driver.app().getString(R.string.iconf_selected),
                ((TextView) medal.findViewById(R.id.iconf_selected)).getText().toString());
    }

    @Test
    public void levelPageShowsGrowthTasks() {
        AppDriver driver = meTab("501230604", "Level Climber");
        driver.click("level");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(driver.tree(), GrowSystemPage.class, driver.current().getClass());
        assertTrue(driver.tree(), driver.tree().contains("\"Send gifts\""));
    }

    @Test
    public void nicknameEditIsSavedByTheServerAndShownAgain() {
        State.User user = AppDriver.registeredUser("501290001", "secret-1", "Old Name");
        AppDriver driver = meTab("501290001", "Old Name");
        driver.click("info");
        driver.waitFor(Duration.ofSeconds(2));
        // From the edit page, nothing edited, the header's Back and then the phone's Back return to the profile, its tabs switchable
        BooleanSupplier moments = () -> { // the Moment page lies in the pager's place, not beside it
            int[] at = new int[2];
            driver.find("roobView").getLocationOnScreen(at);
            return driver.find("roobView").isShown() && at[0] == 0;
        };
        for (boolean header : new boolean[]{true, false}) {
            driver.click("iconHandle");
            if (header) driver.click("header_left"); else driver.back();
            driver.waitFor(Duration.ofSeconds(1));
            assertEquals(driver.tree(), UserInfoPage.class, driver.current().getClass());
            driver.click("tvMoment");
            assertTrue(driver.tree(), until(driver, moments));
            driver.click("tvProfile");
            assertTrue(driver.tree(), until(driver, () -> !moments.getAsBoolean()));
        }
        driver.click("iconHandle");
        driver.click("name");
        driver.type("name", "New Name");
        driver.click("complete");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals("New Name", user.nickname);
        assertTrue(driver.tree(), driver.tree().contains("\"New Name\""));
    }

    @Test
    public void anchorCentreOpensOnTheUsersApplicationState() throws java.io.IOException {
        State.User user = AppDriver.registeredUser("501290030", "secret-1", "Approved Anchor");
        TribeApi.tribes(StubServer.running().state()).anchorStatus.put(user.uid, 1);
        TribeApi.addLive(StubServer.running().state(), user.uid, 3600, 120);
        // the live data shows to an anchor of a tribe's hall (one in none is offered to join a clan)
        String gid = TribeApi.create(TribeApi.tribes(StubServer.running().state()), user.uid, "Live Hosts", "", "").gid;
        AppDriver.post(user, "guild/hall/create?gid=" + gid);
        String hid = com.google.gson.JsonParser.parseString(AppDriver.post(user, "guild/hall/list?gid=" + gid)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("hid").getAsString();
        java.net.HttpURLConnection assign = (java.net.HttpURLConnection) new java.net.URL(StubServer.running().baseUrl() + "guild/anchor/assign?gid="
                + gid + "&access_token=" + StubServer.running().state().newSession(user).token).openConnection();
        assign.setRequestMethod("POST");
        assign.setDoOutput(true);
        assign.getOutputStream().write(("{\"list\":[{\"muid\":\"" + user.uid + "\",\"hid\":\"" + hid + "\"}]}").getBytes());
        assertEquals(200, assign.getResponseCode());
        AppDriver driver = meTab("501290030", "Approved Anchor");
        driver.click("anchor");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(driver.tree(), AnchorMainActivity.class, driver.current().getClass());
        assertEquals(driver.app().getString(R.string.mine_anchor), ((TextView) driver.find("topTitle")).getText().toString());
        // Salary details open the server's page
        driver.click("salaryDetails");
        driver.waitFor(Duration.ofSeconds(2));
        String url = shadowOf(AppDriver.webView(driver.current().getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(url, AppDriver.server(url.substring(StubServer.running().baseUrl().length(), url.indexOf('?'))).contains("Salary"));
        driver.back();
        driver.click("liveData");
        driver.waitFor(Duration.ofSeconds(2));
        assertTrue(driver.tree(), driver.find("thisMonthDiamond").isShown() && !driver.find("emptyView").isShown());
        assertEquals(driver.tree(), "120", ((MonthItemView) driver.find("thisMonthDiamond")).getItemValueText());
        assertEquals(driver.tree(), driver.app().getString(R.string.anchor_month_diamond),
                ((TextView) driver.find("thisMonthDiamond").findViewById(R.id.itemName)).getText().toString());
        assertEquals(driver.app().getString(R.string.anchor_this_month), ((TextView) driver.find("thisMonthTitle")).getText().toString());
        java.time.LocalDate day = java.time.LocalDate.now(java.time.ZoneOffset.UTC).minusDays(3);
        for (String chart : new String[]{"diamond", "liveTime"}) { // the last seven days in order, each point at its own date
            com.github.mikephil.charting.charts.LineChart days = (com.github.mikephil.charting.charts.LineChart) driver.find(chart + "Chart");
            driver.click(days); // a finger on the chart's middle picks the middle day's point
            assertTrue(driver.tree(), AppDriver.withText(driver.find(chart + "MarkView"), day.toString()) != null);
            List<com.github.mikephil.charting.data.Entry> points = days.getData().getDataSetByIndex(0).getEntries();
            for (int i = 0; i < 7; i++) assertEquals(day.plusDays(i - 3).format(java.time.format.DateTimeFormatter.ofPattern("MM.dd")),
                    days.getXAxis().getValueFormatter().getFormattedValue(points.get(i).getX()));
        }
    }

    @Test
    public void anchorCentreOffersRecruitmentToAUserWhoHasNotApplied() throws java.io.IOException {
        asMainProcess();
        State.User user = AppDriver.registeredUser("501270010", "secret-1", "Would Be Anchor");
        AppDriver driver = meTab("501270010", "Would Be Anchor");
        driver.click("anchor");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(driver.tree(), AnchorMainActivity.class, driver.current().getClass());
        String requirement = "Record a short sample of your voice; we review it within three days.";
        assertEquals(driver.tree(), requirement, shows(driver, "requirementContent", requirement));
        assertEquals(driver.app().getString(R.string.anchor_apply), ((TextView) driver.find("application")).getText().toString());
        driver.click("application");
        assertEquals(driver.tree(), R.id.anchorCenterRecorderFragment,
                androidx.navigation.Navigation.findNavController(driver.current(), R.id.fragmentContainer).getCurrentDestination().getId());
        // Submit waits for a recording as long as the server's guide asks (5 s)
        assertFalse(driver.tree(), driver.find("application").isEnabled());
        shadowOf(driver.app()).grantPermissions(PermissionHelper.PERMISSION_AUDIO);
        driver.click("recordBtn");
        driver.waitFor(Duration.ofSeconds(7));
        driver.click("recordBtn");
        assertTrue(driver.tree(), driver.find("application").isEnabled());
        // Robolectric's recorder writes no file: the sound a microphone would have recorded
        Files.write(new File(RecordUtils.Companion.getINSTANCE().getRecordFilePath()).toPath(), new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0x01, (byte) 0xFF, (byte) 0xFC});
        driver.click("application");
        assertTrue(driver.tree(), until(driver, () -> androidx.navigation.Navigation.findNavController(driver.current(), R.id.fragmentContainer)
                .getCurrentDestination().getId() == R.id.anchorCheckingFragment));
        assertEquals(3, (int) TribeApi.tribes(StubServer.running().state()).anchorStatus.get(user.uid)); // waiting for review
        assertEquals(driver.app().getString(R.string.anchor_checking_status), ((TextView) driver.find("currentStatus")).getText().toString());
        // reopened while the application is reviewed
        driver.click("back");
        driver.click("anchor");
        String waiting = driver.app().getString(R.string.anchor_checking_text);
        assertEquals(driver.tree(), waiting, shows(driver, "statusText", waiting));
    }

    @Test
    public void languageSwitchToArabicChangesTheAppsTexts() {
        AppDriver driver = meTab("501290020", "Language Switcher");
        driver.click("setting");
        driver.click("language_ll");
        View title = driver.find("header_title"); // Back and "Language" on one bar; Back closes the page
        assertEquals(driver.tree(), driver.find("header_left").getParent(), title.getParent());
        assertEquals(driver.app().getString(R.string.language), ((TextView) title).getText().toString());
        driver.click("header_left");
        assertTrue(driver.tree(), driver.current() instanceof SettingActivity);
        driver.waitFor(Duration.ofSeconds(1)); // the row takes a tap 600 ms after its last one
        driver.click("language_ll");
        driver.click("language_ll");
        driver.click("ar");
        driver.waitFor(Duration.ofSeconds(2));
        String arabicMe = text(driver, new Locale("ar"), R.string.main_tab_mine);
        String englishMe = text(driver, Locale.ENGLISH, R.string.main_tab_mine);
        assertFalse(arabicMe, arabicMe.equals(englishMe));
        assertEquals(driver.tree(), arabicMe, tabTitle(driver, "tab4"));
        driver.click("tab4");
        driver.click("setting");
        assertEquals(driver.tree(), "\u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a", ((TextView) driver.find("header_title")).getText().toString());
        driver.click("language_ll");
        driver.click("language_ll");
        driver.click("en");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(driver.tree(), englishMe, tabTitle(driver, "tab4"));
    }

    /** The title of a tab of the main screen's bottom bar (its first child). */
    private static String tabTitle(AppDriver driver, String tab) {
        return ((TextView) ((ViewGroup) driver.find(tab)).getChildAt(0)).getText().toString();
    }

    /** A string as the app's resources give it in the language of the locale. */
    private static String text(AppDriver driver, Locale locale, int id) {
        Configuration configuration = new Configuration(driver.app().getResources().getConfiguration());
        configuration.setLocale(locale);
        return driver.app().createConfigurationContext(configuration).getString(id);
    }

    @Test
    public void anotherUsersProfileShowsTheGiftsTheyReceivedAndOpensTheirGiftWall() {
        State.User owner = AppDriver.registeredUser("501270006", "secret-1", "Gift Receiver");
        State.User visitor = AppDriver.registeredUser("501270005", "secret-1", "Gift Giver");
        ProfileApi.recordGift(StubServer.running(), visitor.uid, owner.uid, "101", "Rose", "gift/101.png", 3, 10, "room");
        AppDriver driver = new AppDriver();
        driver.startAndLogIn("501270005", "secret-1");
        UserInfoNav.INSTANCE.navToUserInfoPage(driver.current(), owner.uid, null); // as a tap on a user's head does
        assertEquals(driver.tree(), "Gift Receiver", shows(driver, "name", "Gift Receiver"));
        assertEquals(driver.tree(), "3", shows(driver, "receiveGift", "3"));
        assertEquals(driver.tree(), "30", ((TextView) driver.find("receiveCoin")).getText().toString());
        driver.click("giftViewBar");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(driver.tree(), GiftWallActivity.class, driver.current().getClass());
        assertTrue(driver.tree(), driver.tree().contains("\"30\""));
        // the gift pictures come at a cell's size: the wall's second row of cells is on the first screen
        until(driver, () -> AppDriver.loaded((android.widget.ImageView) driver.find("item_gift_view")));
        assertTrue(driver.tree(), AppDriver.withText(driver.screen(), "Teddy") != null && whole(AppDriver.withText(driver.screen(), "Teddy")));
        // the wall's grid is the server's gift list (v1/gift/config)
        assertTrue(driver.tree(), driver.tree().contains("#item_gift_name \"Rose\""));
    }

    @Test
    public void anotherUsersMomentsStayListedAsThePhoneTurns() throws Exception {
        State.User owner = AppDriver.registeredUser("501296001", "secret-1", "Moment Owner");
        AppDriver.post(owner, "feed/v1/post?content=Harbour%20at%20noon&show_type=square");
        AppDriver.registeredUser("501296002", "secret-1", "Moment Reader");
        AppDriver driver = new AppDriver();
        driver.startAndLogIn("501296002", "secret-1");
        driver.closeHomePopUps();
        UserInfoNav.INSTANCE.navToUserInfoPage(driver.current(), owner.uid, null); // as a tap on a user's head does
        assertEquals(driver.tree(), "Moment Owner", shows(driver, "name", "Moment Owner"));
        driver.click("tvMoment");
        BooleanSupplier listed = () -> AppDriver.withText(driver.find("postList"), "Harbour at noon") != null;
        assertTrue(driver.tree(), until(driver, listed));
        driver.recreate(); // the Moment page the system rebuilds loads their posts again
        assertTrue(driver.tree(), until(driver, listed));
    }

    @Test
    public void homeUserOpensTheirProfileWhoseMenuAndPictureViewerShowOnPanels() throws Exception {
        State.User other = AppDriver.registeredUser("501271010", "secret-1", "Home Neighbour");
        other.avatarUrl = "weco/user/profile/head/" + other.uid; // a picture to hold a finger on
        StubServer.running().state().putFile(other.avatarUrl, Files.readAllBytes(photo(File.createTempFile("head", ".png")).toPath()));
        StubServer.running().state().putFile("userfiles/dunes1010.png", StubServer.running().state().file(other.avatarUrl));
        AppDriver.post(other, "feed/v1/post?content=Dunes%20at%20dawn&images_md5=dunes1010"); // their post, with a picture
        AppDriver.registeredUser("501271011", "secret-1", "Home Visitor");
        AppDriver driver = new AppDriver();
        driver.startAndLogIn("501271011", "secret-1");
        driver.closeHomePopUps();
        driver.click("chat"); // the home's user list
        driver.waitFor(Duration.ofSeconds(2));
        ((RecyclerView) driver.find("recyclerview")).scrollBy(0, 300); // the users follow the tab row
        driver.waitFor(Duration.ofSeconds(2)); // the list's next page comes in
        View row = AppDriver.withText(driver.find("recyclerview"), "Home Neighbour");
        assertTrue(driver.tree(), row != null);
        while (row != null && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        driver.click(row);
        assertEquals(driver.tree(), "Home Neighbour", shows(driver, "name_header_profile", "Home Neighbour"));
        AppDriver.assertReadable((TextView) driver.find("name_header_profile")); // white, as the app draws names
        // their picture comes at a head's size: the name and More stay on the first screen
        assertTrue(driver.tree(), until(driver, () -> AppDriver.loaded((android.widget.ImageView) driver.find("img_header_user"))));
        assertTrue(driver.tree(), whole(driver.find("name_header_profile")) && whole(driver.find("title_menu")));
        driver.click("title_menu"); // More: its menu, whose Cancel closes it
        driver.click("tv_cancel");
        assertEquals(driver.tree(), null, driver.dialog());
        driver.click("img_header_user"); // their profile, then their picture held: save or cancel on a panel
        driver.waitFor(Duration.ofSeconds(2)); // the picture opens once their profile has come
        driver.click("headerIcon");
        assertTrue(driver.tree(), until(driver, () -> AppDriver.loaded((android.widget.ImageView) driver.find("post_image")))); // held once it shows
        driver.longPress(driver.find("post_image"));
        AppDriver.assertReadable((TextView) AppDriver.withText(driver.find("list"), "Save image to album"));
        AppDriver.assertReadable((TextView) driver.find("cancel"));
        driver.click("cancel");
        assertEquals(driver.tree(), null, driver.dialog());
        assertEquals(driver.tree(), driver.app().getString(R.string.iconf_back), ((TextView) driver.find("header_left")).getText().toString());
        driver.click("header_left"); // the picture viewer's Back
        driver.back();
        driver.click("img_back");
        assertEquals(driver.tree(), com.fenrivel.android.avatalk.ui.WecoMainActivity.class, driver.current().getClass());
        driver.click(row); // opened again, the picture now at hand: the name and More on the first screen again
        assertTrue(driver.tree(), until(driver, () -> AppDriver.loaded((android.widget.ImageView) driver.find("img_header_user"))));
        assertTrue(driver.tree(), whole(driver.find("name_header_profile")) && whole(driver.find("title_menu")));
        View post = rowOf(driver, (RecyclerView) driver.find("recycler"), 1); // their post's row, with its picture (job 36)
        AppDriver.assertReadable((TextView) AppDriver.withText(post, "Dunes at dawn"));
        assertTrue(driver.tree(), post.findViewById(R.id.rv_comm_pic).isShown() && post.findViewById(R.id.img_photo) != null);
    }

    /** Logs a new user in and opens the gift records from their own gift wall. */
    private static AppDriver giftRecords(String phone, String nickname) {
        AppDriver driver = meTab(phone, nickname);
        driver.click("info");
        driver.waitFor(Duration.ofSeconds(2));
        driver.click("giftViewBar");
        driver.waitFor(Duration.ofSeconds(2));
        driver.click("title_right_text");
        assertEquals(driver.tree(), GiftRecordsActivity.class, driver.current().getClass());
        return driver;
    }

    /** The empty-list view of the records page of that type (GiftRecordFragment.TYPE_*). */
    private static View emptyOf(AppDriver driver, String type) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof GiftRecordFragment && type.equals(f.requireArguments().getString(GiftRecordFragment.KEY_TYPE))) return f.requireView().findViewById(R.id.empty);
        }
        throw new IllegalStateException("no " + type + " page\n" + driver.tree());
    }

    @Test
    public void giftRecordsFromTheOwnGiftWallListTheReceivedGifts() {
        State.User owner = AppDriver.registeredUser("501271001", "secret-1", "Record Keeper");
        State.User giver = AppDriver.registeredUser("501271002", "secret-1", "Rose Giver");
        String[] gifts = {"Rose", "Heart"};
        for (int i = 0; i < gifts.length; i++) ProfileApi.recordGift(StubServer.running(), giver.uid, owner.uid, "10" + (i + 1), gifts[i], "gift/10" + (i + 1) + ".png", 2, 10, "CHATROOM");
        AppDriver driver = giftRecords("501271001", "Record Keeper");
        String row = driver.app().getString(R.string.title_gift_give_from, "Rose", "2", "Rose Giver");
        assertTrue(driver.tree(), until(driver, () -> driver.tree().contains("\"" + row + "\"")));
        assertTrue(driver.tree(), driver.tree().matches("(?s).*#item_record_time \"\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\".*"));
        // the gift pictures come at a row's size: every row is on the first screen with its words
        assertTrue(driver.tree(), until(driver, () -> AppDriver.loaded((android.widget.ImageView) driver.find("item_gift_view"))));
        for (String gift : gifts) {
            View words = AppDriver.withText(driver.screen(), driver.app().getString(R.string.title_gift_give_from, gift, "2", "Rose Giver"));
            assertTrue(gift + "\n" + driver.tree(), words != null && whole(words));
        }
    }

    @Test
    public void giftRecordsShowTheEmptyViewOnThePageWithoutRecords() {
        State.User owner = AppDriver.registeredUser("501271003", "secret-1", "Nothing Sent");
        State.User giver = AppDriver.registeredUser("501271004", "secret-1", "Heart Giver");
        ProfileApi.recordGift(StubServer.running(), giver.uid, owner.uid, "102", "Heart", "gift/102.png", 1, 10, "CHATROOM");
        AppDriver driver = giftRecords("501271003", "Nothing Sent");
        String row = driver.app().getString(R.string.title_gift_give_from, "Heart", "1", "Heart Giver");
        assertTrue(driver.tree(), until(driver, () -> driver.tree().contains("\"" + row + "\"")));
        driver.click("btn_sended"); // nothing sent yet: that page shows its empty view, the page with a record does not
        View none = emptyOf(driver, GiftRecordFragment.TYPE_SENDED), some = emptyOf(driver, GiftRecordFragment.TYPE_RECEIVE);
        assertTrue(driver.tree(), until(driver, () -> none.isShown() && none.isAttachedToWindow()));
        assertTrue("the received page's empty view is shown\n" + driver.tree(), until(driver, () -> !some.isShown()));
    }

    @Test
    public void avatarPickedFromTheAlbumIsUploadedSavedAndShownAgain() throws Exception {
        asMainProcess();
        State.User user = AppDriver.registeredUser("501270001", "secret-1", "Avatar Changer");
        AppDriver driver = meTab("501270001", "Avatar Changer");
        driver.click("info");
        driver.waitFor(Duration.ofSeconds(2));
        driver.click("iconHandle");
        Activity page = driver.current();
        driver.click("gander"); // the gender menu on its panel; Cancel closes it
        AppDriver.assertReadable((TextView) driver.find("tv_male"));
        driver.click("tv_cancel");
        driver.click("header_layout");
        AppDriver.assertReadable((TextView) driver.find("tv_photo"));
        driver.click("tv_photo");
        File picked = photo(new File(driver.app().getCacheDir(), "picked_avatar.png"));
        driver.current().finish(); // the album closes with the cropped pick
        shadowOf(page).receiveResult(new Intent(page, AlbumHomeActivity.class), Activity.RESULT_OK, new Intent()
                .putCharSequenceArrayListExtra("album_single_selected_camera_cutpath", new ArrayList<>(List.of(picked.getAbsolutePath()))));
        String folder = "weco/user/profile/" + user.uid + "/";
        for (int i = 0; i < 40 && (user.avatarUrl == null || !user.avatarUrl.startsWith(folder)); i++) driver.waitFor(Duration.ofMillis(500));
        assertTrue(user.avatarUrl, user.avatarUrl != null && user.avatarUrl.startsWith(folder) && "custom".equals(user.avatarType));
        String head = "weco/user/profile/head/" + user.uid; // where the app shows a user's head from
        assertArrayEquals(Files.readAllBytes(picked.toPath()), StubServer.running().state().file(user.avatarUrl));
        assertArrayEquals(Files.readAllBytes(picked.toPath()), StubServer.running().state().file(head));
        // The head picture comes at the head's size: the edit page's rows on the first screen
        assertTrue(driver.tree(), until(driver, () -> AppDriver.loaded((android.widget.ImageView) driver.find("vip_user_icon"))) && whole(driver.find("gander")));
        driver.back();
        driver.back();
        driver.click("info");
        assertTrue(driver.tree(), until(driver, () -> shownImage(driver.find("headerIcon")).contains(head + "?")));
    }

    @Test
    public void photosAddedInTheEditPageShowInTheProfilesGalleryAsInAnotherUsersProfile() throws Exception {
        asMainProcess(); // after photos are added, either Back returns to the profile, whose gallery shows them
        State.User user = AppDriver.registeredUser("501295001", "secret-1", "Photo Adder");
        AppDriver driver = meTab("501295001", "Photo Adder");
        driver.click("info");
        driver.waitFor(Duration.ofSeconds(2));
        java.util.function.IntPredicate gallery = n -> { // the profile's gallery shows n photos, its page's picture drawn
            com.youth.banner.Banner<?, ?> g = (com.youth.banner.Banner<?, ?>) driver.find("view_user_detail_layout_child1");
            RecyclerView.ViewHolder page = ((RecyclerView) g.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(g.getCurrentItem());
            return g.getRealCount() == n && page != null && page.itemView.isShown() && page.itemView.getHeight() > 0
                    && AppDriver.loaded(page.itemView.findViewById(R.id.bannerBg)) && shownImage(page.itemView).contains("/weco/user/home/");
        };
        for (int n = 1; n <= 2; n++) { // one photo, then the header's Back; another, then the phone's Back
            driver.click("iconHandle");
            Activity page = driver.current();
            RecyclerView cells = (RecyclerView) driver.find("bgList");
            driver.click(cells.getChildAt(cells.getChildCount() - 1)); // the blank cell opens the album
            driver.current().finish(); // the album closes with the cropped pick
            shadowOf(page).receiveResult(new Intent(page, AlbumHomeActivity.class), Activity.RESULT_OK, new Intent().putCharSequenceArrayListExtra(
                    "album_single_selected_cutpath", new ArrayList<>(List.of(photo(new File(driver.app().getCacheDir(), "photo" + n + ".png")).getAbsolutePath()))));
            int stored = n;
            assertTrue(until(driver, () -> { try { return AppDriver.post(user, "v1/userinfo?uid=" + user.uid).split("weco/user/home/").length > stored; } catch (java.io.IOException e) { return false; } }));
            if (n == 1) driver.click("header_left"); else driver.back();
            assertEquals(driver.tree(), UserInfoPage.class, driver.current().getClass());
            assertTrue(driver.tree(), until(driver, () -> gallery.test(stored)));
        }
        State.User other = AppDriver.registeredUser("501295002", "secret-1", "Photo Owner"); // another user's profile with a photo
        StubServer.running().state().putFile("weco/user/home/" + other.uid + "/a.png", Files.readAllBytes(photo(File.createTempFile("photo", ".png")).toPath()));
        AppDriver.post(other, "userimage/v1/add?image_url=weco/user/home/" + other.uid + "/a.png");
        UserInfoNav.INSTANCE.navToUserInfoPage(driver.current(), other.uid, null); // as a tap on a user's head does
        assertEquals(driver.tree(), "Photo Owner", shows(driver, "name", "Photo Owner"));
        assertTrue(driver.tree(), until(driver, () -> gallery.test(1)));
    }

    @Test
    public void emptyNicknameIsNotSent() {
        State.User user = AppDriver.registeredUser("501270002", "secret-1", "Kept Name");
        AppDriver driver = nicknameEdit("501270002", "Kept Name");
        driver.type("name", "");
        assertFalse(driver.tree(), driver.find("complete").isEnabled());
        driver.click("complete");
        driver.waitFor(Duration.ofSeconds(1));
        assertEquals("Kept Name", user.nickname);
        assertEquals(driver.tree(), "", ((TextView) driver.find("name")).getText().toString());
    }

    @Test
    public void nicknameAnotherUserHoldsIsRefusedAndTheEditStays() {
        AppDriver.registeredUser("501270003", "secret-1", "Taken Name");
        State.User user = AppDriver.registeredUser("501270004", "secret-1", "Own Name");
        AppDriver driver = nicknameEdit("501270004", "Own Name");
        driver.type("name", "Taken Name");
        driver.click("complete");
        assertEquals(driver.tree(), "This nickname is already taken", snackbar(driver));
        assertEquals("Own Name", user.nickname);
        assertEquals("Taken Name", ((TextView) driver.find("name")).getText().toString());
    }

    /** A nickname another user holds is refused, and the chat profile does not take it. */
    @Test
    public void aRefusedNicknameLeavesTheChatProfileName() {
        AppDriver.registeredUser("501270011", "secret-1", "Held Name");
        State.User user = AppDriver.registeredUser("501270012", "secret-1", "Chat Name");
        AppDriver driver = nicknameEdit("501270012", "Chat Name");
        driver.type("name", "Held Name");
        driver.click("complete");
        driver.waitFor(Duration.ofSeconds(1));
        java.util.List<String> names = new java.util.ArrayList<>();
        com.tencent.imsdk.v2.V2TIMManager.getInstance().getUsersInfo(java.util.List.of(user.uid), new com.tencent.imsdk.v2.V2TIMValueCallback<>() {
            @Override
            public void onSuccess(java.util.List<com.tencent.imsdk.v2.V2TIMUserFullInfo> list) {
                names.add(list.get(0).getNickName());
            }

            @Override
            public void onError(int code, String desc) {
                names.add("error " + code);
            }
        });
        driver.settle();
        assertEquals(1, names.size());
        assertFalse(names.toString(), names.contains("Held Name"));
    }

    @Test
    public void reachedLevelRewardIsClaimedAndAnUnreachedOneIsNot() {
        State.User user = AppDriver.registeredUser("501270007", "secret-1", "Reward Claimer");
        for (String type : new String[]{ProfileApi.WEALTH, ProfileApi.ACTIVE, ProfileApi.CHARM}) {
            ProfileApi.addExp(StubServer.running(), user.uid, type, 100); // level 1 of 1, 3, 5 ...
        }
        long coins = user.goldCoin;
        AppDriver driver = meTab("501270007", "Reward Claimer");
        driver.click("level");
        until(driver, () -> listOf(driver.screen(), AwardAdapter.class) != null);
        RecyclerView rewards = listOf(driver.screen(), AwardAdapter.class);
        rowOf(driver, rewards, 1).performClick(); // level 3, not reached
        driver.waitFor(Duration.ofSeconds(1));
        assertEquals(coins, user.goldCoin);
        rowOf(driver, rewards, 0).performClick();
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(coins + 10, user.goldCoin);
    }

    @Test
    public void aboutPageShowsTheAppVersion() throws Exception {
        AppDriver driver = meTab("501270008", "About Reader");
        driver.click("setting");
        driver.click("about_ll");
        assertEquals(driver.tree(), AboutActivity.class, driver.current().getClass());
        String version = driver.app().getPackageManager().getPackageInfo(driver.app().getPackageName(), 0).versionName;
        assertEquals(driver.tree(), "v" + version, ((TextView) driver.find("appVersion")).getText().toString());
    }
}
