/*
 * Turns the dialog_pk_time_setting layout into a holder of typed view references. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up nine required children by
 * id, then either builds the holder or throws an exception naming the first missing id. Every
 * field is final and is set once by the private constructor, so each instance comes from a bind
 * that found every view.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.wheel.WheelView;

public final class DialogPkTimeSettingBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the passed view to RelativeLayout only
   * after all nine children were found, so a root of another type fails with ClassCastException at
   * that point.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout header;

  public final View minView;

  public final View secView;

  public final TextView tvCancel;

  public final TextView tvSure;

  public final WheelView wvMin;

  public final TextView wvMinLabel;

  public final WheelView wvSec;

  public final TextView wvSecLabel;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private DialogPkTimeSettingBinding(RelativeLayout rootView, RelativeLayout header,
      View minView, View secView, TextView tvCancel, TextView tvSure, WheelView wvMin,
      TextView wvMinLabel, WheelView wvSec, TextView wvSecLabel) {
    this.rootView = rootView;
    this.header = header;
    this.minView = minView;
    this.secView = secView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.wvMin = wvMin;
    this.wvMinLabel = wvMinLabel;
    this.wvSec = wvSec;
    this.wvSecLabel = wvSecLabel;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogPkTimeSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent without attaching, so parent can supply layout params;
   * the view is added only when asked. With attachToParent true, parent must not be null, because
   * addView is called on it.
   */
  public static DialogPkTimeSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pk_time_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPkTimeSettingBinding bind(View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if header is found but
    // minView is not, the message names minView's id, even when later views are also absent.
    missingId: {
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.minView;
      View minView = ViewBindings.findChildViewById(rootView, id);
      if (minView == null) {
        break missingId;
      }

      id = R.id.secView;
      View secView = ViewBindings.findChildViewById(rootView, id);
      if (secView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.wv_min;
      WheelView wvMin = ViewBindings.findChildViewById(rootView, id);
      if (wvMin == null) {
        break missingId;
      }

      id = R.id.wv_min_label;
      TextView wvMinLabel = ViewBindings.findChildViewById(rootView, id);
      if (wvMinLabel == null) {
        break missingId;
      }

      id = R.id.wv_sec;
      WheelView wvSec = ViewBindings.findChildViewById(rootView, id);
      if (wvSec == null) {
        break missingId;
      }

      id = R.id.wv_sec_label;
      TextView wvSecLabel = ViewBindings.findChildViewById(rootView, id);
      if (wvSecLabel == null) {
        break missingId;
      }

      return new DialogPkTimeSettingBinding((RelativeLayout) rootView, header, minView, secView,
          tvCancel, tvSure, wvMin, wvMinLabel, wvSec, wvSecLabel);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
