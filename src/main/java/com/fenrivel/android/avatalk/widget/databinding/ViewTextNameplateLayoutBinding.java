/*
 * Binds the view_text_nameplate_layout layout, whose root is itself the only view: an
 * AppCompatTextView exposed both as the root and as tvLabel. The inflate overloads inflate the
 * layout and pass the result to bind. bind needs no child lookup; it only null-checks the root and
 * casts it.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.avatalk.widget.R;

public final class ViewTextNameplateLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvLabel;

  private ViewTextNameplateLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextNameplateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextNameplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. attachToParent triggers an explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_text_nameplate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextNameplateLayoutBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView instead of a failure inside
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvLabel is the same object as the root, so both fields refer to one text view.
    AppCompatTextView tvLabel = (AppCompatTextView) rootView;

    // A root that is not an AppCompatTextView throws ClassCastException here.
    return new ViewTextNameplateLayoutBinding((AppCompatTextView) rootView, tvLabel);
  }
}
