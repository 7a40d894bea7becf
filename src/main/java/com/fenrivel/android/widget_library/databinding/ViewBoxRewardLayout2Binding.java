/*
 * Inflates a view tree whose root is a ConstraintLayout holding a BoxRewardWidget, or binds an
 * existing one, and exposes that widget as a typed field. Both inflate overloads end in bind,
 * which is the only place the child is looked up and checked, so a binding object exists only once
 * the child was found.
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

import com.fenrivel.android.widget_library.BoxRewardWidget;
import com.fenrivel.android.widget_library.R;

public final class ViewBoxRewardLayout2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoxRewardWidget boxRewardWidget;

  private ViewBoxRewardLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BoxRewardWidget boxRewardWidget) {
    this.rootView = rootView;
    this.boxRewardWidget = boxRewardWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoxRewardLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBoxRewardLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies layout parameters. The addView
    // below does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_box_reward_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBoxRewardLayout2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block by break means the lookup failed, and id still holds the resource whose
    // view was missing, which feeds the message below.
    missingId: {
      id = R.id.boxRewardWidget;
      BoxRewardWidget boxRewardWidget = ViewBindings.findChildViewById(rootView, id);
      if (boxRewardWidget == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even
      // though the child was found.
      return new ViewBoxRewardLayout2Binding((ConstraintLayout) rootView, boxRewardWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
