/*
 * Holds direct references to the six required views of the anchor checking layout under its
 * ConstraintLayout root. inflate always inflates without attaching, adds the root to the parent
 * itself when attachToParent is true, then hands off to bind. bind looks up each child by ID and
 * either builds the holder or throws a NullPointerException naming the first ID that was not
 * found.
 */
package com.fenrivel.android.avatalk.databinding;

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

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class FragmentAnchorCheckingLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of any other
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconfontTextView back;

  @NonNull
  public final IconfontTextView checkIcon;

  @NonNull
  public final AppCompatTextView currentStatus;

  @NonNull
  public final AppCompatImageView pageBg;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView topTitle;

  private FragmentAnchorCheckingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconfontTextView back, @NonNull IconfontTextView checkIcon,
      @NonNull AppCompatTextView currentStatus, @NonNull AppCompatImageView pageBg,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView topTitle) {
    this.rootView = rootView;
    this.back = back;
    this.checkIcon = checkIcon;
    this.currentStatus = currentStatus;
    this.pageBg = pageBg;
    this.statusText = statusText;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnchorCheckingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root view gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnchorCheckingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still applies the parent's layout params when parent is non-null. The
    // view is then added manually, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_anchor_checking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnchorCheckingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this labeled block, skips the return, and lands on the error path with id
    // still holding the ID whose lookup failed.
    missingId: {
      id = R.id.back;
      IconfontTextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.checkIcon;
      IconfontTextView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.currentStatus;
      AppCompatTextView currentStatus = ViewBindings.findChildViewById(rootView, id);
      if (currentStatus == null) {
        break missingId;
      }

      id = R.id.pageBg;
      AppCompatImageView pageBg = ViewBindings.findChildViewById(rootView, id);
      if (pageBg == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.topTitle;
      AppCompatTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, so none of the fields is null.
      return new FragmentAnchorCheckingLayoutBinding((ConstraintLayout) rootView, back, checkIcon,
          currentStatus, pageBg, statusText, topTitle);
    }
    // Converts the numeric ID into its full resource name, so the exception message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
