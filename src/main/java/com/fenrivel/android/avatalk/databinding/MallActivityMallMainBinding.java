/*
 * Binds the main mall screen layout: gold balance text and icon, a water icon, a MiniBanner, and a
 * recharge area with its tip, over a ConstraintLayout root. inflate creates the tree, and bind
 * looks up the six children in a fixed order. The binding is constructed only if none is missing.
 * It holds view references only; the caller sets the balance text and banner content.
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

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.recharge.MiniBanner;

public final class MallActivityMallMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView gold;

    @NonNull
    public final AppCompatImageView iconGold;

    @NonNull
    public final AppCompatImageView iconWater;

    /**
     * findChildViewById is generic, so assigning its result to MiniBanner inserts a type check. If
     * the XML declares another class under this ID, bind throws ClassCastException here instead of
     * returning a binding.
     */
    @NonNull
    public final MiniBanner miniBanner;

    @NonNull
    public final ConstraintLayout rechargeContent;

    @NonNull
    public final IconfontTextView rechargeTip;

    private MallActivityMallMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView gold,
            @NonNull AppCompatImageView iconGold, @NonNull AppCompatImageView iconWater,
            @NonNull MiniBanner miniBanner, @NonNull ConstraintLayout rechargeContent,
            @NonNull IconfontTextView rechargeTip) {
        this.rootView = rootView;
        this.gold = gold;
        this.iconGold = iconGold;
        this.iconWater = iconWater;
        this.miniBanner = miniBanner;
        this.rechargeContent = rechargeContent;
        this.rechargeTip = rechargeTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MallActivityMallMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created without parent-derived layout parameters and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallActivityMallMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is never left to the inflater. It is a separate addView call, which needs a
        // non-null parent when requested.
        View root = inflater.inflate(R.layout.mall_activity_mall_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallActivityMallMainBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id before searching, so after a break, id names exactly the view
        // that returned null.
        missingId: {
            id = R.id.gold;
            AppCompatTextView gold = ViewBindings.findChildViewById(rootView, id);
            if (gold == null) {
                break missingId;
            }

            id = R.id.iconGold;
            AppCompatImageView iconGold = ViewBindings.findChildViewById(rootView, id);
            if (iconGold == null) {
                break missingId;
            }

            id = R.id.iconWater;
            AppCompatImageView iconWater = ViewBindings.findChildViewById(rootView, id);
            if (iconWater == null) {
                break missingId;
            }

            id = R.id.miniBanner;
            MiniBanner miniBanner = ViewBindings.findChildViewById(rootView, id);
            if (miniBanner == null) {
                break missingId;
            }

            id = R.id.rechargeContent;
            ConstraintLayout rechargeContent = ViewBindings.findChildViewById(rootView, id);
            if (rechargeContent == null) {
                break missingId;
            }

            id = R.id.rechargeTip;
            IconfontTextView rechargeTip = ViewBindings.findChildViewById(rootView, id);
            if (rechargeTip == null) {
                break missingId;
            }

            // Only reachable once all six children are found, so every public field of the result
            // is non-null.
            return new MallActivityMallMainBinding((ConstraintLayout) rootView, gold, iconGold, iconWater, miniBanner,
                    rechargeContent, rechargeTip);
        }
        // Thrown as NullPointerException, so callers that catch that type will also catch a layout
        // missing one of these views.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
