/*
 * Binds the views of R.layout.view_charm_layout to final fields: a ConstraintLayout root that is
 * also exposed as CharmContent, a MotionLayout, a top ConstraintLayout, an SVGAImageView, two
 * images and two text views. The inflate overloads create the root and hand it to bind. bind takes
 * CharmContent straight from the root, then looks up the other seven views by id and builds the
 * object only if all are found. A missing view makes bind throw a NullPointerException naming its
 * id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewCharmLayoutBinding implements ViewBinding {
  /**
   * rootView and CharmContent always point to the same object, because bind passes the root for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: it is the root itself, taken from a cast in bind, so it needs no null check.
   */
  @NonNull
  public final ConstraintLayout CharmContent;

  @NonNull
  public final MotionLayout CharmMotionLayout;

  @NonNull
  public final ConstraintLayout CharmTopView;

  @NonNull
  public final SVGAImageView charmShing;

  @NonNull
  public final AppCompatImageView charmStar;

  @NonNull
  public final AppCompatTextView charmValue;

  @NonNull
  public final AppCompatImageView topIcon;

  @NonNull
  public final AppCompatTextView topValue;

  /**
   * Private; bind is the only caller, and it passes rootView twice, once as root and once as
   * CharmContent.
   */
  private ViewCharmLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout CharmContent, @NonNull MotionLayout CharmMotionLayout,
      @NonNull ConstraintLayout CharmTopView, @NonNull SVGAImageView charmShing,
      @NonNull AppCompatImageView charmStar, @NonNull AppCompatTextView charmValue,
      @NonNull AppCompatImageView topIcon, @NonNull AppCompatTextView topValue) {
    this.rootView = rootView;
    this.CharmContent = CharmContent;
    this.CharmMotionLayout = CharmMotionLayout;
    this.CharmTopView = CharmTopView;
    this.charmShing = charmShing;
    this.charmStar = charmStar;
    this.charmValue = charmValue;
    this.topIcon = topIcon;
    this.topValue = topValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCharmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCharmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent serves for layout params only, and attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_charm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCharmLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first statement can't break out; only the seven lookups after it reach the missing-id
    // path.
    missingId: {
      // The root is taken directly because findChildViewById searches only below rootView and
      // would never return the root. The cast runs before any lookup, so a root that is not a
      // ConstraintLayout fails with ClassCastException at once.
      ConstraintLayout CharmContent = (ConstraintLayout) rootView;

      id = R.id.CharmMotionLayout;
      MotionLayout CharmMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (CharmMotionLayout == null) {
        break missingId;
      }

      id = R.id.CharmTopView;
      ConstraintLayout CharmTopView = ViewBindings.findChildViewById(rootView, id);
      if (CharmTopView == null) {
        break missingId;
      }

      id = R.id.charmShing;
      // SVGAImageView comes from the svgaplayer library; a view with this id of another class
      // throws ClassCastException on the implicit cast instead of the missing-view exception.
      SVGAImageView charmShing = ViewBindings.findChildViewById(rootView, id);
      if (charmShing == null) {
        break missingId;
      }

      id = R.id.charmStar;
      AppCompatImageView charmStar = ViewBindings.findChildViewById(rootView, id);
      if (charmStar == null) {
        break missingId;
      }

      id = R.id.charmValue;
      AppCompatTextView charmValue = ViewBindings.findChildViewById(rootView, id);
      if (charmValue == null) {
        break missingId;
      }

      id = R.id.topIcon;
      AppCompatImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.topValue;
      AppCompatTextView topValue = ViewBindings.findChildViewById(rootView, id);
      if (topValue == null) {
        break missingId;
      }

      // The second cast of the same object succeeds, since the first cast at the top of the block
      // already checked its type.
      return new ViewCharmLayoutBinding((ConstraintLayout) rootView, CharmContent,
          CharmMotionLayout, CharmTopView, charmShing, charmStar, charmValue, topIcon, topValue);
    }
    // Example: if CharmMotionLayout and CharmTopView are both present but charmShing is not, the
    // message ends in ":id/charmShing".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
