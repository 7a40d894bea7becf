/*
 * Binds the widget_world_card_translate layout, which has a RelativeLayout root and one required
 * TextView, tvTranslate. inflate creates the view tree and passes it to bind. bind either finds
 * tvTranslate by id or throws a NullPointerException that names it.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

/** A view binding for a widget_world_card_translate layout. */
public final class WidgetWorldCardTranslateBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Never null on an instance, because bind throws instead of constructing with a missing view.
   */
  public final TextView tvTranslate;

  private WidgetWorldCardTranslateBinding(RelativeLayout rootView, TextView tvTranslate) {
    this.rootView = rootView;
    this.tvTranslate = tvTranslate;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWorldCardTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWorldCardTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_world_card_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWorldCardTranslateBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the labelled block sends a failure to the shared throw, which
    // turns the numeric id into a readable resource name.
    missingId: {
      id = R.id.tvTranslate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // Throws a ClassCastException if the inflated root is not a RelativeLayout.
      return new WidgetWorldCardTranslateBinding((RelativeLayout) rootView, tvTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
