/*
 * Wraps the about-page layout in an object whose final fields hold each required view, so callers
 * use typed references instead of looking up IDs again. Both inflate overloads build the tree from
 * R.layout.activity_about_page and pass its root to bind. bind looks up every child by ID in a
 * fixed order and stops at the first one that is absent, turning its ID into the exception
 * message. The header include gets its own nested binding, built from the found header view. The
 * constructor is private, so an instance exists only after every lookup has succeeded.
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
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWhiteBinding;

public final class ActivityAboutPageBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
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
   * The field holds a nested binding for the included header, not a plain View, so the header's
   * inner views are reached through this object.
   */
  @NonNull
  public final IncludeHeaderBgWhiteBinding titleBar;

  @NonNull
  public final LinearLayout update;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field is ever
   * null.
   */
  private ActivityAboutPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
      @NonNull ConstraintLayout appInfo, @NonNull AppCompatTextView appSlogan,
      @NonNull AppCompatTextView appVersion, @NonNull ImageView ivRedPoint,
      @NonNull View policyDivide, @NonNull LinearLayout privacyPolicy,
      @NonNull LinearLayout termsService, @NonNull View termsServiceDivide,
      @NonNull IncludeHeaderBgWhiteBinding titleBar, @NonNull LinearLayout update) {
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
  public static ActivityAboutPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and the caller must attach
    // it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach set to false because attach set to true would return the
    // parent rather than the layout root, which bind cannot use. Passing the parent still lets the
    // inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.activity_about_page, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutPageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The ID is stored before each lookup so that a break leaves it naming the view that failed.
      id = R.id.appIcon;
      // findChildViewById searches only rootView's descendants and returns null if rootView is not
      // a ViewGroup. A view with the right ID but another class fails with a ClassCastException at
      // this assignment.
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
      // The null check runs first, so the header's bind never receives null.
      IncludeHeaderBgWhiteBinding binding_titleBar = IncludeHeaderBgWhiteBinding.bind(titleBar);

      id = R.id.update;
      LinearLayout update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and any other root type throws
      // ClassCastException here.
      return new ActivityAboutPageBinding((ConstraintLayout) rootView, appIcon, appInfo, appSlogan,
          appVersion, ivRedPoint, policyDivide, privacyPolicy, termsService, termsServiceDivide,
          binding_titleBar, update);
    }
    // For example, if appSlogan is absent, id still holds R.id.appSlogan and the message ends with
    // that ID's full resource name, in package:id/appSlogan form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
