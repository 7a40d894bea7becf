/*
 * Feeds notice rows to a RecyclerView that scrolls them as a marquee. setData keeps the caller's
 * own list object, so later changes to it show through, and pads it so the first rows also appear
 * at its end. onBindViewHolder fills each row's time and content from HTML text and shows or hides
 * the divider by the single-line flag. It also passes a tap on a row to the listener, together
 * with that row's notice.
 */
package com.fenrivel.android.avatalk.ui.chatroom.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.model.notice.NoticeListMember;
import com.fenrivel.android.avatalk.view.marqueeview.MarqueeItemClickListener;

import java.util.List;

public class MarqueeAdapter extends RecyclerView.Adapter<MarqueeAdapter.ViewHolder> {

    private List<NoticeListMember> marqueeEntities;
    private boolean isSingleLine = false;

    public void setMarqueeSingleLine(boolean singleLine) {
        this.isSingleLine = singleLine;
    }

    private MarqueeItemClickListener clickListener;//自定义的点击回调接口

    public void setOnItemClickListener(MarqueeItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * showTapeCount must be nonzero, because the modulo below throws ArithmeticException on zero.
     * The list passed in is modified in place.
     */
    public void setData(List<NoticeListMember> dataList, int showTapeCount) {
        marqueeEntities = dataList;
        int size = dataList.size();
        if (size % showTapeCount > 0) {
            for (int i = 0; i >= showTapeCount; i++) {
                marqueeEntities.remove(dataList.size() - 1);
            }
        }
        // When the list is longer than the visible count, copies of its first showTapeCount items
        // are appended. With 5 items and a count of 2, the list becomes items 0,1,2,3,4,0,1.
        if (dataList.size() > showTapeCount) {
            for (int i = 0; i < showTapeCount; i++) {
                marqueeEntities.add(dataList.size(), dataList.get(i));
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_marquee, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With null data or an out-of-range position the holder is left untouched, so a recycled
        // row keeps whatever it last showed.
        if (marqueeEntities == null || position < 0) {
            return;
        }

        if (marqueeEntities != null && position >= marqueeEntities.size()) {
            return;
        }
        NoticeListMember marqueeEntity = marqueeEntities.get(position);
        if (marqueeEntity == null) {
            return;
        }
        // Blank values are set to "" rather than skipped, so a recycled holder does not keep the
        // previous row's text.
        if (!TextUtils.isEmpty(marqueeEntity.getStart_time_tips())) {
            holder.time.setText(Html.fromHtml(marqueeEntity.getStart_time_tips()));
        } else {
            holder.time.setText("");
        }
        if (!TextUtils.isEmpty(marqueeEntity.getContent())) {
            holder.content.setText(Html.fromHtml(marqueeEntity.getContent()));
        } else {
            holder.content.setText("");
        }
        if (isSingleLine) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        // The notice is captured at bind time, but the listener is read at click time, so a
        // listener set after binding still receives taps.
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onItemClick(marqueeEntity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return marqueeEntities == null || marqueeEntities.size() == 0 ? 0 : marqueeEntities.size();
    }

    /**
     * Looks up the three child views once per inflated row, so binding does no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView time;
        private TextView content;
        private View lineView;

        public ViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.notice_datetime);
            content = itemView.findViewById(R.id.notice_content);
            lineView = itemView.findViewById(R.id.item_split_line);
        }
    }

}
