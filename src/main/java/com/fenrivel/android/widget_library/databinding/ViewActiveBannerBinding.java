/*
 * Binds the view_active_banner layout, whose root is a Banner from the com.youth.banner library.
 * With no child lookups, bind only checks the root for null and casts it. So activeBanner and the
 * value from getRoot are one Banner instance.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.widget_library.R;
import com.youth.banner.Banner;

public final class ViewActiveBannerBinding implements ViewBinding {
    @NonNull
    private final Banner rootView;

    @NonNull
    public final Banner activeBanner;

    private ViewActiveBannerBinding(@NonNull Banner rootView, @NonNull Banner activeBanner) {
        this.rootView = rootView;
        this.activeBanner = activeBanner;
    }

    @Override
    @NonNull
    public Banner getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewActiveBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewActiveBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Attaching is done only when requested, so attachToParent true needs a parent.
        View root = inflater.inflate(R.layout.view_active_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewActiveBannerBinding bind(@NonNull View rootView) {
        // Null input fails fast with a NullPointerException naming rootView, before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the inflated root is not a Banner.
        Banner activeBanner = (Banner) rootView;
        return new ViewActiveBannerBinding((Banner) rootView, activeBanner);
    }
}
