/*
 * Wraps the duration-select dialog layout: a ConstraintLayout root holding a confirm button, a
 * close icon, a title bar, a divider view and a WheelView for picking the duration. inflate always
 * hands the new root to bind. bind resolves the five children in a fixed order and builds the
 * binding only when every one is present. Otherwise it throws, naming the first absent ID. The
 * binding then only holds these references for the caller to wire up.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.view.wheel.WheelView;

public final class DialogDurationSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btConfirm;

  @NonNull
  public final IconfontTextView iconfClose;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final WheelView wvDuration;

  private DialogDurationSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btConfirm, @NonNull IconfontTextView iconfClose,
      @NonNull RelativeLayout titleBar, @NonNull View viewDivider, @NonNull WheelView wvDuration) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.iconfClose = iconfClose;
    this.titleBar = titleBar;
    this.viewDivider = viewDivider;
    this.wvDuration = wvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns this layout's own ConstraintLayout, even when inflate attached it to a parent.
    return rootView;
  }

  @NonNull
  public static DialogDurationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; layout params from the root element are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDurationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view by hand means the method returns this root, not the
    // parent, while layout params still come from parent.
    View root = inflater.inflate(R.layout.dialog_duration_select, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDurationSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bt_confirm;
      AppCompatButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.iconf_close;
      IconfontTextView iconfClose = ViewBindings.findChildViewById(rootView, id);
      if (iconfClose == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // The divider is looked up as a plain View, so any view type with this ID satisfies the
      // check.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.wv_duration;
      WheelView wvDuration = ViewBindings.findChildViewById(rootView, id);
      if (wvDuration == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; binding a view of another type fails with
      // ClassCastException.
      return new DialogDurationSelectBinding((ConstraintLayout) rootView, btConfirm, iconfClose,
          titleBar, viewDivider, wvDuration);
    }
    // id was set just before the lookup that failed, so the exception names that exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
