/*
 * Constants for the push module: a log switch, the notification channel name, push-service keys
 * and the alias type.
 */
package com.fenrivel.android.avatalk.push;

public class Config {

    public static final boolean SHOW_LOG = true;

    /**
     * Name given to the notification channel.
     */
    public static final String CHANNEL_NOTIFICATION = "Avatalk";//通知栏渠道名字

    public static final String UMENG_SECRET_KEY = "YOUR_UMENG_SECRET_KEY";//UMeng密钥
    public static final String UMENG_KEY = "YOUR_UMENG_KEY";

    public static final String UMENG_ALIAS_TYPE = "AvatalkID";


}
