/*
 * Binds the join gold layout, whose root is a RelativeLayout, to an icon image and a gold coin
 * text view. inflate builds the tree from view_sud_join_gold and calls bind. bind finds both
 * children in order and throws with the first absent id if either is missing.
 */
package com.fenrivel.android.game_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.game_center.R;

public final class ViewSudJoinGoldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvGoldCoin;

  private ViewSudJoinGoldBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvGoldCoin) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvGoldCoin = tvGoldCoin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSudJoinGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSudJoinGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params. Attaching is always off here and done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_sud_join_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSudJoinGoldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // iv_icon is checked before tv_gold_coin, so if both are absent the error names iv_icon.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_gold_coin;
      TextView tvGoldCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCoin == null) {
        break missingId;
      }

      // The root is cast only after both searches pass. A root of another class throws a
      // ClassCastException here.
      return new ViewSudJoinGoldBinding((RelativeLayout) rootView, ivIcon, tvGoldCoin);
    }
    // id holds the failed lookup, and it is converted to a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
