/*
 * Binds the backpack screen layout: back button, bag icon, title, tab strip, view pager and a
 * shortcut area leading to the mall, all under a ConstraintLayout root. The caller inflates
 * through one of the inflate overloads, which passes the tree to bind. bind resolves all eight
 * children in declaration order and throws, naming the first one missing. The tab layout and view
 * pager are only referenced here; linking them together is left to the caller.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.booking.rtlviewpager.RtlViewPager;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class MallActivityBagLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IconfontTextView back;

    @NonNull
    public final AppCompatImageView iconBag;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final ShapeableImageView toMallBg;

    /**
     * toMallBg and toMallTip are looked up from the root rather than from inside this container,
     * so bind works wherever they sit below rootView.
     */
    @NonNull
    public final ConstraintLayout toMallContent;

    @NonNull
    public final IconfontTextView toMallTip;

    /**
     * Held as the rtlviewpager library's RtlViewPager rather than a plain ViewPager, so its
     * right-to-left handling is reachable without a cast.
     */
    @NonNull
    public final RtlViewPager viewPager;

    private MallActivityBagLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull IconfontTextView back,
            @NonNull AppCompatImageView iconBag, @NonNull TabLayout tabLayout, @NonNull AppCompatTextView title,
            @NonNull ShapeableImageView toMallBg, @NonNull ConstraintLayout toMallContent,
            @NonNull IconfontTextView toMallTip, @NonNull RtlViewPager viewPager) {
        this.rootView = rootView;
        this.back = back;
        this.iconBag = iconBag;
        this.tabLayout = tabLayout;
        this.title = title;
        this.toMallBg = toMallBg;
        this.toMallContent = toMallContent;
        this.toMallTip = toMallTip;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MallActivityBagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallActivityBagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout parameters. If attachToParent is true, parent must be
        // non-null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.mall_activity_bag_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallActivityBagLayoutBinding bind(@NonNull View rootView) {
        int id;
        // If several views are missing, only the first in the order back, iconBag, tabLayout,
        // title, toMallBg, toMallContent, toMallTip, viewPager is reported.
        missingId: {
            id = R.id.back;
            IconfontTextView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.iconBag;
            AppCompatImageView iconBag = ViewBindings.findChildViewById(rootView, id);
            if (iconBag == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toMallBg;
            ShapeableImageView toMallBg = ViewBindings.findChildViewById(rootView, id);
            if (toMallBg == null) {
                break missingId;
            }

            id = R.id.toMallContent;
            ConstraintLayout toMallContent = ViewBindings.findChildViewById(rootView, id);
            if (toMallContent == null) {
                break missingId;
            }

            id = R.id.toMallTip;
            IconfontTextView toMallTip = ViewBindings.findChildViewById(rootView, id);
            if (toMallTip == null) {
                break missingId;
            }

            id = R.id.viewPager;
            RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Runs only when all eight lookups succeeded. The root must be a ConstraintLayout, or
            // the cast throws ClassCastException.
            return new MallActivityBagLayoutBinding((ConstraintLayout) rootView, back, iconBag, tabLayout, title,
                    toMallBg, toMallContent, toMallTip, viewPager);
        }
        // The message carries the resource name rather than the raw integer, which makes the
        // missing view identifiable in a crash log.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
