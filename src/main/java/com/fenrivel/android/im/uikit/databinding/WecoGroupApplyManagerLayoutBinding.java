/*
 * Binds the group apply manager layout, which is a LinearLayout root holding a ListView and a
 * TitleBarLayout, each looked up once and kept in a public final field. inflate builds the tree
 * and hands it to bind, and bind also accepts a tree inflated elsewhere.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.TitleBarLayout;

public final class WecoGroupApplyManagerLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView groupApplyMembers;

    @NonNull
    public final TitleBarLayout groupApplyTitleBar;

    private WecoGroupApplyManagerLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ListView groupApplyMembers, @NonNull TitleBarLayout groupApplyTitleBar) {
        this.rootView = rootView;
        this.groupApplyMembers = groupApplyMembers;
        this.groupApplyTitleBar = groupApplyTitleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WecoGroupApplyManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is inflated without container layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WecoGroupApplyManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself. Attaching happens
        // below, so a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.weco_group_apply_manager_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WecoGroupApplyManagerLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order written, so if both views are absent the error reports
        // group_apply_members, the first ID checked.
        missingId: {
            id = R.id.group_apply_members;
            ListView groupApplyMembers = ViewBindings.findChildViewById(rootView, id);
            if (groupApplyMembers == null) {
                break missingId;
            }

            id = R.id.group_apply_title_bar;
            TitleBarLayout groupApplyTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (groupApplyTitleBar == null) {
                break missingId;
            }

            // This is reached only when both lookups succeed. The cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new WecoGroupApplyManagerLayoutBinding((LinearLayout) rootView, groupApplyMembers,
                    groupApplyTitleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
