/*
 * Binds layout_week_view, whose root is a lone TextView exposed both as getRoot() and as
 * tvWeekDay. Both inflate overloads build the view, and bind only checks it for null and casts it,
 * with no child lookup.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.avatalk.widget.R;

public final class LayoutWeekViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView.
   */
  @NonNull
  public final TextView tvWeekDay;

  private LayoutWeekViewBinding(@NonNull TextView rootView, @NonNull TextView tvWeekDay) {
    this.rootView = rootView;
    this.tvWeekDay = tvWeekDay;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeekViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching happens on the next line and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_week_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeekViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView; a null view has already been
    // rejected above.
    TextView tvWeekDay = (TextView) rootView;

    return new LayoutWeekViewBinding((TextView) rootView, tvWeekDay);
  }
}
