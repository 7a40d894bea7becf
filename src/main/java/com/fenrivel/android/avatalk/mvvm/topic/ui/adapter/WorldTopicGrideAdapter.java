/*
 * Binds TopicInfoModel items to grid cells built from item_world_head_topic. A topic_id of -1
 * marks a "more" cell that replaces the topic content. Other items show a rank badge, the topic
 * name prefixed with "#" and an optional icon loaded through GlideUtil.
 */
package com.fenrivel.android.avatalk.mvvm.topic.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil;
import com.fenrivel.android.avatalk.mvvm.topic.model.TopicInfoModel;

public class WorldTopicGrideAdapter extends BaseQuickAdapter<TopicInfoModel, BaseViewHolder> {

    public WorldTopicGrideAdapter() {
        super(R.layout.item_world_head_topic);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicInfoModel item) {
        // A null holder or item leaves the cell exactly as it was bound before.
        if (helper == null || item == null) return;

        LinearLayout itemTopicLayout = helper.getView(R.id.item_topic_layout);
        LinearLayout itemMoreLayout = helper.getView(R.id.item_more_layout);
        ImageView topicNumberImg  = helper.getView(R.id.topic_number_img);
        RelativeLayout topicNumberLayout  = helper.getView(R.id.topic_number_layout);
        TextView topicNumber = helper.getView(R.id.topic_number);
        TextView topicContent = helper.getView(R.id.topic_content);
        ImageView topicEventFlag  = helper.getView(R.id.topic_event_flag);

        // -1 is a marker for the "more" entry rather than a real topic, so only the more layout is
        // shown.
        if (item.getTopic_id() == -1) {
            itemTopicLayout.setVisibility(View.GONE);// 更多
            itemMoreLayout.setVisibility(View.VISIBLE);
        } else {
            // Ranks 1 to 3 get image badges. Any other rank, including 0 or a negative value,
            // shows as text on a circle background; rank 7, for example, shows "7".
            int rank = item.getRank();
            if (rank == 1) {
                topicNumberLayout.setVisibility(View.GONE);
                topicNumberImg.setVisibility(View.VISIBLE);
                topicNumberImg.setImageResource(R.drawable.icon_rank_1);
            } else if (rank == 2) {
                topicNumberLayout.setVisibility(View.GONE);
                topicNumberImg.setVisibility(View.VISIBLE);
                topicNumberImg.setImageResource(R.drawable.icon_rank_2);
            } else if (rank == 3) {
                topicNumberLayout.setVisibility(View.GONE);
                topicNumberImg.setVisibility(View.VISIBLE);
                topicNumberImg.setImageResource(R.drawable.icon_rank_3);
            } else {
                topicNumberLayout.setVisibility(View.VISIBLE);
                topicNumberImg.setVisibility(View.GONE);
                topicNumber.setText(String.valueOf(rank));
                topicNumber.setBackgroundResource(R.drawable.bg_circle_topic_num);
            }

            // Every bind sets both layouts' visibility explicitly, so a rebound holder keeps no
            // state from the data it showed before.
            itemTopicLayout.setVisibility(View.VISIBLE);
            itemMoreLayout.setVisibility(View.GONE);

            topicContent.setText("#" + item.getTopic_name());

            // imgUrl stays null when the item has no icon. TextUtils.isEmpty treats both null and
            // "" as empty, so the event flag is hidden in either case.
            String imgUrl = null;
            if (item.getIcon() != null) {
                imgUrl = item.getIcon().getUrl();
            }
            // 加载图片。
            if (!TextUtils.isEmpty(imgUrl)) {
                topicEventFlag.setVisibility(View.VISIBLE);
                GlideUtil.Companion.loadSmallImage(getContext(), imgUrl, null, null, null, topicEventFlag, null);
            } else {
                topicEventFlag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
