/*
 * Binds a LinearLayout root to three MedalViewMark children, held in the fields bronze, gold and
 * silver. The inflate overloads create the hierarchy and then delegate to bind, which also works
 * on a root inflated elsewhere. bind requires all three children and fails on the first one it
 * cannot find.
 */
package com.fenrivel.android.avatalk.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.base.widget.medal.MedalViewMark;
import com.fenrivel.android.avatalk.widget.R;

public final class ViewMedalRankIconListBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id bronze, the first one searched.
   */
  @NonNull
  public final MedalViewMark bronze;

  /**
   * Found by the id gold, the second one searched.
   */
  @NonNull
  public final MedalViewMark gold;

  /**
   * Found by the id silver, the last one searched.
   */
  @NonNull
  public final MedalViewMark silver;

  private ViewMedalRankIconListBinding(@NonNull LinearLayout rootView,
      @NonNull MedalViewMark bronze, @NonNull MedalViewMark gold,
      @NonNull MedalViewMark silver) {
    this.rootView = rootView;
    this.bronze = bronze;
    this.gold = gold;
    this.silver = silver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMedalRankIconListBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMedalRankIconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent. Attaching is
    // handled below.
    View root = inflater.inflate(R.layout.view_medal_rank_icon_list, parent, false);
    // parent must be non-null whenever this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMedalRankIconListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Searches run bronze, gold, silver, with id set before each. The error names the first
    // missing one in that order. If gold and silver are both absent, only gold is reported and
    // silver is never searched.
    missingId: {
      id = R.id.bronze;
      MedalViewMark bronze = ViewBindings.findChildViewById(rootView, id);
      if (bronze == null) {
        break missingId;
      }

      id = R.id.gold;
      MedalViewMark gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.silver;
      MedalViewMark silver = ViewBindings.findChildViewById(rootView, id);
      if (silver == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewMedalRankIconListBinding((LinearLayout) rootView, bronze, gold, silver);
    }
    // Only a break reaches here. The id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
