/*
 * Shows four voice choices for a gender. Position 0 is ConfigManager's original voice, and the
 * rest come from the man list (gender 1) or the woman list (gender 2) in the voice config. The
 * last selection is restored from SPUtils at construction. Each row draws a fixed icon, the voice
 * name and a check mark.
 */
package com.fenrivel.android.avatalk.voice.adapter;

import android.content.Context;
import android.view.View;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.ConfigManager;
import com.fenrivel.android.avatalk.base.utils.SPUtils;
import com.fenrivel.android.avatalk.model.config.VoiceConfig;
import com.fenrivel.android.avatalk.voice.holder.ChangeVoiceHolder;

public class ChangeVoiceAdapter extends BaseSingleChoicesAdapter {
    /**
     * Both icon arrays have four entries to match getItemCount and are indexed directly by
     * position; they share their first and last images.
     */
    private final int[] mMaleImgRes = new int[]{R.mipmap.male_voice_speaking, R.mipmap.male_voice_grownup, R.mipmap.male_voice_boy, R.mipmap.male_voice_robot};
    private final int[] mFemaleImgRes = new int[]{R.mipmap.male_voice_speaking, R.mipmap.femal_voice_girl, R.mipmap.femal_voice_woman, R.mipmap.male_voice_robot};

    private int mGender;

    public ChangeVoiceAdapter(Context context, int gender) {
        mGender = gender;

        VoiceConfig voiceConfig = ConfigManager.newInstance().getVoiceConfig();
        // If the gender's list is null or empty, or the gender is neither 1 nor 2, voiceList stays
        // empty, so getSelectVoice returns null and taps are ignored.
        if (mGender == 1) {
            if (voiceConfig.getMan() != null && !voiceConfig.getMan().isEmpty()) {
                voiceList.clear();
                voiceList.add(ConfigManager.newInstance().getOriginalVoice());
                voiceList.addAll(voiceConfig.getMan());
            }
        } else if (mGender == 2) {
            if (voiceConfig.getWoman() != null && !voiceConfig.getWoman().isEmpty()) {
                voiceList.clear();
                voiceList.add(ConfigManager.newInstance().getOriginalVoice());
                voiceList.addAll(voiceConfig.getWoman());
            }
        }
        // Defaults to 0, the original voice, when nothing has been saved.
        setDefaultCheckedPosition(SPUtils.getInstance().getInt("change_voice_position", 0));
    }

    @Override
    protected void updateCheckViews(int position, ChangeVoiceHolder viewHolder, View checkedView, boolean isChecked) {
        if (mGender == 1) {
            viewHolder.mVoiceChangeIv.setImageResource(mMaleImgRes[position]);
        } else {
            viewHolder.mVoiceChangeIv.setImageResource(mFemaleImgRes[position]);
        }

        // Names come only from voiceList; with two man voices the list holds three entries, so
        // position 3 gets no name set.
        if (position >= 0 && position < voiceList.size()) {
            viewHolder.mChatVoiceTv.setText(getSelectVoice(position).getVoiceName());
        }

        if (isChecked) {
            viewHolder.mCheckedIv.setImageResource(R.mipmap.chat_voice_checked);
        } else {
            viewHolder.mCheckedIv.setImageResource(R.drawable.trans_bg);
        }
    }

    @Override
    public int getItemCount() {
        return 4;
    }
}
