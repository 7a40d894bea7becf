/*
 * Binds the result point screen: a RelativeLayout root, also exposed as rlResultRoot, holding a
 * plain View, a FrameLayout, two ImageViews and an AppCompatTextView. bind resolves the five
 * children by ID in a fixed order and the root by cast, and the constructor stores all seven
 * references. Any missing child stops bind with an exception naming it. The inflate methods only
 * inflate, optionally attach, and delegate to bind.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.zxing.client.android.R;

public final class MnScanResultPointViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View fakeStatusBar2;

  @NonNull
  public final FrameLayout flResultPointRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShowResult;

  @NonNull
  public final RelativeLayout rlResultRoot;

  @NonNull
  public final AppCompatTextView tvMultipleTips;

  private MnScanResultPointViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View fakeStatusBar2, @NonNull FrameLayout flResultPointRoot,
      @NonNull ImageView ivBack, @NonNull ImageView ivShowResult,
      @NonNull RelativeLayout rlResultRoot, @NonNull AppCompatTextView tvMultipleTips) {
    this.rootView = rootView;
    this.fakeStatusBar2 = fakeStatusBar2;
    this.flResultPointRoot = flResultPointRoot;
    this.ivBack = ivBack;
    this.ivShowResult = ivShowResult;
    this.rlResultRoot = rlResultRoot;
    this.tvMultipleTips = tvMultipleTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnScanResultPointViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true the root is added to parent
   * with addView, so that case needs a non-null parent.
   */
  @NonNull
  public static MnScanResultPointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mn_scan_result_point_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order fakeStatusBar2, fl_result_point_root, iv_back, iv_show_result,
   * tv_multiple_tips, and each failure leaves id on the view just tried. If iv_back is missing,
   * the message names iv_back, and iv_show_result and tv_multiple_tips are never looked up.
   */
  @NonNull
  public static MnScanResultPointViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fakeStatusBar2;
      View fakeStatusBar2 = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar2 == null) {
        break missingId;
      }

      id = R.id.fl_result_point_root;
      FrameLayout flResultPointRoot = ViewBindings.findChildViewById(rootView, id);
      if (flResultPointRoot == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_show_result;
      ImageView ivShowResult = ViewBindings.findChildViewById(rootView, id);
      if (ivShowResult == null) {
        break missingId;
      }

      // The root cast sits between lookups and does not touch id. If it fails, the
      // ClassCastException carries no resource name.
      RelativeLayout rlResultRoot = (RelativeLayout) rootView;

      id = R.id.tv_multiple_tips;
      // The field is typed AppCompatTextView, so a view under this ID that is not one throws
      // ClassCastException at this assignment rather than the missing-ID error.
      AppCompatTextView tvMultipleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleTips == null) {
        break missingId;
      }

      return new MnScanResultPointViewBinding((RelativeLayout) rootView, fakeStatusBar2,
          flResultPointRoot, ivBack, ivShowResult, rlResultRoot, tvMultipleTips);
    }
    // Reached only through a break, so id names a view whose lookup returned null, and the message
    // reports it as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
