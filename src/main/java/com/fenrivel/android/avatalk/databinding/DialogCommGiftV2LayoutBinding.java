/*
 * Binds the eleven required views of the dialog_comm_gift_v2_layout layout, rooted at a
 * ConstraintLayout, to public final fields of platform, library and app view types. Callers either
 * inflate the layout through one of the two inflate overloads or pass an already inflated root to
 * bind; both routes end in bind. bind resolves each ID in turn and keeps the last attempted ID in
 * id. It builds the binding only when every lookup returned a view; if one is missing, it throws a
 * NullPointerException whose message carries that ID's resource name.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.view.BackpackBottomView;
import com.fenrivel.android.avatalk.view.GuideView;
import com.fenrivel.android.avatalk.view.giftbag.GiftBagHeader;
import com.fenrivel.android.avatalk.view.giftbag.GiftBagMoreHeader;
import com.fenrivel.android.avatalk.view.recharge.GiftDialogBanner;

public final class DialogCommGiftV2LayoutBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it with the ConstraintLayout type that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GiftDialogBanner banner;

  @NonNull
  public final GuideView eventGuide;

  @NonNull
  public final GiftBagMoreHeader giftBagMultiHeader;

  @NonNull
  public final GiftBagHeader giftBagSingleHeader;

  @NonNull
  public final BackpackBottomView giftBottom;

  @NonNull
  public final ConstraintLayout giftlayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Typed as plain View, so bind accepts any view class under the outSideView ID.
   */
  @NonNull
  public final View outSideView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final MotionLayout viewPagerMotionLayout;

  /**
   * Only bind calls this constructor, after checking that all eleven views are non-null.
   */
  private DialogCommGiftV2LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GiftDialogBanner banner, @NonNull GuideView eventGuide,
      @NonNull GiftBagMoreHeader giftBagMultiHeader, @NonNull GiftBagHeader giftBagSingleHeader,
      @NonNull BackpackBottomView giftBottom, @NonNull ConstraintLayout giftlayout,
      @NonNull ConstraintLayout headerLayout, @NonNull View outSideView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull MotionLayout viewPagerMotionLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.eventGuide = eventGuide;
    this.giftBagMultiHeader = giftBagMultiHeader;
    this.giftBagSingleHeader = giftBagSingleHeader;
    this.giftBottom = giftBottom;
    this.giftlayout = giftlayout;
    this.headerLayout = headerLayout;
    this.outSideView = outSideView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.viewPagerMotionLayout = viewPagerMotionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommGiftV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommGiftV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent supply layout params while inflate
    // still returns the layout's own root; attaching is handled by the next step.
    View root = inflater.inflate(R.layout.dialog_comm_gift_v2_layout, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommGiftV2LayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.banner;
      // The declared type sets the cast: if the view under R.id.banner is not a GiftDialogBanner,
      // ClassCastException is thrown here, not the missing-view error.
      GiftDialogBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.eventGuide;
      GuideView eventGuide = ViewBindings.findChildViewById(rootView, id);
      if (eventGuide == null) {
        break missingId;
      }

      id = R.id.giftBagMultiHeader;
      GiftBagMoreHeader giftBagMultiHeader = ViewBindings.findChildViewById(rootView, id);
      if (giftBagMultiHeader == null) {
        break missingId;
      }

      id = R.id.giftBagSingleHeader;
      GiftBagHeader giftBagSingleHeader = ViewBindings.findChildViewById(rootView, id);
      if (giftBagSingleHeader == null) {
        break missingId;
      }

      id = R.id.giftBottom;
      BackpackBottomView giftBottom = ViewBindings.findChildViewById(rootView, id);
      if (giftBottom == null) {
        break missingId;
      }

      // giftlayout and headerLayout are ConstraintLayouts under the root ConstraintLayout and are
      // looked up like any other child.
      id = R.id.giftlayout;
      ConstraintLayout giftlayout = ViewBindings.findChildViewById(rootView, id);
      if (giftlayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.outSideView;
      View outSideView = ViewBindings.findChildViewById(rootView, id);
      if (outSideView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Last check; control reaches the constructor call only when viewPagerMotionLayout is also
      // found.
      id = R.id.viewPagerMotionLayout;
      MotionLayout viewPagerMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMotionLayout == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogCommGiftV2LayoutBinding((ConstraintLayout) rootView, banner, eventGuide,
          giftBagMultiHeader, giftBagSingleHeader, giftBottom, giftlayout, headerLayout, outSideView,
          tabLayout, viewPager, viewPagerMotionLayout);
    }
    // For example, if the first nine lookups pass and R.id.viewPager is missing, id holds
    // R.id.viewPager, viewPagerMotionLayout is never searched for, and the message names
    // viewPager's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
