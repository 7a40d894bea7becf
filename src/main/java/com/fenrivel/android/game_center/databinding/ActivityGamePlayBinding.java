/*
 * Holds typed references to the views of the activity_game_play layout: its ConstraintLayout root
 * and the FragmentContainerView with ID nav_host_fragment. Both inflate overloads end in bind, and
 * bind can also be called directly on a view that is already inflated. bind is the only caller of
 * the private constructor, and it throws when the child is absent, so a returned object never has
 * a null field.
 */
package com.fenrivel.android.game_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.game_center.R;

public final class ActivityGamePlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the same root view as rootView, so this field and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityGamePlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentContainer,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGamePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and attached afterwards, so root is the
    // layout's own top view and not the parent. If attachToParent is true with a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_game_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamePlayBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    ConstraintLayout fragmentContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new ActivityGamePlayBinding((ConstraintLayout) rootView, fragmentContainer,
          navHostFragment);
    }
    // Reached only through the break, and id still holds the ID that was not found.
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
