/*
 * Wraps the view_msg_img layout, whose root view is itself the message image, so one
 * AppCompatImageView serves as both the binding root and msgImage. Callers either inflate the
 * layout, optionally attaching it to a parent, or bind a view that is already inflated; both paths
 * end in bind.
 */
package com.fenrivel.android.chat_ui_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.chat_ui_library.R;

public final class ViewMsgImgBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView msgImage;

  private ViewMsgImgBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView msgImage) {
    this.rootView = rootView;
    this.msgImage = msgImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMsgImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMsgImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView still applies the parent's layout
    // params, and it keeps the inflated view as the returned root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_msg_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMsgImgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so a root of any other type fails here with
    // ClassCastException.
    AppCompatImageView msgImage = (AppCompatImageView) rootView;

    return new ViewMsgImgBinding((AppCompatImageView) rootView, msgImage);
  }
}
