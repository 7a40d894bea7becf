/*
 * Binds a filter list item: a FrameLayout and an image view kept under a RelativeLayout root. bind
 * requires both children, checked in the order layoutFilter then surfaceView, and throws an
 * exception naming the first that is absent. Otherwise the two views and the root are stored for
 * direct access.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class AdapterMultiFilterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout layoutFilter;

  @NonNull
  public final ImageView surfaceView;

  private AdapterMultiFilterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout layoutFilter, @NonNull ImageView surfaceView) {
    this.rootView = rootView;
    this.layoutFilter = layoutFilter;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMultiFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMultiFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached. attachToParent true then adds it to parent, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.adapter_multi_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMultiFilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutFilter;
      FrameLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      ImageView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      return new AdapterMultiFilterItemBinding((RelativeLayout) rootView, layoutFilter, surfaceView);
    }
    // getResourceName turns the stored int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
