/*
 * Binds the group info activity layout, whose only bound view is the LinearLayout root itself,
 * reachable through getRoot and as groupManagerBase. No child lookup happens, so bind only checks
 * for null and casts.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.im.uikit.R;

public final class WecoGroupInfoActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the same object as rootView, because bind passes the one cast root for both.
     */
    @NonNull
    public final LinearLayout groupManagerBase;

    private WecoGroupInfoActivityBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout groupManagerBase) {
        this.rootView = rootView;
        this.groupManagerBase = groupManagerBase;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WecoGroupInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WecoGroupInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the root comes back. Attaching it to parent happens below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.weco_group_info_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WecoGroupInfoActivityBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView before the cast is
        // tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        LinearLayout groupManagerBase = (LinearLayout) rootView;

        return new WecoGroupInfoActivityBinding((LinearLayout) rootView, groupManagerBase);
    }
}
