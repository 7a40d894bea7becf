/*
 * Binds the notice guide layout, an up-arrow icon and a button-like TextView inside a
 * RelativeLayout root; bind checks both ids in order and throws naming the first one missing, so a
 * returned instance always has both views.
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
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class GuideActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconfontTextView arrowUpIcon;

  @NonNull
  public final TextView itemButton;

  /**
   * Called only by bind once both lookups have returned a view.
   */
  private GuideActivityNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull IconfontTextView arrowUpIcon, @NonNull TextView itemButton) {
    this.rootView = rootView;
    this.arrowUpIcon = arrowUpIcon;
    this.itemButton = itemButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams without the view being attached here; addView does that
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.guide_activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideActivityNoticeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // A null lookup breaks out with id on that view, so arrow_up_icon is reported if both views
    // are missing.
    missingId: {
      id = R.id.arrow_up_icon;
      IconfontTextView arrowUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowUpIcon == null) {
        break missingId;
      }

      id = R.id.item_button;
      TextView itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a different root type fails after the
      // child checks.
      return new GuideActivityNoticeBinding((RelativeLayout) rootView, arrowUpIcon, itemButton);
    }
    // Turns the id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
