/*
 * Binds the include_header_bg_web3 layout, a title bar with a middle title and four
 * IconfontTextView slots named header_right to header_right_4, to typed public fields. inflate
 * inflates the layout and hands its root to bind, which can also be called directly on a view from
 * that layout. bind looks up eight required children in field order and returns the filled holder
 * only when all are found. Otherwise it throws a NullPointerException naming the first missing id.
 * titleBar is the root RelativeLayout itself rather than a child.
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

public final class IncludeHeaderBgWeb3Binding implements ViewBinding {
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

  /**
   * Refers to the same RelativeLayout as rootView, since the layout's root is the bar.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleRightText;

  private IncludeHeaderBgWeb3Binding(@NonNull RelativeLayout rootView,
      @NonNull IconfontTextView headerLeft, @NonNull TextView headerMiddleTitle,
      @NonNull IconfontTextView headerRight, @NonNull IconfontTextView headerRight2,
      @NonNull IconfontTextView headerRight3, @NonNull IconfontTextView headerRight4,
      @NonNull TextView headerTitle, @NonNull RelativeLayout titleBar,
      @NonNull TextView titleRightText) {
    this.rootView = rootView;
    this.headerLeft = headerLeft;
    this.headerMiddleTitle = headerMiddleTitle;
    this.headerRight = headerRight;
    this.headerRight2 = headerRight2;
    this.headerRight3 = headerRight3;
    this.headerRight4 = headerRight4;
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
  public static IncludeHeaderBgWeb3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no parent supplies layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderBgWeb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root rather than the parent. A true
    // attachToParent adds the root below and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_header_bg_web3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderBgWeb3Binding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in order, and each failure breaks out with id set to the failed id. If
    // both header_right_3 and header_title are absent, the thrown message names header_right_3,
    // because the search stops at the first gap.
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

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      RelativeLayout titleBar = (RelativeLayout) rootView;

      id = R.id.title_right_text;
      TextView titleRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleRightText == null) {
        break missingId;
      }

      return new IncludeHeaderBgWeb3Binding((RelativeLayout) rootView, headerLeft,
          headerMiddleTitle, headerRight, headerRight2, headerRight3, headerRight4, headerTitle,
          titleBar, titleRightText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
