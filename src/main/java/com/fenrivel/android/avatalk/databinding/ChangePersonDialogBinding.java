/*
 * Binds the change_person_dialog layout, a LinearLayout root holding three TextViews, to typed
 * fields. Inflation runs through bind, which searches for tv_next_person, tv_reset_psd and
 * tv_will_stay in that order and throws a NullPointerException naming the first one missing; a
 * binding is built only when all three exist.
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

public final class ChangePersonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNextPerson;

  @NonNull
  public final TextView tvResetPsd;

  @NonNull
  public final TextView tvWillStay;

  /**
   * Private; the three TextView arguments share a type, so the compiler cannot catch them being
   * passed in the wrong order, and the call in bind has to keep the field order.
   */
  private ChangePersonDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNextPerson, @NonNull TextView tvResetPsd, @NonNull TextView tvWillStay) {
    this.rootView = rootView;
    this.tvNextPerson = tvNextPerson;
    this.tvResetPsd = tvResetPsd;
    this.tvWillStay = tvWillStay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePersonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout parameters during inflation; the root is attached afterwards through
   * addView when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ChangePersonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_person_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePersonDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_next_person;
      TextView tvNextPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPerson == null) {
        break missingId;
      }

      // Reached only when tv_next_person exists; if tv_reset_psd is also missing, it becomes the
      // id named in the exception.
      id = R.id.tv_reset_psd;
      TextView tvResetPsd = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPsd == null) {
        break missingId;
      }

      id = R.id.tv_will_stay;
      TextView tvWillStay = ViewBindings.findChildViewById(rootView, id);
      if (tvWillStay == null) {
        break missingId;
      }

      return new ChangePersonDialogBinding((LinearLayout) rootView, tvNextPerson, tvResetPsd,
          tvWillStay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
