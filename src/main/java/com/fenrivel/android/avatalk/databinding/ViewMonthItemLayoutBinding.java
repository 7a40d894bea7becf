/*
 * Binds the view_month_item_layout tree, a RelativeLayout root holding a name text, an
 * IconfontTextView and a value text, and publishes them as non-null final fields. Callers either
 * inflate, which creates the tree and passes it to bind, or call bind on a tree they already have.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class ViewMonthItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView itemName;

  @NonNull
  public final IconfontTextView itemTips;

  @NonNull
  public final AppCompatTextView itemValue;

  private ViewMonthItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView itemName, @NonNull IconfontTextView itemTips,
      @NonNull AppCompatTextView itemValue) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemTips = itemTips;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout attributes are not turned into layout
   * parameters and the root stays detached; the caller must add it to a hierarchy to show it.
   */
  @NonNull
  public static ViewMonthItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMonthItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_month_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMonthItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Lookups run in the order itemName, itemTips, itemValue, and id is reassigned before each
      // one. If both itemTips and itemValue are absent, the exception names only itemTips.
      id = R.id.itemName;
      AppCompatTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemTips;
      IconfontTextView itemTips = ViewBindings.findChildViewById(rootView, id);
      if (itemTips == null) {
        break missingId;
      }

      id = R.id.itemValue;
      AppCompatTextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      return new ViewMonthItemLayoutBinding((RelativeLayout) rootView, itemName, itemTips,
          itemValue);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message ends
    // in something like id/itemName rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
