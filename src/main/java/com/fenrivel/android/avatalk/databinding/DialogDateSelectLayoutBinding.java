/*
 * Gives typed access to the date-select dialog's ConstraintLayout root and its four required
 * children: a calendar, two text views and a close icon. Both inflate overloads go through bind,
 * which looks up each child by ID. bind returns a binding that holds all four children, or throws
 * with the resource name of the first ID it could not find. Apart from these view references the
 * class keeps no state and does no rebinding.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.calendar.view.CalendarView;

public final class DialogDateSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarSelect;

  @NonNull
  public final AppCompatTextView complete;

  @NonNull
  public final AppCompatTextView dataSelect;

  @NonNull
  public final IconfontTextView iconClose;

  private DialogDateSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarSelect, @NonNull AppCompatTextView complete,
      @NonNull AppCompatTextView dataSelect, @NonNull IconfontTextView iconClose) {
    this.rootView = rootView;
    this.calendarSelect = calendarSelect;
    this.complete = complete;
    this.dataSelect = dataSelect;
    this.iconClose = iconClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated ConstraintLayout itself, never the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static DialogDateSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller adds the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the parent's layout params while
    // still returning this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_date_select_layout, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateSelectLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.calendarSelect;
      CalendarView calendarSelect = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelect == null) {
        break missingId;
      }

      id = R.id.complete;
      AppCompatTextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.dataSelect;
      AppCompatTextView dataSelect = ViewBindings.findChildViewById(rootView, id);
      if (dataSelect == null) {
        break missingId;
      }

      id = R.id.iconClose;
      IconfontTextView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      // The cast expects the root of this layout; a view whose class is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogDateSelectLayoutBinding((ConstraintLayout) rootView, calendarSelect,
          complete, dataSelect, iconClose);
    }
    // Each step assigns id before searching, so id still holds the lookup that failed and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
