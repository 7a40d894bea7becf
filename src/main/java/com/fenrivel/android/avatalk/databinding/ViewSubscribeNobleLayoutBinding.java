/*
 * Holds typed references to the views of the view_subscribe_noble_layout layout, so callers can
 * reach the prices, tags and both pay buttons without doing their own lookups. The inflate
 * overloads build the view tree and pass its root to bind. bind finds each required child by ID,
 * stops at the first one it cannot find and throws with that ID's resource name, and otherwise
 * builds the binding. Fields are set once in the private constructor, so a binding stays tied to
 * the single view tree it was built from.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

/**
 * A view binding for {@link View}s used in the "view_subscribe_noble_layout.xml" layout file.
 * <p>
 * To get an instance, use the inflate() or bind() static methods or one of the inflate() methods
 * included in {@link androidx.viewbinding.ViewBinding} implementations.
 */
public final class ViewSubscribeNobleLayoutBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; payChannelLayout refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final ImageView bgPriceShimmer;

  @NonNull
  public final LinearLayout btnPayGoldsSubscribe;

  @NonNull
  public final ConstraintLayout btnPayMoneysSubscribe;

  @NonNull
  public final TextView offTag;

  @NonNull
  public final TextView originGoldPrice;

  @NonNull
  public final TextView originPrice;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this is the same
   * object as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout payChannelLayout;

  @NonNull
  public final TextView payMoneyDays;

  @NonNull
  public final AppCompatTextView realGoldPrice;

  @NonNull
  public final TextView realPrice;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ViewSubscribeNobleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImage, @NonNull ImageView bgPriceShimmer,
      @NonNull LinearLayout btnPayGoldsSubscribe,
      @NonNull ConstraintLayout btnPayMoneysSubscribe, @NonNull TextView offTag,
      @NonNull TextView originGoldPrice, @NonNull TextView originPrice,
      @NonNull ConstraintLayout payChannelLayout, @NonNull TextView payMoneyDays,
      @NonNull AppCompatTextView realGoldPrice, @NonNull TextView realPrice) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.bgPriceShimmer = bgPriceShimmer;
    this.btnPayGoldsSubscribe = btnPayGoldsSubscribe;
    this.btnPayMoneysSubscribe = btnPayMoneysSubscribe;
    this.offTag = offTag;
    this.originGoldPrice = originGoldPrice;
    this.originPrice = originPrice;
    this.payChannelLayout = payChannelLayout;
    this.payMoneyDays = payMoneyDays;
    this.realGoldPrice = realGoldPrice;
    this.realPrice = realPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscribeNobleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscribeNobleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, because with true the inflater would
    // return the parent instead of the layout root that bind needs; the parent still supplies
    // layout params, and the view is added to it by hand below.
    View root = inflater.inflate(R.layout.view_subscribe_noble_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscribeNobleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup stores its ID in id before searching, so a break at any point
    // leaves id naming the view that was not found, and the code after the block turns it into the
    // error. Lookups run in a fixed order, so only the first absent view is reported.
    missingId: {
      id = R.id.bgImage;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.bgPriceShimmer;
      ImageView bgPriceShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bgPriceShimmer == null) {
        break missingId;
      }

      id = R.id.btnPayGoldsSubscribe;
      LinearLayout btnPayGoldsSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnPayGoldsSubscribe == null) {
        break missingId;
      }

      id = R.id.btnPayMoneysSubscribe;
      ConstraintLayout btnPayMoneysSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnPayMoneysSubscribe == null) {
        break missingId;
      }

      id = R.id.offTag;
      TextView offTag = ViewBindings.findChildViewById(rootView, id);
      if (offTag == null) {
        break missingId;
      }

      id = R.id.originGoldPrice;
      TextView originGoldPrice = ViewBindings.findChildViewById(rootView, id);
      if (originGoldPrice == null) {
        break missingId;
      }

      id = R.id.originPrice;
      TextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      // Cast rather than searched: payChannelLayout is the root itself, so a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view error.
      ConstraintLayout payChannelLayout = (ConstraintLayout) rootView;

      id = R.id.payMoneyDays;
      TextView payMoneyDays = ViewBindings.findChildViewById(rootView, id);
      if (payMoneyDays == null) {
        break missingId;
      }

      id = R.id.realGoldPrice;
      AppCompatTextView realGoldPrice = ViewBindings.findChildViewById(rootView, id);
      if (realGoldPrice == null) {
        break missingId;
      }

      id = R.id.realPrice;
      TextView realPrice = ViewBindings.findChildViewById(rootView, id);
      if (realPrice == null) {
        break missingId;
      }

      // Every required child was found; the root is cast again for the rootView field, so rootView
      // and payChannelLayout hold the same object.
      return new ViewSubscribeNobleLayoutBinding((ConstraintLayout) rootView, bgImage, bgPriceShimmer,
          btnPayGoldsSubscribe, btnPayMoneysSubscribe, offTag, originGoldPrice, originPrice,
          payChannelLayout, payMoneyDays, realGoldPrice, realPrice);
    }
    // For example, if realPrice is absent, every earlier lookup succeeded, id still holds
    // R.id.realPrice, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
