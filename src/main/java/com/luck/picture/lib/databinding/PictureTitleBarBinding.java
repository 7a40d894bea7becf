/*
 * Binds the five views of the picture_title_bar layout, which is added directly into a
 * caller-supplied parent instead of getting its own root. inflate requires that parent, inflates
 * the layout into it and then binds against the parent, so getRoot returns the caller's container.
 * bind alone works on any container that already holds these views. A missing view stops binding
 * with an exception naming its id.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;

public final class PictureTitleBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView pictureLeftBack;

    @NonNull
    public final TextView pictureRight;

    @NonNull
    public final TextView pictureTitle;

    @NonNull
    public final View titleViewBg;

    private PictureTitleBarBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
            @NonNull ImageView pictureLeftBack, @NonNull TextView pictureRight,
            @NonNull TextView pictureTitle, @NonNull View titleViewBg) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.pictureLeftBack = pictureLeftBack;
        this.pictureRight = pictureRight;
        this.pictureTitle = pictureTitle;
        this.titleViewBg = titleViewBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The layout has no root of its own, so a null parent is rejected up front with an
        // exception named parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this inflate overload attaches the views to parent, so the
        // returned view is not kept.
        inflater.inflate(R.layout.picture_title_bar, parent);
        // Lookups must search parent, because that is where the new views now live.
        return bind(parent);
    }

    @NonNull
    public static PictureTitleBarBinding bind(@NonNull View rootView) {
        int id;
        // Checks go ivArrow, pictureLeftBack, picture_right, picture_title, titleViewBg; if both
        // picture_right and titleViewBg are absent, only picture_right is reported.
        missingId: {
            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.pictureLeftBack;
            ImageView pictureLeftBack = ViewBindings.findChildViewById(rootView, id);
            if (pictureLeftBack == null) {
                break missingId;
            }

            id = R.id.picture_right;
            TextView pictureRight = ViewBindings.findChildViewById(rootView, id);
            if (pictureRight == null) {
                break missingId;
            }

            id = R.id.picture_title;
            TextView pictureTitle = ViewBindings.findChildViewById(rootView, id);
            if (pictureTitle == null) {
                break missingId;
            }

            id = R.id.titleViewBg;
            View titleViewBg = ViewBindings.findChildViewById(rootView, id);
            if (titleViewBg == null) {
                break missingId;
            }

            // rootView is stored as a plain View with no cast, so any container type works as the
            // root.
            return new PictureTitleBarBinding(rootView, ivArrow, pictureLeftBack, pictureRight,
                    pictureTitle, titleViewBg);
        }
        // The failed id is turned into its readable resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
