/*
 * Holds typed references to the widget_more_textview layout: a RelativeLayout root with a
 * MoreTextView and a plain TextView. inflate optionally adds the inflated root to the parent and
 * passes it to bind, which requires both children and throws naming the first missing ID.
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
import com.fenrivel.android.avatalk.view.world.MoreTextView;

public final class WidgetMoreTextviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the reference is kept; any expand or collapse behaviour lives in MoreTextView, not here.
   */
  @NonNull
  public final MoreTextView tvContent;

  @NonNull
  public final TextView tvMore;

  private WidgetMoreTextviewBinding(@NonNull RelativeLayout rootView,
      @NonNull MoreTextView tvContent, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMoreTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMoreTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees this layout's root; a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_more_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMoreTextviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvContent is checked first, so if both children are missing the message names tvContent.
      id = R.id.tvContent;
      MoreTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for a root of any other type.
      return new WidgetMoreTextviewBinding((RelativeLayout) rootView, tvContent, tvMore);
    }
    // Builds the exception message from the resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
