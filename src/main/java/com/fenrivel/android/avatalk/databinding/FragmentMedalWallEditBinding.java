/*
 * Maps the fragment_medal_wall_edit layout onto typed fields: an EmptyView, a RecyclerView named
 * medalList, a MedalWallEditHeader, image and spacer views, and the title bar group. Inflation and
 * binding follow one path: inflate builds the tree, and bind resolves ten required ids one after
 * another. bind constructs the object only when none is missing. A missing id ends binding with an
 * exception that names it, so callers never receive a partly filled instance.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.mvvm.medal.ui.view.MedalWallEditHeader;

public final class FragmentMedalWallEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  /**
   * Required like every other field; a layout that lacks emptyView fails in bind rather than
   * leaving this null.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final IconfontTextView iconBack;

  @NonNull
  public final ImageView ivShadowBg;

  @NonNull
  public final RecyclerView medalList;

  @NonNull
  public final MedalWallEditHeader medalWallEditHeader;

  @NonNull
  public final View spaceImgShadow;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final View titleHolder;

  @NonNull
  public final TextView titleText;

  /**
   * Private; bind is its only caller and passes views it has already null-checked.
   */
  private FragmentMedalWallEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImage, @NonNull EmptyView emptyView, @NonNull IconfontTextView iconBack,
      @NonNull ImageView ivShadowBg, @NonNull RecyclerView medalList,
      @NonNull MedalWallEditHeader medalWallEditHeader, @NonNull View spaceImgShadow,
      @NonNull ConstraintLayout titleBar, @NonNull View titleHolder, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.emptyView = emptyView;
    this.iconBack = iconBack;
    this.ivShadowBg = ivShadowBg;
    this.medalList = medalList;
    this.medalWallEditHeader = medalWallEditHeader;
    this.spaceImgShadow = spaceImgShadow;
    this.titleBar = titleBar;
    this.titleHolder = titleHolder;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedalWallEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, leaving the root detached and without
    // layout params built for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedalWallEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand because the inflater, when told to attach, returns the
    // parent rather than the root that bind needs. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_medal_wall_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedalWallEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      // This is the second lookup, so a tree lacking both emptyView and iconBack reports
      // emptyView, the earlier of the two.
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iconBack;
      IconfontTextView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iv_shadow_bg;
      ImageView ivShadowBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShadowBg == null) {
        break missingId;
      }

      id = R.id.medalList;
      RecyclerView medalList = ViewBindings.findChildViewById(rootView, id);
      if (medalList == null) {
        break missingId;
      }

      // If only medalWallEditHeader is absent, five lookups succeed, id is
      // R.id.medalWallEditHeader here, and the break skips the last four.
      id = R.id.medalWallEditHeader;
      MedalWallEditHeader medalWallEditHeader = ViewBindings.findChildViewById(rootView, id);
      if (medalWallEditHeader == null) {
        break missingId;
      }

      id = R.id.space_img_shadow;
      View spaceImgShadow = ViewBindings.findChildViewById(rootView, id);
      if (spaceImgShadow == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleHolder;
      View titleHolder = ViewBindings.findChildViewById(rootView, id);
      if (titleHolder == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException follows even when all ten views are found.
      return new FragmentMedalWallEditBinding((ConstraintLayout) rootView, bgImage, emptyView,
          iconBack, ivShadowBg, medalList, medalWallEditHeader, spaceImgShadow, titleBar, titleHolder,
          titleText);
    }
    // Reached only through a break, with id naming the failed lookup; getResourceName returns a
    // name such as package:id/emptyView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
