/*
 * Binds a chat header layout, whose root is a ConstraintLayout, to typed fields. These cover two
 * barriers, the left icon and left text, four right icons, the title, a message count view and a
 * VipView, with the root itself serving as titleBar. bind checks eleven ids in a fixed order and
 * either returns a fully populated object or throws naming the first missing id. The inflate
 * overloads only inflate the layout and delegate to bind.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.vip.VipView;
import com.fenrivel.android.avatalk.widget.R;

/**
 * Once constructed, an instance always holds every one of its views, since bind rejects a layout
 * missing any of them.
 */
public final class IncludeHeaderBgWhiteChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are looked up like any other view, so a layout without them fails bind even though
   * they draw nothing.
   */
  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final IconfontTextView headerLeft;

  @NonNull
  public final AppCompatTextView headerLeftTv;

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
  public final AppCompatTextView msgCount;

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final VipView vipView;

  /**
   * Reachable only through bind, which has already found each view.
   */
  private IncludeHeaderBgWhiteChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier endBarrier, @NonNull IconfontTextView headerLeft,
      @NonNull AppCompatTextView headerLeftTv, @NonNull IconfontTextView headerRight,
      @NonNull IconfontTextView headerRight2, @NonNull IconfontTextView headerRight3,
      @NonNull IconfontTextView headerRight4, @NonNull TextView headerTitle,
      @NonNull AppCompatTextView msgCount, @NonNull Barrier startBarrier,
      @NonNull ConstraintLayout titleBar, @NonNull VipView vipView) {
    this.rootView = rootView;
    this.endBarrier = endBarrier;
    this.headerLeft = headerLeft;
    this.headerLeftTv = headerLeftTv;
    this.headerRight = headerRight;
    this.headerRight2 = headerRight2;
    this.headerRight3 = headerRight3;
    this.headerRight4 = headerRight4;
    this.headerTitle = headerTitle;
    this.msgCount = msgCount;
    this.startBarrier = startBarrier;
    this.titleBar = titleBar;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeaderBgWhiteChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderBgWhiteChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching happens on the next line, and a null parent
    // with attachToParent true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.include_header_bg_white_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderBgWhiteChatBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns any null lookup into one exit path, where id still holds the id
    // just searched.
    missingId: {
      id = R.id.endBarrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.header_left;
      IconfontTextView headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_left_tv;
      AppCompatTextView headerLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (headerLeftTv == null) {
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

      id = R.id.msgCount;
      AppCompatTextView msgCount = ViewBindings.findChildViewById(rootView, id);
      if (msgCount == null) {
        break missingId;
      }

      id = R.id.startBarrier;
      Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      // The root doubles as titleBar; a root of any other type makes this cast throw
      // ClassCastException.
      ConstraintLayout titleBar = (ConstraintLayout) rootView;

      id = R.id.vipView;
      VipView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      return new IncludeHeaderBgWhiteChatBinding((ConstraintLayout) rootView, endBarrier,
          headerLeft, headerLeftTv, headerRight, headerRight2, headerRight3, headerRight4,
          headerTitle, msgCount, startBarrier, titleBar, vipView);
    }
    // The thrown message carries the resource name, such as package:id/name, of the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
