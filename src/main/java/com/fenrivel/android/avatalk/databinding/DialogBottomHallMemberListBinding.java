/*
 * Binds the dialog_bottom_hall_member_list layout, a RelativeLayout holding a title row with a
 * cancel control, a pull-to-refresh RecyclerView and an empty-state area. inflate builds the view
 * tree and passes its root to bind, which looks up all seven children in a fixed order and
 * constructs the binding only when each one is present. Both the empty-state view and its
 * enclosing layout are required, so the layout must keep them even when the list has items.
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
import com.fenrivel.android.avatalk.base.widget.EmptyView;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogBottomHallMemberListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconfontTextView cancel;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout emptyViewLayout;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Private; bind guarantees every argument was found before calling it.
   */
  private DialogBottomHallMemberListBinding(@NonNull RelativeLayout rootView,
      @NonNull IconfontTextView cancel, @NonNull TextView dialogTitle,
      @NonNull EmptyView emptyView, @NonNull LinearLayout emptyViewLayout,
      @NonNull SmartRefreshLayout layoutRefresh, @NonNull RecyclerView list,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dialogTitle = dialogTitle;
    this.emptyView = emptyView;
    this.emptyViewLayout = emptyViewLayout;
    this.layoutRefresh = layoutRefresh;
    this.list = list;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomHallMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomHallMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false makes the inflater return the layout's own root; attaching happens on
    // the next line, where parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_hall_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomHallMemberListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order is alphabetical by ID name, from cancel to title_group, so an absent cancel
      // is reported before any other missing view.
      id = R.id.cancel;
      IconfontTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_layout;
      LinearLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SmartRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root element is a
      // RelativeLayout.
      return new DialogBottomHallMemberListBinding((RelativeLayout) rootView, cancel, dialogTitle,
          emptyView, emptyViewLayout, layoutRefresh, list, titleLayout);
    }
    // id still holds the last attempted ID; with everything present except title_layout, the
    // message names title_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
