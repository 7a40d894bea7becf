/*
 * Binds the picture_wechat_preview_gallery layout, a LinearLayout holding an image, a play icon
 * and a border view. Both inflate overloads end in bind, which looks up the three children by id
 * and throws, naming the first one missing. Instances exist only through bind, so every public
 * field is non-null.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;

public final class PictureWechatPreviewGalleryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final View viewBorder;

    private PictureWechatPreviewGalleryBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivImage, @NonNull ImageView ivPlay, @NonNull View viewBorder) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivPlay = ivPlay;
        this.viewBorder = viewBorder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureWechatPreviewGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureWechatPreviewGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params; attaching is done below and requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.picture_wechat_preview_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureWechatPreviewGalleryBinding bind(@NonNull View rootView) {
        int id;
        // id holds the current lookup's id, so on a null result the exception names that view;
        // ivImage is checked first, then ivPlay, then viewBorder.
        missingId: {
            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ivPlay;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.viewBorder;
            View viewBorder = ViewBindings.findChildViewById(rootView, id);
            if (viewBorder == null) {
                break missingId;
            }

            // The layout's top view must be a LinearLayout, or this cast throws ClassCastException
            // even when all three children were found.
            return new PictureWechatPreviewGalleryBinding((LinearLayout) rootView, ivImage, ivPlay,
                    viewBorder);
        }
        // The numeric id is turned into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
