/*
 * Narrows the multi-choice adapter to one selection. Tapping an unchecked item that has a voice
 * clears the previous item and checks the new one. It also stores the new position under
 * "change_voice_position" in SPUtils, then reports it.
 */
package com.fenrivel.android.avatalk.voice.adapter;

import android.view.View;

import com.fenrivel.android.avatalk.base.ConfigManager;
import com.fenrivel.android.avatalk.base.utils.SPUtils;
import com.fenrivel.android.avatalk.voice.holder.ChangeVoiceHolder;

public abstract class BaseSingleChoicesAdapter extends BaseMultiChoiceAdapter {
    /**
     * Stays -1 until a default is set; a first tap before that writes a false entry under key -1.
     */
    private int mCurCheckedPosition = -1;

    /**
     * Only marks the given position true; it does not clear an earlier checked entry.
     */
    public void setDefaultCheckedPosition(int position) {
        mCurCheckedPosition = position;
        mChoiceState.put(mCurCheckedPosition, true);
    }

    @Override
    public void onBindViewHolder(ChangeVoiceHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = mChoiceState.get(position);
                // Tapping the checked item does nothing, so one item stays selected and the
                // listener only ever receives true. Example: current 0, tap 2 gives {0:false,
                // 2:true} and mCurCheckedPosition 2.
                if (!isChecked && null != getSelectVoice(position)) {
                    mChoiceState.put(mCurCheckedPosition, false);
                    mChoiceState.put(position, !isChecked);
                    SPUtils.getInstance().put("change_voice_position", position);
                    notifyDataSetChanged();
                    mCurCheckedPosition = position;
                    if (null != mOnVoiceItemClick) {
                        ConfigManager.newInstance().saveSelectVoice(getSelectVoice(position));
                        mOnVoiceItemClick.onVoiceItemClick(getSelectVoice(position), !isChecked);
                    }
                }
            }
        });

        Boolean checked = mChoiceState.get(position);
        updateCheckViews(position, holder, holder.mCheckedIv, checked);
    }
}
