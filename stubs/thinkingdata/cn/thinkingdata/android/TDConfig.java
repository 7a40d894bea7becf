// Replaces ThinkingData's TDConfig (cn.thinkingdata.android:ThinkingAnalyticsSDK 2.x, not served):
// the project the events belong to and the time zone they are stamped in.
package cn.thinkingdata.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class TDConfig {
    private static final Map<String, TDConfig> CONFIGS = new HashMap<>();

    final Context context;
    final String appId;
    final String serverUrl;
    TimeZone timeZone = TimeZone.getDefault();

    private TDConfig(Context context, String appId, String serverUrl) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    /** One config per app id. */
    public static synchronized TDConfig getInstance(Context context, String appId, String serverUrl) {
        TDConfig config = CONFIGS.get(appId);
        if (config == null) {
            config = new TDConfig(context, appId, serverUrl);
            CONFIGS.put(appId, config);
        }
        return config;
    }

    public void setDefaultTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }
}
