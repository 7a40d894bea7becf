// Part of the stand-in for the Agora RTC SDK 4.x (io.agora.rtc2): what Agora's servers keep, who sits
// in which channel, for the engines of this JVM.
package io.agora.rtc2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RtcChannelHub {
    private static final Map<String, Map<Integer, RtcEngine>> CHANNELS = new HashMap<>();

    private RtcChannelHub() {
    }

    /** Seats the engine; returns the other members, or null when another engine holds this uid there. */
    static synchronized List<RtcEngine> join(String channelId, int uid, RtcEngine engine) {
        Map<Integer, RtcEngine> members = CHANNELS.computeIfAbsent(channelId, k -> new LinkedHashMap<>());
        RtcEngine seated = members.get(uid);
        if (seated != null && seated != engine) return null;
        List<RtcEngine> others = new ArrayList<>(members.values());
        others.remove(engine);
        members.put(uid, engine);
        return others;
    }

    /** Removes the engine; returns the members left behind. */
    static synchronized List<RtcEngine> leave(String channelId, int uid, RtcEngine engine) {
        Map<Integer, RtcEngine> members = CHANNELS.get(channelId);
        if (members == null) return new ArrayList<>();
        if (members.get(uid) == engine) members.remove(uid);
        if (members.isEmpty()) CHANNELS.remove(channelId);
        return new ArrayList<>(members.values());
    }

    static synchronized List<RtcEngine> others(String channelId, RtcEngine engine) {
        Map<Integer, RtcEngine> members = CHANNELS.get(channelId);
        List<RtcEngine> others = members == null ? new ArrayList<>() : new ArrayList<>(members.values());
        others.remove(engine);
        return others;
    }
}
