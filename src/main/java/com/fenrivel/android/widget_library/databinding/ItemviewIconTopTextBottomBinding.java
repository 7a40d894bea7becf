/*
 * Binds the itemview_icon_top_text_bottom layout, a ConstraintLayout root with an
 * AppCompatImageView and an AppCompatTextView exposed as tvIcon and tvLabel. Inflation and binding
 * meet in bind, which requires both children and throws, naming the first one it cannot find.
 */
package com.fenrivel.android.widget_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.widget_library.R;

public final class ItemviewIconTopTextBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed AppCompatImageView and bound to R.id.tvIcon.
   */
  @NonNull
  public final AppCompatImageView tvIcon;

  @NonNull
  public final AppCompatTextView tvLabel;

  private ItemviewIconTopTextBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView tvIcon, @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.tvIcon = tvIcon;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewIconTopTextBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewIconTopTextBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the layout params come from it, while
    // adding stays under the caller's flag.
    View root = inflater.inflate(R.layout.itemview_icon_top_text_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewIconTopTextBottomBinding bind(@NonNull View rootView) {
    int id;
    // tvIcon is looked up before tvLabel, so a layout missing both views reports tvIcon.
    missingId: {
      id = R.id.tvIcon;
      AppCompatImageView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new ItemviewIconTopTextBottomBinding((ConstraintLayout) rootView, tvIcon, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
