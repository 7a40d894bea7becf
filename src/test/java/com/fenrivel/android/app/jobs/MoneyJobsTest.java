package com.fenrivel.android.app.jobs;

import static com.fenrivel.android.app.AppDriver.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.audio.manager.AudioBookPlayManager;
import com.fenrivel.android.avatalk.router.WecoRouter;
import com.fenrivel.android.avatalk.ui.goldcoin.DiamondExchangeHistoryFragment;
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity;

import com.fenrivel.android.app.AppDriver;
import com.fenrivel.stub.server.State;
import com.fenrivel.stub.server.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

/** Jobs 41-47 and 54: recharge, wallet, VIP, mall, daily tasks, anchor centre, tribes and audio books, from the app's start. */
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

    /** Gives a user coins (or diamonds) through the stand-in server's _stub/credit (no payment involved). */
    private static void credit(State.User user, long coins) throws IOException {
        credit(user, "gold_coin", coins);
    }

    private static void credit(State.User user, String currency, long amount) throws IOException {
        URL url = new URL(StubServer.running().baseUrl() + "_stub/credit?uid=" + user.uid + "&" + currency + "=" + amount);
        try (InputStream in = url.openStream()) {
            in.readAllBytes();
        }
    }

    @Test
    public void dailySignInPaysTheFirstDaysCoinsAndTheTaskCentreOpensItsPage() {
        State.User user = AppDriver.registeredUser("501230645", "secret-1", "Sign-in Tester");
        AppDriver driver = meTab("501230645");
        for (int i = 0; i < 20 && driver.dialog() == null; i++) driver.waitFor(Duration.ofMillis(250));
        // the server's pop-up may come before the daily sign-in: closed as a user closes it
        if (driver.dialog() != null && driver.dialog().findViewById(driver.app().getResources().getIdentifier("actPic", "id", driver.app().getPackageName())) != null) {
            driver.click("close");
            driver.awaitDialog();
        }
        // the daily sign-in pop-up (the server's pop-up, once closed, may have shown over it)
        int sign = driver.app().getResources().getIdentifier("btnSign", "id", driver.app().getPackageName());
        android.view.View button = null;
        for (int i = 0; i < 20 && button == null; i++) {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(sign) != null) button = d.findViewById(sign);
            if (button == null) driver.waitFor(Duration.ofMillis(250));
        }
        assertNotNull(driver.tree(), button);
        // a day's cell stays a cell high once its coin picture has come
        View day = ((RecyclerView) button.getRootView().findViewById(R.id.dailyTask)).getChildAt(0);
        ImageView coin = day.findViewById(R.id.rewardIcon);
        for (int i = 0; i < 50 && !AppDriver.loaded(coin); i++) driver.waitFor(Duration.ofMillis(100));
        driver.waitFor(Duration.ofSeconds(1)); // the whole picture follows its thumbnail
        assertTrue("day cell " + day.getHeight() + " px", AppDriver.loaded(coin) && day.getHeight() < day.getRootView().getHeight() / 3);
        driver.click(button);
        driver.settle();
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(10, user.goldCoin);
        driver.click("dailyTask");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(driver.tree(), WebViewActivity.class, driver.current().getClass());
        String url = shadowOf(webView(driver.current().getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(url, url.startsWith(StubServer.running().h5BaseUrl() + "task/index.html"));
    }

    /** Job 45: a user who signed in today on another phone gets the day's tasks in the daily pop-up. */
    @Test
    public void dailyPopUpOfAUserSignedInTodayListsTheDaysTasks() throws IOException {
        State.User user = AppDriver.registeredUser("501230648", "secret-1", "Early Signer");
        AppDriver.post(user, "dailytask/v1/signin?");
        AppDriver driver = meTab("501230648");
        View tasks = null;
        for (int i = 0; i < 40 && AppDriver.withText(tasks, "Play a game") == null; i++) {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.taskDialogClose) != null) tasks = d.findViewById(R.id.dialog_daily_task_layout_child2);
            driver.waitFor(Duration.ofMillis(250));
        }
        assertNotNull(driver.tree(), AppDriver.withText(tasks, "Play a game"));
    }

    /** Job 43: "Subscribe nobility" opens the noble page, whose first button buys the title (named as the app names level 1) with the user's coins. */
    @Test
    public void noblePageFromTheMeTabBuysATitleWithCoins() throws IOException {
        State.User user = AppDriver.registeredUser("501230646", "secret-1", "Noble Tester");
        credit(user, 5000);
        AppDriver driver = meTab("501230646");
        // the app's config (with the noble page's link) is in once the home's pop-up shows
        for (int i = 0; i < 20 && driver.dialog() == null; i++) driver.waitFor(Duration.ofMillis(250));
        // The card's words (its title in a white-to-gold gradient) read on the card's picture.
        android.graphics.drawable.Drawable card = ((ImageView) driver.find("bgNoble")).getDrawable();
        assertTrue(driver.tree(), card instanceof android.graphics.drawable.GradientDrawable);
        int behind = ((android.graphics.drawable.GradientDrawable) card).getColor().getDefaultColor();
        java.util.List<Integer> words = new java.util.ArrayList<>();
        for (int c : AppDriver.gradient((TextView) driver.find("tvTitle"))) words.add(c);
        for (String id : new String[]{"tvSummary", "btn"}) words.add(((TextView) driver.find(id)).getCurrentTextColor());
        for (int c : words) assertTrue(Integer.toHexString(c) + " on " + Integer.toHexString(behind), androidx.core.graphics.ColorUtils.calculateContrast(c, behind) >= 3);
        driver.click("bgNoble");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(driver.tree(), WebViewActivity.class, driver.current().getClass());
        android.webkit.WebView web = webView(driver.current().getWindow().getDecorView());
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(StubServer.running().h5BaseUrl() + "noble/index.html"));
        // what the page's first button hands its bridge (the stand-in's script posts it as JSON)
        String page = new String(new URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        int start = page.indexOf("\"appActionSubscribeNobleEvent\", ") + 32;
        String title = page.substring(start, page.indexOf(", function", start));
        ((com.github.lzyzsd.jsbridge.BridgeWebView.NativeSide) shadowOf(web).getJavascriptInterface("JsBridgeNative"))
                .postMessage(new org.json.JSONObject(java.util.Map.of("handlerName", "appActionSubscribeNobleEvent",
                        "data", title, "callbackId", "page_cb_1")).toString());
        driver.waitFor(Duration.ofSeconds(2));
        // the sheet's row says what the coins buy
        assertEquals(driver.tree(), "30 days", ((TextView) driver.find("payMoneyDays")).getText().toString());
        assertEquals(driver.tree(), "3000", ((TextView) driver.find("realGoldPrice")).getText().toString());
        assertEquals(driver.tree(), driver.app().getString(R.string.leader), ((TextView) driver.find("nobleLabel")).getText().toString());
        assertEquals(driver.tree(), driver.app().getString(R.string.iconf_close), driver.find("iv_close").getContentDescription()); // the close's word
        driver.click("btnPayGoldsSubscribe");
        driver.waitFor(Duration.ofSeconds(3));
        assertEquals(2000, user.goldCoin);
        assertEquals(1, com.fenrivel.android.avatalk.user.UserInfoManager.getInstance().getNobleInfo().getNoble_level());
    }

    /** A title bought stays the user's: at the next log-in the Me tab's noble card and the own profile show it. */
    @Test
    public void aTitleBoughtStillShowsAtTheNextLogIn() throws IOException {
        State.User user = AppDriver.registeredUser("501230647", "secret-1", "Noble Keeper");
        credit(user, 5000);
        AppDriver.post(user, "rich/noble/goldbuy?product_id=noble_1_30"); // bought in an earlier session, as the purchase sheet buys
        AppDriver driver = meTab("501230647");
        // the home's pop-ups, closed in the order they come: the server's (its picture) and the daily sign-in
        int picture = driver.app().getResources().getIdentifier("actPic", "id", driver.app().getPackageName());
        for (int i = 0; i < 2 && driver.awaitDialog() != null; i++) driver.click(driver.dialog().findViewById(picture) != null ? "close" : "taskDialogClose");
        String leader = driver.app().getString(com.fenrivel.android.avatalk.base.model.NobleInfo.Companion.getNobleInvitationStr().get(1));
        assertEquals(driver.tree(), leader, ((TextView) driver.find("tvTitle")).getText().toString());
        driver.click("info");
        driver.waitFor(Duration.ofSeconds(2));
        assertTrue(driver.tree(), driver.tree().contains("NobleFlagView"));
    }

    /** The first row of a list on screen. */
    private static View firstRow(AppDriver driver, String listId) {
        return ((RecyclerView) driver.find(listId)).getChildAt(0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits (at most 3 s) for the app's snackbar, which leaves after 1.5 s (it may show while the press settles), and gives its text. */
    private static String snackbar(AppDriver driver) {
        for (int i = 0; i < 100; i++) {
            View bar = driver.current().findViewById(com.google.android.material.R.id.snackbar_text);
            if (bar != null) return ((TextView) bar).getText().toString();
            driver.waitFor(Duration.ofMillis(100));
        }
        return null;
    }

    /** What the app shows when the store cannot take the payment. */
    private static boolean shows(AppDriver driver, String id) {
        try {
            return driver.find(id) != null;
        } catch (IllegalStateException notYet) {
            return false;
        }
    }

    private static String billingUnavailable(AppDriver driver) {
        return driver.app().getString(R.string.pay_billing_unavailable);
    }

    @Test
    @Config(qualifiers = "h720dp") // a phone's height: the coin list takes what the header, banner and payment types leave
    public void rechargeListsTheServersPackagesAndAnUnpaidPurchaseAddsNoCoins() {
        State.User user = AppDriver.registeredUser("501300011", "secret-1", "Recharge Tester");
        AppDriver driver = meTab("501300011");
        driver.click("rlRecharge");
        driver.waitFor(Duration.ofSeconds(3));
        View first = firstRow(driver, "GoldRechargeList");
        assertEquals("60 coins", text(first, R.id.coin_num));
        // the payment types show the server's pictures
        RecyclerView types = (RecyclerView) driver.find("rechargeType");
        assertEquals(driver.tree(), 2, types.getChildCount());
        for (int i = 0; i < 2; i++) assertTrue(driver.tree(), AppDriver.loaded((ImageView) types.getChildAt(i).findViewById(R.id.icon)));
        driver.click(first.findViewById(R.id.item_layout));
        driver.waitFor(Duration.ofSeconds(1));
        assertEquals(0, user.goldCoin);
    }

    @Test
    public void billsListTheServersCoinRecords() throws IOException {
        State.User user = AppDriver.registeredUser("501300012", "secret-1", "Bill Tester");
        credit(user, 500);
        AppDriver driver = meTab("501300012");
        driver.click("rlRecharge");
        driver.waitFor(Duration.ofSeconds(2));
        driver.click("tipIcon");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals("Test credit", text(firstRow(driver, "recycler"), R.id.item_title));
    }

    @Test
    public void webCheckoutOpensTheServersCheckoutPageAndAddsNoCoins() {
        State.User user = AppDriver.registeredUser("501280012", "secret-1", "Web Checkout Tester");
        AppDriver driver = meTab("501280012");
        driver.click("rlRecharge");
        driver.waitFor(Duration.ofSeconds(3));
        driver.click(((RecyclerView) driver.find("rechargeType")).getChildAt(1));
        driver.waitFor(Duration.ofSeconds(1));
        assertEquals(driver.tree(), WebViewActivity.class, driver.current().getClass());
        String url = shadowOf(webView(driver.current().getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(url, url.startsWith(StubServer.running().baseUrl() + "pay/checkout?type=WEB&uid=" + user.uid + "&"));
        assertEquals(0, user.goldCoin);
    }

    @Test
    public void diamondShopSpendsDiamondsAndTheDiamondBillShowsIt() throws IOException {
        State.User user = AppDriver.registeredUser("501280013", "secret-1", "Diamond Tester");
        credit(user, "diamond", 100);
        AppDriver driver = meTab("501280013");
        driver.click("rlRecharge");
        driver.waitFor(Duration.ofSeconds(2));
        driver.click("btn_diamond");
        driver.waitFor(Duration.ofSeconds(3));
        assertEquals("100", ((TextView) driver.find("tvDiamond")).getText().toString());
        driver.click("goodsCardView");
        driver.waitFor(Duration.ofSeconds(2));
        driver.click(firstRow(driver, "skuList"));
        driver.click("tv_common_confirm");
        driver.waitFor(Duration.ofSeconds(3));
        assertEquals(50, user.diamond);
        driver.click("tipIcon");
        driver.waitFor(Duration.ofSeconds(2));
        View bills = fragment(driver, DiamondExchangeHistoryFragment.class).getView();
        RecyclerView list = bills.findViewById(R.id.recycler);
        assertEquals("Bought Diamond crown (7 days)", text(list.getChildAt(0), R.id.item_title));
    }

    private static Fragment fragment(AppDriver driver, Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new IllegalStateException("no " + type.getSimpleName() + " on screen:\n" + driver.tree());
    }

    @Test
    public void vipPageShowsThePlansAndAnUnpaidSubscriptionIsRefused() {
        AppDriver.registeredUser("501300013", "secret-1", "Vip Tester");
        AppDriver driver = meTab("501300013");
        driver.click("rlVipLayout");
        driver.waitFor(Duration.ofSeconds(3));
        View plan = firstRow(driver, "sub_price_recycler");
        assertEquals("1 month", text(plan, R.id.price_item_title));
        // the privileges' tab row stays a row high once the tabs' icons have come
        View tabs = driver.find("tablayout");
        ImageView icon = ((com.google.android.material.tabs.TabLayout) tabs).getTabAt(0).getCustomView().findViewById(R.id.iv);
        for (int i = 0; i < 50 && !AppDriver.loaded(icon); i++) driver.waitFor(Duration.ofMillis(100));
        assertTrue("tab row " + tabs.getHeight() + " px", AppDriver.loaded(icon) && tabs.getHeight() < tabs.getRootView().getHeight() / 3);
        driver.click(plan);
        assertEquals(billingUnavailable(driver), snackbar(driver));
    }

    @Test
    public void vipPrivilegesStayAsThePhoneTurns() {
        AppDriver.registeredUser("501300013", "secret-1", "Vip Tester");
        AppDriver driver = meTab("501300013");
        driver.click("rlVipLayout");
        driver.waitFor(Duration.ofSeconds(3));
        driver.recreate(); // the phone turns on the VIP page
        driver.waitFor(Duration.ofSeconds(3));
        assertNotNull(driver.tree(), AppDriver.withText(driver.screen(), "A VIP badge beside your name"));
    }

    @Test
    public void mallBuysWithCoinsAndTheBoughtItemIsWorn() throws IOException {
        State.User user = AppDriver.registeredUser("501230644", "secret-1", "Mall Tester");
        credit(user, 1000);
        AppDriver driver = meTab("501230644");
        driver.click("rlMall");
        driver.waitFor(Duration.ofSeconds(3));
        assertEquals("1000", ((TextView) driver.find("gold")).getText().toString());
        assertEquals("Golden frame", ((TextView) driver.find("goodsName")).getText().toString());
        driver.click("goodsCardView");
        driver.waitFor(Duration.ofSeconds(2));
        // the purchase sheet's words lie on its own panel, not on the balance behind it
        View sku = firstRow(driver, "skuList");
        for (int id : new int[]{R.id.tvPrice, R.id.skuName}) AppDriver.assertReadable(sku.findViewById(id));
        AppDriver.assertReadable((TextView) driver.find("goodsName"));
        driver.click(sku);
        driver.click("tv_common_confirm");
        driver.waitFor(Duration.ofSeconds(3));
        assertEquals(700, user.goldCoin);
        driver.click("bag");
        driver.waitFor(Duration.ofSeconds(3));
        driver.click(firstRow(driver, "bagList"));
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, firstRow(driver, "bagList").findViewById(R.id.selectTip).getVisibility());
    }

    /** The drawable an image view shows, by its resource id. */
    private static int image(AppDriver driver, String id) {
        return shadowOf(((ImageView) driver.find(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void audioBookFromTheLibraryPlaysTheServersChapterPausesAndAPricedOneIsBought() throws IOException {
        State.User user = AppDriver.registeredUser("501300014", "secret-1", "Audio Tester");
        credit(user, 600);
        AppDriver driver = meTab("501300014");
        WecoRouter.getInstant().openAudioLibrary();
        for (int i = 0; i < 30 && !shows(driver, "tvName"); i++) driver.waitFor(Duration.ofMillis(500));
        assertEquals("Tales of the Desert", ((TextView) driver.find("tvName")).getText().toString());
        driver.click((View) driver.find("tvName").getParent());
        for (int i = 0; i < 30 && !shows(driver, "audioProgressbar"); i++) driver.waitFor(Duration.ofMillis(500));
        assertEquals("Tales of the Desert", ((TextView) driver.find("tvAudioGroupName")).getText().toString());
        SeekBar progress = (SeekBar) driver.find("audioProgressbar");
        int playing = R.drawable.btn_audio_play_playing;
        for (int i = 0; i < 40 && (progress.getProgress() == 0 || image(driver, "btnPlay") != playing); i++) {
            driver.waitFor(Duration.ofMillis(250));
        }
        assertTrue("seconds played: " + progress.getProgress(), progress.getProgress() > 0);
        assertEquals(playing, image(driver, "btnPlay"));
        // the book's chapter list shows several chapter rows at once, each whole within the list
        RecyclerView chapters = (RecyclerView) driver.find("audioRv");
        Rect shown = new Rect();
        int rows = 0;
        for (int i = 0; i < chapters.getChildCount(); i++) {
            View row = chapters.getChildAt(i);
            if (row.isShown() && row.getHeight() > 0 && row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight()) rows++;
        }
        assertTrue("chapter rows shown in the list: " + rows, rows >= 3);
        driver.click("btnPlay");
        driver.waitFor(Duration.ofSeconds(1));
        assertEquals(R.drawable.btn_audio_play_start, image(driver, "btnPlay"));
        assertFalse(AudioBookPlayManager.INSTANCE.isPlaying());
        // back in the library (the paused book's floating player closed), the seed's second book costs 500 coins: its play page sells it
        driver.back();
        driver.click("popup_close");
        driver.click(((RecyclerView) driver.find("audioRv")).getChildAt(1));
        for (int i = 0; i < 30 && !(shows(driver, "priceGroup") && driver.find("priceGroup").isShown()); i++) driver.waitFor(Duration.ofMillis(500));
        assertEquals("The Pearl Diver", ((TextView) driver.find("tvAudioGroupName")).getText().toString());
        assertEquals("500", ((TextView) driver.find("priceNum")).getText().toString());
        driver.click("priceGroup");
        driver.awaitDialog();
        driver.click("btnPay");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(100, user.goldCoin);
    }
}
