/*
 * Binds the widget_card_total_count layout, whose RelativeLayout root holds paired ltr and rtl
 * containers and count text views. inflate creates the tree and passes its root to bind. bind
 * resolves all four children by id in field order and returns a binding only when each one exists.
 * The binding itself does not choose between the ltr and rtl copies; it only exposes both.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class WidgetCardTotalCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutContainerLtr;

  @NonNull
  public final LinearLayout layoutContainerRtl;

  @NonNull
  public final TextView txtTotalCountLtr;

  @NonNull
  public final TextView txtTotalCountRtl;

  private WidgetCardTotalCountBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutContainerLtr, @NonNull LinearLayout layoutContainerRtl,
      @NonNull TextView txtTotalCountLtr, @NonNull TextView txtTotalCountRtl) {
    this.rootView = rootView;
    this.layoutContainerLtr = layoutContainerLtr;
    this.layoutContainerRtl = layoutContainerRtl;
    this.txtTotalCountLtr = txtTotalCountLtr;
    this.txtTotalCountRtl = txtTotalCountRtl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCardTotalCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCardTotalCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout root bind expects. parent, if given, only provides
    // layout params here.
    View root = inflater.inflate(R.layout.widget_card_total_count, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCardTotalCountBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, so a missing view can be named in the error.
    int id;
    // Order matters for the error: with layout_container_rtl and txt_total_count_ltr both absent,
    // the rtl container is checked first. The message names layout_container_rtl, and the
    // remaining lookups never run.
    missingId: {
      id = R.id.layout_container_ltr;
      LinearLayout layoutContainerLtr = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerLtr == null) {
        break missingId;
      }

      id = R.id.layout_container_rtl;
      LinearLayout layoutContainerRtl = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerRtl == null) {
        break missingId;
      }

      id = R.id.txt_total_count_ltr;
      TextView txtTotalCountLtr = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCountLtr == null) {
        break missingId;
      }

      id = R.id.txt_total_count_rtl;
      TextView txtTotalCountRtl = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCountRtl == null) {
        break missingId;
      }

      // Every field is non-null here, since each null result above broke out before this return.
      // The root cast needs a RelativeLayout.
      return new WidgetCardTotalCountBinding((RelativeLayout) rootView, layoutContainerLtr,
          layoutContainerRtl, txtTotalCountLtr, txtTotalCountRtl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
