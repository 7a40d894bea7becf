/*
 * Binds the group fragment del members layout, keeping its LinearLayout root and one
 * GroupMemberDeleteLayout child, fetched once and held in final fields. inflate creates the view
 * tree and passes it to bind, and bind can also take a tree inflated by other means.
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
import com.fenrivel.android.im.uikit.modules.group.member.GroupMemberDeleteLayout;

public final class WecoGroupFragmentDelMembersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GroupMemberDeleteLayout groupMemberDelLayout;

    private WecoGroupFragmentDelMembersBinding(@NonNull LinearLayout rootView,
            @NonNull GroupMemberDeleteLayout groupMemberDelLayout) {
        this.rootView = rootView;
        this.groupMemberDelLayout = groupMemberDelLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WecoGroupFragmentDelMembersBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without container layout parameters and
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WecoGroupFragmentDelMembersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater returns the root view. When attachToParent is
        // true, the caller must supply a non-null parent for addView.
        View root = inflater.inflate(R.layout.weco_group_fragment_del_members, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WecoGroupFragmentDelMembersBinding bind(@NonNull View rootView) {
        int id;
        // If the child is absent, control breaks out here and id is still set for the error
        // message.
        missingId: {
            id = R.id.group_member_del_layout;
            GroupMemberDeleteLayout groupMemberDelLayout = ViewBindings.findChildViewById(rootView, id);
            if (groupMemberDelLayout == null) {
                break missingId;
            }

            return new WecoGroupFragmentDelMembersBinding((LinearLayout) rootView, groupMemberDelLayout);
        }
        // getResourceName gives the readable resource name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
