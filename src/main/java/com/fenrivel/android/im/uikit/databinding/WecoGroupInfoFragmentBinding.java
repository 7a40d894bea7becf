/*
 * Binds the group info fragment layout, keeping a LinearLayout root and its one GroupInfoLayout
 * child, looked up once and held in a final field. Use inflate to build and bind in one step, or
 * use bind to wrap an existing tree.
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
import com.fenrivel.android.im.uikit.modules.group.info.GroupInfoLayout;

public final class WecoGroupInfoFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GroupInfoLayout groupInfoLayout;

    private WecoGroupInfoFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull GroupInfoLayout groupInfoLayout) {
        this.rootView = rootView;
        this.groupInfoLayout = groupInfoLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WecoGroupInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so container layout parameters do not apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WecoGroupInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly. attachToParent decides below whether parent gets the
        // root, and parent must then be non-null.
        View root = inflater.inflate(R.layout.weco_group_info_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WecoGroupInfoFragmentBinding bind(@NonNull View rootView) {
        int id;
        // A missing GroupInfoLayout breaks out of this block and skips construction.
        missingId: {
            id = R.id.group_info_layout;
            GroupInfoLayout groupInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (groupInfoLayout == null) {
                break missingId;
            }

            return new WecoGroupInfoFragmentBinding((LinearLayout) rootView, groupInfoLayout);
        }
        // The full resource name of the last assigned ID goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
