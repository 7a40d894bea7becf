/*
 * Wraps the rank-help popup layout so callers reach its arrow image and rank-rules text through
 * typed fields instead of repeated lookups. Both inflate overloads end in bind, which checks that
 * each required child exists before calling the private constructor, and getRoot hands back the
 * RelativeLayout root to show or attach.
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

public final class LayoutRankHelpPopupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView arrowUpIcon;

    @NonNull
    public final TextView hallRankRules;

    private LayoutRankHelpPopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowUpIcon,
            @NonNull TextView hallRankRules) {
        this.rootView = rootView;
        this.arrowUpIcon = arrowUpIcon;
        this.hallRankRules = hallRankRules;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRankHelpPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRankHelpPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can give the root layout parameters suited to
        // it. Attaching happens separately below, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_rank_help_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRankHelpPopupBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup jump straight to the error path with id still
        // holding the ID that was not found. Lookups run in field order, so if both children are
        // missing, the arrow icon's ID is the one reported.
        missingId: {
            id = R.id.arrow_up_icon;
            ImageView arrowUpIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowUpIcon == null) {
                break missingId;
            }

            id = R.id.hall_rank_rules;
            TextView hallRankRules = ViewBindings.findChildViewById(rootView, id);
            if (hallRankRules == null) {
                break missingId;
            }

            // The cast needs the layout root to be a RelativeLayout; any other root type fails
            // here with ClassCastException.
            return new LayoutRankHelpPopupBinding((RelativeLayout) rootView, arrowUpIcon, hallRankRules);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
