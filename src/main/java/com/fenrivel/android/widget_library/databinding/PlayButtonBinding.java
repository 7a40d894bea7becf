/*
 * Binds the play_button layout, a ConstraintLayout root holding a btnText label, an SVGAImageView
 * named button and two ImageView icons. bind takes the inflated root, resolves each child by ID
 * and fails with the first missing one; the inflate methods only produce that root from the
 * layout. The root also serves as btnLayout, so rootView, btnLayout and getRoot all refer to one
 * object.
 */
package com.fenrivel.android.widget_library.databinding;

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

import com.fenrivel.android.widget_library.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class PlayButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is not a separate child: bind fills it with the root view itself.
     */
    @NonNull
    public final ConstraintLayout btnLayout;

    @NonNull
    public final TextView btnText;

    @NonNull
    public final SVGAImageView button;

    @NonNull
    public final ImageView downLoadIcon;

    @NonNull
    public final ImageView smallFlashIcon;

    private PlayButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnLayout,
                              @NonNull TextView btnText, @NonNull SVGAImageView button,
                              @NonNull ImageView downLoadIcon, @NonNull ImageView smallFlashIcon) {
        this.rootView = rootView;
        this.btnLayout = btnLayout;
        this.btnText = btnText;
        this.button = button;
        this.downLoadIcon = downLoadIcon;
        this.smallFlashIcon = smallFlashIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent supplies layout params only. The manual addView below keeps inflation and
        // attachment separate, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.play_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of another type fails with
            // ClassCastException before any ID is checked. btnLayout has no ID lookup because it
            // is the root.
            ConstraintLayout btnLayout = (ConstraintLayout) rootView;

            id = R.id.btnText;
            TextView btnText = ViewBindings.findChildViewById(rootView, id);
            if (btnText == null) {
                break missingId;
            }

            id = R.id.button;
            SVGAImageView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.downLoadIcon;
            ImageView downLoadIcon = ViewBindings.findChildViewById(rootView, id);
            if (downLoadIcon == null) {
                break missingId;
            }

            id = R.id.smallFlashIcon;
            ImageView smallFlashIcon = ViewBindings.findChildViewById(rootView, id);
            if (smallFlashIcon == null) {
                break missingId;
            }

            return new PlayButtonBinding((ConstraintLayout) rootView, btnLayout, btnText, button, downLoadIcon,
                    smallFlashIcon);
        }
        // id still holds the ID of the lookup that broke out. For example, if only downLoadIcon is
        // absent, id is R.id.downLoadIcon and the message ends in id/downLoadIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
