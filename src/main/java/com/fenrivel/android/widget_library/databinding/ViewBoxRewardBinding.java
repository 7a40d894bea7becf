/*
 * Binds the view_box_reward layout: a ConstraintLayout root with two SVGAImageView animations, an
 * ImageView, an AppCompatImageView and two StrokeTextView2 texts. inflate builds that tree and
 * passes it to bind, which resolves the six children in declaration order. bind stops at the first
 * absent child and otherwise hands all six to the private constructor. Because each field is final
 * and set once, the binding reflects the view tree as it was when bind ran.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;
import com.fenrivel.android.widget_library.StrokeTextView2;
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewBoxRewardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SVGAImageView bgAnim;

    @NonNull
    public final SVGAImageView bgAnim2;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final AppCompatImageView ivSigned;

    /**
     * tvCoin and tvCoin2 map to the snake_case IDs tv_coin and tv_coin2, unlike the camelCase IDs
     * of the other children.
     */
    @NonNull
    public final StrokeTextView2 tvCoin;

    @NonNull
    public final StrokeTextView2 tvCoin2;

    private ViewBoxRewardBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAImageView bgAnim,
                                 @NonNull SVGAImageView bgAnim2, @NonNull ImageView ivIcon,
                                 @NonNull AppCompatImageView ivSigned, @NonNull StrokeTextView2 tvCoin,
                                 @NonNull StrokeTextView2 tvCoin2) {
        this.rootView = rootView;
        this.bgAnim = bgAnim;
        this.bgAnim2 = bgAnim2;
        this.ivIcon = ivIcon;
        this.ivSigned = ivSigned;
        this.tvCoin = tvCoin;
        this.tvCoin2 = tvCoin2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBoxRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBoxRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates detached so the parent only supplies layout params, then attaches by hand when
        // asked. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.view_box_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBoxRewardBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is bgAnim, bgAnim2, ivIcon, ivSigned, tv_coin, then tv_coin2. With both
        // ivIcon and tv_coin missing, the error names ivIcon.
        missingId: {
            id = R.id.bgAnim;
            SVGAImageView bgAnim = ViewBindings.findChildViewById(rootView, id);
            if (bgAnim == null) {
                break missingId;
            }

            id = R.id.bgAnim2;
            SVGAImageView bgAnim2 = ViewBindings.findChildViewById(rootView, id);
            if (bgAnim2 == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivSigned;
            AppCompatImageView ivSigned = ViewBindings.findChildViewById(rootView, id);
            if (ivSigned == null) {
                break missingId;
            }

            id = R.id.tv_coin;
            StrokeTextView2 tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tv_coin2;
            StrokeTextView2 tvCoin2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin2 == null) {
                break missingId;
            }

            // The root cast comes last, so a wrong root type surfaces only after all six children
            // are found.
            return new ViewBoxRewardBinding((ConstraintLayout) rootView, bgAnim, bgAnim2, ivIcon, ivSigned,
                    tvCoin, tvCoin2);
        }
        // Reached only by a break; the resource name turns the saved numeric id into text ending
        // in an entry such as id/tv_coin2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
