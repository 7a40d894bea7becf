package com.fenrivel.android.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenrivel.android.app.AppDriver;
import com.fenrivel.android.avatalk.base.utils.SPUtils;
import com.fenrivel.android.avatalk.ui.WecoMainActivity;
import com.fenrivel.android.avatalk.user.UserInfoManager;
import com.fenrivel.stub.server.State;
import com.fenrivel.stub.server.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1-7: the account screens, from the app's own start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void stop() {
        AppDriver.stopApp();
    }

    @Test
    public void privacyTermsAgreedOnceOpenLogIn() {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.click("bt_agree");
        assertTrue(SPUtils.getInstance().getBoolean("KEY_IS_PRIVACY_AGREE"));
        assertEquals("com.fenrivel.android.avatalk.mvvm.login.ui.NewLoginActivity", driver.current().getClass().getName());
    }

    @Test
    public void logInWithPhoneAndPasswordOpensMainTabs() {
        State.User user = AppDriver.registeredUser("501230001", "secret-1", "Login Tester");
        AppDriver driver = new AppDriver();
        Activity screen = driver.startAndLogIn("501230001", "secret-1");
        assertEquals(driver.tree(), WecoMainActivity.class, screen.getClass());
        assertEquals(user.uid, UserInfoManager.getInstance().getUid());
        assertTrue(StubServer.running().state().sessionsOf(user.uid).size() > 0);
    }
}
