package com.fenrivel.android.game_pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.game_pk.R;
import com.fenrivel.android.widget_library.GameActionBar;

/**
 * Binds fragment_pk_matching: the action bar and the three matching containers in the MotionLayout.
 */
public final class FragmentPkMatchingBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final FrameLayout bottomMatchingContainer;

  @NonNull
  public final FrameLayout centerMatchingContainer;

  @NonNull
  public final GameActionBar gameActionBar;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final FrameLayout topMatchingContainer;

  private FragmentPkMatchingBinding(@NonNull MotionLayout rootView,
      @NonNull FrameLayout bottomMatchingContainer, @NonNull FrameLayout centerMatchingContainer,
      @NonNull GameActionBar gameActionBar, @NonNull MotionLayout motionLayout,
      @NonNull FrameLayout topMatchingContainer) {
    this.rootView = rootView;
    this.bottomMatchingContainer = bottomMatchingContainer;
    this.centerMatchingContainer = centerMatchingContainer;
    this.gameActionBar = gameActionBar;
    this.motionLayout = motionLayout;
    this.topMatchingContainer = topMatchingContainer;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPkMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pk_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkMatchingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomMatchingContainer;
      FrameLayout bottomMatchingContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomMatchingContainer == null) {
        break missingId;
      }

      id = R.id.centerMatchingContainer;
      FrameLayout centerMatchingContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerMatchingContainer == null) {
        break missingId;
      }

      id = R.id.gameActionBar;
      GameActionBar gameActionBar = ViewBindings.findChildViewById(rootView, id);
      if (gameActionBar == null) {
        break missingId;
      }

      id = R.id.topMatchingContainer;
      FrameLayout topMatchingContainer = ViewBindings.findChildViewById(rootView, id);
      if (topMatchingContainer == null) {
        break missingId;
      }

      return new FragmentPkMatchingBinding((MotionLayout) rootView, bottomMatchingContainer,
          centerMatchingContainer, gameActionBar, (MotionLayout) rootView, topMatchingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
