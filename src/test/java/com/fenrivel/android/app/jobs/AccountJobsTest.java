package com.fenrivel.android.app.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.graphics.Color;
import android.widget.TextView;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.facebook.internal.FacebookInitProvider;
import com.androidnetworking.TokenHelper;
import com.fenrivel.android.app.AppDriver;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.dialog.PrivacyDialog;
import com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity;
import com.fenrivel.android.avatalk.mvvm.login.LoginManager;
import com.fenrivel.android.avatalk.mvvm.mine.ui.UserInfoPage;
import com.fenrivel.android.avatalk.mvvm.riskcontrol.ui.BanAccountActivity;
import com.fenrivel.android.avatalk.mvvm.riskcontrol.ui.ComplaintActivity;
import com.fenrivel.android.avatalk.utils.MD5Utils;
import com.fenrivel.android.avatalk.base.utils.SPUtils;
import com.fenrivel.android.avatalk.ui.SettingActivity;
import com.fenrivel.android.avatalk.ui.WecoMainActivity;
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity;
import com.fenrivel.android.avatalk.user.UserInfoManager;
import com.fenrivel.stub.server.State;
import com.fenrivel.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Jobs 1-7: the account screens, from the app's own start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the QR card is drawn and captured
public class AccountJobsTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
        // The deployment's OSS bucket (InitAppConfigTask's setting; the built-in one is a placeholder OSS refuses).
        System.setProperty("avatalk.OSS_BUCKET", "fenrivel-avatars");
    }

    /**
     * The app runs as its main process, named as its package: WorkManager runs work (the sign-up avatar's upload) only
     * there, and it keeps the process it first started in for the whole run, so every test starts the app that way.
     */
    @Before
    public void asMainProcess() {
        String main = RuntimeEnvironment.getApplication().getPackageName();
        ShadowApplication.setProcessName(main);
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = main;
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
    public void termsPageReadFromThePrivacyDialogLeavesOneDialogOnReturn() {
        AppDriver driver = new AppDriver();
        Activity splash = driver.launch();
        tapFirstLink((TextView) driver.find("content"));
        driver.settle();
        assertEquals(driver.tree(), WebViewActivity.class, driver.current().getClass());
        driver.back(); // read, and back to the splash, whose dialog still waits for an answer
        assertEquals(splash, driver.current());
        long dialogs = ((FragmentActivity) splash).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PrivacyDialog).count();
        assertEquals(1, dialogs);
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
    public void wrongPasswordOrCodeShowsTheServersErrorAndChangesNothing() {
        State.User user = AppDriver.registeredUser("501230002", "secret-2", "Wrong Password");
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.click("bt_agree");
        driver.click("phoneIcon");
        driver.type("etNumber", "501230002");
        driver.type("etPassword", "not-the-password");
        driver.click("btnLogin");
        assertTrue(driver.tree(), shows(driver, "Incorrect account or password"));
        assertEquals("com.fenrivel.android.avatalk.mvvm.login.ui.NewLoginActivity", driver.current().getClass().getName());
        assertTrue(StubServer.running().state().sessionsOf(user.uid).isEmpty());
        driver.click("tvForgetPassword");
        driver.type("etNumber", "501230002");
        driver.click("btn_send_code");
        driver.waitFor(Duration.ofSeconds(2));
        driver.type("met_code", "000000".equals(codeSentTo(driver, "501230002")) ? "111111" : "000000");
        driver.type("etPassword", "new-secret");
        driver.click("btnFinish");
        assertTrue(driver.tree(), shows(driver, "The verification code is incorrect"));
        assertEquals(MD5Utils.getMD5Password("501230002", "secret-2"), user.password);
    }

    @Test
    public void googleSignInThatCannotRunKeepsTheLogInScreenAndSaysSo() {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.click("bt_agree");
        driver.click("Google");
        // This device has no Play services: the sign-in ends at once, as a user who never signed in.
        assertTrue(driver.tree(), shows(driver, driver.app().getString(R.string.google_service_unable)));
        assertEquals("com.fenrivel.android.avatalk.mvvm.login.ui.NewLoginActivity", driver.current().getClass().getName());
    }

    @Test
    public void facebookSignInTheUserCancelsKeepsTheLogInScreenAndSaysSo() throws Exception {
        AppDriver driver = new AppDriver();
        // As on a device: the install grants the manifest's INTERNET permission, and the SDK's own init
        // provider (merged from its manifest) runs as the process starts; Robolectric leaves both to the test.
        shadowOf(driver.app()).grantPermissions(Manifest.permission.INTERNET);
        Robolectric.setupContentProvider(FacebookInitProvider.class, driver.app().getPackageName() + ".FacebookInitProvider");
        driver.launch();
        driver.click("bt_agree");
        Activity login = driver.current();
        driver.click("Facebook");
        // No Facebook app here: the SDK's sign-in page opens Facebook's page in a browser tab.
        ShadowActivity.IntentForResult toFacebook = shadowOf(login).getNextStartedActivityForResult();
        Activity facebook = startAsked(login, toFacebook).get();
        ShadowActivity.IntentForResult toTab = shadowOf(facebook).getNextStartedActivityForResult();
        ActivityController<? extends Activity> tab = startAsked(facebook, toTab);
        tab.pause().stop().restart().start().resume(); // the user comes back from the browser, not signed in
        giveBack(facebook, toTab, tab.get());
        giveBack(login, toFacebook, facebook);
        assertTrue(driver.tree(), shows(driver, driver.app().getString(R.string.login_cancel)));
        assertEquals(login, driver.current());
    }

    @Test
    public void logOutKeepsTheAccountForOneTapLogInOrASwitchToAnother() {
        State.User user = AppDriver.registeredUser("501220001", "secret-1", "Cached");
        State.User other = AppDriver.registeredUser("501220011", "secret-11", "Other");
        AppDriver driver = new AppDriver();
        driver.startAndLogIn("501220001", "secret-1");
        State.Session first = StubServer.running().state().sessionsOf(user.uid).get(0);
        logOut(driver);
        assertEquals(driver.tree(), "com.fenrivel.android.avatalk.mvvm.login.ui.NewLoginActivity", driver.current().getClass().getName());
        assertTrue(!UserInfoManager.getInstance().isLogin());
        assertTrue(!StubServer.running().state().sessionsOf(user.uid).contains(first));
        driver.click("Login"); // the cached account's one-tap log-in, with the token the log-out kept
        driver.waitFor(Duration.ofSeconds(3));
        assertEquals(driver.tree(), WecoMainActivity.class, driver.current().getClass());
        assertEquals(user.uid, UserInfoManager.getInstance().getUid());
        logOut(driver);
        driver.click("used_other_accounts"); // the cached page again: another account logs in instead
        driver.click("phoneIcon");
        driver.type("etNumber", "501220011");
        driver.type("etPassword", "secret-11");
        driver.click("btnLogin");
        driver.waitFor(Duration.ofSeconds(3));
        assertEquals(driver.tree(), WecoMainActivity.class, driver.current().getClass());
        assertEquals(other.uid, UserInfoManager.getInstance().getUid());
    }

    @Test
    public void logOutClosesTheSocketForGood() {
        AppDriver.registeredUser("501220006", "secret-6", "Socket 501220006");
        AppDriver driver = new AppDriver();
        driver.startAndLogIn("501220006", "secret-6");
        driver.waitFor(Duration.ofSeconds(11)); // past the log-in's own reconnect
        int open = StubServer.running().socket().connections().size();
        logOut(driver);
        // The app closed its socket on purpose; 10 s on, it has not opened another
        driver.waitFor(Duration.ofSeconds(12));
        assertEquals(open - 1, StubServer.running().socket().connections().size());
    }

    /** Taps the first link of the text as a finger does, on its first letter. */
    private static void tapFirstLink(TextView t) {
        Spanned text = (Spanned) t.getText();
        int at = text.getSpanStart(text.getSpans(0, text.length(), ClickableSpan.class)[0]);
        Layout layout = t.getLayout();
        int line = layout.getLineForOffset(at);
        int[] xy = new int[2];
        t.getLocationInWindow(xy);
        float x = xy[0] + t.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at) + 2;
        float y = xy[1] + t.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, SystemClock.uptimeMillis(), action, x, y, 0);
            t.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private static void logOut(AppDriver driver) {
        driver.click("tab4");
        driver.click("setting");
        driver.click("logout_ll");
        driver.click("tv_common_confirm");
        driver.waitFor(Duration.ofSeconds(2));
    }

    @Test
    public void accountSecurityChecksTheCurrentPasswordThenSetsANewOne() {
        // Kept with its country code, as the server keeps a phone: the account screen splits it ("966-5012...").
        State.User user = AppDriver.registeredUser("966-501220002", "secret22", "Password Changer");
        AppDriver driver = new AppDriver();
        driver.startAndLogIn("501220002", "secret22");
        driver.click("tab4");
        driver.click("setting");
        driver.click("account_ll");
        driver.waitFor(Duration.ofSeconds(2));
        String page = driver.tree(); // each row reads its name: the platforms the layout names, the phone's icon word
        assertTrue(page, page.contains("\"Account security\"") && page.contains("\"Facebook\"") && page.contains("\"Google\""));
        assertEquals(page, "Phone", ((TextView) driver.find("viewIcon")).getText().toString());
        driver.click("passwordBind");
        driver.type("etPassword", "wrong222");
        driver.click("next");
        assertTrue(driver.tree(), shows(driver, "Incorrect password"));
        driver.waitFor(Duration.ofSeconds(1));
        driver.type("etPassword", "secret22");
        driver.click("next");
        driver.waitFor(Duration.ofSeconds(2));
        driver.type("etPassword", "newsecret22");
        driver.type("reSetPassword", "newsecret22");
        driver.click("complete");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(driver.tree(), MD5Utils.getMD5Password("501220002", "newsecret22"), user.password);
        driver.click("headerLeft"); // back on the account security page: its Back leaves it
        assertEquals(driver.tree(), SettingActivity.class, driver.current().getClass());
    }

    @Test
    public void foreverBannedUserAppealsFromTheBanScreen() throws Exception {
        State.User user = AppDriver.registeredUser("501220003", "secret33", "Appealer");
        stubGet("_stub/ban?uid=" + user.uid); // no end: the server answers 1025
        AppDriver driver = new AppDriver();
        driver.startAndLogIn("501220003", "secret33");
        Activity ban = banScreen(driver);
        assertEquals(BanAccountActivity.TYPE_BAN_FOREVER, ban.getIntent().getStringExtra(BanAccountActivity.INTENT_BAN_TYPE));
        driver.click(ban.findViewById(R.id.appeal));
        driver.type("complaint", "I broke no rule");
        driver.click("btn_save");
        driver.waitFor(Duration.ofSeconds(2));
        String appeals = stubGet("_stub/appeals");
        assertTrue(appeals, appeals.contains("\"appeal_uid\":\"" + user.uid + "\""));
        assertTrue(appeals, appeals.contains("I broke no rule"));
    }

    @Test
    public void appealPastedUpToTheLimitAfterClearingTheFieldCanBeSent() throws Exception {
        State.User user = AppDriver.registeredUser("501220033", "secret34", "Long Appealer");
        stubGet("_stub/ban?uid=" + user.uid);
        AppDriver driver = new AppDriver();
        driver.startAndLogIn("501220033", "secret34");
        driver.click(banScreen(driver).findViewById(R.id.appeal));
        driver.type("complaint", "I");
        driver.type("complaint", ""); // cleared: Submit turns off
        driver.type("complaint", "I broke no rule. ".repeat(40)); // pasted, cut to the 500 the field takes
        driver.click("btn_save");
        driver.waitFor(Duration.ofSeconds(2));
        String appeals = stubGet("_stub/appeals");
        assertTrue(appeals, appeals.contains("\"appeal_uid\":\"" + user.uid + "\""));
    }

    @Test
    public void logInByPhoneCodeOpensMainTabsForARegisteredUser() {
        State.User user = AppDriver.registeredUser("501220004", "secret44", "Code Login");
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.click("bt_agree");
        driver.click("phoneIcon");
        driver.click("tvVerificationCode");
        driver.type("etNumber", "501220004");
        driver.click("btn_send_code");
        driver.waitFor(Duration.ofSeconds(2));
        driver.type("met_code", codeSentTo(driver, "501220004"));
        driver.click("btnLogin");
        driver.waitFor(Duration.ofSeconds(3));
        assertEquals(driver.tree(), WecoMainActivity.class, driver.current().getClass());
        assertEquals(user.uid, UserInfoManager.getInstance().getUid());
        assertEquals("Code Login", user.nickname);
    }

    @Test
    public void aDueLoginTokenIsRefreshedAndTheNewOneUsed() throws Exception {
        State.User user = AppDriver.registeredUser("501220005", "secret55", "Refresher");
        stubGet("_stub/refresh_after?uid=" + user.uid + "&seconds=0");
        AppDriver driver = new AppDriver();
        driver.startAndLogIn("501220005", "secret55");
        driver.waitFor(Duration.ofSeconds(3)); // the main screen's own first requests, sent with the first token, are answered
        State.Session first = StubServer.running().state().sessionsOf(user.uid).get(0);
        // What the app asks each time it comes back to the foreground (AppRunTimeManager.startRunTimeService).
        LoginManager.Companion.getInstance().requestRefreshToken();
        driver.waitFor(Duration.ofSeconds(2));
        List<State.Session> now = StubServer.running().state().sessionsOf(user.uid);
        assertTrue(driver.tree(), !now.contains(first) && now.size() == 1);
        assertEquals(now.get(0).token, TokenHelper.getInstance().getRefreshToken());
        driver.click("tab4"); // the next calls go with the new token: the session holds
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(driver.tree(), WecoMainActivity.class, driver.current().getClass());
        assertTrue(UserInfoManager.getInstance().isLogin());
    }

    @Test
    public void signUpByPhoneCodePicksCountryAvatarNicknameAndGender() throws Exception {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.click("bt_agree");
        driver.click("phoneIcon");
        driver.click("tvVerificationCode");
        driver.waitFor(Duration.ofSeconds(2)); // the page's own country lookup lands first: landing later, it would replace the pick
        driver.click("country");
        driver.click("search_edittext");
        driver.type("search_edittext", "Egypt");
        driver.click(((RecyclerView) driver.find("countrylist")).getChildAt(0));
        driver.type("etNumber", "501230101");
        driver.click("btn_send_code");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(driver.tree(), "+20", ((TextView) driver.find("CountryCode")).getText().toString());
        driver.type("met_code", codeSentTo(driver, "501230101"));
        driver.click("btnLogin");
        driver.waitFor(Duration.ofSeconds(3));
        Activity signUp = driver.current();
        driver.click("iv_upload_btn");
        File avatar = onWhite(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888), new File(driver.app().getCacheDir(), "avatar.png"));
        Intent picked = new Intent().putCharSequenceArrayListExtra("album_single_selected_camera_cutpath",
                new ArrayList<>(List.of(avatar.getAbsolutePath())));
        shadowOf(signUp).receiveResult(new Intent(signUp, AlbumHomeActivity.class), Activity.RESULT_OK, picked);
        driver.current().finish(); // the album closes after the pick
        driver.waitFor(Duration.ofSeconds(3));
        driver.type("etNickName", "Signup Tester");
        driver.click("btn_female");
        driver.click("btnContinue");
        driver.waitFor(Duration.ofSeconds(3));
        State.User user = StubServer.running().state().findUser("20-501230101");
        assertEquals(driver.tree(), WecoMainActivity.class, driver.current().getClass());
        assertEquals("Signup Tester", user.nickname);
        assertEquals("woman", user.gender);
        assertTrue(String.valueOf(user.avatarUrl), user.avatarUrl != null && user.avatarUrl.contains("weco/user/profile/"));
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
        Activity ban = banScreen(driver);
        assertEquals(BanAccountActivity.TYPE_BAN_TEMPORARY, ban.getIntent().getStringExtra(BanAccountActivity.INTENT_BAN_TYPE));
        assertEquals(user.uid, ban.getIntent().getStringExtra(BanAccountActivity.INTENT_USER_ID));
        assertTrue(StubServer.running().state().sessionsOf(user.uid).isEmpty());
    }

    @Test
    public void accountSecurityBindsANewPhoneByTheTypedCode() {
        State.User user = AppDriver.registeredUser("501280010", "secret-10", "Binder");
        AppDriver driver = new AppDriver();
        driver.startAndLogIn("501280010", "secret-10");
        user.phone = null; // signed up without a phone (as by a third-party log-in): a bound phone's row can't be pressed
        driver.click("tab4");
        driver.click("setting");
        driver.click("account_ll");
        driver.waitFor(Duration.ofSeconds(2));
        driver.click("phoneBind");
        driver.waitFor(Duration.ofSeconds(1));
        driver.type("etPhone", "501280011");
        driver.click("next");
        driver.waitFor(Duration.ofSeconds(2));
        String phone = ((TextView) driver.find("phoneNum")).getText().toString().replace("+", "").replace(" ", "-");
        State.Code code = StubServer.running().state().lastCode(phone);
        assertNotNull(driver.tree(), code);
        driver.type("verificationCode", code.code);
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(driver.tree(), phone, user.phone);
    }

    @Test
    public void complaintAboutAUserIsSentWithTheChosenReason() throws Exception {
        State.User accused = AppDriver.registeredUser("501280020", "secret-20", "Accused");
        AppDriver.registeredUser("501280021", "secret-21", "Reporter");
        AppDriver driver = new AppDriver();
        driver.startAndLogIn("501280021", "secret-21");
        ComplaintActivity.Companion.reportHallPartyMessage(driver.current(), null, accused.uid, "spam", 1L);
        driver.waitFor(Duration.ofSeconds(2));
        RecyclerView reasons = (RecyclerView) driver.find("singleSelectList");
        driver.click(reasons.getChildAt(1));
        driver.click((android.view.View) driver.find("iconAdd").getParent());
        assertTrue(driver.tree(), driver.current() instanceof AlbumHomeActivity);
        driver.back();
        driver.click("btn_save");
        driver.waitFor(Duration.ofSeconds(2));
        String reports = stubGet("_stub/reports");
        assertTrue(reports, reports.contains("\"accused_uid\":\"" + accused.uid + "\""));
        assertTrue(reports, reports.contains("\"type\":2"));
    }

    @Test
    public void complaintPhotoWhoseUploadFailsSaysSo() throws Exception {
        State.User accused = AppDriver.registeredUser("501280022", "secret-22", "Accused Two");
        AppDriver.registeredUser("501280023", "secret-23", "Reporter Two");
        AppDriver driver = new AppDriver();
        driver.startAndLogIn("501280023", "secret-23");
        ComplaintActivity.Companion.reportUser(driver.current(), accused.uid, "ReportSource_Chat");
        driver.waitFor(Duration.ofSeconds(2));
        Activity complaint = driver.current();
        driver.click(((RecyclerView) driver.find("singleSelectList")).getChildAt(1));
        driver.click((android.view.View) driver.find("iconAdd").getParent());
        File empty = new File(driver.app().getCacheDir(), "evidence.png"); // a picture saved empty: OSS takes no empty file
        assertTrue(empty.createNewFile());
        shadowOf(complaint).receiveResult(new Intent(complaint, AlbumHomeActivity.class), Activity.RESULT_OK,
                new Intent().putCharSequenceArrayListExtra("album_single_selected_cutpath", new ArrayList<>(List.of(empty.getAbsolutePath()))));
        driver.current().finish();
        for (int i = 0; i < 60 && !driver.tree().contains("Upload failed"); i++) driver.waitFor(Duration.ofMillis(500));
        assertTrue(driver.tree(), driver.tree().contains("Upload failed"));
        assertFalse(driver.tree(), driver.find("progressLayout").isShown()); // no longer shown as uploading
    }

    @Test
    public void myQrCodeSavedAndScannedFromTheAlbumOpensMyProfile() throws Exception {
        State.User me = AppDriver.registeredUser("501280050", "secret-50", "QR Owner");
        AppDriver driver = new AppDriver();
        driver.startAndLogIn("501280050", "secret-50");
        driver.click("tab3");
        driver.click("header_left");
        driver.waitFor(Duration.ofSeconds(2));
        driver.click("header_right"); // share: the card is captured and the share sheet opens on its panel
        for (int i = 0; i < 30 && (driver.dialog() == null || driver.dialog().findViewById(R.id.cancel) == null); i++)
            driver.waitFor(Duration.ofMillis(500)); // the sheet opens once the server's share content has come, behind a loading dialog
        driver.screenshot(new File("target/screenshots/qr-share.png"));
        // The channels lie side by side on one screen, and a finger on each one's picture reaches its channel
        RecyclerView channels = (RecyclerView) driver.find("shareChannelList");
        assertEquals(driver.tree(), channels.getAdapter().getItemCount(), channels.getChildCount());
        for (int i = 0; i < channels.getChildCount(); i++) {
            android.view.View channel = channels.getChildAt(i);
            assertTrue(driver.tree(), channel.getLeft() >= 0 && channel.getRight() <= channels.getWidth());
            assertEquals(driver.tree(), channel.findViewById(R.id.iconContainer), driver.tap(channel.findViewById(R.id.item_share_dialog_child3), true));
        }
        TextView close = (TextView) driver.find("cancel");
        AppDriver.assertReadable(close);
        driver.click(close); // Close, by finger, closes the sheet
        assertFalse(close.isAttachedToWindow());
        File saved = new File(driver.app().getCacheDir(), "qr_code_card11"); // the card that share captured
        Activity myCode = driver.current();
        driver.click("scan");
        driver.click("backClickView"); // the scanner's back control returns to my code
        assertEquals(driver.tree(), myCode, driver.current());
        driver.waitFor(Duration.ofSeconds(1)); // Scan takes one press in 600 ms
        driver.click("scan");
        Activity scan = driver.current();
        driver.click("albumIcon");
        Intent picked = new Intent().putCharSequenceArrayListExtra("album_single_selected_cutpath",
                new ArrayList<>(List.of(saved.getAbsolutePath())));
        shadowOf(scan).receiveResult(new Intent(scan, AlbumHomeActivity.class), Activity.RESULT_OK, picked);
        driver.current().finish(); // the album closes after the pick, back to the scanner
        for (int i = 0; i < 30 && !(driver.current() instanceof UserInfoPage); i++) driver.waitFor(Duration.ofMillis(500));
        assertEquals(driver.tree(), UserInfoPage.class, driver.current().getClass());
        assertEquals(me.uid, driver.current().getIntent().getStringExtra(UserInfoPage.UID_FLAG));
    }

    /** The code as a screenshot shows it: its transparent background white, with a white margin, saved as PNG. */
    private static File onWhite(Bitmap code, File png) throws Exception {
        int w = code.getWidth(), h = code.getHeight(), m = 16;
        int[] px = new int[w * h];
        code.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) if (Color.alpha(px[i]) < 128) px[i] = Color.WHITE;
        Bitmap shot = Bitmap.createBitmap(w + 2 * m, h + 2 * m, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.WHITE);
        shot.setPixels(px, 0, w, m, m, w, h);
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** The ban screen: it opens over the log-in page the logout reopens (AppDriver follows them in another order). */
    private static Activity banScreen(AppDriver driver) {
        Activity ban = java.util.stream.Stream.of(Stage.RESUMED, Stage.PAUSED, Stage.STOPPED)
                .flatMap(st -> ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(st).stream())
                .filter(a -> a instanceof BanAccountActivity).findFirst().orElse(null);
        assertNotNull(driver.tree(), ban);
        return ban;
    }

    /** Starts the page an activity asked for a result, as the system does: the page knows who asked. */
    private static ActivityController<? extends Activity> startAsked(Activity from, ShadowActivity.IntentForResult asked)
            throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(from + " asked for no page", asked);
        Class<? extends Activity> type = Class.forName(asked.intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> page = Robolectric.buildActivity(type, asked.intent);
        shadowOf(page.get()).setCallingActivity(from.getComponentName());
        page.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** Hands a finished page's result back to the activity that asked for it. */
    private static void giveBack(Activity to, ShadowActivity.IntentForResult asked, Activity page) {
        assertTrue(page + " is still open", page.isFinishing());
        shadowOf(to).receiveResult(asked.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app run in short steps until the screen shows the text (a snackbar shows for about 3 s). */
    private static boolean shows(AppDriver driver, String text) {
        for (int i = 0; i < 150; i++) { // up to 15 s: on a loaded machine the server's answer can take longer than 6 s
            if (driver.tree().contains("\"" + text + "\"")) return true;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        return false;
    }

    /** The code the server sent to a phone typed on the current screen (its country code shown beside it). */
    private static String codeSentTo(AppDriver driver, String phone) {
        String cc = ((TextView) driver.find("CountryCode")).getText().toString().replace("+", "");
        State.Code code = StubServer.running().state().lastCode(cc + "-" + phone);
        for (int i = 0; i < 150 && code == null; i++) { // up to 15 s, as for the server's errors
            driver.waitFor(Duration.ofMillis(100));
            code = StubServer.running().state().lastCode(cc + "-" + phone);
        }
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
