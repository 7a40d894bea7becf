/*
 * Holds typed references to the nine child views of the fragment_hall_fans_dialog layout, whose
 * root is a ConstraintLayout. Both inflate overloads end in bind, which looks up each child by id
 * below the root, in field order, and builds the instance only when all are found. A missing id
 * stops the lookup at that view and raises a NullPointerException naming its resource. Renaming or
 * removing a view in the layout therefore breaks this class at runtime, not at compile time.
 * Fields are final and set once in the private constructor.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.nameplate.FansNameplateView;

public final class FragmentHallFansDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconfontTextView iconTips;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final LinearLayout llBuyButton;

  /**
   * Typed as FansNameplateView. findChildViewById is generic, so a layout element of another type
   * would fail with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final FansNameplateView tvLabel;

  @NonNull
  public final TextView txtHallFansFollow;

  @NonNull
  public final TextView txtHallFansName;

  @NonNull
  public final TextView txtHallFansPlate;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTag;

  private FragmentHallFansDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconfontTextView iconTips, @NonNull ImageView ivCoin,
      @NonNull LinearLayout llBuyButton, @NonNull FansNameplateView tvLabel,
      @NonNull TextView txtHallFansFollow, @NonNull TextView txtHallFansName,
      @NonNull TextView txtHallFansPlate, @NonNull TextView txtPrice, @NonNull TextView txtTag) {
    this.rootView = rootView;
    this.iconTips = iconTips;
    this.ivCoin = ivCoin;
    this.llBuyButton = llBuyButton;
    this.tvLabel = tvLabel;
    this.txtHallFansFollow = txtHallFansFollow;
    this.txtHallFansName = txtHallFansName;
    this.txtHallFansPlate = txtHallFansPlate;
    this.txtPrice = txtPrice;
    this.txtTag = txtTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHallFansDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container until it is added
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHallFansDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false even when attaching. The parent only supplies layout params
    // here, and addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hall_fans_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHallFansDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the return and falls through to the throw, with id set to
    // the lookup that failed. For example, if txtPrice is absent, the seven earlier lookups
    // succeed and the message names the txtPrice resource.
    missingId: {
      id = R.id.icon_tips;
      IconfontTextView iconTips = ViewBindings.findChildViewById(rootView, id);
      if (iconTips == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ll_buy_button;
      LinearLayout llBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (llBuyButton == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      FansNameplateView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.txt_hall_fans_follow;
      TextView txtHallFansFollow = ViewBindings.findChildViewById(rootView, id);
      if (txtHallFansFollow == null) {
        break missingId;
      }

      id = R.id.txt_hall_fans_name;
      TextView txtHallFansName = ViewBindings.findChildViewById(rootView, id);
      if (txtHallFansName == null) {
        break missingId;
      }

      id = R.id.txt_hall_fans_plate;
      TextView txtHallFansPlate = ViewBindings.findChildViewById(rootView, id);
      if (txtHallFansPlate == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtTag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      // The root is cast unchecked; a layout whose root is not a ConstraintLayout fails here with
      // ClassCastException.
      return new FragmentHallFansDialogBinding((ConstraintLayout) rootView, iconTips, ivCoin,
          llBuyButton, tvLabel, txtHallFansFollow, txtHallFansName, txtHallFansPlate, txtPrice,
          txtTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
