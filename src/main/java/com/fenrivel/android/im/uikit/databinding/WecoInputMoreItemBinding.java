/*
 * Inflates or wraps a layout whose root is a RelativeLayout and exposes its one required child, a
 * FrameIconButton. Both inflate methods go through bind. bind looks the child up by ID and returns
 * a binding holding the root and the child, or throws when the child is absent.
 */
package com.fenrivel.android.im.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.im.uikit.R;
import com.fenrivel.android.im.uikit.component.more.FrameIconButton;

public final class WecoInputMoreItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameIconButton frameIconButton;

  private WecoInputMoreItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameIconButton frameIconButton) {
    this.rootView = rootView;
    this.frameIconButton = frameIconButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WecoInputMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WecoInputMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // bind needs that root. The parent still supplies layout params, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.weco_input_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WecoInputMoreItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frameIconButton;
      FrameIconButton frameIconButton = ViewBindings.findChildViewById(rootView, id);
      if (frameIconButton == null) {
        break missingId;
      }

      return new WecoInputMoreItemBinding((RelativeLayout) rootView, frameIconButton);
    }
    // Reached only through the break, so id holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
