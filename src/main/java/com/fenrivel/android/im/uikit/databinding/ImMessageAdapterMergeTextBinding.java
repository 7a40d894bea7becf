/*
 * Binds the im_message_adapter_merge_text layout, exposing its two text views and an inner
 * LinearLayout next to the LinearLayout root. Inflation and binding are separate steps. Both
 * inflate overloads create the view tree and then delegate to bind, which resolves every child by
 * id. bind also accepts a root that was inflated elsewhere, such as a view an adapter already
 * holds.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;

public final class ImMessageAdapterMergeTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forwardMergeContent;

  @NonNull
  public final TextView forwardMergeTitle;

  /**
   * This container is resolved by its own id among the root's children, not taken from the root,
   * so it can be a different view from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout rootContainer;

  private ImMessageAdapterMergeTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forwardMergeContent, @NonNull TextView forwardMergeTitle,
      @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.forwardMergeContent = forwardMergeContent;
    this.forwardMergeTitle = forwardMergeTitle;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImMessageAdapterMergeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root without a parent, so its layout_ attributes are
    // ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImMessageAdapterMergeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, and the explicit addView below does the
    // attaching instead. A null parent with attachToParent true therefore fails on that call.
    View root = inflater.inflate(R.layout.im_message_adapter_merge_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImMessageAdapterMergeTextBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order content, title, container. The break leaves id set to the first one
    // not found, and that id is the one the thrown message names.
    missingId: {
      id = R.id.forward_merge_content;
      TextView forwardMergeContent = ViewBindings.findChildViewById(rootView, id);
      if (forwardMergeContent == null) {
        break missingId;
      }

      id = R.id.forward_merge_title;
      TextView forwardMergeTitle = ViewBindings.findChildViewById(rootView, id);
      if (forwardMergeTitle == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; a different root type throws
      // ClassCastException.
      return new ImMessageAdapterMergeTextBinding((LinearLayout) rootView, forwardMergeContent,
          forwardMergeTitle, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
