/*
 * Binds a RelativeLayout header layout to typed fields by finding eleven child views by id, with
 * the root itself serving as titleBar. The inflate overloads inflate the layout and pass the root
 * to bind. bind looks up each view in turn and builds the object through the private constructor.
 * If any id is absent, it throws with that id's resource name instead of returning a partial
 * binding, so every final field is non-null once an instance exists.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.UnreadView;
import com.fenrivel.android.avatalk.widget.R;

public final class IncludeHeaderBgWhiteBinding implements ViewBinding {
  /**
   * Same object as titleBar; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconfontTextView headerLeft;

  @NonNull
  public final TextView headerMiddleTitle;

  @NonNull
  public final IconfontTextView headerRight;

  @NonNull
  public final IconfontTextView headerRight2;

  @NonNull
  public final FrameLayout headerRight2Parent;

  @NonNull
  public final UnreadView headerRight2RedDot;

  @NonNull
  public final IconfontTextView headerRight3;

  @NonNull
  public final IconfontTextView headerRight4;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final View headerTitleMarginView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleRightText;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private IncludeHeaderBgWhiteBinding(@NonNull RelativeLayout rootView,
      @NonNull IconfontTextView headerLeft, @NonNull TextView headerMiddleTitle,
      @NonNull IconfontTextView headerRight, @NonNull IconfontTextView headerRight2,
      @NonNull FrameLayout headerRight2Parent, @NonNull UnreadView headerRight2RedDot,
      @NonNull IconfontTextView headerRight3, @NonNull IconfontTextView headerRight4,
      @NonNull TextView headerTitle, @NonNull View headerTitleMarginView,
      @NonNull RelativeLayout titleBar, @NonNull TextView titleRightText) {
    this.rootView = rootView;
    this.headerLeft = headerLeft;
    this.headerMiddleTitle = headerMiddleTitle;
    this.headerRight = headerRight;
    this.headerRight2 = headerRight2;
    this.headerRight2Parent = headerRight2Parent;
    this.headerRight2RedDot = headerRight2RedDot;
    this.headerRight3 = headerRight3;
    this.headerRight4 = headerRight4;
    this.headerTitle = headerTitle;
    this.headerTitleMarginView = headerTitleMarginView;
    this.titleBar = titleBar;
    this.titleRightText = titleRightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeaderBgWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderBgWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself, so bind receives the inflated
    // root in both cases while parent still supplies layout params; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.include_header_bg_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderBgWhiteBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so breaking out of the labelled block leaves id
    // naming the first view not found.
    missingId: {
      id = R.id.header_left;
      IconfontTextView headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_middle_title;
      TextView headerMiddleTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerMiddleTitle == null) {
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

      id = R.id.header_right_2_parent;
      FrameLayout headerRight2Parent = ViewBindings.findChildViewById(rootView, id);
      if (headerRight2Parent == null) {
        break missingId;
      }

      id = R.id.header_right_2_red_dot;
      UnreadView headerRight2RedDot = ViewBindings.findChildViewById(rootView, id);
      if (headerRight2RedDot == null) {
        break missingId;
      }

      id = R.id.header_right_3;
      IconfontTextView headerRight3 = ViewBindings.findChildViewById(rootView, id);
      if (headerRight3 == null) {
        break missingId;
      }

      id = R.id.header_right_4;
      IconfontTextView headerRight4 = ViewBindings.findChildViewById(rootView, id);
      if (headerRight4 == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.headerTitleMarginView;
      View headerTitleMarginView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleMarginView == null) {
        break missingId;
      }

      // titleBar is the root itself rather than a child lookup; the cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      RelativeLayout titleBar = (RelativeLayout) rootView;

      id = R.id.title_right_text;
      TextView titleRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleRightText == null) {
        break missingId;
      }

      return new IncludeHeaderBgWhiteBinding((RelativeLayout) rootView, headerLeft, headerMiddleTitle,
          headerRight, headerRight2, headerRight2Parent, headerRight2RedDot, headerRight3,
          headerRight4, headerTitle, headerTitleMarginView, titleBar, titleRightText);
    }
    // getResourceName gives the full package:type/name form, so the message names the exact id
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
