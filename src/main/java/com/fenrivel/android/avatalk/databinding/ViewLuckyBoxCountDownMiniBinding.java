/*
 * Wraps the view_lucky_box_count_down_mini layout so callers reach its six child views through
 * typed final fields instead of repeated lookups. Callers either inflate, which builds the view
 * tree and then delegates to bind, or call bind directly on a tree inflated elsewhere. bind finds
 * every child before the constructor runs, so an instance exists only when all six views were
 * found. If one is missing, bind stops with an exception that names its resource.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

/**
 * A view binding for {@code view_lucky_box_count_down_mini.xml}.
 */
public final class ViewLuckyBoxCountDownMiniBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts the view it receives to ConstraintLayout, so a root of
     * any other type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held only as a plain View, so callers that need a subtype must cast it themselves.
     */
    @NonNull
    public final View anr2;

    @NonNull
    public final View anr3;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivBox;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvCountDown;

    private ViewLuckyBoxCountDownMiniBinding(@NonNull ConstraintLayout rootView, @NonNull View anr2,
            @NonNull View anr3, @NonNull ImageView ivBg, @NonNull ImageView ivBox,
            @NonNull TextView tvCount, @NonNull TextView tvCountDown) {
        this.rootView = rootView;
        this.anr2 = anr2;
        this.anr3 = anr3;
        this.ivBg = ivBg;
        this.ivBox = ivBox;
        this.tvCount = tvCount;
        this.tvCountDown = tvCountDown;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLuckyBoxCountDownMiniBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent supplies layout parameters and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLuckyBoxCountDownMiniBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so it only supplies layout parameters.
        // Attaching is done by addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_lucky_box_count_down_mini, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLuckyBoxCountDownMiniBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path. id is assigned
        // before each lookup, so on a break it still holds the first missing ID. For example, a
        // tree that has anr2, anr3 and iv_bg but lacks iv_box reports iv_box.
        missingId: {
            id = R.id.anr2;
            View anr2 = ViewBindings.findChildViewById(rootView, id);
            if (anr2 == null) {
                break missingId;
            }

            id = R.id.anr3;
            View anr3 = ViewBindings.findChildViewById(rootView, id);
            if (anr3 == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_box;
            ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
            if (ivBox == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            return new ViewLuckyBoxCountDownMiniBinding((ConstraintLayout) rootView, anr2, anr3,
                    ivBg, ivBox, tvCount, tvCountDown);
        }
        // Turns the numeric ID into its resource name so the message names the view in readable
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
