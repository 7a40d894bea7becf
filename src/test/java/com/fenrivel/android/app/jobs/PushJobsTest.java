package com.fenrivel.android.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.fenrivel.android.app.AppDriver;
import com.fenrivel.android.avatalk.base.utils.SPUtils;
import com.fenrivel.android.avatalk.push.service.MyFirebaseMessagingService;
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity;
import com.fenrivel.stub.server.State;
import com.fenrivel.stub.server.StubServer;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

/** Jobs 56 and 60 (of 54-61): push notifications (online and FCM) and their clicks, network diagnosis. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
        // The deployment's OSS bucket (InitAppConfigTask's setting; the built-in one is a placeholder OSS refuses).
        System.setProperty("avatalk.OSS_BUCKET", "fenrivel-logs");
    }

    @After
    public void stop() {
        AppDriver.stopApp();
    }

    /**
     * Signed in; the app runs as its main process, named as its package (WorkManager runs work only there).
     * Android installs the Firebase library's FirebaseInitProvider (merged manifest) as the process starts;
     * Robolectric leaves providers to the test. A new process holds no Firebase app of an earlier one.
     */
    private static AppDriver signedIn(String phone, String nickname) {
        String main = RuntimeEnvironment.getApplication().getPackageName();
        ShadowApplication.setProcessName(main);
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = main;
        FirebaseApp.clearInstancesForTest();
        FcmBroadcastProcessor.reset();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, main + ".firebaseinitprovider");
        AppDriver.registeredUser(phone, "secret-" + phone, nickname);
        AppDriver driver = new AppDriver();
        driver.startAndLogIn(phone, "secret-" + phone);
        return driver;
    }

    /** Each push keeps its own PendingIntent (its notification id as request code): each notification opens its own target. */
    @Test
    public void onlinePushesAreShownAndEachClickOpensItsOwnTarget() throws Exception {
        State.User user = AppDriver.registeredUser("501330001", "secret-501330001", "Pushed");
        AppDriver driver = signedIn("501330001", "Pushed");
        String terms = "{\"type\":\"H5\",\"title\":\"Terms\",\"link\":\"" + StubServer.running().baseUrl() + "terms/terms.html\"}";
        String events = "{\"type\":\"H5\",\"title\":\"Events\",\"link\":\"" + StubServer.running().baseUrl() + "seed/events.html\"}";
        for (int i = 0; i < 20 && StubServer.running().socket().connections().stream().noneMatch(c -> user.uid.equals(c.uid())); i++) {
            driver.waitFor(Duration.ofMillis(500));
        }
        String sent = stubGet("_stub/push?uid=" + user.uid + "&title=Hello&content=" + enc("See the terms") + "&extra=" + enc(terms));
        driver.waitFor(Duration.ofSeconds(2));
        sent += stubGet("_stub/push?uid=" + user.uid + "&title=News&content=" + enc("See the events") + "&extra=" + enc(events));
        driver.waitFor(Duration.ofSeconds(2));
        NotificationManager nm = (NotificationManager) driver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(sent + "\n" + driver.tree(), 2, shown.size());
        assertTrue(stubGet("_stub/pushes?uid=" + user.uid), stubGet("_stub/pushes?uid=" + user.uid).contains("acked_at"));
        java.util.Set<String> opened = new java.util.TreeSet<>();
        for (Notification n : shown) {
            n.contentIntent.send();
            driver.settle();
            assertEquals(driver.tree(), WebViewActivity.class, driver.current().getClass());
            opened.add(driver.current().getIntent().getStringExtra("PARAM_TITLE"));
            driver.back();
        }
        assertEquals("[Events, Terms]", opened.toString());
    }

    @Test
    public void networkDiagnosisReachesTheServerAndItsReportIsUploaded() throws Exception {
        State.User user = AppDriver.registeredUser("501330002", "secret-501330002", "Diagnosed");
        AppDriver driver = signedIn("501330002", "Diagnosed");
        driver.click("tab4");
        driver.click("setting");
        driver.click("network_diagnosis_ll");
        driver.click("btn_detection");
        driver.waitFor(Duration.ofSeconds(12));
        String report = ((TextView) driver.find("txtContent")).getText().toString();
        assertTrue(report, report.contains("user/ping") && report.contains("connect success"));
        driver.click("btn_feedback");
        driver.waitFor(Duration.ofSeconds(20));
        String logs = stubGet("_stub/logs");
        assertTrue(logs, logs.contains("\"endpoint\":\"api/v1/log/upload\",\"uid\":\"" + user.uid + "\"")
                && logs.contains("/" + user.uid + "/"));
    }

    @Test
    public void aNewFcmTokenIsKeptByTheServerForTheUser() throws Exception {
        State.User user = AppDriver.registeredUser("501300001", "secret-501300001", "Tokened");
        AppDriver driver = signedIn("501300001", "Tokened");
        assertTrue(FirebaseApp.getInstance().getOptions().getApplicationId().startsWith("1:"));
        // FcmPush keeps this channel once Play services hand it a token (this device has no Play services).
        SPUtils.getInstance().put("push_channel_type", "google");
        firebaseDelivers(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-501300001"));
        driver.waitFor(Duration.ofSeconds(2));
        assertTrue(driver.tree(), StubServer.running().state().sessionsOf(user.uid).stream()
                .anyMatch(s -> "fcm-501300001".equals(s.pushToken)));
    }

    @Test
    public void fcmNotificationInTheBackgroundOpensItsTargetWhenClicked() throws Exception {
        AppDriver driver = signedIn("501300002", "Notified");
        Application app = driver.app();
        // The user has left the app: its process is no longer in the foreground.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
        String jump = "{\"type\":\"H5\",\"title\":\"Terms\",\"link\":\"" + StubServer.running().baseUrl() + "terms/terms.html\"}";
        firebaseDelivers(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "000000000000")
                .putExtra("collapse_key", app.getPackageName()).putExtra("google.message_id", "0:501300002")
                .putExtra("gcm.n.e", "1").putExtra("gcm.n.title", "Hello").putExtra("gcm.n.body", "See the terms").putExtra("extra", jump));
        driver.waitFor(Duration.ofSeconds(2));
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(driver.tree(), 1, shown.size());
        shown.get(0).contentIntent.send();
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(driver.tree(), WebViewActivity.class, driver.current().getClass());
    }

    /**
     * Google Play services hands an intent to the Firebase library, whose processor passes it to the
     * app's messaging service; Robolectric runs no bound service, so the test binds it as Android would.
     */
    private static void firebaseDelivers(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Intent bind = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, MyFirebaseMessagingService.class), service.onBind(bind));
        new FcmBroadcastProcessor(app).process(intent);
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
