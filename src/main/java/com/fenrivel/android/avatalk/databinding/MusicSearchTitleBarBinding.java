/*
 * Holds the views of a search title bar: left and right icon buttons, a title, a scan button and a
 * right-hand text, all inside a RelativeLayout. inflate inflates R.layout.music_search_title_bar,
 * optionally adds it to a parent, and delegates to bind. bind resolves the children one by one and
 * stops at the first missing one.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class MusicSearchTitleBarBinding implements ViewBinding {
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
  public final AppCompatButton scanButton;

  /**
   * This is the same object as rootView: bind takes it from the root itself rather than from a
   * child lookup. It is exposed so callers can reach the bar under its own name.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleRightText;

  private MusicSearchTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull IconfontTextView headerLeft, @NonNull IconfontTextView headerRight,
      @NonNull IconfontTextView headerRight2, @NonNull TextView headerTitle,
      @NonNull AppCompatButton scanButton, @NonNull RelativeLayout titleBar,
      @NonNull TextView titleRightText) {
    this.rootView = rootView;
    this.headerLeft = headerLeft;
    this.headerRight = headerRight;
    this.headerRight2 = headerRight2;
    this.headerTitle = headerTitle;
    this.scanButton = scanButton;
    this.titleBar = titleBar;
    this.titleRightText = titleRightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicSearchTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicSearchTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root the parent's layout params. Adding
    // it to the parent is then done only when attachToParent is true, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.music_search_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicSearchTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: header_left, header_right, header_right_2, header_title,
    // scan_button, then title_right_text. The first one that returns null breaks out of the block,
    // so only that ID is reported, even if later ones are also absent.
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

      id = R.id.scan_button;
      AppCompatButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      // titleBar needs no lookup and no null check: it is the root cast to RelativeLayout. If the
      // root is not a RelativeLayout, this line throws ClassCastException before title_right_text
      // is looked up.
      RelativeLayout titleBar = (RelativeLayout) rootView;

      id = R.id.title_right_text;
      TextView titleRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleRightText == null) {
        break missingId;
      }

      // Every reference passed to the constructor has passed its null check, so all public fields
      // are non-null once bind returns.
      return new MusicSearchTitleBarBinding((RelativeLayout) rootView, headerLeft, headerRight,
          headerRight2, headerTitle, scanButton, titleBar, titleRightText);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into a
    // readable "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
