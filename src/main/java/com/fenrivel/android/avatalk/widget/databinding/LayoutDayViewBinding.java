/*
 * Binds the layout_day_view resource, whose content is inflated straight into a parent the caller
 * supplies, so that parent becomes the binding's root. The single inflate overload therefore
 * requires a parent. bind then searches the given view for tvDay and tvDesc and throws naming the
 * first one missing.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.widget.R;

public final class LayoutDayViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent the caller passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDesc;

  private LayoutDayViewBinding(@NonNull View rootView, @NonNull TextView tvDay,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no variant without a parent or with an attach flag, because this layout's content is
   * always added to parent.
   */
  @NonNull
  public static LayoutDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // bind receives parent rather than the return value because the inflated views now sit under
    // parent.
    inflater.inflate(R.layout.layout_day_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutDayViewBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View that holds both ids is accepted.
      return new LayoutDayViewBinding(rootView, tvDay, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
