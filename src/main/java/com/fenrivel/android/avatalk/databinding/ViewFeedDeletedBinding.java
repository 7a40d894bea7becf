/*
 * Binds view_feed_deleted, whose RelativeLayout root has no child views to look up, so the binding
 * only wraps that root. inflate creates the tree, optionally attaches it to parent, and passes it
 * to bind.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.avatalk.R;

public final class ViewFeedDeletedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewFeedDeletedBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_feed_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedDeletedBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit null check is where bind rejects a null view. A
    // non-null view that is not a RelativeLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewFeedDeletedBinding((RelativeLayout) rootView);
  }
}
