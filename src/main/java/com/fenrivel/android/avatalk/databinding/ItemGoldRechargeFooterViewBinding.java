/*
 * Binds the item_gold_recharge_footer_view layout: a RelativeLayout root holding a container
 * layout, three images and a title text. inflate creates the root unattached, optionally adds it
 * to the parent, then calls bind. bind finds each child by id in a fixed order and builds the
 * binding, or throws naming the first id it cannot find.
 */
package com.fenrivel.android.avatalk.databinding;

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

import com.fenrivel.android.avatalk.R;

public final class ItemGoldRechargeFooterViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivMaster;

  @NonNull
  public final ImageView ivVisa;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls this only once the container, the three images and the title have all been
   * found.
   */
  private ItemGoldRechargeFooterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView ivGo, @NonNull ImageView ivMaster,
      @NonNull ImageView ivVisa, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivGo = ivGo;
    this.ivMaster = ivMaster;
    this.ivVisa = ivVisa;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldRechargeFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldRechargeFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that only layout params come from the parent; attaching is done
    // explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gold_recharge_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldRechargeFooterViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.container;
      // Unlike a layout field that reuses the root, container is looked up among the root's
      // children, so it is a separate view from getRoot().
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivGo;
      // ivGo, ivMaster and ivVisa are checked in that order; for example, with ivMaster absent,
      // ivVisa is never looked up.
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.ivMaster;
      ImageView ivMaster = ViewBindings.findChildViewById(rootView, id);
      if (ivMaster == null) {
        break missingId;
      }

      id = R.id.ivVisa;
      ImageView ivVisa = ViewBindings.findChildViewById(rootView, id);
      if (ivVisa == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a RelativeLayout, and it runs
      // only after all five lookups.
      return new ItemGoldRechargeFooterViewBinding((RelativeLayout) rootView, container, ivGo,
          ivMaster, ivVisa, tvTitle);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
