/*
 * Binds the LinearLayout root of R.layout.view_log_float to one TextView, tvLog. Both inflate
 * overloads pass the new root to bind, which looks up tv_log and either wraps it with the root or
 * throws NullPointerException naming the id.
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

public final class ViewLogFloatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLog;

  private ViewLogFloatBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLog) {
    this.rootView = rootView;
    this.tvLog = tvLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLogFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without parent layout params; the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLogFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_log_float, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLogFloatBinding bind(@NonNull View rootView) {
    int id = R.id.tv_log;
    TextView tvLog = ViewBindings.findChildViewById(rootView, id);
    if (tvLog == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException.
    return new ViewLogFloatBinding((LinearLayout) rootView, tvLog);
  }
}
