/*
 * Binds view_empty_layout: a LinearLayout root, also exposed as emptyLayout, with an ImageView and
 * a TextView found by the ids empty_bg_view and empty_text. Both inflate overloads create the root
 * and pass it to bind. bind finds the two children and throws a NullPointerException naming the
 * first one missing.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.widget.R;

public final class ViewEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyBgView;

  /**
   * Refers to the same LinearLayout as rootView, because the root carries this id.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  private ViewEmptyLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyBgView,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyBgView = emptyBgView;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens next. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.empty_bg_view;
      ImageView emptyBgView = ViewBindings.findChildViewById(rootView, id);
      if (emptyBgView == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A root that is not a LinearLayout but holds
      // empty_bg_view throws ClassCastException here, before empty_text is ever searched.
      LinearLayout emptyLayout = (LinearLayout) rootView;

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new ViewEmptyLayoutBinding((LinearLayout) rootView, emptyBgView, emptyLayout,
          emptyText);
    }
    // The message gives the resource name of the missing child, either empty_bg_view or
    // empty_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
