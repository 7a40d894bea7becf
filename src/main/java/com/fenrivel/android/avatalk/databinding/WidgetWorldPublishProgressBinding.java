/*
 * Binds the widget_world_publish_progress layout: a RelativeLayout root with seven required
 * children, namely an icon, its FrameLayout holder, a ProgressBar, an IconfontTextView close
 * control and three text views. Callers use inflate to build the tree or bind to wrap an existing
 * one. Both paths reach the same sequence of lookups, which either fills every field or throws
 * before any instance exists. The public fields are final and set once, so a binding stays tied to
 * the view tree it was built from.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

/** A view binding for a widget_world_publish_progress layout. */
public final class WidgetWorldPublishProgressBinding implements ViewBinding {
  /**
   * Returned by getRoot. Add this to the hierarchy, not any single child field.
   */
  private final RelativeLayout rootView;

  public final ImageView ivIcon;

  public final FrameLayout layoutImageView;

  public final ProgressBar progressBar;

  /**
   * Typed as the app's IconfontTextView, so the view with id tvClose in the layout must be that
   * class or a subclass.
   */
  public final IconfontTextView tvClose;

  public final TextView tvProgressTips;

  public final TextView tvResend;

  /**
   * Typed as AppCompatTextView, while tvProgressTips and tvResend use plain TextView.
   */
  public final AppCompatTextView tvTinyText;

  /**
   * Private, and its argument order matches the lookup order in bind.
   */
  private WidgetWorldPublishProgressBinding(RelativeLayout rootView, ImageView ivIcon,
      FrameLayout layoutImageView, ProgressBar progressBar, IconfontTextView tvClose,
      TextView tvProgressTips, TextView tvResend, AppCompatTextView tvTinyText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutImageView = layoutImageView;
    this.progressBar = progressBar;
    this.tvClose = tvClose;
    this.tvProgressTips = tvProgressTips;
    this.tvResend = tvResend;
    this.tvTinyText = tvTinyText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWorldPublishProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWorldPublishProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and lets the next step decide. Asking to attach with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.widget_world_publish_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWorldPublishProgressBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order: ivIcon, layoutImageView, progressBar, tvClose,
    // tvProgressTips, tvResend, tvTinyText. For example, if tvResend is missing, the first five
    // succeed, id is R.id.tvResend at the break, and tvTinyText is never checked.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutImageView;
      FrameLayout layoutImageView = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The result is assigned to IconfontTextView, so the view found under this id must have that
      // type.
      id = R.id.tvClose;
      IconfontTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvProgressTips;
      TextView tvProgressTips = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTips == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tvTinyText;
      AppCompatTextView tvTinyText = ViewBindings.findChildViewById(rootView, id);
      if (tvTinyText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven views are found; a different root
      // type throws a ClassCastException here.
      return new WidgetWorldPublishProgressBinding((RelativeLayout) rootView, ivIcon,
          layoutImageView, progressBar, tvClose, tvProgressTips, tvResend, tvTinyText);
    }
    // The name looks like "com.fenrivel.android.avatalk:id/tvResend" and is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
