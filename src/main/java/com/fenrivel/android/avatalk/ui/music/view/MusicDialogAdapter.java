/*
 * Shows a playlist of MusicModel entries as RecyclerView rows, each reading "song - singer". The
 * row that is currently playing gets a running line animation and the primary dark colour. Other
 * rows stop the animation and show the " - singer" part in a lighter colour. Taps on a row, or on
 * its delete icon, are passed to the single listener set through setOnItemClickListener, using the
 * row's adapter position. The list is kept by reference, and getItemCount treats a null list as
 * empty.
 */
package com.fenrivel.android.avatalk.ui.music.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.utils.SpannableStringUtils;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.MusicAnimLineView;
import com.fenrivel.android.avatalk.ui.music.MusicModel;
import com.fenrivel.android.avatalk.utils.ResourcesUtils;

import java.util.List;

/**
 * Adapter for the music dialog's list; each row is built from item_music_play.
 */
public class MusicDialogAdapter extends RecyclerView.Adapter<MusicDialogAdapter.MusicDialogHolder> {
    private List<MusicModel> mData;
    /**
     * May stay null; both click handlers check it before calling it.
     */
    private onItemClickListener mListener;

    public MusicDialogAdapter(List<MusicModel> data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public MusicDialogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        Context mContext = parent.getContext();
        view = LayoutInflater.from(mContext).inflate(R.layout.item_music_play, parent, false);
        return new MusicDialogHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MusicDialogHolder holder, int position) {
        //数据绑定
        MusicModel item = mData.get(position);
        // A null entry, or one with an empty song name, takes the else branch, which resets the
        // row.
        if (item != null && !TextUtils.isEmpty(item.getSong())) {
            SpannableString content = new SpannableString((item.getSong() + " - " + item.getSinger()));
            if (item.isCurPlay()) {
                holder.mPlayAnim.startPlay();
                holder.mPlayAnim.setVisibility(View.VISIBLE);
                holder.mSong.setTextColor(ResourcesUtils.getColor(R.color.colorPrimaryDark));
            } else {
                holder.mPlayAnim.cancel();
                holder.mPlayAnim.setVisibility(View.INVISIBLE);
                holder.mSong.setTextColor(ResourcesUtils.getColor(R.color.color_title_text));
                // Colours from the end of the song name to the end of the text; for song "Abc" and
                // singer "Xy" the content "Abc - Xy" has length 8, so characters 3..8 (" - Xy")
                // get the normal text colour.
                SpannableStringUtils.setTextColor(content, R.color.color_normal_text, item.getSong().length(), content.length());
            }
            holder.mSong.setText(content);
            //事件监听
            holder.mDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured when this row was last bound.
                    if (mListener != null)
                        mListener.onItemDelClick(position);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null)
                        mListener.onItemClick(position);
                }
            });
        } else {
            // Holders are recycled, so an empty row must stop any animation, clear text and drop
            // listeners left over from an earlier item.
            holder.mPlayAnim.cancel();
            holder.mPlayAnim.setVisibility(View.INVISIBLE);
            holder.mSong.setText("");
            holder.mDel.setOnClickListener(null);
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return null == mData ? 0 : mData.size();
    }


    /**
     * Looks up the three row views once, so each bind can reuse them.
     */
    class MusicDialogHolder extends RecyclerView.ViewHolder {
        private TextView mSong;
        private MusicAnimLineView mPlayAnim;
        private IconfontTextView mDel;

        public MusicDialogHolder(View itemView) {
            super(itemView);
            mSong = itemView.findViewById(R.id.song);
            mPlayAnim = itemView.findViewById(R.id.playAnim);
            mDel = itemView.findViewById(R.id.del);
        }
    }

    /**
     * Callbacks for whole-row taps and delete-icon taps; each receives the adapter position of the
     * row.
     */
    interface onItemClickListener {
        void onItemClick(int position);

        void onItemDelClick(int position);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }
}
