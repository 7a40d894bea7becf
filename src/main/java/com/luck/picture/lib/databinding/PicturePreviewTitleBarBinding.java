/*
 * Binds the five views of the picture_preview_title_bar layout, whose views are added straight
 * into an existing parent instead of under a root of their own. inflate puts the layout into the
 * caller's container and then binds against that container, so getRoot returns the caller's
 * parent. bind can also be called on a container that already holds these views. It throws, naming
 * the first required id it cannot find.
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

public final class PicturePreviewTitleBarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View btnCheck;

    @NonNull
    public final TextView check;

    @NonNull
    public final ImageView pictureLeftBack;

    @NonNull
    public final TextView pictureTitle;

    @NonNull
    public final View titleViewBg;

    private PicturePreviewTitleBarBinding(@NonNull View rootView, @NonNull View btnCheck,
            @NonNull TextView check, @NonNull ImageView pictureLeftBack,
            @NonNull TextView pictureTitle, @NonNull View titleViewBg) {
        this.rootView = rootView;
        this.btnCheck = btnCheck;
        this.check = check;
        this.pictureLeftBack = pictureLeftBack;
        this.pictureTitle = pictureTitle;
        this.titleViewBg = titleViewBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PicturePreviewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A parent is required because the inflated views have nowhere else to go; this check
        // reports a null parent by name before inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null parent, so the views become children of
        // parent, and the returned view is not needed.
        inflater.inflate(R.layout.picture_preview_title_bar, parent);
        // Binding on parent is what lets the lookups find the views just added to it.
        return bind(parent);
    }

    @NonNull
    public static PicturePreviewTitleBarBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and the first null leaves the block with id still set to
        // that view's id.
        missingId: {
            id = R.id.btnCheck;
            View btnCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck == null) {
                break missingId;
            }

            id = R.id.check;
            TextView check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            id = R.id.pictureLeftBack;
            ImageView pictureLeftBack = ViewBindings.findChildViewById(rootView, id);
            if (pictureLeftBack == null) {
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

            // No cast is applied, so rootView may be any View that has these views under it.
            return new PicturePreviewTitleBarBinding(rootView, btnCheck, check, pictureLeftBack,
                    pictureTitle, titleViewBg);
        }
        // The readable resource name of the failed id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
