/*
 * Binds the include_header_bg_transparent layout to the same six fields, in the same lookup order,
 * as the common title bar binding in this package. inflate inflates that layout and passes its
 * root to bind. bind requires header_left, header_right, header_right_2, header_title and
 * title_right_text among the root's children, and throws a NullPointerException naming the first
 * one missing. titleBar is not looked up but is the root RelativeLayout itself, so it is always
 * the same object as getRoot().
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.widget.R;

public final class IncludeHeaderBgTransparentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconfontTextView headerLeft;

  @NonNull
  public final IconfontTextView headerRight;

  @NonNull
  public final IconfontTextView headerRight2;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleRightText;

  private IncludeHeaderBgTransparentBinding(@NonNull RelativeLayout rootView,
      @NonNull IconfontTextView headerLeft, @NonNull IconfontTextView headerRight,
      @NonNull IconfontTextView headerRight2, @NonNull TextView headerTitle,
      @NonNull RelativeLayout titleBar, @NonNull TextView titleRightText) {
    this.rootView = rootView;
    this.headerLeft = headerLeft;
    this.headerRight = headerRight;
    this.headerRight2 = headerRight2;
    this.headerTitle = headerTitle;
    this.titleBar = titleBar;
    this.titleRightText = titleRightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeaderBgTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is inflated without layout parameters from a parent and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderBgTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the addView call below does the
    // attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.include_header_bg_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderBgTransparentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break leaves id naming the view that was
    // not found. For example, a missing header_title stops the lookups here, before
    // title_right_text is checked.
    missingId: {
      id = R.id.header_left;
      IconfontTextView headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_right;
      IconfontTextView headerRight = ViewBindings.findChildViewById(rootView, id);
      if (headerRight == null) {
        break missingId;
      }

      id = R.id.header_right_2;
      IconfontTextView headerRight2 = ViewBindings.findChildViewById(rootView, id);
      if (headerRight2 == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // Cast, not looked up: the root must be a RelativeLayout or bind throws ClassCastException.
      RelativeLayout titleBar = (RelativeLayout) rootView;

      id = R.id.title_right_text;
      TextView titleRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleRightText == null) {
        break missingId;
      }

      return new IncludeHeaderBgTransparentBinding((RelativeLayout) rootView, headerLeft,
          headerRight, headerRight2, headerTitle, titleBar, titleRightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
