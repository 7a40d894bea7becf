/*
 * Backs a RecyclerView of voice items where each row toggles a checked flag held in mChoiceState,
 * keyed by adapter position. Subclasses supply the item count and draw each row's state in
 * updateCheckViews. A tap flips the flag and redraws every row; when a listener is set, it also
 * saves the tapped VoiceInfo through ConfigManager and reports it. Row widths split the screen
 * width evenly across getItemCount().
 */
package com.fenrivel.android.avatalk.voice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.ConfigManager;
import com.fenrivel.android.avatalk.model.config.VoiceInfo;
import com.fenrivel.android.avatalk.voice.holder.ChangeVoiceHolder;
import com.fenrivel.android.im.uikit.util.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseMultiChoiceAdapter extends RecyclerView.Adapter<ChangeVoiceHolder> {
    /**
     * Checked flag per position; onBindViewHolder unboxes the entry, so every bound position needs
     * one, which init supplies.
     */
    protected Map<Integer, Boolean> mChoiceState = new HashMap<>();
    protected List<VoiceInfo> voiceList = new ArrayList<>();
    protected OnVoiceItemClick mOnVoiceItemClick;

    public BaseMultiChoiceAdapter() {
        init();
    }

    /**
     * Runs from the constructor, before any subclass constructor body, so getItemCount must
     * already return the right count here; with a count of 4 it stores false under keys 0 to 3.
     */
    private void init() {
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            mChoiceState.put(i, false);
        }
    }

    /**
     * Collects the keys whose flag is true, in the map's iteration order.
     */
    public List<Integer> getCheckedItemPositions() {
        Set<Map.Entry<Integer, Boolean>> mapSet = mChoiceState.entrySet();
        List<Integer> sizeList = new ArrayList<>();
        for (Map.Entry<Integer, Boolean> mapEntry : mapSet) {
            if (mapEntry.getValue()) {
                sizeList.add(mapEntry.getKey());
            }
        }
        return sizeList;
    }

    public int getCheckedCount() {
        List<Integer> checkedPositions = getCheckedItemPositions();
        return checkedPositions == null ? 0 : checkedPositions.size();
    }

    /**
     * Sets positions 0 to getItemCount()-1 back to false; keys outside that range keep their
     * value.
     */
    public void reset() {
        init();
        notifyDataSetChanged();
    }

    public void setOnVoiceItemClick(OnVoiceItemClick onVoiceItemClick) {
        mOnVoiceItemClick = onVoiceItemClick;
    }

    @Override
    public ChangeVoiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.voice_change_item, parent, false);
        //这里进行屏幕适配
        int width = ScreenUtil.getScreenWidth(parent.getContext()) / getItemCount();
        // Each item gets the screen width divided by the item count using integer division, e.g.
        // 1080 / 4 = 270 pixels, so all items share one row.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
        return new ChangeVoiceHolder(view);
    }

    protected abstract void updateCheckViews(int position, ChangeVoiceHolder viewHolder, View checkedView, boolean isChecked);

    @Override
    public void onBindViewHolder(ChangeVoiceHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; notifyDataSetChanged rebinds every row,
                // so each listener is replaced. The listener receives the flipped state, and a
                // null VoiceInfo when the position lies past voiceList.
                Boolean isChecked = mChoiceState.get(position);
                mChoiceState.put(position, !isChecked);
                notifyDataSetChanged();
                if (null != mOnVoiceItemClick) {
                    ConfigManager.newInstance().saveSelectVoice(getSelectVoice(position));
                    mOnVoiceItemClick.onVoiceItemClick(getSelectVoice(position), !isChecked);
                }
            }
        });
        Boolean checked = mChoiceState.get(position);
        updateCheckViews(position, holder, holder.mCheckedIv, checked);
    }

    public VoiceInfo getSelectVoice(int position) {
        if (position >= 0 && position < voiceList.size()) {
            return voiceList.get(position);
        } else {
            return null;
        }
    }

    public interface OnVoiceItemClick {
        /**
         * voiceIsOn is the item's flag after the tap.
         */
        void onVoiceItemClick(VoiceInfo voiceInfo, boolean voiceIsOn);
    }
}
