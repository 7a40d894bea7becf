/*
 * Binds the view_setting_item layout to typed references. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up ten required children by id and stores them, with
 * the root, in one holder whose fields never change. Callers then read the public fields instead
 * of searching the tree again. If any child is absent, bind throws a NullPointerException that
 * names the first id it could not find.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.widget_library.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an object exists.
 */
public final class ViewSettingItemBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to ConstraintLayout, so a root of another type
   * fails with ClassCastException before any holder is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTail;

  /**
   * Typed as ConstraintLayout rather than Barrier, matching the lookup in bind, so layout methods
   * are available on it directly.
   */
  @NonNull
  public final ConstraintLayout barrierValue;

  @NonNull
  public final AppCompatImageView rightIndicator;

  /**
   * Held as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View settingDot;

  @NonNull
  public final ShapeableImageView settingImg;

  @NonNull
  public final TextView settingLabel;

  @NonNull
  public final FrameLayout settingLine;

  @NonNull
  public final TextView settingValue;

  @NonNull
  public final AppCompatToggleButton switchBtn;

  @NonNull
  public final TextView tvRedTip;

  private ViewSettingItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierTail,
      @NonNull ConstraintLayout barrierValue, @NonNull AppCompatImageView rightIndicator,
      @NonNull View settingDot, @NonNull ShapeableImageView settingImg,
      @NonNull TextView settingLabel, @NonNull FrameLayout settingLine,
      @NonNull TextView settingValue, @NonNull AppCompatToggleButton switchBtn,
      @NonNull TextView tvRedTip) {
    this.rootView = rootView;
    this.barrierTail = barrierTail;
    this.barrierValue = barrierValue;
    this.rightIndicator = rightIndicator;
    this.settingDot = settingDot;
    this.settingImg = settingImg;
    this.settingLabel = settingLabel;
    this.settingLine = settingLine;
    this.settingValue = settingValue;
    this.switchBtn = switchBtn;
    this.tvRedTip = tvRedTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root object that was handed to bind, whether it came from inflate or from
    // the caller.
    return rootView;
  }

  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflater has no parent to take layout params from
    // when it builds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // forced off here so the add happens once, below, under this method's control.
    View root = inflater.inflate(R.layout.view_setting_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingItemBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so after a break id still holds the id of the view
    // that was missing.
    int id;
    // Labeled block: any missing view breaks out to the error path below, and the block is left
    // normally only through the return on success.
    missingId: {
      id = R.id.barrierTail;
      // ViewBindings.findChildViewById searches below the root; lookups run in this fixed order,
      // so the first absent view is the one reported.
      Barrier barrierTail = ViewBindings.findChildViewById(rootView, id);
      if (barrierTail == null) {
        break missingId;
      }

      id = R.id.barrierValue;
      ConstraintLayout barrierValue = ViewBindings.findChildViewById(rootView, id);
      if (barrierValue == null) {
        break missingId;
      }

      id = R.id.rightIndicator;
      AppCompatImageView rightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rightIndicator == null) {
        break missingId;
      }

      id = R.id.settingDot;
      View settingDot = ViewBindings.findChildViewById(rootView, id);
      if (settingDot == null) {
        break missingId;
      }

      id = R.id.settingImg;
      ShapeableImageView settingImg = ViewBindings.findChildViewById(rootView, id);
      if (settingImg == null) {
        break missingId;
      }

      id = R.id.settingLabel;
      TextView settingLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingLabel == null) {
        break missingId;
      }

      id = R.id.settingLine;
      FrameLayout settingLine = ViewBindings.findChildViewById(rootView, id);
      if (settingLine == null) {
        break missingId;
      }

      id = R.id.settingValue;
      TextView settingValue = ViewBindings.findChildViewById(rootView, id);
      if (settingValue == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      AppCompatToggleButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tvRedTip;
      TextView tvRedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRedTip == null) {
        break missingId;
      }

      return new ViewSettingItemBinding((ConstraintLayout) rootView, barrierTail, barrierValue,
          rightIndicator, settingDot, settingImg, settingLabel, settingLine, settingValue, switchBtn,
          tvRedTip);
    }
    // Converts the numeric id into its full resource name for a readable message; e.g. if every
    // lookup up to settingImg succeeds but settingLabel is absent, the message names the
    // settingLabel resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
