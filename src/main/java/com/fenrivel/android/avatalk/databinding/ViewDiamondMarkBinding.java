/*
 * Binds view_diamond_mark, a ConstraintLayout root holding two AppCompatTextView children, date
 * and value, plus an AppCompatImageView. bind checks date, icon and value in that order and throws
 * a NullPointerException naming the first absent one; otherwise it returns a binding with all
 * three and the root. The inflate overloads produce the view tree and delegate to bind.
 */
package com.fenrivel.android.avatalk.databinding;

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

import com.fenrivel.android.avatalk.R;

public final class ViewDiamondMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView value;

  private ViewDiamondMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView date, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.date = date;
    this.icon = icon;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiamondMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiamondMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the returned view the
    // layout's own root rather than parent. Since addView needs a parent, attachToParent true
    // requires one.
    View root = inflater.inflate(R.layout.view_diamond_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiamondMarkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID so the shared error path below can name it. If icon is
    // missing, date has already been found and the message names icon.
    missingId: {
      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ViewDiamondMarkBinding((ConstraintLayout) rootView, date, icon, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
