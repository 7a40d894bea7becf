/*
 * Binds view_new_message_tips, a LinearLayout root with a single required TextView exposed as
 * newMessageTv. inflate passes the tree to bind, which either returns the binding or throws if
 * that TextView is absent.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ViewNewMessageTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newMessageTv;

  private ViewNewMessageTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView newMessageTv) {
    this.rootView = rootView;
    this.newMessageTv = newMessageTv;
  }

  /**
   * The root is kept private and typed as LinearLayout, so callers reach the whole tree only
   * through this method.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewMessageTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewMessageTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_new_message_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewMessageTipsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // With only one required child, the labelled block still drives the failure path: a missing
    // new_message_tv breaks out, and the exception names that id.
    missingId: {
      id = R.id.new_message_tv;
      TextView newMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (newMessageTv == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ViewNewMessageTipsBinding((LinearLayout) rootView, newMessageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
