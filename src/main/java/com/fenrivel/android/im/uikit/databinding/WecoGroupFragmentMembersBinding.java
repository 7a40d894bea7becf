/*
 * Binds the group fragment members layout, a LinearLayout root whose one required child, a
 * GroupMemberManagerLayout, is exposed as groupMemberGridLayout. inflate produces the tree and
 * calls bind, while bind alone wraps a tree that already exists.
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
import com.fenrivel.android.im.uikit.modules.group.member.GroupMemberManagerLayout;

public final class WecoGroupFragmentMembersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field name follows the view ID group_member_grid_layout, while its type is
     * GroupMemberManagerLayout.
     */
    @NonNull
    public final GroupMemberManagerLayout groupMemberGridLayout;

    private WecoGroupFragmentMembersBinding(@NonNull LinearLayout rootView,
            @NonNull GroupMemberManagerLayout groupMemberGridLayout) {
        this.rootView = rootView;
        this.groupMemberGridLayout = groupMemberGridLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WecoGroupFragmentMembersBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the same as inflate(inflater, null, false): no container layout parameters are
        // applied and the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WecoGroupFragmentMembersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is returned rather than the parent because attachToRoot is false. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.weco_group_fragment_members, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WecoGroupFragmentMembersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before the lookup so that a miss still reports this ID.
            id = R.id.group_member_grid_layout;
            GroupMemberManagerLayout groupMemberGridLayout = ViewBindings.findChildViewById(rootView, id);
            if (groupMemberGridLayout == null) {
                break missingId;
            }

            return new WecoGroupFragmentMembersBinding((LinearLayout) rootView, groupMemberGridLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
