/*
 * Binds the red-dot layout, exposing its event text and unread marker as typed fields on a
 * ConstraintLayout root. Callers either inflate the layout or hand an already inflated view to
 * bind. Either way, bind finds both children or throws, so a returned binding never holds a null
 * field.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class LayoutRedDotBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView event;

    /**
     * Typed as plain View, so a view of any class carrying this ID satisfies the lookup.
     */
    @NonNull
    public final View unread;

    private LayoutRedDotBinding(@NonNull ConstraintLayout rootView, @NonNull TextView event, @NonNull View unread) {
        this.rootView = rootView;
        this.event = event;
        this.unread = unread;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRedDotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRedDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach; the view is added to parent afterwards, and
        // only when asked.
        View root = inflater.inflate(R.layout.layout_red_dot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRedDotBinding bind(@NonNull View rootView) {
        int id;
        // On a missing child the break skips the constructor and leaves id set to that child's ID,
        // so the exception below can name it.
        missingId: {
            id = R.id.event;
            TextView event = ViewBindings.findChildViewById(rootView, id);
            if (event == null) {
                break missingId;
            }

            id = R.id.unread;
            View unread = ViewBindings.findChildViewById(rootView, id);
            if (unread == null) {
                break missingId;
            }

            return new LayoutRedDotBinding((ConstraintLayout) rootView, event, unread);
        }
        // getResourceName turns the numeric ID into its package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
