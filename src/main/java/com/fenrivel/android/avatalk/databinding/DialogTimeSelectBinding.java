/*
 * Holds direct references to the views of the dialog_time_select layout: a confirm button, a close
 * icon, a title bar, a divider and three WheelView instances (wvHour, wvMin, wvMorning). Both
 * inflate overloads inflate the layout and hand its root to bind, which resolves each child by ID
 * and builds the instance. A view inflated elsewhere can be passed straight to bind. Every field
 * is final, so a binding keeps the same views for its whole life.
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

public final class DialogTimeSelectBinding implements ViewBinding {
  /**
   * Top view of the layout, reached only through getRoot; callers use that to place the dialog
   * content.
   */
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
  public final WheelView wvHour;

  @NonNull
  public final WheelView wvMin;

  @NonNull
  public final WheelView wvMorning;

  /**
   * Private so every instance comes from bind, which has already checked that each view was found.
   */
  private DialogTimeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btConfirm, @NonNull IconfontTextView iconfClose,
      @NonNull RelativeLayout titleBar, @NonNull View viewDivider, @NonNull WheelView wvHour,
      @NonNull WheelView wvMin, @NonNull WheelView wvMorning) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.iconfClose = iconfClose;
    this.titleBar = titleBar;
    this.viewDivider = viewDivider;
    this.wvHour = wvHour;
    this.wvMin = wvMin;
    this.wvMorning = wvMorning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving attachment to the next step; attachToParent true requires a non-null parent
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // The labelled block lets any failed lookup jump past the return while id still holds the ID
    // that was not found.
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
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.wv_hour;
      WheelView wvHour = ViewBindings.findChildViewById(rootView, id);
      if (wvHour == null) {
        break missingId;
      }

      id = R.id.wv_min;
      WheelView wvMin = ViewBindings.findChildViewById(rootView, id);
      if (wvMin == null) {
        break missingId;
      }

      id = R.id.wv_morning;
      WheelView wvMorning = ViewBindings.findChildViewById(rootView, id);
      if (wvMorning == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogTimeSelectBinding((ConstraintLayout) rootView, btConfirm, iconfClose,
          titleBar, viewDivider, wvHour, wvMin, wvMorning);
    }
    // Turns the numeric ID into its resource name, in the form package:id/name, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
