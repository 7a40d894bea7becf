/*
 * Holds typed references to the layout_hall_rank_help_popup layout: a RelativeLayout root with a
 * LinearLayout and a TextView. bind looks both children up after inflate creates the tree, and
 * throws naming the first id it does not find.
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

public final class LayoutHallRankHelpPopupBinding implements ViewBinding {
  /**
   * Obtained by casting the view given to bind, so the layout root must be a RelativeLayout or a
   * ClassCastException is thrown.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout arrowUpIcon;

  @NonNull
  public final TextView hallRankRules;

  private LayoutHallRankHelpPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout arrowUpIcon, @NonNull TextView hallRankRules) {
    this.rootView = rootView;
    this.arrowUpIcon = arrowUpIcon;
    this.hallRankRules = hallRankRules;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHallRankHelpPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHallRankHelpPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the new root is returned; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_hall_rank_help_popup, parent, false);
    if (attachToParent) {
      // attachToParent requires a non-null parent, otherwise this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHallRankHelpPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.arrow_up_icon;
      LinearLayout arrowUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowUpIcon == null) {
        break missingId;
      }

      id = R.id.hall_rank_rules;
      TextView hallRankRules = ViewBindings.findChildViewById(rootView, id);
      if (hallRankRules == null) {
        break missingId;
      }

      return new LayoutHallRankHelpPopupBinding((RelativeLayout) rootView, arrowUpIcon,
          hallRankRules);
    }
    // Lookup stops at the first miss: if arrow_up_icon is absent, the message names it even when
    // hall_rank_rules is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
