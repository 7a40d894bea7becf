/*
 * Binds the top tips layout, a LinearLayout root containing a single tips TextView. inflate builds
 * the tree, optionally attaches it to the parent, and calls bind, which exposes the root twice, as
 * getRoot and topView, and looks up tv_top_tips by ID.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.widget.R;

public final class CommonTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final TextView tvTopTips;

  private CommonTipsLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topView,
      @NonNull TextView tvTopTips) {
    this.rootView = rootView;
    this.topView = topView;
    this.tvTopTips = tvTopTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to parent happens afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.common_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTipsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // topView is the root itself, cast without a lookup, so it can never be the missing view.
      LinearLayout topView = (LinearLayout) rootView;

      // The only ID lookup; when it fails, id still holds tv_top_tips and the message names it.
      id = R.id.tv_top_tips;
      TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      return new CommonTipsLayoutBinding((LinearLayout) rootView, topView, tvTopTips);
    }
    // Reached only when tv_top_tips was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
