/*
 * Binds the group member apply adpater item layout, a LinearLayout root holding two Buttons, a
 * ShadeImageView and two TextViews, each stored in a public final field. inflate creates an item
 * tree and hands it to bind, and bind also wraps a tree inflated elsewhere. bind requires all five
 * children and reports the first one missing, checking them in the order accept, member icon,
 * member name, reason, refuse.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.gatherimage.ShadeImageView;

public final class WecoGroupMemberApplyAdpaterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button groupApplyAccept;

    @NonNull
    public final ShadeImageView groupApplyMemberIcon;

    @NonNull
    public final TextView groupApplyMemberName;

    @NonNull
    public final TextView groupApplyReason;

    @NonNull
    public final Button groupApplyRefuse;

    private WecoGroupMemberApplyAdpaterBinding(@NonNull LinearLayout rootView,
            @NonNull Button groupApplyAccept, @NonNull ShadeImageView groupApplyMemberIcon,
            @NonNull TextView groupApplyMemberName, @NonNull TextView groupApplyReason,
            @NonNull Button groupApplyRefuse) {
        this.rootView = rootView;
        this.groupApplyAccept = groupApplyAccept;
        this.groupApplyMemberIcon = groupApplyMemberIcon;
        this.groupApplyMemberName = groupApplyMemberName;
        this.groupApplyReason = groupApplyReason;
        this.groupApplyRefuse = groupApplyRefuse;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WecoGroupMemberApplyAdpaterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so no container layout parameters apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WecoGroupMemberApplyAdpaterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the item root. The conditional addView
        // below then needs a non-null parent.
        View root = inflater.inflate(R.layout.weco_group_member_apply_adpater, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WecoGroupMemberApplyAdpaterBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id first, then looks the view up beneath rootView and breaks out on null,
        // and later steps do not run after a miss. For example, with group_apply_reason absent,
        // the exception names group_apply_reason and group_apply_refuse is never looked up, even
        // if it is also missing.
        missingId: {
            id = R.id.group_apply_accept;
            Button groupApplyAccept = ViewBindings.findChildViewById(rootView, id);
            if (groupApplyAccept == null) {
                break missingId;
            }

            id = R.id.group_apply_member_icon;
            ShadeImageView groupApplyMemberIcon = ViewBindings.findChildViewById(rootView, id);
            if (groupApplyMemberIcon == null) {
                break missingId;
            }

            id = R.id.group_apply_member_name;
            TextView groupApplyMemberName = ViewBindings.findChildViewById(rootView, id);
            if (groupApplyMemberName == null) {
                break missingId;
            }

            id = R.id.group_apply_reason;
            TextView groupApplyReason = ViewBindings.findChildViewById(rootView, id);
            if (groupApplyReason == null) {
                break missingId;
            }

            id = R.id.group_apply_refuse;
            Button groupApplyRefuse = ViewBindings.findChildViewById(rootView, id);
            if (groupApplyRefuse == null) {
                break missingId;
            }

            // This is reached only after all five lookups succeed. A root that is not a
            // LinearLayout throws ClassCastException here.
            return new WecoGroupMemberApplyAdpaterBinding((LinearLayout) rootView, groupApplyAccept,
                    groupApplyMemberIcon, groupApplyMemberName, groupApplyReason, groupApplyRefuse);
        }
        // Converts the failing int ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
