/*
 * Binds the view_tribe_tab layout, whose root is a MotionLayout, to typed references for two tab
 * text views, a plain tabSelect view and the root itself. Every inflate path passes through bind,
 * which resolves the three children in order and throws a NullPointerException naming the first
 * absent id. tribeTab and getRoot return the same MotionLayout.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ViewTribeTabBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppCompatTextView tabFirst;

  @NonNull
  public final AppCompatTextView tabSecond;

  /**
   * Typed only as View, so any widget carrying the tabSelect id satisfies the lookup.
   */
  @NonNull
  public final View tabSelect;

  @NonNull
  public final MotionLayout tribeTab;

  private ViewTribeTabBinding(@NonNull MotionLayout rootView, @NonNull AppCompatTextView tabFirst,
      @NonNull AppCompatTextView tabSecond, @NonNull View tabSelect,
      @NonNull MotionLayout tribeTab) {
    this.rootView = rootView;
    this.tabFirst = tabFirst;
    this.tabSecond = tabSecond;
    this.tabSelect = tabSelect;
    this.tribeTab = tribeTab;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTribeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTribeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only contributes layout params here, and addView below does the
    // attaching. For that reason attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_tribe_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTribeTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tabFirst, then tabSecond, then tabSelect. The first null breaks out with id
    // still set to that view's id, and the views after it are not searched.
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

      id = R.id.tabSelect;
      View tabSelect = ViewBindings.findChildViewById(rootView, id);
      if (tabSelect == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root that is not a MotionLayout throws
      // ClassCastException.
      MotionLayout tribeTab = (MotionLayout) rootView;

      return new ViewTribeTabBinding((MotionLayout) rootView, tabFirst, tabSecond, tabSelect,
          tribeTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
