package com.fenrivel.android.avatalk.agora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;

/** What the voice room and 1:1 calls rest on: room members hear each other's signalling, and a join is reported and recorded. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRelayTest {

    @Test
    public void roomMembersHearEachOtherAndJoinIsReported() throws Exception {
        CountDownLatch done = new CountDownLatch(4);
        ResultCallback<Void> step = new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                done.countDown();
            }

            @Override
            public void onFailure(ErrorInfo error) {
            }
        };
        BlockingQueue<String> heardByB = new LinkedBlockingQueue<>();
        RtmClient a = RtmClient.createInstance(null, "app", null);
        RtmClient b = RtmClient.createInstance(null, "app", null);
        a.login("token", "userA", step);
        b.login("token", "userB", step);
        RtmChannel roomOfA = a.createChannel("room-1", new Heard(null));
        RtmChannel roomOfB = b.createChannel("room-1", new Heard(heardByB));
        roomOfA.join(step);
        roomOfB.join(step);
        assertTrue(done.await(5, TimeUnit.SECONDS));

        roomOfA.sendMessage(a.createMessage("{\"action\":\"mic_on\"}"), null);
        assertEquals("userA: {\"action\":\"mic_on\"}", heardByB.poll(5, TimeUnit.SECONDS));

        BlockingQueue<String> joined = new LinkedBlockingQueue<>();
        RtcEngine engine = RtcEngine.create(RuntimeEnvironment.getApplication(), "app", new IRtcEngineEventHandler() {
            @Override
            public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                joined.add(channel + "/" + uid);
            }
        });
        assertEquals(0, engine.joinChannel("token", "room-1", "", 42));
        assertEquals("room-1/42", joined.poll(5, TimeUnit.SECONDS));
        assertEquals(Collections.singletonList("room-1"), engine.getJoinedChannels());
        RtcEngine.destroy();
    }

    private static final class Heard implements RtmChannelListener {
        private final BlockingQueue<String> into;

        Heard(BlockingQueue<String> into) {
            this.into = into;
        }

        @Override
        public void onMessageReceived(RtmMessage message, RtmChannelMember from) {
            if (into != null) into.add(from.getUserId() + ": " + message.getText());
        }

        @Override
        public void onMemberCountUpdated(int count) {
        }

        @Override
        public void onMemberJoined(RtmChannelMember member) {
        }

        @Override
        public void onMemberLeft(RtmChannelMember member) {
        }
    }
}
