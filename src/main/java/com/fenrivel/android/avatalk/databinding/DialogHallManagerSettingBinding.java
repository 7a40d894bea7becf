/*
 * Binds the hall manager settings layout: a ConstraintLayout root with a title bar, a close icon,
 * a save button, a set of menu text entries, the menuBellRedDot view, a Barrier, a RelativeLayout
 * and an included layout bound through LayoutHallCreateV533Binding. bind runs seventeen lookups in
 * a fixed order and constructs the object only when all succeed. The first missing id ends the
 * lookups and is reported in a NullPointerException.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogHallManagerSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierQuickSwitch;

  /**
   * Unlike the other fields, this is a nested binding rather than a view. It wraps the view found
   * under id content, so the included layout's own children are reached through it.
   */
  @NonNull
  public final LayoutHallCreateV533Binding content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout layoutStatusBarHeight;

  @NonNull
  public final ConstraintLayout layoutTitleBar;

  @NonNull
  public final TextView menuBackground;

  @NonNull
  public final TextView menuBell;

  /**
   * Typed as plain View, so any widget with this id is accepted without a class mismatch.
   */
  @NonNull
  public final View menuBellRedDot;

  @NonNull
  public final TextView menuFollow;

  @NonNull
  public final TextView menuHelp;

  @NonNull
  public final TextView menuLeave;

  @NonNull
  public final TextView menuLock;

  @NonNull
  public final TextView menuMinizime;

  @NonNull
  public final TextView menuSetup;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final TextView tvMoreTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and it passes the already bound included layout rather
   * than its raw view.
   */
  private DialogHallManagerSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierQuickSwitch, @NonNull LayoutHallCreateV533Binding content,
      @NonNull ImageView ivClose, @NonNull RelativeLayout layoutStatusBarHeight,
      @NonNull ConstraintLayout layoutTitleBar, @NonNull TextView menuBackground,
      @NonNull TextView menuBell, @NonNull View menuBellRedDot, @NonNull TextView menuFollow,
      @NonNull TextView menuHelp, @NonNull TextView menuLeave, @NonNull TextView menuLock,
      @NonNull TextView menuMinizime, @NonNull TextView menuSetup, @NonNull TextView saveBtn,
      @NonNull TextView tvMoreTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierQuickSwitch = barrierQuickSwitch;
    this.content = content;
    this.ivClose = ivClose;
    this.layoutStatusBarHeight = layoutStatusBarHeight;
    this.layoutTitleBar = layoutTitleBar;
    this.menuBackground = menuBackground;
    this.menuBell = menuBell;
    this.menuBellRedDot = menuBellRedDot;
    this.menuFollow = menuFollow;
    this.menuHelp = menuHelp;
    this.menuLeave = menuLeave;
    this.menuLock = menuLock;
    this.menuMinizime = menuMinizime;
    this.menuSetup = menuSetup;
    this.saveBtn = saveBtn;
    this.tvMoreTitle = tvMoreTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHallManagerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHallManagerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false so inflate returns this layout's root instead of the parent.
    // addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_hall_manager_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHallManagerSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.barrier_quick_switch;
      Barrier barrierQuickSwitch = ViewBindings.findChildViewById(rootView, id);
      if (barrierQuickSwitch == null) {
        break missingId;
      }

      id = R.id.content;
      // Fetched as a plain View because the included layout's own binding, not this class, decides
      // what type that view must be.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The included layout is bound before the remaining lookups, so any exception it raises for
      // its own children propagates out of this method first. In that case a missing iv_close
      // further down is never reached in that call.
      LayoutHallCreateV533Binding binding_content = LayoutHallCreateV533Binding.bind(content);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_status_bar_height;
      RelativeLayout layoutStatusBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusBarHeight == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      ConstraintLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.menu_background;
      TextView menuBackground = ViewBindings.findChildViewById(rootView, id);
      if (menuBackground == null) {
        break missingId;
      }

      id = R.id.menu_bell;
      TextView menuBell = ViewBindings.findChildViewById(rootView, id);
      if (menuBell == null) {
        break missingId;
      }

      id = R.id.menu_bell_red_dot;
      View menuBellRedDot = ViewBindings.findChildViewById(rootView, id);
      if (menuBellRedDot == null) {
        break missingId;
      }

      id = R.id.menu_follow;
      TextView menuFollow = ViewBindings.findChildViewById(rootView, id);
      if (menuFollow == null) {
        break missingId;
      }

      id = R.id.menu_help;
      TextView menuHelp = ViewBindings.findChildViewById(rootView, id);
      if (menuHelp == null) {
        break missingId;
      }

      id = R.id.menu_leave;
      TextView menuLeave = ViewBindings.findChildViewById(rootView, id);
      if (menuLeave == null) {
        break missingId;
      }

      id = R.id.menu_lock;
      TextView menuLock = ViewBindings.findChildViewById(rootView, id);
      if (menuLock == null) {
        break missingId;
      }

      id = R.id.menu_minizime;
      TextView menuMinizime = ViewBindings.findChildViewById(rootView, id);
      if (menuMinizime == null) {
        break missingId;
      }

      id = R.id.menu_setup;
      TextView menuSetup = ViewBindings.findChildViewById(rootView, id);
      if (menuSetup == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.tv_more_title;
      TextView tvMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups and the nested bind succeed, and the cast needs a
      // ConstraintLayout root. Example: with tv_more_title absent but everything before it
      // present, fifteen lookups pass and id is R.id.tv_more_title at the throw.
      return new DialogHallManagerSettingBinding((ConstraintLayout) rootView, barrierQuickSwitch,
          binding_content, ivClose, layoutStatusBarHeight, layoutTitleBar, menuBackground, menuBell,
          menuBellRedDot, menuFollow, menuHelp, menuLeave, menuLock, menuMinizime, menuSetup,
          saveBtn, tvMoreTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
