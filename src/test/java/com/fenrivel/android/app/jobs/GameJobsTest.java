package com.fenrivel.android.app.jobs;

import static com.fenrivel.android.app.AppDriver.withText;
import com.fenrivel.android.app.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrivel.android.webview.BaseGameWebViewActivity;
import com.fenrivel.stub.server.GameApi;
import com.fenrivel.stub.server.StubServer;

import com.fenrivel.stub.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Jobs 48-53: the game platform, from the app's own start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    /**
     * Each test's app is a new process: ARouter, set up once per JVM, would otherwise start the
     * screens it opens without a context from the first test's application; GameServiceManager, too,
     * would keep the first test's profile manager, which follows that application's user updates (a pushed balance).
     */
    @Before
    public void freshRouterContext() throws ReflectiveOperationException {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, org.robolectric.RuntimeEnvironment.getApplication());
        kotlin.Lazy<?> services = org.robolectric.util.ReflectionHelpers.getStaticField(com.fenrivel.android.avatalk.base.service.game.GameServiceManager.class, "instantCache$delegate");
        ((com.fenrivel.android.avatalk.base.service.InstantCache) services.getValue()).setUserInfoManager(org.robolectric.util.ReflectionHelpers.callConstructor(com.fenrivel.android.game_common.manager.UserInfoManager.class));
    }

    @After
    public void stop() {
        AppDriver.stopApp();
    }

    /** Logs a new user in and opens the games tab (the home's pop-ups closed first). */
    private static AppDriver gamesTab(String phone) {
        State.User u = AppDriver.registeredUser(phone, "secret-1", "Gamer " + phone);
        u.goldCoin = 5000;
        AppDriver driver = new AppDriver();
        driver.startAndLogIn(phone, "secret-1");
        driver.closeHomePopUps();
        driver.click("tab5");
        driver.waitFor(Duration.ofSeconds(3));
        return driver;
    }

    @Test
    public void gamesTabShowsFromTheStartAndOpensTheGameHome() {
        AppDriver driver = gamesTab("501230705");
        assertEquals(View.VISIBLE, driver.find("tab5").getVisibility());
        assertTrue(driver.tree(), driver.tree().contains("#bottomText \"Ludo\""));
        // the game's icon is the server's picture
        assertTrue(driver.tree(), AppDriver.loaded((android.widget.ImageView) driver.find("gameIconIv")));
        // The bar's words, Battle's (checked) and Hot's, read on the Battle page's dark bar (WCAG 4.5:1)
        float back = android.graphics.Color.luminance(((android.graphics.drawable.ColorDrawable) ((android.widget.ImageView) driver.find("barBg")).getDrawable()).getColor());
        for (String tab : new String[]{"battleBar", "hotBar"}) {
            float text = android.graphics.Color.luminance(((TextView) driver.find(tab).findViewById(driver.find("barTab").getId())).getCurrentTextColor());
            assertTrue(tab, (Math.max(text, back) + 0.05f) / (Math.min(text, back) + 0.05f) >= 4.5f);
        }
    }

    @Test
    public void gamesTabLaunchVideoGivesWayToTheGameHomeAfterThePhoneTurns() {
        AppDriver.registeredUser("501320005", "secret-1", "Gamer 501320005");
        AppDriver driver = new AppDriver();
        driver.startAndLogIn("501320005", "secret-1");
        driver.closeHomePopUps();
        driver.find("tab5").performClick();
        driver.recreate(); // the phone turns as the games tab's launch video starts
        driver.click("tab5"); // the main screen comes back on home: the games tab again
        driver.waitFor(Duration.ofSeconds(3));
        // the video has played: the game home shows, not the launch page over it
        View video = driver.current().findViewById(driver.app().getResources().getIdentifier("aliPlayerSurfaceView", "id", driver.app().getPackageName()));
        assertTrue(driver.tree(), video == null || !video.isShown());
    }

    /** Taps the view on screen showing this text (or the nearest clickable view holding it). */
    private static void tap(AppDriver driver, String text) {
        View v = withText(driver.screen(), text);
        if (v == null) throw new IllegalStateException("no \"" + text + "\" on screen:\n" + driver.tree());
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        driver.click(v);
    }

    /** Presses, on the games tab, Private table and then the choice given. */
    private static void privateTable(AppDriver driver, String choice) {
        tap(driver, "Private table");
        assertEquals(driver.tree(), "Cancel", ((TextView) driver.find("cancel")).getText().toString()); // the chooser's Cancel reads its word
        tap(driver, choice);
        driver.waitFor(Duration.ofSeconds(2));
    }

    @Test
    public void privateTableMiniGamePlaysARoundLeavesAndJoinsATableByItsCode() throws java.io.IOException {
        AppDriver driver = gamesTab("501310001");
        driver.waitFor(Duration.ofSeconds(2));
        privateTable(driver, "Create private table");
        AppDriver.assertPageAround(driver.find("contentV")); // the code's card over the dimmed page
        driver.click("tv_confirm");
        // Robolectric never tells views added to a shown window that it is visible; a device does.
        driver.current().getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        driver.waitFor(Duration.ofSeconds(4));
        for (String button : new String[]{"[Ready]", "[Start]", "[Finish round]"}) {
            tap(driver, button);
            driver.waitFor(Duration.ofSeconds(2));
        }
        String uid = StubServer.running().state().findUser("501310001").uid;
        assertEquals(driver.tree(), uid, GameApi.lastResults(StubServer.running().state(), uid)
                .get(0).getAsJsonObject().getAsJsonObject("userinfo").get("uid").getAsString());
        assertTrue(driver.tree(), driver.tree().contains("Gamer 501310001"));
        // Back asks "Leave the game?": Cancel stays in the game, Confirm leaves it for the main screen
        driver.back();
        driver.click("tv_cancel");
        assertTrue(driver.tree(), driver.dialog() == null && driver.current() instanceof com.fenrivel.android.sud.GamePlayActivity);
        driver.back();
        driver.click("tv_confirm");
        driver.waitFor(Duration.ofSeconds(2));
        assertTrue(driver.tree(), driver.current() instanceof com.fenrivel.android.avatalk.ui.WecoMainActivity);
        // a rival's table joined by its code, typed in the join dialog: a wrong code is refused
        State.User rival = AppDriver.registeredUser("501310002", "secret-1", "Rival 501310002");
        rival.goldCoin = 5000;
        String code = com.google.gson.JsonParser.parseString(AppDriver.post(rival, "api/v1/matchcenter/room/create?game_id=1001"
                + "&match_type=private_table&match_mode=1v1&bet_piece=100")).getAsJsonObject().getAsJsonObject("data").get("code").getAsString();
        privateTable(driver, "Join private table");
        driver.type("inputEdt", "12345");
        driver.click("tv_confirm");
        View refusal = null;
        for (int i = 0; i < 50 && refusal == null; i++) { // the snackbar shows for a few seconds
            driver.waitFor(Duration.ofMillis(100));
            refusal = driver.current().findViewById(com.google.android.material.R.id.snackbar_text);
        }
        assertEquals(driver.tree(), "Could not join the room", refusal == null ? null : ((TextView) refusal).getText().toString());
        assertTrue(driver.tree(), driver.current() instanceof com.fenrivel.android.avatalk.ui.WecoMainActivity);
        privateTable(driver, "Join private table");
        driver.type("inputEdt", code);
        driver.click("tv_confirm");
        driver.waitFor(Duration.ofSeconds(3));
        assertTrue(driver.tree(), driver.current() instanceof com.fenrivel.android.sud.GamePlayActivity);
        String table = AppDriver.post(rival, "api/v1/matchcenter/room/info?code=" + code);
        assertTrue(table, table.contains("\"" + uid + "\""));
    }

    @Test
    public void gameHomeHotShowsTheServersSections() {
        AppDriver driver = gamesTab("501230701");
        driver.click("hotBar");
        driver.waitFor(Duration.ofSeconds(3));
        String tree = driver.tree();
        assertTrue(tree, tree.contains("\"Battle\"") && tree.contains("All games: 3"));
        // The first section's backdrop lies behind it, so the next section's All games is on the first screen
        View casual = withText(driver.find("recyclerView"), "All games: 2");
        android.graphics.Rect r = new android.graphics.Rect();
        assertTrue(tree, casual != null && casual.getGlobalVisibleRect(r) && r.height() == casual.getHeight());
        // Each section's title reads at its start, All games at the end
        for (String title : new String[]{"Battle", "Casual"}) {
            View bar = (View) withText(driver.find("recyclerView"), title).getParent(), more = bar.findViewById(com.fenrivel.android.avatalk.R.id.more);
            View name = bar.findViewById(com.fenrivel.android.avatalk.R.id.titleName);
            assertTrue(title + "\n" + tree, name.getWidth() > 0 && name.getLeft() == 0 && name.getRight() <= more.getLeft() && ((TextView) more).getText().toString().startsWith("All games"));
        }
    }

    @Test
    public void allGamesOfAHotSectionListTheCatalogue() throws InterruptedException {
        AppDriver driver = gamesTab("501230705");
        driver.click("hotBar");
        drawFrames(driver, Duration.ofMillis(500)); // the pager slides to the page as frames are drawn
        driver.waitFor(Duration.ofSeconds(3));
        tap(driver, "All games: 3");
        driver.waitFor(Duration.ofSeconds(3));
        String tree = driver.tree();
        assertTrue(tree, tree.contains("#tv_title \"Ludo\"") && tree.contains("#tv_title \"Domino\"")
                && tree.contains("#tv_title \"Carrom\""));
        driver.click("iv_back"); // the bar's Back closes the page
        assertTrue(driver.tree(), driver.current() instanceof com.fenrivel.android.avatalk.ui.WecoMainActivity);
    }

    @Test
    public void gameSearchShowsTheGameFoundAndTheHistoryKeepsTheWord() {
        AppDriver driver = gamesTab("501230706");
        driver.click("barSearch");
        driver.type("et_search", "jump");
        ((TextView) driver.find("et_search")).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        driver.waitFor(Duration.ofSeconds(3));
        String tree = driver.tree();
        assertTrue(tree, tree.contains("#rv_result") && tree.contains("#tv_title \"Jump Jump\"") && !tree.contains("\"Ludo\""));
        driver.click("tv_cancel");
        driver.click("barSearch");
        driver.waitFor(Duration.ofSeconds(2));
        assertTrue(driver.tree(), driver.tree().contains("\"jump\""));
    }

    @Test
    public void gameCentreListsTheCatalogue() {
        AppDriver driver = gamesTab("501230702");
        driver.click("gameListBar");
        driver.waitFor(Duration.ofSeconds(3));
        String tree = driver.tree();
        assertTrue(tree, tree.contains("#barTab \"Casual\""));
    }

    @Test
    public void recentlyPlayedMoreOpensTheGamesTheUserPlayed() throws Exception {
        State.User u = AppDriver.registeredUser("501330001", "secret-1", "Gamer 501330001");
        for (String game : new String[]{"1001", "1004"}) AppDriver.post(u, "api/v1/play/round/action?game_id=" + game);
        AppDriver driver = gamesTab("501330001");
        assertGameListShowsNoRecentlyPlayed(driver);
        driver.click("hotBar");
        drawFrames(driver, Duration.ofMillis(500)); // the pager slides to the page as frames are drawn
        driver.waitFor(Duration.ofSeconds(3));
        View bar = (View) withText(driver.screen(), "Recently played").getParent();
        TextView more = bar.findViewById(com.fenrivel.android.avatalk.R.id.more);
        assertEquals(driver.tree(), "More", more.getText().toString());
        driver.click(more);
        driver.waitFor(Duration.ofSeconds(3));
        String tree = driver.tree();
        assertTrue(tree, driver.current() instanceof com.fenrivel.android.home.hot.ui.RecentGameRecordActivity
                && tree.contains("#tv_title \"Ludo\"") && tree.contains("#tv_title \"Jump Jump\""));
        // Games played now are under Today; Back, named, lies at the bar's start with the title beside it, and closes the page
        assertTrue(tree, tree.contains("\"Today\""));
        View actionBar = driver.find("action_bar"), back = actionBar.findViewById(com.fenrivel.android.avatalk.R.id.iv_back);
        View title = actionBar.findViewById(com.fenrivel.android.avatalk.R.id.tv_title);
        assertTrue(driver.tree(), actionBar.getLeft() == 0 && back.getLeft() == 0 && back.getRight() <= title.getLeft() && back.getTop() < title.getBottom() && title.getTop() < back.getBottom());
        assertEquals(driver.app().getString(com.fenrivel.android.avatalk.R.string.iconf_back), back.getContentDescription());
        // The delete action shows, named; confirmed, it clears the list here and on the server
        View delete = actionBar.findViewById(com.fenrivel.android.avatalk.R.id.iv_action);
        assertEquals(driver.app().getString(com.fenrivel.android.avatalk.R.string.iconf_delete), delete.getContentDescription());
        driver.click(delete);
        assertEquals("Clear all games from recently played?", ((TextView) driver.find("tv_content")).getText().toString()); // it asks what Confirm does
        driver.click("tv_confirm");
        driver.waitFor(Duration.ofSeconds(2));
        assertTrue(driver.tree(), !driver.tree().contains("#tv_title \"Ludo\"") && !AppDriver.post(u, "api/v1/home/recently/more?uid=" + u.uid).contains("Ludo"));
        AppDriver.assertReadable((TextView) withText(driver.find("emptyView"), "No games played yet")); // and the cleared page says so
        driver.click(back);
        assertTrue(driver.tree(), driver.current() instanceof com.fenrivel.android.avatalk.ui.WecoMainActivity);
        assertGameListShowsNoRecentlyPlayed(driver); // nor after the clear
    }

    /** The Game list tab shows its categories and, as its code hides it, no Recently played strip. */
    private static void assertGameListShowsNoRecentlyPlayed(AppDriver driver) throws Exception {
        driver.click("gameListBar");
        drawFrames(driver, Duration.ofMillis(500));
        driver.waitFor(Duration.ofSeconds(2));
        View gameList = (View) driver.find("categoryRecyclerView").getParent();
        assertTrue(driver.tree(), withText(gameList, "Battle") != null && withText(gameList, "Recently played") == null && withText(gameList, "More") == null);
    }

    @Test
    public void gameListCategoriesAndTopTabsReadAndListTheirGamesAndPlayers() throws Exception {
        State.User u = AppDriver.registeredUser("501330002", "secret-1", "Gamer 501330002");
        AppDriver.post(u, "api/v1/play/round/action?game_id=1004"); // a round played: Top lists a player
        AppDriver driver = gamesTab("501330002");
        driver.click("gameListBar");
        drawFrames(driver, Duration.ofMillis(500)); // the pager slides to the page as frames are drawn
        driver.waitFor(Duration.ofSeconds(3));
        for (String cate : new String[]{"Battle", "Casual"}) AppDriver.assertReadable((TextView) withText(driver.find("categoryRecyclerView"), cate));
        tap(driver, "Casual");
        driver.waitFor(Duration.ofSeconds(2));
        assertTrue(driver.tree(), withText(driver.find("gameListViewPager"), "Jump Jump").getGlobalVisibleRect(new android.graphics.Rect()));
        driver.click("topBar");
        drawFrames(driver, Duration.ofMillis(500));
        driver.waitFor(Duration.ofSeconds(3));
        View top = driver.find("topLayout"); // its tabs share their ids with the bottom bar's
        TextView games = top.findViewById(com.fenrivel.android.avatalk.R.id.tab1), players = top.findViewById(com.fenrivel.android.avatalk.R.id.tab2);
        AppDriver.assertReadable(games);
        AppDriver.assertReadable(players);
        driver.click(players);
        driver.waitFor(Duration.ofSeconds(3));
        AppDriver.assertReadable(games);
        AppDriver.assertReadable(players);
        // the first game's players, ranked by the server (this test's round, or others' of that game)
        assertTrue(driver.tree(), ((TextView) driver.find("goldPlayerNameTv")).getText().toString().startsWith("Gamer "));
    }

    @Test
    public void gameListPagesFollowTheServersCategoriesOverCachedOnes() throws Exception {
        State.User u = AppDriver.registeredUser("501330003", "secret-1", "Gamer 501330003");
        AppDriver driver = new AppDriver();
        driver.startAndLogIn("501330003", "secret-1");
        driver.closeHomePopUps();
        // categories kept from an earlier visit, since changed on the server: Casual alone, first
        com.fenrivel.android.avatalk.base.utils.Cache.INSTANCE.put("/api/v1/cate/list" + u.uid,
                "{\"list\":[{\"cate\":\"Casual\",\"cate_pid\":2,\"games\":[]}]}");
        driver.click("tab5");
        driver.waitFor(Duration.ofSeconds(3));
        driver.click("gameListBar");
        drawFrames(driver, Duration.ofMillis(500));
        driver.waitFor(Duration.ofSeconds(3));
        View pages = driver.find("gameListViewPager"), ludo = withText(pages, "Ludo"); // the first page is now Battle's
        assertTrue(driver.tree(), ludo != null && ludo.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    @Test
    public void pkHomeShowsTheServersPkGamesAndEntryFees() {
        AppDriver driver = gamesTab("501230704");
        driver.waitFor(Duration.ofSeconds(2));
        String tree = driver.tree();
        assertTrue(tree, tree.contains("#bottomText \"Ludo\"") && tree.contains("#entryFeeTv \"Entry fee: 100\""));
    }

    @Test
    public void pkFastMatchPairsWithAQueuedPlayerAndTakesBothEntryFees() throws Exception {
        State.User rival = AppDriver.registeredUser("501300011", "secret-1", "Rival 501300011");
        rival.goldCoin = 5000;
        // the rival's app is already waiting in Ludo's 1v1 fast match
        as(rival, "api/v1/matchcenter/start?game_id=1001&match_type=fast_match&match_mode=1v1&bet_piece=100");
        AppDriver driver = gamesTab("501300012");
        driver.waitFor(Duration.ofSeconds(2));
        // Ludo's mode cards: the private table first, its 1v1 fast match next
        ((androidx.recyclerview.widget.RecyclerView) driver.find("pkModeNameTv").getParent().getParent()).scrollToPosition(1);
        driver.settle();
        tap(driver, "Fast match");
        driver.waitFor(Duration.ofSeconds(2));
        drawFrames(driver, Duration.ofSeconds(1));
        driver.waitFor(Duration.ofSeconds(2));
        State.User me = StubServer.running().state().findUser("501300012");
        assertEquals(driver.tree(), com.fenrivel.android.game_pk.home.ui.GamePkMatchingActivity.class, driver.current().getClass());
        assertTrue(driver.tree(), driver.tree().contains("Rival 501300011"));
        // the page's poll found the match made: the start screen replaced the countdown
        assertTrue(driver.tree(), !driver.tree().contains("MatchingCountdownView"));
        assertEquals(4900, me.goldCoin);
        assertEquals(4900, rival.goldCoin);
        // Both players' pictures and names lie whole on the one screen
        for (String name : new String[]{"Gamer 501300012", "Rival 501300011"}) {
            View nick = withText(driver.screen(), name), doll = ((View) nick.getParent()).findViewById(com.fenrivel.android.avatalk.R.id.doll);
            android.graphics.Rect r = new android.graphics.Rect(), d = new android.graphics.Rect();
            assertTrue(driver.tree(), nick.getGlobalVisibleRect(r) && r.height() == nick.getHeight() && doll.getGlobalVisibleRect(d) && d.height() == doll.getHeight() && d.height() > 0);
        }
    }

    /** A device draws the shown window every frame, which moves MotionLayout's transitions on; Robolectric draws none. */
    private static void drawFrames(AppDriver driver, Duration d) throws InterruptedException {
        View decor = driver.current().getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), android.graphics.Bitmap.Config.ARGB_8888));
        for (long t = 0; t < d.toMillis(); t += 16) {
            decor.draw(canvas);
            Thread.sleep(16);
            org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** A request to the server as that user's own app would send it, with a session of its own. */
    private static void as(State.User user, String pathAndQuery) throws java.io.IOException {
        String token = StubServer.running().state().newSession(user).token;
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                StubServer.running().baseUrl() + pathAndQuery + "&access_token=" + token).openConnection();
        c.setRequestMethod("POST");
        c.getInputStream().close();
    }

    @Test
    public void homeBannerOpensTheWelfareCentresLotteryAndTheServerDraws() throws java.io.IOException {
        State.User u = AppDriver.registeredUser("501320001", "secret-1", "Lucky 501320001");
        u.goldCoin = 5000;
        AppDriver driver = new AppDriver();
        driver.startAndLogIn("501320001", "secret-1");
        driver.closeHomePopUps();
        // the home's banner jumps to the welfare centre (WELFARE_CENTER), on its lottery
        driver.click((View) driver.find("bannerImage").getParent());
        driver.waitFor(Duration.ofSeconds(3));
        // Each of the eight prizes shows its word, readable
        ViewGroup cells = (ViewGroup) ((ViewGroup) driver.find("lotteryRewardView")).getChildAt(0);
        int prizes = 0;
        for (int i = 0; i < cells.getChildCount(); i++) {
            TextView word = cells.getChildAt(i).findViewById(driver.find("topLabel").getId());
            if (word.length() == 0) continue;
            prizes++;
            AppDriver.assertReadable(word);
        }
        assertEquals(8, prizes);
        // The balance and the price a draw costs stand apart, two figures
        com.fenrivel.android.avatalk.base.widget.rollingnumber.RollingNumber balance = (com.fenrivel.android.avatalk.base.widget.rollingnumber.RollingNumber) driver.find("goldNum");
        assertTrue(driver.tree(), driver.find("goldNum2").getLeft() > balance.getRight());
        driver.click("bottomGoView");
        driver.waitFor(Duration.ofSeconds(3));
        // the server took the draw's 100 coins and paid the prize, which the pop-up shows
        long won = u.goldCoin - 4900;
        // the highlighted cell is the prize won
        String lit = null;
        for (int i = 0; i < cells.getChildCount(); i++) {
            com.fenrivel.android.widget_library.RewardWidget cell = (com.fenrivel.android.widget_library.RewardWidget) cells.getChildAt(i);
            if ("4".equals(cell.getWidgetStyle())) lit = lit == null ? cell.getTopLabel() : "two cells";
        }
        assertEquals(u.diamond > 0 ? "x " + u.diamond : String.format(java.util.Locale.ENGLISH, "x %,d", won), lit);
        assertTrue(u.goldCoin + "/" + u.diamond, u.diamond > 0 ? won == 0 : java.util.Arrays.asList(20L, 50L, 100L, 300L, 500L, 1000L).contains(won));
        assertEquals(driver.tree(), u.diamond > 0 ? u.diamond + " diamonds" : String.format(java.util.Locale.ENGLISH, "Gold coins x %,d", won),
                ((TextView) driver.find("tv_content")).getText().toString());
        assertEquals(String.format(java.util.Locale.ENGLISH, "%,d", u.goldCoin), balance.getText()); // the machine shows the server's balance
        // Play again draws once more: a second paid draw on the user's coin bill
        driver.click("tv_play_again");
        driver.waitFor(Duration.ofSeconds(3));
        assertEquals(String.format(java.util.Locale.ENGLISH, "%,d", u.goldCoin), balance.getText());
        String bill = AppDriver.post(u, "v1/order/goldcoin?page=1");
        assertEquals(bill, 2, bill.split("\"desc\":\"Lucky draw\"", -1).length - 1);
    }

    @Test
    public void welfareCentresLotteryStaysAsThePhoneTurns() {
        AppDriver.registeredUser("501320004", "secret-1", "Turn 501320004");
        AppDriver driver = new AppDriver();
        driver.startAndLogIn("501320004", "secret-1");
        driver.closeHomePopUps();
        driver.click((View) driver.find("bannerImage").getParent());
        driver.waitFor(Duration.ofSeconds(3));
        driver.recreate(); // the phone turns while the lottery shows
        driver.waitFor(Duration.ofSeconds(1));
        assertEquals(8, ((ViewGroup) ((ViewGroup) driver.find("lotteryRewardView")).getChildAt(0)).getChildCount());
    }

    @Test
    public void welfareCentresLuckyWheelShowsItsPrizesPicture() {
        AppDriver.registeredUser("501320003", "secret-1", "Wheel 501320003");
        AppDriver driver = new AppDriver();
        driver.startAndLogIn("501320003", "secret-1");
        driver.closeHomePopUps();
        driver.click((View) driver.find("bannerImage").getParent());
        driver.waitFor(Duration.ofSeconds(3));
        // The lottery's card, a cover of none (no background), still shows its first prize's picture
        View wheel = driver.current().findViewById(driver.app().getResources().getIdentifier("luckyWheelView", "id", driver.app().getPackageName()));
        android.widget.ImageView prize = wheel.findViewById(driver.app().getResources().getIdentifier("rewardImg", "id", driver.app().getPackageName()));
        assertTrue(driver.tree(), AppDriver.loaded(prize));
    }

    @Test
    public void h5GameCardLoadsTheServersGamePageInTheWebView() throws java.io.IOException, InterruptedException {
        AppDriver driver = gamesTab("501320002");
        driver.click("gameListBar");
        drawFrames(driver, Duration.ofMillis(500)); // the pager slides to the page as frames are drawn
        driver.waitFor(Duration.ofSeconds(3));
        tap(driver, "Casual");
        driver.waitFor(Duration.ofSeconds(2));
        tap(driver, "Jump Jump");
        driver.waitFor(Duration.ofSeconds(2));
        android.webkit.WebView web = webView(driver.current().getWindow().getDecorView());
        // the page answers the app's look-up of the game's saved play data: there is none
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        driver.waitFor(Duration.ofSeconds(3));
        assertEquals(driver.tree(), StubServer.running().h5BaseUrl() + "games/1004/index.html", shadowOf(web).getLastLoadedUrl());
        // the page is there (a missing one fails the read): the game's own page, by its name
        String page = AppDriver.server(shadowOf(web).getLastLoadedUrl().substring(StubServer.running().baseUrl().length()));
        assertTrue(page, page.contains("Jump Jump"));
        // The page reports it has loaded; the app confirms the entry's deduction: the game stays open, its price paid once
        ((com.fenrivel.android.webview.jsbridge.JsObject4Game) shadowOf(web).getJavascriptInterface("NativeBridge")).gameLoaded("{}");
        driver.waitFor(Duration.ofSeconds(2));
        assertTrue(driver.tree(), driver.current() instanceof BaseGameWebViewActivity);
        assertEquals(5000 - 10, StubServer.running().state().findUser("501320002").goldCoin);
        // the game's own close button calls the app's bridge object "androids"
        ((BaseGameWebViewActivity.JsObject) shadowOf(web).getJavascriptInterface("androids")).closeGame("{}");
        driver.settle();
        assertTrue(driver.tree(), driver.current() instanceof com.fenrivel.android.avatalk.ui.WecoMainActivity);
    }

    private static android.webkit.WebView webView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.webkit.WebView found = webView(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
