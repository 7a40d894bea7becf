package com.fenrivel.android.app.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.fenrivel.android.app.AppDriver;
import com.fenrivel.stub.server.State;
import com.fenrivel.stub.server.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

/** Jobs 41-47: recharge, wallet, VIP, mall, daily tasks, anchor centre and tribes, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void stop() {
        AppDriver.stopApp();
    }

    /** Logs a new user in and opens the Me tab. */
    private static AppDriver meTab(String phone) {
        AppDriver driver = new AppDriver();
        driver.startAndLogIn(phone, "secret-1");
        driver.click("tab4");
        driver.waitFor(Duration.ofSeconds(1));
        return driver;
    }

    /** Gives a user coins through the stand-in server's _stub/credit (no payment involved). */
    private static void credit(State.User user, long coins) throws IOException {
        URL url = new URL(StubServer.running().baseUrl() + "_stub/credit?uid=" + user.uid + "&gold_coin=" + coins);
        try (InputStream in = url.openStream()) {
            in.readAllBytes();
        }
    }

    @Test
    public void dailySignInPaysTheFirstDaysCoins() {
        State.User user = AppDriver.registeredUser("501230645", "secret-1", "Sign-in Tester");
        AppDriver driver = meTab("501230645");
        driver.click("dailyTask");
        driver.waitFor(Duration.ofSeconds(2));
        driver.click("btnSign");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(10, user.goldCoin);
    }

    @Test
    public void mallShowsGoodsAndTheCreditedCoins() throws IOException {
        State.User user = AppDriver.registeredUser("501230644", "secret-1", "Mall Tester");
        credit(user, 1000);
        AppDriver driver = meTab("501230644");
        driver.click("rlMall");
        driver.waitFor(Duration.ofSeconds(3));
        assertEquals("1000", ((TextView) driver.find("gold")).getText().toString());
        assertEquals("Golden frame", ((TextView) driver.find("goodsName")).getText().toString());
    }
}
