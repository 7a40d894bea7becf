/*
 * Binds the widget_banner_page_tips layout, a RelativeLayout root with a single TextView,
 * tvPageTips. inflate builds and optionally attaches the tree, then bind finds tvPageTips by id
 * and wraps it with the root. If the text view is absent, bind throws a NullPointerException that
 * names the id.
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

public final class WidgetBannerPageTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPageTips;

  private WidgetBannerPageTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPageTips) {
    this.rootView = rootView;
    this.tvPageTips = tvPageTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBannerPageTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBannerPageTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind. parent, when non-null,
    // gives that root layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.widget_banner_page_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBannerPageTipsBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tvPageTips;
      TextView tvPageTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTips == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root has another type fails here
      // with ClassCastException.
      return new WidgetBannerPageTipsBinding((RelativeLayout) rootView, tvPageTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
