/*
 * Binds the wallet address page layout. inflate builds the tree and hands it to bind, which looks
 * up the address text, the terms row and the included title bar, and builds the included bar's own
 * binding. All three views are required; the first one not found stops the lookup and raises an
 * exception naming its resource id.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.widget.databinding.IncludeHeaderBgWeb3Binding;

/**
 * A view binding for layout resource R.layout.activity_wallet_address_page
 *
 * This is generated from the activity_wallet_address_page.xml file.
 */
public final class ActivityWalletAddressPageBinding implements ViewBinding {
  /**
   * The root view from activity_wallet_address_page.xml
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view bind_wallet_address from activity_wallet_address_page.xml
   */
  @NonNull
  public final AppCompatTextView bindWalletAddress;

  /**
   * The view termsService from activity_wallet_address_page.xml
   */
  @NonNull
  public final LinearLayout termsService;

  /**
   * The view titleBar from activity_wallet_address_page.xml
   */
  @NonNull
  public final IncludeHeaderBgWeb3Binding titleBar;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActivityWalletAddressPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bindWalletAddress, @NonNull LinearLayout termsService,
      @NonNull IncludeHeaderBgWeb3Binding titleBar) {
    this.rootView = rootView;
    this.bindWalletAddress = bindWalletAddress;
    this.termsService = termsService;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletAddressPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletAddressPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; attaching is a separate step, so the
    // root is added only when asked.
    View root = inflater.inflate(R.layout.activity_wallet_address_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletAddressPageBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was missing.
    // For example, if termsService is absent, the lookup at R.id.termsService returns null and the
    // message names that id.
    missingId: {
      id = R.id.bind_wallet_address;
      AppCompatTextView bindWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (bindWalletAddress == null) {
        break missingId;
      }

      id = R.id.termsService;
      LinearLayout termsService = ViewBindings.findChildViewById(rootView, id);
      if (termsService == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The title bar is an included layout, so it is found as a plain View and then wrapped by
      // its own binding's bind, which checks that layout's views.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      IncludeHeaderBgWeb3Binding binding_titleBar = IncludeHeaderBgWeb3Binding.bind(titleBar);

      return new ActivityWalletAddressPageBinding((ConstraintLayout) rootView, bindWalletAddress,
          termsService, binding_titleBar);
    }
    // Turns the numeric id into its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
