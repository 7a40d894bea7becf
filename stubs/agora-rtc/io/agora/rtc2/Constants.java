// Stand-in for io.agora.rtc2.Constants of the Agora RTC SDK 4.x (native, not usable here):
// the roles, profiles, scenario, voice presets, result codes and state/reason values the
// stand-in engine uses or reports.
package io.agora.rtc2;

public class Constants {
    public static final int ERR_OK = 0;
    public static final int ERR_FAILED = 1;
    public static final int ERR_INVALID_ARGUMENT = 2;
    public static final int ERR_NOT_READY = 3;
    public static final int ERR_NOT_INITIALIZED = 7;
    public static final int ERR_JOIN_CHANNEL_REJECTED = 17;

    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;

    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    public static final int AUDIO_PROFILE_MUSIC_HIGH_QUALITY_STEREO = 5;

    public static final int AUDIO_SCENARIO_GAME_STREAMING = 3;

    public static final int AUDIO_EFFECT_OFF = 0x00000000;
    public static final int VOICE_CHANGER_EFFECT_UNCLE = 0x02020100;
    public static final int VOICE_CHANGER_EFFECT_OLDMAN = 0x02020200;
    public static final int VOICE_CHANGER_EFFECT_BOY = 0x02020300;
    public static final int VOICE_CHANGER_EFFECT_SISTER = 0x02020400;
    public static final int VOICE_CHANGER_EFFECT_GIRL = 0x02020500;
    public static final int VOICE_CHANGER_EFFECT_PIGKING = 0x02020600;
    public static final int VOICE_CHANGER_EFFECT_HULK = 0x02020700;

    public static final int VOICE_BEAUTIFIER_OFF = 0x00000000;
    public static final int CHAT_BEAUTIFIER_MAGNETIC = 0x01010100;
    public static final int CHAT_BEAUTIFIER_FRESH = 0x01010200;
    public static final int CHAT_BEAUTIFIER_VITALITY = 0x01010300;
    public static final int TIMBRE_TRANSFORMATION_VIGOROUS = 0x01030100;
    public static final int TIMBRE_TRANSFORMATION_DEEP = 0x01030200;
    public static final int TIMBRE_TRANSFORMATION_MELLOW = 0x01030300;
    public static final int TIMBRE_TRANSFORMATION_FALSETTO = 0x01030400;
    public static final int TIMBRE_TRANSFORMATION_FULL = 0x01030500;
    public static final int TIMBRE_TRANSFORMATION_CLEAR = 0x01030600;
    public static final int TIMBRE_TRANSFORMATION_RESOUNDING = 0x01030700;
    public static final int TIMBRE_TRANSFORMATION_RINGING = 0x01030800;

    public static final int USER_OFFLINE_QUIT = 0;

    public static final int REMOTE_AUDIO_STATE_STOPPED = 0;
    public static final int REMOTE_AUDIO_STATE_DECODING = 2;
    public static final int REMOTE_AUDIO_REASON_INTERNAL = 0;
    public static final int REMOTE_AUDIO_REASON_REMOTE_MUTED = 5;
    public static final int REMOTE_AUDIO_REASON_REMOTE_UNMUTED = 6;
    public static final int REMOTE_AUDIO_REASON_REMOTE_OFFLINE = 7;

    public static final int AUDIO_MIXING_STATE_PLAYING = 710;
    public static final int AUDIO_MIXING_STATE_PAUSED = 711;
    public static final int AUDIO_MIXING_STATE_STOPPED = 713;
    public static final int AUDIO_MIXING_STATE_FAILED = 714;

    public static final int AUDIO_MIXING_REASON_CAN_NOT_OPEN = 701;
    public static final int AUDIO_MIXING_REASON_STARTED_BY_USER = 720;
    public static final int AUDIO_MIXING_REASON_ALL_LOOPS_COMPLETED = 723;
    public static final int AUDIO_MIXING_REASON_STOPPED_BY_USER = 724;
    public static final int AUDIO_MIXING_REASON_PAUSED_BY_USER = 725;
    public static final int AUDIO_MIXING_REASON_RESUMED_BY_USER = 726;
}
