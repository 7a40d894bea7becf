/*
 * Wraps the refresh header layout so its four child views are reachable as typed final fields
 * rather than through repeated id lookups. Both inflate overloads end in bind, which checks the
 * ids in a fixed order and either builds the binding or throws an exception naming the first id it
 * could not find. getRoot returns the RelativeLayout that was inflated or passed to bind. Callers
 * add that view, not the binding, to a hierarchy.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;

public final class LayoutViewRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView headerLoading;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final ImageView mArrowView;

  @NonNull
  public final ImageView mProgressView;

  private LayoutViewRefreshHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView headerLoading, @NonNull LinearLayout layoutLoading,
      @NonNull ImageView mArrowView, @NonNull ImageView mProgressView) {
    this.rootView = rootView;
    this.headerLoading = headerLoading;
    this.layoutLoading = layoutLoading;
    this.mArrowView = mArrowView;
    this.mProgressView = mProgressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container. Whoever
    // later adds the view decides its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent only
    // supplies layout params, and the add happens below, so bind always receives the layout's own
    // root rather than the parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_view_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewRefreshHeaderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.headerLoading;
      AppCompatImageView headerLoading = ViewBindings.findChildViewById(rootView, id);
      if (headerLoading == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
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

      // This is reached only after all four lookups succeed. The cast throws ClassCastException if
      // the supplied root is not a RelativeLayout, so bind can also fail for a view of the wrong
      // type, not only for a missing child.
      return new LayoutViewRefreshHeaderBinding((RelativeLayout) rootView, headerLoading,
          layoutLoading, mArrowView, mProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
