package com.fenrivel.android.app.jobs;

import static com.fenrivel.android.app.AppDriver.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.app.AppDriver;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.dialog.AppUpdateDialog;
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity;
import com.fenrivel.stub.server.State;
import com.fenrivel.stub.server.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Jobs 55, 57, 59 and 61 (of 54-61): web pages, country list, app update, invite code. */
@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void stop() {
        AppDriver.stopApp();
    }

    /** A signed-in user on the main screen's "me" tab. */
    private static AppDriver onMineTab(String phone, String nickname) {
        AppDriver.registeredUser(phone, "secret-" + phone, nickname);
        AppDriver driver = new AppDriver();
        driver.startAndLogIn(phone, "secret-" + phone);
        driver.click("tab4");
        return driver;
    }

    /** A view in any showing dialog (a popup may open under a later one), else on screen. */
    private static View inDialogs(AppDriver driver, String id) {
        int res = driver.app().getResources().getIdentifier(id, "id", driver.app().getPackageName());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() ? d.getWindow().getDecorView().findViewById(res) : null;
            if (v != null) return v;
        }
        return driver.find(id);
    }

    @Test
    public void inviteCodeOfAnotherUserIsUsed() {
        State.User inviter = AppDriver.registeredUser("501230804", "secret-501230804", "Inviter");
        State.User user = AppDriver.registeredUser("501230805", "secret-501230805", "Invitee");
        AppDriver driver = onMineTab("501230805", "Invitee");
        driver.click("inviteCode");
        driver.waitFor(Duration.ofSeconds(1));
        EditText field = (EditText) inDialogs(driver, "metInviteCode");
        assertEquals(driver.app().getString(R.string.invite_code_hint), String.valueOf(field.getHint()));
        assertNotNull(((View) field.getParent().getParent()).getBackground()); // the dialog's card
        driver.click(field);
        field.setText(inviter.uid);
        driver.click(inDialogs(driver, "btnConfirm"));
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(inviter.uid, user.inviteCode);
        driver.click("inviteCode"); // reopened: the used code is shown, with no field to type another
        driver.waitFor(Duration.ofSeconds(1));
        assertEquals(inviter.uid, ((TextView) inDialogs(driver, "tvInviteCode")).getText().toString());
        assertTrue(driver.tree(), !inDialogs(driver, "metInviteCode").isShown());
        AppDriver.assertReadable((TextView) inDialogs(driver, "btnConfirm")); // "Thanks for your feedback"
    }

    /** The first survey screen takes an answer a question (each after a short highlight) and sends the eight to be scored. */
    @Test
    public void firstSurveyScreenTakesEightAnswersAndGoesOnToTheMainScreen() {
        AppDriver.registeredUser("501230807", "secret-501230807", "Surveyed");
        AppDriver driver = new AppDriver();
        driver.startAndLogIn("501230807", "secret-501230807");
        com.fenrivel.android.avatalk.ui.SurveyActivity.actionToView(driver.current());
        driver.waitFor(Duration.ofSeconds(1));
        for (int i = 1; i <= 8; i++) {
            assertEquals(driver.tree(), i + "/8", ((TextView) driver.find("survey_progress_number")).getText().toString());
            driver.click(((RecyclerView) driver.find("lv_question_list")).getChildAt(0));
            driver.waitFor(Duration.ofMillis(500));
        }
        driver.waitFor(Duration.ofSeconds(1));
        assertEquals(driver.tree(), com.fenrivel.android.avatalk.ui.WecoMainActivity.class, driver.current().getClass());
    }

    /** A second tap on an option while the first one's highlight shows answers nothing more; the next question is the second. */
    @Test
    public void surveyOptionTappedTwiceQuicklyAnswersOnce() {
        AppDriver.registeredUser("501230808", "secret-501230808", "Quick Tapper");
        AppDriver driver = new AppDriver();
        driver.startAndLogIn("501230808", "secret-501230808");
        com.fenrivel.android.avatalk.ui.SurveyActivity.actionToView(driver.current());
        driver.waitFor(Duration.ofSeconds(1));
        View option = ((RecyclerView) driver.find("lv_question_list")).getChildAt(0);
        option.performClick();
        option.performClick(); // within the 300 ms highlight (the driver's click lets the app run on)
        driver.waitFor(Duration.ofMillis(500));
        assertEquals(driver.tree(), "2/8", ((TextView) driver.find("survey_progress_number")).getText().toString());
    }

    @Test
    public void termsOfServiceOpenInWebPage() {
        AppDriver driver = onMineTab("501230806", "Web Tester");
        driver.click("setting");
        driver.click("about_ll");
        driver.click("termsService");
        assertEquals(driver.tree(), WebViewActivity.class, driver.current().getClass());
        String url = shadowOf(webView(driver.current().getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(url, url.contains("terms/terms.html"));
    }

    @Test
    public void countryPickedFromTheListIsTheOneTheCodeGoesTo() {
        AppDriver driver = onMineTab("501280030", "Country Picker");
        StubServer.running().state().findUser("501280030").phone = null; // no phone bound yet: its row can be pressed
        driver.click("setting");
        driver.click("account_ll");
        driver.waitFor(Duration.ofSeconds(2));
        driver.click("phoneBind");
        driver.waitFor(Duration.ofSeconds(1));
        driver.click("countryInfo");
        driver.type("search_edittext", "Egypt");
        driver.waitFor(Duration.ofSeconds(1));
        driver.click(((RecyclerView) driver.find("countrylist")).getChildAt(0));
        driver.type("etPhone", "501280031");
        driver.click("next");
        driver.waitFor(Duration.ofSeconds(2));
        assertNotNull(driver.tree(), StubServer.running().state().lastCode("20-501280031"));
    }

    /** A country search typed and cleared again (keyboard down) brings back the whole list with its current-location row on top. */
    @Test
    public void clearedCountrySearchShowsTheCurrentLocationRowAgain() {
        AppDriver driver = onMineTab("501280032", "Country Clearer");
        driver.click("info");
        driver.waitFor(Duration.ofSeconds(2));
        driver.click("iconHandle");
        driver.click("country");
        driver.waitFor(Duration.ofSeconds(1));
        driver.type("search_edittext", "Egypt");
        driver.type("search_edittext", "");
        driver.waitFor(Duration.ofSeconds(1));
        View top = ((RecyclerView) driver.find("countrylist")).getChildAt(0);
        int row = driver.app().getResources().getIdentifier("txt_current_position", "id", driver.app().getPackageName());
        assertTrue(driver.tree(), top != null && top.findViewById(row) != null);
    }

    @Test
    public void updateAnnouncedByTheServerIsClosedUnlessForced() throws Exception {
        AppDriver driver = onMineTab("501280040", "Updater");
        driver.click("setting");
        driver.click("about_ll");
        try {
            stubGet("_stub/app_version?version=98.0.0&force=false&store=false");
            driver.click("update");
            driver.waitFor(Duration.ofSeconds(2));
            driver.click(inDialogs(driver, "tv_close")); // an optional update: closed by its close control
            assertEquals(driver.tree(), null, updateDialog(driver));
            stubGet("_stub/app_version?version=99.0.0&force=true&store=false");
            driver.click("update");
            driver.waitFor(Duration.ofSeconds(2));
            Fragment shown = updateDialog(driver);
            assertTrue(driver.tree(), shown instanceof AppUpdateDialog && !((AppUpdateDialog) shown).isCancelable());
            assertTrue(driver.tree(), driver.tree().contains("\"Version 99.0.0 is available\""));
            assertEquals(View.INVISIBLE, inDialogs(driver, "tv_close").getVisibility());
            TextView update = (TextView) AppDriver.withText(inDialogs(driver, "btn_update"), "Update");
            AppDriver.assertReadable(update); // on its button
            ((View) update.getParent()).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
            AppDriver.assertReadable(update); // and while a finger is down on it
        } finally {
            stubGet("_stub/app_version");
        }
    }

    private static Fragment updateDialog(AppDriver driver) {
        return ((FragmentActivity) driver.current()).getSupportFragmentManager().findFragmentByTag("AppUpdateDialog");
    }

    private static String stubGet(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.running().baseUrl() + path).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
