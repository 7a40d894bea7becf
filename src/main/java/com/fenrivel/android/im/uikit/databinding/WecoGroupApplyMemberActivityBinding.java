/*
 * Binds the group apply member activity layout, which is a LinearLayout root around one
 * FriendProfileLayout that is looked up once and kept in a final field. Build it with inflate,
 * which calls bind, or call bind on an existing tree.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.contact.FriendProfileLayout;

public final class WecoGroupApplyMemberActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FriendProfileLayout friendProfile;

    private WecoGroupApplyMemberActivityBinding(@NonNull LinearLayout rootView,
            @NonNull FriendProfileLayout friendProfile) {
        this.rootView = rootView;
        this.friendProfile = friendProfile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WecoGroupApplyMemberActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WecoGroupApplyMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes the root's layout parameters, and attachment waits for
        // the check below.
        View root = inflater.inflate(R.layout.weco_group_apply_member_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WecoGroupApplyMemberActivityBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup leaves through this label with id still naming the absent view.
        missingId: {
            id = R.id.friend_profile;
            FriendProfileLayout friendProfile = ViewBindings.findChildViewById(rootView, id);
            if (friendProfile == null) {
                break missingId;
            }

            // A ClassCastException follows if the root view is not a LinearLayout.
            return new WecoGroupApplyMemberActivityBinding((LinearLayout) rootView, friendProfile);
        }
        // Resolves the numeric ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
