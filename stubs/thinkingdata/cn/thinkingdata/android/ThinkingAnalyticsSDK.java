// Replaces ThinkingData's ThinkingAnalyticsSDK (cn.thinkingdata.android:ThinkingAnalyticsSDK 2.x,
// not served). Plain analytics stand-in that records nothing outside the process: events and user
// properties are kept in memory only (the latest MAX_EVENTS events), with timed-event durations,
// the dynamic super properties and a calibrated clock applied, and are written to logcat when the
// track log is on. Nothing is sent and the NTP calibration contacts no server.
package cn.thinkingdata.android;

import android.provider.Settings;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingAnalyticsSDK";
    private static final int MAX_EVENTS = 1000;
    private static final Map<String, ThinkingAnalyticsSDK> INSTANCES = new HashMap<>();
    private static volatile boolean trackLog;
    /** Server time minus local time, set by calibrateTime. */
    private static volatile long clockOffset;

    public enum AutoTrackEventType {
        APP_START, APP_END, APP_CLICK, APP_CRASH, APP_INSTALL
    }

    /** Gives properties that are added to every event at the moment it is tracked. */
    public interface DynamicSuperPropertiesTracker {
        JSONObject getDynamicSuperProperties();
    }

    private final TDConfig config;
    private final String distinctId = UUID.randomUUID().toString();
    private final ArrayDeque<JSONObject> events = new ArrayDeque<>();
    private final Map<String, Long> timedEvents = new HashMap<>();
    private final Set<String> firstEventsSeen = new HashSet<>();
    private final JSONObject userProperties = new JSONObject();
    private final Set<AutoTrackEventType> autoTrack = new HashSet<>();
    private DynamicSuperPropertiesTracker dynamicTracker;
    private String accountId;

    private ThinkingAnalyticsSDK(TDConfig config) {
        this.config = config;
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        ThinkingAnalyticsSDK sdk = INSTANCES.get(config.appId);
        if (sdk == null) {
            sdk = new ThinkingAnalyticsSDK(config);
            INSTANCES.put(config.appId, sdk);
        }
        return sdk;
    }

    public static void enableTrackLog(boolean enable) {
        trackLog = enable;
    }

    /** Sets the current time, in ms since the epoch, as the server gives it. */
    public static void calibrateTime(long timestamp) {
        clockOffset = timestamp - System.currentTimeMillis();
    }

    /** No time server is reached here: the clock stays as it is. */
    public static void calibrateTimeWithNtp(String... ntpServer) {
        if (trackLog) {
            Log.i(TAG, "NTP calibration skipped; no time server is contacted");
        }
    }

    public synchronized void enableAutoTrack(List<AutoTrackEventType> eventTypes) {
        autoTrack.addAll(eventTypes);
        if (eventTypes.contains(AutoTrackEventType.APP_START)) {
            record("ta_app_start", null, "track");
        }
    }

    public synchronized void setDynamicSuperPropertiesTracker(DynamicSuperPropertiesTracker tracker) {
        this.dynamicTracker = tracker;
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    public synchronized void track(String eventName, JSONObject properties) {
        record(eventName, properties, "track");
    }

    public synchronized void track(TDFirstEvent event) {
        if (firstEventsSeen.add(event.eventName)) {
            record(event.eventName, event.properties, "track_first");
        }
    }

    /** Starts the clock of eventName; its next track adds "#duration" in seconds. */
    public synchronized void timeEvent(String eventName) {
        timedEvents.put(eventName, System.currentTimeMillis());
    }

    public synchronized void user_set(JSONObject properties) {
        mergeUser(properties, true);
        record(null, properties, "user_set");
    }

    public synchronized void user_setOnce(JSONObject properties) {
        mergeUser(properties, false);
        record(null, properties, "user_setOnce");
    }

    public synchronized void login(String accountId) {
        this.accountId = accountId;
    }

    public synchronized void logout() {
        this.accountId = null;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public String getDeviceId() {
        return Settings.Secure.getString(config.context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private void mergeUser(JSONObject properties, boolean overwrite) {
        if (properties == null) {
            return;
        }
        for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
            String key = it.next();
            if (overwrite || !userProperties.has(key)) {
                try {
                    userProperties.put(key, properties.opt(key));
                } catch (JSONException ignored) {
                }
            }
        }
    }

    private void record(String eventName, JSONObject properties, String type) {
        long now = System.currentTimeMillis() + clockOffset;
        JSONObject event = new JSONObject();
        JSONObject props = new JSONObject();
        try {
            if ("track".equals(type) || "track_first".equals(type)) {
                DynamicSuperPropertiesTracker tracker = dynamicTracker;
                if (tracker != null) {
                    copy(tracker.getDynamicSuperProperties(), props);
                }
                Long start = eventName == null ? null : timedEvents.remove(eventName);
                if (start != null) {
                    props.put("#duration", (System.currentTimeMillis() - start) / 1000.0);
                }
            }
            copy(properties, props);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
            format.setTimeZone(config.timeZone);
            event.put("#type", type);
            if (eventName != null) {
                event.put("#event_name", eventName);
            }
            event.put("#time", format.format(new Date(now)));
            event.put("#distinct_id", distinctId);
            if (accountId != null) {
                event.put("#account_id", accountId);
            }
            event.put("properties", props);
        } catch (JSONException e) {
            Log.w(TAG, "event dropped: " + e.getMessage());
            return;
        }
        events.addLast(event);
        while (events.size() > MAX_EVENTS) {
            events.removeFirst();
        }
        if (trackLog) {
            Log.i(TAG, event.toString());
        }
    }

    private static void copy(JSONObject from, JSONObject to) throws JSONException {
        if (from == null) {
            return;
        }
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String key = it.next();
            to.put(key, from.opt(key));
        }
    }
}
