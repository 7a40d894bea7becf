/*
 * Holds typed references to the views of a game-over settlement row: a RelativeLayout root with
 * index, nickname and gold count texts, a coin image, a user avatar frame and a LinearLayout
 * background. The inflate overloads build the layout and pass its root to bind. bind finds all six
 * children by id, in a fixed order, and stops with a NullPointerException at the first one that is
 * absent. Callers read the public fields to fill in the row.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

public final class ItemGameoverSettlementListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goldcountTv;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final LinearLayout itemBgLayout;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final AvatarFrameView userIcon;

  @NonNull
  public final TextView userNicknameTv;

  private ItemGameoverSettlementListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView goldcountTv, @NonNull TextView indexTv,
      @NonNull LinearLayout itemBgLayout, @NonNull ImageView ivCoin,
      @NonNull AvatarFrameView userIcon, @NonNull TextView userNicknameTv) {
    this.rootView = rootView;
    this.goldcountTv = goldcountTv;
    this.indexTv = indexTv;
    this.itemBgLayout = itemBgLayout;
    this.ivCoin = ivCoin;
    this.userIcon = userIcon;
    this.userNicknameTv = userNicknameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameoverSettlementListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameoverSettlementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; it is added to parent afterwards only when asked,
    // and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_gameover_settlement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameoverSettlementListBinding bind(@NonNull View rootView) {
    // The id under lookup stays in this variable, so after a break it identifies the missing
    // child.
    int id;
    missingId: {
      // Each lookup that returns null breaks out at once; views after it are not looked up.
      id = R.id.goldcount_tv;
      TextView goldcountTv = ViewBindings.findChildViewById(rootView, id);
      if (goldcountTv == null) {
        break missingId;
      }

      id = R.id.index_tv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.item_bg_layout;
      LinearLayout itemBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBgLayout == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.user_icon;
      AvatarFrameView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_nickname_tv;
      TextView userNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNicknameTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; another root type in the layout throws
      // ClassCastException here.
      return new ItemGameoverSettlementListBinding((RelativeLayout) rootView, goldcountTv, indexTv,
          itemBgLayout, ivCoin, userIcon, userNicknameTv);
    }
    // Looks up the resource name of the missing id so the exception message names the view, for
    // example the name for user_icon if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
