/*
 * Inflates the dialog_hall_appointment_help layout and holds its LinearLayout root plus two
 * IconfontTextViews, a TextView and a LinearLayout as final fields. Both inflate overloads hand
 * the inflated root to bind, which looks up the four IDs in order. It builds the binding only when
 * all are found and otherwise throws, naming the missing ID.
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
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class DialogHallAppointmentHelpBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout. getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconfontTextView cancel;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final IconfontTextView headerLeft;

  @NonNull
  public final LinearLayout titleHelpLayout;

  private DialogHallAppointmentHelpBinding(@NonNull LinearLayout rootView,
      @NonNull IconfontTextView cancel, @NonNull TextView dialogTitle,
      @NonNull IconfontTextView headerLeft, @NonNull LinearLayout titleHelpLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dialogTitle = dialogTitle;
    this.headerLeft = headerLeft;
    this.titleHelpLayout = titleHelpLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHallAppointmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHallAppointmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new view rather than parent. The addView below
    // attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_hall_appointment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHallAppointmentHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips construction, and id then holds the ID that was not found.
    missingId: {
      id = R.id.cancel;
      IconfontTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.header_left;
      IconfontTextView headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.title_help_layout;
      LinearLayout titleHelpLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleHelpLayout == null) {
        break missingId;
      }

      // Every field is non-null here. A root of a type other than LinearLayout makes this cast
      // throw ClassCastException.
      return new DialogHallAppointmentHelpBinding((LinearLayout) rootView, cancel, dialogTitle,
          headerLeft, titleHelpLayout);
    }
    // For example, a layout lacking header_left throws, after cancel and dialog_title were found,
    // with a message ending in id/header_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
