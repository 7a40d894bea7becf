package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.haibin.calendarview.CalendarView;

/**
 * Binds dialog_calendar_select: month switchers, the calendar and the confirm button.
 */
public final class DialogCalendarSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btConfirm;

  @NonNull
  public final CalendarView calendarSelect;

  @NonNull
  public final IconfontTextView iconfClose;

  @NonNull
  public final IconfontTextView iconfPreMonth;

  @NonNull
  public final FrameLayout nextMonthContainer;

  @NonNull
  public final FrameLayout preMonthContainer;

  @NonNull
  public final TextView tvYearMonth;

  private DialogCalendarSelectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btConfirm, @NonNull CalendarView calendarSelect,
      @NonNull IconfontTextView iconfClose, @NonNull IconfontTextView iconfPreMonth,
      @NonNull FrameLayout nextMonthContainer, @NonNull FrameLayout preMonthContainer,
      @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.calendarSelect = calendarSelect;
    this.iconfClose = iconfClose;
    this.iconfPreMonth = iconfPreMonth;
    this.nextMonthContainer = nextMonthContainer;
    this.preMonthContainer = preMonthContainer;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_calendar_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btConfirm;
      AppCompatButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.calendarSelect;
      CalendarView calendarSelect = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelect == null) {
        break missingId;
      }

      id = R.id.iconf_close;
      IconfontTextView iconfClose = ViewBindings.findChildViewById(rootView, id);
      if (iconfClose == null) {
        break missingId;
      }

      id = R.id.iconfPreMonth;
      IconfontTextView iconfPreMonth = ViewBindings.findChildViewById(rootView, id);
      if (iconfPreMonth == null) {
        break missingId;
      }

      id = R.id.nextMonthContainer;
      FrameLayout nextMonthContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthContainer == null) {
        break missingId;
      }

      id = R.id.preMonthContainer;
      FrameLayout preMonthContainer = ViewBindings.findChildViewById(rootView, id);
      if (preMonthContainer == null) {
        break missingId;
      }

      id = R.id.tvYearMonth;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      return new DialogCalendarSelectBinding((LinearLayout) rootView, btConfirm, calendarSelect,
          iconfClose, iconfPreMonth, nextMonthContainer, preMonthContainer, tvYearMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
