package com.fenrivel.android.app.jobs;

import static com.fenrivel.android.app.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.app.AppDriver;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmClient;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.agora.AgoraRTCManager;
import com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity;
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatMainActivity;
import com.fenrivel.android.avatalk.mvvm.mine.ui.UserInfoPage;
import com.fenrivel.stub.server.MessageApi;
import com.fenrivel.stub.server.State;
import com.fenrivel.stub.server.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Jobs 25-29: conversations, chats, friends and calls, from the app's own start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
// the emoji are decoded at their size, as on a phone; one graphics mode for the class, as the app loads its native libraries once a JVM
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MessagingJobsTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void stop() {
        AppDriver.stopApp();
        // What ends with the process: the IM SDK's login.
        V2TIMManager.getInstance().logout(null);
    }

    /** The device's network reaches the internet, as a phone's does (Robolectric's default network has no capabilities). */
    private static AppDriver online(AppDriver driver) {
        ConnectivityManager cm = (ConnectivityManager) driver.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        return driver;
    }

    /** A second IM client of the process, signed in as another user, that keeps the texts it receives. */
    private static V2TIMManager peer(AppDriver driver, String uid, List<String> received) {
        V2TIMManager im = new V2TIMManager();
        im.initSDK(driver.app(), 0, new V2TIMSDKConfig());
        im.login(uid, "peer-sig", null);
        im.messageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                if (msg.getTextElem() != null) received.add(msg.getTextElem().getText());
            }
        });
        return im;
    }

    private static AppDriver home(String phone, String nickname) {
        AppDriver.registeredUser(phone, "secret-" + phone, nickname);
        AppDriver driver = online(new AppDriver());
        driver.startAndLogIn(phone, "secret-" + phone);
        if (driver.dialog() != null) driver.dialog().dismiss();
        return driver;
    }

    /** What the current screen shows once the pop-ups over it (daily sign-in ...) are closed. */
    private static String shown(AppDriver driver) {
        while (driver.dialog() != null) driver.dialog().dismiss();
        driver.settle();
        return driver.tree();
    }

    /** Makes the two users friends on the server, as each one's app asks the other. */
    private static void friends(State.User one, State.User other) throws IOException {
        AppDriver.post(one, "v1/friends/add?uid=" + other.uid);
        AppDriver.post(other, "v1/friends/add?uid=" + one.uid);
    }

    /** Opens the address book from the Chat tab; what it shows. */
    private static String addressBook(AppDriver driver) {
        driver.click("tab3");
        shown(driver);
        driver.click("header_right");
        driver.waitFor(Duration.ofSeconds(2));
        return shown(driver);
    }

    /** The open chat's message list shows a message with this text. */
    private static void inChat(AppDriver driver, String text) {
        assertNotNull(shown(driver), withText(driver.find("chatlist"), text));
    }

    @Test
    public void oneToOneChatSendsATextThePeerReceivesAndShowsBothSides() throws IOException {
        State.User peer = AppDriver.registeredUser("501230421", "secret-2", "Peer Twentyone");
        State.User me = AppDriver.registeredUser("501230420", "secret-501230420", "Writer Twenty");
        AppDriver driver = home("501230420", "Writer Twenty");
        List<String> received = new CopyOnWriteArrayList<>();
        V2TIMManager im = peer(driver, peer.uid, received);
        ChatMainActivity.Companion.startChat(driver.current(), peer.uid, peer.nickname, false, "");
        driver.settle();
        driver.type("input_edit_text", "hello over there");
        driver.click("send_text_btn");
        driver.waitFor(Duration.ofSeconds(1));
        assertEquals(List.of("hello over there"), received);
        inChat(driver, "hello over there");
        // The emoji button shows the grid; an emoji picked from it is sent
        driver.click("emoji_input_btn");
        driver.click(((RecyclerView) driver.find("faceRecyclerView")).getChildAt(0));
        driver.click("send_text_btn");
        driver.waitFor(Duration.ofSeconds(1));
        assertEquals(shown(driver), List.of("hello over there", "[smile]"), received);
        im.messageManager().sendMessage(im.messageManager().createTextMessage("hello right back"), me.uid, null, 0, false, null, null);
        driver.waitFor(Duration.ofSeconds(1));
        inChat(driver, "hello right back");
        // A long press on the message shows its menu; Reply sends a reply the peer receives quoting it
        List<V2TIMMessage> replies = new CopyOnWriteArrayList<>();
        im.messageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                replies.add(msg);
            }
        });
        driver.longPress(withText(driver.find("chatlist"), "hello right back"));
        android.widget.PopupWindow menu = shadowOf(driver.app()).getLatestPopupWindow();
        assertTrue(shown(driver), menu != null && menu.isShowing() && withText(menu.getContentView(), "Copy") != null
                && withText(menu.getContentView(), "Forward") != null);
        assertNotNull(menu.getContentView().getBackground()); // a panel behind the cells
        RecyclerView cells = menu.getContentView().findViewById(R.id.pop_menu_list);
        for (int i = 0; i < cells.getChildCount(); i++) for (int j = 0; j < i; j++) { // the menu's cells lie side by side
            android.graphics.Rect a = new android.graphics.Rect(), b = new android.graphics.Rect();
            cells.getChildAt(i).getGlobalVisibleRect(a);
            cells.getChildAt(j).getGlobalVisibleRect(b);
            assertTrue(a + " " + b, !a.isEmpty() && !android.graphics.Rect.intersects(a, b));
        }
        driver.click((android.view.View) withText(menu.getContentView(), "Reply").getParent());
        driver.type("input_edit_text", "a reply to that");
        driver.click("send_text_btn");
        driver.waitFor(Duration.ofSeconds(1));
        assertEquals(1, replies.size());
        assertEquals("a reply to that", replies.get(0).getTextElem().getText());
        assertTrue(replies.get(0).getCloudCustomData(), String.valueOf(replies.get(0).getCloudCustomData()).contains("hello right back"));
        // The voice button's talk button held 2.5 s sends the peer a voice message of 2 s
        shadowOf(driver.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        driver.click("audio_input_btn");
        driver.hold("voiceInputView", Duration.ofMillis(2500));
        driver.waitFor(Duration.ofSeconds(1));
        assertEquals(shown(driver), 2, replies.size());
        assertNotNull(replies.get(1).getSoundElem());
        assertEquals(2, replies.get(1).getSoundElem().getDuration());
        // + opens the panel; a picture picked there from the album is sent, the panel closes and the whole list shows it
        driver.click("add_input_btn");
        assertTrue(shown(driver), driver.find("input_more_groups").isShown());
        Activity chat = driver.current();
        driver.click(((RecyclerView) driver.find("funcionList")).getChildAt(0)); // the album
        AlbumHomeActivity album = (AlbumHomeActivity) driver.current();
        album.singleSelectPhotoSetResult(new ArrayList<>(List.of(picture(driver).getPath())));
        shadowOf(chat).receiveResult(album.getIntent(), Activity.RESULT_OK, shadowOf(album).getResultIntent());
        driver.waitFor(Duration.ofSeconds(2));
        assertNotNull(replies.get(2).getImageElem());
        assertFalse(shown(driver), driver.find("input_more_groups").isShown());
        assertTrue("the list is " + driver.find("chatlist").getHeight() + " px", driver.find("chatlist").getHeight() > driver.screen().getHeight() / 2);
        android.widget.ImageView sent = driver.find("chatlist").findViewById(R.id.content_image_iv);
        assertTrue(shown(driver), sent.isShown() && sent.getGlobalVisibleRect(new android.graphics.Rect()) && AppDriver.loaded(sent));
        driver.click("add_input_btn"); // + opens the panel again, the list above it; a tap on the text field closes it (ChatInputDetector)
        android.view.View panel = driver.find("input_more_groups"), list = driver.find("chatlist");
        android.graphics.Rect onScreen = new android.graphics.Rect();
        assertTrue(shown(driver), panel.isShown() && panel.getGlobalVisibleRect(onScreen) && onScreen.height() == panel.getHeight());
        assertTrue("the list is " + list.getHeight() + " px", list.getHeight() > driver.screen().getHeight() / 3);
        driver.screenshot(new java.io.File("target/screenshots/chat-plus-panel.png"));
        driver.click("input_edit_text");
        assertFalse(shown(driver), panel.isShown());
        assertTrue("the list is " + list.getHeight() + " px", list.getHeight() > driver.screen().getHeight() / 2);
        driver.screenshot(new java.io.File("target/screenshots/chat-panel-closed.png"));
    }

    /** A peer's text that is just a link to a host of the peer's: the chat shows it, and the reader's app asks that host nothing. */
    @Test
    public void aLinkFromAPeerShowsWithoutTheReadersAppFetchingIt() throws IOException {
        State.User peer = AppDriver.registeredUser("501230423", "secret-23", "Peer Twentythree");
        State.User me = AppDriver.registeredUser("501230422", "secret-501230422", "Reader Twentytwo");
        AppDriver driver = home("501230422", "Reader Twentytwo");
        List<String> asked = new CopyOnWriteArrayList<>();
        com.sun.net.httpserver.HttpServer host = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            byte[] page = "<html><head><title>Peer page</title></head></html>".getBytes();
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        host.start();
        String link = "http://127.0.0.1:" + host.getAddress().getPort() + "/page";
        V2TIMManager im = peer(driver, peer.uid, new CopyOnWriteArrayList<>());
        im.messageManager().sendMessage(im.messageManager().createTextMessage(link), me.uid, null, 0, false, null, null);
        ChatMainActivity.Companion.startChat(driver.current(), peer.uid, peer.nickname, false, "");
        inChat(driver, link);
        driver.waitFor(Duration.ofSeconds(2));
        host.stop(0);
        assertEquals(List.of(), asked);
    }

    /** A real PNG picture in the app's cache folder. */
    private static java.io.File picture(AppDriver driver) throws IOException {
        java.io.File f = new java.io.File(driver.app().getCacheDir(), "chat-picture.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(120, 90, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.rgb(40, 120, 200));
        try (java.io.OutputStream out = new java.io.FileOutputStream(f)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void helpAndFeedbackOpensTheServiceChatWhoseTextReachesTheServiceAccount() {
        AppDriver driver = home("501260090", "Asker Ninety");
        List<String> received = new CopyOnWriteArrayList<>();
        peer(driver, "10001", received); // the service account (the customer_service array)
        driver.click("tab4");
        shown(driver);
        driver.click("help");
        driver.settle();
        assertEquals(shown(driver), R.id.service_chat_fragment,
                androidx.navigation.Navigation.findNavController(driver.current(), R.id.navigation_chat).getCurrentDestination().getId());
        driver.type("input_edit_text", "my coins did not arrive");
        driver.click("send_text_btn");
        driver.waitFor(Duration.ofSeconds(1));
        assertEquals(shown(driver), List.of("my coins did not arrive"), received);
        inChat(driver, "my coins did not arrive");
    }

    @Test
    public void aTextFromAPeerShowsInTheConversationList() {
        State.User peer = AppDriver.registeredUser("501260001", "secret-1", "Peer One");
        State.User me = AppDriver.registeredUser("501260000", "secret-501260000", "Reader Zero");
        V2TIMManager im = peer(new AppDriver(), peer.uid, new CopyOnWriteArrayList<>());
        im.messageManager().sendMessage(im.messageManager().createTextMessage("are you there"), me.uid, null, 0, false, null, null);
        AppDriver driver = home("501260000", "Reader Zero");
        driver.click("tab3");
        driver.waitFor(Duration.ofSeconds(1));
        String screen = shown(driver);
        assertEquals(1, ((RecyclerView) driver.find("conversation_list")).getAdapter().getItemCount());
        assertTrue(screen, screen.contains("are you there"));
        // The row's unread number reads on its red badge
        android.widget.TextView unread = ((RecyclerView) driver.find("conversation_list")).getChildAt(0).findViewById(R.id.conversation_unread);
        assertEquals("1", unread.getText().toString());
        AppDriver.assertReadable(unread);
    }

    @Test
    public void twoIncomingTextsCountOnTheMessageTabAndReadingThemClearsTheCount() {
        State.User peer = AppDriver.registeredUser("501260011", "secret-11", "Peer Eleven");
        State.User me = AppDriver.registeredUser("501260010", "secret-501260010", "Reader Ten");
        AppDriver driver = home("501260010", "Reader Ten");
        V2TIMManager im = peer(driver, peer.uid, new CopyOnWriteArrayList<>());
        im.messageManager().sendMessage(im.messageManager().createTextMessage("first"), me.uid, null, 0, false, null, null);
        im.messageManager().sendMessage(im.messageManager().createTextMessage("second"), me.uid, null, 0, false, null, null);
        driver.waitFor(Duration.ofSeconds(1));
        assertNotNull(shown(driver), withText(driver.find("tab3"), "2"));
        driver.click("tab3");
        driver.waitFor(Duration.ofSeconds(1));
        shown(driver);
        assertNull(driver.tap(((RecyclerView) driver.find("conversation_list")).getChildAt(0), true));
        driver.waitFor(Duration.ofSeconds(1));
        inChat(driver, "second");
        driver.back();
        driver.waitFor(Duration.ofSeconds(1));
        assertNull(shown(driver), withText(driver.find("tab3"), "2"));
    }

    /** Following two fans back from the fans list: the Me tab's Following reads 2. */
    @Test
    public void followingBackTwoFansFromTheFansList() {
        State.User fan = AppDriver.registeredUser("501260031", "secret-31", "Fan Thirtyone");
        State.User other = AppDriver.registeredUser("501260032", "secret-32", "Fan Thirtytwo");
        State.User me = AppDriver.registeredUser("501260030", "secret-501260030", "Star Thirty");
        State state = StubServer.running().state();
        state.follow(fan.uid, me.uid);
        state.follow(other.uid, me.uid);
        AppDriver driver = home("501260030", "Star Thirty");
        driver.click("tab4");
        shown(driver);
        driver.click("tvFansLabel");
        driver.waitFor(Duration.ofSeconds(1));
        for (String name : new String[]{"Fan Thirtyone", "Fan Thirtytwo"}) {
            android.view.View row = withText(driver.screen(), name);
            assertNotNull(shown(driver), row);
            while (row.findViewById(R.id.worldLikeFollow) == null) row = (android.view.View) row.getParent();
            driver.click(row.findViewById(R.id.worldLikeFollow));
            driver.waitFor(Duration.ofSeconds(1));
        }
        assertTrue(state.isFollowing(me.uid, fan.uid) && state.isFollowing(me.uid, other.uid));
        driver.back();
        driver.waitFor(Duration.ofSeconds(1));
        assertEquals(shown(driver), "2", ((android.widget.TextView) driver.find("tvFollowNum")).getText().toString());
    }

    @Test
    public void aVoiceCallToAFriendRingsIsCancelledAndAnAnsweredOneIsTalkingOnTheServer() throws Exception {
        State.User peer = AppDriver.registeredUser("501260021", "secret-21", "Peer Twentyone");
        State.User me = AppDriver.registeredUser("501260020", "secret-501260020", "Caller Twenty");
        friends(me, peer);
        AppDriver driver = home("501260020", "Caller Twenty");
        RtmClient peerRtm = RtmClient.createInstance(driver.app(), "peer-app", null);
        peerRtm.login("peer-token", peer.uid, null);
        List<RemoteInvitation> invited = new CopyOnWriteArrayList<>();
        peerRtm.getRtmCallManager().setEventListener((RtmCallEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RtmCallEventListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onRemoteInvitationReceived")) invited.add((RemoteInvitation) args[0]);
                    return null;
                }));
        shadowOf(driver.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatMainActivity.Companion.startChat(driver.current(), peer.uid, peer.nickname, false, "");
        for (int i = 0; i < 30 && !shown(driver).contains("Call phone"); i++) driver.waitFor(Duration.ofMillis(300));
        assertTrue(shown(driver), driver.tree().contains("Call phone"));
        driver.click("header_right_2");
        driver.waitFor(Duration.ofSeconds(1));
        List<MessageApi.VoiceCall> calls = new ArrayList<>(MessageApi.social(StubServer.running().state()).calls.values());
        MessageApi.VoiceCall call = calls.get(calls.size() - 1);
        assertEquals(List.of(me.uid, peer.uid, "CALLING"), List.of(call.caller, call.callee, call.state));
        // The callee's name (white, as the page sets it) is read on the page's own dark background
        android.widget.TextView name = (android.widget.TextView) driver.find("right_nick_tv");
        android.view.View under = name;
        while (under.getBackground() == null) under = (android.view.View) under.getParent();
        int text = name.getCurrentTextColor(), back = ((android.graphics.drawable.ColorDrawable) under.getBackground()).getColor();
        assertTrue(shown(driver), name.getText().toString().equals("Peer Twentyone")
                && Math.abs(android.graphics.Color.luminance(text) - android.graphics.Color.luminance(back)) > 0.5f);
        driver.click("voice_hang_up_ll");
        driver.waitFor(Duration.ofSeconds(1));
        assertEquals("CANCELED", call.state);
        // called again, the friend's app answers (server, then RTM) and joins the call's channel after the caller
        for (int i = 0; i < 30 && !(driver.current() instanceof ChatMainActivity); i++) driver.waitFor(Duration.ofMillis(300));
        driver.click("header_right_2");
        driver.waitFor(Duration.ofSeconds(1));
        calls = new ArrayList<>(MessageApi.social(StubServer.running().state()).calls.values());
        MessageApi.VoiceCall answered = calls.get(calls.size() - 1);
        AppDriver.post(peer, "v1/conversation/state?channel=" + answered.channel + "&state=ACCEPT");
        peerRtm.getRtmCallManager().acceptRemoteInvitation(invited.get(invited.size() - 1), null);
        driver.waitFor(Duration.ofSeconds(1));
        peerRtm.createChannel(answered.channel, null).join(null);
        driver.waitFor(Duration.ofSeconds(1));
        assertEquals("TALKING", answered.state);
        // The voice changer lists the server's voices on a panel; the one picked is named on the page and given to
        // the engine. The other user's info opens their profile.
        driver.click("change_voice_ll");
        driver.waitFor(Duration.ofSeconds(1));
        // A beautifier picked, then the original voice: neither the beautifier nor an effect stays on.
        io.agora.rtc2.RtcEngine engine = AgoraRTCManager.getInstance().getRtcEngine();
        driver.click((android.view.View) withText(driver.find("recycler"), "Magnetic").getParent());
        assertEquals(io.agora.rtc2.Constants.CHAT_BEAUTIFIER_MAGNETIC, engine.getVoiceBeautifierPreset());
        driver.click((android.view.View) withText(driver.find("recycler"), "Original").getParent());
        assertEquals(List.of(0, 0), List.of(engine.getVoiceBeautifierPreset(), engine.getAudioEffectPreset()));
        android.view.View voice = withText(driver.find("recycler"), "Old man");
        assertNotNull(driver.tree(), voice);
        AppDriver.assertReadable((android.widget.TextView) voice);
        driver.click((android.view.View) voice.getParent());
        assertEquals(33686016, AgoraRTCManager.getInstance().getRtcEngine().getAudioEffectPreset());
        driver.click("cancel");
        assertEquals(driver.tree(), "Old man", ((android.widget.TextView) driver.find("change_voice_tv")).getText().toString());
        driver.click("information_ll");
        assertTrue(driver.tree(), driver.current() instanceof UserInfoPage && peer.uid.equals(driver.current().getIntent().getStringExtra(UserInfoPage.UID_FLAG)));
        driver.back();
        driver.click("voice_hang_up_ll");
        driver.waitFor(Duration.ofSeconds(1));
        peerRtm.logout(null);
        assertEquals("END", answered.state);
    }

    /** A call nobody answers before its timeout is cancelled, so the friend's phone stops ringing. */
    @Test
    public void aCallUnansweredUntilItsTimeoutStopsRingingAtTheFriend() throws Exception {
        State.User peer = AppDriver.registeredUser("501260025", "secret-25", "Peer Twentyfive");
        State.User me = AppDriver.registeredUser("501260024", "secret-501260024", "Caller Twentyfour");
        friends(me, peer);
        AppDriver driver = home("501260024", "Caller Twentyfour");
        RtmClient peerRtm = RtmClient.createInstance(driver.app(), "peer-app", null);
        peerRtm.login("peer-token", peer.uid, null);
        List<String> heard = new CopyOnWriteArrayList<>();
        peerRtm.getRtmCallManager().setEventListener((RtmCallEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RtmCallEventListener.class}, (proxy, method, args) -> {
                    heard.add(method.getName());
                    return null;
                }));
        shadowOf(driver.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatMainActivity.Companion.startChat(driver.current(), peer.uid, peer.nickname, false, "");
        for (int i = 0; i < 30 && !shown(driver).contains("Call phone"); i++) driver.waitFor(Duration.ofMillis(300));
        driver.click("header_right_2");
        driver.waitFor(Duration.ofSeconds(1));
        assertTrue(heard.toString(), heard.contains("onRemoteInvitationReceived"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(31, java.util.concurrent.TimeUnit.SECONDS);
        driver.waitFor(Duration.ofSeconds(1));
        peerRtm.logout(null);
        assertTrue(heard.toString(), heard.contains("onRemoteInvitationCanceled"));
    }

    @Test
    public void friendsMadeOnTheServerAreInTheAddressBook() throws Exception {
        State.User peer = AppDriver.registeredUser("501260051", "secret-51", "Friend Fiftyone");
        State.User me = AppDriver.registeredUser("501260050", "secret-501260050", "Keeper Fifty");
        friends(me, peer);
        AppDriver driver = home("501260050", "Keeper Fifty");
        String book = addressBook(driver);
        assertTrue(book, book.contains("\"ID:" + peer.uid + "\""));
    }

    /** The friend requests of A and C reach B in the chats with them; B accepts A's and denies C's. */
    @Test
    public void friendRequestsShowInTheChatWithTheAskerAcceptedMakeFriendsDeniedDoNot() throws Exception {
        State.User a = AppDriver.registeredUser("501260061", "secret-61", "Asker Sixtyone");
        State.User c = AppDriver.registeredUser("501260062", "secret-62", "Asker Sixtytwo");
        State.User b = AppDriver.registeredUser("501260060", "secret-501260060", "Asked Sixty");
        AppDriver.post(a, "v1/friends/add?uid=" + b.uid); // as A's app asks from B's profile
        AppDriver.post(c, "v1/friends/add?uid=" + b.uid);
        AppDriver driver = home("501260060", "Asked Sixty");
        for (Object[] answer : new Object[][]{{a, "invite_accept_tv", R.string.agree_the_request}, {c, "invite_deny_tv", R.string.refuse_the_request}}) {
            State.User asker = (State.User) answer[0];
            ChatMainActivity.Companion.startChat(driver.current(), asker.uid, asker.nickname, false, "");
            driver.settle();
            String request = asker.nickname + " wants to be your friend";
            for (int i = 0; i < 20 && withText(driver.find("chatlist"), request) == null; i++) driver.waitFor(Duration.ofMillis(300));
            inChat(driver, request);
            driver.click((String) answer[1]);
            driver.waitFor(Duration.ofSeconds(1));
            inChat(driver, driver.app().getString((Integer) answer[2]));
            driver.back();
        }
        String book = addressBook(driver);
        assertTrue(book, book.contains("\"ID:" + a.uid + "\"") && !book.contains("\"ID:" + c.uid + "\""));
        // what A's and C's address books list (v1/friends): B for A, no one for C
        assertTrue(AppDriver.post(a, "v1/friends?page=1").contains("\"uid\":\"" + b.uid + "\""));
        assertTrue(!AppDriver.post(c, "v1/friends?page=1").contains("\"uid\":\"" + b.uid + "\""));
    }

    /** The row of a list on screen that holds the view showing the text. */
    private static android.view.View rowShowing(AppDriver driver, String listId, String text) {
        android.view.View list = driver.find(listId), v = withText(list, text);
        while (v != null && v.getParent() != list) v = (android.view.View) v.getParent();
        assertNotNull(driver.tree(), v);
        return v;
    }

    /** A group made from the address book (two friends picked) is listed by its name, as the app names it. */
    @Test
    public void aGroupMadeFromTheAddressBookIsListedByItsName() throws Exception {
        State.User me = AppDriver.registeredUser("501260070", "secret-501260070", "Ann");
        List<State.User> picked = List.of(AppDriver.registeredUser("501260071", "secret-71", "Bob"), AppDriver.registeredUser("501260072", "secret-72", "Cyd"));
        for (State.User friend : picked) {
            friends(me, friend);
            // each friend has used the app, whose chat log-in gives the chat server the user's name (IMModel.setSelfInfo)
            com.tencent.imsdk.v2.V2TIMUserFullInfo name = new com.tencent.imsdk.v2.V2TIMUserFullInfo();
            name.setNickname(friend.nickname);
            peer(new AppDriver(), friend.uid, new CopyOnWriteArrayList<>()).setSelfInfo(name, null);
        }
        AppDriver driver = home("501260070", "Ann");
        addressBook(driver);
        driver.click("btn_group_chats");
        driver.waitFor(Duration.ofSeconds(2));
        for (State.User friend : picked) assertEquals(null, driver.tap(rowShowing(driver, "contactlist", "ID:" + friend.uid), true));
        driver.click("btn_save");
        driver.waitFor(Duration.ofSeconds(2));
        driver.type("input_edit_text", "hello both");
        driver.click("send_text_btn");
        driver.waitFor(Duration.ofSeconds(1));
        driver.back();
        driver.click("tab3");
        driver.waitFor(Duration.ofSeconds(1));
        assertNotNull(shown(driver), withText(driver.find("conversation_list"), "Ann,Bob,Cyd"));
    }

    /** A user blocked earlier is removed from the blacklist in the settings, and the server no longer holds the block. */
    @Test
    public void aBlockedUserIsRemovedFromTheBlacklist() throws Exception {
        State.User blocked = AppDriver.registeredUser("501260081", "secret-81", "Blocked Eightyone");
        State.User me = AppDriver.registeredUser("501260080", "secret-501260080", "Keeper Eighty");
        AppDriver.post(me, "v1/user/shield?uid=" + blocked.uid);
        AppDriver driver = home("501260080", "Keeper Eighty");
        driver.click("tab4");
        shown(driver);
        driver.click("setting");
        driver.click("blacklist_ll");
        driver.waitFor(Duration.ofSeconds(1));
        driver.click(rowShowing(driver, "rvBlacklist", "Blocked Eightyone").findViewById(R.id.tvRemove));
        driver.waitFor(Duration.ofSeconds(1));
        assertNull(shown(driver), withText(driver.find("rvBlacklist"), "Blocked Eightyone"));
        assertTrue(!AppDriver.post(me, "user/v1/getblockstatus?uid=" + blocked.uid).contains("\"status\":\"1\""));
    }

    @Test
    public void groupChatSendsATextTheOtherMembersReceiveShowsRepliesAndOnceLeftTheListUpdates() {
        State.User owner = AppDriver.registeredUser("501260041", "secret-41", "Owner Fortyone");
        AppDriver driver = home("501260040", "Member Forty");
        List<String> received = new CopyOnWriteArrayList<>();
        V2TIMManager im = peer(driver, owner.uid, received);
        im.createGroup("Public", "@TGS#band501260040", "The Band", null);
        ChatMainActivity.Companion.startChat(driver.current(), "@TGS#band501260040", "The Band", true, "");
        driver.waitFor(Duration.ofSeconds(1));
        driver.type("input_edit_text", "hello band");
        driver.click("send_text_btn");
        driver.waitFor(Duration.ofSeconds(1));
        assertEquals(shown(driver), List.of("hello band"), received);
        inChat(driver, "hello band");
        im.messageManager().sendMessage(im.messageManager().createTextMessage("welcome aboard"), null, "@TGS#band501260040", 0, false, null, null);
        driver.waitFor(Duration.ofSeconds(1));
        inChat(driver, "welcome aboard");
        // A band of 14, more than the member list's window holds
        List<String> players = new ArrayList<>();
        for (int i = 10; i < 22; i++) players.add(AppDriver.registeredUser("5012640" + i, "secret-" + i, "Player " + i).uid);
        V2TIMManager.getGroupManager().inviteUserToGroup("@TGS#band501260040", players, null);
        // A typed @ opens the member list; its first row, read "All", puts the @-all mention in the input
        driver.type("input_edit_text", "@");
        driver.waitFor(Duration.ofSeconds(1));
        android.view.View all = withText(driver.screen(), "All");
        assertNotNull(driver.tree(), all);
        while (!(all.getParent() instanceof RecyclerView)) all = (android.view.View) all.getParent();
        driver.click(all);
        assertTrue(shown(driver), ((android.widget.EditText) driver.find("input_edit_text")).getText().toString().startsWith("@All"));
        // The list's search field stays on the window; a member found by name there goes into the input
        driver.type("input_edit_text", "");
        driver.type("input_edit_text", "@");
        driver.click("search_edittext");
        driver.type("search_edittext", players.get(11));
        driver.click(rowShowing(driver, "searchlist", players.get(11)));
        assertTrue(shown(driver), ((android.widget.EditText) driver.find("input_edit_text")).getText().toString().startsWith("@" + players.get(11)));
        // A member renames the group from its settings; the chat SDK tells every member
        driver.click("header_right");
        driver.click("cs_user_info_layout");
        driver.settle();
        driver.type("edit_group_name", "The Big Band");
        driver.click("btn_save");
        driver.back();
        assertNotNull(shown(driver), withText(driver.find("header"), "The Big Band"));
        List<String> ownersName = new CopyOnWriteArrayList<>();
        im.conversationManager().getConversation("group_@TGS#band501260040", new com.tencent.imsdk.v2.V2TIMValueCallback<>() {
            @Override
            public void onSuccess(com.tencent.imsdk.v2.V2TIMConversation c) {
                ownersName.add(c.getShowName());
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        driver.settle();
        assertEquals(List.of("The Big Band"), ownersName);
        Activity chat = driver.current();
        // One Back leaves the chat: the forward/delete bar starts hidden.
        driver.back();
        assertTrue(shown(driver), chat.isFinishing());
        im.messageManager().sendMessage(im.messageManager().createTextMessage("rehearsal at eight"), null, "@TGS#band501260040", 0, false, null, null);
        driver.waitFor(Duration.ofSeconds(1));
        driver.click("tab3");
        driver.waitFor(Duration.ofSeconds(1));
        assertTrue(shown(driver), driver.tree().contains("rehearsal at eight") && driver.tree().contains("The Big Band"));
    }

    /** 30 texts from another user, in a chat and in a group: the "30 messages" reminder brings the first into sight; reopened, finger drags at the list's top bring the older pages down to the first. */
    @Test
    public void thirtyTextsInAChatAndAGroupReadFromTheFirstByTheReminderAndByDragging() {
        State.User peer = AppDriver.registeredUser("501260051", "secret-51", "Peer Fiftyone");
        AppDriver driver = home("501260050", "Reader Fifty");
        String me = AppDriver.registeredUser("501260050", "secret-501260050", "Reader Fifty").uid, club = "@TGS#club501260050";
        V2TIMManager im = peer(driver, peer.uid, new CopyOnWriteArrayList<>());
        im.createGroup("Public", club, "The Club", null);
        V2TIMManager.getGroupManager().inviteUserToGroup(club, List.of(me), null);
        driver.click("tab3");
        for (String[] chat : new String[][] {{me, null, peer.uid}, {null, club, "The Club"}}) {
            for (int i = 1; i <= 30; i++) im.messageManager().sendMessage(im.messageManager().createTextMessage(String.format("step %02d", i)), chat[0], chat[1], 0, false, null, null);
            driver.waitFor(Duration.ofSeconds(1));
            shown(driver);
            driver.click(rowShowing(driver, "conversation_list", chat[2]));
            driver.waitFor(Duration.ofSeconds(1));
            assertTrue(shown(driver), inSight(driver, "step 30") && !inSight(driver, "step 01"));
            assertNotNull(shown(driver), withText(driver.find("newMessageTips"), "30 messages"));
            driver.click("newMessageTips");
            driver.waitFor(Duration.ofSeconds(2));
            assertTrue(shown(driver), inSight(driver, "step 01"));
            driver.back();
            shown(driver);
            driver.click(rowShowing(driver, "conversation_list", chat[2]));
            driver.waitFor(Duration.ofSeconds(1));
            for (int drags = 0; drags < 8 && !inSight(driver, "step 01"); drags++) dragAtTop(driver);
            assertTrue(shown(driver), inSight(driver, "step 01"));
            driver.back();
        }
    }

    /** In multi-select, a row tapped once older messages were loaded above it shows its box checked. */
    @Test
    public void inMultiSelectARowTappedAfterOlderMessagesLoadedAboveItShowsChecked() {
        State.User peer = AppDriver.registeredUser("501230423", "secret-23", "Peer Twentythree");
        State.User me = AppDriver.registeredUser("501230422", "secret-501230422", "Reader Twentytwo");
        AppDriver driver = home("501230422", "Reader Twentytwo");
        V2TIMManager im = peer(driver, peer.uid, new CopyOnWriteArrayList<>());
        for (int i = 1; i <= 30; i++) im.messageManager().sendMessage(im.messageManager().createTextMessage(String.format("pick %02d", i)), me.uid, null, 0, false, null, null);
        ChatMainActivity.Companion.startChat(driver.current(), peer.uid, peer.nickname, false, "");
        driver.waitFor(Duration.ofSeconds(1));
        driver.longPress(withText(driver.find("chatlist"), "pick 30"));
        android.view.View menu = shadowOf(driver.app()).getLatestPopupWindow().getContentView();
        driver.click((android.view.View) withText(menu, driver.app().getString(R.string.titlebar_mutiselect)).getParent());
        RecyclerView list = (RecyclerView) driver.find("chatlist");
        int shown = list.getAdapter().getItemCount();
        for (int drags = 0; drags < 8 && list.getAdapter().getItemCount() == shown; drags++) dragAtTop(driver);
        android.view.View row = list.getChildAt(list.getChildCount() / 2);
        driver.click(row);
        assertTrue(shown(driver), ((android.widget.CompoundButton) row.findViewById(R.id.select_checkbox)).isChecked());
    }

    /** A message with this text lies whole in sight in the open chat's list. */
    private static boolean inSight(AppDriver driver, String text) {
        android.view.View v = withText(driver.find("chatlist"), text);
        android.graphics.Rect r = new android.graphics.Rect();
        return v != null && v.getGlobalVisibleRect(r) && r.height() == v.getHeight();
    }

    /** Drags a finger 600 px down from the chat list's top, as a user does there to see older messages. */
    private static void dragAtTop(AppDriver driver) {
        android.view.View list = driver.find("chatlist");
        int[] at = new int[2];
        list.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) list.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, i == 0 ? android.view.MotionEvent.ACTION_DOWN
                : i == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE, at[0] + list.getWidth() / 2f, at[1] + 40 + Math.min(i, 10) * 60, 0));
        driver.settle();
    }
}
