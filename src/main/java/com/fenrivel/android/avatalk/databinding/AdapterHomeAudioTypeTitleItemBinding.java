/*
 * Gives typed access to the views of the adapter_home_audio_type_title_item layout. inflate builds
 * the view tree and passes its root to bind. bind finds four child views by id and keeps them,
 * with the root, in final fields. Callers then work through those fields and getRoot instead of
 * searching the tree again. bind constructs an instance only after every lookup has succeeded, so
 * no field of a returned binding is null.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class AdapterHomeAudioTypeTitleItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ConstraintLayout moreGroups;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvTitle;

    private AdapterHomeAudioTypeTitleItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivArrow, @NonNull ConstraintLayout moreGroups,
            @NonNull TextView tvMore, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.moreGroups = moreGroups;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterHomeAudioTypeTitleItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHomeAudioTypeTitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout
        // parameters. When attachToParent is true, the view is added below instead, so parent must
        // then be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.adapter_home_audio_type_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterHomeAudioTypeTitleItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id into id before searching. A break out of this labelled block
        // therefore leaves id naming the first view that was not found, and the order of the
        // checks decides which view is reported.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.moreGroups;
            ConstraintLayout moreGroups = ViewBindings.findChildViewById(rootView, id);
            if (moreGroups == null) {
                break missingId;
            }

            id = R.id.tvMore;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so binding a view of any other type throws
            // ClassCastException.
            return new AdapterHomeAudioTypeTitleItemBinding((ConstraintLayout) rootView, ivArrow,
                    moreGroups, tvMore, tvTitle);
        }
        // Turns the numeric id into its resource name so the exception message names the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
