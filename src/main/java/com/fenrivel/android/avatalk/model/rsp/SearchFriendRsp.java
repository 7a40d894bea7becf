package com.fenrivel.android.avatalk.model.rsp;

import com.fenrivel.android.avatalk.base.model.BaseUserModel;
import com.fenrivel.android.avatalk.ui.add_friends.adapter.AddFriendAdapter;

/**
 * A user found by the add-friend search, shown as a result row.
 */
public class SearchFriendRsp extends BaseUserModel implements AddFriendAdapter.AddFriendItemType {

    @Override
    public int getSearchItemType() {
        return AddFriendAdapter.RESULT;
    }
}
