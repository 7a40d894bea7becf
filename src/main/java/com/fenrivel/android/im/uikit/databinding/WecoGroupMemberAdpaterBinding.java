/*
 * Binds the group member adpater item layout, a LinearLayout root with a ShadeImageView, a
 * ShapeableImageView and a TextView, each kept in a public final field once found. inflate builds
 * a new item tree and forwards it to bind, and bind can also wrap a tree that already exists. All
 * three children are required, so a layout lacking any of them fails in bind with the ID of the
 * first one missing.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.gatherimage.ShadeImageView;

public final class WecoGroupMemberAdpaterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShadeImageView groupAddIcon;

    @NonNull
    public final ShapeableImageView groupMemberIcon;

    @NonNull
    public final TextView groupMemberName;

    private WecoGroupMemberAdpaterBinding(@NonNull LinearLayout rootView,
            @NonNull ShadeImageView groupAddIcon, @NonNull ShapeableImageView groupMemberIcon,
            @NonNull TextView groupMemberName) {
        this.rootView = rootView;
        this.groupAddIcon = groupAddIcon;
        this.groupMemberIcon = groupMemberIcon;
        this.groupMemberName = groupMemberName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WecoGroupMemberAdpaterBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the item root gets no container layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WecoGroupMemberAdpaterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the item root because attachToRoot is false. When attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.weco_group_member_adpater, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WecoGroupMemberAdpaterBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on a break it holds the ID that was not found.
        // For example, if group_add_icon is present but group_member_icon is absent, the message
        // names group_member_icon and group_member_name is never searched.
        missingId: {
            id = R.id.group_add_icon;
            ShadeImageView groupAddIcon = ViewBindings.findChildViewById(rootView, id);
            if (groupAddIcon == null) {
                break missingId;
            }

            id = R.id.group_member_icon;
            ShapeableImageView groupMemberIcon = ViewBindings.findChildViewById(rootView, id);
            if (groupMemberIcon == null) {
                break missingId;
            }

            id = R.id.group_member_name;
            TextView groupMemberName = ViewBindings.findChildViewById(rootView, id);
            if (groupMemberName == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new WecoGroupMemberAdpaterBinding((LinearLayout) rootView, groupAddIcon,
                    groupMemberIcon, groupMemberName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
