/*
 * Binds the weco_activity_photo_view layout: a LinearLayout root with a PhotoView, a
 * RelativeLayout and a TextView addressed by id. The inflate overloads build the tree and pass it
 * to bind, which resolves the three children in a fixed order. It either returns a holder exposing
 * them as final fields or throws naming the first id it could not find.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.photoview.PhotoView;

public final class WecoActivityPhotoViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final RelativeLayout photoViewBack;

    @NonNull
    public final TextView viewOriginalBtn;

    private WecoActivityPhotoViewBinding(@NonNull LinearLayout rootView,
            @NonNull PhotoView photoView, @NonNull RelativeLayout photoViewBack,
            @NonNull TextView viewOriginalBtn) {
        this.rootView = rootView;
        this.photoView = photoView;
        this.photoViewBack = photoViewBack;
        this.viewOriginalBtn = viewOriginalBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WecoActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WecoActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.weco_activity_photo_view, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WecoActivityPhotoViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Lookups run in field order, so the reported id is the first missing one. If photo_view
        // is found but photo_view_back is not, id still holds R.id.photo_view_back when the block
        // is left, and the exception names that id.
        missingId: {
            id = R.id.photo_view;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.photo_view_back;
            RelativeLayout photoViewBack = ViewBindings.findChildViewById(rootView, id);
            if (photoViewBack == null) {
                break missingId;
            }

            id = R.id.view_original_btn;
            TextView viewOriginalBtn = ViewBindings.findChildViewById(rootView, id);
            if (viewOriginalBtn == null) {
                break missingId;
            }

            return new WecoActivityPhotoViewBinding((LinearLayout) rootView, photoView, photoViewBack,
                    viewOriginalBtn);
        }
        // getResourceName yields the full package:type/entry form, so a failed last lookup
        // produces a message ending in id/view_original_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
