/*
 * Binds the group apply manager activity layout, which is a LinearLayout root holding one
 * GroupApplyManagerLayout that is found once and kept in a final field. Callers can call inflate,
 * which hands the new tree to bind, or they can pass an existing tree to bind directly.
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
import com.fenrivel.android.im.uikit.modules.group.apply.GroupApplyManagerLayout;

public final class WecoGroupApplyManagerActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GroupApplyManagerLayout groupApplyManagerLayout;

    private WecoGroupApplyManagerActivityBinding(@NonNull LinearLayout rootView,
            @NonNull GroupApplyManagerLayout groupApplyManagerLayout) {
        this.rootView = rootView;
        this.groupApplyManagerLayout = groupApplyManagerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WecoGroupApplyManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WecoGroupApplyManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the new root is returned and the parent only lends
        // layout parameters. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.weco_group_apply_manager_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WecoGroupApplyManagerActivityBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block, and id is left set to the ID that was not
        // found.
        missingId: {
            id = R.id.group_apply_manager_layout;
            GroupApplyManagerLayout groupApplyManagerLayout = ViewBindings.findChildViewById(rootView, id);
            if (groupApplyManagerLayout == null) {
                break missingId;
            }

            return new WecoGroupApplyManagerActivityBinding((LinearLayout) rootView, groupApplyManagerLayout);
        }
        // The int ID is turned into its full resource name, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
