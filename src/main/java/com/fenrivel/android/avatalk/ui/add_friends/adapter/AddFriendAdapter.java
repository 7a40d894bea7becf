/*
 * Holds the rows of the add-friend-by-id screen in one list whose elements report their own view
 * type, so the same RecyclerView can show a friend list, a single search result or an empty
 * placeholder. addAll and addData each replace the whole list and fall back to a single EMPTY row
 * when handed null. getItemViewType reads the type from the stored element, onCreateViewHolder
 * picks a layout from it, and onBindViewHolder fills only result rows, casting back to the
 * concrete response type.
 */
package com.fenrivel.android.avatalk.ui.add_friends.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil;
import com.fenrivel.android.avatalk.model.rsp.FriendListRsp;
import com.fenrivel.android.avatalk.model.rsp.SearchFriendRsp;
import com.fenrivel.android.avatalk.ui.profile.SBProfileUserActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @biref 通过id添加好友页面 搜索 与列表适配器
 */
public class AddFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //空
    public static final int EMPTY = 0;
    /**
     * SEARCH has no layout of its own; onCreateViewHolder lets it fall through to the empty
     * fallback layout.
     */
    public static final int SEARCH = 1;
    public static final int RESULT = 2;

    /**
     * Every row in datas implements this, and the value it returns becomes the RecyclerView view
     * type, so only EMPTY and RESULT get a dedicated layout.
     */
    public interface AddFriendItemType {

        int getSearchItemType();
    }

    private List<AddFriendItemType> datas = new ArrayList<>();

    /**
     * Replaces all rows. A null list yields one EMPTY placeholder row, while an empty non-null
     * list yields no rows at all, so the empty layout only appears for null. Elements are copied
     * into datas, so later changes to the caller's list are not seen.
     */
    public void addAll(List<FriendListRsp.FriendsBean> data) {
        datas.clear();
        if (data == null) {
            datas.add(new AddFriendItemType() {
                @Override
                public int getSearchItemType() {
                    return EMPTY;
                }
            });
            notifyDataSetChanged();
            return;
        }
        datas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Shows exactly one row, replacing anything listed before; null again gives the single EMPTY
     * row.
     */
    public void addData(AddFriendItemType data) {
        datas.clear();
        if (data == null) {
            datas.add(new AddFriendItemType() {
                @Override
                public int getSearchItemType() {
                    return EMPTY;
                }
            });
            notifyDataSetChanged();
            return;
        }
        datas.add(data);
        notifyDataSetChanged();
    }

    /**
     * Skips the refresh when already empty, avoiding a needless full rebind.
     */
    public void clear() {
        if (datas.size() > 0) {
            datas.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case EMPTY:
                view = inflater.inflate(R.layout.common_empty_feed, parent, false);
                holder = new EmptyHolder(view);
                break;
            case RESULT:
                view = inflater.inflate(R.layout.item_add_friend_result, parent, false);
                holder = new ResultHolder(view);
                break;
            case SEARCH:
                break;
        }
        // Catches SEARCH and any unknown type, so this method never returns null to RecyclerView.
        if (view == null || holder == null) {
            view = inflater.inflate(R.layout.item_add_friend_empty, parent, false);
            holder = new EmptyHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Empty holders carry no data, so only result rows are bound, and only elements of the two
        // types checked below get their views filled.
        if (holder instanceof ResultHolder) {
            ResultHolder resultHolder = (ResultHolder) holder;
            if (datas.get(position) instanceof SearchFriendRsp) {
                SearchFriendRsp friendRsp = (SearchFriendRsp) datas.get(position);
                GlideUtil.Companion.loadSmallImage(resultHolder.friendIcon.getContext(), friendRsp.getOriginalHeadUrl(), null, null, null, resultHolder.friendIcon, null);
                resultHolder.friendNickName.setText(friendRsp.getNickname());
                // The description line shows the uid, the same value that the click passes to the
                // profile screen.
                resultHolder.friendDsc.setText(friendRsp.getUid());
                resultHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SBProfileUserActivity.start(resultHolder.itemView.getContext(), friendRsp.getUid(), "");
                    }
                });
            } else if (datas.get(position) instanceof FriendListRsp.FriendsBean) {
                FriendListRsp.FriendsBean friendRsp = (FriendListRsp.FriendsBean) datas.get(position);
                GlideUtil.Companion.loadSmallImage(resultHolder.friendIcon.getContext(), friendRsp.getOriginalHeadUrl(), null, null, null, resultHolder.friendIcon, null);
                resultHolder.friendNickName.setText(friendRsp.getNickname());
                resultHolder.friendDsc.setText(friendRsp.getUid());
                resultHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SBProfileUserActivity.start(resultHolder.itemView.getContext(), friendRsp.getUid(), "");
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each stored element; FriendsBean rows can be stored by addAll
        // only because that type is an AddFriendItemType.
        return datas.get(position).getSearchItemType();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Views are looked up once per holder and reused on every bind.
     */
    class ResultHolder extends RecyclerView.ViewHolder {
        ImageView friendIcon;
        TextView friendNickName;
        TextView friendDsc;

        public ResultHolder(View itemView) {
            super(itemView);
            friendIcon = itemView.findViewById(R.id.item_add_friend_icon);
            friendNickName = itemView.findViewById(R.id.item_add_friend_nickname);
            friendDsc = itemView.findViewById(R.id.item_add_friend_dsc);
        }
    }

    class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }
}
