/*
 * Wraps the R.layout.activity_about_page_web3 layout in an object with the same view fields and
 * the same lookup order as ActivityAboutPageBinding. The header include is wrapped in
 * IncludeHeaderBgWeb3Binding instead. Both inflate overloads build the view tree and hand its root
 * to bind. bind checks each required child in turn and throws on the first one that is absent,
 * naming its ID. A successful bind leaves every final field set, and because the constructor is
 * private, bind is the only way to get an instance.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWeb3Binding;

public final class ActivityAboutPageWeb3Binding implements ViewBinding {
  /**
   * getRoot exposes this field, typed as ConstraintLayout, so callers can pass it straight to
   * setContentView or a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ConstraintLayout appInfo;

  @NonNull
  public final AppCompatTextView appSlogan;

  @NonNull
  public final AppCompatTextView appVersion;

  @NonNull
  public final ImageView ivRedPoint;

  @NonNull
  public final View policyDivide;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final LinearLayout termsService;

  @NonNull
  public final View termsServiceDivide;

  /**
   * The field is a nested binding rather than a raw View, so the header's own children are reached
   * through titleBar.
   */
  @NonNull
  public final IncludeHeaderBgWeb3Binding titleBar;

  @NonNull
  public final LinearLayout update;

  /**
   * The constructor is private so that only bind creates instances, and then only once all eleven
   * child views have been found.
   */
  private ActivityAboutPageWeb3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appIcon, @NonNull ConstraintLayout appInfo,
      @NonNull AppCompatTextView appSlogan, @NonNull AppCompatTextView appVersion,
      @NonNull ImageView ivRedPoint, @NonNull View policyDivide,
      @NonNull LinearLayout privacyPolicy, @NonNull LinearLayout termsService,
      @NonNull View termsServiceDivide, @NonNull IncludeHeaderBgWeb3Binding titleBar,
      @NonNull LinearLayout update) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appInfo = appInfo;
    this.appSlogan = appSlogan;
    this.appVersion = appVersion;
    this.ivRedPoint = ivRedPoint;
    this.policyDivide = policyDivide;
    this.privacyPolicy = privacyPolicy;
    this.termsService = termsService;
    this.termsServiceDivide = termsServiceDivide;
    this.titleBar = titleBar;
    this.update = update;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutPageWeb3Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives the root no parent, so it carries no container layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutPageWeb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root that bind expects, because
    // attaching here would return the parent instead. Passing the parent still lets the inflater
    // size the root for it.
    View root = inflater.inflate(R.layout.activity_about_page_web3, parent, false);
    // When the flag is true the parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutPageWeb3Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Each step sets id before the lookup, so after a break the variable names the first view
      // that was not found.
      id = R.id.appIcon;
      // The lookup covers descendants of rootView only. It returns null when the ID is absent or
      // rootView is not a ViewGroup.
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appInfo;
      ConstraintLayout appInfo = ViewBindings.findChildViewById(rootView, id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.appSlogan;
      AppCompatTextView appSlogan = ViewBindings.findChildViewById(rootView, id);
      if (appSlogan == null) {
        break missingId;
      }

      id = R.id.appVersion;
      AppCompatTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      // The layout ID iv_red_point maps to the camelCase field ivRedPoint.
      id = R.id.iv_red_point;
      ImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.policyDivide;
      View policyDivide = ViewBindings.findChildViewById(rootView, id);
      if (policyDivide == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      LinearLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.termsService;
      LinearLayout termsService = ViewBindings.findChildViewById(rootView, id);
      if (termsService == null) {
        break missingId;
      }

      id = R.id.termsServiceDivide;
      View termsServiceDivide = ViewBindings.findChildViewById(rootView, id);
      if (termsServiceDivide == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested bind always gets the real header view.
      // If it finds the header incomplete, it fails on its own terms.
      IncludeHeaderBgWeb3Binding binding_titleBar = IncludeHeaderBgWeb3Binding.bind(titleBar);

      id = R.id.update;
      LinearLayout update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, and otherwise this cast throws
      // ClassCastException.
      return new ActivityAboutPageWeb3Binding((ConstraintLayout) rootView, appIcon, appInfo,
          appSlogan, appVersion, ivRedPoint, policyDivide, privacyPolicy, termsService,
          termsServiceDivide, binding_titleBar, update);
    }
    // getResourceName turns the numeric ID into its full name. For example, a missing update row
    // gives a message ending in package:id/update form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
