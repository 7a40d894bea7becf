/*
 * Binds the layout_widget_upimg_downtext_item layout, whose ConstraintLayout root must hold a
 * bottomText TextView and a gameIconIv ImageFilterView. The inflate methods build the tree and
 * call bind, which looks up both children in that order and builds the binding only if both exist.
 * getRoot hands back the root for adding to a hierarchy.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;

public final class LayoutWidgetUpimgDowntextItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final TextView bottomText;

    @NonNull
    public final ImageFilterView gameIconIv;

    private LayoutWidgetUpimgDowntextItemBinding(@NonNull ConstraintLayout rootView,@NonNull TextView textView, @NonNull ImageFilterView gameIconIv) {
        this.rootView = rootView;
        bottomText = textView;
        this.gameIconIv = gameIconIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWidgetUpimgDowntextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWidgetUpimgDowntextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching happens below when requested, and
        // then the parent must be non-null.
        View root = inflater.inflate(R.layout.layout_widget_upimg_downtext_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWidgetUpimgDowntextItemBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the most recent lookup, so breaking out leaves the ID of the first
        // missing view for the error message.
        missingId:
        {
            id = R.id.bottomText;
            TextView bottomText = ViewBindings.findChildViewById(rootView, id);
            if (bottomText == null) {
                break missingId;
            }

            id = R.id.gameIconIv;
            ImageFilterView gameIconIv = ViewBindings.findChildViewById(rootView, id);
            if (gameIconIv == null) {
                break missingId;
            }

            // The root is cast here, after both lookups succeed, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than the missing-view
            // exception.
            return new LayoutWidgetUpimgDowntextItemBinding((ConstraintLayout) rootView,bottomText, gameIconIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
