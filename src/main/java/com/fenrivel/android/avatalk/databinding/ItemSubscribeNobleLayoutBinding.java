/*
 * Wraps the item_subscribe_noble_layout layout, whose root is itself a SubscribeNobleItemView, in
 * a ViewBinding. inflate creates the view and hands it to bind, which casts it and stores the same
 * object twice: once as the root and once as the public field.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.noble.SubscribeNobleItemView;

public final class ItemSubscribeNobleLayoutBinding implements ViewBinding {
  @NonNull
  private final SubscribeNobleItemView rootView;

  @NonNull
  public final SubscribeNobleItemView subscribeNobleItemView;

  private ItemSubscribeNobleLayoutBinding(@NonNull SubscribeNobleItemView rootView,
      @NonNull SubscribeNobleItemView subscribeNobleItemView) {
    this.rootView = rootView;
    this.subscribeNobleItemView = subscribeNobleItemView;
  }

  @Override
  @NonNull
  public SubscribeNobleItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeNobleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeNobleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view. Adding happens below only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_subscribe_noble_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeNobleLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view in this binding, so no child lookup is needed. A root of any other
    // type fails here with ClassCastException.
    SubscribeNobleItemView subscribeNobleItemView = (SubscribeNobleItemView) rootView;

    return new ItemSubscribeNobleLayoutBinding((SubscribeNobleItemView) rootView,
        subscribeNobleItemView);
  }
}
