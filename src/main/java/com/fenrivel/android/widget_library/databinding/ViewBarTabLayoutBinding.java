/*
 * Binds the view_bar_tab_layout layout: a ConstraintLayout root with a barTab TextView, an
 * indicatorStar AppCompatImageView and a messageDot ShapeableImageView. inflate produces the tree
 * and passes it to bind, which resolves the three children in that order. It constructs the
 * binding only when all three are present, and otherwise throws for the first missing one. getRoot
 * returns the root so callers can add the whole tab view to a container.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.widget_library.R;

public final class ViewBarTabLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView barTab;

    @NonNull
    public final AppCompatImageView indicatorStar;

    /**
     * Typed as Material's ShapeableImageView, so a layout using a plain ImageView for this id
     * would fail the assignment in bind with ClassCastException.
     */
    @NonNull
    public final ShapeableImageView messageDot;

    private ViewBarTabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView barTab,
                                    @NonNull AppCompatImageView indicatorStar,
                                    @NonNull ShapeableImageView messageDot) {
        this.rootView = rootView;
        this.barTab = barTab;
        this.indicatorStar = indicatorStar;
        this.messageDot = messageDot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBarTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBarTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent, when given, only shapes the layout params here; attachment happens
        // afterward.
        View root = inflater.inflate(R.layout.view_bar_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBarTabLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is reassigned before each lookup, so after a break it still names the view that
            // was not found.
            id = R.id.barTab;
            TextView barTab = ViewBindings.findChildViewById(rootView, id);
            if (barTab == null) {
                break missingId;
            }

            id = R.id.indicatorStar;
            AppCompatImageView indicatorStar = ViewBindings.findChildViewById(rootView, id);
            if (indicatorStar == null) {
                break missingId;
            }

            id = R.id.messageDot;
            ShapeableImageView messageDot = ViewBindings.findChildViewById(rootView, id);
            if (messageDot == null) {
                break missingId;
            }

            return new ViewBarTabLayoutBinding((ConstraintLayout) rootView, barTab, indicatorStar, messageDot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message reads "Missing required view with ID: " followed by the full resource name,
        // for example one ending in id/messageDot.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
