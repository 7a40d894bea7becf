/*
 * Caches the three views of a voice_change_item row: the check mark, the voice icon and the voice
 * name text. They are looked up once when the holder is created, so binding can set them directly.
 */
package com.fenrivel.android.avatalk.voice.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;

public class ChangeVoiceHolder extends RecyclerView.ViewHolder {
    public final ImageView mCheckedIv;
    public final ImageView mVoiceChangeIv;
    public final TextView mChatVoiceTv;

    public ChangeVoiceHolder(View itemView) {
        super(itemView);
        mCheckedIv = itemView.findViewById(R.id.chat_voice_check_iv);
        mVoiceChangeIv = itemView.findViewById(R.id.voice_change_iv);
        mChatVoiceTv = itemView.findViewById(R.id.chat_voice_text);
    }
}
