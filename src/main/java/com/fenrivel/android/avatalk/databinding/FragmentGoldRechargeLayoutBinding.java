/*
 * Binds the views of the fragment_gold_recharge_layout resource to typed final fields, so callers
 * do not have to look each one up themselves. Callers get an instance only through inflate or
 * bind. inflate builds the view tree and passes it to bind, which looks up twelve required child
 * views by id and then calls the private constructor. The root must be a LinearLayout and is
 * returned by getRoot. Each field is assigned once in the constructor and never changed, so an
 * instance always reflects the tree it was built from.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.recharge.ContactServiceView;
import com.fenrivel.android.avatalk.view.recharge.RechargeHomeBanner;
import com.opensource.svgaplayer.SVGAImageView;

public final class FragmentGoldRechargeLayoutBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. Every public field below is a descendant of it, found by
   * id in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView GoldRechargeList;

  @NonNull
  public final IconfontTextView arrowRight;

  @NonNull
  public final RechargeHomeBanner banner;

  @NonNull
  public final ContactServiceView contactServiceRechargeType;

  @NonNull
  public final LinearLayout goldHeader;

  @NonNull
  public final SVGAImageView limitedOfferSvga;

  @NonNull
  public final LinearLayout quickRechargeContainer;

  @NonNull
  public final CardView rechargeMethodContainer;

  @NonNull
  public final RecyclerView rechargeType;

  @NonNull
  public final RelativeLayout thirdParty;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvLabelRecharge;

  /**
   * Private, so every instance comes from bind, which has already rejected a null for each
   * argument. The constructor only stores the values, in the same order as the fields.
   */
  private FragmentGoldRechargeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView GoldRechargeList, @NonNull IconfontTextView arrowRight,
      @NonNull RechargeHomeBanner banner, @NonNull ContactServiceView contactServiceRechargeType,
      @NonNull LinearLayout goldHeader, @NonNull SVGAImageView limitedOfferSvga,
      @NonNull LinearLayout quickRechargeContainer, @NonNull CardView rechargeMethodContainer,
      @NonNull RecyclerView rechargeType, @NonNull RelativeLayout thirdParty, @NonNull TextView tvGold,
      @NonNull TextView tvLabelRecharge) {
    this.rootView = rootView;
    this.GoldRechargeList = GoldRechargeList;
    this.arrowRight = arrowRight;
    this.banner = banner;
    this.contactServiceRechargeType = contactServiceRechargeType;
    this.goldHeader = goldHeader;
    this.limitedOfferSvga = limitedOfferSvga;
    this.quickRechargeContainer = quickRechargeContainer;
    this.rechargeMethodContainer = rechargeMethodContainer;
    this.rechargeType = rechargeType;
    this.thirdParty = thirdParty;
    this.tvGold = tvGold;
    this.tvLabelRecharge = tvLabelRecharge;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoldRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree. With no parent, the root gets no layout params from a container
    // and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoldRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of the parent, while a non-null
    // parent still supplies the root's layout params. Attaching is then done by hand below, so
    // attachToParent may only be true when parent is non-null.
    View root = inflater.inflate(R.layout.fragment_gold_recharge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoldRechargeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Each lookup assigns id before it searches, so when a break leaves this block, id names the
    // first absent view in this fixed order. Example: if both banner and tvGold are missing, only
    // banner is reported, because it is checked third and tvGold eleventh.
    missingId: {
      id = R.id.GoldRechargeList;
      RecyclerView GoldRechargeList = ViewBindings.findChildViewById(rootView, id);
      if (GoldRechargeList == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      IconfontTextView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.banner;
      RechargeHomeBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.contactServiceRechargeType;
      ContactServiceView contactServiceRechargeType = ViewBindings.findChildViewById(rootView, id);
      if (contactServiceRechargeType == null) {
        break missingId;
      }

      id = R.id.goldHeader;
      LinearLayout goldHeader = ViewBindings.findChildViewById(rootView, id);
      if (goldHeader == null) {
        break missingId;
      }

      id = R.id.limited_offer_svga;
      SVGAImageView limitedOfferSvga = ViewBindings.findChildViewById(rootView, id);
      if (limitedOfferSvga == null) {
        break missingId;
      }

      id = R.id.quickRechargeContainer;
      LinearLayout quickRechargeContainer = ViewBindings.findChildViewById(rootView, id);
      if (quickRechargeContainer == null) {
        break missingId;
      }

      id = R.id.rechargeMethodContainer;
      CardView rechargeMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (rechargeMethodContainer == null) {
        break missingId;
      }

      id = R.id.rechargeType;
      RecyclerView rechargeType = ViewBindings.findChildViewById(rootView, id);
      if (rechargeType == null) {
        break missingId;
      }

      id = R.id.third_party;
      RelativeLayout thirdParty = ViewBindings.findChildViewById(rootView, id);
      if (thirdParty == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvLabelRecharge;
      TextView tvLabelRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRecharge == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout. It runs
      // only after all twelve lookups have succeeded.
      return new FragmentGoldRechargeLayoutBinding((LinearLayout) rootView, GoldRechargeList,
          arrowRight, banner, contactServiceRechargeType, goldHeader, limitedOfferSvga,
          quickRechargeContainer, rechargeMethodContainer, rechargeType, thirdParty, tvGold,
          tvLabelRecharge);
    }
    // getResourceName turns the integer id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
