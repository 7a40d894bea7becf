/*
 * Binds the views of one inflated layout: a ConstraintLayout root holding two AppCompatImageViews
 * and an AppCompatTextView. Both inflate overloads finish in bind, which can also be called
 * directly on a root that is already inflated. bind looks up each child by id in a fixed order and
 * returns a binding only when all three are found. Otherwise it throws, naming the first id that
 * was missing.
 */
package com.fenrivel.android.avatalk.widget.databinding;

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

import com.fenrivel.android.avatalk.widget.R;

public final class ViewFansNameplateLayoutBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot. The three public fields are children found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgFans;

  @NonNull
  public final AppCompatImageView icFans;

  @NonNull
  public final AppCompatTextView tvLabel;

  private ViewFansNameplateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgFans, @NonNull AppCompatImageView icFans,
      @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.bgFans = bgFans;
    this.icFans = icFans;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFansNameplateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFansNameplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and inflate returns
    // the layout's own root rather than the parent. Attaching happens as a separate step below.
    View root = inflater.inflate(R.layout.view_fans_nameplate_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFansNameplateLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id on the first absent view in
    // the order bgFans, icFans, tvLabel. For example, if bgFans is found but icFans is not, the
    // error names icFans's resource and tvLabel is never searched.
    missingId: {
      id = R.id.bgFans;
      AppCompatImageView bgFans = ViewBindings.findChildViewById(rootView, id);
      if (bgFans == null) {
        break missingId;
      }

      id = R.id.icFans;
      AppCompatImageView icFans = ViewBindings.findChildViewById(rootView, id);
      if (icFans == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // three children were found.
      return new ViewFansNameplateLayoutBinding((ConstraintLayout) rootView, bgFans, icFans,
          tvLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
