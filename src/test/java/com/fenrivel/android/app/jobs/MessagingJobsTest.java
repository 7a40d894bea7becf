package com.fenrivel.android.app.jobs;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.fenrivel.android.app.AppDriver;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatMainActivity;
import com.fenrivel.stub.server.State;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Jobs 25-29 (so far job 26): conversations, chats, friends and calls, from the app's own start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MessagingJobsTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void stop() {
        AppDriver.stopApp();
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

    @Test
    public void oneToOneChatSendsATextThePeerReceives() {
        State.User peer = AppDriver.registeredUser("501230421", "secret-2", "Peer Twentyone");
        AppDriver driver = home("501230420", "Writer Twenty");
        List<String> received = new CopyOnWriteArrayList<>();
        peer(driver, peer.uid, received);
        ChatMainActivity.Companion.startChat(driver.current(), peer.uid, peer.nickname, false, "");
        driver.settle();
        driver.type("input_edit_text", "hello over there");
        driver.click("send_text_btn");
        driver.waitFor(Duration.ofSeconds(1));
        assertEquals(List.of("hello over there"), received);
    }
}
