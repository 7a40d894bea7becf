/*
 * Holds typed references to the views of the layout_widget_upimg_downtext_item2 layout so callers
 * need no repeated lookups. Either inflate method builds the view tree from that layout and hands
 * its root to bind. bind fetches the required children by ID, fails on the first missing one, and
 * passes the rest to the private constructor. The root ConstraintLayout is stored twice, in the
 * private rootLayout returned by getRoot and in the public rootView field, so both refer to the
 * same object.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;

public final class LayoutWidgetUpimgDowntextItem2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout rootView;

    public final TextView bottomText;

    @NonNull
    public final ImageFilterView gameIconIv;

    @NonNull
    public final TextView hotTv;

    @NonNull
    public final TextView playersTv;

    @NonNull
    public final ImageView recommendTagIv;

    @NonNull
    public final ImageView selectedIv;

    /**
     * Parameters arrive in a different order from the fields: the first ConstraintLayout goes to
     * rootLayout and the seventh goes to rootView, and bind passes the same root for both.
     */
    private LayoutWidgetUpimgDowntextItem2Binding(@NonNull ConstraintLayout rootLayout,@NonNull TextView textView, @NonNull ImageFilterView gameIconIv,
                                                  @NonNull TextView hotTv, @NonNull TextView playersTv,
                                                  @NonNull ImageView recommendTagIv, @NonNull ConstraintLayout rootView,@NonNull ImageView selectedIv) {
        this.rootLayout = rootLayout;
        this.bottomText = textView;
        this.gameIconIv = gameIconIv;
        this.hotTv = hotTv;
        this.playersTv = playersTv;
        this.recommendTagIv = recommendTagIv;
        this.rootView = rootView;
        this.selectedIv = selectedIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutWidgetUpimgDowntextItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWidgetUpimgDowntextItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent's layout params apply without
        // adding the view. The view is added by hand below only when asked, so a true flag with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_widget_upimg_downtext_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWidgetUpimgDowntextItem2Binding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so on a break id holds the first missing view's
        // ID and the message below names it.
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

            id = R.id.hotTv;
            TextView hotTv = ViewBindings.findChildViewById(rootView, id);
            if (hotTv == null) {
                break missingId;
            }

            id = R.id.playersTv;
            TextView playersTv = ViewBindings.findChildViewById(rootView, id);
            if (playersTv == null) {
                break missingId;
            }

            id = R.id.recommendTagIv;
            ImageView recommendTagIv = ViewBindings.findChildViewById(rootView, id);
            if (recommendTagIv == null) {
                break missingId;
            }

            // This cast sits between lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException here even if selectedIv is also missing.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.selectedIv;
            ImageView selectedIv = ViewBindings.findChildViewById(rootView, id);
            if (selectedIv == null) {
                break missingId;
            }

            return new LayoutWidgetUpimgDowntextItem2Binding((ConstraintLayout) rootView,bottomText, gameIconIv, hotTv,
                    playersTv, recommendTagIv, rootLayout,selectedIv);
        }
        // getResourceName yields the full package:id/entry form, for example
        // com.fenrivel.android.widget_library:id/hotTv when hotTv is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
