/*
 * Process-wide holder of the current voice effect that applies choices to the Agora RtcEngine.
 * setVoiceChangeType dispatches on the type string to an effect preset, a beautifier preset or the
 * original voice, and records the type and value that VoiceChangeDialog reads back to frame its
 * selection. The engine is fetched once, when the instance is created; if it is null then, every
 * preset call returns early, yet the type is still recorded, and for the original voice the value
 * too.
 */
package com.fenrivel.android.avatalk.dialog.voicedialog;

import android.text.TextUtils;

import com.fenrivel.android.avatalk.agora.AgoraRTCManager;
import com.fenrivel.android.avatalk.utils.StringUtils;

import io.agora.rtc2.Constants;
import io.agora.rtc2.RtcEngine;

public class VoiceChangeManager {

    /**
     * Read once in the constructor; this instance does not pick up a later engine from
     * AgoraRTCManager.
     */
    private RtcEngine mRtcEngine;
    private String mVoiceType = "";
    private String mVoiceValue = "";


    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, which is also when the
     * engine is fetched.
     */
    private static class Holder {
        private static VoiceChangeManager INSTANCE = new VoiceChangeManager();
    }

    public static VoiceChangeManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Public, so other code can create separate instances with their own state; getInstance always
     * returns the shared one.
     */
    public VoiceChangeManager() {
        mRtcEngine = AgoraRTCManager.getInstance().getRtcEngine();
    }


    /**
     * An empty type is ignored. Any other type is stored before dispatch, even one that matches no
     * branch and then changes nothing else. Example: ("VOICE_BEAUTY", "CHAT_BEAUTIFIER_FRESH")
     * stores both strings and sets the fresh beautifier preset.
     */
    public void setVoiceChangeType(String type, String value) {
        if (StringUtils.isEmpty(type)) {
            return;
        }
        mVoiceType = type;
        if ("VOICE_CHANGE".equals(type)) {
            voiceChange(value);
        } else if ("VOICE_BEAUTY".equals(type)) {
            voiceBeauty(value);
        }else if ("VOICE_ORIGINAL".equals(type)) {
            setVoiceOrigin(value);
        }
    }


    /**
     * 变声模式
     */
    private void voiceChange(String voiceConfigValue) {
        // An empty value returns before mVoiceValue is updated, so the previous value remains
        // while mVoiceType already holds the new type.
        if (TextUtils.isEmpty(voiceConfigValue)) {
            return;
        }
        if (mRtcEngine == null) {
            return;
        }
        mVoiceValue = voiceConfigValue;
        // The same audio profile and scenario are set before every preset, here and in
        // voiceBeauty.
        mRtcEngine.setAudioProfile(Constants.AUDIO_PROFILE_MUSIC_HIGH_QUALITY_STEREO, Constants.AUDIO_SCENARIO_GAME_STREAMING);
        switch (voiceConfigValue) {
            case "VOICE_CHANGER_EFFECT_OLDMAN":
                mRtcEngine.setAudioEffectPreset(Constants.VOICE_CHANGER_EFFECT_OLDMAN);
                break;
            case "VOICE_CHANGER_EFFECT_PIGKING":
                //大猪头
                mRtcEngine.setAudioEffectPreset(Constants.VOICE_CHANGER_EFFECT_PIGKING);
                break;
            case "VOICE_CHANGER_EFFECT_SISTER":
                //小姐姐
                mRtcEngine.setAudioEffectPreset(Constants.VOICE_CHANGER_EFFECT_SISTER);
                break;
            case "VOICE_CHANGER_EFFECT_BOY":
                //男孩
                mRtcEngine.setAudioEffectPreset(Constants.VOICE_CHANGER_EFFECT_BOY);
                break;
            case "VOICE_CHANGER_EFFECT_UNCLE":
                //伯父
                mRtcEngine.setAudioEffectPreset(Constants.VOICE_CHANGER_EFFECT_UNCLE);
                break;
            case "VOICE_CHANGER_EFFECT_GIRL":
                //女孩
                mRtcEngine.setAudioEffectPreset(Constants.VOICE_CHANGER_EFFECT_GIRL);
                break;
            case "VOICE_CHANGER_EFFECT_HULK":
                //绿巨人
                mRtcEngine.setAudioEffectPreset(Constants.VOICE_CHANGER_EFFECT_HULK);
                break;
            // An unknown value is still stored in mVoiceValue, and then both presets are switched
            // off.
            default:
                closeVoiceChange();
                break;

        }
    }

    /**
     * 美声模式
     */
    private void voiceBeauty(String voiceConfigValue) {
        // Same guards and order as voiceChange: an empty value or a null engine returns early and
        // leaves mVoiceValue as it was.
        if (TextUtils.isEmpty(voiceConfigValue)) {
            return;
        }
        if (mRtcEngine == null) {
            return;
        }
        mVoiceValue = voiceConfigValue;
        mRtcEngine.setAudioProfile(Constants.AUDIO_PROFILE_MUSIC_HIGH_QUALITY_STEREO, Constants.AUDIO_SCENARIO_GAME_STREAMING);
        switch (voiceConfigValue) {
            case "TIMBRE_TRANSFORMATION_CLEAR":
                //清晰
                mRtcEngine.setVoiceBeautifierPreset(Constants.TIMBRE_TRANSFORMATION_CLEAR);
                break;
            case "TIMBRE_TRANSFORMATION_DEEP":
                //深沉
                mRtcEngine.setVoiceBeautifierPreset(Constants.TIMBRE_TRANSFORMATION_DEEP);
                break;
            case "TIMBRE_TRANSFORMATION_FALSETTO":
                //假音
                mRtcEngine.setVoiceBeautifierPreset(Constants.TIMBRE_TRANSFORMATION_FALSETTO);
                break;
            case "TIMBRE_TRANSFORMATION_FULL":
                //饱满
                mRtcEngine.setVoiceBeautifierPreset(Constants.TIMBRE_TRANSFORMATION_FULL);
                break;
            case "TIMBRE_TRANSFORMATION_MELLOW":
                //圆润
                mRtcEngine.setVoiceBeautifierPreset(Constants.TIMBRE_TRANSFORMATION_MELLOW);
                break;
            case "TIMBRE_TRANSFORMATION_RESOUNDING":
                //洪亮
                mRtcEngine.setVoiceBeautifierPreset(Constants.TIMBRE_TRANSFORMATION_RESOUNDING);
                break;
            case "TIMBRE_TRANSFORMATION_RINGING":
                mRtcEngine.setVoiceBeautifierPreset(Constants.TIMBRE_TRANSFORMATION_RINGING);
                break;
            case "TIMBRE_TRANSFORMATION_VIGOROUS":
                //有力
                mRtcEngine.setVoiceBeautifierPreset(Constants.TIMBRE_TRANSFORMATION_VIGOROUS);
                break;
            case "CHAT_BEAUTIFIER_FRESH":
                //清新
                mRtcEngine.setVoiceBeautifierPreset(Constants.CHAT_BEAUTIFIER_FRESH);
                break;
            case "CHAT_BEAUTIFIER_MAGNETIC":
                //磁性
                mRtcEngine.setVoiceBeautifierPreset(Constants.CHAT_BEAUTIFIER_MAGNETIC);
                break;
            case "CHAT_BEAUTIFIER_VITALITY":
                //活力
                mRtcEngine.setVoiceBeautifierPreset(Constants.CHAT_BEAUTIFIER_VITALITY);
                break;
            default:
                closeVoiceChange();
                break;

        }
    }

    /**
     * Stores the value even when it is empty, unlike the two preset methods, then switches the
     * presets off.
     */
    private void setVoiceOrigin(String voiceConfigValue) {
        mVoiceValue = voiceConfigValue;
        closeVoiceChange();
    }

    /**
     * 关闭变声
     */
    public void closeVoiceChange() {
        // Public, so code outside setVoiceChangeType can switch effects off, while getVoiceType
        // and getVoiceValue still report the last choice.
        if (mRtcEngine == null) {
            return ;
        }
        // The audio effect and voice beautifier presets are reset. mVoiceType and mVoiceValue are
        // left unchanged.
        mRtcEngine.setAudioEffectPreset(Constants.AUDIO_EFFECT_OFF);
        mRtcEngine.setVoiceBeautifierPreset(Constants.VOICE_BEAUTIFIER_OFF);
    }

    /**
     * Starts as "" and holds the last non-empty type passed to setVoiceChangeType.
     */
    public String getVoiceType() {
        return mVoiceType;
    }

    /**
     * Compared with item values in VoiceChangeDialog to choose the framed row; starts as "".
     */
    public String getVoiceValue() {
        return mVoiceValue;
    }
}
