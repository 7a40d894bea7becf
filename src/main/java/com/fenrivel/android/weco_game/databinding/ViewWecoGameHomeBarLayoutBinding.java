/*
 * Gives typed access to the view_weco_game_home_bar_layout layout: a ConstraintLayout root
 * containing a search image, four BarTabView tabs, a MotionLayout and a tab indicator View.
 * inflate creates the tree and delegates to bind. bind resolves seven children in a fixed order
 * and only then builds the binding; if any child is absent it throws, naming that id. The fields
 * are final and set once in the constructor, so a binding keeps pointing at the tree it was bound
 * to.
 */
package com.fenrivel.android.weco_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.weco_game.R;
import com.fenrivel.android.widget_library.BarTabView;

public final class ViewWecoGameHomeBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView barSearch;

  @NonNull
  public final BarTabView battleBar;

  @NonNull
  public final BarTabView gameListBar;

  @NonNull
  public final BarTabView hotBar;

  /**
   * motionLayout is a child found by id, not the root, which stays a ConstraintLayout.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final View tabIndicator;

  @NonNull
  public final BarTabView topBar;

  private ViewWecoGameHomeBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView barSearch, @NonNull BarTabView battleBar,
      @NonNull BarTabView gameListBar, @NonNull BarTabView hotBar,
      @NonNull MotionLayout motionLayout, @NonNull View tabIndicator,
      @NonNull BarTabView topBar) {
    this.rootView = rootView;
    this.barSearch = barSearch;
    this.battleBar = battleBar;
    this.gameListBar = gameListBar;
    this.hotBar = hotBar;
    this.motionLayout = motionLayout;
    this.tabIndicator = tabIndicator;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWecoGameHomeBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWecoGameHomeBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflate time. attachToParent true adds the view
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_weco_game_home_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWecoGameHomeBarLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // findChildViewById searches the root's descendants, not the root itself. Its result is cast
    // to each field's declared type on assignment.
    missingId: {
      id = R.id.barSearch;
      AppCompatImageView barSearch = ViewBindings.findChildViewById(rootView, id);
      if (barSearch == null) {
        break missingId;
      }

      id = R.id.battleBar;
      BarTabView battleBar = ViewBindings.findChildViewById(rootView, id);
      if (battleBar == null) {
        break missingId;
      }

      id = R.id.gameListBar;
      BarTabView gameListBar = ViewBindings.findChildViewById(rootView, id);
      if (gameListBar == null) {
        break missingId;
      }

      id = R.id.hotBar;
      BarTabView hotBar = ViewBindings.findChildViewById(rootView, id);
      if (hotBar == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      // topBar is checked last, so with several ids absent the message names the earliest in this
      // order, e.g. barSearch before topBar.
      id = R.id.topBar;
      BarTabView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ViewWecoGameHomeBarLayoutBinding((ConstraintLayout) rootView, barSearch, battleBar,
          gameListBar, hotBar, motionLayout, tabIndicator, topBar);
    }
    // getResourceName turns the int held in id back into its package:type/name form. For example,
    // when hotBar is missing the message ends with :id/hotBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
