package com.fenrivel.android.app.jobs;

import com.fenrivel.android.app.AppDriver;

import static org.junit.Assert.assertTrue;

import com.fenrivel.stub.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** Jobs 48-53: the game platform, from the app's own start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    /** The device plays any sound file (the game pages' background music). */
    @Before
    public void sound() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void stop() {
        AppDriver.stopApp();
    }

    /** Logs a new user in and opens the games tab (its daily sign-in dialog closed). */
    private static AppDriver gamesTab(String phone) {
        State.User u = AppDriver.registeredUser(phone, "secret-1", "Gamer " + phone);
        u.goldCoin = 5000;
        AppDriver driver = new AppDriver();
        driver.startAndLogIn(phone, "secret-1");
        driver.click("tab5");
        driver.waitFor(Duration.ofSeconds(3));
        if (driver.dialog() != null) driver.click("taskDialogClose");
        return driver;
    }

    @Test
    public void gameHomeHotShowsTheServersSections() {
        AppDriver driver = gamesTab("501230701");
        driver.click("hotBar");
        driver.waitFor(Duration.ofSeconds(3));
        String tree = driver.tree();
        assertTrue(tree, tree.contains("\"Battle\"") && tree.contains("All games: 3"));
    }

    @Test
    public void gameCentreListsTheCatalogue() {
        AppDriver driver = gamesTab("501230702");
        driver.click("gameListBar");
        driver.waitFor(Duration.ofSeconds(3));
        String tree = driver.tree();
        assertTrue(tree, tree.contains("#barTab \"Casual\""));
    }

    @Test
    public void pkHomeShowsTheServersPkGamesAndEntryFees() {
        AppDriver driver = gamesTab("501230704");
        driver.waitFor(Duration.ofSeconds(2));
        String tree = driver.tree();
        assertTrue(tree, tree.contains("#bottomText \"Ludo\"") && tree.contains("#entryFeeTv \"Entry fee: 100\""));
    }
}
