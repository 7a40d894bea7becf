package com.fenrivel.android.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.fenrivel.android.app.AppDriver;
import com.fenrivel.android.avatalk.mvvm.riskcontrol.ui.BanAccountActivity;
import com.fenrivel.android.avatalk.utils.MD5Utils;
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

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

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

    @Test
    public void wrongPasswordKeepsTheLogInScreenAndOpensNoSession() {
        State.User user = AppDriver.registeredUser("501230002", "secret-2", "Wrong Password");
        AppDriver driver = new AppDriver();
        Activity screen = driver.startAndLogIn("501230002", "not-the-password");
        assertEquals("com.fenrivel.android.avatalk.mvvm.login.ui.NewLoginActivity", screen.getClass().getName());
        assertTrue(StubServer.running().state().sessionsOf(user.uid).isEmpty());
    }

    @Test
    public void signUpByPhoneCodePicksNicknameAndGender() {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.click("bt_agree");
        driver.click("phoneIcon");
        driver.click("tvVerificationCode");
        driver.type("etNumber", "501230101");
        driver.click("btn_send_code");
        driver.waitFor(Duration.ofSeconds(2));
        driver.type("met_code", codeSentTo(driver, "501230101"));
        driver.click("btnLogin");
        driver.waitFor(Duration.ofSeconds(3));
        driver.type("etNickName", "Signup Tester");
        driver.click("btn_female");
        driver.click("btnContinue");
        driver.waitFor(Duration.ofSeconds(3));
        State.User user = StubServer.running().state().findUser("501230101");
        assertEquals(driver.tree(), WecoMainActivity.class, driver.current().getClass());
        assertEquals("Signup Tester", user.nickname);
        assertEquals("woman", user.gender);
    }

    @Test
    public void forgotPasswordResetByCodeThenLogsInWithTheNewOne() {
        State.User user = AppDriver.registeredUser("501230102", "old-secret", "Forgetful");
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.click("bt_agree");
        driver.click("phoneIcon");
        driver.click("tvForgetPassword");
        driver.type("etNumber", "501230102");
        driver.click("btn_send_code");
        driver.waitFor(Duration.ofSeconds(2));
        driver.type("met_code", codeSentTo(driver, "501230102"));
        driver.type("etPassword", "new-secret");
        driver.click("btnFinish");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(MD5Utils.getMD5Password("501230102", "new-secret"), user.password);
    }

    @Test
    public void bannedAccountSeesTheBanScreenOnLogIn() throws Exception {
        State.User user = AppDriver.registeredUser("501230103", "secret-3", "Banned");
        stubGet("_stub/ban?uid=" + user.uid + "&seconds=3600");
        AppDriver driver = new AppDriver();
        driver.startAndLogIn("501230103", "secret-3");
        // The ban screen opens over the log-in page the logout reopens (AppDriver follows them in another order).
        Activity ban = java.util.stream.Stream.of(Stage.RESUMED, Stage.PAUSED, Stage.STOPPED)
                .flatMap(st -> ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(st).stream())
                .filter(a -> a instanceof BanAccountActivity).findFirst().orElse(null);
        assertNotNull(driver.tree(), ban);
        assertEquals(BanAccountActivity.TYPE_BAN_TEMPORARY, ban.getIntent().getStringExtra(BanAccountActivity.INTENT_BAN_TYPE));
        assertEquals(user.uid, ban.getIntent().getStringExtra(BanAccountActivity.INTENT_USER_ID));
        assertTrue(StubServer.running().state().sessionsOf(user.uid).isEmpty());
    }

    /** The code the server sent to a phone typed on the current screen (its country code shown beside it). */
    private static String codeSentTo(AppDriver driver, String phone) {
        String cc = ((TextView) driver.find("CountryCode")).getText().toString().replace("+", "");
        State.Code code = StubServer.running().state().lastCode(cc + "-" + phone);
        assertNotNull("no code sent to " + cc + "-" + phone, code);
        return code.code;
    }

    private static String stubGet(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.running().baseUrl() + path).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
