/*
 * Shows a friend list in one of two modes chosen at construction: a plain list that starts with a
 * group-chat entry row and opens a chat on tap, or a selection list with a check image per friend
 * that collects picked friends. addFirends sorts friends by their begin value and fills both
 * items, which drives the rows, and searchSource, which search scans without the header row. In
 * selection mode a per-position flag array tracks unchecked, checked and disabled rows,
 * addGroupUids supplies uids to disable, and getSelctFriends hands back the picks.
 * isNeedDecoration and getCurrent let a caller draw section labels where the begin value changes.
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
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatMainActivity;
import com.fenrivel.android.im.uikit.component.gatherimage.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.ItemHolder> {
    /**
     * Fixed by the constructor; decides both whether the header row is added and whether
     * NormalHolder shows and uses the check image.
     */
    private boolean supportSelect = false;

    private OnClickGroupListener onClickGroupListener;
    /**
     * Uids of friends that cannot be picked; NormalHolder turns a still-unchecked row with one of
     * these uids gray and disabled.
     */
    private ArrayList<String> groupUids = new ArrayList<>();
    /**
     * Allocated by addFirends only in selection mode, all zeros, one slot per friend; that mode
     * has no header row, so the index equals the adapter position.
     */
    private int[] flag;//0- not select, 1-select, 2-disable
    /**
     * Created only by the selecting constructor, so it stays null otherwise; friends are added and
     * removed on each toggle.
     */
    private List<FriendListRsp.FriendsBean> result;//返回选择的结果

    private List<ItemWithType> items = new ArrayList<>();
    /**
     * 搜索数据源，因为items会特殊操作添加头部，故另外维护数据
     */
    private List<FriendListRsp.FriendsBean> searchSource = new ArrayList<>();

    public interface OnClickGroupListener {
        void onClickGroup();
    }

    public void setOnClickGroupListener(OnClickGroupListener onClickGroupListener) {
        this.onClickGroupListener = onClickGroupListener;
    }

    public interface ItemWithType {
        int HEADER = 1;
        int NORMAL = 2;
        int EMPTY = 3;

        int getItemType();
    }

    /**
     * Returns the friends whose fields contain value as a substring, or null rather than an empty
     * list when nothing matches; value must not be null. An all-digit value such as "12" is
     * checked against both uid and nickname, so uid "3124" matches; any other value is quoted and
     * checked against nickname only, so "." or "*" match literally. An empty string is not
     * all-digit, and its quoted pattern matches every non-null nickname.
     */
    public List<FriendListRsp.FriendsBean> search(String value) {
        List<Pattern> targetList = null;
        List<FriendListRsp.FriendsBean> filterResult = null;
        if (value.matches("[0-9]+")) {
            //数字搜索
            targetList = new ArrayList<>();
            targetList.add(Pattern.compile(value));
            for (int i = 0, size = searchSource.size(); i < size; i++) {
                if (isMatchTarget(targetList, searchSource.get(i).getUid()) || isMatchTarget(targetList, searchSource.get(i).getNickname())) {
                    if (filterResult == null) {
                        filterResult = new ArrayList<>();
                    }
                    filterResult.add(searchSource.get(i));
                }
            }
        } else {
            //字符搜索
            targetList = new ArrayList<>();
            targetList.add(Pattern.compile(Pattern.quote(value)));
            for (int i = 0, size = searchSource.size(); i < size; i++) {
                if (isMatchTarget(targetList, searchSource.get(i).getNickname())) {
                    if (filterResult == null) {
                        filterResult = new ArrayList<>();
                    }
                    filterResult.add(searchSource.get(i));
                }
            }
        }
        return filterResult;
    }

    /**
     * Only the first pattern is tried; a null target or an empty pattern list gives false, and
     * find() counts a match anywhere in the target.
     */
    private boolean isMatchTarget(List<Pattern> searchPatterns, String target) {
        if (target == null) return false;
        if (searchPatterns.size() > 0 && searchPatterns.get(0).matcher(target).find()) {
            return true;
        }
        return false;
    }

    public FriendListAdapter(boolean supportSelect) {
        this.supportSelect = supportSelect;
        if (supportSelect) {
            result = new ArrayList<>();
        }
    }

    /**
     * result stays null, so getSelctFriends returns null for adapters built this way.
     */
    public FriendListAdapter() {
        this.supportSelect = false;
    }

    /**
     * Ignored outside selection mode. Old uids are cleared even when uids is null, but the list is
     * refreshed only when a non-null list arrives. The uids only affect rows whose flag is still
     * 0, since bindData checks them there.
     */
    public void addGroupUids(ArrayList<String> uids) {
        if (supportSelect) {
            this.groupUids.clear();
            if (uids != null) {
                this.groupUids.addAll(uids);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Rebuilds every row. Null gives a single EMPTY row; otherwise the plain list gets the header
     * first, while selection mode gets a fresh zeroed flag array sized to the data. The caller's
     * list is sorted in place by begin, ascending, with ties kept in order because
     * Collections.sort is stable, then copied into both searchSource and items.
     */
    public void addFirends(final List<FriendListRsp.FriendsBean> data) {
        items.clear();
        searchSource.clear();
        if (data == null) {
            items.add(new ItemWithType() {
                @Override
                public int getItemType() {
                    return EMPTY;
                }
            });
            notifyDataSetChanged();
            return;
        }
        if (!supportSelect) {
            //当前列表还需增加群聊入口
            items.add(new ItemWithType() {
                @Override
                public int getItemType() {
                    return HEADER;
                }
            });
        } else {
            flag = new int[data.size()];
        }

        Collections.sort(data, new Comparator<FriendListRsp.FriendsBean>() {
            @Override
            public int compare(FriendListRsp.FriendsBean o1, FriendListRsp.FriendsBean o2) {
                // Compares rather than subtracts, so large begin values cannot overflow the
                // result.
                if (o1.getBegin() > o2.getBegin()) {
                    return 1;
                } else if (o1.getBegin() < o2.getBegin()) {
                    return -1;
                }
                return 0;
            }
        });
        searchSource.addAll(data);
        items.addAll(data);

        notifyDataSetChanged();
    }

    /**
     * True when the row starts a new begin group: position 0, a row after a non-friend row such as
     * the header, or a friend whose begin differs from the previous friend's. Example: begins 1,
     * 1, 2 at positions 0 to 2 give true, false, true. The row must be a friend whenever the row
     * before it is one, or the cast fails.
     */
    public boolean isNeedDecoration(int position) {
        boolean r = true;
        if (position > 0) {
            if (items.get(position - 1) instanceof FriendListRsp.FriendsBean) {
                r = ((FriendListRsp.FriendsBean) items.get(position)).getBegin() == ((FriendListRsp.FriendsBean) items.get(position - 1)).getBegin() ? false : true;
            }
        }
        return r;
    }

    /**
     * Position must point at a friend row; the header or empty row fails the cast.
     */
    public String getCurrent(int position) {
        return String.valueOf(((FriendListRsp.FriendsBean) items.get(position)).getBegin());
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == ItemWithType.HEADER) {
            View view = inflater.inflate(R.layout.item_header, parent, false);
            return new HeaderHolder(view);
        } else if (viewType == ItemWithType.NORMAL) {
            View view = inflater.inflate(R.layout.item_normal, parent, false);
            return new NormalHolder(view);
        } else if (viewType == ItemWithType.EMPTY) {
            //空页面
            View view = inflater.inflate(R.layout.common_empty_feed, parent, false);
            return new EmptyHolder(view);
        }
        // Any unknown view type falls back to a normal friend row.
        View view = inflater.inflate(R.layout.item_normal, parent, false);
        return new NormalHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // Each holder type binds itself from the shared items list, so no type switch is needed
        // here.
        holder.bindData(position);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    abstract class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindData(int position);
    }

    class NormalHolder extends ItemHolder {
        CircleImageView imageView;
        TextView nickName;
        TextView uid;
        ImageView checked;

        public NormalHolder(View itemView) {
            super(itemView);
            // The check image is looked up only in selection mode, so checked stays null in the
            // plain list, where bindData returns before using it.
            if (supportSelect) {
                checked = itemView.findViewById(R.id.item_normal_check);
                checked.setVisibility(View.VISIBLE);
            }
            imageView = itemView.findViewById(R.id.item_normal_icon);
            nickName = itemView.findViewById(R.id.item_normal_nickname);
            uid = itemView.findViewById(R.id.item_normal_uid);
        }

        @Override
        public void bindData(int position) {
            final FriendListRsp.FriendsBean friendsBean = (FriendListRsp.FriendsBean) items.get(position);
            GlideUtil.Companion.loadSmallImage(imageView.getContext(), friendsBean.getOriginalHeadUrl(), null, null, null, imageView, null);
            nickName.setText(friendsBean.getNickname());
            uid.setText(friendsBean.getUid());
            if (!supportSelect) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemView != null && friendsBean != null) {
                            ChatMainActivity.Companion.startChat(itemView.getContext(), friendsBean.getUid(), friendsBean.getNickname(), false, null);
                        }
                    }
                });
                return;
            }
            // A row with flag 2 stays gray and gets no toggle listener in this bind.
            if (flag[position] == 2) {
                checked.setClickable(false);
                checked.setImageResource(R.mipmap.friend_select_gray);
                return;
            } else if (flag[position] == 0) {
                // The first bind of an unchecked row whose uid is in groupUids marks it disabled
                // for good, so later binds take the branch above.
                if (groupUids.contains(friendsBean.getUid())) {
                    flag[position] = 2;
                    checked.setImageResource(R.mipmap.friend_select_gray);
                    return;
                }
                checked.setImageResource(R.mipmap.friend_select_false);
            } else {
                checked.setImageResource(R.mipmap.friend_select_true);
            }
            // One listener serves both the check image and the whole row, using the position
            // captured at bind time; it matches the flag index because every change to items here
            // goes through notifyDataSetChanged and a rebind. Toggling from 0 adds the friend to
            // result, any other value removes it by equals.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (flag[position] == 0) {
                        flag[position] = 1;
                        checked.setImageResource(R.mipmap.friend_select_true);
                        result.add(friendsBean);
                    } else {
                        flag[position] = 0;
                        checked.setImageResource(R.mipmap.friend_select_false);
                        result.remove(friendsBean);
                    }
                }
            };
            checked.setOnClickListener(clickListener);
            itemView.setOnClickListener(clickListener);
        }
    }

    class HeaderHolder extends ItemHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            // The header only forwards taps; nothing happens until setOnClickGroupListener has
            // supplied a listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickGroupListener != null) {
                        onClickGroupListener.onClickGroup();
                    }
                }
            });
        }
    }

    class EmptyHolder extends ItemHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }

        /**
         * The empty placeholder shows a static layout and needs no data.
         */
        @Override
        public void bindData(int position) {

        }
    }

    /**
     * Returns the result list itself, not a copy, so it reflects later toggles; null when built by
     * a non-selecting constructor.
     */
    public List<FriendListRsp.FriendsBean> getSelctFriends() {
        return this.result;
    }
}
