/*
 * Binds view_event, a ConstraintLayout root with an ImageView and two TextView children, label and
 * online. inflate builds the tree and optionally adds it to parent. bind then looks up the three
 * children in order and either returns a binding or throws a NullPointerException naming the first
 * absent ID.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ViewEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView layoutHeads;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvOnline;

  private ViewEventBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView layoutHeads,
      @NonNull TextView tvLabel, @NonNull TextView tvOnline) {
    this.rootView = rootView;
    this.layoutHeads = layoutHeads;
    this.tvLabel = tvLabel;
    this.tvOnline = tvOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent but is not told to attach, so the returned view is the layout's
    // own root, as the cast in bind requires. The addView call below does the attaching.
    View root = inflater.inflate(R.layout.view_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventBinding bind(@NonNull View rootView) {
    int id;
    // The lookups use R.id.tv_label and R.id.tv_online while the fields are tvLabel and tvOnline.
    // When a break leaves the block, id holds the ID that failed, for example tv_online if the
    // first two were found.
    missingId: {
      id = R.id.layoutHeads;
      ImageView layoutHeads = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeads == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      return new ViewEventBinding((ConstraintLayout) rootView, layoutHeads, tvLabel, tvOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
