/*
 * Inflates the dialog_hall_appointment layout and holds its LinearLayout root together with ten
 * descendants in final fields: five TextViews, two IconfontTextViews and three LinearLayouts.
 * Unlike the ConstraintLayout-rooted bindings above, bind casts to LinearLayout and getRoot
 * returns that type. Either inflate overload inflates the layout and passes it to bind, which
 * resolves every ID before constructing, so a returned binding holds no null view. A missing ID
 * stops binding with a NullPointerException whose message carries the resource name.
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

public final class DialogHallAppointmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is not looked up by ID because it is the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adminCount;

  @NonNull
  public final TextView adminMax;

  @NonNull
  public final LinearLayout appointmentAdminLl;

  @NonNull
  public final LinearLayout appointmentSuperAdminLl;

  @NonNull
  public final IconfontTextView cancel;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView superAdminCount;

  @NonNull
  public final TextView superAdminMax;

  @NonNull
  public final IconfontTextView tipIcon;

  @NonNull
  public final LinearLayout titleHelpLayout;

  private DialogHallAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adminCount, @NonNull TextView adminMax,
      @NonNull LinearLayout appointmentAdminLl, @NonNull LinearLayout appointmentSuperAdminLl,
      @NonNull IconfontTextView cancel, @NonNull TextView dialogTitle,
      @NonNull TextView superAdminCount, @NonNull TextView superAdminMax,
      @NonNull IconfontTextView tipIcon, @NonNull LinearLayout titleHelpLayout) {
    this.rootView = rootView;
    this.adminCount = adminCount;
    this.adminMax = adminMax;
    this.appointmentAdminLl = appointmentAdminLl;
    this.appointmentSuperAdminLl = appointmentSuperAdminLl;
    this.cancel = cancel;
    this.dialogTitle = dialogTitle;
    this.superAdminCount = superAdminCount;
    this.superAdminMax = superAdminMax;
    this.tipIcon = tipIcon;
    this.titleHelpLayout = titleHelpLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHallAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root carries no parent layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHallAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated view itself, which bind needs as its
    // root. Attaching is done separately below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_hall_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHallAppointmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup. When a lookup returns null and the block is left, id
    // still names that view for the message.
    missingId: {
      id = R.id.admin_count;
      TextView adminCount = ViewBindings.findChildViewById(rootView, id);
      if (adminCount == null) {
        break missingId;
      }

      id = R.id.admin_max;
      TextView adminMax = ViewBindings.findChildViewById(rootView, id);
      if (adminMax == null) {
        break missingId;
      }

      id = R.id.appointment_admin_ll;
      LinearLayout appointmentAdminLl = ViewBindings.findChildViewById(rootView, id);
      if (appointmentAdminLl == null) {
        break missingId;
      }

      id = R.id.appointment_super_admin_ll;
      LinearLayout appointmentSuperAdminLl = ViewBindings.findChildViewById(rootView, id);
      if (appointmentSuperAdminLl == null) {
        break missingId;
      }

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

      id = R.id.super_admin_count;
      TextView superAdminCount = ViewBindings.findChildViewById(rootView, id);
      if (superAdminCount == null) {
        break missingId;
      }

      id = R.id.super_admin_max;
      TextView superAdminMax = ViewBindings.findChildViewById(rootView, id);
      if (superAdminMax == null) {
        break missingId;
      }

      id = R.id.tipIcon;
      IconfontTextView tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.title_help_layout;
      LinearLayout titleHelpLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleHelpLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. A root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new DialogHallAppointmentBinding((LinearLayout) rootView, adminCount, adminMax,
          appointmentAdminLl, appointmentSuperAdminLl, cancel, dialogTitle, superAdminCount,
          superAdminMax, tipIcon, titleHelpLayout);
    }
    // For example, without super_admin_count the block exits after six views were found, and the
    // message ends in id/super_admin_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
