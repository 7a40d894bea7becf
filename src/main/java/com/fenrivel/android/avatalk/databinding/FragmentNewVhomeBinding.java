/*
 * Binds the home screen layout to typed view fields. inflate builds the view tree from
 * R.layout.fragment_new_vhome and hands its root to bind, which looks up each required child by
 * id. bind either returns a fully populated binding or throws. The lookups run in a fixed order
 * and stop at the first absent view, so the error names only that one id. The task center button
 * is exposed as a nested binding object rather than a raw view, and both rootView_ and rootView
 * hold the same RelativeLayout passed to bind.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.InterceptRecyclerView;
import com.fenrivel.android.avatalk.view.NewGuideView;
import com.fenrivel.android.avatalk.view.NobleEntrySmallView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNewVhomeBinding implements ViewBinding {
  /**
   * Backing value for getRoot, which must return the outermost view of the inflated layout.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final NewGuideView guideCreateHome;

  @NonNull
  public final ImageView icCreateRoom;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final LottieAnimationView layoutLoadingSVGA;

  @NonNull
  public final CoordinatorLayout layoutSnackbar;

  @NonNull
  public final NobleEntrySmallView nobleEntrySmallView;

  @NonNull
  public final InterceptRecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Wraps the view with id task_center_btn in its own binding type, so callers reach that layout's
   * inner views through this object instead of the raw view.
   */
  @NonNull
  public final LayoutTaskCenterBtnBinding taskCenterBtn;

  @NonNull
  public final View taskTip;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView tvNormalTitle;

  @NonNull
  public final IconfontTextView tvSearch;

  @NonNull
  public final View viewStatus;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever left
   * null.
   */
  private FragmentNewVhomeBinding(@NonNull RelativeLayout rootView_,
      @NonNull NewGuideView guideCreateHome, @NonNull ImageView icCreateRoom,
      @NonNull LinearLayout layoutLoading, @NonNull LottieAnimationView layoutLoadingSVGA,
      @NonNull CoordinatorLayout layoutSnackbar, @NonNull NobleEntrySmallView nobleEntrySmallView,
      @NonNull InterceptRecyclerView recyclerview, @NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull LayoutTaskCenterBtnBinding taskCenterBtn,
      @NonNull View taskTip, @NonNull RelativeLayout titleBar,
      @NonNull ImageView tvNormalTitle, @NonNull IconfontTextView tvSearch, @NonNull View viewStatus) {
    this.rootView_ = rootView_;
    this.guideCreateHome = guideCreateHome;
    this.icCreateRoom = icCreateRoom;
    this.layoutLoading = layoutLoading;
    this.layoutLoadingSVGA = layoutLoadingSVGA;
    this.layoutSnackbar = layoutSnackbar;
    this.nobleEntrySmallView = nobleEntrySmallView;
    this.recyclerview = recyclerview;
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.taskCenterBtn = taskCenterBtn;
    this.taskTip = taskTip;
    this.titleBar = titleBar;
    this.tvNormalTitle = tvNormalTitle;
    this.tvSearch = tvSearch;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentNewVhomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's XML layout params are not resolved against
    // any container; use the three-argument form when the view will go into a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewVhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params. Attaching is
    // always left false here and done by hand below, so inflate returns the layout's own root,
    // which can go straight to bind.
    View root = inflater.inflate(R.layout.fragment_new_vhome, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // bind searches only beneath root, so adding the view first does not change what bind finds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewVhomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each successful lookup falls through to the next one. The return at the end of this block is
    // reached only when all fourteen checks pass, and any break leaves id holding the resource id
    // that failed.
    missingId: {
      id = R.id.guideCreateHome;
      NewGuideView guideCreateHome = ViewBindings.findChildViewById(rootView, id);
      if (guideCreateHome == null) {
        break missingId;
      }

      id = R.id.ic_create_room;
      ImageView icCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (icCreateRoom == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layoutLoadingSVGA;
      LottieAnimationView layoutLoadingSVGA = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingSVGA == null) {
        break missingId;
      }

      id = R.id.layout_snackbar;
      CoordinatorLayout layoutSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSnackbar == null) {
        break missingId;
      }

      id = R.id.nobleEntrySmallView;
      NobleEntrySmallView nobleEntrySmallView = ViewBindings.findChildViewById(rootView, id);
      if (nobleEntrySmallView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      InterceptRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root is the passed view itself, so it needs no lookup or null check and id is not
      // updated. If that view is not a RelativeLayout, this cast throws ClassCastException instead
      // of the missing-view error.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.task_center_btn;
      View taskCenterBtn = ViewBindings.findChildViewById(rootView, id);
      if (taskCenterBtn == null) {
        break missingId;
      }
      // The raw view is wrapped right after its null check, so the field stores the nested binding
      // rather than the view.
      LayoutTaskCenterBtnBinding binding_taskCenterBtn = LayoutTaskCenterBtnBinding.bind(taskCenterBtn);

      id = R.id.taskTip;
      View taskTip = ViewBindings.findChildViewById(rootView, id);
      if (taskTip == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvNormalTitle;
      ImageView tvNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTitle == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      IconfontTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      return new FragmentNewVhomeBinding((RelativeLayout) rootView, guideCreateHome, icCreateRoom,
          layoutLoading, layoutLoadingSVGA, layoutSnackbar, nobleEntrySmallView, recyclerview,
          root, smartRefreshLayout, binding_taskCenterBtn, taskTip, titleBar, tvNormalTitle,
          tvSearch, viewStatus);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name. If taskTip
    // were absent, for example, the message would end with the package name followed by
    // id/taskTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
