// Replaces ThinkingData's TDFirstEvent (cn.thinkingdata.android:ThinkingAnalyticsSDK 2.x, not
// served): an event that counts only the first time it is tracked.
package cn.thinkingdata.android;

import org.json.JSONObject;

public class TDFirstEvent {
    final String eventName;
    final JSONObject properties;

    public TDFirstEvent(String eventName, JSONObject properties) {
        this.eventName = eventName;
        this.properties = properties;
    }
}
