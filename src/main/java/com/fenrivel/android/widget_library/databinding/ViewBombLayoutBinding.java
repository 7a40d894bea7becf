/*
 * Binds the view_bomb_layout layout, whose root is a single AppCompatTextView. bind does no child
 * lookup: it null-checks and casts the root, so bombValue, rootView and getRoot all refer to the
 * same text view.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.widget_library.R;

public final class ViewBombLayoutBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView bombValue;

    private ViewBombLayoutBinding(@NonNull AppCompatTextView rootView,
                                  @NonNull AppCompatTextView bombValue) {
        this.rootView = rootView;
        this.bombValue = bombValue;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBombLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBombLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The view is added to the parent only when attachToParent is true, which then requires a
        // parent.
        View root = inflater.inflate(R.layout.view_bomb_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBombLayoutBinding bind(@NonNull View rootView) {
        // Null input fails with a NullPointerException carrying rootView as its message, before
        // any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another view type fails here with ClassCastException.
        AppCompatTextView bombValue = (AppCompatTextView) rootView;
        return new ViewBombLayoutBinding((AppCompatTextView) rootView, bombValue);
    }
}
