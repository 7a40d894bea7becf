/*
 * Binds the include_header_bg_chat title bar layout: a RelativeLayout root with a left icon, two
 * titles, four right icons, a title icon, a spacer view and a right-hand text. bind resolves the
 * children one by one in a fixed order, takes titleBar from the root itself, and builds the
 * binding only when every lookup succeeds. inflate creates the root and delegates to bind, so both
 * entry points share the same checks. The public fields are final and set once, so a binding stays
 * tied to the hierarchy it was built from.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class IncludeHeaderBgChatBinding implements ViewBinding {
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
  public final IconfontTextView headerRight3;

  @NonNull
  public final IconfontTextView headerRight4;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final IconfontTextView headerTitleIcon;

  /**
   * This is looked up as a plain View, so no particular widget type is required for it.
   */
  @NonNull
  public final View headerTitleMarginView;

  /**
   * This is the same object as the root returned by getRoot(), exposed under a second name.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleRightText;

  private IncludeHeaderBgChatBinding(@NonNull RelativeLayout rootView,
      @NonNull IconfontTextView headerLeft, @NonNull TextView headerMiddleTitle,
      @NonNull IconfontTextView headerRight, @NonNull IconfontTextView headerRight2,
      @NonNull IconfontTextView headerRight3, @NonNull IconfontTextView headerRight4,
      @NonNull TextView headerTitle, @NonNull IconfontTextView headerTitleIcon,
      @NonNull View headerTitleMarginView, @NonNull RelativeLayout titleBar,
      @NonNull TextView titleRightText) {
    this.rootView = rootView;
    this.headerLeft = headerLeft;
    this.headerMiddleTitle = headerMiddleTitle;
    this.headerRight = headerRight;
    this.headerRight2 = headerRight2;
    this.headerRight3 = headerRight3;
    this.headerRight4 = headerRight4;
    this.headerTitle = headerTitle;
    this.headerTitleIcon = headerTitleIcon;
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
  public static IncludeHeaderBgChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderBgChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching is done separately below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_header_bg_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderBgChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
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

      // The four right-hand icons are checked in numeric order, and the first missing one is the
      // id reported.
      id = R.id.header_right_2;
      IconfontTextView headerRight2 = ViewBindings.findChildViewById(rootView, id);
      if (headerRight2 == null) {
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

      id = R.id.header_title_icon;
      IconfontTextView headerTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleIcon == null) {
        break missingId;
      }

      id = R.id.headerTitleMarginView;
      View headerTitleMarginView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleMarginView == null) {
        break missingId;
      }

      // titleBar is not searched for. It is the root cast to RelativeLayout, so it needs no null
      // check and cannot trigger the missing-view error.
      RelativeLayout titleBar = (RelativeLayout) rootView;

      // This is checked after the cast, so a missing title_right_text is reported only when all
      // earlier views were found.
      id = R.id.title_right_text;
      TextView titleRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleRightText == null) {
        break missingId;
      }

      // rootView and titleBar are the same object here, filling both the private root field and
      // the public titleBar field.
      return new IncludeHeaderBgChatBinding((RelativeLayout) rootView, headerLeft, headerMiddleTitle,
          headerRight, headerRight2, headerRight3, headerRight4, headerTitle, headerTitleIcon,
          headerTitleMarginView, titleBar, titleRightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
