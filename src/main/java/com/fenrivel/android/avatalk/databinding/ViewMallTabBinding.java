/*
 * Binds the view_mall_tab layout and exposes its tipDot view and tv_tab text view as final fields.
 * inflate builds the tree and hands it to bind, which looks up both children in order and
 * constructs the binding only if both exist.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

/**
 * A view binding for {@code view_mall_tab.xml}.
 */
public final class ViewMallTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View; bind checks only that a view with this ID exists.
     */
    @NonNull
    public final View tipDot;

    @NonNull
    public final TextView tvTab;

    private ViewMallTabBinding(@NonNull ConstraintLayout rootView, @NonNull View tipDot,
            @NonNull TextView tvTab) {
        this.rootView = rootView;
        this.tipDot = tipDot;
        this.tvTab = tvTab;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMallTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMallTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the parent contributes layout parameters only. The addView
        // below attaches the view and needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_mall_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMallTabBinding bind(@NonNull View rootView) {
        int id;
        // tipDot is checked first, so when both children are missing the error names tipDot.
        missingId: {
            id = R.id.tipDot;
            View tipDot = ViewBindings.findChildViewById(rootView, id);
            if (tipDot == null) {
                break missingId;
            }

            id = R.id.tv_tab;
            TextView tvTab = ViewBindings.findChildViewById(rootView, id);
            if (tvTab == null) {
                break missingId;
            }

            return new ViewMallTabBinding((ConstraintLayout) rootView, tipDot, tvTab);
        }
        // Reached only through a break, with id holding the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
