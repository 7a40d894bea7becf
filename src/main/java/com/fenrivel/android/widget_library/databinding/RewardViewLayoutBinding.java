/*
 * Binds the reward_view_layout layout, whose root view is itself a RewardWidget with no required
 * children. bind casts the root rather than searching for children, so rootView and rewardWidget
 * are the same object, and getRoot returns it typed as RewardWidget.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.widget_library.R;
import com.fenrivel.android.widget_library.RewardWidget;

public final class RewardViewLayoutBinding implements ViewBinding {
    @NonNull
    private final RewardWidget rootView;

    @NonNull
    public final RewardWidget rewardWidget;

    private RewardViewLayoutBinding(@NonNull RewardWidget rootView, @NonNull RewardWidget rewardWidget) {
        this.rootView = rootView;
        this.rewardWidget = rewardWidget;
    }

    @Override
    @NonNull
    public RewardWidget getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The view is attached only on request, and a non-null parent is needed then.
        View root = inflater.inflate(R.layout.reward_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardViewLayoutBinding bind(@NonNull View rootView) {
        // An explicit null check stands in place of the missing-ID path used by layouts with
        // children; it throws NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException.
        RewardWidget rewardWidget = (RewardWidget) rootView;
        return new RewardViewLayoutBinding((RewardWidget) rootView, rewardWidget);
    }
}
