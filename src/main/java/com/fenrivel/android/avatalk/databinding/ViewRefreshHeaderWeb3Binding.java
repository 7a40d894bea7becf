/*
 * Binds the view_refresh_header_web3 layout, which uses the same four child ids as
 * view_refresh_header but holds an SVGAImageView under layoutLoadingSVGA. Either inflate overload
 * hands the new tree to bind. bind resolves the ids in a fixed order and returns an instance only
 * when every child exists; otherwise it throws with the resource name of the first missing one.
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

import com.fenrivel.android.avatalk.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewRefreshHeaderWeb3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutLoading;

  /**
   * Typed as SVGAImageView, while ViewRefreshHeaderBinding uses a LottieAnimationView for the same
   * id, so the two layouts cannot be swapped for each other.
   */
  @NonNull
  public final SVGAImageView layoutLoadingSVGA;

  @NonNull
  public final ImageView mArrowView;

  @NonNull
  public final ImageView mProgressView;

  private ViewRefreshHeaderWeb3Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutLoading, @NonNull SVGAImageView layoutLoadingSVGA,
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
  public static ViewRefreshHeaderWeb3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshHeaderWeb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the root itself. addView runs before bind,
    // so a bind failure leaves the root attached to parent.
    View root = inflater.inflate(R.layout.view_refresh_header_web3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRefreshHeaderWeb3Binding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first child view that is missing.
    int id;
    missingId: {
      id = R.id.layoutLoading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layoutLoadingSVGA;
      SVGAImageView layoutLoadingSVGA = ViewBindings.findChildViewById(rootView, id);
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

      // Throws ClassCastException if the layout's top element is not a RelativeLayout.
      return new ViewRefreshHeaderWeb3Binding((RelativeLayout) rootView, layoutLoading,
          layoutLoadingSVGA, mArrowView, mProgressView);
    }
    // getResourceName gives a name of the form package:type/entry, for example
    // package:id/mProgressView when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
