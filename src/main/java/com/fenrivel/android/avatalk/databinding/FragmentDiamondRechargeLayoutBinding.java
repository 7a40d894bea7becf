/*
 * Connects the fragment_diamond_recharge_layout views to seven public final fields under a
 * ConstraintLayout root. inflate loads the layout, optionally adds it to a parent, and hands the
 * root to bind. bind resolves every id in declaration order. It reaches the constructor only when
 * all of them are found, so the fields are fixed once the object exists. The class keeps no other
 * state, and getRoot returns the same root each time.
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
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDiamondRechargeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capitalised field name matches the id R.id.DiamondRechargeList exactly.
   */
  @NonNull
  public final RecyclerView DiamondRechargeList;

  @NonNull
  public final IconfontTextView iconTips;

  @NonNull
  public final ImageView ivDiamonds;

  @NonNull
  public final IconfontTextView ivServer;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView txtBalance;

  private FragmentDiamondRechargeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView DiamondRechargeList, @NonNull IconfontTextView iconTips,
      @NonNull ImageView ivDiamonds, @NonNull IconfontTextView ivServer,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvDiamond,
      @NonNull TextView txtBalance) {
    this.rootView = rootView;
    this.DiamondRechargeList = DiamondRechargeList;
    this.iconTips = iconTips;
    this.ivDiamonds = ivDiamonds;
    this.ivServer = ivServer;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvDiamond = tvDiamond;
    this.txtBalance = txtBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiamondRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiamondRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be created for it. Adding the root
    // to the parent happens on the next lines, not inside inflate.
    View root = inflater.inflate(R.layout.fragment_diamond_recharge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiamondRechargeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block acts as a single exit for all seven checks. A break skips the constructor
    // and falls through to the exception below with id holding the failed lookup.
    missingId: {
      id = R.id.DiamondRechargeList;
      // The view type comes from the assignment target. A view with this id but a different class
      // fails with ClassCastException, not with the missing-view error.
      RecyclerView DiamondRechargeList = ViewBindings.findChildViewById(rootView, id);
      if (DiamondRechargeList == null) {
        break missingId;
      }

      id = R.id.icon_tips;
      IconfontTextView iconTips = ViewBindings.findChildViewById(rootView, id);
      if (iconTips == null) {
        break missingId;
      }

      id = R.id.ivDiamonds;
      ImageView ivDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamonds == null) {
        break missingId;
      }

      id = R.id.ivServer;
      IconfontTextView ivServer = ViewBindings.findChildViewById(rootView, id);
      if (ivServer == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvDiamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root class
      // throws here.
      return new FragmentDiamondRechargeLayoutBinding((ConstraintLayout) rootView,
          DiamondRechargeList, iconTips, ivDiamonds, ivServer, smartRefreshLayout, tvDiamond,
          txtBalance);
    }
    // The numeric id is turned into its full resource name so the message shows the view as
    // written in the layout, e.g. a package:id/txtBalance form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
