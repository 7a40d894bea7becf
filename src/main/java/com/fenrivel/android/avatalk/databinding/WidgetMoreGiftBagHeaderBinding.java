/*
 * Holds typed references to the views of the widget_more_gift_bag_header layout: a RelativeLayout
 * root containing a RecyclerView, a text view and a LinearLayout. inflate optionally attaches the
 * inflated root to the parent, then calls bind, which finds the three children by ID in order and
 * throws on the first missing one. The instance keeps only these final references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class WidgetMoreGiftBagHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the view reference is held here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView selectUserRecycler;

  @NonNull
  public final TextView textSelect;

  @NonNull
  public final LinearLayout userInfoLayout;

  private WidgetMoreGiftBagHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView selectUserRecycler, @NonNull TextView textSelect,
      @NonNull LinearLayout userInfoLayout) {
    this.rootView = rootView;
    this.selectUserRecycler = selectUserRecycler;
    this.textSelect = textSelect;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMoreGiftBagHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMoreGiftBagHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root, not the parent, reaches bind; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.widget_more_gift_bag_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMoreGiftBagHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run select_user_recycler, textSelect, user_info_layout; if several are missing,
      // only the first in that order is named.
      id = R.id.select_user_recycler;
      RecyclerView selectUserRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selectUserRecycler == null) {
        break missingId;
      }

      id = R.id.textSelect;
      TextView textSelect = ViewBindings.findChildViewById(rootView, id);
      if (textSelect == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even though all three
      // children were found.
      return new WidgetMoreGiftBagHeaderBinding((RelativeLayout) rootView, selectUserRecycler,
          textSelect, userInfoLayout);
    }
    // Converts the failing int ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
