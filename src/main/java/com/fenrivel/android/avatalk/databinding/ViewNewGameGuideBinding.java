/*
 * Binds view_new_game_guide, a RelativeLayout root with an ImageView and a TextView, and exposes
 * them as icon and tvTips. Whether it is created through inflate or a direct bind call, the
 * binding exists only once both children were found under the root.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ViewNewGameGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Looked up with R.id.tv_tips, so the exception text would show tv_tips rather than the field
   * name tvTips.
   */
  @NonNull
  public final TextView tvTips;

  private ViewNewGameGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root stays detached and gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static ViewNewGameGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewGameGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_new_game_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewGameGuideBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ViewNewGameGuideBinding((RelativeLayout) rootView, icon, tvTips);
    }
    // Reached only through a break, so id holds the first failed lookup: icon if that was missing,
    // otherwise tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
