/*
 * Binds the home screen layout: a ConstraintLayout root holding a bar background image, a plain
 * View named batHeight, a ViewPager and a HomeBarView. Callers inflate through either inflate
 * overload, which calls bind. bind resolves the four children in order and throws a
 * NullPointerException naming the first one not found. A returned instance therefore holds
 * non-null references to all of them.
 */
package com.fenrivel.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenrivel.android.home.R;
import com.fenrivel.android.home.hot.ui.widget.HomeBarView;

public final class FragmentGameHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatImageView, so the layout element under barBg must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatImageView barBg;

  /**
   * Typed as a plain View, so the binding offers only View methods on it, such as reading its size
   * or changing its layout params.
   */
  @NonNull
  public final View batHeight;

  /**
   * The ViewPager field carries the layout id fragmentContainerView; its pages depend on whatever
   * adapter a caller sets.
   */
  @NonNull
  public final ViewPager fragmentContainerView;

  @NonNull
  public final HomeBarView homeBarView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentGameHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView barBg, @NonNull View batHeight,
      @NonNull ViewPager fragmentContainerView, @NonNull HomeBarView homeBarView) {
    this.rootView = rootView;
    this.barBg = barBg;
    this.batHeight = batHeight;
    this.fragmentContainerView = fragmentContainerView;
    this.homeBarView = homeBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attaching is handled by the next step.
    View root = inflater.inflate(R.layout.fragment_game_home, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root inflated from the home screen layout; any other view risks a missing-id
   * exception or a failed cast.
   */
  @NonNull
  public static FragmentGameHomeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first absent
    // view. For example, if barBg and batHeight are found but the ViewPager is not, the message
    // names fragmentContainerView.
    missingId: {
      id = R.id.barBg;
      AppCompatImageView barBg = ViewBindings.findChildViewById(rootView, id);
      if (barBg == null) {
        break missingId;
      }

      id = R.id.batHeight;
      View batHeight = ViewBindings.findChildViewById(rootView, id);
      if (batHeight == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      ViewPager fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.homeBarView;
      HomeBarView homeBarView = ViewBindings.findChildViewById(rootView, id);
      if (homeBarView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException here.
      return new FragmentGameHomeBinding((ConstraintLayout) rootView, barBg, batHeight,
          fragmentContainerView, homeBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
