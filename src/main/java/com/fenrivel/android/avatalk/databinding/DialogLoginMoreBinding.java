/*
 * Binds the dialog_login_more layout, exposing two LinearLayout options, a cancel control built on
 * the app's IconfontTextView, a RelativeLayout header and three inner ConstraintLayouts, all under
 * a ConstraintLayout root. inflate creates the tree and passes it to bind. bind looks up the seven
 * IDs in declaration order and returns a fully populated binding, or throws on the first one it
 * cannot find. Field names follow the layout IDs as they stand, including the two capitalised
 * ones.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class DialogLoginMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout Google;

  @NonNull
  public final LinearLayout Phone;

  @NonNull
  public final IconfontTextView dialogCancel;

  @NonNull
  public final ConstraintLayout googleIcon;

  @NonNull
  public final RelativeLayout headerLl;

  @NonNull
  public final ConstraintLayout iconList;

  @NonNull
  public final ConstraintLayout phoneIcon;

  /**
   * Private; bind is the only caller and has already null-checked every view it passes in.
   */
  private DialogLoginMoreBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout Google,
      @NonNull LinearLayout Phone, @NonNull IconfontTextView dialogCancel,
      @NonNull ConstraintLayout googleIcon, @NonNull RelativeLayout headerLl,
      @NonNull ConstraintLayout iconList, @NonNull ConstraintLayout phoneIcon) {
    this.rootView = rootView;
    this.Google = Google;
    this.Phone = Phone;
    this.dialogCancel = dialogCancel;
    this.googleIcon = googleIcon;
    this.headerLl = headerLl;
    this.iconList = iconList;
    this.phoneIcon = phoneIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; whether the view is added to it is decided by the
    // flag below.
    View root = inflater.inflate(R.layout.dialog_login_more, parent, false);
    // addView is called without a null check, so attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginMoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.Google;
      LinearLayout Google = ViewBindings.findChildViewById(rootView, id);
      if (Google == null) {
        break missingId;
      }

      id = R.id.Phone;
      LinearLayout Phone = ViewBindings.findChildViewById(rootView, id);
      if (Phone == null) {
        break missingId;
      }

      // The lookup assigns to IconfontTextView, so a view with this ID of another class throws
      // ClassCastException rather than reaching the missing-view message.
      id = R.id.dialog_cancel;
      IconfontTextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.googleIcon;
      ConstraintLayout googleIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleIcon == null) {
        break missingId;
      }

      id = R.id.header_ll;
      RelativeLayout headerLl = ViewBindings.findChildViewById(rootView, id);
      if (headerLl == null) {
        break missingId;
      }

      // Views such as googleIcon and phoneIcon may sit inside containers; lookup by ID beneath the
      // root finds them regardless of nesting depth.
      id = R.id.icon_list;
      ConstraintLayout iconList = ViewBindings.findChildViewById(rootView, id);
      if (iconList == null) {
        break missingId;
      }

      id = R.id.phoneIcon;
      ConstraintLayout phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; the field iconList is a
      // separate view found by its own ID.
      return new DialogLoginMoreBinding((ConstraintLayout) rootView, Google, Phone, dialogCancel,
          googleIcon, headerLl, iconList, phoneIcon);
    }
    // id names the lookup that broke out. With the first five views present and icon_list absent,
    // the message ends in icon_list and phoneIcon is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
