/*
 * Gives typed access to the adapter_home_banner_subitem layout, a CardView root holding one
 * ImageView. inflate builds the tree and passes the root to bind, which finds that image by id. A
 * binding is returned only when the lookup succeeds.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class AdapterHomeBannerSubitemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView bannerImage;

    private AdapterHomeBannerSubitemBinding(@NonNull CardView rootView,
            @NonNull ImageView bannerImage) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterHomeBannerSubitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHomeBannerSubitemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. The view is added to parent here only when attachToParent is
        // true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.adapter_home_banner_subitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterHomeBannerSubitemBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the labelled block exits early only when bannerImage is missing,
        // so id then holds R.id.bannerImage.
        missingId: {
            id = R.id.bannerImage;
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            // The root itself must be a CardView or the cast throws; the image is a descendant
            // found by id.
            return new AdapterHomeBannerSubitemBinding((CardView) rootView, bannerImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
