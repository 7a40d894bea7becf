/*
 * Binds the notice list item layout to four TextViews, for date, description, username and a split
 * line, under a LinearLayout root. inflate builds the tree from
 * R.layout.dialog_activity_all_notice_list_item. bind looks up each TextView in turn, and the
 * private constructor stores them once all four are found.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;

public final class DialogActivityAllNoticeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogActivityDate;

  @NonNull
  public final TextView dialogActivityDesc;

  @NonNull
  public final TextView dialogActivityUsername;

  /**
   * Declared and looked up as a TextView, so the view under split_vertical_line must be a
   * TextView, or the lookup throws ClassCastException.
   */
  @NonNull
  public final TextView splitVerticalLine;

  /**
   * Private; bind is the only caller, and it passes views already checked to be non-null.
   */
  private DialogActivityAllNoticeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogActivityDate, @NonNull TextView dialogActivityDesc,
      @NonNull TextView dialogActivityUsername, @NonNull TextView splitVerticalLine) {
    this.rootView = rootView;
    this.dialogActivityDate = dialogActivityDate;
    this.dialogActivityDesc = dialogActivityDesc;
    this.dialogActivityUsername = dialogActivityUsername;
    this.splitVerticalLine = splitVerticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityAllNoticeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityAllNoticeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. If attachToParent is true, the addView below runs and
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_activity_all_notice_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityAllNoticeListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is date, desc, username, split_vertical_line. Trace: if only dialog_activity_username
    // is missing, the first two lookups succeed, id becomes R.id.dialog_activity_username, and
    // split_vertical_line is skipped.
    missingId: {
      id = R.id.dialog_activity_date;
      TextView dialogActivityDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDate == null) {
        break missingId;
      }

      id = R.id.dialog_activity_desc;
      TextView dialogActivityDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityDesc == null) {
        break missingId;
      }

      id = R.id.dialog_activity_username;
      TextView dialogActivityUsername = ViewBindings.findChildViewById(rootView, id);
      if (dialogActivityUsername == null) {
        break missingId;
      }

      id = R.id.split_vertical_line;
      TextView splitVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (splitVerticalLine == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new DialogActivityAllNoticeListItemBinding((LinearLayout) rootView, dialogActivityDate,
          dialogActivityDesc, dialogActivityUsername, splitVerticalLine);
    }
    // Reached only by a break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
