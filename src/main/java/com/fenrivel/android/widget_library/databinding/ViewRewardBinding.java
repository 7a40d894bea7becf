/*
 * Binds a ConstraintLayout-rooted reward cell made of two SVGAImageView animation views, an icon,
 * a second image named ivSigned, and top and bottom text labels. inflate creates the tree with an
 * optional parent and passes it to bind. bind finds all six children in order and builds the
 * binding only when each is present; otherwise it throws with the missing id's name.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bgAnim and bgAnim2 are two distinct SVGAImageView children from com.opensource.svgaplayer.
   * Both are required, so a layout variant with only one of them cannot be bound by this class.
   */
  @NonNull
  public final SVGAImageView bgAnim;

  @NonNull
  public final SVGAImageView bgAnim2;

  @NonNull
  public final AppCompatTextView bottomLabel;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivSigned;

  @NonNull
  public final AppCompatTextView topLabel;

  private ViewRewardBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAImageView bgAnim,
      @NonNull SVGAImageView bgAnim2, @NonNull AppCompatTextView bottomLabel,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivSigned,
      @NonNull AppCompatTextView topLabel) {
    this.rootView = rootView;
    this.bgAnim = bgAnim;
    this.bgAnim2 = bgAnim2;
    this.bottomLabel = bottomLabel;
    this.ivIcon = ivIcon;
    this.ivSigned = ivSigned;
    this.topLabel = topLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use the parent only for layout parameters. The addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRewardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The search order is bgAnim, bgAnim2, bottomLabel, ivIcon, ivSigned, topLabel. The first
    // absent id ends the search, so it is the only one reported even when several are missing.
    missingId: {
      id = R.id.bgAnim;
      // The generic lookup casts to the declared type, so a view with this id but of another class
      // throws ClassCastException instead of reaching the missing-id message.
      SVGAImageView bgAnim = ViewBindings.findChildViewById(rootView, id);
      if (bgAnim == null) {
        break missingId;
      }

      id = R.id.bgAnim2;
      SVGAImageView bgAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (bgAnim2 == null) {
        break missingId;
      }

      id = R.id.bottomLabel;
      AppCompatTextView bottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabel == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSigned;
      AppCompatImageView ivSigned = ViewBindings.findChildViewById(rootView, id);
      if (ivSigned == null) {
        break missingId;
      }

      id = R.id.topLabel;
      AppCompatTextView topLabel = ViewBindings.findChildViewById(rootView, id);
      if (topLabel == null) {
        break missingId;
      }

      return new ViewRewardBinding((ConstraintLayout) rootView, bgAnim, bgAnim2, bottomLabel,
          ivIcon, ivSigned, topLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
