/*
 * Friend-list page holding an is_more int and a list of FriendsBean users. Each FriendsBean
 * extends BaseUserModel with a relation string. It serves both FriendListAdapter and
 * AddFriendAdapter by reporting a fixed type of 2 to each, and getBegin derives the index letter
 * for its nickname.
 */
package com.fenrivel.android.avatalk.model.rsp;

import android.text.TextUtils;

import com.fenrivel.android.avatalk.base.model.BaseUserModel;
import com.fenrivel.android.avatalk.ui.add_friends.adapter.AddFriendAdapter;
import com.fenrivel.android.avatalk.ui.add_friends.adapter.FriendListAdapter;

import java.util.List;

public class FriendListRsp {

    private int is_more;

    public int getIs_more() {
        return is_more;
    }

    public void setIs_more(int is_more) {
        this.is_more = is_more;
    }

    /**
     * Has no initializer, so getFriends returns null until setFriends is called.
     */
    private List<FriendsBean> friends;

    public List<FriendsBean> getFriends() {
        return friends;
    }

    public void setFriends(List<FriendsBean> friends) {
        this.friends = friends;
    }

    public static class FriendsBean extends BaseUserModel implements FriendListAdapter.ItemWithType, AddFriendAdapter.AddFriendItemType {

        @Override
        public int getSearchItemType() {
            // Fixed at 2 for every FriendsBean, whatever the bean holds.
            return 2;
        }

        /**
         * Has no accessor; only toString reads it.
         */
        private String relation;


        @Override
        public String toString() {
            return "FriendsBean{" +
                    "uid='" + getUid() + '\'' +
                    ", relation='" + relation + '\'' +
                    ", nickname='" + getNickname() + '\'' +
                    '}';
        }

        // Index letter for the nickname: a-z, or '#' for anything else.
        public char getBegin() {
            if (TextUtils.isEmpty(getNickname())) {
                return '#';
            }
            // Lowercases using the default locale, then keeps only ASCII a-z. For example "Zoe"
            // gives 'z', while "9lives" or "Émile" gives '#', and under a Turkish locale "Ivan"
            // lowercases to a dotless i and also falls to '#'.
            char c = getNickname().toLowerCase().charAt(0);
            return c >= 'a' && c <= 'z' ? c : '#';
        }


        @Override
        public int getItemType() {
            // Also 2, the same constant as getSearchItemType, so both adapter interfaces see one
            // value for every friend row.
            return 2;
        }


    }


}
