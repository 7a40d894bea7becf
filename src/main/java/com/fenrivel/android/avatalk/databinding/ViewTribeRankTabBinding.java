/*
 * Inflates or binds the view_tribe_rank_tab layout and holds typed references to its three tab
 * text views and its root ConstraintLayout. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The root is reachable through both getRoot and tribeRankTab, which hold the same object.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ViewTribeRankTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tabFirst;

  @NonNull
  public final AppCompatTextView tabSecond;

  @NonNull
  public final AppCompatTextView tabThird;

  /**
   * Same instance as rootView. It comes from casting the bound root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout tribeRankTab;

  private ViewTribeRankTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tabFirst, @NonNull AppCompatTextView tabSecond,
      @NonNull AppCompatTextView tabThird, @NonNull ConstraintLayout tribeRankTab) {
    this.rootView = rootView;
    this.tabFirst = tabFirst;
    this.tabSecond = tabSecond;
    this.tabThird = tabThird;
    this.tribeRankTab = tribeRankTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTribeRankTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTribeRankTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. Attaching is done
    // explicitly below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tribe_rank_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTribeRankTabBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it holds the id that was not found. For
    // example, with tabFirst present and tabSecond absent, the message names tabSecond and
    // tabThird is never searched.
    missingId: {
      id = R.id.tabFirst;
      AppCompatTextView tabFirst = ViewBindings.findChildViewById(rootView, id);
      if (tabFirst == null) {
        break missingId;
      }

      id = R.id.tabSecond;
      AppCompatTextView tabSecond = ViewBindings.findChildViewById(rootView, id);
      if (tabSecond == null) {
        break missingId;
      }

      id = R.id.tabThird;
      AppCompatTextView tabThird = ViewBindings.findChildViewById(rootView, id);
      if (tabThird == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-view message.
      ConstraintLayout tribeRankTab = (ConstraintLayout) rootView;

      return new ViewTribeRankTabBinding((ConstraintLayout) rootView, tabFirst, tabSecond, tabThird,
          tribeRankTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
