/*
 * Binds the widget_world_textview layout. inflate creates the tree without attaching it and adds
 * it to the parent only on request. bind then fetches the MoreTextView content and the tvMore
 * TextView by id, and throws with the resource name of the missing id if either is absent.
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

public final class WidgetWorldTextviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MoreTextView tvContent;

  @NonNull
  public final TextView tvMore;

  private WidgetWorldTextviewBinding(@NonNull RelativeLayout rootView,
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
  public static WidgetWorldTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWorldTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.widget_world_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWorldTextviewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and on a break id still holds the one that failed.
    missingId: {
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

      return new WidgetWorldTextviewBinding((RelativeLayout) rootView, tvContent, tvMore);
    }
    // getResourceName returns the name in the form package:id/name, and that name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
