/*
 * Binds the reward_view_layout_2 layout, where a ConstraintLayout root wraps a single RewardWidget
 * child. inflate builds the tree and calls bind, which finds the widget by ID and builds the
 * binding. getRoot returns the wrapper, while rewardWidget gives direct access to the child.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;
import com.fenrivel.android.widget_library.RewardWidget;

public final class RewardViewLayout2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RewardWidget rewardWidget;

    private RewardViewLayout2Binding(@NonNull ConstraintLayout rootView,
                                     @NonNull RewardWidget rewardWidget) {
        this.rootView = rootView;
        this.rewardWidget = rewardWidget;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardViewLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardViewLayout2Binding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is attached by hand only when requested, so a null parent works only with
        // attachToParent false.
        View root = inflater.inflate(R.layout.reward_view_layout_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardViewLayout2Binding bind(@NonNull View rootView) {
        int id;
        // There is only one required child, so the labeled block either returns a binding or falls
        // through with id set to R.id.rewardWidget.
        missingId: {
            id = R.id.rewardWidget;
            RewardWidget rewardWidget = ViewBindings.findChildViewById(rootView, id);
            if (rewardWidget == null) {
                break missingId;
            }

            // The root cast happens after the lookup, so a missing widget is reported before a
            // wrong root type would be.
            return new RewardViewLayout2Binding((ConstraintLayout) rootView, rewardWidget);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
