/*
 * Binds the view_vip_mark layout: a LinearLayout root that also serves as viewLayout, holding an
 * ImageView named icon. The inflate overloads inflate the layout and call bind. bind finds icon by
 * ID among the root's descendants and throws naming it if it is absent. viewLayout is taken from
 * the root itself, so it needs no lookup.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.widget.R;

public final class ViewVipMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout viewLayout;

  /**
   * Private; bind supplies rootView and viewLayout as the same object.
   */
  private ViewVipMarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout viewLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attachToParent leads to addView on parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.view_vip_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipMarkBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its ID; the root itself is the layout view.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // viewLayout is the root itself, so it can never be absent; only icon can make bind throw.
      LinearLayout viewLayout = (LinearLayout) rootView;

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ViewVipMarkBinding((LinearLayout) rootView, icon, viewLayout);
    }
    // icon is the only ID looked up, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
