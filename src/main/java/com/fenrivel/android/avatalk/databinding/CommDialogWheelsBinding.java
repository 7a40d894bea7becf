/*
 * Binds a dialog layout holding two text views, tvCancel and tvSure, and five WheelView pickers,
 * wv0 through wv4, under a LinearLayout root. Creation always ends in bind. It resolves the seven
 * children in declaration order and constructs the binding only when all exist; otherwise it
 * throws with the first missing ID.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.wheel.WheelView;

public final class CommDialogWheelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Each wheel is its own field, with no collection over wv0 to wv4. Adding a wheel to the layout
   * therefore needs a new field, a constructor parameter and a lookup in bind.
   */
  @NonNull
  public final WheelView wv0;

  @NonNull
  public final WheelView wv1;

  @NonNull
  public final WheelView wv2;

  @NonNull
  public final WheelView wv3;

  @NonNull
  public final WheelView wv4;

  private CommDialogWheelsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvSure, @NonNull WheelView wv0, @NonNull WheelView wv1,
      @NonNull WheelView wv2, @NonNull WheelView wv3, @NonNull WheelView wv4) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.wv0 = wv0;
    this.wv1 = wv1;
    this.wv2 = wv2;
    this.wv3 = wv3;
    this.wv4 = wv4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommDialogWheelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommDialogWheelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached and the optional attach happens through addView. Inflating with attach
    // set would return the parent, and bind would then look for the children under the wrong root.
    View root = inflater.inflate(R.layout.comm_dialog_wheels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommDialogWheelsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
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

      id = R.id.wv0;
      // Suppose the wheels are found up to wv2 and wv3 is absent. The break then leaves id at
      // R.id.wv3, and wv4 is never looked up.
      WheelView wv0 = ViewBindings.findChildViewById(rootView, id);
      if (wv0 == null) {
        break missingId;
      }

      id = R.id.wv1;
      WheelView wv1 = ViewBindings.findChildViewById(rootView, id);
      if (wv1 == null) {
        break missingId;
      }

      id = R.id.wv2;
      WheelView wv2 = ViewBindings.findChildViewById(rootView, id);
      if (wv2 == null) {
        break missingId;
      }

      id = R.id.wv3;
      WheelView wv3 = ViewBindings.findChildViewById(rootView, id);
      if (wv3 == null) {
        break missingId;
      }

      id = R.id.wv4;
      WheelView wv4 = ViewBindings.findChildViewById(rootView, id);
      if (wv4 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CommDialogWheelsBinding((LinearLayout) rootView, tvCancel, tvSure, wv0, wv1, wv2,
          wv3, wv4);
    }
    // Builds the error text from the full resource name of the ID left in id by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
