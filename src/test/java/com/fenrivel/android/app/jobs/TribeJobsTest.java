package com.fenrivel.android.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrivel.android.app.AppDriver;
import com.fenrivel.stub.server.State;
import com.fenrivel.stub.server.StubServer;
import com.fenrivel.stub.server.TribeApi;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 47: tribes (search, apply, view, approve), from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TribeJobsTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void stop() {
        AppDriver.stopApp();
    }

    /** Logs a user in and opens the tribe page from the Me tab. */
    private static AppDriver tribePage(String phone) {
        AppDriver driver = new AppDriver();
        driver.startAndLogIn(phone, "secret-1");
        driver.click("tab4");
        driver.waitFor(Duration.ofSeconds(1));
        driver.click("tribe");
        driver.waitFor(Duration.ofSeconds(2));
        return driver;
    }

    @Test
    public void userFindsATribeBySearchAndAppliesToJoin() {
        State.User user = AppDriver.registeredUser("501290040", "secret-1", "Tribe Seeker");
        AppDriver driver = tribePage("501290040");
        driver.type("search_edittext", "Falcons");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(driver.tree(), "Desert Falcons", ((TextView) driver.find("tribeName")).getText().toString());
        driver.click("btnApply");
        driver.waitFor(Duration.ofSeconds(2));
        TribeApi.Tribes tribes = TribeApi.tribes(StubServer.running().state());
        assertTrue(tribes.byGid.get("1").applicants.containsKey(user.uid));
    }

    @Test
    public void captainSeesTheTribeAndApprovesAnApplicant() {
        State.User captain = AppDriver.registeredUser("501290041", "secret-1", "Tribe Captain");
        State.User applicant = AppDriver.registeredUser("501290042", "secret-1", "Tribe Hopeful");
        TribeApi.Tribe tribe = TribeApi.create(TribeApi.tribes(StubServer.running().state()), captain.uid, "Sand Riders", "", "Ride with us");
        tribe.applicants.put(applicant.uid, "");
        AppDriver driver = tribePage("501290041");
        assertEquals(driver.tree(), "Sand Riders", ((TextView) driver.find("tribeName")).getText().toString());
        // The new-applications button (the manager view's first, bound by tag, without an id).
        ((ViewGroup) ((ViewGroup) driver.find("tribeManagerView")).getChildAt(0)).getChildAt(0).performClick();
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(driver.tree(), "Tribe Hopeful", ((TextView) driver.find("memberName")).getText().toString());
        driver.click("accept");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(Integer.valueOf(1), tribe.members.get(applicant.uid));
    }
}
