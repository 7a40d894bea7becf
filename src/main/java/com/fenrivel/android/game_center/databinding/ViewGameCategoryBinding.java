/*
 * Binds the category tab layout, whose root is a ConstraintLayout, to its two required children: a
 * bar tab and a tab indicator. inflate builds the tree from view_game_category and hands it to
 * bind, which finds both children and throws with the first one it cannot find.
 */
package com.fenrivel.android.game_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.game_center.R;
import com.fenrivel.android.widget_library.BarTabView;

public final class ViewGameCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarTabView barTab;

  @NonNull
  public final View tabIndicator;

  private ViewGameCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull BarTabView barTab,
      @NonNull View tabIndicator) {
    this.rootView = rootView;
    this.barTab = barTab;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is always off, and addView below adds
    // the root only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_game_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // barTab is checked first, so if both children are absent the error names barTab.
    missingId: {
      id = R.id.barTab;
      BarTabView barTab = ViewBindings.findChildViewById(rootView, id);
      if (barTab == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      // The root cast comes after both searches. A root of another class passes the searches but
      // then throws a ClassCastException here.
      return new ViewGameCategoryBinding((ConstraintLayout) rootView, barTab, tabIndicator);
    }
    // id still holds whichever search failed, and it is turned into its resource name to label the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
