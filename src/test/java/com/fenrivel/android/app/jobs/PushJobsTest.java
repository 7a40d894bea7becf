package com.fenrivel.android.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import com.fenrivel.android.app.AppDriver;
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity;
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
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

/** Jobs 56 and 60 (of 54-61): push notifications and their clicks, network diagnosis. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void stop() {
        AppDriver.stopApp();
    }

    private static AppDriver signedIn(String phone, String nickname) {
        AppDriver.registeredUser(phone, "secret-" + phone, nickname);
        AppDriver driver = new AppDriver();
        driver.startAndLogIn(phone, "secret-" + phone);
        return driver;
    }

    @Test
    public void onlinePushIsShownAndItsClickOpensTheTargetPage() throws Exception {
        State.User user = AppDriver.registeredUser("501330001", "secret-501330001", "Pushed");
        AppDriver driver = signedIn("501330001", "Pushed");
        String jump = "{\"type\":\"H5\",\"title\":\"Terms\",\"link\":\"" + StubServer.running().baseUrl() + "terms/terms.html\"}";
        String sent = stubGet("_stub/push?uid=" + user.uid + "&title=Hello&content=" + enc("See the terms") + "&extra=" + enc(jump));
        driver.waitFor(Duration.ofSeconds(2));
        NotificationManager nm = (NotificationManager) driver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(sent + "\n" + driver.tree(), 1, shown.size());
        assertTrue(stubGet("_stub/pushes?uid=" + user.uid), stubGet("_stub/pushes?uid=" + user.uid).contains("acked_at"));
        shown.get(0).contentIntent.send();
        driver.settle();
        assertEquals(driver.tree(), WebViewActivity.class, driver.current().getClass());
    }

    @Test
    public void networkDiagnosisReachesTheServer() {
        AppDriver driver = signedIn("501330002", "Diagnosed");
        driver.click("tab4");
        driver.click("setting");
        driver.click("network_diagnosis_ll");
        driver.click("btn_detection");
        driver.waitFor(Duration.ofSeconds(12));
        String report = ((TextView) driver.find("txtContent")).getText().toString();
        assertTrue(report, report.contains("user/ping") && report.contains("connect success"));
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    private static String stubGet(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.running().baseUrl() + path).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
