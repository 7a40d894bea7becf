/*
 * Holds string keys for voice effects: a top-level mode (original, changed or beautified) and the
 * specific effects offered under the changed and beautified modes. Every value in VOICE_VALUE
 * repeats its constant's name as its text, so a key read back from storage or passed between
 * screens can be matched with equals against these constants. The link between an effect and its
 * mode is kept only by the grouping inside VOICE_VALUE.
 */
package com.fenrivel.android.avatalk.dialog.voicedialog;

/**
 * The class has no state and only nested interfaces, whose fields are implicitly public static
 * final, so they are reached as, for example, VoiceChangeType.VOICE_VALUE.CHAT_BEAUTIFIER_FRESH.
 */
public class VoiceChangeType {
    //========= 音色 ===========
    public interface VOICE_TYPE {
        /**
         * The text here is VOICE_ORIGINAL, not VOICE_ORIGIN, so code comparing raw strings must
         * use this value rather than the constant's name.
         */
        String VOICE_ORIGIN = "VOICE_ORIGINAL";
        String VOICE_CHANGE = "VOICE_CHANGE";
        String VOICE_BEAUTY = "VOICE_BEAUTY";
    }

    //========= 音色 value =======
    public interface VOICE_VALUE {

        //变声-效果列表
        String TIMBRE_TRANSFORMATION_DEEP = "TIMBRE_TRANSFORMATION_DEEP";//深沉
        String TIMBRE_TRANSFORMATION_VIGOROUS = "TIMBRE_TRANSFORMATION_VIGOROUS";//浑厚
        String TIMBRE_TRANSFORMATION_FULL = "TIMBRE_TRANSFORMATION_FULL";//圆润
        String TIMBRE_TRANSFORMATION_MELLOW = "TIMBRE_TRANSFORMATION_MELLOW";//浓郁
        String TIMBRE_TRANSFORMATION_FALSETTO = "TIMBRE_TRANSFORMATION_FALSETTO";//飘浮
        String TIMBRE_TRANSFORMATION_CLEAR = "TIMBRE_TRANSFORMATION_CLEAR";//清亮
        String TIMBRE_TRANSFORMATION_RESOUNDING = "TIMBRE_TRANSFORMATION_RESOUNDING";//嘹亮
        String TIMBRE_TRANSFORMATION_RINGING = "TIMBRE_TRANSFORMATION_RINGING";//清亮
        String VOICE_CHANGER_EFFECT_PIGKING = "VOICE_CHANGER_EFFECT_PIGKING";//猪闹王
        String VOICE_CHANGER_EFFECT_BOY = "VOICE_CHANGER_EFFECT_BOY";//小男生
        String VOICE_CHANGER_EFFECT_GIRL = "VOICE_CHANGER_EFFECT_GIRL";//小女生
        String VOICE_CHANGER_EFFECT_UNCLE = "VOICE_CHANGER_EFFECT_UNCLE";//大叔
        String VOICE_CHANGER_EFFECT_OLDMAN = "VOICE_CHANGER_EFFECT_OLDMAN";//老人
        String VOICE_CHANGER_EFFECT_SISTER = "VOICE_CHANGER_EFFECT_SISTER";//萝莉
        String VOICE_CHANGER_EFFECT_HULK = "VOICE_CHANGER_EFFECT_HULK";//绿巨人

        //美声-效果列表
        String CHAT_BEAUTIFIER_MAGNETIC = "CHAT_BEAUTIFIER_MAGNETIC";//磁性
        String CHAT_BEAUTIFIER_VITALITY = "CHAT_BEAUTIFIER_VITALITY";//活力
        String CHAT_BEAUTIFIER_FRESH = "CHAT_BEAUTIFIER_FRESH";//清新
    }
}
