/*
 * Gives typed access to the adapter_home_banner_item layout, whose RelativeLayout root holds a
 * Banner and a BannerIndicator. inflate builds the tree and passes the root to bind. bind finds
 * both children by id and keeps them in final fields, so callers use the fields rather than
 * looking the views up again.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.home.BannerIndicator;
import com.youth.banner.Banner;

public final class AdapterHomeBannerItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BannerIndicator bannerIndicator;

    @NonNull
    public final Banner homeBanner;

    private AdapterHomeBannerItemBinding(@NonNull RelativeLayout rootView,
            @NonNull BannerIndicator bannerIndicator, @NonNull Banner homeBanner) {
        this.rootView = rootView;
        this.bannerIndicator = bannerIndicator;
        this.homeBanner = homeBanner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent only supplies layout parameters. Because addView is called
        // explicitly below, attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_home_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterHomeBannerItemBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id holding the first id not found. bannerIndicator is checked before
        // homeBanner, so if both are absent only bannerIndicator is named in the message.
        missingId: {
            id = R.id.bannerIndicator;
            BannerIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (bannerIndicator == null) {
                break missingId;
            }

            id = R.id.homeBanner;
            Banner homeBanner = ViewBindings.findChildViewById(rootView, id);
            if (homeBanner == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout or this cast throws ClassCastException.
            return new AdapterHomeBannerItemBinding((RelativeLayout) rootView, bannerIndicator,
                    homeBanner);
        }
        // Builds the exception message from the resource name of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
