/*
 * Holds typed references to the views of the activity_recharge layout, so callers reach them
 * without repeated lookups. Both inflate methods inflate that layout and end in bind, and a caller
 * with an already-inflated root can call bind directly. bind resolves nine required child views by
 * id in a fixed order. Only when all nine are found does it call the private constructor, which
 * stores them in final fields. The resulting instance cannot be changed afterwards.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.recharge.ContactServiceView;

public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to RelativeLayout; getRoot hands back this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton btnCash;

  @NonNull
  public final RadioButton btnDiamond;

  @NonNull
  public final RadioButton btnGold;

  @NonNull
  public final ContactServiceView contactService;

  @NonNull
  public final ViewPager rechargeViewpager;

  @NonNull
  public final IconfontTextView tipIcon;

  @NonNull
  public final IconfontTextView titleBack;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RadioGroup titleGroup;

  /**
   * Private, so an instance only comes out of bind after every view has been found; each argument
   * is stored as given, with no checks here.
   */
  private ActivityRechargeBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton btnCash,
      @NonNull RadioButton btnDiamond, @NonNull RadioButton btnGold,
      @NonNull ContactServiceView contactService, @NonNull ViewPager rechargeViewpager,
      @NonNull IconfontTextView tipIcon, @NonNull IconfontTextView titleBack,
      @NonNull RelativeLayout titleBar, @NonNull RadioGroup titleGroup) {
    this.rootView = rootView;
    this.btnCash = btnCash;
    this.btnDiamond = btnDiamond;
    this.btnGold = btnGold;
    this.contactService = contactService;
    this.rechargeViewpager = rechargeViewpager;
    this.tipIcon = tipIcon;
    this.titleBack = titleBack;
    this.titleBar = titleBar;
    this.titleGroup = titleGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout's own
    // root rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; with attachToParent true and a null parent,
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Example: if btn_cash is found but btn_diamond is not, id still holds R.id.btn_diamond at
      // the break, and the error names that view.
      id = R.id.btn_cash;
      RadioButton btnCash = ViewBindings.findChildViewById(rootView, id);
      if (btnCash == null) {
        break missingId;
      }

      id = R.id.btn_diamond;
      RadioButton btnDiamond = ViewBindings.findChildViewById(rootView, id);
      if (btnDiamond == null) {
        break missingId;
      }

      id = R.id.btn_gold;
      RadioButton btnGold = ViewBindings.findChildViewById(rootView, id);
      if (btnGold == null) {
        break missingId;
      }

      id = R.id.contactService;
      // The lookup is generic, so a view with this id but of another type fails with
      // ClassCastException at this assignment, not with the missing-view error.
      ContactServiceView contactService = ViewBindings.findChildViewById(rootView, id);
      if (contactService == null) {
        break missingId;
      }

      id = R.id.recharge_viewpager;
      ViewPager rechargeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (rechargeViewpager == null) {
        break missingId;
      }

      id = R.id.tipIcon;
      IconfontTextView tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.title_back;
      IconfontTextView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_group;
      RadioGroup titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null; a root that is not a RelativeLayout
      // throws ClassCastException at this cast.
      return new ActivityRechargeBinding((RelativeLayout) rootView, btnCash, btnDiamond, btnGold,
          contactService, rechargeViewpager, tipIcon, titleBack, titleBar, titleGroup);
    }
    // Turns the id saved at the failed step into its package:type/entry name, ending for example
    // in id/btn_diamond; an id these resources do not know makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; the exception message carries the resource name of the
    // first view that was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
