package com.fenrivel.android.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.CalendarContract;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.fenrivel.android.app.AppDriver;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.activityevent.ui.ActivityEventAllActivity;
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallKeepManager;
import com.fenrivel.android.avatalk.mvvm.hall.ui.HallActivity;
import com.fenrivel.android.avatalk.mvvm.hall.ui.HallFollowPage;
import com.fenrivel.android.avatalk.mvvm.rank.ui.RankActivity;
import com.fenrivel.android.avatalk.ui.chatroom.ChatRoomHallSearchActivity;
import com.fenrivel.stub.server.HallApi;
import com.fenrivel.stub.server.State;
import com.fenrivel.stub.server.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;

import java.time.Duration;
import java.util.List;

/** Jobs 8-12: discovery (home list, search, followed rooms, rankings, room events) from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryJobsTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void stop() {
        // A process exit ends the kept room; the next test's user starts outside any room.
        if (HallKeepManager.Companion.get().isInHall()) HallKeepManager.Companion.get().cleanHall();
        AppDriver.stopApp();
    }

    /** Signs a new user in; the home tab opens with the daily sign-in pop-up over it. */
    private static AppDriver onHome(String phone) {
        AppDriver.registeredUser(phone, "secret-" + phone, "User " + phone);
        AppDriver driver = new AppDriver();
        driver.startAndLogIn(phone, "secret-" + phone);
        driver.waitFor(Duration.ofSeconds(2));
        return driver;
    }

    /** Drags the list up by 600 px, as a finger does at its end to load more. */
    private static void dragUp(AppDriver driver, android.view.View list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f, y = at[1] + list.getHeight() * 0.8f;
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            list.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, action, x, y - Math.min(i, 10) * 60, 0));
        }
        driver.settle();
    }

    private static String text(AppDriver driver, String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    @Test
    public void homeTabShowsPopUpBannerAndRoomsByHeat() {
        AppDriver driver = onHome("501230201");
        assertEquals("Daily sign-in", text(driver, "taskDialogTitle"));
        driver.click("taskDialogClose");
        // the server's pop-up for the home page follows, with its picture
        assertNotNull(driver.tree(), driver.awaitDialog());
        driver.waitFor(Duration.ofSeconds(1));
        assertNotNull(driver.tree(), ((ImageView) driver.find("actPic")).getDrawable());
        AppDriver.assertPageAround(driver.find("actPic")); // the picture over the dimmed page, Close on its panel
        AppDriver.assertReadable((TextView) driver.find("close"));
        driver.click("close");
        driver.find("bannerImage");
        ((RecyclerView) driver.find("recyclerview")).scrollBy(0, 600);
        driver.settle();
        String screen = driver.tree();
        int first = screen.indexOf("#tv_title \"Evening Chat\""), second = screen.indexOf("#tv_title \"Oud & Songs\"");
        assertTrue(screen, first > 0 && second > first);
    }

    @Test
    public void homePopUpKeepsItsPictureAsThePhoneTurns() {
        AppDriver driver = onHome("501230203");
        driver.click("taskDialogClose");
        assertNotNull(driver.tree(), driver.awaitDialog());
        driver.recreate(); // the phone turns while the server's pop-up shows
        driver.waitFor(Duration.ofSeconds(1));
        assertNotNull(driver.tree(), ((ImageView) driver.find("actPic")).getDrawable());
        driver.click("close");
        driver.find("bannerImage");
    }

    @Test
    public void aListedRoomRenamedShowsItsNewNameOnHome() throws java.io.IOException {
        State.User me = AppDriver.registeredUser("501230208", "secret-501230208", "User 501230208");
        AppDriver driver = new AppDriver();
        driver.startAndLogIn("501230208", "secret-501230208");
        driver.closeHomePopUps();
        ((RecyclerView) driver.find("recyclerview")).scrollBy(0, 600);
        driver.settle();
        assertTrue(driver.tree(), driver.tree().contains("#tv_title \"Evening Chat\""));
        // the server tells the app of the room's new name, in the room as its list gives it
        com.google.gson.JsonArray halls = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement hall : com.google.gson.JsonParser.parseString(AppDriver.post(me, "hall/v5/home/index?page=1"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("home_hall_list"))
            if ("Evening Chat".equals(hall.getAsJsonObject().get("name").getAsString())) halls.add(hall);
        halls.get(0).getAsJsonObject().addProperty("name", "Evening Talk");
        StubServer.running().socket().push(me.uid, "index", "updateHall", com.fenrivel.stub.server.Json.obj("list", halls));
        driver.waitFor(Duration.ofSeconds(2));
        assertTrue(driver.tree(), driver.tree().contains("#tv_title \"Evening Talk\""));
    }

    @Test
    public void homeTabRowSwitchesToRoomEventsAndAudioBooks() throws java.io.IOException {
        // the first book played before, at its third chapter; the others never
        AppDriver.post(AppDriver.registeredUser("501230205", "secret-501230205", "User 501230205"), "activity/audio/book/play?id=book_1&play_id=book_1_3");
        com.fenrivel.stub.server.TribeApi.tribes(StubServer.running().state()); // the tribes' seed users, on Chat, with head pictures
        for (String seed : new String[]{"seed-tribe-1@stub.local", "seed-tribe-2@stub.local"}) StubServer.running().state().findUser(seed).avatarUrl = "seed/avatar_1.png";
        AppDriver driver = onHome("501230205");
        driver.closeHomePopUps();
        RecyclerView list = (RecyclerView) driver.find("recyclerview");
        list.scrollBy(0, 100_000); // the rooms loaded to their end first (load more); the tabs then switch with no exception
        dragUp(driver, list);
        driver.waitFor(Duration.ofSeconds(2));
        list.scrollBy(0, -100_000);
        list.scrollBy(0, 600);
        driver.settle();
        driver.click("event");
        driver.waitFor(Duration.ofSeconds(2));
        list.scrollBy(0, 300); // the events follow the tab row
        driver.settle();
        assertTrue(driver.tree(), driver.tree().contains("#txt_title \"Poetry evening: bring your verses\""));
        driver.click("audio");
        driver.waitFor(Duration.ofSeconds(2));
        list.scrollBy(0, 300); // the books follow the tab row
        driver.settle();
        // a book's row names the chapter last played, else the book (not "Chapter 1" on every row)
        assertTrue(driver.tree(), driver.tree().contains("#tvName \"Chapter 3\"") && driver.tree().contains("#tvName \"The Pearl Diver\"")
                && !driver.tree().contains("#tvName \"Chapter 1\""));
        driver.click("chat");
        driver.waitFor(Duration.ofSeconds(2));
        assertTrue(driver.tree(), driver.tree().contains("#nickName \"Seed "));
        // a user's cell stays a row high once the head picture has come
        android.view.View cell = AppDriver.withText(list, "Seed ");
        while (cell != null && cell.getParent() != list) cell = (android.view.View) cell.getParent();
        ImageView head = cell == null ? null : cell.findViewById(R.id.avatar);
        for (int i = 0; i < 50 && head != null && !AppDriver.loaded(head); i++) driver.waitFor(Duration.ofMillis(100));
        assertTrue((cell == null ? "no cell" : "cell " + cell.getHeight() + " px") + "\n" + driver.tree(), head != null && AppDriver.loaded(head) && cell.getHeight() < list.getRootView().getHeight() / 3);
        list.scrollBy(0, 600); // the tab row sticks at the top and the title bar gives way to it
        driver.settle();
        assertFalse(driver.tree(), driver.find("titleBar").isShown());
        // the stuck tab row takes a finger's taps: Chat, then Audio again
        driver.click("chat");
        driver.waitFor(Duration.ofSeconds(2));
        assertFalse(driver.tree(), driver.tree().contains("#tvName \"The Pearl Diver\""));
        driver.click("audio");
        driver.waitFor(Duration.ofSeconds(2));
        assertTrue(driver.tree(), driver.tree().contains("#tvName \"The Pearl Diver\""));
    }

    @Test
    public void giftRankingOpensFromHomeWithWeeksTopReceivers() {
        AppDriver driver = onHome("501230203");
        driver.closeHomePopUps();
        driver.click("giftReceived");
        driver.waitFor(Duration.ofSeconds(3));
        assertEquals(RankActivity.class, driver.current().getClass());
        assertTrue(driver.tree(), driver.tree().contains("#tv_user_name \"Layla\""));
    }

    /** The seed room of that name in the server's one room store. */
    private static HallApi.Hall room(String name) {
        for (HallApi.Hall h : HallApi.halls(StubServer.running().state()).byHid.values()) if (h.name.equals(name)) return h;
        throw new AssertionError("no room " + name);
    }

    @Test
    public void searchFromHomeFindsRoomsByName() {
        AppDriver driver = onHome("501240009");
        driver.closeHomePopUps();
        driver.click("tvSearch");
        assertEquals(ChatRoomHallSearchActivity.class, driver.current().getClass());
        driver.type("search_edittext", "oud");
        driver.waitFor(Duration.ofSeconds(3));
        String screen = driver.tree();
        assertTrue(screen, screen.contains("#tv_room_name \"Oud & Songs\""));
        assertFalse(screen, screen.contains("Evening Chat"));
    }

    @Test
    public void followRecommendedRoomFromMeTabThenUnfollow() throws java.io.IOException {
        AppDriver driver = onHome("501240010");
        State.User me = StubServer.running().state().findUser("501240010");
        driver.closeHomePopUps();
        // Ten other users' rooms more are recommended; the followed room can still be reached.
        for (int i = 0; i < 10; i++) AppDriver.post(AppDriver.registeredUser("50124009" + i, "secret-50124009" + i, "Owner " + i), "hall/create?subject=music&name=Corner+" + i);
        driver.click("tab4");
        driver.click("followHall");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(HallFollowPage.class, driver.current().getClass());
        assertTrue(driver.tree(), ((androidx.recyclerview.widget.RecyclerView) driver.find("fragment_hall_follow_list_layout_child2")).getAdapter().getItemCount() >= 10);
        driver.click("hallFollow"); // the first recommended room: nothing is followed yet
        driver.waitFor(Duration.ofSeconds(2));
        HallApi.Hall hall = room("Evening Chat");
        assertTrue(driver.tree(), hall.followers.contains(me.uid));
        driver.click(driver.find("followList").findViewById(R.id.hallFollow)); // asks before unfollowing
        driver.click("tv_common_confirm");
        driver.waitFor(Duration.ofSeconds(2));
        assertFalse(driver.tree(), hall.followers.contains(me.uid));
    }

    @Test
    public void signUpForRoomEventAddsCalendarReminder() {
        AppDriver driver = onHome("501240012");
        driver.closeHomePopUps();
        shadowOf(driver.app()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        RoboCursor calendars = new RoboCursor();
        calendars.setColumnNames(List.of(CalendarContract.Calendars._ID));
        calendars.setResults(new Object[][]{{1L}});
        shadowOf(driver.app().getContentResolver()).setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);
        ActivityEventAllActivity.Companion.start(driver.current(), "test");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals("Poetry evening: bring your verses", text(driver, "txt_title"));
        driver.click("btn_signup");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(driver.app().getString(R.string.activity_cancel_sign_up), text(driver, "tv_signup"));
        assertEquals(CalendarContract.Events.CONTENT_URI,
                shadowOf(driver.app().getContentResolver()).getInsertStatements().get(0).getUri());
    }

    @Test
    public void roomOwnerAnnouncesEventFromRoomMenu() {
        AppDriver.registeredUser("501240013", "secret-501240013", "Host").avatarUrl =
                StubServer.running().imageBaseUrl() + "img/avatar-501240013.png"; // the new room's default cover
        AppDriver driver = onHome("501240013");
        driver.closeHomePopUps();
        HallActivity.Companion.navToCreateHallPage(driver.current(), null);
        driver.settle();
        driver.type("et_room_name", "Open Mic");
        for (int i = 0; i < 50 && !driver.find("btn_create").isEnabled(); i++) driver.waitFor(Duration.ofMillis(200));
        driver.click("btn_create");
        driver.waitFor(Duration.ofSeconds(3));
        driver.click("title_menu");
        driver.click("menu_bell");
        // an event whose start lies after its end cannot be submitted
        driver.click("header_right");
        ((TextInputLayout) driver.find("edit_activity")).getEditText().setText("Open mic tonight");
        driver.waitFor(Duration.ofSeconds(2));
        android.view.View submit = driver.find("bt_submit");
        assertTrue(driver.tree(), submit.isEnabled());
        // the start moves to a day of next month, after the end (today or tomorrow)
        driver.click("txt_start_date");
        driver.click("nextMonthContainer");
        android.view.View month = ((android.view.ViewGroup) driver.find("calendarSelect")).getChildAt(0);
        int[] at = new int[2];
        month.getLocationInWindow(at);
        float rowHeight = month.getHeight() / 7f, x = at[0] + month.getWidth() / 2f, y = at[1] + rowHeight * 2.5f;
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            month.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, x, y, 0));
        }
        driver.click("btConfirm");
        driver.waitFor(Duration.ofSeconds(1));
        assertFalse(driver.tree(), submit.isEnabled());
        driver.click("header_right");
        ((TextInputLayout) driver.find("edit_activity")).getEditText().setText("Open mic tonight");
        driver.waitFor(Duration.ofSeconds(2));
        driver.click("bt_submit");
        driver.waitFor(Duration.ofSeconds(3));
        assertTrue(driver.tree(), driver.tree().contains("#txt_title \"Open mic tonight\""));
    }
}
