/*
 * Binds a bar layout whose ConstraintLayout root contains two AppCompatImageViews, two
 * BarTabViews, an SVGAImageView, a MotionLayout and a plain View. inflate builds the tree and
 * hands it to bind, which resolves all seven children by id, in alphabetical order, before the
 * private constructor stores them. If any child is missing or of the wrong type, bind throws and
 * no binding is returned.
 */
package com.fenrivel.android.home.databinding;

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

import com.fenrivel.android.home.R;
import com.fenrivel.android.widget_library.BarTabView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewHomeBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView barMessage;

  @NonNull
  public final AppCompatImageView barSearch;

  @NonNull
  public final BarTabView hotBar;

  @NonNull
  public final SVGAImageView inviteIcon;

  /**
   * MotionLayout extends ConstraintLayout. Here it is found as a descendant of the root, not used
   * as the root.
   */
  @NonNull
  public final MotionLayout motionLayout;

  /**
   * Typed as plain View, so the layout may use any view class for this id without a cast failure.
   */
  @NonNull
  public final View tabIndicator;

  /**
   * Same BarTabView type as hotBar, and each is resolved by its own id. Swapping the two ids in
   * the layout would swap the fields without an error.
   */
  @NonNull
  public final BarTabView topBar;

  private ViewHomeBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView barMessage, @NonNull AppCompatImageView barSearch,
      @NonNull BarTabView hotBar, @NonNull SVGAImageView inviteIcon,
      @NonNull MotionLayout motionLayout, @NonNull View tabIndicator,
      @NonNull BarTabView topBar) {
    this.rootView = rootView;
    this.barMessage = barMessage;
    this.barSearch = barSearch;
    this.hotBar = hotBar;
    this.inviteIcon = inviteIcon;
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
  public static ViewHomeBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attachment is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barMessage;
      AppCompatImageView barMessage = ViewBindings.findChildViewById(rootView, id);
      if (barMessage == null) {
        break missingId;
      }

      id = R.id.barSearch;
      AppCompatImageView barSearch = ViewBindings.findChildViewById(rootView, id);
      if (barSearch == null) {
        break missingId;
      }

      id = R.id.hotBar;
      BarTabView hotBar = ViewBindings.findChildViewById(rootView, id);
      if (hotBar == null) {
        break missingId;
      }

      id = R.id.inviteIcon;
      // SVGAImageView comes from an external library. A view with this id of another class throws
      // ClassCastException at this assignment.
      SVGAImageView inviteIcon = ViewBindings.findChildViewById(rootView, id);
      if (inviteIcon == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      // Because the type is View, this lookup fails only when the id is absent.
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.topBar;
      BarTabView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ViewHomeBarLayoutBinding((ConstraintLayout) rootView, barMessage, barSearch,
          hotBar, inviteIcon, motionLayout, tabIndicator, topBar);
    }
    // Example: a layout without inviteIcon passes the barMessage, barSearch and hotBar checks,
    // then reports inviteIcon's resource name. motionLayout, tabIndicator and topBar are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
