/*
 * Serializable holder that pairs a user profile with an untyped entry-effect value. mockEntryBar
 * builds one from the current user held by UserInfoManager and leaves the effect unset.
 */
package com.fenrivel.android.avatalk.agora.model;

import com.fenrivel.android.avatalk.model.UserInfo;
import com.fenrivel.android.avatalk.user.UserInfoManager;

import java.io.Serializable;

public class PartySendEntryModel implements Serializable {
    private UserInfo user_profile;

    public UserInfo getUser_profile() {
        return user_profile;
    }

    public void setUser_profile(UserInfo user_profile) {
        this.user_profile = user_profile;
    }

    public Object getEntry_effect_map() {
        return entry_effect_map;
    }

    public void setEntry_effect_map(Object entry_effect_map) {
        this.entry_effect_map = entry_effect_map;
    }

    private Object entry_effect_map;

    /**
     * Only the profile is filled; entry_effect_map stays null, so callers must handle a missing
     * effect.
     */
    public static PartySendEntryModel mockEntryBar(){
        PartySendEntryModel mock = new PartySendEntryModel();
        mock.setUser_profile(UserInfoManager.getInstance().getUserInfo());

        return mock;
    }
}
