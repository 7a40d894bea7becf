/*
 * Binds the RelativeLayout root of R.layout.view_home_refresh_header to its two ImageViews,
 * mArrowView and mProgressView. inflate creates the root unattached, adds it to the parent only
 * when asked, and calls bind, which finds both views by id or throws NullPointerException naming
 * the first one absent.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ViewHomeRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mArrowView;

  @NonNull
  public final ImageView mProgressView;

  private ViewHomeRefreshHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mArrowView, @NonNull ImageView mProgressView) {
    this.rootView = rootView;
    this.mArrowView = mArrowView;
    this.mProgressView = mProgressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for that parent
    // without attaching it; addView below attaches it when requested, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_home_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeRefreshHeaderBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a miss reports its resource name.
    int id;
    missingId: {
      // mArrowView is looked up first, so if both views are absent the message names mArrowView.
      id = R.id.mArrowView;
      ImageView mArrowView = ViewBindings.findChildViewById(rootView, id);
      if (mArrowView == null) {
        break missingId;
      }

      id = R.id.mProgressView;
      ImageView mProgressView = ViewBindings.findChildViewById(rootView, id);
      if (mProgressView == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new ViewHomeRefreshHeaderBinding((RelativeLayout) rootView, mArrowView, mProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
