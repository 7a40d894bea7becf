/*
 * Binds the dialog_bottom_activity_notice_all_list layout, a list screen with a title, a cancel
 * control, a pull-to-refresh wrapper around a RecyclerView and a separate empty-state layout.
 * Inflation runs through inflate into bind, which resolves all six children up front and builds
 * the binding only when every one exists. Callers then read the public final fields instead of
 * calling findViewById, and the binding never changes after construction.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogBottomActivityNoticeAllListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconfontTextView cancel;

  @NonNull
  public final LinearLayout dialogContentLayout;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout listDataEmptyLayout;

  /**
   * Only bind calls this, after all six lookups returned non-null views.
   */
  private DialogBottomActivityNoticeAllListBinding(@NonNull LinearLayout rootView,
      @NonNull IconfontTextView cancel, @NonNull LinearLayout dialogContentLayout,
      @NonNull TextView dialogTitle, @NonNull SmartRefreshLayout layoutRefresh,
      @NonNull RecyclerView list, @NonNull LinearLayout listDataEmptyLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dialogContentLayout = dialogContentLayout;
    this.dialogTitle = dialogTitle;
    this.layoutRefresh = layoutRefresh;
    this.list = list;
    this.listDataEmptyLayout = listDataEmptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomActivityNoticeAllListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomActivityNoticeAllListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the result is the inflated root itself; any attaching
    // is done on the next line, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_activity_notice_all_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomActivityNoticeAllListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, not layout order, which decides which ID is
      // reported when several are missing.
      id = R.id.cancel;
      IconfontTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialog_content_layout;
      LinearLayout dialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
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

      id = R.id.list_data_empty_layout;
      LinearLayout listDataEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (listDataEmptyLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new DialogBottomActivityNoticeAllListBinding((LinearLayout) rootView, cancel,
          dialogContentLayout, dialogTitle, layoutRefresh, list, listDataEmptyLayout);
    }
    // id holds the ID of the failed lookup; getResourceName turns it into the package-qualified
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
