/*
 * Binds the group member del adpater item layout, a LinearLayout root with a CheckBox, a
 * ShadeImageView, a TextView and a plain View, each held in a public final field after one lookup.
 * inflate builds a new item tree and passes it to bind, and bind can also wrap an existing one. If
 * any of the four children is missing, bind throws and names the first absent ID in lookup order.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.gatherimage.ShadeImageView;

public final class WecoGroupMemberDelAdpaterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox groupMemberDelCheck;

    @NonNull
    public final ShadeImageView groupMemberIcon;

    @NonNull
    public final TextView groupMemberName;

    /**
     * This field is typed only as View, so any view class carrying the view_line ID satisfies the
     * lookup.
     */
    @NonNull
    public final View viewLine;

    private WecoGroupMemberDelAdpaterBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox groupMemberDelCheck, @NonNull ShadeImageView groupMemberIcon,
            @NonNull TextView groupMemberName, @NonNull View viewLine) {
        this.rootView = rootView;
        this.groupMemberDelCheck = groupMemberDelCheck;
        this.groupMemberIcon = groupMemberIcon;
        this.groupMemberName = groupMemberName;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WecoGroupMemberDelAdpaterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment are used, so the item root gets no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WecoGroupMemberDelAdpaterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the item root is returned. With attachToParent true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.weco_group_member_del_adpater, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WecoGroupMemberDelAdpaterBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. If group_member_del_check and group_member_name are
        // both absent, only group_member_del_check is reported, because the first null breaks out
        // before the rest run.
        missingId: {
            id = R.id.group_member_del_check;
            CheckBox groupMemberDelCheck = ViewBindings.findChildViewById(rootView, id);
            if (groupMemberDelCheck == null) {
                break missingId;
            }

            id = R.id.group_member_icon;
            ShadeImageView groupMemberIcon = ViewBindings.findChildViewById(rootView, id);
            if (groupMemberIcon == null) {
                break missingId;
            }

            id = R.id.group_member_name;
            TextView groupMemberName = ViewBindings.findChildViewById(rootView, id);
            if (groupMemberName == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // A ClassCastException is thrown here if the root is not a LinearLayout.
            return new WecoGroupMemberDelAdpaterBinding((LinearLayout) rootView, groupMemberDelCheck,
                    groupMemberIcon, groupMemberName, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
