/*
 * Binds the view_refresh_header layout so its root RelativeLayout and four required children
 * become final fields, found once instead of by repeated id lookups. Both inflate overloads build
 * the tree and pass it to bind, and bind can also wrap a tree inflated elsewhere. bind checks each
 * child id in a fixed order and builds the instance only when all four are present; otherwise it
 * throws, naming the first missing id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrivel.android.avatalk.R;

public final class ViewRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutLoading;

  /**
   * Typed as LottieAnimationView, so if the layout puts another view type under this id, bind
   * throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView layoutLoadingSVGA;

  @NonNull
  public final ImageView mArrowView;

  @NonNull
  public final ImageView mProgressView;

  private ViewRefreshHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutLoading, @NonNull LottieAnimationView layoutLoadingSVGA,
      @NonNull ImageView mArrowView, @NonNull ImageView mProgressView) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.layoutLoadingSVGA = layoutLoadingSVGA;
    this.mArrowView = mArrowView;
    this.mProgressView = mProgressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and attaching by hand keeps the
    // returned view the inflated root. The root is added before bind runs, so a failing bind
    // leaves it attached.
    View root = inflater.inflate(R.layout.view_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefreshHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first child view that is missing.
    int id;
    missingId: {
      id = R.id.layoutLoading;
      // Returns null rather than throwing when no view below rootView has this id.
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layoutLoadingSVGA;
      LottieAnimationView layoutLoadingSVGA = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingSVGA == null) {
        break missingId;
      }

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

      return new ViewRefreshHeaderBinding((RelativeLayout) rootView, layoutLoading,
          layoutLoadingSVGA, mArrowView, mProgressView);
    }
    // For example, if mArrowView is absent, id is R.id.mArrowView and the message ends with a name
    // like package:id/mArrowView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
