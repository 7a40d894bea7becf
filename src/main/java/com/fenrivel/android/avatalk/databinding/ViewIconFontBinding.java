/*
 * Binds the LinearLayout root of R.layout.view_icon_font to an IconfontTextView and a TextView
 * under it. Both inflate overloads feed the new root to bind, which looks up icon_font_view and
 * then text_view, and either returns the binding or throws NullPointerException with the resource
 * name of the view not found.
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
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class ViewIconFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconfontTextView iconFontView;

  @NonNull
  public final TextView textView;

  private ViewIconFontBinding(@NonNull LinearLayout rootView,
      @NonNull IconfontTextView iconFontView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconFontView = iconFontView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconFontBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated without parent layout params and is left
    // for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_icon_font, parent, false);
    // A true flag here requires a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconFontBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a miss reports its resource name.
    int id;
    missingId: {
      // icon_font_view is checked first, so a layout lacking both ids reports icon_font_view.
      id = R.id.icon_font_view;
      IconfontTextView iconFontView = ViewBindings.findChildViewById(rootView, id);
      if (iconFontView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must itself be a LinearLayout or this cast throws
      // ClassCastException.
      return new ViewIconFontBinding((LinearLayout) rootView, iconFontView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
