/*
 * Wraps view_award_play_layout, a ConstraintLayout holding a RelativeLayout container, an image,
 * two text views and an SVGAImageView. inflate builds the tree and calls bind. bind looks up
 * SvgaView, awardIcon, awardName, awardTip and awardView in that order and constructs the binding
 * only if all five exist. Otherwise it throws naming the first absent ID.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewAwardPlayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capitalised field keeps the layout ID as written. It is a RelativeLayout, separate from
   * the SVGAImageView in awardView.
   */
  @NonNull
  public final RelativeLayout SvgaView;

  @NonNull
  public final AppCompatImageView awardIcon;

  @NonNull
  public final AppCompatTextView awardName;

  @NonNull
  public final AppCompatTextView awardTip;

  /**
   * Typed with the SVGAImageView class, so a different class under awardView fails the assignment
   * cast in bind.
   */
  @NonNull
  public final SVGAImageView awardView;

  private ViewAwardPlayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout SvgaView, @NonNull AppCompatImageView awardIcon,
      @NonNull AppCompatTextView awardName, @NonNull AppCompatTextView awardTip,
      @NonNull SVGAImageView awardView) {
    this.rootView = rootView;
    this.SvgaView = SvgaView;
    this.awardIcon = awardIcon;
    this.awardName = awardName;
    this.awardTip = awardTip;
    this.awardView = awardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAwardPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAwardPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. Attaching is done below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_award_play_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAwardPlayLayoutBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.SvgaView;
      // findChildViewById returns the view cast to the declared type, so null means the view is
      // absent and a wrong type throws ClassCastException at this assignment.
      RelativeLayout SvgaView = ViewBindings.findChildViewById(rootView, id);
      if (SvgaView == null) {
        break missingId;
      }

      id = R.id.awardIcon;
      AppCompatImageView awardIcon = ViewBindings.findChildViewById(rootView, id);
      if (awardIcon == null) {
        break missingId;
      }

      id = R.id.awardName;
      AppCompatTextView awardName = ViewBindings.findChildViewById(rootView, id);
      if (awardName == null) {
        break missingId;
      }

      id = R.id.awardTip;
      AppCompatTextView awardTip = ViewBindings.findChildViewById(rootView, id);
      if (awardTip == null) {
        break missingId;
      }

      id = R.id.awardView;
      SVGAImageView awardView = ViewBindings.findChildViewById(rootView, id);
      if (awardView == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all five lookups pass.
      return new ViewAwardPlayLayoutBinding((ConstraintLayout) rootView, SvgaView, awardIcon,
          awardName, awardTip, awardView);
    }
    // If awardName is absent, SvgaView and awardIcon were already found, id is R.id.awardName, and
    // its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
