/*
 * Binds the group fragment invite members layout, keeping its LinearLayout root and a single
 * GroupMemberInviteLayout child found by ID. The view tree comes either from inflate, which
 * forwards it to bind, or from a caller that has already inflated it and calls bind itself.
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
import com.fenrivel.android.im.uikit.modules.group.member.GroupMemberInviteLayout;

public final class WecoGroupFragmentInviteMembersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GroupMemberInviteLayout groupMemberInviteLayout;

    private WecoGroupFragmentInviteMembersBinding(@NonNull LinearLayout rootView,
            @NonNull GroupMemberInviteLayout groupMemberInviteLayout) {
        this.rootView = rootView;
        this.groupMemberInviteLayout = groupMemberInviteLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WecoGroupFragmentInviteMembersBinding inflate(@NonNull LayoutInflater inflater) {
        // A shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WecoGroupFragmentInviteMembersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root. Adding it to parent is done
        // separately below and needs parent to be non-null.
        View root = inflater.inflate(R.layout.weco_group_fragment_invite_members, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WecoGroupFragmentInviteMembersBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and reaches the error path with id
        // unchanged.
        missingId: {
            id = R.id.group_member_invite_layout;
            GroupMemberInviteLayout groupMemberInviteLayout = ViewBindings.findChildViewById(rootView, id);
            if (groupMemberInviteLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new WecoGroupFragmentInviteMembersBinding((LinearLayout) rootView, groupMemberInviteLayout);
        }
        // The exception names the missing view by its resource name rather than its int ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
