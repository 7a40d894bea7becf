/*
 * Binds the widget_world_image_banner layout: a RelativeLayout root that holds a Banner from
 * com.youth.banner plus the app's WorldBannerIndicator and WorldBannerPageTips. Callers get one
 * object with all three views already typed, built by bind once every id resolves under the root.
 * inflate only creates the tree, optionally attaches it to parent, and delegates to bind. The same
 * checks therefore apply whether the view was inflated here or elsewhere.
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
import com.fenrivel.android.avatalk.view.world.WorldBannerIndicator;
import com.fenrivel.android.avatalk.view.world.WorldBannerPageTips;
import com.youth.banner.Banner;

/**
 * A view binding for a widget_world_image_banner layout.
 */
public final class WidgetWorldImageBannerBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; add this view, not the binding, to a
     * hierarchy.
     */
    private final RelativeLayout rootView;

    public final Banner bannerImage;

    public final WorldBannerIndicator bannerIndicator;

    public final WorldBannerPageTips bannerPageTips;

    /**
     * Private, so only bind can create an instance, and only after all three lookups succeed.
     */
    private WidgetWorldImageBannerBinding(RelativeLayout rootView, Banner bannerImage,
                                          WorldBannerIndicator bannerIndicator, WorldBannerPageTips bannerPageTips) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.bannerIndicator = bannerIndicator;
        this.bannerPageTips = bannerPageTips;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetWorldImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetWorldImageBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given parent so it can build layout parameters, but it does not attach.
        // Attaching happens on the next line only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.widget_world_image_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetWorldImageBannerBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run bannerImage, bannerIndicator, bannerPageTips, and id is overwritten
        // before each one. The first missing view decides the message. For example, if
        // bannerIndicator is absent, id equals R.id.bannerIndicator at the break and
        // bannerPageTips is never looked up.
        missingId:
        {
            id = R.id.bannerImage;
            Banner bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.bannerIndicator;
            WorldBannerIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (bannerIndicator == null) {
                break missingId;
            }

            id = R.id.bannerPageTips;
            WorldBannerPageTips bannerPageTips = ViewBindings.findChildViewById(rootView, id);
            if (bannerPageTips == null) {
                break missingId;
            }

            // Throws a ClassCastException here if the root of the inflated layout is not a
            // RelativeLayout.
            return new WidgetWorldImageBannerBinding((RelativeLayout) rootView, bannerImage, bannerIndicator,
                    bannerPageTips);
        }
        // Reached only through a break. The message ends with a name such as
        // "com.fenrivel.android.avatalk:id/bannerPageTips".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
