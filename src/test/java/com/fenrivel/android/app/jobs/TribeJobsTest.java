package com.fenrivel.android.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.app.AppDriver;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity;
import com.fenrivel.stub.server.ProfileApi;
import com.fenrivel.stub.server.State;
import com.fenrivel.stub.server.StubServer;
import com.fenrivel.stub.server.TribeApi;
import com.google.android.material.textfield.TextInputLayout;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Job 47: tribes (search, apply, view, approve, create, members, rules and notice, rank, group chat), from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class TribeJobsTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
        // The deployment's OSS bucket (InitAppConfigTask's setting; the built-in one is a placeholder OSS refuses).
        System.setProperty("avatalk.OSS_BUCKET", "fenrivel-tribes");
    }

    @After
    public void stop() {
        AppDriver.stopApp();
        V2TIMManager.getInstance().logout(null);
    }

    /** Logs a user in and opens the tribe page from the Me tab. */
    private static AppDriver tribePage(String phone) {
        // The app runs as its main process, named as its package (WorkManager runs the cover's upload only there).
        String main = RuntimeEnvironment.getApplication().getPackageName();
        ShadowApplication.setProcessName(main);
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = main;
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
        android.view.View apply = AppDriver.withText((ViewGroup) driver.find("tribeName").getParent(), driver.app().getString(R.string.tribe_apply));
        assertNotNull(driver.tree(), apply); // the result's button says Apply
        driver.click(apply);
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
        // The new-applications button (the last of the new-member group, bound by tag, without an id).
        driver.click(((ViewGroup) driver.find("newMemberView")).getChildAt(2));
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(driver.tree(), "Tribe Hopeful", ((TextView) driver.find("memberName")).getText().toString());
        driver.click("accept");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(Integer.valueOf(1), tribe.members.get(applicant.uid));
    }

    /** Opens a page of the tribe graph no button of the app leads to (the tribe list, the rank) as its NavController does. */
    private static void open(AppDriver driver, int destination) {
        Navigation.findNavController(driver.current(), R.id.fragmentContainer).navigate(destination);
        driver.waitFor(Duration.ofSeconds(2));
    }

    private static String text(AppDriver driver, String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }

    /** The album's answer to the cover button: one picked and cut picture (a real PNG on the device). */
    private static void pickCover(AppDriver driver) throws IOException {
        File cover = new File(driver.app().getCacheDir(), "tribe-cover.png");
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 150, 40));
        try (OutputStream out = new FileOutputStream(cover)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickCover(driver, "createIcon", cover);
        driver.waitFor(Duration.ofSeconds(5));
    }

    /** Presses the button that opens the album, and has the album answer with the picture. */
    private static void pickCover(AppDriver driver, String button, File picture) {
        Activity tribeActivity = driver.current();
        driver.click(button);
        driver.current().finish(); // the album's own screen is not run: it closes with its answer, as the album would
        ArrayList<CharSequence> paths = new ArrayList<>(List.of(picture.getPath()));
        shadowOf(tribeActivity).receiveResult(new Intent(tribeActivity, AlbumHomeActivity.class), Activity.RESULT_OK,
                new Intent().putCharSequenceArrayListExtra("album_single_selected_cutpath", paths));
    }

    /** An empty picture, which OSS refuses to store, so its upload fails; then waits for the failure to show. */
    private static void pickCoverThatFails(AppDriver driver, String button) throws IOException {
        File empty = new File(driver.app().getCacheDir(), "empty-cover.png");
        assertTrue(empty.exists() || empty.createNewFile());
        pickCover(driver, button, empty);
        for (int i = 0; i < 60 && !driver.tree().contains("Upload failed"); i++) driver.waitFor(Duration.ofMillis(500));
        assertTrue(driver.tree(), driver.tree().contains("Upload failed"));
    }

    @Test
    public void aWealthyUserCreatesATribeWithAnUploadedCover() throws IOException {
        State.User founder = AppDriver.registeredUser("501290001", "secret-1", "Tribe Founder");
        ProfileApi.addExp(StubServer.running(), founder.uid, ProfileApi.WEALTH, 22500); // wealth level 15
        AppDriver driver = tribePage("501290001");
        open(driver, R.id.tribeList);
        driver.click("createTribe");
        pickCover(driver);
        assertFalse("refused without a name", driver.find("createTribe").isEnabled());
        for (String[] field : new String[][]{{"etTribeName", "Oasis Guards"}, {"etTribeNotice", "Guard the water"}}) {
            EditText edit = ((TextInputLayout) driver.find(field[0])).getEditText();
            driver.click(edit);
            edit.setText(field[1]);
        }
        driver.click("createTribe");
        driver.waitFor(Duration.ofSeconds(2));
        TribeApi.Tribe tribe = TribeApi.tribes(StubServer.running().state()).byGid.values().stream()
                .filter(t -> t.members.containsKey(founder.uid)).findFirst().orElseThrow();
        assertEquals("Oasis Guards", tribe.name);
        assertEquals("Guard the water", tribe.notice);
        assertNotNull(tribe.icon, StubServer.running().state().file(tribe.icon));
        assertEquals(driver.tree(), "Oasis Guards", text(driver, "tribeName"));
    }

    @Test
    public void aHallCoverWhoseUploadFailsSaysSoAndCreateWaits() throws IOException {
        State.User captain = AppDriver.registeredUser("501290003", "secret-1", "Camp Leader");
        TribeApi.create(TribeApi.tribes(StubServer.running().state()), captain.uid, "Palm Keepers", "", "Water the palms at dawn");
        AppDriver driver = tribePage("501290003");
        open(driver, R.id.tribeStudio); // a signed captain's Rooms button
        driver.click("createRoom"); // no hall yet: the rules first, Create after their countdown
        driver.waitFor(Duration.ofSeconds(5));
        driver.click("createBtn");
        driver.waitFor(Duration.ofSeconds(2));
        assertTrue(driver.tree(), driver.find("createBtn").isEnabled()); // the suggested name and cover
        pickCoverThatFails(driver, "tribeIcon");
        assertFalse("Create would send the earlier cover", driver.find("createBtn").isEnabled());
    }

    @Test
    public void aTribeIconWhoseUploadFailsSaysSoAndCreateWaits() throws IOException {
        State.User founder = AppDriver.registeredUser("501290010", "secret-1", "Late Founder");
        ProfileApi.addExp(StubServer.running(), founder.uid, ProfileApi.WEALTH, 22500);
        AppDriver driver = tribePage("501290010");
        open(driver, R.id.tribeList);
        driver.click("createTribe");
        ((TextInputLayout) driver.find("etTribeName")).getEditText().setText("Salt Traders");
        ((TextInputLayout) driver.find("etTribeNotice")).getEditText().setText("Trade fair");
        pickCoverThatFails(driver, "createIcon");
        assertFalse("create would send no icon", driver.find("createTribe").isEnabled());
    }

    @Test
    public void aTakenNameIsRefusedAndTheFormStaysForAnother() throws IOException {
        State.User founder = AppDriver.registeredUser("501290010", "secret-1", "Late Founder");
        ProfileApi.addExp(StubServer.running(), founder.uid, ProfileApi.WEALTH, 22500);
        AppDriver driver = tribePage("501290010");
        open(driver, R.id.tribeList);
        driver.click("createTribe");
        pickCover(driver);
        ((TextInputLayout) driver.find("etTribeName")).getEditText().setText("Night Singers");
        driver.click("createTribe");
        driver.waitFor(Duration.ofSeconds(2));
        assertTrue(driver.tree(), driver.find("createTribe").isEnabled());
        assertEquals(R.id.createTribe, Navigation.findNavController(driver.current(), R.id.fragmentContainer).getCurrentDestination().getId());
        assertTrue(TribeApi.tribes(StubServer.running().state()).byGid.values().stream().noneMatch(t -> t.members.containsKey(founder.uid)));
    }

    @Test
    public void aUserBelowWealthLevel15CannotOpenTheCreatePage() {
        AppDriver.registeredUser("501290002", "secret-1", "Tribe Dreamer");
        AppDriver driver = tribePage("501290002");
        open(driver, R.id.tribeList);
        driver.click("createTribe");
        assertEquals(driver.tree(), R.id.tribeList,
                Navigation.findNavController(driver.current(), R.id.fragmentContainer).getCurrentDestination().getId());
    }

    @Test
    public void aMemberSeesTheMembersAndTheNotice() {
        State.User captain = AppDriver.registeredUser("501290003", "secret-1", "Camp Leader");
        State.User member = AppDriver.registeredUser("501290004", "secret-1", "Camp Follower");
        TribeApi.Tribe tribe = TribeApi.create(TribeApi.tribes(StubServer.running().state()), captain.uid, "Palm Keepers", "", "Water the palms at dawn");
        tribe.members.put(member.uid, 1);
        AppDriver driver = tribePage("501290004");
        assertTrue(driver.tree(), driver.tree().contains("Camp Leader"));
        // the second member is further down the list
        ((androidx.recyclerview.widget.RecyclerView) driver.find("memberList")).scrollToPosition(1);
        driver.settle();
        assertTrue(driver.tree(), driver.tree().contains("Camp Follower"));
        driver.click("tribeNotificationContain");
        assertEquals(driver.tree(), "Water the palms at dawn", text(driver, "ruleContent"));
    }

    /** Each item of the showing menu (a word, or a row holding its word) reads on the menu's own panel. */
    private static void assertMenuReadable(AppDriver driver, String... ids) {
        for (String id : ids) {
            android.view.View v = driver.find(id);
            AppDriver.assertReadable((TextView) (v instanceof TextView ? v : ((ViewGroup) v).getChildAt(0)));
        }
    }

    @Test
    public void theCaptainsMemberAndMoreMenusReadAndWork() {
        State.User captain = AppDriver.registeredUser("501290011", "secret-1", "Menu Captain");
        State.User member = AppDriver.registeredUser("501290012", "secret-1", "Menu Member");
        TribeApi.Tribe tribe = TribeApi.create(TribeApi.tribes(StubServer.running().state()), captain.uid, "Reed Cutters", "", "");
        tribe.members.put(member.uid, 1);
        AppDriver driver = tribePage("501290011");
        ((RecyclerView) driver.find("memberList")).scrollToPosition(1);
        driver.settle();
        driver.click((android.view.View) AppDriver.withText(driver.find("memberList"), "Menu Member").getParent());
        assertMenuReadable(driver, "enterUserInfo", "toManager", "kickOut", "handleCancel");
        assertFalse("a member's menu offers no remove admin", driver.find("toMember").isShown());
        driver.click("toManager");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(Integer.valueOf(2), tribe.members.get(member.uid));
        // an admin's menu: remove admin and remove, no make admin
        driver.click((android.view.View) AppDriver.withText(driver.find("memberList"), "Menu Member").getParent());
        assertMenuReadable(driver, "toMember", "kickOut");
        assertFalse("an admin's menu offers no make admin", driver.find("toManager").isShown());
        driver.click("handleCancel");
        driver.click("menu");
        assertMenuReadable(driver, "sign", "tribeSetting", "menuCancel");
        driver.click("tribeSetting");
        driver.waitFor(Duration.ofSeconds(1));
        assertEquals(driver.tree(), R.id.createTribe, Navigation.findNavController(driver.current(), R.id.fragmentContainer).getCurrentDestination().getId());
    }

    @Test
    public void theCaptainEditsTheNotice() {
        State.User captain = AppDriver.registeredUser("501290009", "secret-1", "Oasis Chief");
        TribeApi.Tribe tribe = TribeApi.create(TribeApi.tribes(StubServer.running().state()), captain.uid, "Well Diggers", "", "Dig deep");
        AppDriver driver = tribePage("501290009");
        driver.click("tribeNotificationContain");
        ((TextInputLayout) driver.find("etTribeNotice")).getEditText().setText("Water the palms at dusk");
        driver.click("save_btn");
        driver.waitFor(Duration.ofSeconds(2));
        assertEquals(driver.tree(), "Water the palms at dusk", tribe.notice);
        assertEquals("Well Diggers", tribe.name);
    }

    @Test
    public void theTribeListShowsTheServersTribesAndItsRules() {
        AppDriver.registeredUser("501290005", "secret-1", "Rule Reader");
        AppDriver driver = tribePage("501290005");
        open(driver, R.id.tribeList);
        assertEquals(TribeApi.tribes(StubServer.running().state()).byGid.size(),
                ((RecyclerView) driver.find("tribeList")).getAdapter().getItemCount());
        assertEquals(driver.tree(), "Desert Falcons", text(driver, "tribeName"));
        driver.click("tip");
        driver.waitFor(Duration.ofSeconds(1));
        assertTrue(driver.tree(), text(driver, "ruleContent").startsWith("A tribe has one captain"));
    }

    @Test
    public void theRankPutsTheTribeWhoseAnchorsReceivedMostFirst() {
        State.User captain = AppDriver.registeredUser("501290006", "secret-1", "Dune Anchor");
        TribeApi.create(TribeApi.tribes(StubServer.running().state()), captain.uid, "Golden Dunes", "", "");
        TribeApi.addLive(StubServer.running().state(), captain.uid, 3600, 5000);
        AppDriver driver = tribePage("501290006");
        open(driver, R.id.tribeRank);
        assertEquals(driver.tree(), "Golden Dunes", text(driver, "firstTribeName"));
        assertEquals("5000", text(driver, "firstTribeDiamond"));
        assertEquals("1", text(driver, "mineRankNum"));
    }

    @Test
    public void aTextInTheTribesGroupChatReachesTheOtherMembers() {
        State.User captain = AppDriver.registeredUser("501290007", "secret-1", "Chat Captain");
        State.User member = AppDriver.registeredUser("501290008", "secret-1", "Chat Member");
        TribeApi.Tribe tribe = TribeApi.create(TribeApi.tribes(StubServer.running().state()), captain.uid, "Talking Sands", "", "");
        tribe.members.put(member.uid, 1);
        AppDriver driver = tribePage("501290008");
        // The captain's own IM client, in the tribe's group (TribeDetailModel.groupId).
        V2TIMManager im = new V2TIMManager();
        im.initSDK(driver.app(), 0, new V2TIMSDKConfig());
        im.login(captain.uid, "captain-sig", null);
        im.createGroup("Public", "guild_" + tribe.gid, "Talking Sands", null);
        List<String> received = new CopyOnWriteArrayList<>();
        im.messageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                if (msg.getTextElem() != null) received.add(msg.getTextElem().getText());
            }
        });
        driver.click("applyGroupChatMemberView");
        driver.waitFor(Duration.ofSeconds(1));
        driver.type("input_edit_text", "hello tribe");
        driver.click("send_text_btn");
        driver.waitFor(Duration.ofSeconds(1));
        im.logout(null);
        assertEquals(driver.tree(), List.of("hello tribe"), received);
    }
}
