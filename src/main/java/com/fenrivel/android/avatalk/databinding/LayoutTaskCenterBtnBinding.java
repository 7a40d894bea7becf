/*
 * Binds the task-center button layout: two guidelines framing it, an SVGA animation view, and two
 * image views for background and text, all inside a ConstraintLayout root. bind checks all five
 * children in order and constructs the binding only when every one was found. Both inflate
 * overloads end there. Nothing here starts the animation; whoever uses layoutInviteGiftEntry
 * controls its playback.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class LayoutTaskCenterBtnBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guidelines are ConstraintLayout positioning helpers that draw nothing. They are bound here
     * because the layout gives them IDs.
     */
    @NonNull
    public final Guideline guideEnd;

    @NonNull
    public final Guideline guideStart;

    /**
     * Held as the svgaplayer library's SVGAImageView, so the caller can use its animation methods
     * without a cast.
     */
    @NonNull
    public final SVGAImageView layoutInviteGiftEntry;

    @NonNull
    public final ImageView layoutInviteGiftEntryBg;

    @NonNull
    public final ImageView layoutInviteGiftEntryText;

    private LayoutTaskCenterBtnBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideEnd,
            @NonNull Guideline guideStart, @NonNull SVGAImageView layoutInviteGiftEntry,
            @NonNull ImageView layoutInviteGiftEntryBg, @NonNull ImageView layoutInviteGiftEntryText) {
        this.rootView = rootView;
        this.guideEnd = guideEnd;
        this.guideStart = guideStart;
        this.layoutInviteGiftEntry = layoutInviteGiftEntry;
        this.layoutInviteGiftEntryBg = layoutInviteGiftEntryBg;
        this.layoutInviteGiftEntryText = layoutInviteGiftEntryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTaskCenterBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTaskCenterBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching gives the root correct layout parameters.
        // A requested attach is then done by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_task_center_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTaskCenterBtnBinding bind(@NonNull View rootView) {
        int id;
        // The two guidelines are looked up first. A layout missing a guideline therefore fails on
        // that ID before any image view is checked.
        missingId: {
            id = R.id.guide_end;
            Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
            if (guideEnd == null) {
                break missingId;
            }

            id = R.id.guide_start;
            Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
            if (guideStart == null) {
                break missingId;
            }

            id = R.id.layoutInviteGiftEntry;
            SVGAImageView layoutInviteGiftEntry = ViewBindings.findChildViewById(rootView, id);
            if (layoutInviteGiftEntry == null) {
                break missingId;
            }

            id = R.id.layoutInviteGiftEntryBg;
            ImageView layoutInviteGiftEntryBg = ViewBindings.findChildViewById(rootView, id);
            if (layoutInviteGiftEntryBg == null) {
                break missingId;
            }

            id = R.id.layoutInviteGiftEntryText;
            ImageView layoutInviteGiftEntryText = ViewBindings.findChildViewById(rootView, id);
            if (layoutInviteGiftEntryText == null) {
                break missingId;
            }

            // Every field is non-null here, because each null result above left the block before
            // this line.
            return new LayoutTaskCenterBtnBinding((ConstraintLayout) rootView, guideEnd, guideStart,
                    layoutInviteGiftEntry, layoutInviteGiftEntryBg, layoutInviteGiftEntryText);
        }
        // id is always assigned before the first break, so the name lookup receives a real
        // resource ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
