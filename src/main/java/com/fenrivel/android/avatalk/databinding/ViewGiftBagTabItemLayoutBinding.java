/*
 * Binds a gift bag tab item: a ConstraintLayout root with three required children, a plain View
 * named redTip, an AppCompatTextView named tabText and a Space named topSpace. inflate passes the
 * inflated root to bind, which looks the children up in that order and builds the binding only
 * when all three exist.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class ViewGiftBagTabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View redTip;

  @NonNull
  public final AppCompatTextView tabText;

  /**
   * This is the androidx.legacy Space, so the view with this id must be that class or a subclass
   * of it.
   */
  @NonNull
  public final Space topSpace;

  private ViewGiftBagTabItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View redTip,
      @NonNull AppCompatTextView tabText, @NonNull Space topSpace) {
    this.rootView = rootView;
    this.redTip = redTip;
    this.tabText = tabText;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftBagTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftBagTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the view is added to the parent below only on request, and the parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.view_gift_bag_tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftBagTabItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    // Lookups run redTip, tabText, topSpace. The first absent view is the one reported, even when
    // later ones are missing too.
    missingId: {
      id = R.id.redTip;
      // redTip is typed as View, so a view of any class with this id satisfies the lookup.
      View redTip = ViewBindings.findChildViewById(rootView, id);
      if (redTip == null) {
        break missingId;
      }

      id = R.id.tabText;
      AppCompatTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      id = R.id.topSpace;
      // If a view with this id exists but is not this Space class, the assignment throws
      // ClassCastException instead of the missing-view error.
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The constructor arguments follow the field order, with the root cast to ConstraintLayout.
      return new ViewGiftBagTabItemLayoutBinding((ConstraintLayout) rootView, redTip, tabText,
          topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its resource name through a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
