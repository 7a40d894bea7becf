/*
 * Wraps the item_noble_layout resource, whose root view is itself the only ImageView, so getRoot()
 * and ivNoble return the same object. Both inflate overloads build the view and hand it to bind,
 * which only checks for null and casts.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.avatalk.widget.R;

public final class ItemNobleLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the same ImageView as rootView, because the layout's root carries this id.
   */
  @NonNull
  public final ImageView ivNoble;

  private ItemNobleLayoutBinding(@NonNull ImageView rootView, @NonNull ImageView ivNoble) {
    this.rootView = rootView;
    this.ivNoble = ivNoble;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNobleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNobleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params for the root here. Attaching happens
    // on the next line, so bind always gets the inflated view and not the parent. If
    // attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.item_noble_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNobleLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an ImageView.
    ImageView ivNoble = (ImageView) rootView;

    return new ItemNobleLayoutBinding((ImageView) rootView, ivNoble);
  }
}
