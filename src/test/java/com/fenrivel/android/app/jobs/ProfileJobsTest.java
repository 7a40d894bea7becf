package com.fenrivel.android.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.app.AppDriver;
import com.fenrivel.android.avatalk.mvvm.growsystem.ui.GrowSystemPage;
import com.fenrivel.android.avatalk.mvvm.medal.ui.MedalActivity;
import com.fenrivel.android.avatalk.mvvm.mine.ui.UserInfoPage;
import com.fenrivel.android.avatalk.mvvm.anchor.ui.AnchorMainActivity;
import com.fenrivel.android.avatalk.mvvm.anchor.ui.view.MonthItemView;
import com.fenrivel.stub.server.State;
import com.fenrivel.stub.server.StubServer;
import com.fenrivel.stub.server.TribeApi;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Jobs 36-40, 46 and 58: profile, own profile edit, medals, levels, anchor centre and settings, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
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

    @Test
    public void profilePageShowsTheUsersServerProfile() {
        State.User user = AppDriver.registeredUser("501230601", "secret-1", "Profile Viewer");
        AppDriver driver = meTab("501230601", "Profile Viewer");
        driver.click("info");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(driver.tree(), UserInfoPage.class, driver.current().getClass());
        assertEquals("Profile Viewer", ((TextView) driver.find("name")).getText().toString());
        assertEquals("ID:" + user.uid, ((TextView) driver.find("smartID")).getText().toString());
    }

    @Test
    public void medalWallListsTheUsersMedals() {
        AppDriver driver = meTab("501230603", "Medal Wearer");
        driver.click("info");
        driver.waitFor(Duration.ofSeconds(2));
        driver.click("medalEnterView");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(driver.tree(), MedalActivity.class, driver.current().getClass());
        assertEquals("Medal Wearer", ((TextView) driver.find("tv_name")).getText().toString());
        assertTrue(driver.tree(), ((RecyclerView) driver.find("medalList")).getChildCount() > 0);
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
        driver.click("iconHandle");
        driver.click("name");
        driver.type("name", "New Name");
        driver.click("complete");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals("New Name", user.nickname);
        assertTrue(driver.tree(), driver.tree().contains("\"New Name\""));
    }

    @Test
    public void anchorCentreOpensOnTheUsersApplicationState() {
        State.User user = AppDriver.registeredUser("501290030", "secret-1", "Approved Anchor");
        TribeApi.tribes(StubServer.running().state()).anchorStatus.put(user.uid, 1);
        TribeApi.addLive(StubServer.running().state(), user.uid, 3600, 120);
        AppDriver driver = meTab("501290030", "Approved Anchor");
        driver.click("anchor");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(driver.tree(), AnchorMainActivity.class, driver.current().getClass());
        driver.click("liveData");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(driver.tree(), "120", ((MonthItemView) driver.find("thisMonthDiamond")).getItemValueText());
    }

    @Test
    public void languageSwitchToArabicChangesTheAppsTexts() {
        AppDriver driver = meTab("501290020", "Language Switcher");
        driver.click("setting");
        driver.click("language_ll");
        driver.click("language_ll");
        driver.click("ar");
        driver.waitFor(Duration.ofSeconds(2));
        driver.click("tab4");
        driver.click("setting");
        assertEquals(driver.tree(), "\u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a", ((TextView) driver.find("header_title")).getText().toString());
    }
}
