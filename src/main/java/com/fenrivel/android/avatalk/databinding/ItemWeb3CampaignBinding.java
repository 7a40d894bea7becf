/*
 * Declares the data-binding type for item_web3_campaign, exposing a bannerTitle text view and a
 * bannerView ShapeableImageView. It has no bindable variables, so callers fill both views
 * directly. All inflate and bind variants delegate to ViewDataBinding with this layout id, using
 * DataBindingUtil's default component when none is passed.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenrivel.android.avatalk.R;

/**
 * Abstract: a subclass supplies the binding logic, and the factory methods below return instances
 * of it.
 */
public abstract class ItemWeb3CampaignBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView bannerTitle;

  @NonNull
  public final ShapeableImageView bannerView;

  protected ItemWeb3CampaignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView bannerTitle, ShapeableImageView bannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTitle = bannerTitle;
    this.bannerView = bannerView;
  }

  @NonNull
  public static ItemWeb3CampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWeb3CampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWeb3CampaignBinding>inflateInternal(inflater, R.layout.item_web3_campaign, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWeb3CampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWeb3CampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWeb3CampaignBinding>inflateInternal(inflater, R.layout.item_web3_campaign, null, false, component);
  }

  public static ItemWeb3CampaignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeb3CampaignBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen by layout id. The cast holds only for a view inflated from
    // item_web3_campaign.
    return (ItemWeb3CampaignBinding)bind(component, view, R.layout.item_web3_campaign);
  }
}
