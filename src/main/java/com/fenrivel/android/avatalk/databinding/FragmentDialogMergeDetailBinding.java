/*
 * Holds typed references to the merge-detail dialog layout, whose root is a RelativeLayout: its
 * title, close icon, chat container and title bar. Both inflate paths inflate detached and then
 * call bind. bind resolves each required child in a fixed order and throws on the first one
 * missing, so callers get either a complete binding or an exception.
 */
package com.fenrivel.android.avatalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;

public final class FragmentDialogMergeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final IconfontTextView iconfClose;

  @NonNull
  public final FrameLayout layoutChatContainer;

  @NonNull
  public final RelativeLayout titleBar;

  private FragmentDialogMergeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogTitle, @NonNull IconfontTextView iconfClose,
      @NonNull FrameLayout layoutChatContainer, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.iconfClose = iconfClose;
    this.layoutChatContainer = layoutChatContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogMergeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogMergeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards only if asked. Asking with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_merge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogMergeDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is reassigned before every lookup, so the break leaves it holding the first missing ID.
    // Later views are not searched once one is missing.
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.iconf_close;
      IconfontTextView iconfClose = ViewBindings.findChildViewById(rootView, id);
      if (iconfClose == null) {
        break missingId;
      }

      id = R.id.layoutChatContainer;
      FrameLayout layoutChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Unlike the chat dialog binding, both the root and titleBar are RelativeLayouts. A root of
      // any other type throws ClassCastException.
      return new FragmentDialogMergeDetailBinding((RelativeLayout) rootView, dialogTitle, iconfClose,
          layoutChatContainer, titleBar);
    }
    // The numeric ID is turned into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
