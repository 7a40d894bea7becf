package com.fenrivel.android.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.app.AppDriver;
import com.fenrivel.android.avatalk.mvvm.rank.ui.RankActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Jobs 8-12: discovery (home list, search, followed rooms, rankings, room events) from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryJobsTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void stop() {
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

    private static String text(AppDriver driver, String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    @Test
    public void homeTabShowsPopUpBannerAndRoomsByHeat() {
        AppDriver driver = onHome("501230201");
        assertEquals("Daily sign-in", text(driver, "taskDialogTitle"));
        driver.click("taskDialogClose");
        driver.find("bannerImage");
        ((RecyclerView) driver.find("recyclerview")).scrollBy(0, 600);
        driver.settle();
        String screen = driver.tree();
        int first = screen.indexOf("#tv_title \"Evening Chat\""), second = screen.indexOf("#tv_title \"Oud & Songs\"");
        assertTrue(screen, first > 0 && second > first);
    }

    @Test
    public void giftRankingOpensFromHomeWithWeeksTopReceivers() {
        AppDriver driver = onHome("501230203");
        driver.click("taskDialogClose");
        driver.click("giftReceived");
        driver.waitFor(Duration.ofSeconds(3));
        assertEquals(RankActivity.class, driver.current().getClass());
        assertTrue(driver.tree(), driver.tree().contains("#tv_user_name \"Layla\""));
    }
}
