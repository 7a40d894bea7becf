/*
 * Wraps the root of the view_recharge_awards_tips layout, which has no child views bound by id.
 * Inflate builds the tree, optionally attaches it to a parent, and bind checks and casts the root.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrivel.android.avatalk.R;

public final class ViewRechargeAwardsTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewRechargeAwardsTipsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRechargeAwardsTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRechargeAwardsTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the layout's own. Passing true for
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_recharge_awards_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRechargeAwardsTipsBinding bind(@NonNull View rootView) {
    // Bind has no child lookups that would touch rootView, so this explicit check is the only
    // thing that rejects null, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ViewRechargeAwardsTipsBinding((LinearLayout) rootView);
  }
}
