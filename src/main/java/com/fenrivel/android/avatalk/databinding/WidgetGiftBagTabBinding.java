/*
 * Holds typed references to the views of the widget_gift_bag_tab layout, whose root is a
 * MotionLayout holding five GiftBagTabItemView tabs and an indicator view. Both inflate overloads
 * inflate without attaching, optionally add the view to the parent, then call bind. bind checks
 * the children in a fixed order and throws on the first missing one, so a half-built binding is
 * never returned. The instance is immutable once built.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.view.GiftBagTabItemView;

public final class WidgetGiftBagTabBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both, so either may be used to drive
   * the motion transitions.
   */
  @NonNull
  public final MotionLayout giftTabMotionLayout;

  @NonNull
  public final GiftBagTabItemView tagBlindbox;

  @NonNull
  public final GiftBagTabItemView tagGift;

  @NonNull
  public final GiftBagTabItemView tagGiftBag;

  @NonNull
  public final GiftBagTabItemView tagGiftMall;

  @NonNull
  public final GiftBagTabItemView tagPrivilegeGift;

  @NonNull
  public final View viewIndicator;

  private WidgetGiftBagTabBinding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout giftTabMotionLayout, @NonNull GiftBagTabItemView tagBlindbox,
      @NonNull GiftBagTabItemView tagGift, @NonNull GiftBagTabItemView tagGiftBag,
      @NonNull GiftBagTabItemView tagGiftMall, @NonNull GiftBagTabItemView tagPrivilegeGift,
      @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.giftTabMotionLayout = giftTabMotionLayout;
    this.tagBlindbox = tagBlindbox;
    this.tagGift = tagGift;
    this.tagGiftBag = tagGiftBag;
    this.tagGiftMall = tagGiftMall;
    this.tagPrivilegeGift = tagPrivilegeGift;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGiftBagTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGiftBagTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so bind gets the inflated root itself; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.widget_gift_bag_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGiftBagTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any child lookup, so a root that is not a MotionLayout fails with
      // ClassCastException before any missing-ID check.
      MotionLayout giftTabMotionLayout = (MotionLayout) rootView;

      // Lookups proceed tagBlindbox, tagGift, tagGiftBag, tagGiftMall, tagPrivilegeGift,
      // viewIndicator; breaking out leaves id at the first one not found, which the error path
      // reports.
      id = R.id.tagBlindbox;
      GiftBagTabItemView tagBlindbox = ViewBindings.findChildViewById(rootView, id);
      if (tagBlindbox == null) {
        break missingId;
      }

      id = R.id.tagGift;
      GiftBagTabItemView tagGift = ViewBindings.findChildViewById(rootView, id);
      if (tagGift == null) {
        break missingId;
      }

      id = R.id.tagGiftBag;
      GiftBagTabItemView tagGiftBag = ViewBindings.findChildViewById(rootView, id);
      if (tagGiftBag == null) {
        break missingId;
      }

      id = R.id.tagGiftMall;
      GiftBagTabItemView tagGiftMall = ViewBindings.findChildViewById(rootView, id);
      if (tagGiftMall == null) {
        break missingId;
      }

      id = R.id.tagPrivilegeGift;
      GiftBagTabItemView tagPrivilegeGift = ViewBindings.findChildViewById(rootView, id);
      if (tagPrivilegeGift == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      // Typed as plain View, so any view class carrying this ID satisfies the lookup.
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      return new WidgetGiftBagTabBinding((MotionLayout) rootView, giftTabMotionLayout, tagBlindbox,
          tagGift, tagGiftBag, tagGiftMall, tagPrivilegeGift, viewIndicator);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
