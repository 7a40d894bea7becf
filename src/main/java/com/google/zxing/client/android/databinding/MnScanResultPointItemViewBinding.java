/*
 * Binds the result point item layout: two ImageViews found by ID under a RelativeLayout root,
 * which is also exposed as rlRoot. bind checks iv_point_arrow and then iv_point_bg, and throws
 * with the name of the first one missing. The inflate methods feed a freshly inflated root into
 * bind.
 */
package com.google.zxing.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.zxing.client.android.R;

public final class MnScanResultPointItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPointArrow;

  @NonNull
  public final ImageView ivPointBg;

  @NonNull
  public final RelativeLayout rlRoot;

  private MnScanResultPointItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPointArrow, @NonNull ImageView ivPointBg,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.ivPointArrow = ivPointArrow;
    this.ivPointBg = ivPointBg;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnScanResultPointItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and attaches with addView only when asked, so attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static MnScanResultPointItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mn_scan_result_point_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnScanResultPointItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById searches below the root, not the root itself, so the root is taken by
      // cast further down rather than by a lookup here.
      id = R.id.iv_point_arrow;
      ImageView ivPointArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPointArrow == null) {
        break missingId;
      }

      id = R.id.iv_point_bg;
      ImageView ivPointBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPointBg == null) {
        break missingId;
      }

      // Here the root cast comes after both lookups. A missing child is therefore reported before
      // a wrong root type would be, and rlRoot is the same object as rootView.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new MnScanResultPointItemViewBinding((RelativeLayout) rootView, ivPointArrow, ivPointBg,
          rlRoot);
    }
    // id holds whichever ID was last assigned before the break. For example, it holds
    // R.id.iv_point_bg when the arrow was found but the background was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
