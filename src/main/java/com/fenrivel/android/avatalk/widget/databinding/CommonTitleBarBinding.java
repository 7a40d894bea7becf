/*
 * Binds the children of the common_title_bar layout to typed public fields, so callers reach them
 * without their own lookups. Both inflate overloads inflate the layout and pass its root to bind,
 * and bind can also be called on a view already inflated from that layout. bind looks up five
 * required children in a fixed order. It either builds the holder or throws an exception naming
 * the first id it could not find. The root RelativeLayout also serves as titleBar, so getRoot()
 * and titleBar return the same object.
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

public final class CommonTitleBarBinding implements ViewBinding {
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

  /**
   * Same object as the root view: the layout root is the bar itself, so bind casts it instead of
   * searching the children for it.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleRightText;

  private CommonTitleBarBinding(@NonNull RelativeLayout rootView,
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
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done separately below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.common_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id that failed, so the
    // code after the block reports exactly that one.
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

      // A root that is not a RelativeLayout makes this cast throw ClassCastException, not the
      // missing-id exception below.
      RelativeLayout titleBar = (RelativeLayout) rootView;

      id = R.id.title_right_text;
      TextView titleRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleRightText == null) {
        break missingId;
      }

      return new CommonTitleBarBinding((RelativeLayout) rootView, headerLeft, headerRight,
          headerRight2, headerTitle, titleBar, titleRightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
