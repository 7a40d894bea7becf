/*
 * Binds the dialog_common_share layout: a LinearLayout with a title, an avatar RecyclerView, a
 * divider, a cancel icon and an included share section. bind checks each required child by id in a
 * fixed order. For the included section, it finds the include's root view and hands it to
 * CommonShareIncludeShareItemBinding.bind. The nested binding is therefore built together with
 * this one and exposed as the share field. Both inflate overloads end in bind.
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

public final class DialogCommonShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView avatarList;

  @NonNull
  public final IconfontTextView cancel;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View divider;

  /**
   * Binding for the included layout, rooted at the view with id share; that layout's own child
   * views are reached through this object.
   */
  @NonNull
  public final CommonShareIncludeShareItemBinding share;

  private DialogCommonShareBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView avatarList, @NonNull IconfontTextView cancel,
      @NonNull TextView dialogTitle, @NonNull View divider,
      @NonNull CommonShareIncludeShareItemBinding share) {
    this.rootView = rootView;
    this.avatarList = avatarList;
    this.cancel = cancel;
    this.dialogTitle = dialogTitle;
    this.divider = divider;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attaching happens below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatarList;
      RecyclerView avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }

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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The include is first located by its own id, so a missing include is reported with share as
      // the missing id. Checks on the views inside the included layout are left to the nested
      // bind.
      id = R.id.share;
      View share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }
      CommonShareIncludeShareItemBinding binding_share =
          CommonShareIncludeShareItemBinding.bind(share);

      return new DialogCommonShareBinding((LinearLayout) rootView, avatarList, cancel, dialogTitle,
          divider, binding_share);
    }
    // id holds the first child that was not found, because each lookup sets id before testing for
    // null. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
