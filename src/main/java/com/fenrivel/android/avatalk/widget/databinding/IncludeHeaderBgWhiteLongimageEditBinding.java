/*
 * Binds a RelativeLayout header layout to typed fields. These include a left icon and left text, a
 * middle title, four right icons, the title, a spacer view and a right text, with the root as
 * titleBar. The inflate overloads inflate the layout and hand the root to bind. bind searches for
 * each of eleven ids in order and builds the object only when all are present; otherwise it throws
 * naming the first absent id.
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

/**
 * Every field is final and non-null once bind succeeds, so callers can use any view without null
 * checks.
 */
public final class IncludeHeaderBgWhiteLongimageEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconfontTextView headerLeft;

  @NonNull
  public final TextView headerLeftTv;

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

  /**
   * Typed as a plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View headerTitleMarginView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleRightText;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private IncludeHeaderBgWhiteLongimageEditBinding(@NonNull RelativeLayout rootView,
      @NonNull IconfontTextView headerLeft, @NonNull TextView headerLeftTv,
      @NonNull TextView headerMiddleTitle, @NonNull IconfontTextView headerRight,
      @NonNull IconfontTextView headerRight2, @NonNull IconfontTextView headerRight3,
      @NonNull IconfontTextView headerRight4, @NonNull TextView headerTitle,
      @NonNull View headerTitleMarginView, @NonNull RelativeLayout titleBar,
      @NonNull TextView titleRightText) {
    this.rootView = rootView;
    this.headerLeft = headerLeft;
    this.headerLeftTv = headerLeftTv;
    this.headerMiddleTitle = headerMiddleTitle;
    this.headerRight = headerRight;
    this.headerRight2 = headerRight2;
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
  public static IncludeHeaderBgWhiteLongimageEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderBgWhiteLongimageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand on the next line rather than by the inflater; a null parent
    // combined with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.include_header_bg_white_longimage_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderBgWhiteLongimageEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so an early break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.header_left;
      IconfontTextView headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_left_tv;
      TextView headerLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (headerLeftTv == null) {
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException before the last
      // lookup runs.
      RelativeLayout titleBar = (RelativeLayout) rootView;

      id = R.id.title_right_text;
      TextView titleRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleRightText == null) {
        break missingId;
      }

      return new IncludeHeaderBgWhiteLongimageEditBinding((RelativeLayout) rootView, headerLeft,
          headerLeftTv, headerMiddleTitle, headerRight, headerRight2, headerRight3, headerRight4,
          headerTitle, headerTitleMarginView, titleBar, titleRightText);
    }
    // Resolves the failing id to its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
