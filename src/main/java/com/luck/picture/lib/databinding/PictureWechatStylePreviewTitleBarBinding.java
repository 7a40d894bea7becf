/*
 * Binds the four views of the picture_wechat_style_preview_title_bar layout under a RelativeLayout
 * root: back image, send label, title label and background view. Unlike the other title bar
 * bindings here, its inflate keeps a root of its own and attaches it to a parent only on request.
 * Both inflate overloads end in bind, which looks up each view by id and throws, naming the first
 * one missing.
 */
package com.luck.picture.lib.databinding;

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

import com.luck.picture.lib.R;

public final class PictureWechatStylePreviewTitleBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView pictureLeftBack;

    @NonNull
    public final TextView pictureSend;

    @NonNull
    public final TextView pictureTitle;

    @NonNull
    public final View titleViewBg;

    private PictureWechatStylePreviewTitleBarBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView pictureLeftBack, @NonNull TextView pictureSend,
            @NonNull TextView pictureTitle, @NonNull View titleViewBg) {
        this.rootView = rootView;
        this.pictureLeftBack = pictureLeftBack;
        this.pictureSend = pictureSend;
        this.pictureTitle = pictureTitle;
        this.titleViewBg = titleViewBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureWechatStylePreviewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureWechatStylePreviewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params; root is this layout's own
        // RelativeLayout, not the parent.
        View root = inflater.inflate(R.layout.picture_wechat_style_preview_title_bar, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding on root, unlike the title bars that bind on their parent, means getRoot returns
        // the inflated RelativeLayout.
        return bind(root);
    }

    @NonNull
    public static PictureWechatStylePreviewTitleBarBinding bind(@NonNull View rootView) {
        int id;
        // Checks go pictureLeftBack, picture_send, picture_title, titleViewBg; id keeps the id
        // being checked, so a null result reports that exact view.
        missingId: {
            id = R.id.pictureLeftBack;
            ImageView pictureLeftBack = ViewBindings.findChildViewById(rootView, id);
            if (pictureLeftBack == null) {
                break missingId;
            }

            id = R.id.picture_send;
            TextView pictureSend = ViewBindings.findChildViewById(rootView, id);
            if (pictureSend == null) {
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

            // A top view other than RelativeLayout throws ClassCastException here, after all four
            // lookups have passed.
            return new PictureWechatStylePreviewTitleBarBinding((RelativeLayout) rootView,
                    pictureLeftBack, pictureSend, pictureTitle, titleViewBg);
        }
        // The failed id's readable resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
