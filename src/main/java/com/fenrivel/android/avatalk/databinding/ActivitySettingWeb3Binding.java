/*
 * Holds typed references to the views of the activity_setting_web3 layout. The inflate methods
 * inflate that layout and hand the root to bind, which can also take an existing root. bind looks
 * up thirteen required children in a fixed order and wraps the view under R.id.header in an
 * IncludeHeaderBgWeb3Binding. Only a complete set reaches the private constructor and its final
 * fields; otherwise bind throws, naming the first id it could not find.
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
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWeb3Binding;

public final class ActivitySettingWeb3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aboutLl;

  @NonNull
  public final LinearLayout backToWeb2;

  @NonNull
  public final LinearLayout blacklistLl;

  @NonNull
  public final LinearLayout contactServiceLl;

  @NonNull
  public final LinearLayout debugTools;

  @NonNull
  public final LinearLayout followerLl;

  /**
   * A nested binding, not a view, made in bind from the view under R.id.header; that view's
   * children are reached through it.
   */
  @NonNull
  public final IncludeHeaderBgWeb3Binding header;

  @NonNull
  public final ImageView ivRedPoint;

  @NonNull
  public final LinearLayout languageLl;

  @NonNull
  public final LinearLayout logoutLl;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvWalletState;

  @NonNull
  public final LinearLayout walletLl;

  /**
   * Private, so an instance exists only after all thirteen lookups in bind succeed; each argument
   * is stored unchanged.
   */
  private ActivitySettingWeb3Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout aboutLl,
      @NonNull LinearLayout backToWeb2, @NonNull LinearLayout blacklistLl,
      @NonNull LinearLayout contactServiceLl, @NonNull LinearLayout debugTools,
      @NonNull LinearLayout followerLl, @NonNull IncludeHeaderBgWeb3Binding header,
      @NonNull ImageView ivRedPoint, @NonNull LinearLayout languageLl,
      @NonNull LinearLayout logoutLl, @NonNull TextView tvVersionName,
      @NonNull TextView tvWalletState, @NonNull LinearLayout walletLl) {
    this.rootView = rootView;
    this.aboutLl = aboutLl;
    this.backToWeb2 = backToWeb2;
    this.blacklistLl = blacklistLl;
    this.contactServiceLl = contactServiceLl;
    this.debugTools = debugTools;
    this.followerLl = followerLl;
    this.header = header;
    this.ivRedPoint = ivRedPoint;
    this.languageLl = languageLl;
    this.logoutLl = logoutLl;
    this.tvVersionName = tvVersionName;
    this.tvWalletState = tvWalletState;
    this.walletLl = walletLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingWeb3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingWeb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back even with a parent, and the
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_setting_web3, parent, false);
    if (attachToParent) {
      // Manual attach; with attachToParent true and a null parent, this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingWeb3Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Example: if about_ll is found but back_to_web2 is not, id is left at R.id.back_to_web2,
      // and the error reports that name.
      id = R.id.about_ll;
      LinearLayout aboutLl = ViewBindings.findChildViewById(rootView, id);
      if (aboutLl == null) {
        break missingId;
      }

      id = R.id.back_to_web2;
      LinearLayout backToWeb2 = ViewBindings.findChildViewById(rootView, id);
      if (backToWeb2 == null) {
        break missingId;
      }

      id = R.id.blacklist_ll;
      LinearLayout blacklistLl = ViewBindings.findChildViewById(rootView, id);
      if (blacklistLl == null) {
        break missingId;
      }

      id = R.id.contact_service_ll;
      LinearLayout contactServiceLl = ViewBindings.findChildViewById(rootView, id);
      if (contactServiceLl == null) {
        break missingId;
      }

      id = R.id.debugTools;
      LinearLayout debugTools = ViewBindings.findChildViewById(rootView, id);
      if (debugTools == null) {
        break missingId;
      }

      id = R.id.follower_ll;
      LinearLayout followerLl = ViewBindings.findChildViewById(rootView, id);
      if (followerLl == null) {
        break missingId;
      }

      id = R.id.header;
      // Taken as a plain View because it is an included layout's root; its children are bound by
      // the nested binding, not here.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Created before the later lookups, so if any of those fail, this nested binding is dropped
      // along with the partial results.
      IncludeHeaderBgWeb3Binding binding_header = IncludeHeaderBgWeb3Binding.bind(header);

      id = R.id.iv_red_point;
      ImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.language_ll;
      LinearLayout languageLl = ViewBindings.findChildViewById(rootView, id);
      if (languageLl == null) {
        break missingId;
      }

      id = R.id.logout_ll;
      LinearLayout logoutLl = ViewBindings.findChildViewById(rootView, id);
      if (logoutLl == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_state;
      TextView tvWalletState = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletState == null) {
        break missingId;
      }

      id = R.id.wallet_ll;
      LinearLayout walletLl = ViewBindings.findChildViewById(rootView, id);
      if (walletLl == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; a root of any type other than
      // RelativeLayout throws ClassCastException here.
      return new ActivitySettingWeb3Binding((RelativeLayout) rootView, aboutLl, backToWeb2,
          blacklistLl, contactServiceLl, debugTools, followerLl, binding_header, ivRedPoint,
          languageLl, logoutLl, tvVersionName, tvWalletState, walletLl);
    }
    // Converts the id kept from the failed step into its package:type/entry name; an id these
    // resources cannot resolve throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind with no binding returned, reporting the first missing view by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
