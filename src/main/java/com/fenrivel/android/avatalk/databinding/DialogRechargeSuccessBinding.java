/*
 * Turns the dialog_recharge_success layout into a holder of typed view references. The layout
 * holds a finish button, a card, a RecyclerView, two images and two text views. inflate builds the
 * tree and hands its root to bind. bind finds the seven required children by id in a fixed order
 * and passes them with the cast root to the private constructor. A missing child ends the lookup,
 * and the exception names that child's id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogRechargeSuccessBinding implements ViewBinding {
  /**
   * Root kept private and returned from getRoot. It is typed RelativeLayout, so callers need no
   * cast.
   */
  private final RelativeLayout rootView;

  public final AppCompatButton btnFinish;

  public final CardView cardview;

  public final RecyclerView gridlist;

  public final ImageView rechargeRewardBgFlower;

  public final ImageView rechargeRewardTop;

  public final TextView tvCongratulation;

  public final TextView tvTips;

  /**
   * Each parameter has been checked non-null by bind before this runs, and the fields keep those
   * references for the holder's lifetime.
   */
  private DialogRechargeSuccessBinding(RelativeLayout rootView, AppCompatButton btnFinish,
      CardView cardview, RecyclerView gridlist, ImageView rechargeRewardBgFlower,
      ImageView rechargeRewardTop, TextView tvCongratulation, TextView tvTips) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.cardview = cardview;
    this.gridlist = gridlist;
    this.rechargeRewardBgFlower = rechargeRewardBgFlower;
    this.rechargeRewardTop = rechargeRewardTop;
    this.tvCongratulation = tvCongratulation;
    this.tvTips = tvTips;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not resolved against any container
   * until the caller adds it.
   */
  public static DialogRechargeSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the LayoutInflater call. Attaching is done here with addView
   * only when attachToParent is true, which requires a non-null parent.
   */
  public static DialogRechargeSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recharge_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRechargeSuccessBinding bind(View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. For example, if
    // btnFinish, cardview and gridlist exist but recharge_reward_bg_flower does not, id holds
    // recharge_reward_bg_flower when the block breaks.
    missingId: {
      id = R.id.btnFinish;
      AppCompatButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.gridlist;
      RecyclerView gridlist = ViewBindings.findChildViewById(rootView, id);
      if (gridlist == null) {
        break missingId;
      }

      id = R.id.recharge_reward_bg_flower;
      ImageView rechargeRewardBgFlower = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRewardBgFlower == null) {
        break missingId;
      }

      id = R.id.recharge_reward_top;
      ImageView rechargeRewardTop = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRewardTop == null) {
        break missingId;
      }

      id = R.id.tv_congratulation;
      TextView tvCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulation == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast happens only after every child was found. A non-RelativeLayout root therefore
      // surfaces as a ClassCastException, not as the missing-view exception.
      return new DialogRechargeSuccessBinding((RelativeLayout) rootView, btnFinish, cardview,
          gridlist, rechargeRewardBgFlower, rechargeRewardTop, tvCongratulation, tvTips);
    }
    // getResourceName resolves the id through the root's resources, giving the full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
