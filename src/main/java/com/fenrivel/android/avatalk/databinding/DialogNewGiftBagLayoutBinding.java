/*
 * Wraps the dialog_new_gift_bag_layout view tree, whose root is a ConstraintLayout, and exposes
 * eleven required child views, among them two headers, a tab strip, a ViewPager2, a MotionLayout,
 * a banner, a guide view and a bottom bar. The inflate overloads build the tree unattached,
 * optionally add it to a parent, and pass it to bind. bind resolves every child by id in
 * declaration order and throws a NullPointerException naming the first id it cannot find, so a
 * binding object exists only when all eleven views are present.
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

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.view.BackpackBottomView;
import com.fenrivel.android.avatalk.view.GuideView;
import com.fenrivel.android.avatalk.view.giftbag.GiftBagHeader;
import com.fenrivel.android.avatalk.view.giftbag.GiftBagMoreHeader;
import com.fenrivel.android.avatalk.view.giftbag.GiftBagTab;
import com.fenrivel.android.avatalk.view.recharge.GiftDialogBanner;

public final class DialogNewGiftBagLayoutBinding implements ViewBinding {
  /**
   * Returned through getRoot and typed as ConstraintLayout to match the cast in bind.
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
  public final GiftBagTab giftBagTab;

  @NonNull
  public final BackpackBottomView giftBottom;

  /**
   * giftlayout and headerLayout are children found by id, so they are separate objects from the
   * root even though they share its type.
   */
  @NonNull
  public final ConstraintLayout giftlayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Declared as a plain View, so any view type carrying this id passes the lookup.
   */
  @NonNull
  public final View outSideView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * viewPager and viewPagerMotionLayout are looked up independently from the root, so bind does
   * not check that one is nested in the other.
   */
  @NonNull
  public final MotionLayout viewPagerMotionLayout;

  /**
   * The constructor is private, so bind is the only caller and the only place the views are
   * checked for null.
   */
  private DialogNewGiftBagLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GiftDialogBanner banner, @NonNull GuideView eventGuide,
      @NonNull GiftBagMoreHeader giftBagMultiHeader, @NonNull GiftBagHeader giftBagSingleHeader,
      @NonNull GiftBagTab giftBagTab, @NonNull BackpackBottomView giftBottom,
      @NonNull ConstraintLayout giftlayout, @NonNull ConstraintLayout headerLayout,
      @NonNull View outSideView, @NonNull ViewPager2 viewPager,
      @NonNull MotionLayout viewPagerMotionLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.eventGuide = eventGuide;
    this.giftBagMultiHeader = giftBagMultiHeader;
    this.giftBagSingleHeader = giftBagSingleHeader;
    this.giftBagTab = giftBagTab;
    this.giftBottom = giftBottom;
    this.giftlayout = giftlayout;
    this.headerLayout = headerLayout;
    this.outSideView = outSideView;
    this.viewPager = viewPager;
    this.viewPagerMotionLayout = viewPagerMotionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewGiftBagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unapplied until the view is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewGiftBagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by addView below, so a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_new_gift_bag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewGiftBagLayoutBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    // A lookup that fails breaks out of this block with id naming the missing view; the order
    // below decides which id is reported when several are absent.
    missingId: {
      id = R.id.banner;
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

      id = R.id.giftBagTab;
      GiftBagTab giftBagTab = ViewBindings.findChildViewById(rootView, id);
      if (giftBagTab == null) {
        break missingId;
      }

      id = R.id.giftBottom;
      BackpackBottomView giftBottom = ViewBindings.findChildViewById(rootView, id);
      if (giftBottom == null) {
        break missingId;
      }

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

      id = R.id.viewPager;
      // ViewBindings.findChildViewById searches below the root, not the root itself, so these
      // views may sit at any depth but none may be the root.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerMotionLayout;
      MotionLayout viewPagerMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMotionLayout == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new DialogNewGiftBagLayoutBinding((ConstraintLayout) rootView, banner, eventGuide,
          giftBagMultiHeader, giftBagSingleHeader, giftBagTab, giftBottom, giftlayout, headerLayout,
          outSideView, viewPager, viewPagerMotionLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
