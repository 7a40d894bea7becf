package com.fenrivel.android.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.fenrivel.android.app.AppDriver;
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager;
import com.fenrivel.android.avatalk.mvvm.hall.ui.HallActivity;
import com.fenrivel.stub.server.HallApi;
import com.fenrivel.stub.server.State;
import com.fenrivel.stub.server.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Jobs 13-24: the voice rooms, from the app's own start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void stop() {
        AppDriver.stopApp();
    }

    /** Signs a new user in and enters the first seed room the way the room list does. */
    private static AppDriver inSeedRoom(String phone, State.User[] who) {
        who[0] = AppDriver.registeredUser(phone, "secret-" + phone, "Room " + phone);
        AppDriver driver = new AppDriver();
        driver.startAndLogIn(phone, "secret-" + phone);
        HallJoinManager.Companion.getInstance().intoHall((FragmentActivity) driver.current(), seedHall().hid, "test", null);
        driver.waitFor(Duration.ofSeconds(3));
        return driver;
    }

    private static HallApi.Hall seedHall() {
        return HallApi.halls(StubServer.running().state()).byHid.values().iterator().next();
    }

    @Test
    public void enterRoomStaysInIt() {
        State.User[] me = new State.User[1];
        AppDriver driver = inSeedRoom("501230301", me);
        assertEquals(driver.tree(), HallActivity.class, driver.current().getClass());
        assertTrue(driver.tree(), seedHall().online.containsKey(me[0].uid));
    }
}
