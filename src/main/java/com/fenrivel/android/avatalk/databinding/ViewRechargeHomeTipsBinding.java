/*
 * Binds the view_recharge_home_tips layout, whose ConstraintLayout root holds a bubble container,
 * a Space and two images, to typed fields. Inflate builds the tree, attaches it to a parent only
 * when asked, then calls bind. Bind looks up all four children by id in a fixed order. The Space
 * counts as required like the rest, so a layout without space1 fails to bind.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ViewRechargeHomeTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The FrameLayout container for the tip's content; the binding fills nothing inside it.
   */
  @NonNull
  public final FrameLayout bubble;

  /**
   * A Space draws nothing but is still a required lookup, so bind throws if it is missing.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final ImageView topStarts;

  @NonNull
  public final ImageView topWaterdrop;

  /**
   * Private, so only bind creates instances, and only after all four lookups have succeeded.
   */
  private ViewRechargeHomeTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bubble, @NonNull Space space1, @NonNull ImageView topStarts,
      @NonNull ImageView topWaterdrop) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.space1 = space1;
    this.topStarts = topStarts;
    this.topWaterdrop = topWaterdrop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRechargeHomeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRechargeHomeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when requested, is done on the next lines and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_recharge_home_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRechargeHomeTipsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw after this block. Lookups run bubble, space1,
    // top_starts, top_waterdrop, so with top_starts and top_waterdrop both absent, top_starts is
    // the one reported.
    missingId: {
      id = R.id.bubble;
      FrameLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.top_starts;
      // Only views below rootView are searched. A view of the wrong class with this id throws
      // ClassCastException at the assignment.
      ImageView topStarts = ViewBindings.findChildViewById(rootView, id);
      if (topStarts == null) {
        break missingId;
      }

      id = R.id.top_waterdrop;
      ImageView topWaterdrop = ViewBindings.findChildViewById(rootView, id);
      if (topWaterdrop == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewRechargeHomeTipsBinding((ConstraintLayout) rootView, bubble, space1, topStarts,
          topWaterdrop);
    }
    // Reports the missing view by its full resource name, which the resources look up from the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
