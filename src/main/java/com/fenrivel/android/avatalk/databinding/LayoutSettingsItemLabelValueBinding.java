/*
 * Binds a settings row layout holding an icon, a title, a value text, an arrow and a nested jump
 * container as public final fields over a RelativeLayout root. inflate creates the view tree and
 * passes it to bind. bind looks up the five children in a fixed order and calls the private
 * constructor only once all are found. A caller that already has a row view can call bind directly
 * and skip inflation.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class LayoutSettingsItemLabelValueBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivIcon;

    /**
     * The jump container is a RelativeLayout of its own below the root, separate from rootView.
     */
    @NonNull
    public final RelativeLayout layoutJump;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    private LayoutSettingsItemLabelValueBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
            @NonNull ImageView ivIcon, @NonNull RelativeLayout layoutJump, @NonNull TextView tvTitle,
            @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.layoutJump = layoutJump;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSettingsItemLabelValueBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup to build layout parameters from, so the
        // root's layout_ attributes in the XML are not applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSettingsItemLabelValueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_settings_item_label_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSettingsItemLabelValueBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go ivArrow, ivIcon, layoutJump, tvTitle, tvValue. The first that returns null
        // ends the search, so only one missing ID is reported even when several are absent.
        missingId: {
            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.layoutJump;
            RelativeLayout layoutJump = ViewBindings.findChildViewById(rootView, id);
            if (layoutJump == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvValue;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // Reached only when all five lookups returned a view. The cast requires the layout
            // root to be a RelativeLayout.
            return new LayoutSettingsItemLabelValueBinding((RelativeLayout) rootView, ivArrow, ivIcon, layoutJump,
                    tvTitle, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
