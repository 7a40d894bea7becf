/*
 * Holds typed references to the views of the activity_setting_new layout. Either inflate method
 * inflates that layout and passes the root to bind, or a caller passes an existing root to bind
 * directly. bind looks up sixteen required children in a fixed order. The view under R.id.header
 * is not stored as a view; it is wrapped in its own IncludeHeaderBgWhiteBinding. Only when every
 * lookup succeeds does the private constructor store the results in final fields, and a failed
 * lookup ends in an exception naming the first missing id.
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
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

public final class ActivitySettingNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aboutLl;

  @NonNull
  public final LinearLayout accountLl;

  @NonNull
  public final ImageView accountTip;

  @NonNull
  public final LinearLayout blacklistLl;

  @NonNull
  public final IconfontTextView contactServiceIconTv;

  @NonNull
  public final TextView contactServiceItemTv;

  @NonNull
  public final LinearLayout contactServiceLl;

  @NonNull
  public final LinearLayout debugTools;

  /**
   * A nested binding rather than a view, built in bind from the view found under R.id.header;
   * reach that view's children through this object.
   */
  @NonNull
  public final IncludeHeaderBgWhiteBinding header;

  @NonNull
  public final ImageView ivRedPoint;

  @NonNull
  public final LinearLayout languageLl;

  @NonNull
  public final LinearLayout logoutLl;

  @NonNull
  public final LinearLayout networkDiagnosisLl;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvWalletState;

  @NonNull
  public final LinearLayout walletLl;

  /**
   * Private, so instances exist only after bind has found all sixteen views; the arguments are
   * stored as given, with no checks here.
   */
  private ActivitySettingNewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout aboutLl,
      @NonNull LinearLayout accountLl, @NonNull ImageView accountTip,
      @NonNull LinearLayout blacklistLl, @NonNull IconfontTextView contactServiceIconTv,
      @NonNull TextView contactServiceItemTv, @NonNull LinearLayout contactServiceLl,
      @NonNull LinearLayout debugTools, @NonNull IncludeHeaderBgWhiteBinding header,
      @NonNull ImageView ivRedPoint, @NonNull LinearLayout languageLl,
      @NonNull LinearLayout logoutLl, @NonNull LinearLayout networkDiagnosisLl,
      @NonNull TextView tvVersionName, @NonNull TextView tvWalletState,
      @NonNull LinearLayout walletLl) {
    this.rootView = rootView;
    this.aboutLl = aboutLl;
    this.accountLl = accountLl;
    this.accountTip = accountTip;
    this.blacklistLl = blacklistLl;
    this.contactServiceIconTv = contactServiceIconTv;
    this.contactServiceItemTv = contactServiceItemTv;
    this.contactServiceLl = contactServiceLl;
    this.debugTools = debugTools;
    this.header = header;
    this.ivRedPoint = ivRedPoint;
    this.languageLl = languageLl;
    this.logoutLl = logoutLl;
    this.networkDiagnosisLl = networkDiagnosisLl;
    this.tvVersionName = tvVersionName;
    this.tvWalletState = tvWalletState;
    this.walletLl = walletLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivitySettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout's own root even when a parent is given;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_setting_new, parent, false);
    if (attachToParent) {
      // Attaching happens by hand; attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Example: if about_ll and account_ll exist but account_tip does not, id holds
      // R.id.account_tip at the break, and the message names account_tip.
      id = R.id.about_ll;
      LinearLayout aboutLl = ViewBindings.findChildViewById(rootView, id);
      if (aboutLl == null) {
        break missingId;
      }

      id = R.id.account_ll;
      LinearLayout accountLl = ViewBindings.findChildViewById(rootView, id);
      if (accountLl == null) {
        break missingId;
      }

      id = R.id.account_tip;
      ImageView accountTip = ViewBindings.findChildViewById(rootView, id);
      if (accountTip == null) {
        break missingId;
      }

      id = R.id.blacklist_ll;
      LinearLayout blacklistLl = ViewBindings.findChildViewById(rootView, id);
      if (blacklistLl == null) {
        break missingId;
      }

      id = R.id.contactServiceIconTv;
      // The generic lookup casts on assignment, so a view with this id that is not an
      // IconfontTextView throws ClassCastException rather than the missing-view error.
      IconfontTextView contactServiceIconTv = ViewBindings.findChildViewById(rootView, id);
      if (contactServiceIconTv == null) {
        break missingId;
      }

      id = R.id.contactServiceItemTv;
      TextView contactServiceItemTv = ViewBindings.findChildViewById(rootView, id);
      if (contactServiceItemTv == null) {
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

      id = R.id.header;
      // Taken as a plain View because it is the root of an included layout; its own children are
      // resolved by the nested binding below.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if a later view is missing, this nested binding is
      // discarded and only the error is thrown.
      IncludeHeaderBgWhiteBinding binding_header = IncludeHeaderBgWhiteBinding.bind(header);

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

      id = R.id.network_diagnosis_ll;
      LinearLayout networkDiagnosisLl = ViewBindings.findChildViewById(rootView, id);
      if (networkDiagnosisLl == null) {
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

      // Reached only when all sixteen lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ActivitySettingNewBinding((RelativeLayout) rootView, aboutLl, accountLl, accountTip,
          blacklistLl, contactServiceIconTv, contactServiceItemTv, contactServiceLl, debugTools,
          binding_header, ivRedPoint, languageLl, logoutLl, networkDiagnosisLl, tvVersionName,
          tvWalletState, walletLl);
    }
    // id still holds the value from the step that broke out, and getResourceName turns it into a
    // package:type/entry string; an id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, and no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
